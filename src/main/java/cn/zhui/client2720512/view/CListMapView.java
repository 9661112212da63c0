/*
 * FrameLayout hosting a Baidu map. bind starts the map engine with the app key, creates the map
 * view (held in a static field), adds a my-location overlay and a bottom-right locate button, and
 * sets activity stop and start listeners that save and restore zoom and centre. A background
 * thread fetches the places, and only a successful reply with at least one place posts
 * MapSetupRunnable to the activity's handler. Helper classes read the view's state through static
 * accessors; getOverlayItems turns the fetched places into map overlay items.
 */
package cn.zhui.client2720512.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.AddressRepository;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.FeedItem;
import unnamed.FeedResult;
import unnamed.LocateButtonClickListener;
import unnamed.MapGeneralListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapSetupRunnable;
import unnamed.ShakeStopListener;

/**
 * A list page shown on a (Baidu) map, which starts the map engine: its places as markers, the map
 * centred on the first, and a button that turns my location on and off.
 */
public final class CListMapView extends FrameLayout {
	/**
	 * Static, so getInstance and getMapView return the map of the most recently bound view.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	/**
	 * Written by the loader thread and read by getOverlayItems once MapSetupRunnable has been
	 * posted.
	 */
	private FeedResult listResult;
	private MapMarkerOverlay markerOverlay;
	private MyLocationOverlay locationOverlay;
	private LocationClient locationClient;
	private ImageView locateButton;
	private boolean locating;
	/**
	 * Null until the first stop; the start listener restores only when it is set.
	 */
	private Bundle savedState;

	public CListMapView(Context context) {
		super(context);
	}

	/** Shows the map and loads the places of action's list. */
	public final void bind(BaseActivity activity, final ActionItem action) {
		this.activity = activity;
		// The manager is initialised before the MapView is created below.
		new BMapManager(activity).init(activity.getString(R.string.map_key), new MapGeneralListener());
		mapView = new MapView(activity);
		addView(mapView);
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		// Built with the application context; its options are set only by setLocationOption.
		locationClient = new LocationClient(activity.getApplicationContext());
		locateButton = new ImageView(activity);
		locateButton.setBackgroundResource(R.drawable.map_locate);
		locateButton.setOnClickListener(new LocateButtonClickListener(this));
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM));
		activity.updateTitle(action.title, null);
		activity.stopListener = new ShakeStopListener() {
			@Override
			public void onStop() {
				MapController controller = mapView.getController();
				savedState = new Bundle();
				savedState.putInt("zoom", controller.getZoom());
				// The centre can be null, in which case only the zoom is saved; coordinates are
				// stored as E6 integers.
				if (controller.getCenter() != null) {
					savedState.putInt("latitude", controller.getCenter().getLatitudeE6());
					savedState.putInt("longitude", controller.getCenter().getLongitudeE6());
				}
				new CListMapPauser(CListMapView.this).pause();
			}
		};
		activity.startListener = new ActionListener() {
			@Override
			public void onStart() {
				// The saved state is restored only after a stop has filled it; onResume runs on
				// every start.
				if (savedState != null)
					new CListMapRestorer(CListMapView.this).restoreState(savedState);
				mapView.onResume();
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listResult = AddressRepository.getPlaces(getContext(), action.url);
					// A failed reply or an empty list posts nothing, so no markers are added;
					// exceptions are only logged.
					if (listResult.status.success && listResult.items.size() > 0)
						activity.handler.post(new MapSetupRunnable(CListMapView.this));
				} catch (Exception e) {
					AddressRepository.log(String.valueOf(e));
				}
			}
		}).start();
	}

	public static MapView getInstance() {
		return mapView;
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static Handler getHandler(CListMapView view) {
		return view.activity.handler;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	/**
	 * GPS on with a scan span of 5000 ms, i.e. a location request every five seconds.
	 */
	public static void setLocationOption(CListMapView view) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setScanSpan(5000);
		view.locationClient.setLocOption(option);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static FeedResult getListResult(CListMapView view) {
		return view.listResult;
	}

	public static MapController getMapController(CListMapView view) {
		return mapView.getController();
	}

	public static void setMarkerOverlay(CListMapView view, MapMarkerOverlay overlay) {
		view.markerOverlay = overlay;
	}

	public static MapMarkerOverlay getMarkerOverlay(CListMapView view) {
		return view.markerOverlay;
	}

	/** The places as marked points. */
	public static List getOverlayItems(CListMapView view) {
		// Builds a new list on each call from listResult, which must already be fetched.
		List items = new ArrayList();
		for (int i = 0; i < view.listResult.items.size(); i++) {
			FeedItem place = (FeedItem) view.listResult.items.get(i);
			// Degrees become integer microdegrees: "39.915" gives 39915000; the cast truncates
			// toward zero.
			GeoPoint point = new GeoPoint((int) (Double.parseDouble(place.detail.location.latitude) * 1000000d), (int) (Double.parseDouble(place.detail.location.longitude) * 1000000d));
			items.add(new OverlayItem(point, place.title, place.summary));
		}
		return items;
	}

	public static Activity getActivity(CListMapView view) {
		return view.activity;
	}
}
