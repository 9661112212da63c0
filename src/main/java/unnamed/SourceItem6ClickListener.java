/*
 * On click, sets "SourceID" on the intent to the url of tag item 6 and starts that intent from the
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.LayoutImageView;

import java.util.List;

public final class SourceItem6ClickListener implements View.OnClickListener {
    private Intent intent;
    private List items;
    private BaseActivity activity;

    public SourceItem6ClickListener(LayoutImageView v, Intent intent, List items, BaseActivity activity) {
        this.intent = intent;
        this.items = items;
        this.activity = activity;
    }

    /**
     * The list must hold at least 7 items, or get throws IndexOutOfBoundsException.
     */
    public final void onClick(View v) {
        this.intent.putExtra("SourceID", ((TagItem)items.get(6)).url);
        this.activity.startActivity(this.intent);
    }
}
