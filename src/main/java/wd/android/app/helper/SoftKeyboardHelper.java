/*
 * Notifies a listener when the soft keyboard shows or hides, by attaching to the root view a
 * layout-change listener that is given both the root and the listener.
 */
package wd.android.app.helper;

import android.view.View;

public class SoftKeyboardHelper {
    static boolean visible = false; //软键盘是否可见

    public interface OnSoftKeyboardListener {
        public void onSKShow();

        public void onSKHide();
    }

    /**
     * @param root     整个view的root
     * @param listener 监听器
     */
    public static void setOnSoftKeyboardListener(View root, final OnSoftKeyboardListener listener) {
        // A null listener means nothing is attached.
        if (listener != null) {
            root.addOnLayoutChangeListener(new SoftKeyboardLayoutListener(root, listener));
        }
    }

}
