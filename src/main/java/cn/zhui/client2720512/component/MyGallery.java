package cn.zhui.client2720512.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The slideshow of a module gallery block. Its auto-scrollers step it from a background thread,
 * so each step is posted to the UI thread.
 */
public final class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void scrollToPrevious() {
		step(-1);
	}

	public final void scrollToNext() {
		step(1);
	}

	private void step(final int delta) {
		post(new Runnable() {
			@Override
			public void run() {
				int position = getSelectedItemPosition() + delta;
				if (position >= 0 && position < getCount())
					setSelection(position, true);
			}
		});
	}
}
