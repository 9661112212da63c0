/*
 * Click handler for the login button. It trims both inputs and starts a new thread running
 * LoginRunnable with them, but only when neither is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2720512.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    final LoginLayout parent;

    private EditText userField;
    private EditText passwordField;

    LoginClickListener(LoginLayout layout, LoginActivity activity,
            EditText userField, EditText passwordField) {
        parent = layout;
        this.userField = userField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View v) {
        String username = userField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // If the trimmed username or password is empty, the click does nothing and shows no
        // message. Surrounding spaces never reach the server.
        if (!(username == null || password == null || username.equals("") || password
                .equals(""))) {
            Thread loginthread = new Thread(new LoginRunnable(this, username,
                    password));
            loginthread.start();
        }
    }
}
