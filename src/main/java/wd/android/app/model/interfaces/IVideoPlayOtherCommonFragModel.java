/*
 * Per-channel requests, each keyed by a TabChannels. Most of them report through
 * CommonRootFragmentModel.LoadHomeTabChannelDataListern, while the two New variants use the nested
 * listeners below, which receive VodXuanJiVideoSetZeroInfo lists directly. postMessage also sends
 * a CommentInfo, and the More variants add position or index arguments.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.CommentInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.CommonRootFragmentModel;

public interface IVideoPlayOtherCommonFragModel {
    public void getVideoChatList(TabChannels channel, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);
    public void getCaiNinXiHuanList(TabChannels channel, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);
    public void getVodTuiJianList(TabChannels channel, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);
    public void getNewCaiNinXiHuanList(TabChannels channel, IVideoPlayOtherCommonFragModel.LoadCainixihuanVideoDataListern loadCainixihuanVideoDataListern);
    public void getNewVodTuiJianList(TabChannels channel, IVideoPlayOtherCommonFragModel.LoadTuijianVideoDataListern loadTuijianVideoDataListern);
    public void postMessage(TabChannels channel, CommentInfo info, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);
    /**
     * Takes the channel plus an index and a separate numeric channel id.
     */
    public void getVideoChatMoreList(TabChannels info, int index, int channelid, CommonRootFragmentModel.LoadHomeTabChannelDataListern listern);

    public void getWangPaiLanMu(TabChannels channel, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);
    /**
     * Adds a position and an index to the channel, and answers through the same shared listener as
     * getWangPaiLanMu.
     */
    public void getWangPaiLanMuMore(TabChannels channel, int position, int index, CommonRootFragmentModel.LoadHomeTabChannelDataListern commonTabDataListern);


    interface LoadCainixihuanVideoDataListern{
        public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> list);
    }
    interface LoadTuijianVideoDataListern{
        /**
         * Only this listener also gets an index with its list, so a reply can be matched to the
         * slot that asked for it.
         */
        public void getDataResponse(List<VodXuanJiVideoSetZeroInfo> list, int index);
    }






}
