/*
 * Loads the receiver address list in the background, then shows it in one of two ways. The
 * constructor creates and shows a loading dialog at once, and onPostExecute dismisses it whatever
 * the outcome. On success the mode decides whether the list goes as an extra to a new BaseActivity
 * or is bound into a WeShopReceiverAddressMgtView added to the given container. A refused or
 * missing list is reported through ActionDispatcher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressTask
extends AsyncTask
{
  private Intent intent;
  private AddressListResult addressList;
  private Context context;
  private ActionItem action;
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  
  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadAddressList();
  }
  
  @Override
  protected final void onPostExecute(Object result)
  {
    // A null result means the load threw: loadAddressList then returns the field as it was, which
    // is null unless it was set before.
    AddressListResult addressList = (AddressListResult)result;
    if (addressList != null)
    {
      if (addressList.status.success)
      {
        // a negative mode shows the address view inline instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ReceiverInfo", this.addressList);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // The opened screen is kept out of history unless keepHistory is set.
          if (!this.action.keepHistory) {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          // Mode 0 starts the activity plainly. Mode 1 starts it for a result with request code
          // 60234, which requires the context to be an Activity.
          if (this.mode == 0) {
            this.context.startActivity(this.intent);
          } else if (this.mode == 1) {
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
          }
        }
        else
        {
          // The inline path casts the context to BaseActivity and gives the new view the stored
          // layout params.
          WeShopReceiverAddressMgtView mgtView = new WeShopReceiverAddressMgtView(this.context);
          mgtView.setLayoutParams(this.layoutParams);
          mgtView.bind((BaseActivity)this.context, this.addressList);
          this.container.addView(mgtView);
        }
      }
      else
      {
        // Both error reports cast the context to Activity, so callers must pass one.
        ActionDispatcher.showError((Activity)this.context, addressList.status.message, addressList.status);
      }
    }
    else
    {
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.errortips6), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(addressList);
  }
  
  public ReceiverAddressTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }
  
  /**
   * Runs on the AsyncTask's background thread. Any exception is printed, and the stored field is
   * returned as it stands.
   */
  private AddressListResult loadAddressList()
  {
    try
    {
      this.addressList = AddressRepository.loadReceiverAddresses(this.context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.addressList;
  }
}
