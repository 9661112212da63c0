/*
 * List adapter that shows one row per ModuleItem: an icon, a title and a subtitle. The constructor
 * picks one icon size from config.iconSize. Each bind loads the icon at that size through the
 * page's image loader, and shows or hides each part depending on whether its text or URL is
 * present.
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
import cn.zhui.client2720512.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private ArrayList items;
	private ModuleConfig config;
	private LayoutInflater inflater;
	private Context context;
	private int itemSize;
	
	public ModuleListAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList items, ModuleConfig config) {
		super();
		layout = modulePageLayout;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Codes 1, 2 and 3 pass 32, 64 and 96 to DensityUtil.dipToPx; any other code is treated
		// like 3.
		switch(config.iconSize) {
		case 1:
			itemSize = DensityUtil.dipToPx(this.context, 32F);
			break;
		case 2:
			itemSize = DensityUtil.dipToPx(this.context, 64F);
			break;
		case 3:
			itemSize = DensityUtil.dipToPx(this.context, 96F);
			break;
		default:
			itemSize = DensityUtil.dipToPx(this.context, 96F);
			break;
		}
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListViewHolder holder;
		ModuleItem item = (ModuleItem)items.get(position);
		// A recycled row without a holder tag is inflated again rather than cast, so only rows
		// this adapter built are reused.
		if(convertView == null || convertView.getTag() == null) {
			holder = new ListViewHolder(this);
			convertView = inflater.inflate(R.layout.module_listview_item, null);
			// The title is looked up by the gridview_item_text id inside module_listview_item.
			holder.titleView = (TextView)convertView.findViewById(R.id.gridview_item_text);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.item_subtitle);
			holder.imageView = (ImageView)convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (ListViewHolder)convertView.getTag();
		}
		// An empty imageUrl hides the icon, so a recycled row does not keep the previous row's
		// picture. The load passes itemSize as the width and 0 as the height.
		if(!item.imageUrl.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressRepository.buildImageUrl(context, item.imageUrl, itemSize), holder.imageView, ModulePageLayout.getDefaultImage(layout), itemSize, 0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		// Visibility, text and colour are all set on every bind, because a recycled row may carry
		// a hidden or differently coloured title from another item.
		if(item.title != null && !item.title.equals("")) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(config.titleColor);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		// The subtitle follows the same rule: null or empty hides it, otherwise it is shown in
		// config.subtitleColor.
		if(item.subtitle != null && !item.subtitle.equals("")) {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.subtitle);
			holder.subtitleView.setTextColor(config.subtitleColor);
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
