/*
 * Handles the model's reply to a pull-down refresh of the all-columns page. It ends the refresh
 * indicator and passes the first entry with fragType 6 to the activity's loadData. With that entry
 * it passes a flag that says whether more pages can be loaded.
 */
package wd.android.app.ui.activity;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

/**
 * 刷新数据监听
 */
class AllColumnsRefreshDataListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {

    private final AllColumnsRefreshListener owner;

    AllColumnsRefreshDataListener(AllColumnsRefreshListener allColumnsRefreshListener){
        owner=allColumnsRefreshListener;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> channelsList, boolean status) {

        owner.activity.refreshRecyclerView.onRefreshComplete();
        // A null or empty list changes nothing except stopping the indicator.
        if(allChannelsInfoList!=null && allChannelsInfoList.size()>0){
            for(int i=0;i<allChannelsInfoList.size();i++){
                // The flag is worked out again for each entry, but only the value for the matching
                // entry is used. Example: with a limit of 20, 20 grid items give true and 19 give
                // false.
                boolean canLoadMore=false;
                //如果条目大于等于 requestLimit 说明有数据可以加载
                if(allChannelsInfoList.get(i).getCommonFourColumnGridList().size()>=owner.activity.currentChannels.getLimit()){
                    canLoadMore=true;
                }
                AllChannelsInfo temp = allChannelsInfoList.get(i);
                if(temp!=null && temp.getFragType() == 6){
                    owner.activity.loadData(temp, owner.activity.currentChannels, (Activity) owner.activity.context, canLoadMore);
                    break;
                }
            }
        }

    }
}
