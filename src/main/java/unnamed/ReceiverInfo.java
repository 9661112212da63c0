package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One receiver address of the user: who gets the parcel, where (region ids, street and the whole
 * address line), and whether it is the default one.
 */
public final class ReceiverInfo implements Serializable {
	public int receiverId;
	public int provinceId;
	public int cityId;
	public int districtId;
	/** The street part, as typed. */
	public String address = "";
	/** "province city district street", joined by single spaces. */
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String phoneNumber = "";
	public String areaCode = "";
	public String phoneExt = "";
	public String postCode = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		receiverId = json.optInt("receiverId");
		provinceId = json.optInt("provinceId");
		cityId = json.optInt("cityId");
		districtId = json.optInt("districtId");
		address = json.optString("address");
		fullAddress = json.optString("fullAddress");
		receiverName = json.optString("receiverName");
		mobileNumber = json.optString("mobileNumber");
		phoneNumber = json.optString("phoneNumber");
		areaCode = json.optString("areaCode");
		phoneExt = json.optString("phoneExt");
		postCode = json.optString("postCode");
		isDefault = json.optBoolean("isDefault");
	}
}
