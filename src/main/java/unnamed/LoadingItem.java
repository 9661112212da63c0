package unnamed;

/**
 * The "loading" placeholder at the end of a list's entries.
 */
public final class LoadingItem extends FeedItem {
}
