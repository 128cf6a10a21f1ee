/*
 * A custom Dialog that shows a fixed-size alert with two message lines and a button row, built
 * from dialog_cbox_alert in onCreate. Each constructor installs a no-op ConfirmListener, a 542 by
 * 252 design-unit size and one click listener shared by both buttons. show(String) stores the
 * message and writes it into the second text view once that view exists; before onCreate,
 * initViews applies the stored text instead. initViews hides the confirm button.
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

public class CBoxAlertDialog extends Dialog {

    /**
     * Design-unit sizes converted to pixels in the constructors and applied to dialog_root in
     * initViews.
     */
    private int dialogHeight;
    private int dialogWidth;
    private Button confirmButton;
    /**
     * Only the single-argument constructor stores the context; the other two leave it null.
     */
    private Context context;
    /**
     * Never null: it starts as SimpleConfirmListener, and setListener ignores null.
     */
    ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onKnow();

        void onNoAlert();
    }

    private Button cancelButton;
    private LinearLayout messageLayout;
    private TextView messageText1;
    private TextView messageText2;
    private LinearLayout buttonLayout;
    /**
     * Kept so show can be called before onCreate; initViews copies it into messageText2.
     */
    private String message;
    private View.OnClickListener clickListener;

    public CBoxAlertDialog(Context context, int theme) {
        super(context, theme);
        this.confirmListener = new SimpleConfirmListener();
        this.dialogHeight = ScreenUtils.toPx(252);
        this.dialogWidth = ScreenUtils.toPx(542);
        this.message = "";
        this.clickListener = new AlertDialogButtonClickListener(this);
    }

    protected CBoxAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.confirmListener = new SimpleConfirmListener();
        this.dialogHeight = ScreenUtils.toPx(252);
        this.dialogWidth = ScreenUtils.toPx(542);
        this.message = "";
        this.clickListener = new AlertDialogButtonClickListener(this);
    }

    public CBoxAlertDialog(Context context) {
        super(context);
        this.confirmListener = new SimpleConfirmListener();
        this.dialogHeight = ScreenUtils.toPx(252);
        this.dialogWidth = ScreenUtils.toPx(542);
        this.message = "";
        this.clickListener = new AlertDialogButtonClickListener(this);
        this.context = context;
    }

    /**
     * Changes the root's existing layout params in place; it works only after setContentView has
     * inflated dialog_root.
     */
    private void setDialogSize(int width, int height) {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.dialog_root);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout.
     */
    protected void initViews() {
        setDialogSize(this.dialogWidth, this.dialogHeight);
        this.confirmButton = (Button) findViewById(R.id.confirm_btn);
        this.cancelButton = (Button) findViewById(R.id.cancel_btn);
        this.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(32));
        this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(32));
        this.confirmButton.setOnClickListener(this.clickListener);
        this.cancelButton.setOnClickListener(this.clickListener);
        this.messageLayout = (LinearLayout) findViewById(R.id.ll_dialog_confirm_msg);
        this.messageText1 = (TextView) findViewById(R.id.dialog_confirm_msg1);
        this.messageText2 = (TextView) findViewById(R.id.dialog_confirm_msg2);
        this.buttonLayout = (LinearLayout) findViewById(R.id.dialog_button_layout);
        this.messageText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(34));
        this.messageText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(28));
        LinearLayout.LayoutParams messageParam2 = (LinearLayout.LayoutParams) this.messageText2.getLayoutParams();
        messageParam2.topMargin = ScreenUtils.toPx(12);
        this.messageText2.setPadding(ScreenUtils.toPx(46), 0, ScreenUtils.toPx(46), 0);
        ViewGroup.LayoutParams layoutParams = this.buttonLayout.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(90);
        this.confirmButton.setVisibility(View.GONE);
        this.messageText2.setText(this.message);
    }

    public boolean isShow() {
        return isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window background transparent so only the layout draws. requestFeature has to
        // come before setContentView, or Android throws.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cbox_alert);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog explicitly, and the event still goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setListener(ConfirmListener confirmListener) {
        if (confirmListener != null) {
            this.confirmListener = confirmListener;
        }
    }

    /**
     * Example: show("x") before the first display only stores x, and onCreate's initViews writes
     * it; on later calls the view exists and is updated directly before super.show.
     */
    public void show(String message) {
        this.message = message;
        if (this.messageText2 != null) {
            this.messageText2.setText(message);
        }
        super.show();
    }

    /**
     * Default listener whose callbacks do nothing, so confirmListener always has an object to
     * call.
     */
    public static final class SimpleConfirmListener implements ConfirmListener {
        @Override
        public void onKnow() {
        }

        @Override
        public void onNoAlert() {
        }
    }
}
