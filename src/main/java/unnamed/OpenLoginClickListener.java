/*
 * Opens LoginActivity with isExtends set to true from the activity reached through parent.parent.
 * It then finishes that activity, so it is gone from the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.LoginActivity;

final class OpenLoginClickListener
  implements DialogInterface.OnClickListener
{
  private UserInfoLogoutClickListener parent;

  OpenLoginClickListener(UserInfoLogoutClickListener listener)
  {
    this.parent = listener;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.parent.parent.activity, LoginActivity.class);
    intent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(intent);
    this.parent.parent.activity.finish();
  }
}
