/*
 * Loads the programme data for one channel and date into a bottom tab of the live screen. loadData
 * reads the date and channel id from the tab info and asks the programme model for its index data.
 * It passes two listeners, each holding this presenter: one for the programme list and one for the
 * channel name. Results arrive through those listeners, not as a return value.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.VideoLiveBottomTabInfo;
import wd.android.app.model.ProgrameModel;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.ui.interfaces.IVideoLiveBottomItemFragmentView;
import wd.android.framework.BasePresenter;

public class VideoLiveBottomItemFragmentPresenter extends BasePresenter {



    IVideoLiveBottomItemFragmentView view;
    private Context context;
    private final IProgrameModel programeModel;

    public VideoLiveBottomItemFragmentPresenter(Context context, IVideoLiveBottomItemFragmentView view) {
        this.context = context;
        this.view = view;
        programeModel=new ProgrameModel();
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

    /**
     * Tabinfo must be non-null; a null argument throws before any request is sent.
     */
    public void loadData(VideoLiveBottomTabInfo Tabinfo) {
        String date= Tabinfo.getDate();
        String channelId= Tabinfo.getChannelId();
        ProgramListListener2 programListListener = new ProgramListListener2(this);
        ChannelNameListener channelNameListener = new ChannelNameListener(this);
        programeModel.requestProgrameIndexData(date, channelId,programListListener,channelNameListener);
    }
}
