/*
 * Shows album covers in a list. Each row displays the album's second image, or a placeholder, and
 * its name with an image count. Rows are reused through a view holder stored as the row's tag, and
 * every row gets a click listener built from this adapter and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopAlbumCoverView;

import java.util.List;

public final class AlbumCoverAdapter extends BaseAdapter {
	final WeShopAlbumCoverView view;
	public List items;
	public BaseActivity activity;

	public AlbumCoverAdapter(final WeShopAlbumCoverView coverView, final List list,final BaseActivity baseActivity) {
		view = coverView;
		items = list;
		activity = baseActivity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view = null;
		final AlbumCover item = (AlbumCover) items.get(position);
		AlbumCoverViewHolder holder = null;
		// A recycled row is reused only if it carries a holder tag. Otherwise a fresh row is
		// inflated and tagged, so the else branch can always cast the tag.
		if (convertView == null || convertView.getTag() == null) {
			holder = new AlbumCoverViewHolder(this.view);
			view = LayoutInflater.from(activity).inflate(
					R.layout.list_album_cover_item, null);
			holder.cover = (ImageView) view.findViewById(R.id.pic);
			holder.title = (TextView) view.findViewById(R.id.name);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AlbumCoverViewHolder) (view.getTag());
		}
		// The cover comes from index 1, not 0. A one-image list, or a null at index 1, falls back
		// to the no-picture drawable.
		if (item.images.size() > 1 && item.images.get(1) != null) {
			activity.imageLoader.loadImage(activity, "" + item.images.get(1),
					holder.cover, 0, 0, 0, null,
					5);
		} else {
			holder.cover
					.setImageResource(R.drawable.no_pic);
		}
		// The bracketed count is the size minus one, so an album holding [a, b, c] is titled
		// name(2).
		holder.title.setText(item.name + "(" + (item.images.size() - 1) + ")");
		view.setOnClickListener(new AlbumClickListener(this, position));
		return view;
	}
}
