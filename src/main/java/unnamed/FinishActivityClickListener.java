/*
 * Click handler that calls finish on the given activity, whichever view triggered it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public FinishActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
