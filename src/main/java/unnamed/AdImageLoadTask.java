/*
 * Loads the ad picture in the background and shows it in the given ImageView. doInBackground takes
 * the first URL and reads a cached PNG from app-private storage if one exists; otherwise it
 * downloads, scales and caches the picture. onPostExecute runs on the main thread: it sets the
 * picture, makes it clickable for display type 0 and marks the ad loaded. It counts down the load
 * latch in every case, so StartupAdRunnable's wait ends even when loading fails and the result is
 * null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2720512.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
    final PhoneGap phoneGap;
    private Context context;
    private ImageView imageView;
    ArrayList items;

    public AdImageLoadTask(PhoneGap gap, Context context, ImageView imageView, ArrayList items) {
        this.phoneGap = gap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIconBitmap(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The cache file name is keyed on a digest of the URL, so the same address reuses the
            // same file on later launches.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(url) + ".png";
            if (this.phoneGap.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap source = HttpClient.loadBitmap(this.context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                // Scale to 60% of the screen width, keeping the aspect ratio
                int targetWidth = (this.phoneGap.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                // Height keeps the source ratio in integer arithmetic. For a 400x200 source on a
                // 720-pixel-wide screen, width is 432 and height is 200*432/400 = 216.
                bitmap = Bitmap.createScaledBitmap(source, targetWidth, (height * targetWidth) / width, true);
                source.recycle();
                FileOutputStream output = this.phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
                output.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected final Object doInBackground(Object[] params) {
        return loadIconBitmap((String[]) params);
    }

    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.phoneGap.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new AdImageClickListener(this));
            }
            PhoneGap.setAdLoaded(this.phoneGap, true);
        }
        PhoneGap.getAdLoadLatch().countDown();
    }
}
