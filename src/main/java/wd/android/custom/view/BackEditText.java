/*
 * An EditText that reports the back key to an optional listener before the input method handles
 * it.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class BackEditText extends EditText {

    private BackListener listener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called before the IME sees the key, and there is no action check, so the listener fires on
     * both the down and the up event of one press.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            listener.back(this);
        }
        // Returning false leaves the event unconsumed, so the IME and normal back handling still
        // run.
        return false;
    }

    public void setBackListener(BackListener listener) {
        this.listener = listener;
    }

    public interface BackListener {
        void back(TextView textView);
    }

}
