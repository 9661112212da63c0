package unnamed;

/**
 * The "more" placeholder at the end of a grid's cells.
 */
public final class MoreItem extends GridItem {
}
