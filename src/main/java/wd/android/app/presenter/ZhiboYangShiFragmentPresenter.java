/*
 * Loads data for a live channel page through three models: the item list for a tab, the live info
 * for one channel id, and program schedules. Each request gets its own listener holding this
 * presenter. adModel is package-visible for same-package code.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.model.AdModel;
import wd.android.app.model.ProgrameModel;
import wd.android.app.model.ZhiboYangShiFragmentModel;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.model.interfaces.IZhiboYangShiFragmentModel;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IZhiboYangShiFragmentView;
import wd.android.framework.BasePresenter;

public class ZhiboYangShiFragmentPresenter extends BasePresenter {
    private Context context;
    IZhiboYangShiFragmentView view;
    private final IZhiboYangShiFragmentModel model;
    private final IProgrameModel programModel;
    final AdModel adModel;

    public ZhiboYangShiFragmentPresenter(Context context, IZhiboYangShiFragmentView view) {
        this.view = view;
        this.context = context;
        model = new ZhiboYangShiFragmentModel();
        programModel = new ProgrameModel();
        adModel = new AdModel();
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


    public void loadChannelIdData(String channelId, int currentDate) {
        // Example: channel id X gives living_url + "&c=X"; currentDate reaches the model
        // unchanged.
        String channelIdUrl = UrlData.living_url + "&c=" + channelId;
        this.model.requestChannelIdData(channelIdUrl, currentDate, new ZhiboYangShiUpdateListener(this));
    }


    /**
     * For a null tab the loading hint is shown, hidden at once, and the no-network result is
     * displayed; no request is made.
     */
    public void loadData(final TabChannels tabChannel) {
        //现判断下TabChannel是否为空
        view.dispLoadingHint(); //显示等待的view
        if (tabChannel== null) {
            view.hideLoadingHint();
            view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        } else {
            // The tab's own request URL is used as given.
            this.model.requestItemList(tabChannel.getRequestURL(), new ZhiboYangShiChannelListener(this));
        }
    }

    public void setParam(Context context, IZhiboYangShiFragmentView view) {
        this.view = view;
        this.context = context;
    }


    /**
     * loadProgramData and loadTimeShiftData both go through programModel with different calls and
     * listeners; neither shows a loading hint.
     */
    public void loadProgramData(String url) {
        this.programModel.requestProgrameData(url, new ZhiboYangShiYuyueListener(this));
    }

    public void loadTimeShiftData(String getDefaultAddress) {
        this.programModel.requestProgrameSevenDayData(getDefaultAddress, new ZhiboYangShiTimeShiftListener(this));
    }
}
