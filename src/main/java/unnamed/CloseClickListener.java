/*
 * A click finishes the activity it was built with, leaving whatever result it already set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.WeShopArgueActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private WeShopArgueActivity activity;

  public CloseClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
