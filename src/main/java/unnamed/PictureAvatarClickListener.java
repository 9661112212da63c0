package unnamed;

/**
 * Tap on the avatar of a feed entry: opens the user's home.
 */
final class PictureAvatarClickListener extends DynamicClickListener {
	PictureAvatarClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, null, true);
	}
}
