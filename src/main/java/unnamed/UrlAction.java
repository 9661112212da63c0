package unnamed;

/**
 * What an app link in a web page asks for: one action of the page, or a group of actions.
 */
public enum UrlAction {
	ACTION, ACTIONGROUP
}
