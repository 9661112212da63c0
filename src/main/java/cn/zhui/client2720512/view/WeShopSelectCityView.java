/*
 * Fills one level of the region picker from the intent that opened it. The level, the regions
 * picked before and the list of choices arrive as extras, and the choices go into a
 * CityListAdapter. bind sets every field the static getters read, so those getters are of use only
 * after it has run. bind also sets the activity's title and makes a CitySelectResultListener on
 * this view the activity's result callback, so results the activity receives come back here.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import java.util.ArrayList;

import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (0 provinces, 1 cities, 2 districts): the regions chosen so far,
 * then the choices.
 */
public final class WeShopSelectCityView extends ListView {
	private BaseActivity activity;
	private int level;
	private ArrayList preCityList;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// Without a "level" extra the picker starts at level 0.
		level = intent.getIntExtra("level", 0);
		// With no "preCity" extra a fresh empty list is used instead of null, as on the first
		// level.
		preCityList = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
		progressDialog = LoadingDialog.create(activity);
		// The intent must carry a CityListInfo under "cityListInfo", whose cities become the
		// adapter's rows.
		setAdapter(new CityListAdapter(this, activity, ((CityListInfo) intent.getSerializableExtra("cityListInfo")).cities));
		activity.updateTitle(activity.getString(R.string.region_title), null);
		activity.resultCallback = new CitySelectResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	/** The regions chosen on the levels before this one. */
	public static ArrayList getPreCityList(WeShopSelectCityView view) {
		return view.preCityList;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
