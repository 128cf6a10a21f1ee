/*
 * Declares a single callback that receives the clicked View, with no position or data object.
 */
package wd.android.app.ui.inteface;

import android.view.View;

public interface OnCardClickListener {
    public void onHuDongClick(View view);
}
