/*
 * Plain holder for one logistic row's views; the constructor ignores its argument, and
 * LogisticAdapter assigns each field.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2720512.view.WeShopLogisticView;

public final class LogisticViewHolder {
	
	RelativeLayout container;
	TextView statusText;
	TextView titleText;
	TextView timeText;
	
	LogisticViewHolder(WeShopLogisticView view) {
	}
	
}
