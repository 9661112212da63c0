package unnamed;

/**
 * Tap on a video entry's video: opens the entry.
 */
final class VideoContentClickListener extends DynamicClickListener {
	VideoContentClickListener(FriendDynamicAdapter adapter, DynamicItem item) {
		super(adapter, item, null, false);
	}
}
