/*
 * The setter wraps the given listener in a platform listener, so callers are handed a picker of
 * this type and need no cast.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Number picker whose change listener is handed this picker type.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        // This overloads rather than overrides the platform setter, because the parameter type
        // differs. Null clears the listener, and NumberPicker.this replaces the platform picker
        // argument.
        super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
