/*
 * Pairs a LanmuColumnResponseHeader with a LanmuColumnResponseInfo body. The two are set
 * separately, so either can be null while the other is present, and callers must check each one.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuColumnResponseData implements Serializable {

    private LanmuColumnResponseInfo response;
    private LanmuColumnResponseHeader responseHeader;

    public LanmuColumnResponseInfo getResponse() {
        return response;
    }

    public LanmuColumnResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public void setResponse(LanmuColumnResponseInfo response) {
        this.response = response;
    }

    public void setResponseHeader(LanmuColumnResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
