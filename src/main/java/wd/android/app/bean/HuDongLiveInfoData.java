/*
 * Couples one HuDongLiveInfo with its list of HuDongLiveMsgInfo messages; the two fields are set
 * independently, so either can be null while the other is present.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class HuDongLiveInfoData implements Serializable {
    private HuDongLiveInfo data;
    private List<HuDongLiveMsgInfo> msgList;

    public HuDongLiveInfo getData() {
        return data;
    }

    public List<HuDongLiveMsgInfo> getMsgList() {
        return msgList;
    }

    public void setData(HuDongLiveInfo data) {
        this.data = data;
    }

    public void setMsgList(List<HuDongLiveMsgInfo> msgList) {
        this.msgList = msgList;
    }
}
