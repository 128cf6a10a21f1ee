/*
 * A plain Android Dialog asking for confirm or cancel, with a second message line that can be
 * replaced. onCreate makes the window transparent and untitled, sets the layout, disables window
 * animation, runs initViews and blocks cancelling by outside touches. initViews sizes the root to
 * 542 x 252 design px, sets the text sizes and routes both buttons to one
 * ConfirmButtonClickListener built with this dialog. The ConfirmListener defaults to a
 * SimpleConfirmListener with an empty onConfirm and is swapped through setListener, which ignores
 * null. Only the (Context, String) constructor sets message; with the other constructors msg2View
 * keeps its layout text.
 */
package wd.android.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 自定义确认对话框
 */
public class ConfirmDialog extends Dialog {

    private Context context;

    private String message;

    private LinearLayout msgLayout;

    private TextView msg1View;
    private TextView msg2View;

    private Button confirmButton;

    private Button cancelButton;

    private LinearLayout buttonLayout;

    /**
     * Both sizes are converted with toPx once, when the dialog object is built.
     */
    private int dialogHeight = ScreenUtils.toPx(252);

    private int dialogWidth = ScreenUtils.toPx(542);

    /**
     * The default does nothing on confirm, so the field always holds a listener.
     */
    ConfirmListener listener = new SimpleConfirmListener();

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    protected ConfirmDialog(Context context, boolean cancelable,
                            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Created during construction, so both buttons share this one listener instance.
     */
    private View.OnClickListener clickListener = new ConfirmButtonClickListener(this);

    public final static class SimpleConfirmListener implements ConfirmListener {

        @Override
        public void onConfirm() {

        }


    }


    private void setRootSize(int width, int height) {
        // findViewById only works after setContentView. The cast requires the root to be a
        // RelativeLayout, and its params are edited in place rather than set again.
        RelativeLayout dialogRoot = (RelativeLayout) findViewById(R.id.dialog_root);

        ViewGroup.LayoutParams layoutParams = dialogRoot.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;

    }

    protected void initViews() {

        setRootSize(dialogWidth, dialogHeight);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        msgLayout = (LinearLayout) findViewById(R.id.ll_dialog_confirm_msg);
        msg1View = (TextView) findViewById(R.id.dialog_confirm_msg1);
        msg2View = (TextView) findViewById(R.id.dialog_confirm_msg2);

        buttonLayout = (LinearLayout) findViewById(R.id.dialog_button_layout);

        msg1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
        msg2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msg2View.getLayoutParams();
        params.topMargin = ScreenUtils.toPx(12);


        // A null or empty message leaves msg2View with the text from the layout.
        if (!TextUtils.isEmpty(message)) {
            msg2View.setText(message);
        }

        buttonLayout.getLayoutParams().height = ScreenUtils.toPx(90);
    }


    /**
     * 对话框是否在展示状态
     *
     * @return
     */
    public boolean isShow() {
        return this.isShowing();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Android requires requestFeature to be called before setContentView; calling it later
        // throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fragment_confirm);
        this.getWindow().setWindowAnimations(R.style.NoAmimation);
        initViews();
        // Taps outside the dialog do not cancel it.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Dismisses on back and then still passes the key to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.dismiss();
        }


        return super.onKeyDown(keyCode, event);
    }

    public void setListener(ConfirmListener listener) {
        // Null is ignored, so listener can never become null through this setter.
        if (null != listener) {
            this.listener = listener;
        }
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}
