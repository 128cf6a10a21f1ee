/*
 * Answers Weibo requests at once with a Weibo error. A sign-in action is broadcast directly under
 * LOGIN_ACTION and the activity finishes; any other action is handed to SinaAuthListener as a
 * WeiboException.
 */
package cn.solnemex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

import wd.android.app.model.SinaModel;

/**
 * Weibo sign-in and share screen. The Weibo SDK here is a stand-in without sign-in or share
 * calls, so each request is answered at once with a Weibo error, under the request's action.
 */
public class SinaEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SinaModel.LOGIN_ACTION.equals(getIntent().getAction())) {
            notifyShareResult(SinaModel.LOGIN_ACTION, SinaModel.WEI_BO_EXCEPTION);
            finish();
        } else {
            // This branch does not call finish itself.
            new SinaAuthListener(this).onWeiboException(new WeiboException("Weibo is not available"));
        }
    }

    /**
     * Broadcasts the flag without finishing, unlike the sign-in branch above.
     */
    void notifyShareResult(String action, String flag) {
        Intent intent = new Intent(action);
        intent.putExtra(SinaModel.FLAG, flag);
        sendBroadcast(intent);
    }
}
