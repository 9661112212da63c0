package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of the friend feed, by type: 1 pictures, 2 matches, 3 share, 4 tag, 5 video. It names
 * its user, its time and the action that opens it.
 */
public final class DynamicItem implements Serializable {
	public int type;
	public String time;
	public User user;
	public Media pictures;
	public Media matches;
	public Share share;
	public Tag tag;
	/** The tag entry's attachment: the tag itself, whose source is its pictures. */
	public Tag attachment;
	public Video video;
	public ActionItem action;

	public DynamicItem(JSONObject json) {
		type = json.optInt("type");
		time = json.optString("time");
		user = new User(json.optJSONObject("user"));
		pictures = new Media(json.optJSONObject("pictures"));
		matches = new Media(json.optJSONObject("matches"));
		share = new Share(json.optJSONObject("share"));
		tag = new Tag(json.optJSONObject("tag"));
		attachment = tag;
		video = new Video(json.optJSONObject("video"));
		if (json.has("action"))
			action = new ActionItem(json.optJSONObject("action"));
	}

	/** The strings of array, or null when json has none. */
	static List strings(JSONObject json, String name) {
		JSONArray array = json == null ? null : json.optJSONArray(name);
		if (array == null)
			return null;
		List list = new ArrayList();
		for (int i = 0; i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}

	public static final class User implements Serializable {
		public String uid = "";
		public String name;
		public String avatarUrl;

		User(JSONObject json) {
			if (json == null)
				return;
			uid = json.optString("uid");
			name = json.optString("name");
			avatarUrl = json.optString("avatarUrl");
		}
	}

	/** Pictures or matches: how many there are, and the first few. */
	public static final class Media implements Serializable {
		public int count;
		public List items;

		Media(JSONObject json) {
			JSONArray array = json == null ? null : json.optJSONArray("items");
			if (array == null)
				return;
			count = json.optInt("count");
			items = new ArrayList();
			for (int i = 0; i < array.length(); i++)
				items.add(new MediaInfo(array.optJSONObject(i)));
		}
	}

	public static final class Share implements Serializable {
		public List images;
		public String remark;

		Share(JSONObject json) {
			images = strings(json, "images");
			remark = json == null ? null : json.optString("remark");
		}
	}

	public static final class Tag implements Serializable {
		public String text;
		public boolean showTag;
		public List images;
		public List source;

		Tag(JSONObject json) {
			images = strings(json, "images");
			source = images;
			if (json == null)
				return;
			text = json.optString("text");
			showTag = json.optBoolean("showTag");
		}
	}

	public static final class Video implements Serializable {
		public List images;
		public String text;

		Video(JSONObject json) {
			images = strings(json, "images");
			text = json == null ? null : json.optString("text");
		}
	}
}
