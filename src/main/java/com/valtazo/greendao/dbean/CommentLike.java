/*
 * Holds a like count for one comment, tied to a user and to item, tid and pid identifiers, with a
 * getter and setter for each field. Its identifier is the String key rather than a numeric id, and
 * there is no logic beyond storing values.
 */
package com.valtazo.greendao.dbean;

public class CommentLike {
    private String key;
    private String userId;
    private String itemId;
    private String tid;
    private String pid;
    /**
     * Primitive long, so it is 0 after the no-arg constructor. The setter accepts any value,
     * negative ones included.
     */
    private long likeNum;

    /**
     * Positional order is key, userId, itemId, tid, pid, likeNum; the four String ids are easy to
     * swap by mistake.
     */
    public CommentLike(String key, String userId, String itemId, String tid,
                       String pid, long likeNum) {
        this.key = key;
        this.userId = userId;
        this.itemId = itemId;
        this.tid = tid;
        this.pid = pid;
        this.likeNum = likeNum;
    }

    public CommentLike() {
    }

    public String getItemId() {
        return itemId;
    }

    public String getKey() {
        return key;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    public String getUserId() {
        return userId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
