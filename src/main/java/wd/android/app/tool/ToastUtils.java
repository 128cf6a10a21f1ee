/*
 * Shows centered toasts in two ways. showToast reuses one static Toast and changes only its text,
 * then cancels it through a handler after the given milliseconds. It removes any pending cancel
 * first, so each call restarts the countdown. showGreenToast builds a new toast from a custom
 * layout and shows it again every 3000 ms on one Timer until a second Timer cancels both after
 * time ms.
 */
package wd.android.app.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import java.util.Timer;

public class ToastUtils {

    static Toast currentToast;
    /**
     * Created at class load with no Looper argument, so it posts to the looper of the thread that
     * first touches ToastUtils.
     */
    private static Handler handler = new Handler();
    /**
     * One shared task instance, so removeCallbacks can find and drop the pending cancel.
     */
    private static Runnable cancelToastTask = new CancelToastRunnable();

    /**
     * @Description:自定义绿色toast
     * @return void
     */
    @SuppressLint("ShowToast")
    public static void showGreenToast(Context context, CharSequence text, int time) {
        try {
            Toast myToastView = Toast.makeText(context, "", Toast.LENGTH_LONG);
            myToastView.setGravity(Gravity.CENTER, 0, 0);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.my_green_toast_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.toast_text_view);
            textView.setText(text.toString());

            applyToastStyle(textView);

            myToastView.setView(view);
            Timer timer = new Timer();
            // 每隔3000ms 显示 自定义toast
            timer.schedule(new ShowToastTimerTask(myToastView), 0, 3000);
            // 设置time（单位为 毫秒）时间后取消 自定义toast
            Timer timer2 = new Timer();
            // Cancelling the repeat timer as well as the toast stops further shows: with time 5000
            // the toast shows at 0 and 3000, and the cancel comes at 5000.
            timer2.schedule(new CancelToastTimerTask(myToastView, timer), time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private static void applyToastStyle(TextView textView) {
        // Requires the text view's params to be LinearLayout.LayoutParams; the 540 by 270 box,
        // 40-unit text and 50-unit side padding all scale through toPx.
        LinearLayout.LayoutParams llp = (android.widget.LinearLayout.LayoutParams) textView.getLayoutParams();

        // textview
        llp.height = ScreenUtils.toPx(270);
        llp.width = ScreenUtils.toPx(540);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        textView.setPadding(ScreenUtils.toPx(50), 0, ScreenUtils.toPx(50), 0);
    }

    public static void showToast(Context context, String text, int duration) {
        // 先取消任务，预防Toast不消失
        handler.removeCallbacks(cancelToastTask);
        // Once the toast exists, later calls change only its text, so the context from the first
        // call is the one kept.
        if (currentToast != null) {
            currentToast.setText(text);
        } else {
            currentToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            currentToast.setGravity(Gravity.CENTER, 0, 0);

        }
        // duration 毫秒后取消toast
        handler.postDelayed(cancelToastTask, duration);
        currentToast.show();
    }
}
