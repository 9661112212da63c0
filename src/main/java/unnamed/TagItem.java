package unnamed;

/**
 * One picture of an image grid.
 */
public final class TagItem {
	public String url;
}
