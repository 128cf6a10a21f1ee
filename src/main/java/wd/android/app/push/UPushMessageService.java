/*
 * Receives push payloads delivered to this service, logs their fields, reports a click to the push
 * library's tracker, and reads a topic from the custom JSON that can start or stop this same
 * service. isServiceRunning checks whether the service is already in the matching state before
 * acting, so a running service is not started again and a stopped one is not stopped. Any
 * exception, including an unparsable body or a custom JSON without a topic key, is logged and
 * swallowed by the catch at the end.
 */
package wd.android.app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class UPushMessageService extends UmengMessageService {

    private static final String TAG = UPushMessageService.class.getName();

    /**
     * Returns true only when a running service has exactly serviceName as its class and belongs to
     * the caller's package; a null or empty list gives false. Example: this class's name in this
     * app matches, while the same class name in another package does not.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service instead of a capped list, so a match is
        // not missed because it sits past a limit.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.isEmpty()) {
            return isRunning;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName) == true && TextUtils.equals(serviceList.get(i).service.getPackageName(), context.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 该方法负责收取平台推送的消息
     *
     * @param context
     * @param intent
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // 读取消息体里的参数，作为调试检查收到的参数内容
            String message = intent.getStringExtra("body");
            Log.e("lkr", "message=" + message);
            JSONObject jsonBody = NBSJSONObjectInstrumentation.init(message);
            UMessage msg = new UMessage(jsonBody);
            UmLog.d(TAG, "message=" + message);      //消息体
            UmLog.d(TAG, "custom=" + msg.custom);    //自定义消息的内容
            UmLog.d(TAG, "title=" + msg.title);      //通知标题
            UmLog.d(TAG, "text=" + msg.text);        //通知内容
            Log.e("lkr", "custom=" + msg.custom);
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            // msg.custom must itself be JSON containing a topic key; otherwise getString throws,
            // the catch below ends handling, and no service is started or stopped.
            String topic = NBSJSONObjectInstrumentation.init(msg.custom).getString("topic");
            UmLog.d(TAG, "topic=" + topic);
            if (null != topic && topic.equals("appName:startService")) { // 收到指定程序启动服务
                if (!isServiceRunning(context, UPushMessageService.class.getName())) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setClass(context, UPushMessageService.class);
                    context.startService(serviceIntent);
                }
            } else if (null != topic && topic.equals("appName:stopService")) { //收到指定程序停止服务
                if (isServiceRunning(context, UPushMessageService.class.getName())) {
                    Intent serviceIntent = new Intent();
                    serviceIntent.setClass(context, UPushMessageService.class);
                    context.stopService(serviceIntent);
                }
            }
        } catch (Exception e) {
            UmLog.e(TAG, e.getMessage());
        }
    }
}
