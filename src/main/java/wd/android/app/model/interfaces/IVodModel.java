/*
 * Covers ad and video address loading for on-demand playback: the ad strategy, ad info lists for
 * several ad slots, and the video address in three forms, namely a VodVdnInfo, a raw m3u8 String
 * and a parsed VodM3u8 list. The parse methods turn m3u8 text into entries directly, with no
 * listener.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.VodM3u8;
import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.AdStrategy;
import wd.android.app.player.bean.AdVodAfter;
import wd.android.app.player.bean.AdVodCall;
import wd.android.app.player.bean.VodVdnInfo;

public interface IVodModel {
    /**
     * 广告策略
     *
     */
    public interface GetAdStrategyListener{
        public void onSuccess(AdStrategy adStrategy);
        public void onFailure();
    }
    public void getAdStrategy(GetAdStrategyListener listener);

    /**
     * 广告信息列表（暂停、片前、片中、片后、暂停）
     */
    public interface GetVodAdInfoListListener{
        /**
         * Used by the combined ad request: it reports a strategy failure, a signal without
         * arguments, and one callback for each slot kind, each with its list and an index.
         */
        public void onAdStrategyFailure();
        public void onAdInfoListSuccess();
        public void onAdCallInfoListSuccess(List<AdInfo> adInfoList, int index);
        public void onAdPauseInfoListSuccess(List<AdInfo> adInfoList, int index);
        public void onAdAfterInfoListSuccess(List<AdInfo> adInfoList, int index);
    }
    public interface GetAdInfoListListener{
        public void onSuccess(List<AdInfo> adInfoList,int index);
    }
    public void getAdVodInfoList(String adInfoId, String videoId,String tabId,String albumId,GetVodAdInfoListListener listener);

    /**
     * This overload adds isPreview, isCall and isPause flags to the same four ids.
     */
    public void getAdVodInfoList(String adInfoId, String videoId,String tabId,String albumId,boolean isPreview,boolean isCall,boolean isPause,GetVodAdInfoListListener listener);
    /**
     * The call and after variants take their AdVodCall or AdVodAfter lists plus an existing
     * adInfoList and an index, and answer through GetAdInfoListListener with a list and an index
     * of those same types.
     */
    public void getAdVodCallInfoList(String adInfoId, String videoId,String tabId,String albumId,List<AdVodCall> adVodCalls,List <AdInfo> adInfoList,int index,GetAdInfoListListener listener);
    public void getAdVodAfterInfoList(String adInfoId, String videoId,String tabId,String albumId,List<AdVodAfter> adVodAfters,List <AdInfo> adInfoList,int index,GetAdInfoListListener listener);
    /**
     * The pause variant takes a pauseUrl in place of those lists.
     */
    public void getAdVodPauseInfoList(String adInfoId, String videoId,String tabId,String albumId,String pauseUrl,GetAdInfoListListener listener);

    /**
     * 影片地址
     *
     */
    public interface GetVodVdnInfoListener{
        public void onSuccess(VodVdnInfo vodVdnInfo);
        public void onFailure();
    }
    public void getVodVdnInfo(String url,GetVodVdnInfoListener listener);

    /**
     * 影片地址m3u8
     */
    public interface GetVodModeM3U8Listener{
        public void onSuccess(String m3u8Info);
        public void onFailure();
    }
    /**
     * The String it delivers is the type that parseM3u8 and its Max and Min forms take.
     */
    public void getVodModeM3U8(String url,GetVodModeM3U8Listener listener);

    /**
     * 影片地址 M3U8 list
     */
    public interface GetVodM3U8ListListener{
        public void onSuccess(List<VodM3u8> m3u8List);
        public void onFailure();
    }
    public void getVodM3U8List(String url, boolean isLandscape,GetVodM3U8ListListener listener);

    public List<VodM3u8> parseM3u8(String m3u8);
    /**
     * The Max and Min forms return a single VodM3u8 instead of a list.
     */
    public VodM3u8 parseM3u8Max(String m3u8);
    public VodM3u8 parseM3u8Min(String m3u8);

}
