/*
 * Starts a share when a list row is tapped. The request runs unless the tapped type is
 * ShareActivity.WECHAT_CHAT or WECHAT_TIMELINE and MyApplication.wxApi exists but reports its app
 * as not installed. In that case a message is shown instead and nothing is sent.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.MyApplication;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null wxApi lets the share go ahead, so the install check applies only when the API
        // object exists.
        if ((((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType != ShareActivity.WECHAT_CHAT && ((ShareItem) ShareActivity.getShareItems(this.activity).get(position)).shareType != ShareActivity.WECHAT_TIMELINE) || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
            // The dialog is shown before the request thread starts. ShareRequestRunnable dismisses
            // it whatever the answer.
            ShareActivity.setProgressDialog(this.activity, LoadingDialog.create(this.activity));
            ShareActivity.getProgressDialog(this.activity).show();
            new Thread(new ShareRequestRunnable(this, position)).start();
        } else {
            ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.share_tips_no_weixin));
        }
    }
}
