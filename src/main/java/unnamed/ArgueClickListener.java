/*
 * A click shows the activity's progress dialog and starts a new thread running ArgueSubmitTask,
 * which reaches the activity through this listener's field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.WeShopArgueActivity;

public final class ArgueClickListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueClickListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
