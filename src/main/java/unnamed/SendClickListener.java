/*
 * On click, calls the message box's send listener and then hides the soft keyboard for its input
 * view; with no listener set, nothing happens, keyboard included.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {
    private MySendMessage sendMessage;

    public SendClickListener(MySendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    public final void onClick(View view) {
        if (MySendMessage.getListener(this.sendMessage) != null) {
            MySendMessage.getListener(this.sendMessage).onSend();
            MySendMessage.getInputMethodManager(this.sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(this.sendMessage).getWindowToken(), 0);
        }

    }
}
