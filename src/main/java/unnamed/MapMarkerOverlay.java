package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.MapCardActivity;
import cn.zhui.client2720512.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import java.util.List;

/**
 * The places of a map page as markers; a tap on one shows its name in the popup, and a tap on the
 * popup opens the place's card.
 */
public final class MapMarkerOverlay extends ItemizedOverlay<OverlayItem> {
	private final CListMapView view;
	private final List places;

	public MapMarkerOverlay(CListMapView view, Drawable marker, List places, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.places = places;
	}

	@Override
	public final boolean onTap(int index) {
		final FeedItem place = (FeedItem) places.get(index);
		View popup = CListMapView.getPopupView();
		((TextView) popup.findViewById(R.id.map_popup_text)).setText(place.title);
		popup.setVisibility(View.VISIBLE);
		popup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CListMapView.getActivity(view).startActivity(new Intent(v.getContext(), MapCardActivity.class).putExtra("FeedItem", place));
			}
		});
		return true;
	}
}
