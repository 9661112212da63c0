/*
 * Binds the region picker's CityInfo list to rows that show each name. Every bind gives the row a
 * touch listener for press feedback and a click listener for selection, both tied to the row's
 * position. It also sets a background chosen by the view's level. These background rules must
 * match CityItemTouchListener's, or a row changes color after it is touched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
   final WeShopSelectCityView view;
   /**
    * The constructor replaces this empty list with its argument, so getCount and getView read the
    * list that was passed in.
    */
   public ArrayList cities = new ArrayList();
   private LayoutInflater inflater;

   public CityListAdapter(WeShopSelectCityView cityView, Context context, ArrayList cities) {
      this.view = cityView;
      this.cities = cities;
      this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final int getCount() {
      return this.cities.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.cities.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      CityInfo city = (CityInfo)this.cities.get(position);
      // A null entry gets no binding, and the row is returned as it was passed in.
      if(city != null) {
         CityItemHolder holder;
         // A recycled row is reused only if its tag holds a CityItemHolder. Anything else gets a
         // freshly inflated row.
         if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof CityItemHolder) {
            holder = (CityItemHolder)convertView.getTag();
         } else {
            holder = new CityItemHolder(this, (byte)0);
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
         }

         if(!city.name.equals("")) {
            holder.nameView.setText(city.name);
         } else {
            holder.nameView.setText("");
         }

         convertView.setOnTouchListener(new CityItemTouchListener(this, position));
         // At level 1, row 0 is chosen. At level 2, row 0 is chosen and row 1 gets the chosen
         // color at alpha 7f. Every other case uses the normal color; for example, position 4 at
         // level 2 is normal.
         switch(WeShopSelectCityView.getLevel(this.view)) {
         case 1:
            if(position == 0) {
               convertView.setBackgroundResource(R.color.city_row_chosen);
            } else {
               convertView.setBackgroundResource(R.color.city_row_normal);
            }
            break;
         case 2:
            if(position == 0) {
               convertView.setBackgroundResource(R.color.city_row_chosen);
            } else if(position == 1) {
               convertView.setBackgroundColor (Color.parseColor((WeShopSelectCityView.getActivity(this.view).getString(R.color.city_row_chosen)).replace("#ff", "#7f")));
            } else {
               convertView.setBackgroundResource(R.color.city_row_normal);
            }
            break;
         default:
            convertView.setBackgroundResource(R.color.city_row_normal);
         }

         convertView.setOnClickListener(new CityItemClickListener(this, position));
      }

      return convertView;
   }
}
