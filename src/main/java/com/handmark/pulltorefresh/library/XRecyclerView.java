/*
 * RecyclerView with paging started by scrolling. After each scroll it checks whether the last
 * adapter position is visible. If so, and no load is running, the last load did not fail and more
 * data exists, it marks itself loading and calls the OnLoadMoreListener. XAdapter appends one
 * footer item, which XMoreHolder shows as loading, retry or end of data. The flags live on both
 * the view and the adapter, and the setters copy them only if an XAdapter is already set, so set
 * the adapter first. Call setLoadingMore(false) when a load ends, or no further load starts.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.internal.Utils;

public class XRecyclerView extends RecyclerView {
    OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a scroll starts a load until the caller resets it through
     * setLoadingMore. It blocks repeat starts while the footer stays in view.
     */
    boolean loadingMore = false;
    private boolean loadMoreFailed = false; //是否加载更多失败
    private boolean hasMore = true; //是否还有更多数据

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so without the loadingMore guard each
                // step at the end would start another load.
                if(canLoadMore()){
                    Log.e("XRecyclerView","加载更多。。。");
                    loadingMore = true;
                    if(onLoadMoreListener != null){
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Largest of the last positions reported per span; for example, spans reporting 7, 9 and 8
     * give 9. An empty array would give Integer.MIN_VALUE.
     */
    private int maxValue(int[] value) {
        int ret = Integer.MIN_VALUE;
        for (int a : value) {
            ret = Math.max(ret, a);
        }
        return ret;
    }

    /**
     * All four must hold. A failed load blocks new starts until setLoadMoreFail(false), and
     * hasMore false blocks them until setHasMore(true).
     */
    final boolean canLoadMore(){
        return isAtLastItem() && !loadingMore && !loadMoreFailed && hasMore;
    }

    /**
     * Compares against the adapter's full count. With an XAdapter holding 10 data items the count
     * is 11, so this becomes true once position 10, the footer, is visible. Without an adapter it
     * is false.
     */
    private boolean isAtLastItem() {
        return this != null && this.getAdapter() != null &&
                this.getLastVisiblePosition() == this.getAdapter().getItemCount() - 1;
    }

    /**
     * Uses the layout manager's own last-visible query. In a staggered grid each span ends at a
     * different position, so the largest one is taken. Any other manager reports its last item as
     * visible whatever the scroll.
     */
    public int getLastVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            position = maxValue(lastPositions);
        } else {
            position = getLayoutManager().getItemCount() - 1;
        }
        return position;
    }

    /**
     * Also sets the adapter's mHasMore, so the footer shows the end-of-data text on its next bind.
     * This setter does not notify the adapter itself.
     */
    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
        if(getAdapter() != null && (getAdapter() instanceof XAdapter)){
            XAdapter xAdapter = ((XAdapter)getAdapter());
            xAdapter.mHasMore = hasMore;
        }
    }

    /**
     * Besides setting the flags, rebinds the last adapter position, the footer, so it switches
     * between retry and loading at once.
     */
    public void setLoadMoreFail(boolean fail){
        this.loadMoreFailed = fail;
        if(getAdapter() != null && (getAdapter() instanceof XAdapter)){
            XAdapter xAdapter = ((XAdapter)getAdapter());
            xAdapter.loadMoreFailed = fail;
            xAdapter.notifyItemChanged(xAdapter.getItemCount() - 1);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Also hands the listener to the adapter, whose footer uses it for the retry click.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        if(getAdapter() != null && (getAdapter() instanceof XAdapter)){
            XAdapter xAdapter = ((XAdapter)getAdapter());
            xAdapter.loadMoreListener = onLoadMoreListener;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    /**
     * Adapter base that keeps the last position for the footer. Subclasses implement the X methods
     * for their own items, and positions 0 to getItemCountX()-1 pass through unchanged.
     */
    public static abstract class XAdapter<VH extends ViewHolder> extends Adapter<ViewHolder> {
        public boolean mHasMore = true;
        OnLoadMoreListener loadMoreListener;
        boolean loadMoreFailed = false;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // -1 is the view type that getItemViewType keeps for the footer, so subclasses must
            // not use it for their own items.
            if (viewType == -1) {
                View view = View.inflate(parent.getContext(), R.layout.view_recycler_loading_more, null);
                XMoreHolder holder = new XMoreHolder(view);
                return holder;
            }
            return onCreateViewHolderX(parent, viewType);
        }

        public abstract VH onCreateViewHolderX(ViewGroup parent, int viewType);

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer. With 3 data items, position 3 gets type -1
            // and positions 0 to 2 are passed to the subclass.
            if (position + 1 == getItemCount())
                return -1;
            return getItemViewTypeX(position);
        }

        public int getItemViewTypeX(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return getItemCountX() + 1;
        }

        public abstract int getItemCountX();

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            if (holder instanceof XMoreHolder) {
                // No more data ranks above a failure: the footer shows the end text and drops any
                // click listener. Otherwise a failure makes it clickable for a retry, and the
                // default state shows progress with no click.
                if (!mHasMore) {
                    ((XMoreHolder) holder).itemView.setVisibility(View.VISIBLE);
                    ((XMoreHolder) holder).progressBar.setVisibility(View.GONE);
                    ((XMoreHolder) holder).messageView.setText("没有更多了");
                    ((XMoreHolder) holder).itemView.setOnClickListener(null);
                } else {
                    if(loadMoreFailed){
                        ((XMoreHolder) holder).itemView.setVisibility(View.VISIBLE);
                        ((XMoreHolder) holder).progressBar.setVisibility(View.GONE);
                        ((XMoreHolder) holder).messageView.setText("点击加载更多");
                        ((XMoreHolder) holder).itemView.setOnClickListener(new LoadMoreClickListener(this, holder));
                    }else {
                        ((XMoreHolder) holder).itemView.setVisibility(View.VISIBLE);
                        ((XMoreHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        ((XMoreHolder) holder).messageView.setText("正在加载更多的数据...");
                        ((XMoreHolder) holder).itemView.setOnClickListener(null);
                    }
                }

            } else {
                onBindViewHolderX((VH) holder, position);
            }
        }

        public abstract void onBindViewHolderX(VH holder, int position);

    }

    /**
     * Footer holder. The constructor finds the text and progress views, then sizes the row, the
     * text and the progress bar from fixed values scaled by the screen scale from Utils.
     */
    public static class XMoreHolder extends ViewHolder {
        ProgressBar progressBar;
        TextView messageView;

        public XMoreHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.text);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            int height = Utils.toPx(72, Utils.getScreenScale(itemView.getContext()));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.toPx(30, Utils.getScreenScale(itemView.getContext())));
            ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
            lp.height = lp.width = Utils.toPx(40, Utils.getScreenScale(itemView.getContext()));
        }
    }
}
