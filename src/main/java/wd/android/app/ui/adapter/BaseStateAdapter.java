/*
 * Keeps track of one selected item in a RecyclerView adapter and pushes each checked or unchecked
 * change to two places: the subclass's data, through setItemCheck, and the holder if it is on
 * screen. updateItemViewState(int) unchecks the previous position before it checks the new one.
 * clearAllSelector unchecks the current item and resets the selection to -1. Out-of-range
 * positions, or a missing RecyclerView, go to the updateItemViewStateFail hook instead. A custom
 * SmoothScroller reads the attached recyclerView and itemSpace to move a target position's top
 * toward the vertical middle of the viewport, so setRecyclerView must be called before selections
 * or scrolls reach any views.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseStateAdapter extends RecyclerView.Adapter<wd.android.app.ui.adapter.BaseStateAdapter.BaseStateAdapterViewHolder> {
    /**
     * -1 means nothing is selected; the selection methods treat any value outside [0,
     * getItemCount()) as having no valid selection.
     */
    private int selectorPosition = -1;       //当前选中的position
    /**
     * Set through setRecyclerView. While it is null, updateItemViewState(int, boolean) reports
     * failure, and the scroller callbacks dereference it directly.
     */
    RecyclerView recyclerView;
    /**
     * Extra pixels added to each row height when the scroller estimates offsets for rows that are
     * not laid out.
     */
    int itemSpace = 0;

    /**
     * Run order: onStart takes a snapshot of the viewport and target. If the target is not on
     * screen, onSeekTargetStep issues one long estimated scroll. If no estimate was issued,
     * onTargetFound makes a short correction instead.
     */
    RecyclerView.SmoothScroller smoothScroller = new RecyclerView.SmoothScroller() {

        // Set once onSeekTargetStep has issued its estimated scroll, so onTargetFound adds no
        // second correction in the same run.
        private boolean actionApplied = false;
        //是否可见
        private boolean targetVisible;
        private int viewportHeight;
        private RecyclerView.LayoutManager layoutManager;

        private int targetPosition;
        private int targetTop;

        @Override
        protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, Action action) {
            if (!targetVisible) {
                View firstVisibleChild = recyclerView.getChildAt(0);
                if (firstVisibleChild != null && state != null && action != null) {
                    int position = state.getTargetScrollPosition();
                    int itemHeight = firstVisibleChild.getHeight() + itemSpace;
                    // Assumes every row has the first child's height and measures from the top of
                    // the list. Example: child height 90 and itemSpace 10 give itemHeight 100; for
                    // position 10 and viewport 800, the result is 10*100 - 400 + 10 = 610.
                    int distanceToPosition = position * itemHeight - viewportHeight / 2 + itemSpace;

                    action.setDy(distanceToPosition);
                    action.setDuration(500);
                    action.jumpTo(-1);
                    this.actionApplied = true;
                }
            }
        }

        @Override
        protected void onStart() {
            // Reads through the smoothScroller field, which refers to this instance unless
            // setSmoothScroller has replaced it.
            layoutManager = smoothScroller.getLayoutManager();
            viewportHeight = layoutManager.getHeight();
            targetPosition = smoothScroller.getTargetPosition();
            actionApplied = false;

            // findViewByPosition returns null when the target is not laid out; this flag decides
            // between using the measured top and estimating it.
            View targetView = layoutManager.findViewByPosition(targetPosition);
            if (targetView != null) {
                targetVisible = true;
                targetTop = targetView.getTop();
            } else {
                targetVisible = false;
            }
        }

        @Override
        protected void onStop() {
            // Takes a fresh snapshot of visibility and top at stop; onStart overwrites both values
            // again on the next run.
            View targetView = layoutManager.findViewByPosition(targetPosition);
            if (targetView != null) {
                targetVisible = true;
                targetTop = targetView.getTop();
            } else {
                targetVisible = false;
            }
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            if (!this.actionApplied) {
                if (!targetVisible) {
                    View firstVisibleChild = recyclerView.getChildAt(0);
                    if (firstVisibleChild == null) {
                        return;
                    }
                    int itemHeight = firstVisibleChild.getHeight() + itemSpace;
                    // Estimated top, for example position 3 with itemHeight 100 and itemSpace 10
                    // gives 310.
                    targetTop = state.getTargetScrollPosition() * itemHeight + itemSpace;
                }
                // Scrolls so that the target's top lands at mid-viewport. With targetTop 310 and
                // viewport 800, dy is -90, which scrolls back up.
                int dy = targetTop - viewportHeight / 2;

                action.setDy(dy);
                action.setDuration(100);
            }
        }
    };

    public int getItemSpace() {
        return itemSpace;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /**
     * 清空所有选择的item
     */
    public void clearAllSelector() {
        // A valid selection is unchecked and reset. Otherwise, including when nothing is selected
        // (-1), the fail hook receives the stale value.
        if (selectorPosition >= 0 && getItemCount() > selectorPosition) {
            updateItemViewState(selectorPosition, false);
            setSelectorPosition(-1);
        } else {
            updateItemViewStateFail(selectorPosition);
        }
    }

    public int getSelectorPosition() {
        return selectorPosition;
    }

    public void setSelectorPosition(int selectorPosition) {
        this.selectorPosition = selectorPosition;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 置位选中的效果
     */
    public void updateItemViewState(int position) {
        // Rejected before the current selection is touched, so a failed request leaves the old
        // selection checked.
        if (position < 0 || getItemCount() <= position) {
            updateItemViewStateFail(position);
            return;
        }

        // Selecting the already selected position does nothing; it never toggles the item off.
        if (selectorPosition != position) {
            if (selectorPosition >= 0 && getItemCount() > selectorPosition) {
                updateItemViewState(selectorPosition, false);
            } else {
                updateItemViewStateFail(selectorPosition);
            }

            // The new item is checked only after the old one is unchecked; selectorPosition is
            // updated inside this call.
            updateItemViewState(position, true);
        }
    }

    /**
     * 未成功选中的回调
     */
    protected void updateItemViewStateFail(int position) {
    }

    /**
     * setItemCheck runs even when no holder is on screen, so a later bind can show the stored
     * state. Unchecking does not reset selectorPosition here; callers do that.
     */
    protected void updateItemViewState(int position, boolean isChecked) {
        if (recyclerView == null) {
            updateItemViewStateFail(position);
            return;
        }

        // Null when the position is not currently laid out; in that case only the data is updated.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        setItemCheck(position, isChecked);

        if (isChecked) {
            setSelectorPosition(position);
        }

        if (viewHolder != null && viewHolder instanceof BaseStateAdapterViewHolder) {
            ((BaseStateAdapterViewHolder) viewHolder).updateItemViewState(isChecked);
        }
    }

    /**
     * Subclasses record the checked state in their item data so that rebinding reproduces it.
     */
    public abstract void setItemCheck(int position, boolean isChecked);

    /**
     * Declared as an inner class, so each holder belongs to an adapter instance; subclasses draw
     * the checked look in updateItemViewState.
     */
    public abstract class BaseStateAdapterViewHolder extends RecyclerView.ViewHolder {
        public BaseStateAdapterViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void updateItemViewState(boolean isChecked);
    }

    public RecyclerView.SmoothScroller getSmoothScroller() {
        return smoothScroller;
    }

    /**
     * Replaces the scroller that getSmoothScroller returns.
     */
    public void setSmoothScroller(RecyclerView.SmoothScroller smoothScroller) {
        this.smoothScroller = smoothScroller;
    }
}
