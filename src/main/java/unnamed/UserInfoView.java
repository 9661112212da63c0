/*
 * Builds the user-info screen: it inflates userinfo_view, sets the title and fills the user id and
 * password lines from the login preferences. When no login string is saved, the logout entry shows
 * the login prompt instead. Its click listener receives that same string to pick which dialog to
 * open.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.userinfo_view, this);
        activity.updateTitle(getResources().getString(R.string.userinfo_title), null);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        ((TextView) findViewById(R.id.userinfo_textView_userId)).setText(activity.getString(R.string.userinfo_id) + "\uff1a" + userName);
        TextView passwordView = (TextView) findViewById(R.id.userinfo_textView_password);
        String passwordLabel = activity.getString(R.string.userinfo_password);
        // An empty saved password, as stored after registration, shows the password hint text in
        // its place.
        if ("".equals(password)) {
            password = activity.getString(R.string.password_hint);
        }
        passwordView.setText(passwordLabel + "\uff1a" + password);
        TextView logoutView = (TextView) findViewById(R.id.userinfo_textView_logout);
        // The preferences are read again for loginstr; an empty value means no one is logged in,
        // as after a logout.
        String loginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginStr.equals("")) {
            logoutView.setText(getResources().getString(R.string.userinfo_login));
        }
        logoutView.setOnClickListener(new UserInfoLogoutClickListener(this, activity, loginStr));
    }
}
