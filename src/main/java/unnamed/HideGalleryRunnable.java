package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class HideGalleryRunnable implements Runnable {
    private BaseActivity activity;

    public HideGalleryRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The gallery is GONE, so it also stops taking layout space.
        this.activity.galleryView.setVisibility(View.GONE);
    }
}
