/*
 * Inflates the base header layout into this LinearLayout. It exposes the header container and its
 * label TextView as public fields for callers to fill in; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

public final class HeaderLayout extends LinearLayout {

	public View container;
	public TextView label;

	public HeaderLayout(BaseActivity activity, Context context) {
		super(context);
		this.inflate(context, R.layout.layout_base_header, this);
		container = this.findViewById(R.id.base_header);
		label = (TextView) this.findViewById(R.id.base_header_label);
	}

}
