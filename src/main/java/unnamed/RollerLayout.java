/*
 * Inflates the roller layout into this LinearLayout and keeps its MyRoller so the page can
 * configure it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.MyRoller;

public final class RollerLayout extends LinearLayout {
	public MyRoller roller;
	
	public RollerLayout(ModulePageLayout modulePageLayout, Context context) {
		super(context);
		inflate(context, R.layout.module_roller, this);
		// findViewById runs after inflate, so roller comes from module_roller.
		roller = (MyRoller)findViewById(R.id.roller);
	}
}
