package unnamed;

import cn.zhui.client2720512.view.ModulePageView;

/**
 * Load listener that hands its module page view to the static reload.
 */
public final class ModulePageReloadAction implements DetailLoadListener {

	private ModulePageView view;

	public ModulePageReloadAction(final ModulePageView v) {
		view = v;
	}

	@Override
	public final void execute() {
		ModulePageView.reload(view);
	}
}
