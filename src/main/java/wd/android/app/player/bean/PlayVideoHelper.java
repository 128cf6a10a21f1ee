/*
 * Static factories that build a PlayVideoInfo for each playback kind. Each sets the flag from
 * Const and fills only the fields that kind uses, leaving the rest at PlayVideoInfo's defaults.
 * Callers choose by source: a channel with start and end times, a live channel, a local path, or
 * an on-demand set. No factory checks its arguments, so nulls pass straight through to the new
 * object.
 */
package wd.android.app.player.bean;

public class PlayVideoHelper {

    /**
     * The start and end times are passed through as strings, with no parsing or ordering check.
     */
    public static PlayVideoInfo getBack(String title,String channelName,String channelP2P,String backSTime,String backETime){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.BACK);
        info.setTitle(title);
        info.setChannelName(channelName);
        info.setChannelP2P(channelP2P);
        info.setBackSTime(backSTime);
        info.setBackETime(backETime);
        return info;
    }

    public static PlayVideoInfo getLive(String title,String channelName,String channelP2P){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.LIVE);
        info.setTitle(title);
        info.setChannelName(channelName);
        info.setChannelP2P(channelP2P);
        return info;
    }

    public static PlayVideoInfo getLocal(String title,String videoPlayPath){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.LOCAL);
        info.setTitle(title);
        info.setVideoPlayPath(videoPlayPath);
        return info;
    }

    /**
     * Unlike the two-argument form, this also stores a start position and vodId. Its int position
     * goes to the same setPlayPosition that getVodSet feeds a long.
     */
    public static PlayVideoInfo getLocal(String title,String videoPlayPath,int playPosition,String vodId){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.LOCAL);
        info.setTitle(title);
        info.setVideoPlayPath(videoPlayPath);
        info.setPlayPosition(playPosition);
        info.setVodId(vodId);
        return info;
    }

    /**
     * vodSetId comes before vodId and both are strings, so swapping them at a call site still
     * compiles but fills the wrong fields.
     */
    public static PlayVideoInfo getVodSet(String title,String vodSetId,String vodId,String vodAdID){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.VOD_SET);
        info.setTitle(title);
        info.setVodId(vodId);
        info.setVodSetId(vodSetId);
        info.setVodAdID(vodAdID);
        return info;
    }

    /**
     * Same as the four-argument form, plus a long start position.
     */
    public static PlayVideoInfo getVodSet(String title, String vodSetId, String vodId, String vodAdID, long playPosition){
        PlayVideoInfo info=new PlayVideoInfo();
        info.setFlag(Const.VOD_SET);
        info.setTitle(title);
        info.setVodId(vodId);
        info.setVodSetId(vodSetId);
        info.setVodAdID(vodAdID);
        info.setPlayPosition(playPosition);
        return info;
    }
}
