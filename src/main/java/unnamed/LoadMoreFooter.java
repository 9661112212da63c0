/*
 * Footer view for a list: it inflates a footer layout and offers a state switch for its hint text
 * and arrow, plus controls on a spacer view whose bottom margin and height set how far the footer
 * reaches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.XListView;

public final class LoadMoreFooter extends LinearLayout {
    private Context context;
    private View spacerView;
    private View arrowView;
    private TextView hintText;

    public LoadMoreFooter(XListView listView, Context context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the root's XML layout params are not applied and are set
        // explicitly below.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.pulldown_footer, (ViewGroup)null);
        this.addView(root);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.spacerView = root.findViewById(R.id.footerview_spacer);
        this.arrowView = root.findViewById(R.id.footerview_arrow);
        this.hintText = (TextView)root.findViewById(R.id.footerview_hint_text);
    }

    /**
     * Both views are first made INVISIBLE, then each state shows what it needs: 1 shows the
     * loading hint, 2 shows arrow and hint with the text left as it was, 0 collapses both with
     * GONE, any other value shows the normal hint.
     */
    public final void setState(int state) {
        this.hintText.setVisibility(View.INVISIBLE);
        this.arrowView.setVisibility(View.INVISIBLE);
        if (state == 1) {
            this.hintText.setVisibility(View.VISIBLE);
            this.hintText.setText(R.string.xlistview_footer_hint_loading);
        } else if (state == 2) {
            this.arrowView.setVisibility(View.VISIBLE);
            this.hintText.setVisibility(View.VISIBLE);
        } else if (state == 0) {
            this.hintText.setVisibility(View.GONE);
            this.arrowView.setVisibility(View.GONE);
        } else {
            this.hintText.setVisibility(View.VISIBLE);
            this.hintText.setText(R.string.xlistview_footer_hint_normal);
        }

    }

    /**
     * Negative heights are ignored, so this method never sets a margin below zero.
     */
    public final void setBottomMargin(int height) {
        if (height >= 0) {
            LayoutParams lp = (LayoutParams)this.spacerView.getLayoutParams();
            lp.bottomMargin = height;
            this.spacerView.setLayoutParams(lp);
        }

    }

    public final int getBottomMargin() {
        LayoutParams lp = (LayoutParams)this.spacerView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * Sets the spacer height to 0; show restores wrap-content. Neither changes visibility or the
     * bottom margin.
     */
    public final void hide() {
        LayoutParams lp = (LayoutParams)this.spacerView.getLayoutParams();
        lp.height = 0;
        this.spacerView.setLayoutParams(lp);
    }

    public final void show() {
        LayoutParams lp = (LayoutParams)this.spacerView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        this.spacerView.setLayoutParams(lp);
    }
}
