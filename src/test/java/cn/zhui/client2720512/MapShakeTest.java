/*
 * Covers three screens opened from the home page: the map list with markers, location and a place
 * card, the Google map screen with location, info windows and a bottom panel, and the shake screen
 * driven by accelerometer events. Location and sensor shadows are set up before the screen opens,
 * so the screen finds them as it starts. The map list is read through static accessors, some of
 * which take no view argument. Server requests are checked through the stub server's hit map, and
 * network failures are produced by stopping the server.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.view.CListGMapView;
import cn.zhui.client2720512.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;


public class MapShakeTest extends AppTestBase {
	/** Opens the home page's entry titled text and starts the screen it opens. */
	private <T extends Activity> T open(String text) {
		// Each call starts the app again, so every test opens its screen from a new home page.
		main home = startApp();
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches by contained text, ignoring case, so get(0) depends on tree
		// order when one label, such as "Map", is part of another.
		home.touchView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return next(home);
	}

	@Test
	public void mapListMarksItsPlacesAndLocatesAndAMarkerOpensThePlacesCard() {
		BaseActivity page = open("Map");
		// On opening, the test expects permissionOk to be false and the network-error toast to be
		// shown.
		assertFalse(MyApplication.instance.permissionOk);
		assertEquals(page.getString(R.string.network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The popup view exists only after the markers are set up, so its creation is what the
		// test waits for.
		waitFor(() -> CListMapView.getPopupView() != null);
		MapView map = CListMapView.getMapView();
		assertEquals(14, map.getController().getZoom());
		// getLatitudeE6 gives the centre in millionths of a degree.
		assertEquals(39915000, map.getController().getCenter().getLatitudeE6());
		CListMapView view = find(page.touchView, CListMapView.class);
		assertEquals(2, CListMapView.getMarkerOverlay(view).getAllItem().size());
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		View locate = CListMapView.getLocateButton(view);
		// The first click starts locating, which starts the location client and turns the compass
		// on; the second click turns both off.
		locate.performClick();
		waitFor(() -> CListMapView.isLocating(view));
		assertTrue(CListMapView.getLocationClient(view).isStarted() && CListMapView.getLocationOverlay(view).isCompassEnable());
		locate.performClick();
		waitFor(() -> !CListMapView.isLocating(view));
		assertFalse(CListMapView.getLocationClient(view).isStarted() || CListMapView.getLocationOverlay(view).isCompassEnable());
		// a marker's popup opens the place's card, whose call opens the dialer
		CListMapView.getMarkerOverlay(view).onTap(1);
		assertEquals("Station kiosk", ((TextView) CListMapView.getPopupView()).getText().toString());
		CListMapView.getPopupView().performClick();
		MapCardActivity card = next(page);
		String shown = texts(card.touchView);
		assertTrue(shown, shown.contains("Central Station, hall B") && shown.contains("Snacks and drinks for the road."));
		// The card requests a static map image from the server.
		waitFor(() -> server.hits.containsKey("/map/Static.aspx"));
		MapCardActivity.getCallButton(card).performClick();
		// getNextStartedActivity takes the dial intent off the queue, unlike peek.
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-5550102", dial.getDataString());
	}

	@Test
	public void googleMapLocatesShowsInfoWindowsTogglesItsPanelAndCloses() {
		LocationManager locations = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		// The GPS provider is enabled and given a last known location before the screen opens, so
		// locating can centre the camera on 39.9 / 116.4.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		CListGMapView screen = open("Google map");
		GoogleMap map = CListGMapView.getMap(screen);
		waitFor(() -> map.getMarkers().size() == 2);
		CListGMapView.getLocateButton(screen).performClick();
		waitFor(() -> CListGMapView.isLocating(screen));
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		assertEquals(39.9, map.getCamera().target.latitude, 1e-9);
		CListGMapView.getLocateButton(screen).performClick();
		waitFor(() -> !CListGMapView.isLocating(screen));
		assertFalse(map.isMyLocationEnabled());
		map.getMarkers().get(0).showInfoWindow();
		assertEquals("Riverside store", ((TextView) map.getInfoWindow().findViewById(R.id.l_text)).getText().toString());
		// A click on the map itself closes the open info window.
		map.click(map.getMarkers().get(1).getPosition());
		assertNull(map.getInfoWindow());
		// The panel's first child toggles it, and once expanded it shows the marker's address.
		screen.bottomPanel.getChildAt(0).performClick();
		assertTrue(screen.bottomPanel.isExpanded());
		assertTrue(texts(screen.bottomPanel).contains("1 River Road"));
		android.view.ViewGroup area = (android.view.ViewGroup) CListGMapView.getLocateButton(screen).getParent();
		// A single touch-down on the first child of the locate button's parent collapses the
		// panel.
		area.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertFalse(screen.bottomPanel.isExpanded());
		ArrayList<View> back = new ArrayList<>();
		// The back button is found by its text in the whole decor view, because it is not inside
		// touchView.
		screen.getWindow().getDecorView().findViewsWithText(back, screen.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
		back.get(0).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aShakeFetchesAResultThatOpensItsActionAndAFailedOneCanBeShakenAgain() {
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The accelerometer is registered before the screen opens so the screen can look it up.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity page = open("Shake");
		assertEquals(View.GONE, page.touchView.findViewById(R.id.shake_panel).getVisibility());
		// A sideways reading of 30 together with gravity on z is sent as the shake.
		SensorEvent jolt = SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 30F, 0F, 9.8F }).build();
		shadowOf(sensors).sendSensorEventToListeners(jolt);
		View card = page.touchView.findViewById(R.id.shake_card);
		waitFor(() -> page.touchView.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, card.getVisibility());
		assertTrue(texts(card).contains("Riverside store"));
		assertTrue(texts(card).contains("Introduction: Our first store"));
		card.performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		// The started intent carries the result's ActionItem as a serializable extra.
		assertEquals("About", ((unnamed.ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		// the header's button shakes too: the next result is a message
		page.findViewById(R.id.base_action).performClick();
		waitFor(() -> page.touchView.findViewById(R.id.shake_message).getVisibility() == View.VISIBLE);
		assertTrue(texts(page.touchView).contains("Found a great coffee here!"));
		// With the server stopped, the next fetch fails and shows the shake_error dialog.
		server.stop();
		page.findViewById(R.id.base_action).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(page.getString(R.string.shake_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Unboxing assumes the path was hit at least once; at least two requests are expected.
		int tries = server.hits.get("/shake/Shake.aspx");
		assertTrue(tries >= 2);
	}
}
