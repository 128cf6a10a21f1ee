/*
 * Carries the outcome of one remote DLNA call: the UPnP response, a result-type code, an error
 * message, and the transport, media and position info read back. Each field is written through its
 * setter and read through its getter with no checks, so any object field that was never set stays
 * null.
 */
package org.fourthline.cling.demo.android.browser;

import java.io.Serializable;

import org.fourthline.cling.model.message.UpnpResponse;
import org.teleal.cling.support.model.MediaInfo;
import org.teleal.cling.support.model.PositionInfo;
import org.teleal.cling.support.model.TransportInfo;

public class DlnaRemoteExecuteResponse implements Serializable{

    /**
     * UPnP response returned by the call, exposed through getOperation.
     */
    private UpnpResponse operation;
    //操作结果类型
    private int handleResultType = -1;
    //错误信息
    private String errorMsg;
    private TransportInfo transportInfo;
    private MediaInfo mediaInfo;
    private PositionInfo positionInfo;

    public UpnpResponse getOperation() {
        return operation;
    }

    public void setOperation(UpnpResponse operation) {
        this.operation = operation;
    }

    public int getHandleResultType() {
        return handleResultType;
    }

    /**
     * The value is stored without any range check, and the field holds its initial -1 until this
     * is called.
     */
    public void setHandleResultType(int handleResultType) {
        this.handleResultType = handleResultType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public TransportInfo getTransportInfo() {
        return transportInfo;
    }

    public void setTransportInfo(TransportInfo transportInfo) {
        this.transportInfo = transportInfo;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public PositionInfo getPositionInfo() {
        return positionInfo;
    }

    public void setPositionInfo(PositionInfo positionInfo) {
        this.positionInfo = positionInfo;
    }

}
