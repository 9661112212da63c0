package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2720512.view.WeShopCommentListView;

/**
 * Closes only the dialog. The view passed to the constructor is not kept.
 */
public final class CommentDialogDismissListener
implements DialogInterface.OnClickListener
{
  public CommentDialogDismissListener(WeShopCommentListView paramWeShopCommentListView) {}
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
