package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.view.WeShopSelectCityView;

/**
 * Highlights a city row while it is pressed, then restores the background CityListAdapter
 * assigned.
 */
final class CityItemTouchListener implements View.OnTouchListener {
   private CityListAdapter adapter;
   private int position;

   CityItemTouchListener(CityListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View touched, MotionEvent event) {
      // 0 is ACTION_DOWN. 2 is ACTION_MOVE, which keeps the highlight. Up, cancel and any other
      // action restore the background.
      if(event.getAction() == 0) {
         touched.setBackgroundColor(touched.getResources().getColor(2131230812));
      } else if(event.getAction() != 2) {
         switch(WeShopSelectCityView.getLevel(this.adapter.view)) {
         case 1:
            if(this.position == 0) {
               touched.setBackgroundResource(2131230811);
            } else {
               touched.setBackgroundResource(2131230810);
            }
            break;
         case 2:
            if(this.position == 0) {
               touched.setBackgroundResource(2131230811);
            } else if(this.position == 1) {
               touched.setBackgroundColor (Color.parseColor((WeShopSelectCityView.getActivity(this.adapter.view).getString(2131230811)).replace("#ff", "#7f")));
            } else {
               touched.setBackgroundResource(2131230810);
            }
            break;
         default:
            touched.setBackgroundResource(2131230810);
         }
      }

      // Returning false leaves the event unconsumed, so the row's click listener still runs.
      return false;
   }
}
