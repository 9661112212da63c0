package unnamed;

/**
 * What a link in a web page asks for (AddressRepository.parseUrl): a page for the web view
 * (isOrgUrl), content loaded in the page (loadInApp, at url or navId), or an app action or action
 * group with its parameter.
 */
public final class UrlResult {
	public boolean isOrgUrl;
	public UrlAction action;
	public String actionParam = "";
	public boolean loadInApp;
	public String url = "";
	public String navId = "";
}
