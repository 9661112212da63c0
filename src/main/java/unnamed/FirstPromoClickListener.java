/*
 * Click handler that opens the promotion address stored in MyApplication.firstPromoUrl, or shows a
 * short warning toast when that address is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLoginView;

public final class FirstPromoClickListener implements View.OnClickListener {
	
	private WeShopLoginView view;
	
	public FirstPromoClickListener(WeShopLoginView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView) {
		if (MyApplication.firstPromoUrl == null || MyApplication.firstPromoUrl.equals("")) {
			Toast.makeText(WeShopLoginView.getActivity(view),
					WeShopLoginView.getActivity(view).getResources().getString(R.string.msg_warn_promotion_empty), Toast.LENGTH_SHORT)
					.show();
		} else {
			// The address goes into a new PROMOTION ActionItem with count fixed at 10, which is
			// dispatched from the login view's activity with null as the third argument.
			ActionItem actionItem = new ActionItem();
			actionItem.type = ActionDispatcher.PROMOTION;
			actionItem.count = 10;
			actionItem.url = MyApplication.firstPromoUrl;
			ActionDispatcher.dispatch(WeShopLoginView.getActivity(view), actionItem, null);
		}
	}
}
