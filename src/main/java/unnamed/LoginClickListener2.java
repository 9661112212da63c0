package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.LoginActivity;

/**
 * Dialog button that opens LoginActivity with isExtends true. It then finishes the current
 * activity so Back does not return to it.
 */
final class LoginClickListener2
  implements DialogInterface.OnClickListener
{
  private UserInfoLogoutClickListener parent;

  LoginClickListener2(UserInfoLogoutClickListener paramUserInfoLogoutClickListener)
  {
    this.parent = paramUserInfoLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.parent.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
