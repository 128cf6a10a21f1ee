/*
 * Requests paged live-channel lists and per-channel numbers for a fragment, with different
 * listeners for first load and load-more. Both list calls send the current page and a page size of
 * 20; within this class only reset writes page, setting it to 1. The number requests pass the
 * channel info on to their listeners, and the load-more number listener also gets the has-more
 * flag.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import wd.android.app.bean.TabChannels;
import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.model.YiDongZhiBoFragmentModel;
import wd.android.app.ui.fragment.YiDongZhiBoFragment;
import wd.android.framework.BasePresenter;

public class YiDongZhiBoPresenter extends BasePresenter {

    YiDongZhiBoFragmentModel model;
    YiDongZhiBoFragment fragment;
    private Context context;

    public YiDongZhiBoPresenter(YiDongZhiBoFragment fragment, FragmentActivity context) {
        this.fragment = fragment;
        this.model = new YiDongZhiBoFragmentModel(context);
        this.context = context;

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }


    public void reset() {
        this.page = 1;
    }


    /**
     * Read by both list requests and not advanced in this class.
     */
    int page = 1;
    private int pageSize = 20;

    /**
     * 请求 current列表数据
     *
     * @param currentTabChannelItem
     */
    public void requestChannelListUrlData(TabChannels currentTabChannelItem) {
        // Same model call as loadMoreData; only the listener differs.
        model.getZhiBoSubTabChannelInfo(page, pageSize, currentTabChannelItem, new YiDongZhiBoListener(this));
    }


    //直播列表页面总点击率数据
    public void requestNumber(YiDongZhiBoChannlsInfo zhiBoChannlsInfo) {
        // The channel info goes both to the model and to the listener.
        model.getNumber(zhiBoChannlsInfo, new YiDongZhiBoChannelDataListener(this, zhiBoChannlsInfo));

    }

    /**
     * The model keeps the activity given to the constructor.
     */
    public void setParam(YiDongZhiBoFragment fragment, FragmentActivity context) {
        this.context = context;
        this.fragment = fragment;
    }

    public void loadMoreData(TabChannels currentTabChannelItem) {
        model.getZhiBoSubTabChannelInfo(page, pageSize, currentTabChannelItem, new YiDongZhiBoRequestMoreListener(this));
    }

    public void requestMoreNumber(YiDongZhiBoChannlsInfo zhiBoChannlsInfo, boolean hasMoreChannel) {
        model.getNumber(zhiBoChannlsInfo, new YiDongZhiBoLoadMoreListener(this, hasMoreChannel, zhiBoChannlsInfo));
    }
}
