/*
 * Loads a user's avatar into a round image view through the activity's image loader, after first
 * setting the user-info view's action type to the user home action.
 */
package unnamed;

import cn.zhui.client2720512.component.RoundImageView;
import cn.zhui.client2720512.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
	private WeShopUserInfoView userInfoView;
	private DynamicItem userInfo;
	private RoundImageView avatarView;

	public AvatarLoadRunnable(WeShopUserInfoView userInfoView,
			DynamicItem userInfo, RoundImageView avatarView) {
		this.userInfoView = userInfoView;
		this.userInfo = userInfo;
		this.avatarView = avatarView;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.setActionType(this.userInfoView, ActionDispatcher.USER_HOME);
		// The image URL is built for 70 dp converted to pixels, and the same pixel value is passed
		// as both width and height, with the activity's default image passed alongside.
		WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView
				.getActivity(this.userInfoView),
				AddressRepository.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView),
						this.userInfo.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView
								.getActivity(this.userInfoView), 70.0f)), this.avatarView, WeShopUserInfoView.getActivity(this.userInfoView).defaultImage, DensityUtil
				.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f), DensityUtil
				.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f),
				null,
				0);
	}
}
