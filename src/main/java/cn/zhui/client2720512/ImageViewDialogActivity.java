package cn.zhui.client2720512;

import android.app.Activity;
import android.os.Bundle;

import cn.zhui.client2720512.component.RoundImageView;

import unnamed.AddressRepository;
import unnamed.DensityUtil;
import unnamed.ImageDialogClickListener;
import unnamed.ImageCache;

/**
 * The preview of one picture: the picture (an id on the server, or a URL) that the SourceID extra
 * names. A tap opens it in the full viewer.
 */
public class ImageViewDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RoundImageView image = new RoundImageView(this);
		setContentView(image);
		int size = DensityUtil.dipToPx(this, 300);
		new ImageCache(this).loadImage(this, AddressRepository.buildImageUrl(this, getSourceId(this), size), image, R.drawable.image_default, size, size, null, 0);
		image.setOnClickListener(new ImageDialogClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}
}
