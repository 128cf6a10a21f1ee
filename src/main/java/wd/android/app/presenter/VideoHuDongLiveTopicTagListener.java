/*
 * Handles the first page of the topic tab. After advancing the presenter's page count, it rejects
 * a missing response, a total of zero or absent content. Otherwise it asks the model for a map of
 * reply data built from the response and passes the content, the map and hasMore to the view.
 */
package wd.android.app.presenter;

import java.util.Map;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightTopicTagFragmentModel;
import wd.android.app.tool.Utility;

class VideoHuDongLiveTopicTagListener implements IVideoHuDongLiveRightTopicTagFragmentModel.OnMsgDataListener {

    final VideoHuDongLiveRightTopicTagFragmentPresenter presenter;

     VideoHuDongLiveTopicTagListener(VideoHuDongLiveRightTopicTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MsgTagInfo data) {
        this.presenter.page++;
        if (data == null || data.getData() == null || Utility.getLongFromString(data.getData().getTotal()) == 0 || data.getData().getContent() == null) {
            this.presenter.view.onFail();
        } else {

            Map<String,MsgTagContentInfo> replayDatas=this.presenter.model.getReplayData(data.getData());

            // hasMore is true only for a full page; for example, pageSize 20 with 20 items.
            boolean hasMore = data.getData().getContent().size() >= this.presenter.pageSize;
            this.presenter.view.refreshAdapter(data.getData().getContent(),replayDatas, hasMore);

        }
    }

    @Override
    public void onFail() {
        this.presenter.view.onFail();
    }


}
