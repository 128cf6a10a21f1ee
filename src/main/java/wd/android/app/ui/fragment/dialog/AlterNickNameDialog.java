/*
 * Shows a nickname-editing dialog scaled to the screen, with a back control, an input field, a
 * hint and a submit button. The back and submit controls get listener objects that hold this
 * dialog. checkUserName trims the input and shows a NotifyDialog notice when it is empty or
 * outside 4 to 20 characters. dispDialog and dispSuccessDialog report results; dispSuccessDialog
 * passes the name to the registered OnAlterNameListener and dismisses. The presenter is created
 * when the base dialog asks for it.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.presenter.AlterNickNameDialogPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IAlterNickNameDialog;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Implements IAlterNickNameDialog so that the presenter, which is built with this dialog, can call
 * dispDialog and dispSuccessDialog.
 */
public class AlterNickNameDialog extends MyBaseDialog implements DialogInterface.OnKeyListener, IAlterNickNameDialog {

    private LinearLayout rootLayout;

    private RelativeLayout titleLayout;
    private RelativeLayout backLayout;
    private View backLogo;
    private TextView titleText;

    private LinearLayout contentLayout;
    /**
     * Package-private, unlike the other views, so other classes in this package can read the
     * entered text.
     */
    EditText nickNameInput;
    private TextView notifyText;
    private TextView postButton;

    /**
     * Assigned in getPresenter, not in the constructor.
     */
    AlterNickNameDialogPresenter presenter;
    OnAlterNameListener alterNameListener;
    /**
     * The constructor's context, used for string resources, the input method service and
     * NotifyDialog.
     */
    Context context;

    /**
     * Receives the accepted name from dispSuccessDialog.
     */
    public interface OnAlterNameListener {
        void alterName(String name);
    }

    public AlterNickNameDialog(Context context) {
        this.context = context;
    }

    /**
     * Scales against a 2048 by 1536 reference: the root takes 970/2048 of the screen width and
     * 608/1536 of its height, and the other sizes use ratio_y. Example: on a 1024 by 768 screen
     * ratio_y is 0.5 and the root is 485 by 304 px.
     */
    private void adjustLayout() {
        int sHeight = ScreenUtils.getSHeight();
        int sWidth = ScreenUtils.getSWidth();
        float ratio_y = sHeight / 1536f;

        //整个布局
        FrameLayout.LayoutParams paramsRoot = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
        paramsRoot.height = (int)(608f * sHeight / 1536f);
        paramsRoot.width = (int) (970f * sWidth / 2048f);

        //标题布局
        LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        paramsTitle.height = ScreenUtils.toPx(90, ratio_y);

        //返回图标
        RelativeLayout.LayoutParams paramsBack = (RelativeLayout.LayoutParams) backLogo.getLayoutParams();
        paramsBack.height = ScreenUtils.toPx(50, ratio_y);
        paramsBack.width = ScreenUtils.toPx(30, ratio_y);
        paramsBack.leftMargin = ScreenUtils.toPx(40, ratio_y);

        //标题字体大小
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42, ratio_y));

        //内容布局
        LinearLayout.LayoutParams paramsContent = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        paramsContent.leftMargin = ScreenUtils.toPx(60, ratio_y);
        paramsContent.topMargin = ScreenUtils.toPx(60, ratio_y);
        paramsContent.rightMargin = ScreenUtils.toPx(60, ratio_y);
        paramsContent.bottomMargin = ScreenUtils.toPx(60, ratio_y);

        //输入框
        LinearLayout.LayoutParams paramsInput = (LinearLayout.LayoutParams) nickNameInput.getLayoutParams();
        paramsInput.height = ScreenUtils.toPx(76, ratio_y);
        nickNameInput.setPadding(ScreenUtils.toPx(20, ratio_y), 0, 0, 0);
        // The input text size uses the one-argument toPx without ratio_y, unlike the other text
        // sizes here.
        nickNameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));

        //提示文字
        notifyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30, ratio_y));

        //提交按钮
        LinearLayout.LayoutParams paramsPost = (LinearLayout.LayoutParams) postButton.getLayoutParams();
        paramsPost.height = ScreenUtils.toPx(100, ratio_y);
        paramsPost.topMargin = ScreenUtils.toPx(60, ratio_y);
        postButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40, ratio_y));
    }


    /**
     * A null argument keeps the previous listener instead of clearing it.
     */
    public void setOnAlterNameListener(OnAlterNameListener alterNameListener) {
        if (alterNameListener != null) {
            this.alterNameListener = alterNameListener;
        }
    }

    @Override
    public boolean cancelable() {
        // Returns false, so the dialog closes only through the dismiss calls in onKey and
        // dispSuccessDialog.
        return false;
    }

    public void checkUserName() {
        final String name = nickNameInput.getText().toString().trim();
        // Empty input and out-of-range input both show the same altername_notify2 message.
        if (TextUtils.isEmpty(name)) {
            dispDialog(context.getResources().getString(R.string.altername_notify2), false);
            return;
        }

        //长度限制为4位到20位
        char[] names = name.toCharArray();
        if(names.length < 4 || names.length > 20) {
            dispDialog(context.getResources().getString(R.string.altername_notify2), false);
            return;
        }
    }

    @Override
    public void dispDialog(String notifyText, boolean isSuccess) {
        // Each call builds a new NotifyDialog, and its ok listener is given this dialog and the
        // isSuccess flag.
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setNotifyText(notifyText);
        notifyDialog.setOkOnClickListener(new AlterNickNameOkListener(this, isSuccess));
        mFragmentHelper.showDialog(null, notifyDialog);
    }

    @Override
    public void dispSuccessDialog(String name) {
        // Requires setOnAlterNameListener to have been called with a listener beforehand;
        // otherwise alterNameListener is null here.
        alterNameListener.alterName(name);
        dismiss();
    }

    @Override
    public int displayWindowLocation() {
        return 17;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_alternickname;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new AlterNickNameDialogPresenter(this, context);
        return presenter;
    }

    @Override
    public int getTheme() {
        return MYTHEME3;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // On back, the soft keyboard is hidden using the input's window token before the dialog is
        // dismissed. false is returned for every key, so the event also continues to default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                InputMethodManager mInputKeyBoard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputKeyBoard.hideSoftInputFromWindow(nickNameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dismiss();
                break;
        }
        return false;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        // Registers onKey on the Dialog that the base class has created.
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {

        rootLayout = (LinearLayout)UIUtils.findView(view, R.id.altername_root);
        titleLayout = (RelativeLayout) UIUtils.findView(view, R.id.altername_title_rl);
        backLayout = (RelativeLayout) UIUtils.findView(view, R.id.altername_back_rl);
        backLogo = UIUtils.findView(view, R.id.altername_back_logo);
        titleText = (TextView) UIUtils.findView(view, R.id.alertname_title_tv);

        contentLayout = (LinearLayout) UIUtils.findView(view, R.id.altername_content_ll);
        nickNameInput = (EditText) UIUtils.findView(view, R.id.altername_et);
        notifyText = (TextView) UIUtils.findView(view, R.id.altername_notify);
        postButton = (TextView) UIUtils.findView(view, R.id.altername_post);

        // The views must all be found before adjustLayout runs, since it reads and casts their
        // layout params.
        backLayout.setOnClickListener(new AlterNickNameHideKeyboardListener(this));
        postButton.setOnClickListener(new AlterNickNameClickListener(this));

        adjustLayout();
    }
}
