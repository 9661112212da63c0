package cn.zhui.client2720512;

import android.os.Bundle;
import android.widget.TextView;

import cn.zhui.client2720512.component.RoundImageView;

/**
 * The share screen: shows what is shared, its title and picture.
 */
public class ShareActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateTitle(getIntent().getStringExtra("Title"), null);
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("Title"));
		setPage(title);
		String image = getIntent().getStringExtra("ImageURL");
		if (image != null) {
			RoundImageView picture = new RoundImageView(this);
			touchView.addView(picture);
			imageLoader.loadImage(this, unnamed.AddressRepository.buildImageUrl(this, image, 200, 200), picture, defaultImage, 200, 200, null, 0);
		}
	}
}
