/*
 * Starts BaseActivity with the detail's pictures and a new ActionItem whose type is set to 200002,
 * leaving its other fields at their defaults. No network check is made before the screen opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.view.WeShopDetailPageView;

public final class OpenPicturesClickListener
implements View.OnClickListener {
	private WeShopDetailPageView view;

	public OpenPicturesClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view),
				BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
