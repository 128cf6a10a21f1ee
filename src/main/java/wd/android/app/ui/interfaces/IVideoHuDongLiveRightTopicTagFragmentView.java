/*
 * Declares paged list, send and agree callbacks shaped like those of the message tag view, except
 * that every page also carries a map of selected topic tags.
 */
package wd.android.app.ui.interfaces;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.MsgTagContentInfo;

public interface IVideoHuDongLiveRightTopicTagFragmentView {
    /**
     * The String-keyed map of MsgTagContentInfo comes with every full refresh and with every
     * further page.
     */
    void refreshAdapter(
            List<MsgTagContentInfo> contentInfos,
            Map<String, MsgTagContentInfo> topicTagSelectedMap,
            boolean isLastPage);

    void refreshMoreAdapter(List<MsgTagContentInfo> contentInfos, Map<String, MsgTagContentInfo> topicTagSelectedMap, boolean isLastPage);

    void onFail();

    void onLoadMoreFail();

    void sendMessageSuccess(CommentResultInfo commentResultInfo);

    void sendMessageFail(String message);

    /**
     * Carries the count, the affected MsgTagContentInfo and the CommentResultInfo of the agree
     * call.
     */
    void addAgreeSuccess(int count, MsgTagContentInfo contentInfo, CommentResultInfo commentResultInfo);

    void addAgreeFail();
}
