/*
 * Retry handler for the load-more footer after a failed load. It clears the adapter's failure
 * flag, switches the footer to its loading look and asks the listener for more data. The tracing
 * enter and exit calls wrap the whole click.
 */
package com.handmark.pulltorefresh.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoadMoreClickListener implements View.OnClickListener {
    final XRecyclerView.XAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LoadMoreClickListener(
            final XRecyclerView.XAdapter adapter, final RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // This changes only the adapter's copy of the flag. The view's own loadMoreFailed, which
        // gates loads started by scrolling, changes only through setLoadMoreFail.
        adapter.loadMoreFailed = false;
        // With no listener, only the flag is cleared, and the footer keeps its retry text until it
        // is bound again.
        if (adapter.loadMoreListener != null) {
            ((XRecyclerView.XMoreHolder) holder).itemView.setVisibility(View.VISIBLE);
            ((XRecyclerView.XMoreHolder) holder).progressBar.setVisibility(View.VISIBLE);
            ((XRecyclerView.XMoreHolder) holder).messageView.setText("正在加载更多的数据...");
            adapter.loadMoreListener.onLoadMore();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
