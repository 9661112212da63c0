package unnamed;

import java.io.Serializable;

/**
 * Where a module entry's picture comes from: type 2 takes it from the action when the entry has
 * none.
 */
public final class ImageSource implements Serializable {
	public int type;
	public ActionItem action;
}
