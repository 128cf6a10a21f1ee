/*
 * A search bar built from an inflated layout holding an EditText, a clear icon and a search button
 * view. Text changes toggle the clear icon and are forwarded to the listener. The keyboard's
 * search action sends non-empty trimmed text to onSearch and then hides the keyboard. The
 * InputMethodManager is fetched only when the EditText gains focus, so hiding the keyboard depends
 * on that focus having happened first.
 */
package wd.android.custom.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import wd.android.util.util.UIUtils;

public class SearchBarView extends LinearLayout {
    Context mContext;
    EditText edit;
    ImageView clear;
    OnSearchListener listener;
    View mViewBtn;
    InputMethodManager imm;

    public SearchBarView(Context context) {
        this(context, null);

    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children directly, which lets the
        // findViewById calls below search this view.
        View view = View.inflate(mContext, R.layout.view_search_bar, this);
        clear = (ImageView) findViewById(R.id.clear);
        // edit is assigned a few lines below; this listener reads it only on click, after init has
        // finished.
        clear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing triggers afterTextChanged, which hides the clear icon and reports an
                // empty string to the listener.
                edit.setText("");
            }
        });
        edit = (EditText) findViewById(R.id.edit);
        mViewBtn = findViewById(R.id.tv_search_textviewbtn);
        UIUtils.findView(view, R.id.layout).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cursor is placed using the trimmed length, so for "abc  " it lands at 3,
                // before the trailing spaces.
                edit.requestFocus();
                // 设置光标在末尾
                edit.setSelection(edit.getText().toString().trim().length());
            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 按下搜索键后，调用这里。
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String str = v.getText().toString().trim();
                    // Input made only of whitespace trims to empty, so it shows the toast and
                    // never reaches onSearch.
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (listener != null) {
                            listener.onSearch(str);
                        }
                        if (imm != null) {
                            if (imm.isActive()) {
                                mViewBtn.requestFocus();
                                // 重要，隐藏键盘
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                        }
                    }

                    // The search action is consumed even when the input is empty; any other action
                    // returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });

        edit.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // open.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }

            }
        });


        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the untrimmed length, so a single space already shows the clear
                // icon.
                if (s != null && s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onTextChanged((s != null) ? s.toString() : "");
                }
            }
        });
    }

    public View getBtnView() {
        return mViewBtn;
    }

    public EditText getEdit() {
        return edit;
    }

    public void setOnSearchListener(OnSearchListener l) {
        listener = l;
    }

    public interface OnSearchListener {
        void onSearch(final String key);

        void onCancel();

        void onTextChanged(String text);
    }

}
