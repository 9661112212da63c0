/*
 * Tests two custom views on their own, outside screen navigation: the animated return to the top
 * of MyScrollViewTo, and the touch interception of the home page's LayoutRelative, using
 * hand-built layouts and motion events.
 */
package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2720512.component.LayoutRelative;
import cn.zhui.client2720512.component.MyScrollViewTo;

import java.time.Duration;

import org.junit.Test;

public class ComponentTest extends AppTestBase {
	@Test
	public void scrollViewGlidesBackToItsTop() {
		main home = startApp();
		MyScrollViewTo scroll = new MyScrollViewTo(home);
		View tall = new View(home);
		tall.setMinimumHeight(3000);
		scroll.addView(tall);
		// Measure and layout are needed because ScrollView.scrollTo clamps to laid-out content; a
		// 3000-high child in a 200-high viewport leaves room for 1000.
		scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 100, 200);
		scroll.scrollTo(0, 1000);
		assertEquals(1000, scroll.getScrollY());
		scroll.scrollToTop();
		// scrollToTop does not jump; the position moves only while the looper runs posted frames
		// over the next 200 ms.
		assertEquals(1000, scroll.getScrollY());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(0, scroll.getScrollY());
	}

	@Test
	public void contentAreaClaimsOnlyAFlatRightwardSwipe() {
		main home = startApp();
		LayoutRelative area = home.touchView;
		assertTrue(swipe(area, 60, 3));
		assertFalse(swipe(area, 60, 40));
		assertFalse(swipe(area, -60, 0));
		area.setTouchable(false);
		assertFalse(swipe(area, 60, 3));
	}

	private static boolean swipe(LayoutRelative area, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		area.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A down event, then a move 50 ms later. Only the 60-right, 3-down move is claimed; a
		// steeper one, a leftward one, and any move once the area is untouchable are not.
		return area.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
	}
}
