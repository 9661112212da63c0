package unnamed;

import android.content.Context;
import android.text.Html;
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
 * Grid adapter for image module items; cell width divides the page width by columns, and height
 * follows the configured aspect ratio.
 */
public final class ImageGridAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private ArrayList items;
	private ModuleConfig config;
	private LayoutInflater inflater;
	private Context context;
	private int itemWidth;
	private int itemHeight;
	private int viewType;
	
	public ImageGridAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList arraylist, int i, ModuleConfig moduleconfig) {
		super();
		viewType = 0;
		layout = modulePageLayout;
		items = arraylist;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		config = moduleconfig;
		// Zero or negative columns take the full page width.
		if(moduleconfig.columns > 0)
			itemWidth = ModulePageLayout.getPageWidth(modulePageLayout) / moduleconfig.columns;
		else
			itemWidth = ModulePageLayout.getPageWidth(modulePageLayout);
		// Integer math for width 320: cases 0 and 5 give 197, 2 gives 240, 3 gives 160, 4 gives
		// 180, 6 gives 53, 7 gives 106; unknown values use 3:4.
		switch(moduleconfig.aspectRatio) {
		case 0:
		case 5:
			itemHeight = (itemWidth * 1000) / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = itemWidth * 9 / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
			break;
		}
		viewType = i;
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
	
	public final int getItemWidth() {
		return itemWidth;
	}
	
	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageViewHolder imageviewholder;
		ModuleItem moduleitem = (ModuleItem)items.get(i);
		// Holder and sizes are set only on a fresh view; a recycled view must carry an
		// ImageViewHolder tag.
		if(view == null) {
			imageviewholder = new ImageViewHolder(this);
			view = inflater.inflate(R.layout.module_gridview_item, null);
			imageviewholder.imageView = (ImageView)view.findViewById(R.id.gridview_item_image);
			imageviewholder.imageView.getLayoutParams().width = itemWidth;
			imageviewholder.imageView.getLayoutParams().height = itemHeight;
			imageviewholder.textView = (TextView)view.findViewById(R.id.gridview_item_text);
			// Types 0, 1 and 3 show text unless config hides it; type 2 never does; other types
			// keep the layout default.
			switch(viewType) {
			case 0:
			case 1:
			case 3:
				if(!config.hideText) {
					imageviewholder.textView.setVisibility(View.VISIBLE);
					imageviewholder.textView.getLayoutParams().width = itemWidth;
				} else {
					imageviewholder.textView.setVisibility(View.GONE);
				}
				break;
			case 2:
				imageviewholder.textView.setVisibility(View.GONE);
				break;
			default:
			}
			view.setTag(imageviewholder);
		} else {
			imageviewholder = (ImageViewHolder)view.getTag();
		}
		String s;
		// Source type 2 with an action and no item image uses the action's URL if it has one, else
		// the action's image URL.
		if(moduleitem.imageSource.type == 2) {
			if(moduleitem.imageSource.action != null && moduleitem.imageUrl.equals("")) {
				if(moduleitem.imageSource.action.actionUrl != null) {
					if(!moduleitem.imageSource.action.actionUrl.url.equals(""))
						s = moduleitem.imageSource.action.actionUrl.url;
					else
						s = "";
				} else {
					if(!moduleitem.imageSource.action.imageUrl.equals(""))
						s = moduleitem.imageSource.action.imageUrl;
					else
						s = "";
				}
			} else {
				s = moduleitem.imageUrl;
			}
		} else {
			s = moduleitem.imageUrl;
		}
		// An empty source skips loading and empties the image.
		if(!s.equals("")) {
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressRepository.buildImageUrl(context, s, itemWidth, itemHeight), imageviewholder.imageView, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
		} else {
			imageviewholder.imageView.setImageDrawable(null);
		}
		// Titles are set only for types 0 and 1; an empty title hides the text.
		if(viewType <= 1 && !config.hideText) {
			if(!moduleitem.title.equals("")) {
				imageviewholder.textView.setVisibility(View.VISIBLE);
				imageviewholder.textView.setText(Html.fromHtml(moduleitem.title));
			} else {
				imageviewholder.textView.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
