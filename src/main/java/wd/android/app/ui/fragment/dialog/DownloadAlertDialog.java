/*
 * Shows a fixed-size alert with two lines of message and confirm and cancel buttons. onCreate
 * prepares the window with a transparent background, no title and no animation, inflates
 * dialog_download, and calls initViews to size the root and set text sizes in ScreenUtils.toPx
 * units. Any button click dismisses the dialog, then calls onKnow for confirm or onNoAlert for
 * cancel on confirmListener. confirmListener defaults to a no-op SimpleConfirmListener, so clicks
 * before setListener do nothing further.
 */
package wd.android.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

public class DownloadAlertDialog extends Dialog {

    private Button cancelButton;
    private Button confirmButton;
    private TextView message1View; // 第一行文本
    private TextView message2View; // 第二行文本
    private LinearLayout buttonLayout;
    private LinearLayout messageLayout;

    /**
     * Converted once per instance at construction, from 542 by 252 before toPx.
     */
    private int dialogHeight = ScreenUtils.toPx(252);
    private int dialogWidth = ScreenUtils.toPx(542);

    ConfirmListener confirmListener = new SimpleConfirmListener();
    /**
     * Set only by the one-argument constructor; the other constructors leave it null.
     */
    private Context context;

    public DownloadAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DownloadAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    protected DownloadAlertDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void setRootSize(int width, int height) {
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.dialog_root);
        // Changes the existing params in place without requestLayout. This works because it runs
        // from onCreate, before the dialog's first layout. dialog_root must be a RelativeLayout,
        // or the cast throws.
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.height = height;
        lp.width = width;
    }

    protected void initViews() {

        setRootSize(dialogWidth, dialogHeight);

        confirmButton = (Button) findViewById(R.id.confirm_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        confirmButton.setOnClickListener(buttonClickListener);
        cancelButton.setOnClickListener(buttonClickListener);

        messageLayout = (LinearLayout) findViewById(R.id.ll_dialog_confirm_msg);
        message1View = (TextView) findViewById(R.id.dialog_confirm_msg1);
        message2View = (TextView) findViewById(R.id.dialog_confirm_msg2);
        buttonLayout = (LinearLayout) findViewById(R.id.dialog_button_layout);

        message1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
        message2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));

        // The cast requires message2's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) message2View.getLayoutParams();
        lp.topMargin = ScreenUtils.toPx(12);
        message2View.setPadding(ScreenUtils.toPx(46), 0, ScreenUtils.toPx(46), 0);
        buttonLayout.getLayoutParams().height = ScreenUtils.toPx(90);
    }

    public boolean isShow() {
        return isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestFeature has to come before setContentView; Android throws AndroidRuntimeException
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download);
        getWindow().setWindowAnimations(R.style.NoAmimation);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses right away, and the key event still goes on to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(ConfirmListener confirmListener) {
        // Null is ignored and the current listener kept, so confirmListener is never null.
        if (confirmListener != null) {
            this.confirmListener = confirmListener;
        }
    }

    /**
     * 按钮点击监听
     * 
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismiss runs before the callback, so the listener runs with the dialog already
            // dismissed.
            dismiss();
            switch (v.getId()) {
            case R.id.confirm_btn:
                confirmListener.onKnow();
                break;
            case R.id.cancel_btn:
                confirmListener.onNoAlert();
                break;
            default:
                break;
            }
        }
    };

    /**
     * The confirm button calls onKnow and the cancel button calls onNoAlert.
     */
    public static interface ConfirmListener {

        /**
         * 不再提示
         * 
         */
        void onNoAlert();

        /***
         * 知道了
         */
        void onKnow();
    }

    /**
     * Default listener, in place until setListener supplies another.
     */
    public static final class SimpleConfirmListener implements ConfirmListener {

        @Override
        public void onNoAlert() {

        }

        @Override
        public void onKnow() {

        }
    }

    @Override
    public void show() {
        super.show();
    }
}
