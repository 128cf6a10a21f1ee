/*
 * A centered, non-cancelable notice dialog with one button, showing the title, hint and button
 * text given to the constructor. setupView fills the three text views, sends button clicks to a
 * CommonPopButtonClickListener and the back key to a CommonPopBackKeyListener, both built with
 * this dialog. Callers supply their OnButtonClickListener through onCallBackListener; until then
 * the shared defaultListener is used.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;

/**
 * 通用提示弹出框
 */
@SuppressLint("ValidFragment")
public class CommonPopDialog extends MyBaseDialog {
    public String versionsinfo;
    private int dialogHeight = 400;

    /**
     * The static defaultListener is initialized when the class loads, before any instance copies
     * it here, so this field starts non-null and all instances share that default.
     */
    OnButtonClickListener buttonListener = defaultListener;
    private static OnButtonClickListener defaultListener = new CommonPopEmptyButtonListener();
    /**
     * The empty defaults are always replaced by the constructor; null arguments are passed as they
     * are to setText.
     */
    private String title = "", hint = "", buttonText = "";

    public CommonPopDialog(String title, String hint, String buttonText, FragmentHelper fragmentHelper) {
        super();

        this.title = title;
        this.hint = hint;
        this.buttonText = buttonText;
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.CENTER;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_fragment_common_pop;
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
     * Replaces the listener without a null check, so passing null removes the default as well.
     */
    public void onCallBackListener(OnButtonClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        TextView d_title = (TextView) view.findViewById(R.id.d_title);
        d_title.setText(title);

        TextView dialog_hint = (TextView) view.findViewById(R.id.hint);
        dialog_hint.setText(hint);

        TextView clickButton = (TextView) view.findViewById(R.id.dialog_button);
        clickButton.setText(buttonText);
        clickButton.setOnClickListener(buttonClickListener);

        getDialog().setOnKeyListener(new CommonPopBackKeyListener(this));

    }

    // 按钮点击事件
    private View.OnClickListener buttonClickListener = new CommonPopButtonClickListener(this);

    public interface OnButtonClickListener {
        void onNegative();

        void onPositive();
    }
}
