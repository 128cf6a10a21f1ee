/*
 * Runnable that moves LiveDetailBottomFragment2's program highlight to match the current time.
 * Each run first calls scheduleRefresh. It then gives the adapter the current time in seconds,
 * with Long.MAX_VALUE as the end, and asks for the matching position. If that position is
 * non-negative and differs from the selected one, the old and new rows' view holders are redrawn.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.adapter.LiveDetailProgramAdapter2;

class ProgramSelectorRefreshTask implements Runnable {
    final LiveDetailBottomFragment2 fragment;

    ProgramSelectorRefreshTask(LiveDetailBottomFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Called before the adapter null check, so it runs even when the adapter is not set yet.
        this.fragment.scheduleRefresh();
        if (this.fragment.adapter != null) {
            // currentTimeMillis / 1000 gives seconds, e.g. 1,700,000,000,123 ms becomes
            // 1,700,000,000.
            this.fragment.adapter.updateDate(System.currentTimeMillis() / 1000, Long.MAX_VALUE);
            int newIndex = this.fragment.adapter.getNewPosition(System.currentTimeMillis() / 1000, Long.MAX_VALUE);
            // A negative newIndex, or one equal to the current selection, leaves the highlight
            // unchanged.
            if (newIndex != this.fragment.adapter.getSelectorPosition() && newIndex >= 0) {
                LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder oldVH;
                int oldIndex = this.fragment.adapter.getSelectorPosition();
                // A row without a laid-out view holder is skipped, so only visible rows are
                // redrawn here.
                if (!(this.fragment.programList.findViewHolderForLayoutPosition(oldIndex) == null || this.fragment.programList == null || this.fragment.programList.findViewHolderForLayoutPosition(oldIndex) == null)) {
                    oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(oldIndex);
                    oldVH.updateDate(false);
                }
                if (!(this.fragment.programList.findViewHolderForLayoutPosition(newIndex) == null || this.fragment.programList == null || this.fragment.programList.findViewHolderForLayoutPosition(newIndex) == null)) {
                    oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(newIndex);
                    // The new row gets updateDate(true) after the old row got false.
                    oldVH.updateDate(true);
                }
            }
        }
    }
}
