/*
 * Fetches ads for a video-set brief card and hands them to the card's view. loadAd shows an ad
 * already stored in the card info, or otherwise asks a new AdModel for one with the given size and
 * page id. loadBottomAd requests a bottom banner through a listener of its own. Unlike the other
 * presenters it does not extend BasePresenter and has no lifecycle hooks.
 */
package wd.android.app.presenter;

import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.model.AdModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IVideoSetBriefCardView;

public class VideoSetBriefCardPresenter {
    private AdModel adModel;
    IVideoSetBriefCardView view;

    public VideoSetBriefCardPresenter(IVideoSetBriefCardView view) {
        this.view = view;
    }

    public void loadAd(int midWidth, int midHeight, String Pageid,
                       VideoSetBriefCardInfo briefCardInfo) {
        // A stored AdCommonInfo is shown directly with no request; only when it is absent is a
        // request sent. Each such call makes a new AdModel and replaces any earlier one.
        if (briefCardInfo.getAdCommonInfo() != null) {
            view.dispAdView(briefCardInfo.getAdCommonInfo());
        } else {
            adModel = new AdModel();
            // The listener gets the card info as well as this presenter.
            AdInfoListener listener = new AdInfoListener(this, briefCardInfo);
            adModel.initbofangqixiangqingfuceng_lanmuzanzhuxiaobanner(midWidth, midHeight, Pageid, listener);
        }
    }

    /**
     * The size arguments are replaced by ScreenUtils values. adModel is the one built by loadAd's
     * request branch, or a new one if none was built yet.
     */
    public void loadBottomAd(int width, int height, String Pageid,
                             VideoSetBriefCardInfo briefCardInfo) {
        width=ScreenUtils.getSmallWindowVideoWidth();
        height=ScreenUtils.toPx(20);
        // The bottom listener gets only this presenter, not the card info.
        AdBottomListener listener=new AdBottomListener(this);
        if (adModel == null) {
            adModel = new AdModel();
        }
        adModel.initbofangqixiangqingfuceng_yedibanner(width,height,Pageid,listener);
    }
}
