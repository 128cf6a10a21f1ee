/*
 * Shows the PaihangBangTV entries of AllChannelsInfo in a three-column grid, or hides the card
 * when there are none. initView only inflates the layout and binds the grid and its container.
 * loadData sets a FullyGridLayoutManager on every call and, for a non-empty list, attaches a new
 * adapter built from the list and the card name.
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
import wd.android.app.ui.adapter.CommonTVPaihangLive3ColumnGridListAdapter;
import wd.android.custom.view.FullyGridLayoutManager;

public class TvPaiHangLive3ColumnGridListCardViewEx extends MyBaseCardView {

    private RecyclerView recyclerView;
    private LinearLayout container;
    private CommonTVPaihangLive3ColumnGridListAdapter adapter;

    public TvPaiHangLive3ColumnGridListCardViewEx(Context context) {
        this(context, null);
    }

    public TvPaiHangLive3ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 排行榜列表
    public TvPaiHangLive3ColumnGridListCardViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_tv_paihang_live_3_column_gridlist, this);
        recyclerView = (RecyclerView) findViewById(this, R.id.tvPaihangLive3ColumnGridListView);
        container = (LinearLayout) this.findViewById(this, R.id.tvPaiHangLive3ColumnGridListL);
    }

    @Override
    public void loadData(AllChannelsInfo data, Activity activity) {
        // The layout manager is created here rather than in initView, so each loadData call
        // replaces it with a new one.
        recyclerView.setHasFixedSize(true);// 优化性能。同时不影响布局。
        // 创建一个网格布局管理器
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        // Null data, a null list or an empty list hide the container with GONE, and any adapter
        // from an earlier call stays attached.
        if(data!=null && data.getPaihangBangTVList() != null && data.getPaihangBangTVList().size()>0){
            adapter = new CommonTVPaihangLive3ColumnGridListAdapter(activity, data.getPaihangBangTVList(), data.getName());
            recyclerView.setAdapter(adapter);
            container.setVisibility(View.VISIBLE);
        }else{
            container.setVisibility(View.GONE);
        }
    }
}
