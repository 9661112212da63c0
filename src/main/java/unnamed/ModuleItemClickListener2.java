package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.ModulePageView;

/**
 * Handles a list dialog whose entries are the page's actions, optionally followed by one load-more
 * entry.
 */
public final class ModuleItemClickListener2
implements DialogInterface.OnClickListener
{
  private ModulePageView view;
  private ApiResponse page;
  private Context context;
  private CharSequence[] items;
  
  public ModuleItemClickListener2(ModulePageView paramModulePageView, ApiResponse paramApiResponse, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramModulePageView;
    this.page = paramApiResponse;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indexes below actions.size() map one-to-one to actions. With 3 actions, index 2 dispatches
    // the third and index 3 is the load-more entry.
    if (paramInt < this.page.actions.size())
    {
      ActionItem localActionItem = (ActionItem)this.page.actions.get(paramInt);
      ActionDispatcher.dispatch(this.context, localActionItem, null);
    }
    // the entry right after the actions loads more when the list is not complete
    else if ((paramInt == this.page.actions.size()) && (!this.page.retryDisabled))
    {
      new Thread(ModulePageView.getLoader(this.view)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
