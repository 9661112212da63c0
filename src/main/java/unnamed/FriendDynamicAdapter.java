/*
 * Turns a list of friend activity entries into list rows. getView casts the entry at a position to
 * DynamicItem and switches on its type: 5 video, 4 tag, 3 share, 1 pictures, 2 matches. Each case
 * inflates that type's layout, stores a holder of its views as the row tag, fills text, loads
 * images through activity.imageLoader with URLs from AddressRepository.buildImageUrl, and attaches
 * listeners built from this adapter and the item. The only state shared across getView calls is
 * lastAnimPosition, which lets each row slide in once as the list reaches new, higher positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopFriendDynamicView;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友动态列表适配器
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	/**
	 * Source of the string resources, the inflater context and the imageLoader used when binding
	 * every row.
	 */
	BaseActivity activity;
	/**
	 * Raw list of row entries; each element must be a DynamicItem or getView throws
	 * ClassCastException. The empty list set here is replaced by the constructor's argument, which
	 * is kept by reference, not copied.
	 */
	ArrayList items = new ArrayList();
	/**
	 * Built once from the activity in the constructor and reused for every inflate in getView.
	 */
	private LayoutInflater inflater;
	/**
	 * Passed to every holder constructor and to WeShopFriendDynamicView.getImageSize, which gives
	 * the square thumbnail size for picture and match rows.
	 */
	private WeShopFriendDynamicView dynamicView;

	/**
	 * All three arguments are used later, so none should be null: a null list fails in getCount,
	 * and a null activity fails in LayoutInflater.from.
	 */
	public FriendDynamicAdapter(WeShopFriendDynamicView dynamicView,
			BaseActivity activity, ArrayList items) {
		this.dynamicView = dynamicView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		// Row count is the list size; a null list from the constructor makes this throw
		// NullPointerException.
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the raw element; a position outside 0..size-1 throws IndexOutOfBoundsException
		// from ArrayList.
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position itself serves as the id, so an entry's id changes when entries before it
		// are inserted or removed.
		return position;
	}

	/**
	 * Highest position that has played the slide-in so far; -1 lets position 0 animate on first
	 * display. Example: rows 0, 1 and 2 are shown and animate, moving this to 2; scrolling back to
	 * row 1 skips the animation because 1 is not greater than 2, and row 3 animates next.
	 */
	private int lastAnimPosition = -1;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The cast fails with ClassCastException for any other element type; a null entry makes
		// getView return null instead of a row.
		DynamicItem item = (DynamicItem) items.get(position);
		if (item == null)
			return null;

		// X moves from one full width of the animated view to 0 while Y stays at 0, so the row
		// slides in from the right over 500 ms. It is built on every call but started only when a
		// row reaches a new highest position.
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				0f);
		animation.setDuration(500);

		// 根据类型渲染视图
		switch (item.type) {
		// Video row. Both branches inflate a fresh friend_dynamic_video layout and store its
		// holder as the tag, so whatever convertView held is replaced rather than refilled.
		case 5: {
			FriendDynamicVideoHolder holder;
			if (convertView == null) {
				holder = new FriendDynamicVideoHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_video,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.videoImage = (ImageView) convertView.findViewById(R.id.dynamic_image);
				holder.videoTime = (TextView) convertView.findViewById(R.id.dynamic_video_text);
				holder.videoLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_video);
				convertView.setTag(holder);
			} else {
				holder = new FriendDynamicVideoHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_video,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.videoImage = (ImageView) convertView.findViewById(R.id.dynamic_image);
				holder.videoTime = (TextView) convertView.findViewById(R.id.dynamic_video_text);
				holder.videoLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_video);
				convertView.setTag(holder);
			}
			// The avatar loads only for a non-empty URL, requested and displayed at 50 dp square;
			// with no URL the view is left as inflated.
			if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						item.user.avatarUrl, DensityUtil.dipToPx(activity, 50.0F)), holder.headImage,
						DensityUtil.dipToPx(activity, 50.0F), DensityUtil.dipToPx(activity, 50.0F), null,
						0);
			}
			// The listener is rebuilt with this adapter and the current item on each bind, so it
			// refers to the entry this row now shows.
			holder.headImage.setOnClickListener(new VideoAvatarClickListener(this, item));

			// Name and time are set only when non-empty; otherwise the newly inflated TextViews
			// keep their layout text.
			if (item.user.name != null && !item.user.name.equals("")) {
				holder.nameView.setText(item.user.name);
			}
			if (item.time != null && !item.time.equals("")) {
				holder.timeView.setText(item.time);
			}
			holder.stateView.setText(activity.getResources().getString(
					R.string.dynamic_video_label));
			// String.replace swaps every "n" in the resource text for the image count, which is 0
			// when the list is null: with three images each "n" becomes "3".
			String titleString = activity.getResources().getString(
					R.string.dynamic_video_title).replace("n",
					(item.video.images == null ? 0 : item.video.images.size()) + "");
			holder.titleView.setText(titleString);
			// Only the first image is loaded, as a 70 dp square thumbnail; with a null or empty
			// list the thumbnail is left as inflated.
			if (item.video.images != null && !item.video.images.isEmpty())
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						(String) item.video.images.get(0), DensityUtil.dipToPx(activity, 70.0F)), holder.videoImage,
						DensityUtil.dipToPx(activity, 70.0F),
						DensityUtil.dipToPx(activity, 70.0F), null, 0);

			if (item.video.text != null && !item.video.text.equals("")) {
				holder.videoTime.setText(item.video.text);
			}
			// Clicks anywhere in the video block, not only on the thumbnail, go to
			// VideoContentClickListener.
			holder.videoLayout.setOnClickListener(new VideoContentClickListener(this, item));
			// The slide-in runs only for a new highest position and only when the layout has a
			// dynamic_anim view; every case ends with this same check.
			if (holder.animLayout != null && position > lastAnimPosition) {
				lastAnimPosition = position;
				holder.animLayout.startAnimation(animation);
			}
			break;
		}
		// Tag row: the same inflate-every-time pattern with friend_dynamic_tag, adding the content
		// block, a tag icon and an image grid.
		case 4: {
			FriendDynamicTagHolder holder;
			if (convertView == null) {
				holder = new FriendDynamicTagHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_tag,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_anim);
				holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_tag_content);
				holder.tagImage = (ImageView) convertView.findViewById(R.id.dynamic_tag_icon);
				holder.imageGrid = (LayoutImageView) convertView
						.findViewById(R.id.dynamic_tag_grid);

				convertView.setTag(holder);
			} else {
				holder = new FriendDynamicTagHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_tag,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_tag_content);
				holder.animLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_anim);
				holder.tagImage = (ImageView) convertView.findViewById(R.id.dynamic_tag_icon);
				holder.imageGrid = (LayoutImageView) convertView
						.findViewById(R.id.dynamic_tag_grid);

				convertView.setTag(holder);
			}
			if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						item.user.avatarUrl, DensityUtil.dipToPx(activity, 50.0F)), holder.headImage,
						DensityUtil.dipToPx(activity, 50.0F), DensityUtil.dipToPx(activity, 50.0F), null,
						0);
			}
			holder.headImage.setOnClickListener(new TagAvatarClickListener(this, item));
			if (item.user.name != null && !item.user.name.equals("")) {
				holder.nameView.setText(item.user.name);
			}
			if (item.time != null && !item.time.equals("")) {
				holder.timeView.setText(item.time);
			}
			holder.stateView.setText(activity.getResources().getString(
					R.string.dynamic_tag_label));
			
			// The tag text is shown as given, without the empty check that name and time get.
			holder.titleView.setText(item.tag.text);
			
			// showTag decides on each bind whether the tag icon shows; GONE also removes its
			// space.
			if (item.tag.showTag) {
				holder.tagImage.setVisibility(View.VISIBLE);
			} else {
				holder.tagImage.setVisibility(View.GONE);
			}
			
			// Each URL string is wrapped in a new TagItem, keeping list order, for
			// LayoutImageView.setImageResource. A null list hides the grid; an empty list still
			// shows it and passes it an empty list.
			List list =new ArrayList<TagItem>();
			if(item.tag.images!=null){
				holder.imageGrid.setVisibility(View.VISIBLE);
				for(int i=0;i < item.tag.images.size();i++){
					TagItem tagItem = new TagItem();
					// The cast expects the images list to hold Strings; any other element throws
					// ClassCastException.
					tagItem.url = (String) item.tag.images.get(i);
					list.add(tagItem);
				}
				holder.imageGrid.setImageResource(activity, list);
			}else{
				holder.imageGrid.setVisibility(View.GONE);
			}
			// Clicks on the content block go to TagContentClickListener; the avatar keeps its own
			// listener set above.
			holder.contentLayout.setOnClickListener(new TagContentClickListener(this, item));
			if (holder.animLayout != null && position > lastAnimPosition) {
				lastAnimPosition = position;
				holder.animLayout.startAnimation(animation);
			}
			break;
		}
		// Share row from friend_dynamic_share, with one wide image and a remark line under the
		// usual header views.
		case 3: {
			FriendDynamicShareHolder holder;
			if (convertView == null) {
				holder = new FriendDynamicShareHolder(dynamicView);
				convertView = inflater.inflate(
						R.layout.friend_dynamic_share, null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.shareImage = (ImageView) convertView.findViewById(R.id.dynamic_image);
				holder.remarkView = (TextView) convertView.findViewById(R.id.dynamic_remark);
				convertView.setTag(holder);
			} else {
				holder = new FriendDynamicShareHolder(dynamicView);
				convertView = inflater.inflate(
						R.layout.friend_dynamic_share, null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.shareImage = (ImageView) convertView.findViewById(R.id.dynamic_image);
				holder.remarkView = (TextView) convertView.findViewById(R.id.dynamic_remark);
				convertView.setTag(holder);
			}
			if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						item.user.avatarUrl, DensityUtil.dipToPx(activity, 50.0F)), holder.headImage,
						DensityUtil.dipToPx(activity, 50.0F), DensityUtil.dipToPx(activity, 50.0F), null,
						0);
			}
			holder.headImage.setOnClickListener(new ShareAvatarClickListener(this, item));
			if (item.user.name != null && !item.user.name.equals("")) {
				holder.nameView.setText(item.user.name);
			}
			if (item.time != null && !item.time.equals("")) {
				holder.timeView.setText(item.time);
			}
			holder.stateView.setText(activity.getResources().getString(
					R.string.dynamic_share_label));
			
			// The title is the fixed share title string, with no count substituted.
			String titleString = activity.getResources().getString(R.string.dynamic_share_title);
			holder.titleView.setText(titleString);
			
			// Only the first share image is loaded, as wide as the list.
			if (item.share.images != null && !item.share.images.isEmpty()) {
				// Height is requested as half the width: a list 720 px wide asks for 720 by 360.
				// Before the list is laid out, getWidth returns 0.
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						(String) item.share.images.get(0), parent.getWidth()), holder.shareImage,
						parent.getWidth(),
						parent.getWidth() / 2, null, 0);
			}

			// The remark is set only when non-empty, so otherwise the TextView keeps its layout
			// text.
			if (item.share.remark != null && !item.share.remark.equals("")) {
				holder.remarkView.setText(item.share.remark);
			}
			//点击事件
			holder.shareImage.setOnClickListener(new ShareImageClickListener(this, item));
			if (holder.animLayout != null && position > lastAnimPosition) {
				lastAnimPosition = position;
				holder.animLayout.startAnimation(animation);
			}
			break;
		}
		// Pictures row: up to three thumbnails from friend_dynamic_pictures, plus a container that
		// takes clicks for the whole block.
		case 1: {
			FriendDynamicPicturesHolder holder;
			if (convertView == null) {
				holder = new FriendDynamicPicturesHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_pictures,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.firstImage = (ImageView) convertView
						.findViewById(R.id.dynamic_first_image);
				holder.secondImage = (ImageView) convertView
						.findViewById(R.id.dynamic_second_image);
				holder.thirdImage = (ImageView) convertView
						.findViewById(R.id.dynamic_third_image);
				holder.container = (LinearLayout) convertView.findViewById(R.id.dynamic_pictures);

				convertView.setTag(holder);
			} else {
				holder = new FriendDynamicPicturesHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_pictures,
						null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.firstImage = (ImageView) convertView
						.findViewById(R.id.dynamic_first_image);
				holder.secondImage = (ImageView) convertView
						.findViewById(R.id.dynamic_second_image);
				holder.thirdImage = (ImageView) convertView
						.findViewById(R.id.dynamic_third_image);
				holder.container = (LinearLayout) convertView
						.findViewById(R.id.dynamic_pictures);

				convertView.setTag(holder);
			}
			//动态头像
			if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						item.user.avatarUrl, DensityUtil.dipToPx(activity, 50.0F)), holder.headImage,
						DensityUtil.dipToPx(activity, 50.0F), DensityUtil.dipToPx(activity, 50.0F), null,
						0);
			}
			holder.headImage.setOnClickListener(new PictureAvatarClickListener(this, item));

			if (item.user.name != null && !item.user.name.equals("")) {
				holder.nameView.setText(item.user.name);
			}
			if (item.time != null && !item.time.equals("")) {
				holder.timeView.setText(item.time);
			}
			//label
			holder.stateView.setText(activity.getResources().getString(R.string.dynamic_pictures_label));
			// The count comes from item.pictures.count, not from the size of pictures.items, so
			// the title can state more pictures than the three thumbnails shown; every "n" in the
			// resource text is replaced by it.
			String titleString = activity.getResources().getString(R.string.dynamic_pictures_title).replace("n",item.pictures.count+ "");
			holder.titleView.setText(titleString);

			// Nothing below runs when items is null or empty, so all three thumbnails keep their
			// inflated visibility. Each slot uses only the first URL of its MediaInfo's imageUrls.
			if (item.pictures.items != null && item.pictures.items.size() > 0) {
				// The first slot's visibility is never changed here; it only gets its size, image
				// and listener.
				if (item.pictures.items.size() > 0 && ((MediaInfo) item.pictures.items.get(0)).imageUrls != null && !((MediaInfo) item.pictures.items.get(0)).imageUrls.isEmpty()) {
					//显式图片
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.firstImage.getLayoutParams();
					// getImageSize is applied to the layout params and to the loader request, so
					// the view box matches the size asked from the loader.
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.firstImage.setLayoutParams(layoutParams);
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.pictures.items.get(0)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.firstImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView), null, 0);
					holder.firstImage.setOnClickListener(new PictureFirstImageClickListener(this, item));
				}
				// Missing second and third slots become INVISIBLE, which keeps their space in the
				// row: with two items the third slot is blank but still takes its width.
				if (item.pictures.items.size() >= 2 && ((MediaInfo) item.pictures.items.get(1)).imageUrls != null && !((MediaInfo) item.pictures.items.get(1)).imageUrls.isEmpty()) {
					holder.secondImage.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.secondImage
							.getLayoutParams();
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.secondImage.setLayoutParams(layoutParams);
					
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.pictures.items.get(1)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.secondImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView),
							null, 0);
					holder.secondImage.setOnClickListener(new PictureSecondImageClickListener(this, item));
				}else{
					holder.secondImage.setVisibility(View.INVISIBLE);
				}
				//第3张
				if (item.pictures.items.size() >= 3 && ((MediaInfo) item.pictures.items.get(2)).imageUrls != null && !((MediaInfo) item.pictures.items.get(2)).imageUrls.isEmpty()) {
					holder.thirdImage.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.thirdImage
							.getLayoutParams();
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.thirdImage.setLayoutParams(layoutParams);
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.pictures.items.get(2)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.thirdImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView),
							null, 0);
					holder.thirdImage.setOnClickListener(new PictureThirdImageClickListener(this, item));
				}else{
					holder.thirdImage.setVisibility(View.INVISIBLE);
				}

			}
			// The container listener is set on every pictures row, even one with no thumbnails.
			holder.container.setOnClickListener(new PictureContainerClickListener(this, item));
			if (holder.animLayout != null && position > lastAnimPosition) {
				lastAnimPosition = position;
				holder.animLayout.startAnimation(animation);
			}
			break;
		}
		// Matches row from friend_dynamic_matches: up to three images, each with a caption label,
		// and marker views tied to the second and third.
		case 2: {
			FriendDynamicMatchesHolder holder;
			if (convertView == null) {
				holder = new FriendDynamicMatchesHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_matches, null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.secondMarker = (ImageView) convertView
						.findViewById(R.id.dynamic_second_marker);
				holder.thirdMarker = (ImageView) convertView.findViewById(R.id.dynamic_third_marker);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.firstImage = (ImageView) convertView.findViewById(R.id.dynamic_first_image);
				holder.secondImage = (ImageView) convertView
						.findViewById(R.id.dynamic_second_image);
				holder.thirdImage = (ImageView) convertView
						.findViewById(R.id.dynamic_third_image);
				holder.firstLabel = (TextView) convertView.findViewById(R.id.dynamic_first_label);
				holder.secondLabel = (TextView) convertView.findViewById(R.id.dynamic_second_label);
				holder.thirdLabel = (TextView) convertView.findViewById(R.id.dynamic_third_label);

				convertView.setTag(holder);
			} else {
				holder = new FriendDynamicMatchesHolder(dynamicView);
				convertView = inflater.inflate(R.layout.friend_dynamic_matches, null);
				holder.headImage = (RoundImageView) convertView
						.findViewById(R.id.dynamic_avatar);
				holder.stateView = (TextView) convertView.findViewById(R.id.dynamic_state);
				holder.nameView = (TextView) convertView.findViewById(R.id.pay_option_label);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.dynamic_title);
				holder.secondMarker = (ImageView) convertView
						.findViewById(R.id.dynamic_second_marker);
				holder.thirdMarker = (ImageView) convertView.findViewById(R.id.dynamic_third_marker);
				holder.animLayout = (LinearLayout) convertView
						.findViewById(R.id.dynamic_anim);
				holder.firstImage = (ImageView) convertView.findViewById(R.id.dynamic_first_image);
				holder.secondImage = (ImageView) convertView
						.findViewById(R.id.dynamic_second_image);
				holder.thirdImage = (ImageView) convertView
						.findViewById(R.id.dynamic_third_image);
				holder.firstLabel = (TextView) convertView.findViewById(R.id.dynamic_first_label);
				holder.secondLabel = (TextView) convertView.findViewById(R.id.dynamic_second_label);
				holder.thirdLabel = (TextView) convertView.findViewById(R.id.dynamic_third_label);
				convertView.setTag(holder);
			}
			if (item.user.avatarUrl != null && !item.user.avatarUrl.equals("")) {
				activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity,
						item.user.avatarUrl, DensityUtil.dipToPx(activity, 50.0F)), holder.headImage,
						DensityUtil.dipToPx(activity, 50.0F), DensityUtil.dipToPx(activity, 50.0F), null,
						0);
			}
			holder.headImage.setOnClickListener(new MatchAvatarClickListener(this, item));
			if (item.user.name != null && !item.user.name.equals("")) {
				holder.nameView.setText(item.user.name);
			}
			if (item.time != null && !item.time.equals("")) {
				holder.timeView.setText(item.time);
			}
			holder.stateView.setText(activity.getResources().getString(
					R.string.dynamic_matches_label));
			// Every "n" in the title is replaced by item.matches.count, which does not depend on
			// how many images follow.
			String titleString = activity.getResources().getString(
					R.string.dynamic_matches_title).replace("n",
					item.matches.count + "");
			holder.titleView.setText(titleString);

			// Skipped entirely for a null or empty list, leaving every slot as inflated.
			if (item.matches.items != null && item.matches.items.size() > 0) {
				if (item.matches.items.size() > 0 && ((MediaInfo) item.matches.items.get(0)).imageUrls != null && !((MediaInfo) item.matches.items.get(0)).imageUrls.isEmpty()) {
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.firstImage
							.getLayoutParams();
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.firstImage.setLayoutParams(layoutParams);
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.matches.items.get(0)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.firstImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView),
							null, 0);
					// The label is the caption followed by the dynamic_match_suffix string; a null
					// caption appears as the text "null" through string concatenation.
					holder.firstLabel.setText(((MediaInfo) item.matches.items.get(0)).caption
							+ activity.getResources().getString(R.string.dynamic_match_suffix));
					holder.firstImage.setOnClickListener(new MatchFirstImageClickListener(this, item));
				}
				// Unlike the pictures row, a missing second or third match hides its label, image
				// and marker with GONE, so the row collapses: with one match only the first image
				// and label remain.
				if (item.matches.items.size() >= 2 && ((MediaInfo) item.matches.items.get(1)).imageUrls != null && !((MediaInfo) item.matches.items.get(1)).imageUrls.isEmpty()) {
					holder.secondLabel.setVisibility(View.VISIBLE);
					holder.secondImage.setVisibility(View.VISIBLE);
					holder.secondMarker.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.secondImage
							.getLayoutParams();
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.secondImage.setLayoutParams(layoutParams);
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.matches.items.get(1)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.secondImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView),
							null, 0);
					holder.secondLabel.setText(((MediaInfo) item.matches.items.get(1)).caption
							+ activity.getResources().getString(R.string.dynamic_match_suffix));
					holder.secondImage.setOnClickListener(new MatchSecondImageClickListener(this, item));
				} else{
					holder.secondLabel.setVisibility(View.GONE);
					holder.secondImage.setVisibility(View.GONE);
					holder.secondMarker.setVisibility(View.GONE);
				}
				if (item.matches.items.size() >= 3 && ((MediaInfo) item.matches.items.get(2)).imageUrls != null && !((MediaInfo) item.matches.items.get(2)).imageUrls.isEmpty()) {
					holder.thirdLabel.setVisibility(View.VISIBLE);
					holder.thirdImage.setVisibility(View.VISIBLE);
					holder.thirdMarker.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.thirdImage
							.getLayoutParams();
					layoutParams.height = WeShopFriendDynamicView.getImageSize(dynamicView);
					layoutParams.width = WeShopFriendDynamicView.getImageSize(dynamicView);
					holder.thirdImage.setLayoutParams(layoutParams);
					activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(
							activity,
							(String) ((MediaInfo) item.matches.items.get(2)).imageUrls
									.get(0), WeShopFriendDynamicView
									.getImageSize(dynamicView)), holder.thirdImage,
							WeShopFriendDynamicView.getImageSize(dynamicView),
							WeShopFriendDynamicView.getImageSize(dynamicView),
							null, 0);
					holder.thirdLabel.setText(((MediaInfo) item.matches.items.get(2)).caption
							+activity.getResources().getString(R.string.dynamic_match_suffix));
					holder.thirdImage.setOnClickListener(new MatchThirdImageClickListener(this, item));
				} else {
					holder.thirdLabel.setVisibility(View.GONE);
					holder.thirdImage.setVisibility(View.GONE);
					holder.thirdMarker.setVisibility(View.GONE);
				}
					
			}

			// Matches rows have no container listener; clicks come only from the avatar and the
			// images that were loaded.
			if (holder.animLayout != null && position > lastAnimPosition) {
				lastAnimPosition = position;
				holder.animLayout.startAnimation(animation);
			}
			break;
		}
		}
		// For a type outside 1 to 5 no case runs, and the convertView passed in is returned
		// unchanged, which may be null.
		return convertView;
	}

}
