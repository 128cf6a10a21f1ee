/*
 * Loads the first page of messages for a live-chat tab, puts pinned messages at its head and hands
 * the list to the view. It shares page and pageSize with the presenter, and page advances on every
 * success callback.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.bean.MsgTagInfo;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightMsgTagFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.util.util.ObjectUtil;

class VideoHuDongLiveRightMsgTagListener implements IVideoHuDongLiveRightMsgTagFragmentModel.OnMsgDataListener {

    final VideoHuDongLiveRightMsgTagFragmentPresenter presenter;

     VideoHuDongLiveRightMsgTagListener(VideoHuDongLiveRightMsgTagFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MsgTagInfo data) {
        // page advances before the checks, so even a response treated as a failure moves on to the
        // next page.
        this.presenter.page++;
        if (data == null || data.getData() == null || Utility.getLongFromString(data.getData().getTotal()) == 0 || data.getData().getContent() == null) {
            this.presenter.view.onFail();
        } else {
            // hasMore is judged on the page from the server before pinned items are merged; with
            // pageSize 20, a page of 20 gives true and 19 gives false.
            boolean hasMore = data.getData().getContent().size() >= this.presenter.pageSize;
            List<MsgTagContentInfo> contentInfos = data.getData().getContent();
            List<MsgTagContentInfo> topInfos = data.getData().getTop();

            // pinned messages go first; drop their duplicates from the page content
            if (topInfos!=null&&topInfos.size()>0) {
                List<MsgTagContentInfo> oldDatas= ObjectUtil.newArrayList();
                // The loop scans this copy so that removing from contentInfos does not shift the
                // indices being walked.
                oldDatas.addAll(contentInfos);
               for (int i = 0; i < topInfos.size(); i++) {
                   MsgTagContentInfo topInfo=topInfos.get(i);
                   topInfo.setTop(true);
                   for (int j = 0; j < oldDatas.size(); j++) {
                       MsgTagContentInfo old=oldDatas.get(j);
                       if (old.compareTo(topInfo)==0) {
                           contentInfos.remove(old);
                       }
                   }
               }
                // For example, top [A] and content [B, A, C] give [A, B, C], with A flagged as
                // top; the list held by the response itself is changed.
                contentInfos.addAll(0,topInfos);
            }
            this.presenter.view.refreshAdapter(contentInfos, hasMore);
        }
    }

    @Override
    public void onFail() {
        this.presenter.view.onFail();
    }


}
