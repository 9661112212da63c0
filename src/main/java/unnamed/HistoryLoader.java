package unnamed;

import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

public class HistoryLoader {

	public final WeShopMessageHistroyListView view;


	public HistoryLoader(final WeShopMessageHistroyListView view) {
		this.view = view;
	}
	    
	/**
	 * Each call starts a separate thread running MessageSendRunnable.
	 */
	public void startLoading() {
		new Thread(new MessageSendRunnable(this)).start();
	}
	
}
