/*
 * Passes results back through nested region pickers, and only for request 60234. Result 10000 is
 * forwarded with the same data and this screen finishes. Result 10001 just finishes it. So a
 * choice made in an inner picker also closes this one.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2720512.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultCallback {
   private WeShopSelectCityView view;

   public CitySelectResultListener(WeShopSelectCityView cityView) {
      this.view = cityView;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(requestCode == 60234 && resultCode == 10000) {
         WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
         WeShopSelectCityView.getActivity(this.view).finish();
      } else if(requestCode == 60234 && resultCode == 10001) {
         WeShopSelectCityView.getActivity(this.view).finish();
      }

   }
}
