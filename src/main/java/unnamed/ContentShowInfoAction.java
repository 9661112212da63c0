/*
 * Action that asks the hosting activity to show the info of the content currently held by the
 * view.
 */
package unnamed;

import cn.zhui.client2720512.view.ContentShowView;

/** 点击显示信息 */

public final class ContentShowInfoAction implements ActionListener {

	private ContentShowView view;

	public ContentShowInfoAction(final ContentShowView v) {
		view = v;
	}

	@Override
	public final void execute() {
		view.context.showContentInfo(view.contentshowInfo);
	}
}
