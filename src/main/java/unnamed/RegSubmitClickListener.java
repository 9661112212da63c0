/*
 * Reads and trims the four form fields on a submit click. It starts RegRequestRunnable on a new
 * thread only when both username and password are non-empty; otherwise the click does nothing and
 * shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2720512.RegActivity;

final class RegSubmitClickListener implements View.OnClickListener {
    final RegFormView layout;
    private EditText emailEdit;
    private EditText passwordEdit;
    private EditText phoneEdit;
    private EditText userNameEdit;

    RegSubmitClickListener(RegFormView layout, RegActivity regActivity, EditText userNameEdit, EditText passwordEdit, EditText phoneEdit, EditText emailEdit) {
        this.layout = layout;
        this.userNameEdit = userNameEdit;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
    }

    public final void onClick(View view) {
        String userName = this.userNameEdit.getText().toString().trim();
        String password = this.passwordEdit.getText().toString().trim();
        String phone = this.phoneEdit.getText().toString().trim();
        String email = this.emailEdit.getText().toString().trim();
        // After trimming, a field of only spaces counts as empty, so a password of spaces blocks
        // the request. Phone and email may be empty.
        if (userName != null && password != null && !userName.equals("") && !password.equals("")) {
            new Thread(new RegRequestRunnable(this, userName, password, phone, email)).start();
        }
    }
}
