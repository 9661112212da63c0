package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.RegActivity;

/**
 * Dialog button that opens RegActivity with isExtends true. It then finishes the current activity
 * so Back does not return to it.
 */
final class RegisterClickListener
  implements DialogInterface.OnClickListener
{
  private UserInfoLogoutClickListener parent;

  RegisterClickListener(UserInfoLogoutClickListener paramUserInfoLogoutClickListener)
  {
    this.parent = paramUserInfoLogoutClickListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.parent.parent.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    this.parent.parent.activity.startActivity(localIntent);
    this.parent.parent.activity.finish();
  }
}
