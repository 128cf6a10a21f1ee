/*
 * A centered confirmation dialog that clears the app cache, built on the MyBaseDialog hooks for
 * layout id, theme, gravity, presenter and view setup. getPresenter creates a
 * ClearCacheDialogPresenter from the stored context, or adopts the one passed in, and registers
 * this dialog as its IClearCacheView. setupView sizes the container and text, then routes both
 * buttons to onClick. Pressing OK notifies the listener's startClean, asks the presenter to clear
 * the cache and dismisses the dialog. When the presenter reports completion through
 * showClearFinish, the listener's clearFinish runs.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.presenter.ClearCacheDialogPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IClearCacheView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 清除缓存提示弹出框
 */
@NBSInstrumented
public class CleanCacheDialog2 extends MyBaseDialog implements
        DialogInterface.OnKeyListener, View.OnClickListener, IClearCacheView {

    /**
     * May be null; both startClean and clearFinish are called only when it is set.
     */
    private ClearCacheListener listener;// 清除缓存回调
    /**
     * Used only to build a new presenter when getPresenter receives null.
     */
    private Context context;
    /**
     * Assigned only in getPresenter; the OK branch of onClick dereferences it, so getPresenter
     * must have run before OK can be pressed.
     */
    private ClearCacheDialogPresenter presenter;
    private LinearLayout dialogLayout;
    private TextView titleText1, titleText2;
    private TextView cancelButton, okButton;

    public CleanCacheDialog2(ClearCacheListener clearCacheListener,
                             Context context) {
        this.listener = clearCacheListener;
        this.context = context;
    }

    /**
     * 所有点击事件都回调到这里处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.clear_cancle:
                dismiss();
                break;
            // The listener hears startClean before clearCache is requested, and the dialog is
            // dismissed right after the request rather than after clearing finishes.
            case R.id.clear_ok:
                // 清除缓存，然后弹出框消失。
                if (listener != null) {
                    listener.startClean();
                }
                presenter.clearCache();
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog, but the method returns false so the event is not consumed and
        // the normal key handling still runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            dismiss();
        }
        return false;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {

    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);

        // 弹出框容器
        dialogLayout = (LinearLayout) UIUtils.findView(view,
                R.id.clear_dialog_ll);
        // 提示标题
        titleText1 = (TextView) UIUtils.findView(view, R.id.clear_title1);
        titleText2 = (TextView) UIUtils.findView(view, R.id.clear_notify_title2);
        // 取消按钮
        cancelButton = (TextView) UIUtils.findView(view, R.id.clear_cancle);
        // 确定按钮
        okButton = (TextView) UIUtils.findView(view, R.id.clear_ok);

        // The cast requires the container's parent to be a FrameLayout; the design sizes 542 x 282
        // are converted with ScreenUtils.toPx.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogLayout
                .getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(282);
        layoutParams.width = ScreenUtils.toPx(542);

        // 设置字体大小
        titleText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(32));
        titleText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenUtils.toPx(26));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(33));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(33));

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Both branches register this dialog as the view, so the presenter can always reach
        // showClearFinish.
        if (presenter == null) {
            this.presenter = new ClearCacheDialogPresenter(context);
            this.presenter.setmIClearCacheView(this);
        } else {
            this.presenter = (ClearCacheDialogPresenter) presenter;
            this.presenter.setmIClearCacheView(this);
        }
        return this.presenter;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public void dispTitleTips() {

    }

    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_clear_cache;
    }

    @Override
    public void showClearFinish() {
        if (listener != null) {
            listener.clearFinish();
        }
    }

    /**
     * 清除缓存的回调接口
     */
    public interface ClearCacheListener {

        /**
         * 点击“确定”之后开始清除缓存的操作
         */
        public void startClean();

        /**
         * 通知缓存清理完成
         */
        public void clearFinish();
    }
}
