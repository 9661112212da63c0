/*
 * Starts WeShopPayActivity for a result, passing the TID and toUID ids parsed from the item's
 * actionParam. A loading dialog is shown from construction until onPostExecute. Both the parsing
 * and the activity start happen in doInBackground, and onPostExecute only dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.WeShopPayActivity;

public final class PayLaunchTask extends AsyncTask {
    private final ActionItem item;
    private final LoadingDialog loadingDialog;
    private final Context context;

    public PayLaunchTask(Context context, ActionItem item) {
        this.context = context;
        this.item = item;
        this.loadingDialog = LoadingDialog.create(context);
        this.loadingDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // actionParam is split into key=value pairs; the pairs containing "TID" and "toUID" give the
        // two ids. A matched pair without "=" or with a non-numeric value throws.
        String[] pairs = this.item.actionParam.split("&");
        long tid = 0;
        long toUid = 0;
        // Matching uses indexOf, so any pair merely containing a key matches, the TID test is
        // checked first, a later match overwrites an earlier one, and a missing key leaves its id
        // at 0. For example, "TID=12&toUID=34" gives tid 12 and toUid 34.
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(pairs[i].split("=")[1]);
            } else if (pairs[i].indexOf("toUID") >= 0) {
                toUid = Long.parseLong(pairs[i].split("=")[1]);
            }
        }
        Intent intent = new Intent(this.context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        // The pay screen receives 60235 as an extra, while 60234 is the request code of the start
        // call.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) this.context).startActivityForResult(intent, 60234);
        // Nothing is returned to onPostExecute; it only closes the dialog.
        return null;
    }

    @Override
    protected final void onPostExecute(Object o) {
        this.loadingDialog.dismiss();
        super.onPostExecute(o);
    }
}
