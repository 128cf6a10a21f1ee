/*
 * Declares callbacks for a paged message list: a first page and later pages, each with an
 * isLastPage flag, plus a failure signal for each. It also reports the outcomes of sending a
 * message and of adding an agree.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;

public interface IVideoHuDongLiveRightMsgTagFragmentView {
    void refreshAdapter(List<MsgTagContentInfo> contentInfos, boolean isLastPage);

    void refreshMoreAdapter(List<MsgTagContentInfo> contentInfos, boolean isLastPage);

    void onFail();

    void onLoadMoreFail();

    void sendMessageSuccess(CommentResultInfo commentResultInfo);

    void sendMessageFail(String message);

    /**
     * On success the view receives the count, the MsgTagContentInfo it belongs to and a
     * CommentResultInfo.
     */
    void addAgreeSuccess(int count, MsgTagContentInfo contentInfo, CommentResultInfo commentResultInfo);

    void addAgreeFail();
}
