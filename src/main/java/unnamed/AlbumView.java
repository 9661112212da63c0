/*
 * Builds the album screen. It inflates the album layout into itself, reads the picture list from
 * the activity's "piclist" intent extra, and passes a Gallery, a page-index TextView and an
 * AlbumAdapter to the activity through its static setters. The list must be stored before it is
 * read for the counter and the adapter.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.AlbumActivity;
import unnamed.R;

public final class AlbumView extends RelativeLayout {
    final AlbumActivity activity;

    public AlbumView(AlbumActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.album, this);
        AlbumActivity.setPicList(this.activity, this.activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(this.activity, (Gallery) findViewById(R.id.album_gallery));
        AlbumActivity.setPageIndexView(this.activity, (TextView) findViewById(R.id.album_pageindex));
        // The counter starts at "1/N" for the first picture. If the "piclist" extra is absent, the
        // list is null and reading its length throws.
        AlbumActivity.getPageIndexView(this.activity).setText("1/" + AlbumActivity.getPicList(this.activity).length);
        AlbumActivity.setAlbumAdapter(this.activity, new AlbumAdapter(this.activity, this.activity, AlbumActivity.getPicList(this.activity)));
        // A spacing of -1 overlaps neighbouring gallery items by one pixel, so no gap shows
        // between pictures.
        AlbumActivity.getGallery(this.activity).setSpacing(-1);
        AlbumActivity.getGallery(this.activity).setAdapter(AlbumActivity.getAlbumAdapter(this.activity));
        AlbumActivity.getGallery(this.activity).setOnItemSelectedListener(new AlbumItemSelectListener(this, this.activity));
        this.activity.initTitleBar(null, null);
    }
}
