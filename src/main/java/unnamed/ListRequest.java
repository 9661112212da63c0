package unnamed;

/**
 * What a list page asks the server for: the action that opened it and the id it is filtered by.
 */
public final class ListRequest {
	public ActionItem action;
	public String itemId = "";

	public ListRequest(ActionItem action) {
		this.action = action;
	}
}
