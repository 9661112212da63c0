/*
 * Shows a module page's blocks in a scrolling column and fetches the page again on demand. bind
 * must be called first: it builds the loader, loading dialog and layout, sets the title and the
 * header's refresh button, and installs the reload action on the activity. refresh and reload run
 * the loader on a new thread, with and without the loading dialog. handleResult dismisses the
 * dialog and either redraws the page or offers the failed reply's actions.
 */
package cn.zhui.client2720512.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ApiResponse;
import unnamed.LoadingDialog;
import unnamed.ModuleActionClickListener;
import unnamed.ModuleLoader;
import unnamed.ModulePage;
import unnamed.ModulePageRefreshAction;
import unnamed.ModulePageReloadAction;
import cn.zhui.client2720512.R;

/**
 * A module page on a screen: its blocks in a scrolling column. The header's button refreshes it.
 */
public final class ModulePageView extends LinearLayout {
	public ActionItem action;
	public ModulePage module;
	private BaseActivity activity;
	private ModulePageLayout layout;
	private ModuleLoader loader;
	private LoadingDialog progressDialog;

	public ModulePageView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, ActionItem action, ModulePage module) {
		this.activity = activity;
		this.action = action;
		this.module = module;
		// The loader gets this view, so a load started by refresh or reload can report back to it.
		loader = new ModuleLoader(this);
		progressDialog = LoadingDialog.create(activity);
		layout = new ModulePageLayout(activity);
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(layout);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.updateTitle(module.title, null);
		activity.setActionButton(activity.getString(R.string.refresh), new ModulePageRefreshAction(this));
		activity.reloadListener = new ModulePageReloadAction(this);
		// The page bind was given is drawn at once; a later fetch is drawn by handleResult.
		layout.show(module);
	}

	/** Shows the page the loader fetched, or the failed reply's actions with a retry row. */
	public final void handleResult(BaseActivity activity, ApiResponse result) {
		progressDialog.dismiss();
		// On success the current module field is drawn again, so whatever module holds at this
		// point is what appears.
		if (result.success) {
			activity.updateTitle(module.title, null);
			layout.show(module);
			return;
		}
		CharSequence[] items = result.menuItems(activity);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModuleActionClickListener(this, result, activity, items)).show();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The view can be detached before bind has ever run, in which case layout is still null.
		if (layout != null)
			layout.stop();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static Runnable getLoader(ModulePageView view) {
		return view.loader;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	/** Fetches the page again, with the loading box. */
	public static void refresh(ModulePageView view) {
		view.progressDialog.show();
		// Unlike reload, this shows the loading dialog first, and handleResult dismisses it.
		new Thread(view.loader).start();
	}

	/** Fetches the page again in the background. */
	public static void reload(ModulePageView view) {
		new Thread(view.loader).start();
	}
}
