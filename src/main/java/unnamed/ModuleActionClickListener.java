/*
 * Handles a choice in a list dialog built from a response's actions: each action entry dispatches
 * its action, and one extra entry reruns the page loader.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.ModulePageView;

public final class ModuleActionClickListener
implements DialogInterface.OnClickListener
{
  private ModulePageView view;
  private ApiResponse response;
  private Context context;
  private CharSequence[] items;
  
  public ModuleActionClickListener(ModulePageView view, ApiResponse response, Context context, CharSequence[] items)
  {
    this.view = view;
    this.response = response;
    this.context = context;
    this.items = items;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Indexes below the action count dispatch the action at the same index with the stored
    // context. With 3 actions, 0 to 2 dispatch and 3 is the load entry; indexes past that do
    // nothing.
    if (which < this.response.actions.size())
    {
      ActionItem action = (ActionItem)this.response.actions.get(which);
      ActionDispatcher.dispatch(this.context, action, null);
    }
    // the entry right after the actions loads more when the list is not complete
    else if ((which == this.response.actions.size()) && (!this.response.retryDisabled))
    {
      new Thread(ModulePageView.getLoader(this.view)).start();
    }
  }
}
