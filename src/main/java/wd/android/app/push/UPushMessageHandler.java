/*
 * Turns custom push messages into ordinary notifications: the custom JSON is parsed into a push
 * message, its alert becomes the body, a fixed title is set, and the changed message is shown
 * through the library's standard notification path.
 */
package wd.android.app.push;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UPushMessageHandler extends UmengMessageHandler {

    /**
     * 根据自定义内容设置消息的标题和正文
     */
    private UMessage decorateMessage(UMessage message) {

        PushMessage pushMessage = JSON.parseObject(message.custom, PushMessage.class);
        if (null != pushMessage) {
            MessageAps aps = pushMessage.getAps();
            // A missing aps section or an empty alert gets the same fixed default body as an
            // unparsable payload.
            if (null != aps && !TextUtils.isEmpty(aps.getAlert())) {
                message.text = aps.getAlert();

            } else {
                message.text = "CBox"; // 没有alert时使用默认正文
            }
        } else {
            message.text = "CBox"; // pushMessage为null时使用默认正文
        }
        message.title = "央视影音"; // 固定标题
        return message;
    }

    /**
     * 自定义消息转为通知栏消息显示
     */
    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {

        Log.e("lkr", "dealWithCustomMessage" + uMessage.after_open);
        // The message is changed in place and the same instance is returned, so uMessage and
        // myUMessage refer to one object.
        UMessage myUMessage = decorateMessage(uMessage);
        dealWithNotificationMessage(context, myUMessage);
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        Log.e("lkr", "getNotification" + uMessage.custom);
        return super.getNotification(context, uMessage);
    }
}
