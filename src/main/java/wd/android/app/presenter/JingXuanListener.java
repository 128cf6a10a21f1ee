/*
 * Wraps the video list of a XuanJi data response into one adapter entry with frag type 20 and a
 * fixed title. It then passes that one-element list to the view's refreshAdapterJingXuan. The
 * failure and empty callbacks do nothing. A missing or empty video list is routed to onEmpty, so
 * in all of those cases the view is not refreshed.
 */
package wd.android.app.presenter;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.VideoComAdapterInfo;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.util.util.ObjectUtil;

class JingXuanListener implements IVideoSetBottomComFragmentModel.OnXuanJIRequestDataListener {
    final VideoSetBottomComFragmentPresenter presenter;

    JingXuanListener(VideoSetBottomComFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(VodXuanJiVideoSetData data) {
        // A new list is made for each response, so every refresh carries only the entry built
        // here.
        ArrayList<VideoComAdapterInfo> videoComAdapterInfos = ObjectUtil.newArrayList();

        List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos;
        VideoComAdapterInfo videoComAdapterInfo;

        vodXuanJiVideoListInfos = data.getVideo();
        // At least one video is needed. A null or empty list takes the onEmpty branch, which
        // leaves the view as it was.
        if (vodXuanJiVideoListInfos != null && vodXuanJiVideoListInfos.size() >= 1) {
            videoComAdapterInfo = new VideoComAdapterInfo();
            videoComAdapterInfo.setFragType(20);
            videoComAdapterInfo.setVodXuanJiVideoListInfos(vodXuanJiVideoListInfos);
            videoComAdapterInfo.setTitle("精选");
            videoComAdapterInfos.add(videoComAdapterInfo);
            this.presenter.view.refreshAdapterJingXuan(videoComAdapterInfos);
        } else {
            onEmpty();
        }
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onEmpty() {
    }
}
