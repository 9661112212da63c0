package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Loads the child cities of the tapped entry, then either opens a deeper selection page or shows a
 * dialog for a failed response or a city with no children.
 */
final class CitySelectRunnable implements Runnable {
	private CityItemClickListener outer;

	CitySelectRunnable(CityItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		try {
			CityListInfo cityList = AddressRepository.getCityList(WeShopSelectCityView.getActivity(this.outer.adapter.view), ((CityInfo) this.outer.adapter.cities.get(this.outer.position)).code);
			if (!cityList.response.success) {
				WeShopSelectCityView.getActivity(this.outer.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.outer.adapter.view)).setIcon(2130837662).setTitle(2131165224).setMessage(cityList.response.message).setNeutralButton(2131165225, new CityErrorClickListener(this)).show());
			} else if (cityList.hasChildren) {
				WeShopSelectCityView.getPreCityList(this.outer.adapter.view).add(this.outer.adapter.cities.get(this.outer.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(this.outer.adapter.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				// the selected parent cities go in front of the child list
				cityList.cities.addAll(0, WeShopSelectCityView.getPreCityList(this.outer.adapter.view));
				bundle.putSerializable("cityListInfo", cityList);
				bundle.putInt("level", WeShopSelectCityView.getLevel(this.outer.adapter.view) + 1);
				// A shallow copy is passed, so popping this view's list below does not change the
				// list the next page receives.
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCityList(this.outer.adapter.view).clone());
				WeShopSelectCityView.getPreCityList(this.outer.adapter.view).remove(WeShopSelectCityView.getPreCityList(this.outer.adapter.view).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(this.outer.adapter.view).startActivityForResult(intent, 60234);
			} else {
				WeShopSelectCityView.getActivity(this.outer.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.outer.adapter.view)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165558).setNeutralButton(2131165225, new CityEmptyClickListener(this)).show());
			}
			// The progress dialog is closed on every path, including when an exception is thrown.
			WeShopSelectCityView.getProgressDialog(this.outer.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getProgressDialog(this.outer.adapter.view).dismiss();
			e.printStackTrace();
		}
	}
}
