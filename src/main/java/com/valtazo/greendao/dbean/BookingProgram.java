/*
 * Holds one booked program as a private Long id plus seven public String fields, with a getter and
 * setter for each field. No code here reads or writes storage, and times and durations are kept as
 * text with no parsing or checks.
 */
package com.valtazo.greendao.dbean;

/**
 * 预约节目实体
 */

public class BookingProgram {
    /**
     * Only the id is private; the other fields can also be read and written directly, bypassing
     * the accessors.
     */
    private Long id;

    /**
     * Each field starts as its own name in text, for example "title". The no-arg constructor keeps
     * these placeholders, while the full constructor replaces all of them, even with null.
     */
    public String title = "title";//节目名称
    /**
     * st and et are plain Strings, so nothing here checks their format or that st comes before et.
     */
    public String st = "st";//开始时间
    public String et = "et";//结束时间
    public String showTime = "showTime";//显示时间
    public String logoUrl = "logoUrl";//logo
    public String duration = "duration";//节目时长
    public String status = "status";//预约状态

    public BookingProgram(Long id, String title, String st, String et,
            String showTime, String logoUrl, String duration, String status) {
        this.id = id;
        this.title = title;
        this.st = st;
        this.et = et;
        this.showTime = showTime;
        this.logoUrl = logoUrl;
        this.duration = duration;
        this.status = status;
    }
    public BookingProgram() {
    }

    public String getDuration() {
        return this.duration;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public String getEt() {
        return this.et;
    }
    public void setEt(String et) {
        this.et = et;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getLogoUrl() {
        return this.logoUrl;
    }
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    public String getShowTime() {
        return this.showTime;
    }
    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
    public String getSt() {
        return this.st;
    }
    public void setSt(String st) {
        this.st = st;
    }
    public String getStatus() {
        return this.status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
