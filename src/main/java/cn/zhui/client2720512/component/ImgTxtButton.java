package cn.zhui.client2720512.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonFocusListener;
import unnamed.ButtonTouchListener;

/**
 * A button of an icon over a word; the word turns white while the button is pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {
	public final ImageView image;
	public final TextView text;

	public ImgTxtButton(Context context, int icon, int label) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		image = new ImageView(context);
		image.setImageResource(icon);
		addView(image);
		text = new TextView(context);
		text.setTag("mText");
		text.setText(label);
		text.setTextColor(Color.BLACK);
		addView(text);
		setOnTouchListener(new ButtonTouchListener(this));
		setOnFocusChangeListener(new ButtonFocusListener(this));
	}
}
