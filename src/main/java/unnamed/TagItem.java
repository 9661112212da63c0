package unnamed;

/**
 * One picture of an image grid.
 */
public final class TagItem implements java.io.Serializable {
	public String url;
}
