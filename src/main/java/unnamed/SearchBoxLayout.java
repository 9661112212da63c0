/*
 * Builds a search box from module_searchbox and exposes its text input and its button.
 * SearchClickListener reads input when the button is clicked.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;

public final class SearchBoxLayout extends LinearLayout {
	public EditText input;
	public TextView button;
	
	public SearchBoxLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_searchbox, this);
		input = (EditText)findViewById(R.id.searchbox_input);
		// The button is typed as TextView, so any view that extends TextView in the layout fits
		// the cast.
		button = (TextView)findViewById(R.id.searchbox_button);
	}
}
