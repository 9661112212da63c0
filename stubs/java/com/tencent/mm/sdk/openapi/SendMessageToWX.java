/*
 * Stand-in for the old WeChat SDK's send request (com.tencent.mm.sdk.openapi): a message for a
 * chat (scene 0) or the timeline (scene 1).
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	public static final class Req {
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
