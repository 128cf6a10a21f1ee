/*
 * Drives a live channel fragment: requestChannelListUrlData shows loading and asks the model for
 * one tab's channel list, passing the pull-up and refresh flags to the listener. requestData hands
 * grid info, items and a type to the model with a listener for changed items, and resetFreshFlag
 * clears a flag kept in the model. The view is the fragment given to the constructor or to
 * setParam.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.List;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.ZhiBoChannelListItemInfo;
import wd.android.app.model.ZhiBoFragmentModel;
import wd.android.app.model.interfaces.IZhiBoFragmentModel;
import wd.android.app.ui.fragment.ZhiBoFragment;
import wd.android.app.ui.interfaces.IZhiBoFragmentView;
import wd.android.framework.BasePresenter;

public class ZhiBoPresenter extends BasePresenter {

    IZhiBoFragmentView view;
    private IZhiBoFragmentModel model;
    private Context context;

    public ZhiBoPresenter(ZhiBoFragment fragment, FragmentActivity context) {
        // Stored as the view interface, so ZhiBoFragment must implement IZhiBoFragmentView.
        this.view = fragment;
        this.model = new ZhiBoFragmentModel(context);
        this.context = context;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }

    /**
     * 请求 current列表数据
     *
     * @param currentTabChannelsItem
     */
    public void requestChannelListUrlData(TabChannels currentTabChannelsItem, boolean isPullUp, boolean isRefresh) {
        view.dispLoadingHint();  //显示等待的view
        // The two flags are not read here; they only reach the listener.
        model.getZhiBoSubTabChannelInfo(currentTabChannelsItem, new ZhiBoChannelListListener(this, isPullUp, isRefresh));
    }



    public void requestData(List<LiveGridListInfo> liveGridListInfos, List<ZhiBoChannelListItemInfo> datas, int type) {
        model.requestData(liveGridListInfos, datas, type, new ZhiBoItemChangedListener(this));
    }

    /**
     * The model keeps the context given to the constructor.
     */
    public void setParam(ZhiBoFragment fragment, FragmentActivity context) {
        this.context = context;
        this.view = fragment;
    }

    public void resetFreshFlag() {
        this.model.resetFreshFlag();
    }
}
