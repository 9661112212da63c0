package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ImageViewDialogActivity;

import java.util.List;

/**
 * A tap on a friend feed entry: on its avatar it opens the user's home, on a picture the picture,
 * elsewhere the entry's own action.
 */
class DynamicClickListener implements View.OnClickListener {
	private FriendDynamicAdapter adapter;
	private DynamicItem item;
	private String picture;
	private boolean user;

	DynamicClickListener(FriendDynamicAdapter adapter, DynamicItem item, String picture, boolean user) {
		this.adapter = adapter;
		this.item = item;
		this.picture = picture;
		this.user = user;
	}

	/** The first URL of urls, or null. */
	static String first(List urls) {
		return urls == null || urls.isEmpty() ? null : (String) urls.get(0);
	}

	/** The first URL of the index-th picture of media. */
	static String picture(DynamicItem.Media media, int index) {
		return first(((MediaInfo) media.items.get(index)).imageUrls);
	}

	@Override
	public void onClick(View view) {
		if (user) {
			ActionItem home = new ActionItem();
			home.type = ActionDispatcher.USER_HOME;
			home.actionParam = "&hpUid=" + item.user.uid;
			ActionDispatcher.dispatch(adapter.activity, home, null);
		} else if (picture != null) {
			Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
			intent.putExtra("SourceID", picture);
			adapter.activity.startActivity(intent);
		} else if (item.action != null) {
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
		}
	}
}
