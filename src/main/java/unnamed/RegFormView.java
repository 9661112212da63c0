/*
 * Builds the registration form by inflating reg_form_view into this layout. It finds the username,
 * password, phone and email fields and the submit button, and wires the button to
 * RegSubmitClickListener with all four fields. It also sets the activity title to the agreement
 * string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.RegActivity;

public final class RegFormView extends RelativeLayout {
    final RegActivity activity;

    public RegFormView(RegActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.reg_form_view, this);
        EditText userNameEdit = (EditText) findViewById(R.id.username_editText);
        EditText passwordEdit = (EditText) findViewById(R.id.password_editText);
        EditText phoneEdit = (EditText) findViewById(R.id.phone_editText);
        EditText emailEdit = (EditText) findViewById(R.id.email_editText);
        TextView submitButton = (TextView) findViewById(R.id.reg_submit_button);
        // The listener is given the field views themselves, so it reads their text at click time.
        submitButton.setOnClickListener(new RegSubmitClickListener(this, activity, userNameEdit, passwordEdit, phoneEdit, emailEdit));
        activity.updateTitle(getResources().getString(R.string.reg_agreement), null);
    }
}
