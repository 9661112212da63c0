package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.MessageDigest;

/**
 * Screen units and small helpers shared by the views.
 */
public final class DensityUtil {
	private DensityUtil() {
	}

	/** Pixels of dp density-independent pixels on this screen. */
	public static int dipToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Hex MD5 of text: the cache file name of a picture URL. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return Integer.toHexString(text.hashCode());
		}
	}

	/** Whether the device has a network connection. */
	public static boolean isOnline(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/** Id of the layout named name, 0 when there is none. */
	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	/** Id of the drawable named name, 0 when there is none. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** price with two decimals ("12.5" gives "12.50"); text that is no number stays as it is. */
	public static String formatPrice(String price) {
		try {
			return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return price;
		}
	}

	/** The PNG bytes of bitmap, which is recycled afterwards when recycle is set. */
	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
