/*
 * Grid adapter that shows one image cell per ModuleItem, with an optional caption below it. The
 * constructor fixes a cell width from the page width and column count, and a height from an
 * aspect-ratio code. getView then reuses those sizes both for the ImageView and for the image URL
 * requested through the page's image loader.
 */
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

public final class ImageGridAdapter extends BaseAdapter {
	private ModulePageLayout layout;
	private ArrayList items;
	private ModuleConfig config;
	private LayoutInflater inflater;
	private Context context;
	private int itemWidth;
	private int itemHeight;
	private int viewType;
	
	public ImageGridAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList items, int viewType, ModuleConfig config) {
		super();
		// Reset first and assigned the real value at the end of the constructor; nothing between
		// reads it.
		this.viewType = 0;
		layout = modulePageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// A column count of 0 or less falls back to one full-width cell. For example, a page 720
		// wide with 3 columns gives cells 240 wide.
		if(config.columns > 0)
			itemWidth = ModulePageLayout.getPageWidth(modulePageLayout) / config.columns;
		else
			itemWidth = ModulePageLayout.getPageWidth(modulePageLayout);
		switch(config.aspectRatio) {
		case 0:
		case 5:
			// Codes 0 and 5 use width × 1000 / 1618 in integer math, so 720 gives 444.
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
			// Codes 1 to 4 and 6 to 7 map to fixed ratios, and unknown codes fall back to 3:4. For
			// example, code 4 with width 720 gives 405.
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
		this.viewType = viewType;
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
	
	/**
	 * Returns the cell width the constructor computed, so a caller can size grid columns to match
	 * the cells.
	 */
	public final int getItemWidth() {
		return itemWidth;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;
		ModuleItem item = (ModuleItem)items.get(position);
		// Size and caption visibility are set only when a cell is created. A recycled cell keeps
		// them, which is safe because itemWidth, itemHeight and viewType do not change after
		// construction.
		if(convertView == null) {
			holder = new ImageViewHolder(this);
			convertView = inflater.inflate(R.layout.module_gridview_item, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.gridview_item_image);
			holder.imageView.getLayoutParams().width = itemWidth;
			holder.imageView.getLayoutParams().height = itemHeight;
			holder.textView = (TextView)convertView.findViewById(R.id.gridview_item_text);
			// View types 0, 1 and 3 show the caption unless config.hideText is set, type 2 always
			// hides it, and any other type keeps the inflated default.
			switch(viewType) {
			case 0:
			case 1:
			case 3:
				if(!config.hideText) {
					holder.textView.setVisibility(View.VISIBLE);
					holder.textView.getLayoutParams().width = itemWidth;
				} else {
					holder.textView.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.textView.setVisibility(View.GONE);
				break;
			default:
			}
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder)convertView.getTag();
		}
		String s;
		// For source type 2 with no imageUrl of its own, the image comes from the source action.
		// Its actionUrl's url is used when actionUrl is set, otherwise the action's imageUrl.
		// Every other case uses the item's imageUrl.
		if(item.imageSource.type == 2) {
			if(item.imageSource.action != null && item.imageUrl.equals("")) {
				if(item.imageSource.action.actionUrl != null) {
					if(!item.imageSource.action.actionUrl.url.equals(""))
						s = item.imageSource.action.actionUrl.url;
					else
						s = "";
				} else {
					if(!item.imageSource.action.imageUrl.equals(""))
						s = item.imageSource.action.imageUrl;
					else
						s = "";
				}
			} else {
				s = item.imageUrl;
			}
		} else {
			s = item.imageUrl;
		}
		// An empty source skips loading and empties the image.
		if(!s.equals("")) {
			// The request URL is built for the cell's exact width and height, and the page's
			// default image is shown until the load finishes.
			ModulePageLayout.getImageLoader(layout).loadImage(context, AddressRepository.buildImageUrl(context, s, itemWidth, itemHeight), holder.imageView, ModulePageLayout.getDefaultImage(layout), itemWidth, itemHeight, null, 0);
		} else {
			// Clearing the drawable stops a recycled cell from showing the previous row's picture.
			holder.imageView.setImageDrawable(null);
		}
		// Only view types 0 and 1 get caption text; Html.fromHtml renders markup in the title, and
		// an empty title hides the caption for this row.
		if(viewType <= 1 && !config.hideText) {
			if(!item.title.equals("")) {
				holder.textView.setVisibility(View.VISIBLE);
				holder.textView.setText(Html.fromHtml(item.title));
			} else {
				holder.textView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
