/*
 * A dialog-button listener that opens ImageViewerActivity with the stored sourceId as the
 * "SourceID" extra, whichever button was pressed. It differs from ImageViewerLaunchListener only
 * in holding a Context rather than an Activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.ImageViewerActivity;

final class ContextImageViewerListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private String sourceId;

  ContextImageViewerListener(Context context, String sourceId)
  {
    this.context = context;
    this.sourceId = sourceId;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.context, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.context.startActivity(intent);
  }
}
