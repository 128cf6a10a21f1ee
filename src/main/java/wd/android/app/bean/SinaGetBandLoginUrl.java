/*
 * Holds the reply to a request that returns a url, all as strings. It has two separate pairs of
 * error fields, errType/errMsg and errorCode/errorMsg, plus a timestamp. Each setter only stores
 * its argument and each getter returns it, so no field is checked, parsed or defaulted, and every
 * field starts as null.
 */
package wd.android.app.bean;

public class SinaGetBandLoginUrl {
    /**
     * timestamp is a String, not a number, so callers that compare or order it must parse it
     * themselves.
     */
    private String timestamp;
    private String errType;
    private String errMsg;
    private String errorCode;
    private String errorMsg;
    private String url;

    public SinaGetBandLoginUrl() {
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrType() {
        return errType;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints all six fields in declaration order; an unset field shows as the text null inside
     * quotes, e.g. url='null'.
     */
    @Override
    public String toString() {
        return "SinaGetBandLoginUrl{" +
                "timestamp='" + timestamp + '\'' +
                ", errType='" + errType + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
