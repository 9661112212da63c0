/*
 * Fetches the child list of the city tapped in the city adapter and acts on the result. A failed
 * response shows its message in a dialog, and a city with children opens the next selection level
 * for a result. A city without children shows a notice instead. Dialogs are built on the UI thread
 * through runOnUiThread, and the view's progress dialog is dismissed after every outcome,
 * including exceptions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CitySelectRunnable implements Runnable {
	private CityItemClickListener listener;

	CitySelectRunnable(CityItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The city code comes from the adapter's city list at the listener's position.
			CityListInfo cityList = AddressRepository.getCityList(WeShopSelectCityView.getActivity(this.listener.adapter.view), ((CityInfo) this.listener.adapter.cities.get(this.listener.position)).code);
			if (!cityList.response.success) {
				WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(cityList.response.message).setNeutralButton(R.string.str_common_concerned, new CityErrorClickListener(this)).show());
			} else if (cityList.hasChildren) {
				// The tapped city joins the view's parent list only long enough to be copied into
				// the next level's data. It is removed again below, so the view's own list keeps
				// its earlier contents.
				WeShopSelectCityView.getPreCityList(this.listener.adapter.view).add(this.listener.adapter.cities.get(this.listener.position));
				Intent intent = new Intent(WeShopSelectCityView.getActivity(this.listener.adapter.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				// the selected parent cities go in front of the child list
				cityList.cities.addAll(0, WeShopSelectCityView.getPreCityList(this.listener.adapter.view));
				bundle.putSerializable("cityListInfo", cityList);
				// Example: from level 1 the next screen receives level 2.
				bundle.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.view) + 1);
				// The clone is taken before the removal below, so the extra still ends with the
				// tapped city.
				bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCityList(this.listener.adapter.view).clone());
				WeShopSelectCityView.getPreCityList(this.listener.adapter.view).remove(WeShopSelectCityView.getPreCityList(this.listener.adapter.view).size() - 1);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopSelectCityView.getActivity(this.listener.adapter.view).startActivityForResult(intent, 60234);
			} else {
				WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.listener.adapter.view)).setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.city_no_children).setNeutralButton(R.string.str_common_concerned, new CityEmptyClickListener(this)).show());
			}
			WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
		} catch (Exception e) {
			WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
			e.printStackTrace();
		}
	}
}
