package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2720512.component.LayoutRelative;

/**
 * Opens an action: runs the loader task of the screen its type names. Mode 0 starts the screen,
 * 1 starts it for a result, a negative mode embeds it in container.
 */
public final class ActionDispatcher {
	/** A module page, fetched from the action's moduleUrl. */
	public static final int MODULE_PAGE = 10;
	/** The user's receiver addresses. */
	public static final int RECEIVER_ADDRESSES = 210;

	private ActionDispatcher() {
	}

	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		launch(context, item, innerItem, 0, null, null);
	}

	public static void launch(Context context, ActionItem item, InnerItem innerItem, int mode, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		switch (item.type) {
		case MODULE_PAGE:
			new ModuleLoadTask(context, item, "", mode, innerItem, container, layoutParams).execute();
			break;
		case RECEIVER_ADDRESSES:
			new ReceiverAddressTask(context, item, mode, innerItem, container, layoutParams).execute();
			break;
		default:
			AddressRepository.log("no screen for action type " + item.type);
		}
	}

	/**
	 * Shows a failed reply: its first action in AlertDialogActivity when it has actions, else
	 * message in a plain alert.
	 */
	public static void showError(Activity activity, String message, ApiResponse status) {
		activity.runOnUiThread(new ResultDialogTask(status, activity, message));
	}
}
