/*
 * Registration callback for the push library: a successful registration logs the device token, and
 * a failure is ignored.
 */
package wd.android.app.push;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

public class UPushRegisterCallback implements IUmengRegisterCallback {

    @Override
    public void onSuccess(String deviceToken) {
        Log.e("lkr", "U-Push DeviceToken:" + deviceToken);
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
