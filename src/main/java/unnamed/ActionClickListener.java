/*
 * Forwards every click on the view it is attached to into the activity's actionHandler, without
 * looking at which view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public ActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.actionHandler.handle();
    }
}
