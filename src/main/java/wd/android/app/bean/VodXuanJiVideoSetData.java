/*
 * Pairs a VodXuanJiVideoSetInfo under videoset with a list of VodXuanJiVideoListInfo under video.
 * It has the same video list type as VodXuanJiListData but a different header type.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VodXuanJiVideoSetData implements Serializable {
    private VodXuanJiVideoSetInfo videoset;
    private List<VodXuanJiVideoListInfo> video;

    public VodXuanJiVideoSetInfo getVideoset() {
        return videoset;
    }

    public void setVideoset(VodXuanJiVideoSetInfo videoset) {
        this.videoset = videoset;
    }

    public List<VodXuanJiVideoListInfo> getVideo() {
        return video;
    }

    public void setVideo(List<VodXuanJiVideoListInfo> video) {
        this.video = video;
    }
}
