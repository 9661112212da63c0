package unnamed;

/**
 * Tap on a pictures entry beside its thumbnails: opens the entry.
 */
final class PictureContainerClickListener extends DynamicClickListener {
	PictureContainerClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, null, false);
	}
}
