/*
 * Shows the featured tab from data already carried in the TabChannels given to the constructor,
 * with no request of its own. initData copies the column list out of that channel's response into
 * columnListInfos and then calls dispJingXuanFragment. That method builds the adapter only when
 * initView has set recyclerView and at least one column exists, so the list stays empty if either
 * is missing.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.List;

import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.TuiJianResponseInfo;
import wd.android.app.bean.TuiJianResponseInfoData;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 精选Fragment
 */
@SuppressLint("ValidFragment")
public class TuiJianJingXuanFragment extends TuiJianChildFragment {
    private Context context;
    private RecyclerView recyclerView;
    private PullToRefreshRecyclerView pullToRefreshView;
    private TabChannels tabChannels;
    private TuiJianJingXuanFragmentAdapter jingXuanAdapter;
    /**
     * initData appends to this list with addAll and never clears it.
     */
    private List<ColumnListInfo> columnListInfos = ObjectUtil.newArrayList();

    /**
     * Context and channel are kept in fields because the base constructor stores neither.
     */
    @SuppressLint("ValidFragment")
    public TuiJianJingXuanFragment(Context context,TuiJianTabInfo tuiJianTabInfo,TabChannels tabChannels) {
        super(context,tuiJianTabInfo);
        this.context = context;
        this.tabChannels = tabChannels;
    }


    /**
     * Returns without change when the list view or the columns are missing. Otherwise it sets a
     * new adapter built from the columns and the full response, replacing any earlier one.
     */
    public void dispJingXuanFragment(TuiJianResponseInfo mTuiJianResponseInfo) {
        if (recyclerView == null || columnListInfos == null || columnListInfos.size() < 1) {
            return;
        }
        jingXuanAdapter = new TuiJianJingXuanFragmentAdapter(context, columnListInfos, mTuiJianResponseInfo);
        recyclerView.setAdapter(jingXuanAdapter);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_tuijian_jingxuan_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.e("lmf", "mTabChannels = " + tabChannels);
        // Quits when the channel carries no response data, leaving the list without an adapter.
        if (tabChannels == null || tabChannels.getTuiJianResponseInfoData() == null) {
            return;
        }
        TuiJianResponseInfoData tuiJianResponseInfoData = tabChannels.getTuiJianResponseInfoData();
        if (tuiJianResponseInfoData != null) {
            TuiJianResponseInfo mTuiJianResponseInfo = tuiJianResponseInfoData.getData();
            if (mTuiJianResponseInfo != null) {
                List<ColumnListInfo> columnListInfo = mTuiJianResponseInfo.getColumnList();
                // A null or empty column list adds nothing, so the following dispJingXuanFragment
                // call returns early unless earlier calls left columns behind.
                if (columnListInfo != null && columnListInfo.size() > 0) {
                    columnListInfos.addAll(columnListInfo);
                }

                dispJingXuanFragment(mTuiJianResponseInfo);
            }
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        pullToRefreshView = (PullToRefreshRecyclerView) UIUtils.findView(rootView, R.id.subFragmentRecyclerViewPullToRefresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }


}
