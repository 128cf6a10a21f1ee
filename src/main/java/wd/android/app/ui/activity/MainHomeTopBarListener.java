/*
 * Handles taps on MainActivity's top bar: search, history, scan and a test entrance. Search and
 * history each open their page or dialog and then send a tracking event through CBoxAppAgent with
 * an empty event name. On API 23 and up, scanning first checks for camera permission.
 */
package wd.android.app.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;

import wd.android.app.eventbus.MessageEvent;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.HistoryDialog;
import wd.android.custom.view.HomeTopBarView;

/**
 * topBarView 的事件监听
 */
class MainHomeTopBarListener implements HomeTopBarView.OnHomeTopBarViewListener {

    private final MainActivity activity;

    MainHomeTopBarListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSearchClick() {
        // Before search opens, this posts a MessageEvent carrying "1" on the default EventBus for
        // any subscribers.
        EventBus.getDefault().post(new MessageEvent("1"));

        QuickOpenPageHelper.goSearch(activity.context);
        //埋点
        PairAttr attrs = PairAttr.create().setPosition("搜索").setType("点击");
        CBoxAppAgent.onEvent(activity,"", attrs);
    }

    /**
     * 打开历史记录
     */
    @Override
    public void onHistoryClick() {
        HistoryDialog dialog = new HistoryDialog(activity);
        activity.mFragmentHelper.showDialog(null, dialog);
        //埋点
        PairAttr attrs = PairAttr.create().setPosition("历史记录").setType("点击");
        CBoxAppAgent.onEvent(activity,"", attrs);
    }

    /**
     * Taps on the test entrance do nothing.
     */
    @Override
    public void onTestEntranceClick() {
    }

    @Override
    public void onScanClick() {
        // Runtime permissions start at API 23; below that the camera permission is granted at
        // install, so scanning starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            int p = activity.checkSelfPermission(Manifest.permission.CAMERA);
            if (p != PackageManager.PERMISSION_GRANTED) {
                // The result arrives in the activity's permission callback with request code 369;
                // scanning is not started here on this path.
                activity.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        369);
            } else {
                activity.onScanQrClick();
            }
        } else {
            activity.onScanQrClick();
        }
    }

}
