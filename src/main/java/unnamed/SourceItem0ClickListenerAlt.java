package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.LayoutImageView;

import java.util.List;

public final class SourceItem0ClickListenerAlt implements View.OnClickListener {
    private Intent intent;
    private List items;
    private BaseActivity activity;

    public SourceItem0ClickListenerAlt(LayoutImageView v, Intent intent, List items, BaseActivity activity) {
        this.intent = intent;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Overwrites SourceID in the stored intent, which is changed in place, then starts it. The
     * list must hold at least one entry.
     */
    public final void onClick(View v) {
        this.intent.putExtra("SourceID", ((TagItem)items.get(0)).url);
        this.activity.startActivity(this.intent);
    }
}
