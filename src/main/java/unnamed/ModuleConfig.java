/*
 * Holds a module block's display settings read from JSON. A null object leaves every field at its
 * default: zero numbers, false, an empty search URL, and black, grey, red and black colours.
 * Colours go through color, which parses a string only when its key is present.
 */
package unnamed;

import java.io.Serializable;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * How a module block shows: columns, sizes, colours, alignment, and the search URL of a search
 * box.
 */
public final class ModuleConfig implements Serializable {
	public int columns;
	public int iconSize;
	public int titleColor = Color.BLACK;
	public int subtitleColor = Color.GRAY;
	public int aspectRatio;
	public boolean hideText;
	public int mode;
	public int selectedColor = Color.RED;
	public int normalColor = Color.BLACK;
	public int alignment;
	public String searchUrl = "";

	public ModuleConfig(JSONObject json) {
		// Returning early lets callers pass optJSONObject's result straight in when the config is
		// absent.
		if (json == null)
			return;
		columns = json.optInt("columns");
		iconSize = json.optInt("iconSize");
		titleColor = color(json, "titleColor", titleColor);
		subtitleColor = color(json, "subtitleColor", subtitleColor);
		aspectRatio = json.optInt("aspectRatio");
		hideText = json.optBoolean("hideText");
		mode = json.optInt("mode");
		selectedColor = color(json, "selectedColor", selectedColor);
		normalColor = color(json, "normalColor", normalColor);
		alignment = json.optInt("alignment");
		searchUrl = json.optString("searchUrl");
	}

	private static int color(JSONObject json, String name, int fallback) {
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException otherwise, so a present but unparsable value makes the
		// constructor throw.
		return json.has(name) ? Color.parseColor(json.optString(name)) : fallback;
	}
}
