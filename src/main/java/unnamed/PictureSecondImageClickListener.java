package unnamed;

/**
 * Tap on a pictures entry's thumbnail: opens that picture.
 */
final class PictureSecondImageClickListener extends DynamicClickListener {
	PictureSecondImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.pictures, 1), false);
	}
}
