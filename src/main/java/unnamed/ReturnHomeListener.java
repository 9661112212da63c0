/*
 * Returns to the main activity. CLEAR_TOP closes the activities above an existing main instance,
 * and SINGLE_TOP lets that instance receive the intent instead of being created again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.main;
import cn.zhui.client2720512.view.WeShopMyOrderView;

public final class ReturnHomeListener implements View.OnClickListener {
    private WeShopMyOrderView orderView;

    public ReturnHomeListener(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopMyOrderView.getActivity(this.orderView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(this.orderView).startActivity(intent);
	}

}
