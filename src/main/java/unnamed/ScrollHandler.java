/*
 * Animates a scroll view in steps: each message passes the velocity to setOffset, scrolls to the
 * offset and posts itself again 5 ms later, until the offset is 0 or scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2720512.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
    private MyScrollViewTo scrollView;

    public ScrollHandler(MyScrollViewTo scrollView) {
        this.scrollView = scrollView;
    }

    public final void handleMessage(Message msg) {
        if (MyScrollViewTo.getOffset(this.scrollView) != 0 && MyScrollViewTo.isScrolling(this.scrollView)) {
            MyScrollViewTo.setOffset(this.scrollView, MyScrollViewTo.getVelocity(this.scrollView));
            // Velocity drops to 0 once the offset has the opposite sign, e.g. velocity -4 with
            // offset 3.
            if (MyScrollViewTo.getVelocity(this.scrollView) < 0 && MyScrollViewTo.getOffset(this.scrollView) > 0 || MyScrollViewTo.getVelocity(this.scrollView) > 0 && MyScrollViewTo.getOffset(this.scrollView) < 0) {
                MyScrollViewTo.setVelocity(this.scrollView, 0);
            }

            MyScrollViewTo.getScrollView(this.scrollView).scrollTo(0, MyScrollViewTo.getOffset(this.scrollView));
            this.sendEmptyMessageDelayed(0, 5L);
        }

    }
}
