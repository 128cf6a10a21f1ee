/*
 * Groups a VodXuanJiListDataInfo header under data with a list of VodXuanJiVideoListInfo entries
 * under video. Both are stored by reference, and serializing requires both classes to be
 * Serializable when they are present.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VodXuanJiListData implements Serializable {
    private VodXuanJiListDataInfo data;
    private List<VodXuanJiVideoListInfo> video;

    public VodXuanJiListDataInfo getData() {
        return data;
    }

    public void setData(VodXuanJiListDataInfo data) {
        this.data = data;
    }

    public List<VodXuanJiVideoListInfo> getVideo() {
        return video;
    }

    public void setVideo(List<VodXuanJiVideoListInfo> video) {
        this.video = video;
    }
}
