/*
 * Stand-in for the old WeChat SDK's message (com.tencent.mm.sdk.openapi): a web page with its
 * title, description and thumbnail.
 */
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
	public final WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
