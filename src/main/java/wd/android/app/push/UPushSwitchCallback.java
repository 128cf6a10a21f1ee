/*
 * Receives the result of switching push on or off and only logs the outcome; the details passed to
 * onFailure are not used.
 */
package wd.android.app.push;

import android.util.Log;

import com.umeng.message.IUmengCallback;

/**
 * 推送的开启和关闭
 */
public class UPushSwitchCallback implements IUmengCallback {

    @Override

    public void onSuccess() {
        Log.e("lkr", "推送开启（关闭）切换成功");
    }

    @Override
    public void onFailure(String s, String s1) {
        Log.e("lkr", "推送开启（关闭）切换失败");
    }
}
