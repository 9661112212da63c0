/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopCommentListView;

public final class CommentDialogDismissListener
implements DialogInterface.OnClickListener
{
  public CommentDialogDismissListener(WeShopCommentListView view) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
