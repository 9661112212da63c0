/*
 * Runs off the UI thread. It builds the WsOrderArgue request URL from the order's query string and
 * the typed message, then sends it. On success it closes the activity with a result code;
 * otherwise it toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
  implements Runnable
{
  private ArgueClickListener listener;

  ArgueSubmitTask(ArgueClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.listener.activity;
      String query = WeShopArgueActivity.getOrder(this.listener.activity).query;
      String msg = WeShopArgueActivity.getMessageInput(this.listener.activity).getText().toString();
      StringBuilder builder = new StringBuilder();
      builder.append(ServerConfig.getBaseUrl(activity, ""));
      builder.append("/weshop/order/WsOrderArgue.");
      builder.append(ServerConfig.pageSuffix);
      builder.append("?");
      builder.append(query);
      builder.append("&msg=");
      // Only the message is URL-encoded; the order query is appended as it stands.
      builder.append(URLEncoder.encode(msg));
      builder.append(ServerConfig.getCommonParams(activity));
      // The response is built from the StatusInfo entry of the request's result alone.
      ApiResponse response = new ApiResponse(HttpClient.request(activity, builder.toString(), 0, true, false).getString("StatusInfo"));
      // The dialog is dismissed on this background thread, before either outcome is reported.
      WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
      if (!response.success)
      {
        final String message = response.message;
        // A Toast needs the UI thread, so the failure message is posted there and the activity
        // stays open for another try.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
      }
      else
      {
        // Result code 60235 is set only on this success path, before the screen closes.
        this.listener.activity.setResult(60235);
        this.listener.activity.finish();
      }
    }
    catch (Exception e)
    {
      // A failed request keeps the screen open too, and says that loading failed.
      WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
      e.printStackTrace();
      WeShopArgueActivity activity = this.listener.activity;
      activity.runOnUiThread(() -> Toast.makeText(activity, R.string.errortips6, Toast.LENGTH_SHORT).show());
    }
  }
}
