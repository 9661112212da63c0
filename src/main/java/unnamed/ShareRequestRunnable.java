/*
 * Runs the share request for the tapped row on a background thread. A run does nothing while the
 * activity's requesting flag is set. The flag is set before the request, cleared on a refusal or
 * an exception, and left set on success because the screen then finishes. On success it opens
 * BaseActivity with an action item of type 3, the share result and the share type, dismisses the
 * dialog and finishes the share screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable {
    final ShareItemClickListener parent;
    private int position;

    ShareRequestRunnable(ShareItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void run() {
        try {
            if (!ShareActivity.isRequesting(this.parent.activity)) {
                ShareActivity.setRequesting(this.parent.activity, true);
                Context baseContext = this.parent.activity.getBaseContext();
                String actionParam = ShareActivity.getActionItem(this.parent.activity).toParam();
                String title = ShareActivity.getShareTitle(this.parent.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(this.parent.activity).get(this.position)).shareType;
                String imageUrl = ShareActivity.getImageUrl(this.parent.activity);
                String description = ShareActivity.getDescription(this.parent.activity);
                // Action item, title, image address and description are URL-encoded, and the common
                // parameters are appended last.
                String url = ServerConfig.getBaseUrl(baseContext, "") + "/content/share2aiidnew." + ServerConfig.pageSuffix + "?ActionItem=" + URLEncoder.encode(actionParam) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl) + "&description=" + URLEncoder.encode(description) + ServerConfig.getCommonParams(baseContext);
                // The result is stored on the activity so ShareFailureRunnable can read its
                // message and the success intent can carry it.
                ShareActivity.setShareResult(this.parent.activity, new ShareResult(HttpClient.request(baseContext, url, 0, true, false)));
                if (ShareActivity.getShareResult(this.parent.activity).status.success) {
                    Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 3;
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(this.parent.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(this.parent.activity).get(this.position)).shareType);
                    this.parent.activity.startActivity(intent);
                    ShareActivity.getProgressDialog(this.parent.activity).dismiss();
                    this.parent.activity.finish();
                    // Returning here skips the refusal handling below, so the requesting flag
                    // stays set while the screen finishes.
                    return;
                }
                // On a non-success status the dialog and the flag are reset and the server message
                // is shown on the main thread.
                ShareActivity.getProgressDialog(this.parent.activity).dismiss();
                ShareActivity.setRequesting(this.parent.activity, false);
                ShareActivity.getHandler(this.parent.activity).post(new ShareFailureRunnable(this));
            }
        } catch (Exception e) {
            // Any exception, such as a failed request, resets the dialog and the flag as a refusal
            // does, but shows the exception message instead of a server message.
            ShareActivity.getProgressDialog(this.parent.activity).dismiss();
            ShareActivity.setRequesting(this.parent.activity, false);
            ShareActivity.getHandler(this.parent.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
