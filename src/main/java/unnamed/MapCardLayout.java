/*
 * Builds the map card screen. It inflates the card layout into itself and hands the photo, name,
 * address, description, phone and call-container views to the MapCardActivity through its static
 * setters. It then calls initMap last, after every view has been set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.MapCardActivity;
import cn.zhui.client2720512.R;

public final class MapCardLayout extends LinearLayout {
    
    public MapCardLayout(MapCardActivity activity, Context context) {
	super(context);
	this.inflate(context, R.layout.layout_map_card, this);
	
	MapCardActivity.setPhotoView(activity,
	             (ImageView) this.findViewById(R.id.map_card_photo));
	MapCardActivity.setNameView(activity, (TextView) this.findViewById(R.id.map_card_name));
	MapCardActivity.setAddressView(activity,
		       (TextView) this.findViewById(R.id.map_card_address));
	MapCardActivity.setDescriptionView(activity,
			   (TextView) this.findViewById(R.id.map_card_description));
	MapCardActivity.setPhoneView(activity, (TextView) this.findViewById(R.id.map_card_phone));
	MapCardActivity.setCallContainer(activity,
			 (RelativeLayout) this.findViewById(R.id.map_card_phone_container));
	MapCardActivity.initMap(activity);
    }
    
}
