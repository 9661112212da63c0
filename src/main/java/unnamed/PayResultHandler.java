/*
 * Handles payment results on the activity's thread, and only message code 1 does any work. It
 * hides the progress indicator, pulls the resultStatus value out of the result string and picks
 * one of three outcomes from the verify check and that status. Any failure while parsing or
 * looking up the message shows the raw result string in a dialog instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2720512.PaylistActivity;
import cn.zhui.client2720512.R;

public final class PayResultHandler extends Handler {
    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        try {
            String str = (String) message.obj;
            switch (message.what) {
                case 1:
                    this.activity.dismissProgress();
                    try {
                        int index = str.indexOf("resultStatus=");
                        int begin = index + "resultStatus=".length();
                        // The status keeps its braces. For text containing resultStatus={9000},
                        // begin points at the opening brace and the slice ends after the first
                        // closing brace, giving {9000}.
                        String status = str.substring(begin, str.indexOf("}", begin) + 1);
                        // A check result of 1 takes precedence over any status and shows the
                        // failure message.
                        if (new PayResultParser(str).checkResult(PaylistActivity.getPayInfo(this.activity).verifyKey) == 1) {
                            AddressRepository.showDialog(this.activity, this.activity.getString(R.string.app_name), this.activity.getResources().getString(R.string.contact_repository_fail), android.R.drawable.ic_dialog_alert);
                        } else if (status.equals("{9000}")) {
                            this.activity.setResult(this.activity.payConfig.resultCode);
                            this.activity.finish();
                        } else {
                            // Other statuses map to a string resource named alpay_error_ plus the
                            // status without braces, so {1234} looks up alpay_error_1234. A
                            // missing resource gives id 0, getString throws, and the catch below
                            // shows the raw string.
                            AddressRepository.showDialog(this.activity, this.activity.getString(R.string.app_name), this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", this.activity.getPackageName())), R.drawable.apirequest_button_backgroud);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AddressRepository.showDialog(this.activity, this.activity.getString(R.string.app_name), str, R.drawable.apirequest_button_backgroud);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
