// Stand-in for the WeChat open SDK: a shared video.
package com.tencent.mm.sdk.openapi;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
	public String videoUrl;
}
