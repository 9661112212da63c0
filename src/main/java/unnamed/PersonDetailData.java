/*
 * Builds a person card from JSON in two independent parts: the header object fills the person and
 * both buttons, and the list object fills the entries and the "more" action.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A person card: the header (the person and two buttons) and the list of the person's entries.
 */
public final class PersonDetailData implements Serializable {
	public Header header = new Header();
	public PersonListData list;

	public PersonDetailData(JSONObject json) {
		JSONObject head = json.optJSONObject("header");
		// Without a header object the Header stays empty, with its person and both buttons null.
		if (head != null) {
			if (head.has("info"))
				header.info = new PersonInfo(head.optJSONObject("info"));
			header.primaryButton = PersonButton.of(head.optJSONObject("primaryButton"));
			header.secondaryButton = PersonButton.of(head.optJSONObject("secondaryButton"));
		}
		JSONObject entries = json.optJSONObject("list");
		// Without a list object the list field stays null, so readers must check it; a missing
		// items array just gives an empty entry list.
		if (entries != null) {
			list = new PersonListData();
			JSONArray items = entries.optJSONArray("items");
			for (int i = 0; items != null && i < items.length(); i++)
				list.items.add(new AlbumItem(items.optJSONObject(i)));
			if (entries.has("moreAction"))
				list.moreAction = new ActionItem(entries.optJSONObject("moreAction"));
		}
	}

	public static final class Header implements Serializable {
		public PersonInfo info;
		public PersonButton primaryButton;
		public PersonButton secondaryButton;
	}
}
