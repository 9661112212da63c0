package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.WeShopPayActivity;

import java.util.ArrayList;

/**
 * Adapter over the activity's payOptions list. It shares that list, so the activity's changes show
 * after a data-set-changed notification.
 */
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
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position doubles as the item id.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A fresh row is inflated on every call, and each row gets its own listener bound to its
    // position.
    View localView = this.inflater.inflate(2130903140, null);
    ImageView localImageView = (ImageView)localView.findViewById(2131296497);
    TextView localTextView = (TextView)localView.findViewById(2131296290);
    // The icon is resolved by name, e.g. code 2 gives drawable paylogo_2. An unknown name resolves
    // to 0, which shows no image.
    localImageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayOption)this.items.get(paramInt)).typeCode, "drawable", this.activity.getPackageName()));
    localTextView.setText(((PayOption)this.items.get(paramInt)).label);
    localView.setOnClickListener(new PayOptionClickListener(this, paramInt));
    return localView;
  }
}
