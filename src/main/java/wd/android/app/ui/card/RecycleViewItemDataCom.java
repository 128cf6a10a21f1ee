/*
 * Adapts a VodXuanJiVideoSetData carried by a RecycleViewItemData to IRecycleViewItemDataAdapter,
 * answering each per-position query from the set's video list. Each position lookup first checks
 * for a missing set, a missing list or an out-of-range index, and returns an empty string, false
 * or null in that case. Check flags are stored on the video items, so setCheck and
 * getCheckPosition share state held in the bean. The video-type name comes from the set's own
 * videoset data rather than from the items.
 */
package wd.android.app.ui.card;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.ObjectUtil;

public class RecycleViewItemDataCom implements IRecycleViewItemDataAdapter {
    private String cardTitle;
    private VodXuanJiVideoSetData videoSetData;
    /**
     * The item count is captured once at construction, so unlike the other getters it does not
     * follow later changes to the video list.
     */
    private int count;

    public RecycleViewItemDataCom(RecycleViewItemData item){
        cardTitle = item.getCardTitle();
        // Any other bean type leaves videoSetData null and count 0, so every getter returns its
        // default.
        if(item.getBean() != null
                && item.getBean() instanceof VodXuanJiVideoSetData){
            videoSetData = (VodXuanJiVideoSetData) item.getBean();
            count = videoSetData.getVideo() == null ? 0 : videoSetData.getVideo().size();
        }
    }

    @Override
    public String getCardTitle() {
        return cardTitle;
    }

    @Override
    public int getCheckPosition() {
        // Scans the whole list without breaking, so if several items are checked the last one is
        // returned. Returns -1 when none is checked or there is no data.
        int position = -1;
        if(videoSetData != null && videoSetData.getVideo() != null){
            for(int i = 0; i < videoSetData.getVideo().size(); i++){
                boolean check = videoSetData.getVideo().get(i).isCheck();
                if(check)
                    position = i;
            }
        }
        return position;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getImgUrl(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0
                && position < videoSetData.getVideo().size()){
            return videoSetData.getVideo().get(position).getImg();
        }
        return "";
    }

    @Override
    public String getItemTitle(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0 && position < videoSetData.getVideo().size()){
            return videoSetData.getVideo().get(position).getT();
        }
        return "";
    }

    @Override
    public List getList() {
        if(videoSetData != null && videoSetData.getVideo() != null){
            return videoSetData.getVideo();
        }
        return ObjectUtil.newArrayList();
    }

    @Override
    public PlayVideoInfo getPlayVideoInfo(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0 && position < videoSetData.getVideo().size()){
            VodXuanJiVideoListInfo videoListInfo = videoSetData.getVideo().get(position);
            PlayVideoInfo playVideoInfo = new PlayVideoInfo();
            playVideoInfo.setTitle(videoListInfo.getT());
            playVideoInfo.setVodId(videoListInfo.getVid());
            playVideoInfo.setVodSetId(videoListInfo.getVsid());
            return playVideoInfo;
        }
        return null;
    }

    @Override
    public String getShareUrl(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0
                && position < videoSetData.getVideo().size()){
            return videoSetData.getVideo().get(position).getUrl();
        }
        return "";
    }

    @Override
    public String getVideoNameType(int position) {
        if(videoSetData != null && videoSetData.getVideoset() != null
                && videoSetData.getVideoset().getZero() != null){
            return videoSetData.getVideoset().getZero().getFl();
        }
        return "";
    }

    @Override
    public String getVodId(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0 && position < videoSetData.getVideo().size()){
            return videoSetData.getVideo().get(position).getVid();
        }
        return "";
    }

    @Override
    public boolean isCheck(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null
                && position >= 0 && position < videoSetData.getVideo().size()){
            return videoSetData.getVideo().get(position).isCheck();
        }
        return false;
    }

    @Override
    public void setCheck(int position) {
        if(videoSetData != null && videoSetData.getVideo() != null){
            for(int i = 0; i < videoSetData.getVideo().size(); i++){
                videoSetData.getVideo().get(i).setCheck(i == position);
            }
        }

    }
}
