package unnamed;

/**
 * Tap on a matches entry's thumbnail: opens that match's picture.
 */
final class MatchThirdImageClickListener extends DynamicClickListener {
	MatchThirdImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.matches, 2), false);
	}
}
