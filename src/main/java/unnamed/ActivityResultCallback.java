package unnamed;

import android.content.Intent;

/**
 * Gets the results that reach the host activity (a picked file, a closed dialog screen).
 */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
