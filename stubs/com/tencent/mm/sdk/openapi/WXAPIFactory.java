// Stand-in for the WeChat open SDK: no WeChat service here; the handle sees whether the WeChat app is installed on this device, and with none installed it registers and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {
	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return false;
			}
		};
	}
}
