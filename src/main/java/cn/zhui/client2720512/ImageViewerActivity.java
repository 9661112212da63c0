/*
 * Shows one picture full screen in a WebView, with a close button and an action grid that a button
 * shows and hides. onCreate finds every view in image_viewer, attaches the error and progress
 * clients and touch listeners, then starts a ReloadTask with the SourceID extra. show fills the
 * screen from an ImagePage: the picture goes to the WebView and its actions to the grid.
 */
package cn.zhui.client2720512;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.GridView;

import cn.zhui.client2720512.component.ControlBar;

import unnamed.ControlsToggleListener;
import unnamed.AddressRepository;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener;
import unnamed.IconGridAdapter;
import unnamed.ImageFocusTouchListener;
import unnamed.ImagePage;
import unnamed.ImageTouchListener;
import unnamed.ProgressChromeClient;
import unnamed.ReloadTask;

/**
 * The full-screen viewer of the picture that the SourceID extra names, with a close button and a
 * grid of actions that shows and hides.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * The control bar that the actions button toggles.
	 */
	public ControlBar controls;
	private WebView web;
	private GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		web = (WebView) findViewById(R.id.viewer_web);
		web.setWebViewClient(new ErrorWebViewClient(this));
		web.setWebChromeClient(new ProgressChromeClient(this));
		web.setOnTouchListener(new ImageFocusTouchListener(this));
		controls = (ControlBar) findViewById(R.id.viewer_controls);
		grid = (GridView) findViewById(R.id.viewer_grid);
		grid.setOnTouchListener(new ImageTouchListener(this));
		findViewById(R.id.viewer_actions).setOnClickListener(new ControlsToggleListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
		// The task starts after every view is found, since show writes to both web and grid.
		new ReloadTask(this, getSource(this)).execute();
	}

	/** Shows the picture of page, and its actions in the grid. */
	public void show(ImagePage page) {
		// The picture is asked for at screen width; a 720 px screen requests a 720-wide image.
		web.loadUrl(AddressRepository.buildImageUrl(this, page.imageUrl, getResources().getDisplayMetrics().widthPixels));
		// Each show installs a new adapter, so the grid lists only this page's actions.
		grid.setAdapter(new IconGridAdapter(this, this, page.actions));
	}

	public static String getSource(ImageViewerActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}
}
