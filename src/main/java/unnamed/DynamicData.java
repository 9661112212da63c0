/*
 * Adapts a comment list to rows built in code: a round avatar beside a vertical stack of name,
 * time and text. The list is held by reference, so a caller that changes it, as
 * CommentPostedRunnable prepends, must then call notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * The comment preview of the goods page: avatar, author, time and text of each comment.
 */
public final class DynamicData extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final ArrayList comments;

	public DynamicData(WeShopDetailPageView view, ArrayList comments) {
		this.view = view;
		this.comments = comments;
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are the comment ids; every element must be a Comment or the cast fails.
		return ((Comment) comments.get(position)).id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseActivity activity = WeShopDetailPageView.getActivity(view);
		View row = convertView;
		DynamicGridHolder holder;
		// Only a fresh row builds widgets; a recycled one gets its holder back from the tag.
		if (row == null) {
			holder = new DynamicGridHolder(this);
			LinearLayout line = new LinearLayout(activity);
			LinearLayout texts = new LinearLayout(activity);
			texts.setOrientation(LinearLayout.VERTICAL);
			holder.iconImage = new RoundImageView(activity);
			// 32 dp rounded to pixels: at density 2.0, 32 * 2 + 0.5 gives 64.
			int size = DensityUtil.dipToPx(activity, 32);
			line.addView(holder.iconImage, new LinearLayout.LayoutParams(size, size));
			holder.nameText = new TextView(activity);
			holder.timeText = new TextView(activity);
			holder.contentText = new TextView(activity);
			texts.addView(holder.nameText);
			texts.addView(holder.timeText);
			texts.addView(holder.contentText);
			line.addView(texts);
			row = line;
			row.setTag(holder);
		} else {
			holder = (DynamicGridHolder) row.getTag();
		}
		Comment comment = (Comment) comments.get(position);
		holder.nameText.setText(comment.name);
		holder.timeText.setText(comment.time);
		holder.contentText.setText(comment.content);
		// An empty avatar URL shows the default image, which also replaces any avatar a recycled
		// row still shows.
		if (comment.avatarUrl.length() > 0)
			activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, comment.avatarUrl, 64), holder.iconImage, activity.defaultImage, 64, 64, null, 0);
		else
			holder.iconImage.setImageResource(activity.defaultImage);
		return row;
	}
}
