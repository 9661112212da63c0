/*
 * Shows a person's detail entries as list rows. Each row holds an avatar, name, time, description,
 * and either a photo or a block of order details. Rows are recycled through a PersonViewHolder
 * kept as the view tag, and each field is shown when its string is non-empty and hidden otherwise.
 * Images come through the activity's imageLoader at sizes converted from dp, and photo and row
 * clicks go to listeners holding this adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.PersonDetailPageView;

import java.util.ArrayList;

/** 个人信息适配器 */
public final class PersonDetailAdapter extends BaseAdapter {

	private ArrayList items;
	/**
	 * The photo click listeners read this through the adapter to start activities.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	PersonDetailAdapter(final PersonDetailPageView view,
			final BaseActivity activity, final ArrayList items) {
		this.items = items;
		this.activity = activity;
		// Looked up once here and reused for every inflation.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		final AlbumItem item = (AlbumItem) items.get(position);
		PersonViewHolder holder = null;
		View view = convertView;
		// A null item returns convertView as given, without binding.
		if (item != null) {
			// A new row is inflated when nothing can be recycled or the recycled tag is not a
			// PersonViewHolder, so the cast in the else branch always matches.
			if (convertView == null || convertView.getTag() == null
					|| !(convertView.getTag() instanceof PersonViewHolder)) {
				holder = new PersonViewHolder(this);
				view = inflater.inflate(R.layout.list_item_photo_master, null);
				holder.avatar = (ImageView) view.findViewById(R.id.thread_head);
				holder.title = (TextView) view.findViewById(R.id.ItemText);
				holder.time = (TextView) view.findViewById(R.id.txtTime);
				holder.photo = (ImageView) view.findViewById(R.id.msgImg);
				holder.extraLayout = (RelativeLayout) view
						.findViewById(R.id.msgRelativeLayout);
				holder.extraName = (TextView) view.findViewById(R.id.NameText);
				holder.extraStatus = (TextView) view.findViewById(R.id.HurryStatus);
				holder.extraPhoto = (ImageView) view.findViewById(R.id.ProductImg);
				holder.description = (TextView) view.findViewById(R.id.txtDescription);
				holder.orderText = (TextView) view.findViewById(R.id.OrderCode);
				holder.productText = (TextView) view.findViewById(R.id.ProductCode);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (PersonViewHolder) (view.getTag());
			}
			// Text fields must be non-null. An empty string hides its view.
			if (!item.avatarId.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// 32 dp is converted to pixels for the screen density and used for both the URL
				// and the loader's target, giving a square avatar.
				final int headerSize = DensityUtil.dipToPx(activity, 32.0f);
				final String url = AddressRepository.buildImageUrl(activity, item.avatarId,
						headerSize, headerSize);
				activity.imageLoader.loadImage(activity, url, holder.avatar, activity.defaultImage,
						headerSize, headerSize, null,
						0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!item.name.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(item.name);
			} else {
				holder.title.setVisibility(View.GONE);
			}
			if (!item.time.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(item.time);
			} else {
				holder.time.setVisibility(View.GONE);
			}
			// A photo takes priority: when photoId is set, the order block is hidden. Otherwise
			// the order block shows only if extra is present.
			if (!item.photoId.equals("")) {
				holder.photo.setVisibility(View.VISIBLE);
				holder.extraLayout.setVisibility(View.GONE);
				// The photo is requested at 150 dp square, and tapping it opens
				// ImageViewDialogActivity for its photoId.
				final int msgSize = DensityUtil.dipToPx(activity, 150.0f);
				final String photoUrl = AddressRepository.buildImageUrl(activity,
						item.photoId, msgSize, msgSize);
				activity.imageLoader.loadImage(activity, photoUrl, holder.photo, activity.defaultImage,
						msgSize, msgSize, null,
						0);
				holder.photo.setOnClickListener(new PersonPhotoClickListener(this,
						item));
			} else {
				if (item.extra == null) {
					holder.extraLayout.setVisibility(View.GONE);
					holder.photo.setVisibility(View.GONE);
				} else {
					holder.extraLayout.setVisibility(View.VISIBLE);
					holder.photo.setVisibility(View.GONE);
					if (item.extra != null) {
						final AlbumExtra album = item.extra;
						if (!album.name.equals("")) {
							holder.extraName.setVisibility(View.VISIBLE);
							holder.extraName.setText(album.name);
						} else {
							holder.extraName.setVisibility(View.GONE);
						}
						if (!album.status.equals("")) {
							holder.extraStatus.setVisibility(View.VISIBLE);
							holder.extraStatus.setText(album.status);
						} else {
							holder.extraStatus.setVisibility(View.GONE);
						}
						if (!album.photoId.equals("")) {
							holder.extraPhoto.setVisibility(View.VISIBLE);
							final int productSize = DensityUtil.dipToPx(
									activity, 150.0f);
							final String extraPhotoUrl = AddressRepository.buildImageUrl(
									activity, album.photoId, productSize,
									productSize);
							activity.imageLoader.loadImage(activity, extraPhotoUrl,
									holder.extraPhoto, activity.defaultImage, productSize,
									productSize, null,
									0);
							holder.extraPhoto
									.setOnClickListener(new PersonExtraPhotoClickListener(
											this, album));
						} else {
							holder.extraPhoto.setVisibility(View.GONE);
						}
						// Order and product codes are set on every bind of the block, each
						// prefixed by its label string, with no emptiness check.
						holder.orderText.setText(activity.getString(R.string.shoporderid)
								+ album.orderId);
						holder.productText.setText(activity.getString(R.string.productid)
								+ album.productId);
					}
				}
			}
			if (!item.description.equals("")) {
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setText(item.description);
			} else {
				holder.description.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind, so a recycled row never keeps the previous
			// item's click target.
			view.setOnTouchListener(new PersonItemTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(
					R.color.application_theme_background));
			view.setClickable(true);
			view.setOnClickListener(new PersonItemClickListener(this,
					item));
		}
		return view;
	}
}
