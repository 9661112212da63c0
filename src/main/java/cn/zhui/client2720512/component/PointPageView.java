/*
 * Draws a centred row of dots whose size comes from the view's height. setPageCount and
 * setPageIndex store their values and request a redraw.
 */
package cn.zhui.client2720512.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a gallery: one per picture, the current one filled.
 */
public final class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public final void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Dots have a radius of height/4 and sit 4 radii apart, centred. With height 20, width 200
		// and 3 pages, the radius is 5 and left is (200 - 60) / 2 + 10 = 80, so the centres fall
		// at 80, 100 and 120.
		float radius = getHeight() / 4F;
		float left = (getWidth() - pageCount * radius * 4) / 2 + radius * 2;
		for (int i = 0; i < pageCount; i++) {
			// An index outside 0 to pageCount - 1 leaves every dot gray.
			paint.setColor(i == pageIndex ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(left + i * radius * 4, getHeight() / 2F, radius, paint);
		}
	}
}
