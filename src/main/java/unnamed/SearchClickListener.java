package unnamed;

import android.view.View;

import cn.zhui.client2720512.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
	private ModulePageLayout layout;
	private ModuleConfig config;
	private SearchBoxLayout searchBox;

	public SearchClickListener(ModulePageLayout modulePageLayout, SearchBoxLayout searchboxlayout, ModuleConfig moduleconfig) {
		layout = modulePageLayout;
		searchBox = searchboxlayout;
		config = moduleconfig;
	}
	
	@Override
	public final void onClick(View view) {
		try {
			// Single-argument encode uses the platform default charset; empty input gives an empty
			// keyword.
			String keyword = URLEncoder.encode(searchBox.input.getText().toString());
			// Every "{zhuiword}" in the configured URL is replaced.
			String url = config.searchUrl.replace("{zhuiword}", keyword);
			ActionUrl actionurl = new ActionUrl(url);
			ActionItem actionitem = new ActionItem(actionurl);
			ActionDispatcher.dispatch(ModulePageLayout.getActivity(layout), actionitem, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
