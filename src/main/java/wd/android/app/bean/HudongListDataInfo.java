/*
 * Stores nine Strings and one boolean with plain accessors; nothing here parses the texts. isEnd
 * changes only through setIsEnd and is never computed from starttime or endtime, so a caller must
 * set it. It is Serializable with a JVM-computed version id.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One interactive event of the grid; isEnd is set once it is over.
 */
@SuppressWarnings("serial")
public class HudongListDataInfo implements Serializable {
    private String title;
    private String type;
    private String subject;
    private String content;
    private String imgurl;
    /**
     * starttime and endtime stay as received text; comparing them as strings orders them correctly
     * only when both share one fixed-width format.
     */
    private String starttime;
    private String endtime;
    private String chat_id;
    private String appaddress;
    /**
     * isEnd() returns false until setIsEnd(true) is called.
     */
    private boolean isEnd;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getAppaddress() {
        return appaddress;
    }

    public void setAppaddress(String appaddress) {
        this.appaddress = appaddress;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
