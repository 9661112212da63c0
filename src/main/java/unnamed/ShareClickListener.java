/*
 * Share button handler that opens ShareActivity with the action item and the page title. Both are
 * captured at construction, so the title shared is the one from the PageResult passed then.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.ShareActivity;
import cn.zhui.client2720512.view.ContentShowView;

//事件监听:分享
public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView view;
	private ActionItem actionItem;
	private PageResult pageResult;

	public ShareClickListener(ContentShowView cv, ActionItem action, PageResult page) {
		this.view = cv;
		this.actionItem = action;
		this.pageResult = page;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(view.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", pageResult.title);// 标题
		view.context.startActivity(intent);
	}

}
