/*
 * Answers a QQ sign-in or share request sent as an intent and broadcasts the outcome. onCreate
 * accepts only a share action carrying a ShareVideoInfo in intent_page, builds Qzone share
 * parameters from it and passes a listener to the Tencent SDK. Each listener callback, like every
 * rejected request, goes through notifyResult, which broadcasts a flag and finishes the activity.
 */
package cn.solnemex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import wd.android.app.bean.ShareVideoInfo;
import wd.android.app.model.QQModel;

/**
 * QQ sign-in and share screen. Shares go through the QQ SDK (a stand-in here, which has no QQ
 * service); the SDK has no sign-in call, so a sign-in is answered with an error. Each outcome is
 * broadcast under the request's action.
 */
public class QQEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String action = getIntent().getAction();
        ShareVideoInfo info = (ShareVideoInfo) getIntent().getSerializableExtra("intent_page");
        if (!QQModel.SHARE_ACTION.equals(action) || info == null) {
            // A sign-in is answered under LOGIN_ACTION; any other rejected request, including a
            // share without info, is answered under SHARE_ACTION.
            notifyResult(QQModel.LOGIN_ACTION.equals(action) ? action : QQModel.SHARE_ACTION, QQModel.ERROR);
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", info.getTitle());
        params.putString("summary", info.getDescription());
        params.putString("targetUrl", info.getUrl());
        Tencent.createInstance("YOUR_QQ_APP_ID", this).shareToQzone(this, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                notifyResult(action, QQModel.COMPLETE);
            }

            @Override
            public void onError(UiError error) {
                notifyResult(action, QQModel.ERROR);
            }

            @Override
            public void onCancel() {
                notifyResult(action, QQModel.CANCEL);
            }
        });
    }

    /**
     * finish is called for every outcome, so the screen never stays open after it answers.
     */
    private void notifyResult(String action, String flag) {
        Intent intent = new Intent(action);
        intent.putExtra(QQModel.FLAG, flag);
        sendBroadcast(intent);
        finish();
    }
}
