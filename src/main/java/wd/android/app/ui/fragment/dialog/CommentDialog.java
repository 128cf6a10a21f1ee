/*
 * A bottom-right comment input dialog with a text box, a character count and a send button, whose
 * send action hands the trimmed text to an OnCommentDialogListener. newInstance stores a
 * CommentDialogInfo in the arguments. setupView finds the views and attaches the text, back and
 * touch helpers, and setupData then restores the static draft, sets the hint and starts a
 * soft-keyboard listener. setupData uses editText, so setupView must run first. The keyboard
 * listener's global layout callback stays on the activity's decor view until onDestroy removes it.
 */
package wd.android.app.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.CommentDialogInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.BackEditText;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class CommentDialog extends MyBaseDialog implements DialogInterface.OnKeyListener,
        View.OnClickListener {
    private View rootView;
    private BackEditText editText;
    TextView numText;
    private TextView numLineText;
    private TextView countText;
    Button sendButton;
    private CommentDialogInfo info;
    private SoftKeyBoardListener keyBoardListener;
    private OnCommentDialogListener dialogListener;
    /**
     * Starts true and is set false in onPause; nothing in this class sets it back to true.
     */
    boolean resumed = true;
    /**
     * Static, so every instance shares one draft that outlives a single dialog; clear() resets it
     * to an empty string.
     */
    static String draft = "";// 草稿缓存为静态变量

    private void applyLayout() {
        //设置编辑框的宽高
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        // The box fills the space left of the live small window. For example, with a screen 1920
        // px wide, a small window 640 px wide and toPx values of 2 and 72, it is 1920 - 640 - 2 -
        // 72 = 1206 px; the 72 matches the two 36 px margins set below.
        param.width = ScreenUtils.getSWidth() - ScreenUtils.getHuDongLiveSmallWindowVideoWidth() - ScreenUtils.toPx(2) - ScreenUtils.toPx(72);
        param.height = ScreenUtils.toPx(180);
        param.leftMargin = ScreenUtils.toPx(36);
        param.rightMargin = ScreenUtils.toPx(36);
        param.topMargin = ScreenUtils.toPx(24);
        //设置编辑框padding
        int px24 = ScreenUtils.toPx(24);
        int px12 = ScreenUtils.toPx(12);
        // Horizontal padding is 24 design px and vertical padding is 12, both converted through
        // toPx.
        editText.setPadding(px24, px12, px24, px12);
        //设置编辑框字体大小
        int px34 = ScreenUtils.toPx(34);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px34);

        //设置字数提示字体大小
        numText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px34);
        numLineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px34);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px34);

        //设置发送按钮
        RelativeLayout.LayoutParams btnParam = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
        btnParam.height = ScreenUtils.toPx(60);
        btnParam.width = ScreenUtils.toPx(120);
        btnParam.leftMargin = ScreenUtils.toPx(36);
        btnParam.topMargin = ScreenUtils.toPx(24);
        btnParam.bottomMargin = ScreenUtils.toPx(24);
        //设置发送按钮字体
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
    }

    private void bindListeners() {
        sendButton.setOnClickListener(this);
        // The root gets a touch listener rather than a click listener; only sendButton is routed
        // to onClick here.
        rootView.setOnTouchListener(new CommentTouchListener(this));
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.BOTTOM | Gravity.RIGHT;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_comment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return R.style.CommentDialog_style;
    }

    /**
     * setupData reads the "accountData" key and dereferences both the bundle and the info without
     * checks, so the dialog must be created through this factory.
     */
    public static CommentDialog newInstance(CommentDialogInfo dialogInfo) {
        CommentDialog fragment = new CommentDialog();
        Bundle args = new Bundle();
        args.putSerializable("accountData", dialogInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.relativeLayout:
                dismiss();
                break;

            case R.id.btn_send_message:
                // Null, empty or whitespace-only text returns early. Because the return skips the
                // closing call, the trace exit has to be called here as well.
                if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString().trim())) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (dialogListener != null) {
                    // The text is trimmed before it is handed on. The dialog stays open and the
                    // box is not cleared here.
                    dialogListener.onSendMessage(editText.getText().toString().trim());
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 清理草稿缓存
     */
    public void clear() {
        draft = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setupData never ran, in which case no layout listener was registered.
        if (keyBoardListener != null) {
            keyBoardListener.removeOnGlobalLayoutListener();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean retval = false;
        // Back is consumed by returning true and finishes the whole host activity, not only this
        // dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            retval = true;
            mActivity.finish();
        }
        return retval;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // Stretches the window to the full display width and keeps the height already set in the
        // window attributes.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    public void setOnCommentDialogListener(OnCommentDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);

        Bundle bundle = getArguments();
        info = (CommentDialogInfo) bundle.getSerializable("accountData");
        // When the info has no hint text, the default prompt text is used instead.
        String entryName = info.getHintText();
        // 如果备份的缓存不为空，还原输入框的缓存内容。
        if (!TextUtils.isEmpty(draft)) {
            // The draft is restored with the cursor placed after its last character.
            editText.setText(draft);
            editText.setSelection(draft.length());
        }
        editText.setHint(TextUtils.isEmpty(entryName) ? "您想写点什么" : entryName);

        // The constructor registers the global layout listener immediately; onDestroy removes it.
        keyBoardListener = new SoftKeyBoardListener(mActivity);
        keyBoardListener
                .setOnSoftKeyBoardChangeListener(new CommentKeyBoardChangeListener(this));
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        editText = (BackEditText) UIUtils.findView(view,
                R.id.editText_message);
        numText = (TextView) UIUtils.findView(view, R.id.text_num);
        numLineText = (TextView) UIUtils.findView(view, R.id.text_num_line);
        countText = (TextView) UIUtils.findView(view, R.id.text_count);
        sendButton = (Button) UIUtils.findView(view, R.id.btn_send_message);
        rootView = UIUtils.findView(view, R.id.relativeLayout);
        editText.addTextChangedListener(new CommentTextWatcher(this));
        // Keeps the soft keyboard shown and resizes the window so the input stays above it.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        editText.setBackListener(new CommentBackListener(this));

        // Must come after all views are found, because it dereferences each of them.
        applyLayout();
        bindListeners();
    }


    /**
     * 软键盘状态监听
     */
    public class SoftKeyBoardListener {
        int keyboardHeight;
        private Activity activity;
        View decorView;
        /**
         * Created once when the object is built, so removeOnGlobalLayoutListener can pass the same
         * instance that was added; removal only works with that identical object.
         */
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new SoftKeyBoardLayoutListener(this);
        OnSoftKeyBoardChangeListener changeListener;

        public SoftKeyBoardListener(Activity activity) {
            this.activity = activity;
            decorView = activity.getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        public void removeOnGlobalLayoutListener() {
            if (null != decorView) {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }

        public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
            this.changeListener = listener;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * 评论弹出框回调接口
     */
    public interface OnCommentDialogListener {
        /**
         * Receives only non-empty, trimmed text.
         */
        public void onSendMessage(String message);

    }
}
