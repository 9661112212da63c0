package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2720512.BaseActivity;

import java.util.ArrayList;

/**
 * Base of the order and comment list adapters: a row is built by buildItemView, which by default
 * hands on to createItemView.
 */
public abstract class OrderAdapterBase extends BaseAdapter {
	public OrderAdapterBase(BaseActivity activity, AdapterHost host, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildItemView(position, convertView, parent);
	}

	public View buildItemView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	public View createItemView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
