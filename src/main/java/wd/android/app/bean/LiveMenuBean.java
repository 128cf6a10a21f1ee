/*
 * Holds a channel id, a channel sign and a time-shift view flag, and the flag is false until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveMenuBean implements Serializable {
    private String channelId;
    private String channelSign;
    private boolean isTimeShiftView;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelSign() {
        return channelSign;
    }

    public boolean isTimeShiftView() {
        return isTimeShiftView;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelSign(String channelSign) {
        this.channelSign = channelSign;
    }

    /**
     * Assigns without this. because the parameter name differs from the field. With
     * isTimeShiftView() it forms a bean property named timeShiftView.
     */
    public void setTimeShiftView(boolean timeShiftView) {
        isTimeShiftView = timeShiftView;
    }
}
