/*
 * Hands a finished smooth scroll on to the view's refresh listener, so the refresh call fires only
 * after the scroll has ended.
 */
package com.handmark.pulltorefresh.library;

class BaseStateCallback implements PullToRefreshBase.OnSmoothScrollFinishedListener {
    final PullToRefreshBase base;

    BaseStateCallback(final PullToRefreshBase base) {
        this.base = base;
    }

    @Override
    public void onSmoothScrollFinished() {
        base.callRefreshListener();
    }
}
