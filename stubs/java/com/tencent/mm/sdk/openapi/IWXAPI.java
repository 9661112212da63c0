/*
 * Stand-in for the old WeChat SDK's API object (com.tencent.mm.sdk.openapi), which no registry
 * serves: WeChat counts as installed when its package (com.tencent.mm) is on the device, and the
 * requests handed to it are kept in sent, where a test reads them.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IWXAPI {
	public static final String PACKAGE = "com.tencent.mm";
	/** The requests handed to WeChat, oldest first. */
	public final List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();
	private final Context context;

	public IWXAPI(Context context) {
		this.context = context;
	}

	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Hands req to WeChat; false when WeChat is not installed. */
	public boolean sendReq(SendMessageToWX.Req req) {
		if (!isWXAppInstalled())
			return false;
		sent.add(req);
		return true;
	}
}
