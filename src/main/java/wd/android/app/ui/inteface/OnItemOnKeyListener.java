/*
 * Declares a key callback that passes the item view, its position, the KeyEvent and the key code,
 * and returns a boolean.
 */
package wd.android.app.ui.inteface;

import android.view.KeyEvent;
import android.view.View;

public interface OnItemOnKeyListener {
    public boolean OnItemOnKey(View view, int postion,KeyEvent event,int keyCode);
}
