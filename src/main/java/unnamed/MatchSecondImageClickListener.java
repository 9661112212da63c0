package unnamed;

/**
 * Tap on a matches entry's thumbnail: opens that match's picture.
 */
final class MatchSecondImageClickListener extends DynamicClickListener {
	MatchSecondImageClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, picture(item.matches, 1), false);
	}
}
