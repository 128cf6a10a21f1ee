/*
 * Adds nothing to GridLayoutManager but a two-argument constructor; spanCount sets the number of
 * columns of the default vertical grid.
 */
package wd.android.custom.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid manager for a RecyclerView nested in a scrolling parent: a wrap_content list is measured
 * with every row, so the whole grid shows and the outer view does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        // GridLayoutManager auto-measures: a wrap_content RecyclerView is measured with all rows.
        super(context, spanCount);
    }
}
