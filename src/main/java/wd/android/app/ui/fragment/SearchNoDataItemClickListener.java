/*
 * Maps a click in the no-result-and-recommended list to a player page. The adapter position is
 * shifted by two and split into three back-to-back ranges over the channel, video-set and video
 * lists given at construction. The matching bean is copied into a live, video-set or on-demand
 * info object, and QuickOpenPageHelper then opens it with the fragment's activity.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import java.util.List;

import wd.android.app.bean.ChannelInfoBean;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.SearchVideoBean;
import wd.android.app.bean.SearchVideoSetBean;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.SearchNoResultAndTuijianAdapter;

class SearchNoDataItemClickListener implements SearchNoResultAndTuijianAdapter.OnItemClickLitener {
    final SearchNoDataFragment fragment;
    final List channelList;
    final List videoSetList;
    final List videoList;

    /**
     * The three lists are raw and are cast at each use. They must hold ChannelInfoBean,
     * SearchVideoSetBean and SearchVideoBean items respectively, in the same order the adapter
     * shows them.
     */
    SearchNoDataItemClickListener(SearchNoDataFragment searchNoDataFragment, List list, List list2, List list3) {
        this.fragment = searchNoDataFragment;
        this.channelList = list;
        this.videoSetList = list2;
        this.videoList = list3;
    }

    // Positions are offset by two header rows; channels come first, then video sets, then videos.
    @Override
    public void onItemClick(View view, int pos) {
        // Example with 3 channels and 4 video sets: positions 2 to 4 are channels and 5 to 8 are
        // video sets. Position 9 or higher is a video, and position 9 maps to index 9 - 2 - 3 - 4
        // = 0.
        if (pos - 2 >= this.channelList.size() + this.videoSetList.size()) {
            MyStartPlayVideoSetInfo info = new MyStartPlayVideoSetInfo();
            info.setImgUrl(((SearchVideoBean) this.videoList.get(((pos - 2) - this.channelList.size()) - this.videoSetList.size())).getImgUrl());
            info.setTitle(((SearchVideoBean) this.videoList.get(((pos - 2) - this.channelList.size()) - this.videoSetList.size())).getTitle());
            // The video's pid fills the set id, the set cid and the vod id alike.
            info.setvSetId(((SearchVideoBean) this.videoList.get(((pos - 2) - this.channelList.size()) - this.videoSetList.size())).getPid());
            info.setvType("1");
            info.setvSetCid(((SearchVideoBean) this.videoList.get(((pos - 2) - this.channelList.size()) - this.videoSetList.size())).getPid());
            info.setVodId(((SearchVideoBean) this.videoList.get(((pos - 2) - this.channelList.size()) - this.videoSetList.size())).getPid());
            QuickOpenPageHelper.playVodVideo(this.fragment.mActivity, info, this.fragment.keyword);
        }
        // The three range checks do not overlap, so at most one branch runs. Positions 0 and 1
        // match none of them, and such a click is ignored.
        if (pos - 2 >= this.channelList.size() && pos - 2 < this.channelList.size() + this.videoSetList.size()) {
            VideoSetDetailInfo info2 = new VideoSetDetailInfo();
            info2.setImgUrl(((SearchVideoSetBean) this.videoSetList.get((pos - 2) - this.channelList.size())).getImgUrl());
            info2.setTitle(((SearchVideoSetBean) this.videoSetList.get((pos - 2) - this.channelList.size())).getTitle());
            info2.setvSetId(((SearchVideoSetBean) this.videoSetList.get((pos - 2) - this.channelList.size())).getVsetId());
            info2.setvType("1");
            info2.setVodId(((SearchVideoSetBean) this.videoSetList.get((pos - 2) - this.channelList.size())).getVsetId());
            // Unlike the channel case, the keyword breadcrumb here gets a trailing "//".
            info2.setBreadcrumb(this.fragment.keyword + "//");
            QuickOpenPageHelper.playVideoSet(this.fragment.mActivity, info2);
        }
        if (pos - 2 >= 0 && pos - 2 < this.channelList.size()) {
            LiveDetailInfo info3 = new LiveDetailInfo();
            info3.setTitle(((ChannelInfoBean) this.channelList.get(pos - 2)).getTitle());
            info3.setChannelId(((ChannelInfoBean) this.channelList.get(pos - 2)).getChannelId());
            info3.setImageUrl(((ChannelInfoBean) this.channelList.get(pos - 2)).getChannelImg());
            info3.setP2pUrl(((ChannelInfoBean) this.channelList.get(pos - 2)).getP2pUrl());
            info3.setProgramName(((ChannelInfoBean) this.channelList.get(pos - 2)).getTitle());
            info3.setBreadcrumb(this.fragment.keyword);
            QuickOpenPageHelper.playLiveVideoEx(this.fragment.mActivity, info3);
        }
    }
}
