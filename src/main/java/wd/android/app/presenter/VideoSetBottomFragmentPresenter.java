/*
 * Requests time-range lists for a video-set card's date selector. The data model is built in the
 * constructor, so loadSelectorData can be called at once without initData. The reply reaches a
 * card listener that holds this presenter and the chosen position.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.ui.interfaces.IVideoSetBottomFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetBottomFragmentPresenter extends BasePresenter {
    IVideoSetBottomFragmentView view;
    private Context context;
    private IVideoSetBottomComFragmentModel model;

    public VideoSetBottomFragmentPresenter(Context context, IVideoSetBottomFragmentView view) {
        this.context = context;
        this.view = view;
        model = new VideoSetBottomComFragmentModel();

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
     * The URL is lmlist_url followed by the card's page id and the start and end dates exactly as
     * passed; mCardInfo must be non-null. Example: id P with dates s and e gives
     * "&id=P&st=s&et=e". The log line only prints that URL.
     */
    public void loadSelectorData(int timePosition, String startDate, String endDate, VideoSetDetailInfo mCardInfo) {
        String url = UrlData.lmlist_url + "&id=" + mCardInfo.getVsetPageid() + "&st=" + startDate + "&et=" + endDate;

        Log.e("dev", "jjjjjjjjjjjjjjjj = " + url);

        model.requestTimeSelectorData(url, new TimeSelectorCardListener(this, timePosition));
    }
}
