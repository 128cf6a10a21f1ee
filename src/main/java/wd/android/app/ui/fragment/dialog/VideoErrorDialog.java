/*
 * Shows a centered, fixed-size error message with a single confirm control. setupView binds the
 * views, attaches a close listener to the confirm text and sizes the layout. setupData then
 * registers this object as the dialog's key listener, so the back key dismisses the dialog even
 * though it reports itself non-cancelable.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VideoErrorDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
    private TextView title;
    private TextView message;
    private TextView sureText;
    private View dialogRoot;
    private View buttonRoot;

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_video_error;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    /**
     * Consumes the back key by dismissing and returning true; every other key returns false, so
     * default handling continues.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void onShowToUser() {
        super.onShowToUser();
    }

    @Override
    public void setupData(Bundle arguments) {
        // getDialog() must already return the underlying Dialog when setupData runs, or this call
        // throws.
        getDialog().setOnKeyListener(this);

    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {

        sureText = UIUtils.findView(view, R.id.sure);
        dialogRoot = UIUtils.findView(view, R.id.dialog_root);
        title = UIUtils.findView(view, R.id.title);
        message = UIUtils.findView(view, R.id.message);
        buttonRoot = UIUtils.findView(view, R.id.ll_btn_root);
        sureText.setOnClickListener(new VideoErrorDialogCloseListener(VideoErrorDialog.this));
        adjustLayout();
    }

    /**
     * Sets the root to 540 by 250 and sizes the texts and the button row in raw pixels from
     * ScreenUtils.toPx values.
     */
    private void adjustLayout() {
        ViewGroup.LayoutParams vp = dialogRoot.getLayoutParams();
        vp.width = ScreenUtils.toPx(540);
        vp.height = ScreenUtils.toPx(250);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34));
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
        buttonRoot.getLayoutParams().height = ScreenUtils.toPx(90);
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    }

}
