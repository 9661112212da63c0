package cn.zhui.client2720512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import unnamed.ModulePage;

public class ModulePageTest extends AppTestBase {
	@Test
	public void startShowsTheHomeModulePage() {
		main home = startApp();
		String shown = texts(home.touchView);
		assertTrue(shown, shown.contains("Channels"));
		assertTrue(shown, shown.contains("Store opening hours"));
		assertTrue(shown, shown.contains("Help center"));
		assertEquals("Home", texts(home.findViewById(R.id.base_header_box)).trim());
		assertEquals(View.VISIBLE, home.galleryView.getVisibility());
		home.galleryView.performClick();
		assertEquals(View.GONE, home.galleryView.getVisibility());
	}
}
