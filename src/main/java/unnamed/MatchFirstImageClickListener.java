package unnamed;

/**
 * Tap on a matches entry's thumbnail: opens that match's picture.
 */
final class MatchFirstImageClickListener extends DynamicClickListener {
	MatchFirstImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.matches, 0), false);
	}
}
