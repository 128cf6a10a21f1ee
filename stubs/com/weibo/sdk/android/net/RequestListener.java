// Stand-in for the old Sina Weibo SDK: result of a Weibo request.
package com.weibo.sdk.android.net;

import java.io.IOException;

import com.weibo.sdk.android.WeiboException;

public interface RequestListener {
	void onComplete(String response);

	void onIOException(IOException e);

	void onError(WeiboException e);
}
