package unnamed;

import cn.zhui.client2720512.BaseActivity;

public final class HideGalleryRunnable implements Runnable {
    private BaseActivity activity;

    public HideGalleryRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the gallery also stops taking layout space.
        this.activity.galleryView.setVisibility(8);
    }
}
