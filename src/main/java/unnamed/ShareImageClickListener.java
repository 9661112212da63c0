package unnamed;

/**
 * Tap on a share entry's picture: opens the picture.
 */
final class ShareImageClickListener extends DynamicClickListener {
	ShareImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, first(item.share.images), false);
	}
}
