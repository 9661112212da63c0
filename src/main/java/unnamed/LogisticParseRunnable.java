/*
 * Runs on the logistic view's handler with a fetched result. On success it gives a day label to
 * each entry where the day changes, swaps in today or yesterday where they apply, passes the list
 * to the adapter, and sets the total text to the time since the last entry. Between loop passes,
 * the view's stored year, month and day hold the previous entry's date; afterwards they are
 * overwritten with the current date. On failure it posts LogisticErrorRunnable.
 */
package unnamed;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticParseRunnable implements Runnable {
	final LogisticLoadRunnable parent;
	final LogisticResult result;
	
	LogisticParseRunnable(LogisticLoadRunnable parent, LogisticResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void run() {
		if (result.status.success) {
			// only the first entry of each day keeps a date label
			for (int i = 0; i < result.data.items.size(); i++) {
				try {
					LogisticItem item = (LogisticItem) result.data.items.get(i);
					// A ParseException here skips the rest of this entry's handling and leaves its
					// dayLabel untouched; the loop goes on with the next entry.
					Date date = WeShopLogisticView.getDateFormat(parent.parent.view).parse(item.dateTime);
					// The first entry always starts a day, and its date seeds the stored year,
					// month and day. Date.getYear and getMonth are used on both sides of each
					// comparison, so the 1900 offset and the zero-based month cancel out.
					if (i == 0) {
						WeShopLogisticView.setYear(parent.parent.view, date.getYear());
						WeShopLogisticView.setMonth(parent.parent.view, date.getMonth());
						WeShopLogisticView.setDay(parent.parent.view, date.getDate());
						// For a dateTime like 'YYYY-MM-DD hh:mm:ss' this takes 'MM-DD', the text
						// from after the first dash up to the first space.
						item.dayLabel = item.dateTime.substring(item.dateTime.indexOf("-") + 1,
								item.dateTime.indexOf(" "));
					} else {
						if (WeShopLogisticView.getYear(parent.parent.view) == date.getYear()
								&& WeShopLogisticView.getMonth(parent.parent.view) == date.getMonth()
								&& WeShopLogisticView.getDay(parent.parent.view) == date.getDate()) {
							item.dayLabel = "";
						} else {
							WeShopLogisticView.setYear(parent.parent.view, date.getYear());
							WeShopLogisticView.setMonth(parent.parent.view, date.getMonth());
							WeShopLogisticView.setDay(parent.parent.view, date.getDate());
							item.dayLabel = item.dateTime.substring(item.dateTime.indexOf("-") + 1,
									item.dateTime.indexOf(" "));
						}
					}
					// Every item that starts a new day, the first included, reaches this check.
					if (!item.dayLabel.equals("")) {
						Date now = new Date();
						if (date.getYear() == now.getYear()
								&& date.getMonth() == now.getMonth()
								&& date.getDate() == now.getDate()) {
							item.dayLabel = WeShopLogisticView.getActivity(parent.parent.view)
									.getString(R.string.lbl_today);
						}
						// If adding one day to the entry's date gives today, the entry is from
						// yesterday. An entry labeled today gives tomorrow here, so at most one of
						// the two labels applies.
						DateHelper nextDay = new DateHelper(date);
						nextDay.addDays(1);
						if (nextDay.getYear() == now.getYear()
								&& nextDay.getMonth() == now.getMonth()
								&& nextDay.getDay() == now.getDate()) {
							item.dayLabel = WeShopLogisticView.getActivity(parent.parent.view)
									.getString(R.string.lbl_yesterday);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// setData alone does not refresh the list, so notifyDataSetChanged must follow it.
			WeShopLogisticView.getAdapter(parent.parent.view).setData(result.data.items);
			WeShopLogisticView.getAdapter(parent.parent.view).notifyDataSetChanged();
			try {
				if (result.data.items.size() > 0) {
					Date now = new Date();
					WeShopLogisticView.setYear(parent.parent.view, now.getYear());
					WeShopLogisticView.setMonth(parent.parent.view, now.getMonth());
					WeShopLogisticView.setDay(parent.parent.view, now.getDate());
					Date lastDate = WeShopLogisticView.getDateFormat(parent.parent.view).parse(
							((LogisticItem) result.data.items.get(result.data.items.size() - 1)).dateTime);
					// Integer division truncates: a gap of 129,600,000 ms gives days 1 and hours
					// 36 - 24 = 12, which replace '#' and '*' in the duration template.
					long days = (now.getTime() - lastDate.getTime()) / 1000L / 24L / 60L / 60L;
					long hours = (now.getTime() - lastDate.getTime()) / 1000L / 60L / 60L - days * 24L;
					WeShopLogisticView.getTotalText(parent.parent.view).setText(
							WeShopLogisticView.getActivity(parent.parent.view).getString(R.string.lbl_logistic_duration)
									.replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(parent.parent.view).post(
					new LogisticErrorRunnable(this));
		}
	}
}
