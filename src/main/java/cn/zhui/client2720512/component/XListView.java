package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that is refreshed as a whole and asks for its next page when it is scrolled to its end.
 * Its owner says with isLastPage when no page is left, and calls stopLoading when a load is done.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/** Told to load the first page again, or the next one. */
	public interface Listener {
		void onRefresh();

		void onLoadMore();
	}

	public boolean isLastPage;
	private Listener listener;
	private boolean loading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void startRefresh() {
		if (!loading && listener != null) {
			loading = true;
			listener.onRefresh();
		}
	}

	public void startLoadMore() {
		if (!loading && listener != null) {
			loading = true;
			listener.onLoadMore();
		}
	}

	public void stopLoading() {
		loading = false;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (total > 0 && first + visible >= total && !isLastPage)
			startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}
}
