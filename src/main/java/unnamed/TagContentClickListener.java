package unnamed;

/**
 * Tap on a tag entry's content: opens the entry.
 */
final class TagContentClickListener extends DynamicClickListener {
	TagContentClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, null, false);
	}
}
