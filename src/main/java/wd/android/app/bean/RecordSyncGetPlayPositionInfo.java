/*
 * Bundles a status code, an error text and a content object; code defaults to 0 and both
 * references to null, so check content for null before reading from it.
 */
package wd.android.app.bean;

/**
 * Answer of the play-position call: code 0 is success, content the position.
 */
public class RecordSyncGetPlayPositionInfo {
    private int code;
    private String error;
    private RecordSyncVidoeInfo content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public RecordSyncVidoeInfo getContent() {
        return content;
    }

    public void setContent(RecordSyncVidoeInfo content) {
        this.content = content;
    }
}
