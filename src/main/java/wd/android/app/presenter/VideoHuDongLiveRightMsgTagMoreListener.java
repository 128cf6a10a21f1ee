/*
 * Handles a load-more page of chat messages. It advances the shared page count and passes the new
 * content and a hasMore flag to the view's refreshMoreAdapter, without merging pinned messages.
 * Any missing, zero-total or failed response is reported through onLoadMoreFail.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightMsgTagFragmentModel;
import wd.android.app.tool.Utility;

class VideoHuDongLiveRightMsgTagMoreListener implements IVideoHuDongLiveRightMsgTagFragmentModel.OnMsgDataListener {

    final VideoHuDongLiveRightMsgTagFragmentPresenter presenter;

     VideoHuDongLiveRightMsgTagMoreListener(VideoHuDongLiveRightMsgTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MsgTagInfo data) {
        this.presenter.page++;
        if (data == null || data.getData() == null || Utility.getLongFromString(data.getData().getTotal()) == 0 || data.getData().getContent() == null) {
            this.presenter.view.onLoadMoreFail();
        } else {
            // A page shorter than pageSize marks the end; for example, 7 items with pageSize 20
            // gives false.
            boolean hasMore = data.getData().getContent().size() >= this.presenter.pageSize;
            List<MsgTagContentInfo> contentInfos = data.getData().getContent();
            this.presenter.view.refreshMoreAdapter(contentInfos, hasMore);
        }
    }

    @Override
    public void onFail() {
        this.presenter.view.onLoadMoreFail();
    }


}
