/*
 * When one smooth scroll ends, starts another back to offset 0 with no listener, so the chain
 * stops after that second scroll.
 */
package com.handmark.pulltorefresh.library;

class ScrollToTopCallback implements PullToRefreshBase.OnSmoothScrollFinishedListener {
    final PullToRefreshBase base;

    ScrollToTopCallback(final PullToRefreshBase base) {
        this.base = base;
    }

    @Override
    public void onSmoothScrollFinished() {
        base.smoothScrollTo(0, 200L, 225L, null);
    }
}
