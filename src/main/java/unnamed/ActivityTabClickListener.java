/*
 * Holds a fixed tab position from construction and, on any click, asks the activity to select that
 * tab, passing true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class ActivityTabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public ActivityTabClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.activity.selectTab(this.position, true);
    }
}
