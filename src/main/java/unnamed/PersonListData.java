package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The entries of a person card (AlbumItem each) and the action behind its "more" button.
 */
public final class PersonListData implements Serializable {
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;
}
