/*
 * Handles the reply to a load-more request for columns by stopping the refresh indicator, then
 * showing the first entry with frag type 6 (or null for an empty list) through the owning activity
 * with its current paging state. A null list means failure: the page number steps back and the
 * list footer is marked as failed.
 */
package wd.android.app.ui.activity;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

/**
 * 更多数据监听
 */
class AllColumnsLoadMoreDataListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {

    private final AllColumnsLoadMoreListener owner;

    AllColumnsLoadMoreDataListener(AllColumnsLoadMoreListener allColumnsLoadMoreListener){
        owner=allColumnsLoadMoreListener;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> channelsList, boolean status) {
        // Runs before any branch so the refresh indicator stops on every outcome, including
        // failure.
        owner.activity.refreshRecyclerView.onRefreshComplete();

        if(allChannelsInfoList!=null && allChannelsInfoList.size()>0){
            for(int i=0;i<allChannelsInfoList.size();i++){
                AllChannelsInfo temp = allChannelsInfoList.get(i);
                // Only the first non-null match is shown; if nothing matches, nothing is shown.
                if(temp!=null && temp.getFragType()== 6){
                    owner.activity.showColumnResults(temp, owner.activity.currentChannels,
                            (Activity) owner.activity.context, status);
                    break;
                }
            }
        }else if(allChannelsInfoList!=null && allChannelsInfoList.size()<1){
            // An empty but non-null list still reaches the activity, with null in place of an
            // entry.
            owner.activity.showColumnResults(null, owner.activity.currentChannels, (Activity)
                    owner.activity.context, status);
        }

        if(allChannelsInfoList==null){
            //如果负责刷新内容的接口数据获取失败，则不显示刷新标志，同时列表底部不出现“没有更多了”操作
            // The page steps back so a retry asks for the failed page again.
            owner.activity.currentChannels.setPageNo(owner.activity.currentChannels.getPageNo()-1);
            owner.activity.recyclerView.setLoadingMore(false);
            owner.activity.recyclerView.setLoadMoreFail(true);
            // Redraws the grid so the cleared loading flag and failure flag take effect.
            owner.activity.gridAdapter.notifyDataSetChanged();
        }

    }
}
