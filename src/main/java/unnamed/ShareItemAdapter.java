package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.ShareActivity;

import java.util.List;

/**
 * Adapter for the share target list. Item ids are simply the positions.
 */
public final class ShareItemAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public ShareItemAdapter(ShareActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * A recycled view keeps its holder in the tag, so only new rows are inflated and searched with
     * findViewById.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ShareItemViewHolder shareItemViewHolder;
        if (view == null) {
            shareItemViewHolder = new ShareItemViewHolder(this.activity);
            // Inflating with a null root ignores the layout params on the XML root element.
            view = this.inflater.inflate(R.layout.share_item, null);
            shareItemViewHolder.icon = (ImageView) view.findViewById(R.id.share_item_image);
            shareItemViewHolder.label = (TextView) view.findViewById(R.id.share_item_title);
            view.setTag(shareItemViewHolder);
        } else {
            shareItemViewHolder = (ShareItemViewHolder) view.getTag();
        }
        // iconRes is an Integer, so a null value throws here.
        shareItemViewHolder.icon.setImageResource(((ShareItem) this.items.get(i)).iconRes.intValue());
        shareItemViewHolder.label.setText(((ShareItem) this.items.get(i)).label);
        return view;
    }
}
