package wd.android.app.player;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wd.android.app.model.LiveStrategyModel;
import wd.android.app.model.VodModel;
import wd.android.app.player.bean.Definition;
import wd.android.app.player.bean.LSBitrateInfo;
import wd.android.app.player.bean.LSCdnBitrateInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.SortPlayModeOrder;
import wd.android.app.player.bean.VodVdnInfo;
import wd.android.app.ui.utils.TimeUtils;

public class CBoxPresenter {
    /**
     * Used only by loadLiveStrategy, for requests with flag 101.
     */
    private final LiveStrategyModel liveStrategyModel = new LiveStrategyModel();
    /**
     * Results of the current analysis: buildPlayModeList and addTargetInfo append, reset and
     * release clear, and getPlayVideoInfo reads the head.
     */
    List<PlayVideoInfo> infoList = new ArrayList<>();
    OnCBoxPresenterListeners listener;
    /**
     * Copied from the video view by banAd just before each analysis starts.
     */
    boolean adBanned;
    /**
     * Holds -1 until the first analysis; after that it is the millisecond time of the latest
     * analyzeTargetPlayVideoInfo or release call.
     */
    private long stamp = -1;
    private int count = 0;
    private VodModel vodModel = new VodModel();

    /**
     * 根据遍历方法设置HLS清晰度是否为默认值
     */

    void checkDefaultMode(List<PlayMode> playModes) {
        // HSD wins at once if present; otherwise the mode with the largest bandwidth is checked.
        // Because of the >= test a tie keeps the earlier mode: bandwidths "800", "1200", "1200"
        // check the second. Other modes are never unchecked, and an empty list checks nothing.
        PlayMode temp = null;
        for (int i = 0; i < playModes.size(); i++) {
            PlayMode mode = playModes.get(i);
            if (mode.getDefinition() == Definition.HSD) { //HSD默认显示
                mode.setChecked(true);
                return;
            }
            // Bandwidths must be decimal integer strings; anything else makes parseInt throw
            // NumberFormatException.
            if (temp != null && Integer.parseInt(temp.getBandWidth()) >= Integer.parseInt(mode.getBandWidth()))
                continue;
            temp = mode;
        }
        if (temp != null) {
            temp.setChecked(true);
        }
    }

    private void analyzeBackPlay(PlayVideoInfo temp) {
        if (temp != null && temp.getFlag() == 104) loadLiveBackCopyright(temp);
    }

    final void loadAdLiveCallInfo(PlayVideoInfo temp, String cdn_vip) {
        // The callback gets the presenter, the info and cdn_vip so it can carry on the chain when
        // the response arrives.
        CBoxModel.getAdLiveCallInfoList(cdn_vip, new AdCallInfoListCallback(this, temp, cdn_vip));
    }

    /**
     * Builds one PlayMode per recognised code in the channel's bitrate list, checks the priority
     * code (or the best fallback), sorts the modes and appends the info to the results.
     */
    final void buildPlayModeList(final PlayVideoInfo videoInfo, final LSChannelInfo channelInfo, final LSCdnBitrateInfo cdnBitrateInfo) {
        LiveVdnInfo vdnInfo = videoInfo.getLiveVdnInfo();
        String[] bitrateList = channelInfo.getBitrate_zhArray();
        String priority = channelInfo.getPriority();
        // With no bitrate list the channel offers only PD, the P2P link, which needs no HLS URL.
        if (bitrateList == null) bitrateList = new String[]{"PD"};
        int length = bitrateList.length;
        // Adds "?" or "&" so each per-bitrate suffix from cdnBitrateInfo is appended as a query
        // part: "path" becomes "path?" and "path?k=v" becomes "path?k=v&". The change is written
        // back into vdnInfo, so every later reader sees the suffixed value.
        if (vdnInfo != null && vdnInfo.getHls_url() != null) {
            String hls1 = vdnInfo.getHls_url().getHls1();
            if (!TextUtils.isEmpty(hls1)) {
                int indexOf = hls1.indexOf("?");
                String temp;
                if (indexOf > 0) temp = hls1 + "&";
                else temp = hls1 + "?";
                vdnInfo.getHls_url().setHls1(temp);
            }
        }
        List<PlayMode> playModeInfoList = new ArrayList<>();
        boolean boo = false; //当前返回的清晰度列表中，是否存在priority指定的清晰度
        PlayMode defaultPlayMode = null; //如果boo=false，默认选中defaultPlayMode
        // Any code other than PD reads vdnInfo.getHls_url(), so a list with such codes requires
        // vdnInfo and its HLS URL to be present.
        for (int i = 0; i < length; i++) {
            String mode = bitrateList[i];
            // Null entries and unrecognised codes (see the final else) add no mode.
            if (mode == null) continue;
            PlayMode playModeInfo = new PlayMode();
            String title;
            String link;
            boolean checked;
            Definition definition;
            if (mode.equals("AD")) {
                definition = Definition.AD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1();
                checked = mode.equals(priority);
            } else if (mode.equals("PD")) {
                definition = Definition.PD;
                title = definition.getD();
                link = videoInfo.getChannelP2P();
                checked = mode.equals(priority);
            } else if (mode.equals("LD")) {
                definition = Definition.LD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1() + cdnBitrateInfo.getLD();
                checked = mode.equals(priority);
            } else if (mode.equals("STD")) {
                definition = Definition.STD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1() + cdnBitrateInfo.getSTD();
                checked = mode.equals(priority);
            } else if (mode.equals("HD")) {
                definition = Definition.HD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1() + cdnBitrateInfo.getHD();
                checked = mode.equals(priority);
            } else if (mode.equals("SD")) {
                definition = Definition.SD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1() + cdnBitrateInfo.getSD();
                checked = mode.equals(priority);
            } else if (mode.equals("HSD")) {
                definition = Definition.HSD;
                title = definition.getD();
                link = vdnInfo.getHls_url().getHls1() + cdnBitrateInfo.getHSD();
                checked = mode.equals(priority);
            } else {
                continue;
            }
            playModeInfo.setDefinition(definition);
            playModeInfo.setTitle(title);
            playModeInfo.setPlayUrl(link);
            playModeInfo.setChecked(checked);
            // Duplicate codes that match priority are each checked.
            if (checked) boo = true;
            if (defaultPlayMode == null) {
                defaultPlayMode = playModeInfo;
            } else {
                // Keeps the mode whose Definition has the largest getO(); on a tie the first one
                // stays.
                if (defaultPlayMode.getDefinition().getO() < playModeInfo.getDefinition().getO()) {
                    defaultPlayMode = playModeInfo;
                }
            }
            playModeInfoList.add(playModeInfo);
        }
        // Only when priority matched no code does the highest-order mode become checked, so
        // exactly one mode is checked in that case.
        if (!boo) {
            if (defaultPlayMode != null) defaultPlayMode.setChecked(true);
        }
        // Sorting happens after the default is chosen, so the choice depends on getO() and not on
        // list order.
        Collections.sort(playModeInfoList, new SortPlayModeOrder());

        videoInfo.setPlayModeList(playModeInfoList);
        // Appends rather than replaces; reset clears the list before each analysis.
        infoList.add(videoInfo);
    }

    final void loadLiveVdnInfo(final PlayVideoInfo temp, LSChannelInfo channel, LSCdnBitrateInfo cdnBitrate, LSBitrateInfo bitrate) {
        // Only live entries (flag 101) request VDN info; other flags return silently with no
        // callback.
        if (temp != null && temp.getFlag() == 101)
            CBoxModel.getLiveVdnInfo(temp.getChannelP2P(), new LiveVdnCallback(this, temp, channel, cdnBitrate));
    }

    private void loadLiveBackCopyright(PlayVideoInfo temp) {
        CBoxModel.getLiveBackCopyrightInfo(temp.getChannelP2P(),
                temp.getBackSTime(), new LiveBackInfoCallback(this, temp));
    }

    private void analyzeLive(PlayVideoInfo temp) {
        if (temp != null && temp.getFlag() == 101) loadLiveStrategy(temp);
    }

    private void loadLiveStrategy(PlayVideoInfo temp) {
        if (temp != null && temp.getFlag() == 101)
            liveStrategyModel.getLiveStrategy(new LiveStrategyCallback(this, temp));
    }

    private void analyzeVod(PlayVideoInfo temp) {
        // Flags 102 and 103 share the VOD path.
        if (temp != null && (temp.getFlag() == 102 || temp.getFlag() == 103))
            loadVodVdnInfo(temp);
    }

    private void loadVodVdnInfo(PlayVideoInfo temp) {
        String vodId = temp.getVodId();
        vodModel.getVodVdnInfo(vodId, new VodVdnCallback(this, temp));
    }

    final void loadVodAdInfoList(PlayVideoInfo videoInfo) {
        String adId = videoInfo.getVodAdID();
        String channel = videoInfo.getVodSetId();
        String vodId = videoInfo.getVodId();
        // Requires the VOD VDN info and its video to be set already. The boolean passed on is true
        // when the total length is not under one minute.
        String totalLength = videoInfo.getVodVdnInfo().getVideo().getTotalLength();
        boolean is = !TimeUtils.isLessOneMinute(totalLength);
        vodModel.getAdVodInfoList(adId, channel, vodId, totalLength,
                is, true, true, new AdInfoListCallback(this, videoInfo));
    }

    /**
     * 添加已创建好的任务信息
     */
    private void addTargetInfo(PlayVideoInfo temp) {
        // Flag 106 needs no request: the clone is added and the listener is told at once, within
        // the same call.
        if (temp != null && temp.getFlag() == 106) {
            infoList.add(temp);
            listener.onAnalyzeTargetSuccess();
        }
    }

    // True when the info does not belong to the latest analysis request
    final boolean isStale(PlayVideoInfo temp) {
        // A null info also counts as stale.
        return !(temp != null && temp.stamp == stamp);
    }

    final void loadVodM3u8List(final PlayVideoInfo temp) {
        VodVdnInfo vodVdnInfo = temp.getVodVdnInfo();
        // Without VDN info nothing is requested and no callback runs.
        if (vodVdnInfo == null) return;
        String cdnVip = vodVdnInfo.getHls_cdn_info().getCdn_vip();
        String link = vodVdnInfo.getHls_url();
        vodModel.getVodM3U8List(link, true, new M3u8ListCallback(this, temp, cdnVip));
    }

    public void analyzeTargetPlayVideoInfo(PlayVideoInfo targetPlayVideoInfo) {
        // The clone, not the caller's object, is what later steps change (HLS suffix, checked
        // modes); the same timestamp goes into both the clone and the field.
        PlayVideoInfo clone = targetPlayVideoInfo.clone();
        clone.stamp = stamp = System.currentTimeMillis();
        // Clears results after the new stamp is set and before the listener hears that analysis
        // began.
        reset();
        listener.onAnalyzeTargetBegin();
        switch (targetPlayVideoInfo.getFlag()) {
            case 101:
                analyzeLive(clone);
                break;
            case 102:
            case 103:
                analyzeVod(clone);
                break;
            case 104:
                analyzeBackPlay(clone);
                break;
            case 106:
                addTargetInfo(clone);
                break;
            default:
                // Unknown flags report the caller's original object, not the clone.
                listener.onFail(targetPlayVideoInfo);
                break;
        }
    }

    public void banAd(boolean b) {
        adBanned = b;
    }

    public PlayVideoInfo getPlayVideoInfo(@Nullable PlayVideoInfo videoInfo) {
        // Removes the given entry by equals and returns the next head; passing null just peeks at
        // the head. Returns null when nothing is left.
        if (videoInfo != null) infoList.remove(videoInfo);
        return infoList.size() > 0 ? infoList.get(0) : null;
    }

    /**
     * 加载直播时移日期列表
     */
    public void loadTimeShiftDate(final PlayVideoInfo playVideoInfo) {
        if (playVideoInfo == null) return;
        // Only flags 101, 104 and 105 load the time-shift dates; others return with no callback.
        if (playVideoInfo.getFlag() != 101 && playVideoInfo.getFlag() != 104
                && playVideoInfo.getFlag() != 105) return;
        int l = 6;
        CBoxModel.getTimeShiftInfoList(playVideoInfo.getChannelName(), l, new TimeShiftCallback(this, playVideoInfo));
    }

    public void release() {
        // A new stamp makes every clone from earlier analyses compare as stale in isStale.
        stamp = System.currentTimeMillis();
        infoList.clear();
    }

    public void reset() {
        // Unlike release, this keeps the stamp, so a pending analysis still counts as current.
        count = 0;
        infoList.clear();
    }

    public void setOnCBoxPresenterListeners(OnCBoxPresenterListeners listener) {
        this.listener = listener;
    }
}
