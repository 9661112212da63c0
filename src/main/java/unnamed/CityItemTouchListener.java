/*
 * Gives region rows press feedback. Touch down paints the pressed color, and a release restores
 * the background CityListAdapter gives that position at the current level. Returning false leaves
 * the event unconsumed, so the row's CityItemClickListener still gets the click.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
   private CityListAdapter adapter;
   private int position;

   CityItemTouchListener(CityListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View touched, MotionEvent event) {
      // ACTION_MOVE keeps the highlight. Up, cancel and any other action restore the background.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         touched.setBackgroundColor(touched.getResources().getColor(R.color.city_row_pressed));
      } else if(event.getAction() != MotionEvent.ACTION_MOVE) {
         switch(WeShopSelectCityView.getLevel(this.adapter.view)) {
         case 1:
            if(this.position == 0) {
               touched.setBackgroundResource(R.color.city_row_chosen);
            } else {
               touched.setBackgroundResource(R.color.city_row_normal);
            }
            break;
         case 2:
            if(this.position == 0) {
               touched.setBackgroundResource(R.color.city_row_chosen);
            } else if(this.position == 1) {
               // The color resource is read as text and "#ff" becomes "#7f". This lowers the alpha
               // byte when the text starts at full opacity, giving a lighter form of the chosen
               // color.
               touched.setBackgroundColor (Color.parseColor((WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_chosen)).replace("#ff", "#7f")));
            } else {
               touched.setBackgroundResource(R.color.city_row_normal);
            }
            break;
         default:
            touched.setBackgroundResource(R.color.city_row_normal);
         }
      }

      return false;
   }
}
