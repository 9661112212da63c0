package unnamed;

import cn.zhui.client2720512.view.ModulePageView;

/**
 * Fetches a module page again off the UI thread and hands the outcome to the view.
 */
public final class ModuleLoader implements Runnable {
	final ModulePageView view;

	public ModuleLoader(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ModulePage page = AddressRepository.fetchModulePage(view.getContext(), view.action.moduleUrl, view.action.actionParam);
			if (page.status.success)
				view.module = page;
			view.post(new ModuleLoadRunnable(this, page.status));
		} catch (Exception e) {
			e.printStackTrace();
			view.post(new ModuleErrorDialogRunnable(this, e));
		}
	}
}
