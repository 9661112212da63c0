/*
 * Supplies the rows of the payment-choice list. items is the activity's own payOptions list, held
 * by reference, not copied, so the adapter reads whatever that list holds at each call. Each row
 * gets an icon found by type code, its label, and a click listener that knows its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopPayActivity;

import java.util.ArrayList;

public final class PayOptionAdapter extends BaseAdapter
{
  final WeShopPayActivity activity;
  ArrayList items;
  Context context;
  private LayoutInflater inflater;

  public PayOptionAdapter(WeShopPayActivity activity, Context context)
  {
    this.activity = activity;
    this.items = activity.payOptions;
    this.context = context;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call; convertView is never reused.
    View view = this.inflater.inflate(R.layout.pay_option_item, null);
    ImageView icon = (ImageView)view.findViewById(R.id.pay_option_icon);
    TextView label = (TextView)view.findViewById(R.id.pay_option_label);
    // The icon is found by name: type 2, for example, looks up drawable paylogo_2. A name with no
    // drawable gives id 0.
    icon.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayOption)this.items.get(position)).typeCode, "drawable", this.activity.getPackageName()));
    label.setText(((PayOption)this.items.get(position)).label);
    // The whole row takes the click, and the listener keeps the position so it can read the option
    // back later.
    view.setOnClickListener(new PayOptionClickListener(this, position));
    return view;
  }
}
