// Stand-in for the Sina Weibo SDK: the app's handle on the Weibo app.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
	boolean isWeiboAppInstalled();
}
