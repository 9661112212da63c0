/*
 * Fills the map card screen from the activity's current card. It asks the activity's map loader to
 * load the card's map data at the activity's coordinates. It then sets the name, address,
 * description and phone texts, wires the call button to dial and puts the card title in the
 * header.
 */
package unnamed;

import cn.zhui.client2720512.MapCardActivity;

public final class MapCardRunnable implements Runnable {
    
    final MapCardActivity activity;
    
    public MapCardRunnable(MapCardActivity activity) {
	this.activity = activity;
    }
    
    @Override
    public final void run() {
	// The card id and the activity's latitude and longitude select the map data. The same
	// coordinates go to the loader with the map view and card overlay, and the last two arguments
	// are null and 0.
	activity.mapLoader.loadImage(activity,
		AddressRepository.fetchMapCard(activity, MapCardActivity.getCard(activity).id,
			MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity)),
		MapCardActivity.getMapView(activity), activity.cardOverlay,
		MapCardActivity.getLatitude(activity), MapCardActivity.getLongitude(activity),
		null,
		0);

	MapCardActivity.getNameView(activity)
		.setText(MapCardActivity.getCard(activity).title);
	MapCardActivity.getAddressView(activity)
		.setText(MapCardActivity.getCard(activity).address);
	MapCardActivity.getDescriptionView(activity)
		.setText(
			MapCardActivity.getCard(activity).description);
	MapCardActivity.getPhoneView(activity)
		.setText(MapCardActivity.getCard(activity).phone);
	MapCardActivity.getCallButton(activity)
		.setOnClickListener(new MapCardCallListener(this));
	activity.updateTitle(MapCardActivity.getCard(activity).title, null);
    }
    
}
