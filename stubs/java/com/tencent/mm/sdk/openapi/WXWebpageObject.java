/*
 * Stand-in for the old WeChat SDK's web page object (com.tencent.mm.sdk.openapi): the link shared.
 */
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject {
	public String webpageUrl;
}
