/*
 * Adapter that shows a list of ShareItem objects, one row per item, each row being the share_item
 * layout with an icon and a title. Row views are reused through a ShareItemViewHolder kept in the
 * view's tag, so findViewById runs only when a new row is inflated. Item ids are simply the
 * positions.
 */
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

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ShareItemViewHolder holder;
        if (convertView == null) {
            holder = new ShareItemViewHolder(this.activity);
            // With a null parent, the layout attributes on the row's root are ignored when
            // inflating.
            convertView = this.inflater.inflate(R.layout.share_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.share_item_image);
            holder.label = (TextView) convertView.findViewById(R.id.share_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ShareItemViewHolder) convertView.getTag();
        }
        // iconRes is an Integer unboxed here, so every item must carry a non-null icon resource.
        holder.icon.setImageResource(((ShareItem) this.items.get(position)).iconRes.intValue());
        holder.label.setText(((ShareItem) this.items.get(position)).label);
        return convertView;
    }
}
