/*
 * Gallery adapter over an array of image paths, where each cell is an ImageView sized to the
 * activity's imageWidth and imageHeight. The picture is fetched through the activity's imageLoader
 * from a URL that AddressRepository.buildImageUrl builds from the path and those two sizes. A
 * recycled cell carries its ImageView as its tag, so findViewById runs only when a new cell is
 * inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2720512.AlbumActivity;
import unnamed.R;

public final class AlbumAdapter extends BaseAdapter {
    private final Context context;
    private LayoutInflater inflater;
    private AlbumActivity activity;
    private String[] paths;
    /**
     * Holds the ImageView of the cell bound most recently; every getView call overwrites it, so it
     * is only meaningful within that call.
     */
    private ImageView imageView;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] paths) {
        this.activity = activity;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.paths.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.paths[position];
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String path = this.paths[position];
        // An empty path skips binding; with no view to reuse it gets an empty cell.
        if (!path.equals("")) {
            // A convertView without a tag, such as the plain View returned for an empty path, is
            // not reused, and a fresh album_item layout is inflated.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.album_item, null);
                this.imageView = (ImageView) convertView.findViewById(R.id.albumitem_img);
                convertView.setTag(this.imageView);
            } else {
                this.imageView = (ImageView) convertView.getTag();
            }
            // The size is set on the layout params before loading, and the same width and height
            // go into the URL and the loader call, so the request matches the displayed cell.
            this.imageView.getLayoutParams().width = this.activity.imageWidth;
            this.imageView.getLayoutParams().height = this.activity.imageHeight;
            this.activity.imageLoader.loadImage(this.context, AddressRepository.buildImageUrl(this.context, path, this.activity.imageWidth, this.activity.imageHeight), this.imageView, this.activity.defaultImage, this.activity.imageWidth, this.activity.imageHeight, null, 0);
        }
        // An empty path with a recycled convertView returns that view unchanged, still showing
        // whatever it was last bound to.
        return convertView == null ? new View(this.context) : convertView;
    }
}
