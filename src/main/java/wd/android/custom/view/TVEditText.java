/*
 * An EditText that handles the first touch of each gesture itself. On that touch it switches the
 * input type to plain text and toggles the soft keyboard, instead of letting the widget handle the
 * press. Every later event of the gesture goes through the normal EditText path.
 */
package wd.android.custom.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TVEditText extends EditText {

    private Context mContext;
    private InputMethodManager mInputMethodManager;

    public TVEditText(Context context) {
        this(context,null);
    }

    public TVEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TVEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean superBool = true;

        // Returning true for the down event keeps the rest of the gesture coming to this view, but
        // the press itself never reaches EditText's own touch handling.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            setInputType(InputType.TYPE_CLASS_TEXT);
            // toggleSoftInput flips the keyboard between shown and hidden, so a second press can
            // close a keyboard that the first one opened.
            mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            Log.d("lsz", "===========onTouchEvent===========" + mInputMethodManager.isActive());
        }else{
            superBool = super.onTouchEvent(event);
        }

        return superBool;
    }
}
