/*
 * Describes one chat post: ids, author data, a message, a picture list with a separate picture
 * count, a date string, a reply count and agree and disagree tallies, all set and read through
 * plain accessors. toString renders every field into one line of text.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoChatInfo implements Serializable {
    private String pid;
    private String tid;
    private List<String> pics;
    /**
     * Stored apart from pics. Nothing here keeps it equal to pics.size(), so the two can disagree,
     * or pics can be null while this is positive.
     */
    private int piccount;
    private String message;
    private String mark;
    private String author;
    private String authorid;
    /**
     * Kept as raw text; no date parsing or format is applied here.
     */
    private String dateline;
    /**
     * A String, unlike the int counts, so it must be parsed before any arithmetic, and parsing
     * fails on null or non-numeric text.
     */
    private String sub_count;
    private int stype;
    private String locale;
    /**
     * Primitive ints default to 0 when never set, so an unset tally and a real zero look the same.
     */
    private int agree;
    private int disagree;

    public int getAgree() {
        return agree;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public String getDateline() {
        return dateline;
    }

    public int getDisagree() {
        return disagree;
    }

    public String getLocale() {
        return locale;
    }

    public String getMark() {
        return mark;
    }

    public String getMessage() {
        return message;
    }

    public int getPiccount() {
        return piccount;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPid() {
        return pid;
    }

    public int getStype() {
        return stype;
    }

    public String getSub_count() {
        return sub_count;
    }

    public String getTid() {
        return tid;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setDisagree(int disagree) {
        this.disagree = disagree;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPiccount(int piccount) {
        this.piccount = piccount;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setSub_count(String sub_count) {
        this.sub_count = sub_count;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public String toString() {
        // For example, it gives VideoChatInfo{pid='7', tid='null', pics=null, ...}: a null String
        // prints as null inside quotes, and the list prints through its own toString.
        return "VideoChatInfo{" +
                "pid='" + pid + '\'' +
                ", tid='" + tid + '\'' +
                ", pics=" + pics +
                ", piccount=" + piccount +
                ", message='" + message + '\'' +
                ", mark='" + mark + '\'' +
                ", author='" + author + '\'' +
                ", authorid='" + authorid + '\'' +
                ", dateline='" + dateline + '\'' +
                ", sub_count='" + sub_count + '\'' +
                ", stype=" + stype +
                ", locale='" + locale + '\'' +
                ", agree=" + agree +
                ", disagree=" + disagree +
                '}';
    }
}
