/*
 * On a click, puts the search box's text into config.searchUrl and dispatches the resulting URL as
 * an action on the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleConfig config;
	private SearchBoxLayout searchBox;

	public SearchClickListener(ModulePageLayout modulePageLayout, SearchBoxLayout searchBoxLayout, ModuleConfig moduleConfig) {
		layout = modulePageLayout;
		searchBox = searchBoxLayout;
		config = moduleConfig;
	}
	
	@Override
	public final void onClick(View view) {
		try {
			// The one-argument URLEncoder.encode form-encodes the text with the platform's default
			// charset, so spaces become +.
			String keyword = URLEncoder.encode(searchBox.input.getText().toString());
			// String.replace substitutes every {zhuiword} in the template; a template without it
			// is dispatched unchanged.
			String url = config.searchUrl.replace("{zhuiword}", keyword);
			ActionUrl actionUrl = new ActionUrl(url);
			ActionItem action = new ActionItem(actionUrl);
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), action, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
