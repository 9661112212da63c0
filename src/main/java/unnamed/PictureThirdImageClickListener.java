package unnamed;

/**
 * Tap on a pictures entry's thumbnail: opens that picture.
 */
final class PictureThirdImageClickListener extends DynamicClickListener {
	PictureThirdImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.pictures, 2), false);
	}
}
