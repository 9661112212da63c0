package unnamed;

import android.view.View;

import cn.zhui.client2720512.BaseActivity;

public final class HideGalleryClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideGalleryClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The gallery is GONE, so it also stops taking layout space.
        this.activity.galleryView.setVisibility(View.GONE);
    }
}
