/*
 * Load-more counterpart of the topic tab listener. It advances the shared page count, then either
 * reports onLoadMoreFail for a missing, zero-total or content-less response, or builds the reply
 * map through the model and passes the page to refreshMoreAdapter.
 */
package wd.android.app.presenter;

import java.util.Map;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightTopicTagFragmentModel;
import wd.android.app.tool.Utility;

class VideoHuDongLiveTopicTagMoreListener implements IVideoHuDongLiveRightTopicTagFragmentModel.OnMsgDataListener {

    final VideoHuDongLiveRightTopicTagFragmentPresenter presenter;

     VideoHuDongLiveTopicTagMoreListener(VideoHuDongLiveRightTopicTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MsgTagInfo data) {
        // The count moves forward even if the response below is rejected.
        this.presenter.page++;

        if (data == null || data.getData() == null || Utility.getLongFromString(data.getData().getTotal()) == 0 || data.getData().getContent() == null) {
            this.presenter.view.onLoadMoreFail();
        } else {
            Map<String,MsgTagContentInfo> replayDatas=this.presenter.model.getReplayData(data.getData());

            // A page of fewer than pageSize items marks the last page.
            boolean hasMore = data.getData().getContent().size() >= this.presenter.pageSize;
            this.presenter.view.refreshMoreAdapter(data.getData().getContent(),replayDatas, hasMore);

        }
    }

    @Override
    public void onFail() {
        this.presenter.view.onLoadMoreFail();
    }


}
