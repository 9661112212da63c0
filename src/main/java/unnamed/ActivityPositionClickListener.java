package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class ActivityPositionClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public ActivityPositionClickListener(BaseActivity activity, int p) {
        this.activity = activity;
        this.position = p;
    }

    @Override
    public final void onClick(View v) {
        // The position is fixed at construction, and true is passed on every click.
        this.activity.selectTab(this.position, true);
    }
}
