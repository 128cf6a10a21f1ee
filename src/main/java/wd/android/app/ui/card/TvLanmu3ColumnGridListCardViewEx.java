/*
 * Shows the TvLanmuColumnList entries of AllChannelsInfo in a three-column grid, or hides the
 * whole card when there are none. initView only inflates the layout and binds the grid and its
 * container. loadData must follow, because it is where the layout manager and the adapter, built
 * from the list and the card name, are set.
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
import wd.android.app.ui.adapter.CommonTVLanmu3ColumnGridListAdapter;
import wd.android.custom.view.FullyGridLayoutManager;

public class TvLanmu3ColumnGridListCardViewEx extends MyBaseCardView {

    private RecyclerView recyclerView;// 视图
    private CommonTVLanmu3ColumnGridListAdapter adapter;// 适配器
    private LinearLayout container;

    public TvLanmu3ColumnGridListCardViewEx(Context context) {
        this(context, null);
    }

    public TvLanmu3ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 栏目列表
    public TvLanmu3ColumnGridListCardViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView() {
        View.inflate(getContext(), R.layout.card_view_tv_lanmu_3_column_gridlist, this);
        recyclerView = (RecyclerView) this.findViewById(this,R.id.tv_lanmu_3_column_gridlist_view);
        container = (LinearLayout) this.findViewById(this, R.id.tv_lanmu_3_column_gridlist);
    }

    @Override
    public void loadData(AllChannelsInfo data, Activity activity) {
        // Each loadData call installs a new FullyGridLayoutManager, replacing any from an earlier
        // call.
        recyclerView.setHasFixedSize(true);// 优化性能。同时不影响布局。
        // 创建一个网格布局管理器
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(fullyGridLayoutManager);

        // Null data, a null list or an empty list all hide the container with GONE so that it
        // takes no space; the earlier adapter, if any, stays on the RecyclerView.
        if(data!=null && data.getTvLanmuColumnList() != null && data.getTvLanmuColumnList().size()>0){
            adapter = new CommonTVLanmu3ColumnGridListAdapter(activity, data.getTvLanmuColumnList(), data.getName());
            recyclerView.setAdapter(adapter);
            container.setVisibility(View.VISIBLE);
        }else{
            container.setVisibility(View.GONE);
        }
    }
}
