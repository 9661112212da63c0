/*
 * Keeps the album's page counter and the content layout's touch handling in step with the gallery
 * selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2720512.AlbumActivity;

final class AlbumItemSelectListener implements AdapterView.OnItemSelectedListener {
    private AlbumView albumView;

    AlbumItemSelectListener(AlbumView albumView, AlbumActivity activity) {
        this.albumView = albumView;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Only the first picture leaves the content layout touchable; selecting any later picture
        // turns touch handling off.
        if (position == 0) {
            this.albumView.activity.contentLayout.setTouchable(true);
        } else {
            this.albumView.activity.contentLayout.setTouchable(false);
        }
        // position is zero-based, so selecting the third of 8 pictures shows "3/8".
        AlbumActivity.getPageIndexView(this.albumView.activity).setText(String.valueOf(position + 1) + "/" + AlbumActivity.getPicList(this.albumView.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
