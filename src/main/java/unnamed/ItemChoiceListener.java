package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2720512.view.CListGridImgTxtView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
	private CListGridImgTxtView view;
	private ApiResponse info;
	private Context context;
	private CharSequence[] sequences;
	public ItemChoiceListener(CListGridImgTxtView view,ApiResponse info,Context context,CharSequence[] sequences){
		this.view = view;
		this.info = info;
		this.context = context;
		this.sequences = sequences;
	}
	/**
	 * The progress dialog is closed whatever the choice. Indices below actions.size() dispatch
	 * that action. The index equal to the size reloads, but only when retryDisabled is false. Any other
	 * index does nothing further.
	 */
	public final void onClick(DialogInterface dialog, int which) {
        CListGridImgTxtView.getProgressDialog(this.view).dismiss();
        if ( which < this.info.actions.size())  {
            ActionDispatcher.dispatch( this.context, (ActionItem) this.info.actions.get(which),null);
        } else if ((which == this.info.actions.size()) && (!this.info.retryDisabled)) {
          new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
        }
  }
}
