/*
 * Drives the first step of live playback from a fetched LiveStrategy. On success it finds the
 * channel_info entry whose name matches playInfo's channel and notifies the listener. It loads
 * time-shift dates when that entry's lb is "1", stores the entry on playInfo and asks the
 * presenter for VDN info. A null strategy, a null channel list or no matching entry falls back to
 * onFailure. onFailure reports nulls to the listener and builds the play-mode list from a default
 * channel entry before loading live ad info. Both callbacks are ignored when
 * presenter.isStale(playInfo) is true.
 */
package wd.android.app.player;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.model.interfaces.ILiveStrategyModel;
import wd.android.app.player.bean.LSBitrateInfo;
import wd.android.app.player.bean.LSCdnBitrateInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;

class LiveStrategyCallback implements ILiveStrategyModel.OnLiveStrategyListener
{
    final CBoxPresenter presenter;
    final PlayVideoInfo playInfo;

    LiveStrategyCallback(final CBoxPresenter presenter, final PlayVideoInfo playInfo)
    {
        this.presenter = presenter;
        this.playInfo = playInfo;
    }

    @Override
    public void onFailure(LiveStrategy liveStrategy)
    {
        if(!presenter.isStale(playInfo))
        {
            if(presenter.listener != null)
            {
                // The nulls tell the listener that no channel entry is in use; the listener is
                // checked because it may be absent.
                presenter.listener.onLiveStrategySuccess(null, null);
            }

            // This fallback entry is built fresh on each failure and named after the playing
            // channel, so buildPlayModeList always has a channel entry to work from.
            LSChannelInfo lsChannelInfo = new LSChannelInfo();
            lsChannelInfo.setChannel(playInfo.getChannelName());
            lsChannelInfo.setVideo_type("1");
            lsChannelInfo.setBitrate("PD");
            lsChannelInfo.setPriority("PD");
            lsChannelInfo.setLb("0");
            lsChannelInfo.setAudio("0");

            if(liveStrategy == null)
            {
                presenter.buildPlayModeList(playInfo, lsChannelInfo, null);
                presenter.loadAdLiveCallInfo(playInfo, playInfo.getChannelName());
            }
            else
            {
                // Even when the channel lookup failed, a strategy that exists still provides its
                // CDN bitrate info; a null strategy passes null instead.
                LSCdnBitrateInfo cdnBitrateInfo = liveStrategy.getCdnbitrate_info();
                presenter.buildPlayModeList(playInfo, lsChannelInfo, cdnBitrateInfo);
                presenter.loadAdLiveCallInfo(playInfo, playInfo.getChannelName());
            }
        }
    }

    @Override
    public void onSuccess(LiveStrategy liveStrategy)
    {
        if(!presenter.isStale(playInfo))
        {
            if(liveStrategy == null)
            {
                // Passing null takes the failure branch that builds the play-mode list with no CDN
                // bitrate info.
                onFailure(null);
            } else
            {
                LSCdnBitrateInfo cdnBitrateInfo = liveStrategy.getCdnbitrate_info();
                LSBitrateInfo bitrateInfo = liveStrategy.getBitrate_info();
                List<LSChannelInfo> channelList = liveStrategy.getChannel_info();
                if(channelList == null)
                {
                    onFailure(liveStrategy);
                } else
                {
                    //遍历列表，找到当前播放频道的实体
                    LSChannelInfo channelInfo = null;
                    int len = channelList.size();
                    // The loop has no break, so if several entries share the playing channel's
                    // name, the last one is kept. An entry with an empty name never matches, and
                    // nothing matches when the playing name is empty.
                    for(int i = 0; i < len; i++)
                    {
                        LSChannelInfo lsc = channelList.get(i);
                        String channelName = lsc.getChannel();
                        String playChannelName = playInfo.getChannelName();
                        if(TextUtils.isEmpty(channelName) || TextUtils.isEmpty(playChannelName) || !channelName.equals(playChannelName))
                        {
                            continue;
                        }

                        channelInfo = lsc;
                    }

                    if(channelInfo == null)
                    {
                        onFailure(liveStrategy);
                    } else
                    {
                        if (presenter.listener != null)
                        {
                            presenter.listener.onLiveStrategySuccess(liveStrategy, channelInfo);
                        }

                        // TextUtils.equals accepts null, so a missing lb skips the time-shift load
                        // without throwing.
                        if (TextUtils.equals("1", channelInfo.getLb()))
                        {
                            presenter.loadTimeShiftDate(playInfo);
                        }

                        // The matched entry is stored on playInfo and then passed, together with
                        // the CDN and bitrate info, to loadLiveVdnInfo.
                        playInfo.setlSChannelInfo(channelInfo);
                        presenter.loadLiveVdnInfo(playInfo, channelInfo, cdnBitrateInfo, bitrateInfo);
                    }
                }
            }
        }
    }
}
