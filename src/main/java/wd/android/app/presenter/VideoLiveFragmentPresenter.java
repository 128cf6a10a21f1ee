/*
 * Requests seven days of programmes for a live channel and the live playback strategy, with
 * results delivered to listeners that hold this presenter. loadProgramData remembers the last
 * channel id and skips the request when the same channel is asked for again. loadLiveStrategy has
 * no such check.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import wd.android.app.global.UrlData;
import wd.android.app.model.LiveStrategyModel;
import wd.android.app.model.ProgrameModel;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.ui.interfaces.IVideoLiveFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;

public class VideoLiveFragmentPresenter extends BasePresenter {


    IVideoLiveFragmentView view;
    private Context context;
    private final IProgrameModel programeModel;
    private final LiveStrategyModel strategyModel;
/**
 * Last channel whose programmes were requested; null until the first loadProgramData call.
 */
private String channelId;
    public VideoLiveFragmentPresenter(Context context, IVideoLiveFragmentView view) {
        this.context = context;
        this.view = view;
        programeModel = new ProgrameModel();
        strategyModel = new LiveStrategyModel();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isManual, int netType) {

    }

    public void loadProgramData(String cid) {
        // TextUtils.equals treats two nulls as equal, so a null cid before any load returns here
        // with no request. Example: loading "A" then "A" sends one request, while "A", "B", "A"
        // sends three.
        if (TextUtils.equals(cid, channelId)) {
            return;
        }
        MyLog.e("loadProgramDataloadProgramDataloadProgramDataloadProgramData");
        this.channelId = cid;
        programeModel.requestProgrameSevenDayData(channelId, new LiveProgramListListener(this));
    }

    public void loadLiveStrategy(String cid) {
        MyLog.e("loadLiveStrategy = " + UrlData.live_config_pad_url);
        MyLog.e("loadLiveStrategy channelId = " + cid);
        // The model call takes no channel id; cid travels inside the listener instead.
        strategyModel.getLiveStrategy(new LiveStrategyListener(this,cid));
    }

}
