package unnamed;

/**
 * Tap on a pictures entry's thumbnail: opens that picture.
 */
final class PictureFirstImageClickListener extends DynamicClickListener {
	PictureFirstImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.pictures, 0), false);
	}
}
