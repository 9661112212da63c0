/*
 * Opens the dialer for the current map card. It builds a tel: URI from the card's phone and starts
 * ACTION_DIAL, which shows the number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2720512.MapCardActivity;

final class MapCardCallListener implements View.OnClickListener {

	private MapCardRunnable runnable;
	
	MapCardCallListener(MapCardRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onClick(View v) {
		// The phone string is appended as it is, so the URI holds exactly what the card stores.
		Uri uri = Uri.parse(new StringBuilder("tel:")
			.append(MapCardActivity.getCard(runnable.activity).phone)
			.toString());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        runnable.activity.startActivity(intent);
	}

}
