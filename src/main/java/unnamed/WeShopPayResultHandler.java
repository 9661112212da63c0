/*
 * Handles payment replies posted to the pay screen's handler; only what 1 is acted on. It closes
 * the progress dialog and cuts the resultStatus value from the reply string. It then checks the
 * reply against the stored pay order's sign. A failed check, the success status and any other
 * status each lead to a different dialog or screen. Any failure while parsing shows the raw reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public WeShopPayResultHandler(WeShopPayActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message message)
  {
    try
    {
      // The cast happens before the switch, so a non-String obj of any kind is caught by the outer
      // handler and dropped.
      String str = (String)message.obj;
      switch (message.what)
      {
        case 1:
        {
          this.activity.dismissProgress();
          try
          {
            int index = str.indexOf("resultStatus=");
            int begin = index + "resultStatus=".length();
            // Example: a reply containing resultStatus={9000} gives status "{9000}" with braces,
            // since the cut runs to the first closing brace after the key.
            String status = str.substring(begin, str.indexOf("}", begin) + 1);
            // A check result of 1 shows the sign-failure string and takes priority over the
            // status, even {9000}.
            if (new PayResultParser(str).checkResult(WeShopPayActivity.getPayOrder(this.activity).sign) == 1)
            {
              AddressRepository.showDialog(this.activity, this.activity.getString(R.string.str_err_warning), this.activity.getResources().getString(R.string.ws_pay_sign_fail), android.R.drawable.ic_dialog_alert);
            }
            else if (status.equals("{9000}"))
            {
              // Only {9000} is handled as success. The result is 60235 when the screen was opened
              // with that request code, and 1 otherwise; BaseActivity then opens with buyok true.
              if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
                this.activity.setResult(1);
              else
                this.activity.setResult(60235);
              this.activity.finish();
              Intent intent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
              ActionItem actionItem = new ActionItem();
              actionItem.type = 200003;
              intent.putExtra("buyok", true);
              intent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
              intent.putExtra("ActionItem", actionItem);
              this.activity.startActivityForResult(intent, 60234);
            }
            else
            {
              // Any other status picks a string resource by name: {4000}, for example, becomes
              // alpay_error_4000. A name with no resource gives id 0, getString throws, and the
              // catch shows the raw reply.
              String id = "alpay_error_" + status.substring(1, -1 + status.length());
              AddressRepository.showDialog(this.activity, this.activity.getString(R.string.str_err_warning), this.activity.getString(this.activity.getResources().getIdentifier(id, "string", this.activity.getPackageName())), R.drawable.apirequest_button_backgroud);
            }
          }
          catch (Exception e)
          {
            e.printStackTrace();
            AddressRepository.showDialog(this.activity, this.activity.getString(R.string.str_err_warning), str, R.drawable.apirequest_button_backgroud);
          }
        }
        break;
        default:
          break;
      }
      super.handleMessage(message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
