/*
 * Declares a click callback for RecyclerView rows that passes the holder, the clicked view and the
 * position.
 */
package wd.android.app.ui.inteface;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    public void OnItemClick(RecyclerView.ViewHolder holder, View view, int postion);
}
