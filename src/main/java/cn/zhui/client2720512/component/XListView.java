package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.LoadMoreFooter;
import unnamed.RefreshClickListener;

/**
 * A list that is refreshed as a whole (pulled down at its top, or its footer tapped) and asks for
 * its next page when it is scrolled to its end. Its owner says with isLastPage when no page is
 * left, and calls stopLoading when a load is done; the footer shows the arrow while pulled and
 * "loading" until then.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/** Told to load the first page again, or the next one. */
	public interface Listener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 60;
	public boolean isLastPage;
	private Listener listener;
	private boolean loading;
	private final LoadMoreFooter footer;
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
		footer = new LoadMoreFooter(this, context);
		footer.setOnClickListener(new RefreshClickListener(this));
		footer.setState(3);
	}

	/** Shows the footer that tells the load state and refreshes the list when tapped. */
	public void showFooter() {
		addFooterView(footer);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void startRefresh() {
		if (!loading && listener != null) {
			loading = true;
			footer.setState(1);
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
		footer.setState(3);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (total > 0 && first + visible >= total && !isLastPage)
			startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = getFirstVisiblePosition() == 0 ? event.getRawY() : -1;
		else if (event.getAction() == MotionEvent.ACTION_MOVE && downY >= 0 && event.getRawY() - downY > PULL_DISTANCE)
			footer.setState(2);
		else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0 && event.getRawY() - downY > PULL_DISTANCE)
			startRefresh();
		return super.dispatchTouchEvent(event);
	}
}
