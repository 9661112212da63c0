/*
 * Shows a personal center page: the avatar and name of the page's user above a ModulePageLayout of
 * its blocks in a scroll view. bind builds the views once and registers this view as the listener
 * of the activity's refresh button. show fills them and can run again with a newer HomePage.
 * execute starts PersonalCenterReloadTask on a new thread.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.ModulePageLayout;
import cn.zhui.client2720512.component.RoundImageView;

import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.AddressRepository;
import unnamed.DensityUtil;
import unnamed.HomePage;
import unnamed.PersonalCenterReloadTask;

/**
 * A user's home page (the personal center): avatar, name and the page's blocks. The header's
 * button loads it again.
 */
public final class WeShopPersonalCenterView extends LinearLayout implements ActionListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Never changed here. It is read through getPageIndex.
	 */
	private int pageIndex = 1;
	private RoundImageView avatar;
	private TextView name;
	private ModulePageLayout layout;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, ActionItem actionItem, HomePage homePage) {
		this.activity = activity;
		this.actionItem = actionItem;
		setOrientation(VERTICAL);
		// Inflates the header into this layout first, so it lands above the scroll view added next
		// and findViewById can find the avatar and name.
		inflate(activity, R.layout.weshop_personal_center_view, this);
		avatar = (RoundImageView) findViewById(R.id.center_avatar);
		name = (TextView) findViewById(R.id.center_name);
		layout = new ModulePageLayout(activity);
		ScrollView scroll = new ScrollView(activity);
		scroll.addView(layout);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.setActionButton(activity.getString(R.string.refresh), this);
		show(homePage);
	}

	/** Shows homePage in place of what is shown. */
	public final void show(HomePage homePage) {
		// 70 dp in pixels, used both to size the requested image URL and as the load width and
		// height.
		int size = DensityUtil.dipToPx(activity, 70);
		activity.imageLoader.loadImage(activity, AddressRepository.buildImageUrl(activity, homePage.item.user.avatarUrl, size), avatar, activity.defaultImage, size, size, null, 0);
		name.setText(homePage.item.user.name);
		activity.updateTitle(homePage.page.title, null);
		layout.show(homePage.page);
	}

	@Override
	public void execute() {
		// The refresh tap only starts the reload thread. No view is touched here.
		new Thread(new PersonalCenterReloadTask(this)).start();
	}

	public static BaseActivity getHostActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView view) {
		return view.actionItem;
	}

	public static int getPageIndex(WeShopPersonalCenterView view) {
		return view.pageIndex;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		// The activity's handler, not one owned by this view.
		return view.activity.handler;
	}
}
