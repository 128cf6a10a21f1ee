/*
 * Holds one offline download record as plain fields: the video and set it belongs to, where its
 * files sit, size counters, durations and a selection flag. Values arrive either all at once
 * through the long constructor or one by one through the setters, and nothing is checked or
 * derived along the way. Each getter returns exactly what was last stored. The class is not
 * Serializable, unlike the beans in the other package, so it cannot be passed through Java
 * serialization as they can.
 */
package com.valtazo.greendao.dbean;

/**
 * One offline (HLS) download: the video and its set, where the m3u8 and its segments are kept
 * (fold, file), progress in kB (totalSize, downloadSize) and durations in seconds. status 3 means
 * complete. checked is the selection in the edit lists and is not stored.
 */
public class HlsOffline {

    /**
     * A Long rather than a long, so it can hold null, which is what the no-argument constructor
     * leaves in it.
     */
    private Long id;
    private String vodId;
    private String setId;
    private String title;
    private String pic;
    private String url;
    private String fold;
    private String file;
    /**
     * Plain int with no range check; a record built with the no-argument constructor starts at 0.
     */
    private int status;
    private long totalSize;
    /**
     * Nothing keeps this at or below totalSize; a caller showing progress, e.g. 512 of 2048 giving
     * 25 percent, must itself handle a totalSize of 0.
     */
    private long downloadSize;
    private int totalDuration;
    private int playedDuration;
    private int bandWith;
    private float bandW;
    private String setTitle;
    private String setCover;
    /**
     * Not a constructor parameter, so every record starts unselected and only setChecked changes
     * it.
     */
    private boolean checked;

    /**
     * Arguments are positional in field order, and many neighbours share a type: seven Strings
     * follow id and three ints follow the two longs, so swapped arguments still compile.
     */
    public HlsOffline(Long id, String vodId, String setId, String title, String pic, String url, String fold, String file, int status, long totalSize, long downloadSize, int totalDuration, int playedDuration, int bandWith, float bandW, String setTitle, String setCover) {
        this.id = id;
        this.vodId = vodId;
        this.setId = setId;
        this.title = title;
        this.pic = pic;
        this.url = url;
        this.fold = fold;
        this.file = file;
        this.status = status;
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
        this.totalDuration = totalDuration;
        this.playedDuration = playedDuration;
        this.bandWith = bandWith;
        this.bandW = bandW;
        this.setTitle = setTitle;
        this.setCover = setCover;
    }

    /**
     * Leaves every reference null, every number 0 and checked false until the setters fill them.
     */
    public HlsOffline() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getVodId() {
        return this.vodId;
    }
    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
    public String getSetId() {
        return this.setId;
    }
    public void setSetId(String setId) {
        this.setId = setId;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPic() {
        return this.pic;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getFold() {
        return this.fold;
    }
    public void setFold(String fold) {
        this.fold = fold;
    }
    public String getFile() {
        return this.file;
    }
    public void setFile(String file) {
        this.file = file;
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public long getTotalSize() {
        return this.totalSize;
    }
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
    public long getDownloadSize() {
        return this.downloadSize;
    }
    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }
    public int getTotalDuration() {
        return this.totalDuration;
    }
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
    public int getPlayedDuration() {
        return this.playedDuration;
    }
    public void setPlayedDuration(int playedDuration) {
        this.playedDuration = playedDuration;
    }
    public int getBandWith() {
        return this.bandWith;
    }
    public void setBandWith(int bandWith) {
        this.bandWith = bandWith;
    }
    public float getBandW() {
        return this.bandW;
    }
    public void setBandW(float bandW) {
        this.bandW = bandW;
    }
    public String getSetTitle() {
        return this.setTitle;
    }
    public void setSetTitle(String setTitle) {
        this.setTitle = setTitle;
    }
    public String getSetCover() {
        return this.setCover;
    }
    public void setSetCover(String setCover) {
        this.setCover = setCover;
    }
    public boolean isChecked() {
        return this.checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
