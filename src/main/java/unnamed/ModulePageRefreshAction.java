package unnamed;

import cn.zhui.client2720512.view.ModulePageView;

/**
 * Action callback that refreshes the given module page view when executed.
 */
public final class ModulePageRefreshAction implements ActionListener {
	private ModulePageView view;

	public ModulePageRefreshAction(final ModulePageView v) {
		view = v;
	}

	@Override
	public final void execute() {
		ModulePageView.refresh(view);
	}
}
