/*
 * Card that shows a channel's VodPlayXuanji list as a four-column grid. initView inflates the
 * layout and finds the container and the RecyclerView. loadData installs a four-column
 * FullyGridLayoutManager, builds the adapter from the list and the channel name, and shows the
 * container only when the list has entries. The listener set through
 * setmVodPlayXuanji4ColumnGridListAdapterListern goes to each new adapter.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.ui.adapter.VodPlayXuanji4ColumnGridListAdapter;
import wd.android.custom.view.FullyGridLayoutManager;

public class VodPlayXuanji4ColumnGridListCardViewEx extends MyBaseCardView {
    private LinearLayout layoutView;
    private RecyclerView recyclerView;
    private VodPlayXuanji4ColumnGridListAdapter adapter;
    private VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern listener;

    public VodPlayXuanji4ColumnGridListCardViewEx(Context context) {
        this(context, null);
    }

    public VodPlayXuanji4ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodPlayXuanji4ColumnGridListCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // 卡片各个部件加载
        View.inflate(getContext(), R.layout.card_view_vod_play_xuanji_4_column_gridlist, this);
        // initView must run before loadData, which uses recyclerView and layoutView without null
        // checks.
        layoutView = (LinearLayout) findViewById(this, R.id.vod_play_xuanji_4_column_gridlist);
        recyclerView = (RecyclerView) findViewById(this, R.id.vod_play_xuanji_4_column_gridlist_view);
    }

    public VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern getmVodPlayXuanji4ColumnGridListAdapterListern() {
        return listener;
    }

    /***
     * 加载数据
     *
     * @param cardViewInfo
     */
    @Override
    public void loadData(AllChannelsInfo cardViewInfo, Activity cardViewInfoGridLayoutDataInfo) {
        recyclerView.setHasFixedSize(true);
        // 4 列
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(
                cardViewInfoGridLayoutDataInfo, 4);

        recyclerView.setLayoutManager(fullyGridLayoutManager);

        if (cardViewInfo != null && cardViewInfo.getVodPlayXuanjiList() != null && cardViewInfo.getVodPlayXuanjiList().size() > 0) {
            adapter = new VodPlayXuanji4ColumnGridListAdapter(cardViewInfoGridLayoutDataInfo, cardViewInfo.getVodPlayXuanjiList(), cardViewInfo.getName());
            // The listener is copied into the adapter only here. It must therefore be set before
            // loadData, or this adapter never receives it.
            adapter.setmVodPlayXuanji4ColumnGridListAdapterListern(listener);
            recyclerView.setAdapter(adapter);
            // Entry 0 is reported to the listener as if it had been clicked, so the first item is
            // acted on without a tap.
            if (listener != null)
                listener.onClickVideo(cardViewInfo.getVodPlayXuanjiList().get(0), 0);
            layoutView.setVisibility(VISIBLE);
        } else
            layoutView.setVisibility(GONE);
    }


    @Override
    public void setmVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern listener) {
        this.listener = listener;
    }

}
