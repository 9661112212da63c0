package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2720512.WeShopPayActivity;

/**
 * Fetches the pay order in the background, then starts the chosen payment channel on the main
 * thread.
 */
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
      AddressRepository.showDialog(this.activity, this.activity.getString(2131165224), payOrder == null ? this.activity.getString(2131165199) : payOrder.response.message, 2130837662);
    }
    else
    {
      try
      {
        switch (this.payType)
      {
          // Type 2 starts payment with the order number and mode "00". A non-zero return offers
          // retry or cancel.
          case 2:
            this.activity.dismissProgress();
            String orderNo = WeShopPayActivity.getPayOrder(this.activity).orderNo;
            if (PayUtil.startPay(this.activity, null, null, orderNo, "00") != 0)
            {
              AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
              builder.setIcon(2130837662).setTitle(2131165224).setMessage(2131165519).setPositiveButton(2131165442, new PayRetryListener(this)).setNegativeButton(2131165433, new PayCancelListener(this));
              builder.create().show();
            }
            break;
          // Type 1: once pay() accepts the order, the first progress dialog is replaced by a new
          // one. Results come back through the activity's pay handler.
          case 1:
            PayService localPayService = new PayService();
            if (localPayService.pay(WeShopPayActivity.getPayOrder(this.activity).orderNo, WeShopPayActivity.getPayHandler(this.activity), 1, this.activity))
            {
              this.activity.dismissProgress();
              WeShopPayActivity.setProgressDialog(this.activity, AddressRepository.showProgress(this.activity, null, this.activity.getString(2131165262), false));
            }
            break;
          default:
            break;
          }
      }
        catch (Exception e)
        {
          // Any exception while starting payment is reported as a short toast.
          Toast.makeText(this.activity, 2131165415, 0).show();
        }
    }

    super.onPostExecute(success);
  }

  private Boolean requestPayment()
  {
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
      // TID carries the single trade id, TIDs the id list, and PayType the selected option code.
      builder.append("?TID=").append(tradeId);
      builder.append("&TIDs=").append(tradeIds);
      builder.append("&PayType=").append(type);
      builder.append(ServerConfig.getCommonParams(context));
      // The response is stored on the activity so onPostExecute and the result handler can read
      // the order number and signature.
      WeShopPayActivity.setPayOrder(activity, new PayOrderResponse(HttpClient.request(context, builder.toString(), 0, true, false)));
      success = WeShopPayActivity.getPayOrder(this.activity).response.success;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception counts as a failed request.
      success = false;
    }

    return Boolean.valueOf(success);
  }
}
