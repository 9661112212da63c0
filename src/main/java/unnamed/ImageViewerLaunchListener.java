/*
 * A dialog-button listener that opens ImageViewerActivity with the stored sourceId as the
 * "SourceID" extra, whichever button was pressed. The stored Activity both builds the intent and
 * starts it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2720512.ImageViewerActivity;

final class ImageViewerLaunchListener
  implements DialogInterface.OnClickListener
{
  private Activity activity;
  private String sourceId;

  ImageViewerLaunchListener(Activity activity, String sourceId)
  {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(intent);
  }
}
