/*
 * Groups a list of VideoChatGuestInfo entries with six String fields for one chat record; every
 * accessor simply reads or writes its own field.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoChatGuestDataInfo implements Serializable {
    private List<VideoChatGuestInfo> guest;
    private String app;
    private String itemid;
    /**
     * A single String, unlike the content list held by VideoChatDataInfo.
     */
    private String content;
    /**
     * The accessors are getProgram_type and setProgram_type, so bean-style tools see the property
     * as program_type; renaming only the field or only the accessors changes that name.
     */
    private String program_type;
    private String sid;
    private String topictitle;

    public String getApp() {
        return app;
    }

    public String getContent() {
        return content;
    }

    public List<VideoChatGuestInfo> getGuest() {
        return guest;
    }

    public String getItemid() {
        return itemid;
    }

    public String getProgram_type() {
        return program_type;
    }

    public String getSid() {
        return sid;
    }

    public String getTopictitle() {
        return topictitle;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGuest(List<VideoChatGuestInfo> guest) {
        this.guest = guest;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setProgram_type(String program_type) {
        this.program_type = program_type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTopictitle(String topictitle) {
        this.topictitle = topictitle;
    }
}
