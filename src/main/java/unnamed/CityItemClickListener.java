/*
 * Handles a tap on a row of the region picker by comparing the row's position with the view's
 * level. A position at or past the level picks a region. Below level 2, CitySelectRunnable loads
 * the next step on a new thread. At level 2, the city is appended to preCity and returned with
 * result 10000. Positions below the level finish the screen, and only row 0 at level 2 sets result
 * 10001 first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2720512.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
   final CityListAdapter adapter;
   final int position;

   CityItemClickListener(CityListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View clicked) {
      WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
      // Example: at level 2, row 3 appends cities.get(3) and returns it, and row 1 just finishes.
      // At level 0, every row starts a load.
      if(this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
         if(WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
            (new Thread(new CitySelectRunnable(this))).start();
         } else {
            WeShopSelectCityView.getPreCityList(this.adapter.view).add(this.adapter.cities.get(this.position));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCityList(this.adapter.view));
            intent.putExtras(bundle);
            WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
         }
      } else if(this.position == 1) {
         WeShopSelectCityView.getActivity(this.adapter.view).finish();
      } else if(this.position == 0) {
         if(WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
            WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
         }

         WeShopSelectCityView.getActivity(this.adapter.view).finish();
      }

      WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
   }
}
