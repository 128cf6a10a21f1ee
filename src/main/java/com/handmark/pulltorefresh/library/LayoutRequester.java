/*
 * Runnable that asks the wrapped pull-to-refresh view for a new layout pass each time it runs.
 */
package com.handmark.pulltorefresh.library;

class LayoutRequester implements Runnable {
    final PullToRefreshBase base;

    LayoutRequester(final PullToRefreshBase base) {
        this.base = base;
    }

    @Override
    public void run() {
        base.requestLayout();
    }
}
