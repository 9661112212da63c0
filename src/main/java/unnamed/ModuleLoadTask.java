/*
 * Fetches a module page in the background, then opens it in a new BaseActivity or embeds it in a
 * given container. The constructor shows a loading dialog at once, and doInBackground stores the
 * fetched page in a field. onPostExecute reads that field on the UI thread, picks the outcome by
 * openMode and dismisses the dialog. A failed fetch leaves the field null and shows a generic
 * error; a page with an unsuccessful status shows that status's message.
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
import cn.zhui.client2720512.view.ModulePageView;

/**
 * 功能模块加载任务
 * 载入功能模块页面后打开新页面或嵌入到指定容器中
 */
public final class ModuleLoadTask extends AsyncTask
{
	private Context context;
	private ActionItem action;
	private Intent intent;
	private ModulePage module;
	/**
	 * Negative embeds into container, 0 starts the activity, 1 starts it for a result; any other
	 * positive value builds the intent but starts nothing.
	 */
	private int openMode;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private String urlSuffix;
	private LayoutRelative container;

	@Override
	protected final Object doInBackground(Object params[])
	{
		return fetchModule();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// The returned page is only forwarded to super; the decisions below use the module field
		// set by fetchModule.
		ModulePage page = (ModulePage)result;
		if(module != null)
		{
			if(module.status.success)
			{
				if(openMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", module);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the activity is flagged NO_HISTORY, so it is removed
					// from the back stack once the user leaves it.
					if(!action.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if(openMode == 0)
					{
						context.startActivity(intent);
					} else
					{
						// Needs context to be an Activity; the result comes back under request
						// code 60234.
						if(openMode == 1)
						{
							((Activity)context).startActivityForResult(intent, 60234);
						}
					}
				} else
				{
					// Embedding casts context to BaseActivity and uses the container and
					// layoutParams given to the constructor.
					ModulePageView pageView = new ModulePageView(context);
					pageView.setLayoutParams(layoutParams);
					pageView.bind((BaseActivity) context, action, module);
					container.addView(pageView);
				}
			} else
			{
				ActionDispatcher.showError((Activity)context, module.status.message, module.status);
			}
		} else
		{
			ActionDispatcher.showError((Activity)context, context.getString(R.string.errortips6), null);
		}
		// Dismissed on every outcome, after any activity start, embedding or error.
		progressDialog.dismiss();
		super.onPostExecute(page);
	}

	public ModuleLoadTask(Context context, ActionItem action, String urlSuffix, int openMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.action = action;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.urlSuffix = urlSuffix;
		// The dialog is created and shown in the constructor, so the task must be built on a
		// thread that can show dialogs.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * 获取功能模块页面，失败时返回 null
	 */
	private ModulePage fetchModule()
	{
		try
		{
			// urlSuffix is appended directly to the action parameter. An exception leaves module
			// as it was, which is null on a fresh task.
			module = AddressRepository.fetchModulePage(context, action.moduleUrl, action.actionParam + urlSuffix);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return module;
	}
}
