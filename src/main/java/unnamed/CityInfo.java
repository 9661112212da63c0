/*
 * Holds a region's code and name read from JSON, and can travel in an Intent as a Parcelable or a
 * Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One region (province, city or district): its code and name.
 */
public final class CityInfo implements Parcelable, Serializable {
	public int code;
	public String name = "";

	public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
		@Override
		public CityInfo createFromParcel(Parcel in) {
			// The fields are read in the order writeToParcel writes them, int then string;
			// changing one side alone breaks unparcelling.
			CityInfo city = new CityInfo();
			city.code = in.readInt();
			city.name = in.readString();
			return city;
		}

		@Override
		public CityInfo[] newArray(int size) {
			return new CityInfo[size];
		}
	};

	public CityInfo() {
	}

	public CityInfo(JSONObject json) {
		// A missing code gives 0 and a missing name gives an empty string.
		code = json.optInt("code");
		name = json.optString("name");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(code);
		out.writeString(name);
	}
}
