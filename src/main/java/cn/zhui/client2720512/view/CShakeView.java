/*
 * LinearLayout that inflates the shake page into itself. bind sets up a shake detector wired to a
 * ShakeController, a sound player, a short sideways shake animation, the update runnable, the
 * activity's start and stop callbacks and the header's shake-again button. onShake marks the view
 * busy and fetches a result on a new thread through ShakeLoadRunnable; onLoadFailed clears busy
 * and posts an error dialog. getUpdateRunnable shows the one result block that matches the result
 * type and then fills it. Other classes reach the views and state through static accessors that
 * look ids up in the inflated layout.
 */
package cn.zhui.client2720512.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;

import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.CShakeController;
import unnamed.FeedItem;
import unnamed.FeedResult;
import unnamed.ShakeController;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeLoadRunnable;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUpdateRunnable;
import unnamed.SoundPlayer;

/**
 * The shake page: each shake of the phone (or the header's button) fetches a result and shows it
 * as a card, a message, a product or a banner; a tap on it runs its action.
 */
public final class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	private ShakeDetector detector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	private ShakeUpdateRunnable updateRunnable;
	private FeedResult shakeResult;
	private FeedItem feedItem;
	/**
	 * Set on each onShake; cleared by onLoadFailed or through setLoading.
	 */
	private boolean busy;

	public CShakeView(Context context) {
		super(context);
	}

	public final void bind(BaseActivity activity, ActionItem action) {
		this.activity = activity;
		this.action = action;
		// Attaches the layout to this view; every findViewById accessor below depends on it.
		inflate(activity, R.layout.shake_page, this);
		detector = new ShakeDetector(activity, new ShakeController(this));
		soundPlayer = new SoundPlayer(activity);
		// Moves from -20 to +20 px sideways for 100 ms, repeated 3 times: four runs, 400 ms in
		// all.
		shakeAnimation = new TranslateAnimation(-20F, 20F, 0F, 0F);
		shakeAnimation.setDuration(100);
		shakeAnimation.setRepeatCount(3);
		updateRunnable = new ShakeUpdateRunnable(this);
		activity.updateTitle(action.title, null);
		// Replaces the activity's start and stop hooks with this page's shake callbacks.
		activity.startListener = new ShakeStartCallback(this);
		activity.stopListener = new ShakeStopCallback(this);
		activity.setActionButton(activity.getString(R.string.shake_again), new ActionListener() {
			@Override
			public void handle() {
				// The header button refreshes through a CShakeController made for this view.
				new CShakeController(CShakeView.this).refresh();
			}
		});
	}

	/** The first shake shows the result panel and fetches a result. */
	public final void onFirstShake() {
		// Makes the result panel visible before the first fetch starts.
		findViewById(R.id.shake_panel).setVisibility(VISIBLE);
		onShake();
	}

	/** Fetches a new result. */
	public final void onShake() {
		// busy is set before the thread starts, so isBusy reports true for the whole fetch.
		busy = true;
		new Thread(new ShakeLoadRunnable(this)).start();
	}

	/** A fetch failed: say so, and let the page be shaken again. */
	public final void onLoadFailed() {
		busy = false;
		// Posted on this view so the error dialog is built on the UI thread.
		post(new ShakeErrorDialogRunnable(this));
	}

	/** Shakes again, as a shake of the phone would. */
	public final void refresh() {
		// Goes through a new ShakeController, the same type the detector reports shakes to.
		new ShakeController(this).shake();
	}

	public static CShakeView getInstance(CShakeView view) {
		return view;
	}

	public static boolean isBusy(CShakeView view) {
		return view.busy;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.busy = loading;
	}

	public static View getPanelView(CShakeView view) {
		return view.findViewById(R.id.shake_panel);
	}

	/**
	 * Same value as getResultType.
	 */
	public static int getState(CShakeView view) {
		return getResultType(view);
	}

	/** The kind of the result shown: 11 card, 12 message, 18 product, 19 banner. */
	public static int getResultType(CShakeView view) {
		// 0 when there is no item or no template; 0 matches none of the four blocks, so the update
		// hides all of them.
		return view.feedItem == null || view.feedItem.template == null ? 0 : view.feedItem.template.type;
	}

	/**
	 * The first to fourth views are the card, message, product and banner blocks, in that order.
	 */
	public static View getFirstView(CShakeView view) {
		return getCardLayout(view);
	}

	public static View getSecondView(CShakeView view) {
		return getMessageLayout(view);
	}

	public static View getThirdView(CShakeView view) {
		return getProductLayout(view);
	}

	public static View getFourthView(CShakeView view) {
		return getBannerLayout(view);
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static View getHintView(CShakeView view) {
		return view.findViewById(R.id.shake_hint);
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static String getRequestUrl(CShakeView view) {
		return view.action.url;
	}

	public static int getImageSize(CShakeView view) {
		// A quarter of the screen width: 1080 px gives 270.
		return view.getResources().getDisplayMetrics().widthPixels / 4;
	}

	public static void setShakeResult(CShakeView view, FeedResult result) {
		view.shakeResult = result;
	}

	public static FeedResult getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setFeedItem(CShakeView view, FeedItem item) {
		view.feedItem = item;
	}

	public static FeedItem getFeedItem(CShakeView view) {
		return view.feedItem;
	}

	public static Handler getHandler(CShakeView view) {
		return view.activity.handler;
	}

	/** Shows the result just fetched in its own block, the others hidden. */
	public static Runnable getUpdateRunnable(final CShakeView view) {
		return new Runnable() {
			@Override
			public void run() {
				// For type 18 only the product block is VISIBLE and the others GONE; the blocks
				// are switched before updateRunnable fills them.
				int type = getResultType(view);
				getCardLayout(view).setVisibility(type == 11 ? VISIBLE : GONE);
				getMessageLayout(view).setVisibility(type == 12 ? VISIBLE : GONE);
				getProductLayout(view).setVisibility(type == 18 ? VISIBLE : GONE);
				getBannerLayout(view).setVisibility(type == 19 ? VISIBLE : GONE);
				view.updateRunnable.run();
			}
		};
	}

	public static ImageView getCardImage(CShakeView view) {
		// Looked up on each call and typed by the return type; null if the inflated layout lacks
		// the id.
		return view.findViewById(R.id.shake_card_image);
	}

	public static TextView getCardTitle(CShakeView view) {
		return view.findViewById(R.id.shake_card_title);
	}

	public static TextView getCardDescription(CShakeView view) {
		return view.findViewById(R.id.shake_card_description);
	}

	public static ImageView getMessageAvatar(CShakeView view) {
		return view.findViewById(R.id.shake_message_avatar);
	}

	public static TextView getMessageName(CShakeView view) {
		return view.findViewById(R.id.shake_message_name);
	}

	public static TextView getMessageContent(CShakeView view) {
		return view.findViewById(R.id.shake_message_content);
	}

	public static ImageView getMessageImage(CShakeView view) {
		return view.findViewById(R.id.shake_message_image);
	}

	public static ImageView getProductImage(CShakeView view) {
		return view.findViewById(R.id.shake_product_image);
	}

	public static ImageView getProductFlag(CShakeView view) {
		return view.findViewById(R.id.shake_product_flag);
	}

	public static TextView getProductTitle(CShakeView view) {
		return view.findViewById(R.id.shake_product_title);
	}

	public static TextView getProductText(CShakeView view) {
		return view.findViewById(R.id.shake_product_text);
	}

	public static TextView getProductSubText(CShakeView view) {
		return view.findViewById(R.id.shake_product_subtext);
	}

	public static ImageView getBannerImage(CShakeView view) {
		return view.findViewById(R.id.shake_banner_image);
	}

	public static View getCardLayout(CShakeView view) {
		return view.findViewById(R.id.shake_card);
	}

	public static View getMessageLayout(CShakeView view) {
		return view.findViewById(R.id.shake_message);
	}

	public static View getProductLayout(CShakeView view) {
		return view.findViewById(R.id.shake_product);
	}

	public static View getBannerLayout(CShakeView view) {
		return view.findViewById(R.id.shake_banner);
	}

	public static View getResultLayout(CShakeView view) {
		return view.findViewById(R.id.shake_result);
	}
}
