/*
 * Activity that builds a vertical screen: a back row, a map with a locate button over its
 * top-right corner, and a sliding bottom panel whose footer and rows list places. onCreate reads
 * the ActionItem from the intent, connects a location client and fetches the places on a
 * background thread. The result is posted through handler to showPlaces on the UI thread, which
 * adds a marker and a row for each place and moves the camera to the first one. Static accessors
 * take the activity as a parameter and give listener classes the map, the locate button, the
 * location client and the locating flag.
 */
package cn.zhui.client2720512.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.SlidingPanel;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.ActionItem;
import unnamed.AddressRepository;
import unnamed.FeedItem;
import unnamed.FeedResult;
import unnamed.MapFinishClickListener;
import unnamed.LocateClickListener;
import unnamed.MapClickListener;
import unnamed.MapFooterClickListener;
import unnamed.MapTouchListener;
import unnamed.MarkerInfoAdapter;

/**
 * A list page shown on a (Google) map screen: its places as markers with an info window, my
 * location on and off, and the places listed in the bottom panel.
 */
public final class CListGMapView extends Activity {
	/**
	 * Created in onCreate before the loader thread starts, so the loader can post showPlaces and
	 * run it on the UI thread.
	 */
	public Handler handler;
	public SlidingPanel bottomPanel;
	private MapView mapView;
	private ImageView locateButton;
	private LocationClient locationClient;
	private TextView footer;
	/**
	 * Only isLocating and setLocating read or write this flag; nothing else in this class changes
	 * it.
	 */
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		// The cast extra is first dereferenced (action.url) on the loader thread, so a missing
		// extra ends up in that thread's catch block and is only logged.
		final ActionItem action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		TextView back = new TextView(this);
		back.setText(R.string.back);
		back.setPadding(24, 24, 24, 24);
		back.setOnClickListener(new MapFinishClickListener(this));
		screen.addView(back);
		FrameLayout area = new FrameLayout(this);
		mapView = new MapView(this);
		mapView.setOnTouchListener(new MapTouchListener(this));
		area.addView(mapView);
		locateButton = new ImageView(this);
		locateButton.setBackgroundResource(R.drawable.map_locate);
		locateButton.setOnClickListener(new LocateClickListener(this));
		// -2 is WRAP_CONTENT; the button keeps its image size and sits in the top-right corner
		// over the map.
		area.addView(locateButton, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT | Gravity.TOP));
		// Width -1 (MATCH_PARENT) and height 0 with weight 1: the map area takes whatever height
		// the back row and the bottom panel leave.
		screen.addView(area, new LinearLayout.LayoutParams(-1, 0, 1F));
		bottomPanel = new SlidingPanel(this);
		footer = new TextView(this);
		footer.setPadding(24, 24, 24, 24);
		footer.setOnClickListener(new MapFooterClickListener(this));
		// setFooter hands back the layout that place rows go into; it is final so the loader's
		// callback can pass it to showPlaces.
		final LinearLayout rows = bottomPanel.setFooter(footer);
		screen.addView(bottomPanel);
		setContentView(screen);
		// The info window adapter and map-click listener are set once here; showPlaces later adds
		// markers to this same map.
		GoogleMap map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoAdapter(this));
		map.setOnMapClickListener(new MapClickListener(this));
		locationClient = new LocationClient(this);
		locationClient.connect();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Runs off the UI thread; any exception is only logged, leaving the footer
					// blank and the map without markers.
					final FeedResult places = AddressRepository.getPlaces(CListGMapView.this, action.url);
					handler.post(new Runnable() {
						@Override
						public void run() {
							showPlaces(places, rows);
						}
					});
				} catch (Exception e) {
					AddressRepository.log(String.valueOf(e));
				}
			}
		}).start();
	}

	/**
	 * The footer shows the map_places string filled with the count on success, else the status
	 * message; markers and rows are added for every item in either case, with coordinates parsed
	 * from strings.
	 */
	private void showPlaces(FeedResult places, LinearLayout rows) {
		footer.setText(places.status.success ? getString(R.string.map_places, places.items.size()) : places.status.message);
		for (int i = 0; i < places.items.size(); i++) {
			FeedItem place = (FeedItem) places.items.get(i);
			LatLng point = new LatLng(Double.parseDouble(place.detail.location.latitude), Double.parseDouble(place.detail.location.longitude));
			mapView.getMap().addMarker(new MarkerOptions().position(point).title(place.title));
			// Only the first place moves the camera, at zoom 14: with three places all three get
			// markers and the camera stays on the first.
			if (i == 0)
				mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14F));
			TextView row = new TextView(this);
			row.setText(place.title + "  " + place.detail.card.address);
			row.setPadding(24, 12, 24, 12);
			rows.addView(row);
		}
	}

	/** Closes the marker's info window. */
	public void dismissPopup() {
		mapView.getMap().hideInfoWindow();
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.mapView.getMap();
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	/** Whether the system's location service is on. */
	public static boolean isLocationEnabled(CListGMapView view) {
		// Only the GPS provider is checked, so a device with just network location on reports
		// false.
		return ((LocationManager) view.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}
}
