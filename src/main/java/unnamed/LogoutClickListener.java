/*
 * On the dialog click, clears the stored login. It empties ServerConfig.loginStr and blanks the
 * saved login string, username and password. It resets TSID and haveSend in the default
 * preferences through PrefsWriter, sets result 1 and closes the activity reached through
 * parent.parent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener
  implements DialogInterface.OnClickListener
{
  private UserInfoLogoutClickListener parent;

  LogoutClickListener(UserInfoLogoutClickListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    ServerConfig.loginStr = "";
    SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the blanked credentials are stored before the screen
    // finishes.
    editor.commit();
    this.parent.parent.activity.setResult(1);
    SharedPreferences preferences = this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE);
    PrefsWriter writer = new PrefsWriter(preferences);
    writer.put("TSID", "");
    writer.put("haveSend", false);
    this.parent.parent.activity.finish();
  }
}
