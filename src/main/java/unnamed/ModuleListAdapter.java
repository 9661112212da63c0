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

/**
 * List adapter for module items showing an icon, a title and a subtitle; the icon size is chosen
 * from config.
 */
public final class ModuleListAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private ArrayList items;
	private ModuleConfig config;
	private LayoutInflater inflater;
	private Context context;
	private int itemSize;
	
	public ModuleListAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList arraylist, ModuleConfig moduleconfig) {
		super();
		layout = modulePageLayout;
		this.context = context;
		items = arraylist;
		inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
		config = moduleconfig;
		// Sizes 1, 2 and 3 map to 32, 64 and 96 dp; any other value falls back to 96 dp.
		switch(moduleconfig.iconSize) {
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
	public final Object getItem(int i) {
		return items.get(i);
	}
	
	@Override
	public final long getItemId(int i) {
		return (long)i;
	}
	
	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ListViewHolder listviewholder;
		ModuleItem moduleitem = (ModuleItem)items.get(i);
		// A view without a tag is inflated afresh instead of reused.
		if(view == null || view.getTag() == null) {
			listviewholder = new ListViewHolder(this);
			view = inflater.inflate(R.layout.module_listview_item, null);
			listviewholder.titleView = (TextView)view.findViewById(R.id.gridview_item_text);
			listviewholder.subtitleView = (TextView)view.findViewById(R.id.item_subtitle);
			listviewholder.imageView = (ImageView)view.findViewById(R.id.icon);
			view.setTag(listviewholder);
		} else {
			listviewholder = (ListViewHolder)view.getTag();
		}
		// imageUrl must be non-null, while title and subtitle may be null; empty values hide their
		// view.
		if(!moduleitem.imageUrl.equals("")) {
			listviewholder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressRepository.buildImageUrl(context, moduleitem.imageUrl, itemSize), listviewholder.imageView, ModulePageLayout.getDefaultImage(layout), itemSize, 0, null, 0);
		} else {
			listviewholder.imageView.setVisibility(View.GONE);
		}
		if(moduleitem.title != null && !moduleitem.title.equals("")) {
			listviewholder.titleView.setVisibility(View.VISIBLE);
			listviewholder.titleView.setText(moduleitem.title);
			// Visibility and colors are set on every bind because views are recycled.
			listviewholder.titleView.setTextColor(config.titleColor);
		} else {
			listviewholder.titleView.setVisibility(View.GONE);
		}
		if(moduleitem.subtitle != null && !moduleitem.subtitle.equals("")) {
			listviewholder.subtitleView.setVisibility(View.VISIBLE);
			listviewholder.subtitleView.setText(moduleitem.subtitle);
			listviewholder.subtitleView.setTextColor(config.subtitleColor);
		} else {
			listviewholder.subtitleView.setVisibility(View.GONE);
		}
		return view;
	}
}
