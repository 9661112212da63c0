/*
 * Each call to send starts a new background thread that runs a send task for the message history
 * view.
 */
package unnamed;

import cn.zhui.client2720512.view.WeShopMessageHistroyListView;

public class MessageSender {

	public final WeShopMessageHistroyListView view;


	public MessageSender(final WeShopMessageHistroyListView view) {
		this.view = view;
	}
	    
	public void send() {
		new Thread(new MessageSendRunnable(this)).start();
	}
	
}
