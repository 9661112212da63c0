package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

/**
 * Loads the receiver address list off the UI thread, then opens it as an activity or adds it
 * inline. A progress dialog covers the whole load.
 */
public final class ReceiverAddressTask
extends AsyncTask
{
  private Intent intent;
  private AddressListResult receiverInfo;
  private Context context;
  private ActionItem action;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  
  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadReceiverInfo();
  }
  
  @Override
  protected final void onPostExecute(Object paramObject)
  {
    AddressListResult localAddressListResult = (AddressListResult)paramObject;
    // A null result means the load threw, and a generic message is shown. A failed status shows
    // the server's own message instead.
    if (localAddressListResult != null)
    {
      if (localAddressListResult.status.success)
      {
        // a negative mode shows the address view inline instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ReceiverInfo", this.receiverInfo);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY (0x40000000), so the opened screen is
          // kept out of history unless keepHistory is set.
          if (!this.action.keepHistory) {
            this.intent.setFlags(1073741824);
          }
          // Mode 0 starts the activity directly. Mode 1 casts the context to Activity and waits
          // for a result with request code 60234.
          if (this.mode == 0) {
            this.context.startActivity(this.intent);
          } else if (this.mode == 1) {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // Inline mode needs a BaseActivity context plus the container and layout params passed
          // to the constructor.
          WeShopReceiverAddressMgtView localWeShopReceiverAddressMgtView = new WeShopReceiverAddressMgtView(this.context);
          localWeShopReceiverAddressMgtView.setLayoutParams(this.layoutParams);
          localWeShopReceiverAddressMgtView.bind((BaseActivity)this.context, this.receiverInfo);
          this.container.addView(localWeShopReceiverAddressMgtView);
        }
      }
      else
      {
        ActionDispatcher.showError((Activity)this.context, localAddressListResult.status.message, localAddressListResult.status);
      }
    }
    else
    {
      ActionDispatcher.showError((Activity)this.context, this.context.getString(2131165199), null);
    }
    // The dialog is dismissed on every outcome: null result, failed status or success.
    this.progressDialog.dismiss();
    super.onPostExecute(localAddressListResult);
  }
  
  public ReceiverAddressTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.action = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The dialog is shown at construction, before execute, so the task must be created on the UI
    // thread.
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }
  
  /**
   * Exceptions are printed and swallowed. The method then returns a null field, which
   * onPostExecute reports as a generic failure.
   */
  private AddressListResult loadReceiverInfo()
  {
    try
    {
      this.receiverInfo = AddressRepository.loadReceiverAddresses(this.context);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.receiverInfo;
  }
}
