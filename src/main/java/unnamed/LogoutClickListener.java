package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Logout confirmation. Clears the token and saved login, returns result 1, and closes the
 * activity.
 */
final class LogoutClickListener
  implements DialogInterface.OnClickListener
{
  private UserInfoLogoutClickListener parent;

  LogoutClickListener(UserInfoLogoutClickListener paramUserInfoLogoutClickListener)
  {
    this.parent = paramUserInfoLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ServerConfig.loginStr = "";
    SharedPreferences.Editor localEditor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    localEditor.putString("loginstr", "");
    localEditor.putString("username", "");
    localEditor.putString("password", "");
    // commit writes synchronously, so the cleared login is stored before finish.
    localEditor.commit();
    this.parent.parent.activity.setResult(1);
    SharedPreferences localSharedPreferences = this.parent.parent.activity.getBaseContext().getSharedPreferences("cn.zhui.client2720512_preferences", Context.MODE_PRIVATE);
    PrefsWriter localPrefsWriter = new PrefsWriter(localSharedPreferences);
    // TSID and haveSend are reset in the app's default preferences file, separate from the "login"
    // file.
    localPrefsWriter.put("TSID", "");
    localPrefsWriter.put("haveSend", false);
    this.parent.parent.activity.finish();
  }
}
