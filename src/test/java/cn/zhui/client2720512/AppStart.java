package cn.zhui.client2720512;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the stand-in server, starts the app's launcher, prints what
 * the screen shows and saves a picture of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
	@Test
	public void start() throws Exception {
		main home = startApp();
		home.galleryView.performClick();
		View screen = home.getWindow().getDecorView();
		waitFor(() -> screen.getWidth() > 0);
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + home.getClass().getSimpleName() + ":\n" + texts(screen) + "Picture: target/screen.png");
	}
}
