/*
 * Shows one place taken from the FeedItem intent extra. onCreate builds the page with
 * MapCardLayout and then queues MapCardRunnable on the handler. The layout and the runnable
 * receive this activity and reach its private views and place through the static setters and
 * getters. A view must be stored through its setter before the matching getter or initMap is used.
 * Coordinates come out as integer microdegrees.
 */
package cn.zhui.client2720512;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.FeedItem;
import unnamed.ImageCache;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;

/**
 * A place's card: its map picture, name, address and description, and its phone number to call.
 */
public class MapCardActivity extends BaseActivity {
	public ImageCache mapLoader;
	public int cardOverlay = R.drawable.map_marker;
	private FeedItem place;
	private ImageView mapPicture;
	private TextView nameView, addressView, descriptionView, phoneView;
	private RelativeLayout callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no FeedItem extra, place is null and getCard, getLatitude and getLongitude throw a
		// NullPointerException.
		place = (FeedItem) getIntent().getSerializableExtra("FeedItem");
		// mapLoader refers to the same imageLoader that this activity inherits.
		mapLoader = imageLoader;
		setPage(new MapCardLayout(this, this));
		// The runnable is queued on the handler after setPage, so it runs after the layout has
		// been set, not inside this call.
		handler.post(new MapCardRunnable(this));
	}

	public static void setPhotoView(MapCardActivity a, ImageView view) {
		a.mapPicture = view;
	}

	public static ImageView getMapView(MapCardActivity a) {
		return a.mapPicture;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameView = view;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setDescriptionView(MapCardActivity a, TextView view) {
		a.descriptionView = view;
	}

	public static TextView getDescriptionView(MapCardActivity a) {
		return a.descriptionView;
	}

	public static void setPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setCallContainer(MapCardActivity a, RelativeLayout view) {
		a.callButton = view;
	}

	public static RelativeLayout getCallButton(MapCardActivity a) {
		return a.callButton;
	}

	/** The map picture fills its width. */
	public static void initMap(MapCardActivity a) {
		// CENTER_CROP scales the picture, keeping its aspect ratio, until it covers the view in
		// both directions, and crops what overflows.
		a.mapPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	public static FeedItem.Card getCard(MapCardActivity a) {
		return a.place.detail.card;
	}

	public static int getLatitude(MapCardActivity a) {
		// Parses the latitude string as degrees, multiplies by one million and truncates toward
		// zero, so "31.5" gives 31500000; a non-numeric string throws NumberFormatException.
		return (int) (Double.parseDouble(a.place.detail.location.latitude) * 1000000d);
	}

	public static int getLongitude(MapCardActivity a) {
		// Same conversion for longitude; the cast truncates toward zero, so "-0.1234567" gives
		// -123456.
		return (int) (Double.parseDouble(a.place.detail.location.longitude) * 1000000d);
	}
}
