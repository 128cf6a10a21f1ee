/*
 * One playlist segment: its absolute URL and its duration in whole seconds.
 */
package com.telbemex.downloader;

import android.text.TextUtils;

public class Ts {
    private String url;
    private int duration; //秒

    public int getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Blank text gives 0. Non-integer text such as "9.97" fails parseInt and also gives 0. Null
     * input throws at trim.
     */
    public void setDuration(String duration) {
        if (TextUtils.isEmpty(duration.trim())) {
            this.duration = 0;
        } else {
            try {
                this.duration = Integer.parseInt(duration);
            } catch (Exception e) {
                e.printStackTrace();
                this.duration = 0;
            }
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
