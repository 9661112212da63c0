/*
 * Requests payment for a trade in the background, then starts the chosen payment path on the UI
 * thread. The background step builds the WsOrderPay URL from the trade id, the id list and the pay
 * type. It stores the reply on the activity as its pay order and returns the reply's success flag.
 * On failure, the follow-up step shows an error dialog. On success, type 2 passes the order number
 * to PayUtil.startPay, and type 1 passes it to PayService.pay with the activity's pay handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.WeShopPayActivity;

public final class PayTask extends AsyncTask
{
  final WeShopPayActivity activity;
  private Context context;
  private long tradeId;
  private String tradeIds;
  private int payType;

  public PayTask(WeShopPayActivity activity, String tradeIds, long tradeId, Context context, int type)
  {
    this.activity = activity;
    this.tradeId = tradeId;
    this.tradeIds = tradeIds;
    this.context = context;
    this.payType = type;
  }

  protected final Object doInBackground(Object[] params)
  {
    return requestPayment();
  }

  protected final void onPostExecute(Object result)
  {
    Boolean success = (Boolean)result;
    // When the request failed, the progress dialog closes and the server's message shows.
    if (!success.booleanValue())
    {
      this.activity.dismissProgress();
      PayOrderResponse payOrder = WeShopPayActivity.getPayOrder(this.activity);
      // With no stored pay order, the generic error text is shown; otherwise the server's message
      // is.
      AddressRepository.showDialog(this.activity, this.activity.getString(R.string.str_err_warning), payOrder == null ? this.activity.getString(R.string.errortips6) : payOrder.response.message, R.drawable.icon_info);
    }
    else
    {
      try
      {
        switch (this.payType)
      {
          case 2:
            this.activity.dismissProgress();
            String orderNo = WeShopPayActivity.getPayOrder(this.activity).orderNo;
            // A nonzero return counts as a failed start and shows a dialog whose buttons run
            // PayRetryListener or PayCancelListener.
            if (PayUtil.startPay(this.activity, null, null, orderNo, "00") != 0)
            {
              AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
              builder.setIcon(R.drawable.icon_info).setTitle(R.string.str_err_warning).setMessage(R.string.ws_pay_plugin_fail).setPositiveButton(R.string.ws_pay_plugin_retry, new PayRetryListener(this)).setNegativeButton(R.string.ws_pay_plugin_cancel, new PayCancelListener(this));
              builder.create().show();
            }
            break;
          case 1:
            PayService localPayService = new PayService();
            // Only when pay returns true is the activity's dialog replaced by a new paying one; on
            // false no dialog changes here.
            if (localPayService.pay(WeShopPayActivity.getPayOrder(this.activity).orderNo, WeShopPayActivity.getPayHandler(this.activity), 1, this.activity))
            {
              this.activity.dismissProgress();
              WeShopPayActivity.setProgressDialog(this.activity, AddressRepository.showProgress(this.activity, null, this.activity.getString(R.string.ws_paying), false));
            }
            break;
          default:
            break;
          }
      }
        catch (Exception e)
        {
          // Any exception while starting a payment only shows a toast.
          Toast.makeText(this.activity, R.string.ws_pay_start_fail_toast, Toast.LENGTH_SHORT).show();
        }
    }

    super.onPostExecute(success);
  }

  private Boolean requestPayment()
  {
    // This starting value is always overwritten, either by the reply's success flag or by false on
    // any exception.
    boolean success = true;
    try
    {
      WeShopPayActivity activity = this.activity;
      Context context = this.context;
      int type = this.payType;
      long tradeId = this.tradeId;
      String tradeIds = this.tradeIds;
      StringBuilder builder = new StringBuilder();
      builder.append(ServerConfig.getBaseUrl(context, ""));
      builder.append("/weshop/order/WsOrderPay.");
      builder.append(ServerConfig.pageSuffix);
      // Example: tradeId 15, tradeIds "15,16" and type 2 give ?TID=15&TIDs=15,16&PayType=2,
      // followed by the common parameters; the id list is not encoded.
      builder.append("?TID=").append(tradeId);
      builder.append("&TIDs=").append(tradeIds);
      builder.append("&PayType=").append(type);
      builder.append(ServerConfig.getCommonParams(context));
      // The pay order is stored on the activity before its flag is read, so onPostExecute and
      // WeShopPayResultHandler read this same object.
      WeShopPayActivity.setPayOrder(activity, new PayOrderResponse(HttpClient.request(context, builder.toString(), 0, true, false)));
      success = WeShopPayActivity.getPayOrder(this.activity).response.success;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      success = false;
    }

    return Boolean.valueOf(success);
  }
}
