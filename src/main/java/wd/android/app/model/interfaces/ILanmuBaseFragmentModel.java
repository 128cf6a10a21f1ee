/*
 * Contract for the live column screen's data. The column list and the featured column list are
 * each fetched by a void method, and each reports through its own listener: success with a list,
 * or failure with a message. A third listener carries one column's data together with an int
 * position, or reports empty or failure.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabChannels;

/**
 * @Description : 直播直播栏目界面接口
 */
public interface ILanmuBaseFragmentModel {

    //获取栏目列表
    // loadType :  请求的方式  0 普通加载  -1 向上加载  1 向下加载
    void getLanmuColumns(TabChannels tabChannel, onGetLanmuColumnsListener onGetLanmuColumnsListener, int loadType, int exception);

    /**
     * Failure carries a message string rather than an exception.
     */
    interface onGetLanmuColumnsListener {
        void onSucess(List<ChannelListItemInfo> channelInfos);

        void onFailure(String message);
    }

    //精选的栏目列表
    void getJingXuanColumns(OnGetJingXuanColumnsListener onGetJingXuanColumnsListener);

    interface OnGetJingXuanColumnsListener {
        void onSucess(List<ItemListInfo> channelInfos);

        void onFailure(String message);
    }

    interface ILanmuBaseFragmentListener {
        void onSuccessData(LanmuItemInfo lanmuItemInfo, int position);

        void onEmpty();

        void onFail();
    }

}
