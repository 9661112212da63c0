/*
 * Reloads the personal center page for the view's action parameter, asking for 20 entries at the
 * view's current page index. A successful page is posted to the view's handler for display. A
 * failure status posts nothing, and an exception posts PersonalCenterErrorRunnable.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

	@Override
	public final void run() {
		try {
            HomePage homePage = AddressRepository.loadHomePage(WeShopPersonalCenterView.getHostActivity(this.view), WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getPageIndex(this.view), 20);
			if (homePage.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterLoadedRunnable(this, homePage));
		} catch (Exception e) {
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorRunnable(this));
			e.printStackTrace();
		}

	}

}
