/*
 * Plain holder that ConfigParser fills from JSON through its setters. ConfigManager reads urls and
 * dataIsSend from it to steer SendQueue.
 */
package com.alnonia.core;

import java.util.List;

/**
 * 配置实体类
 * <p/>
 * 采集服务器地址和采集开关
 */
public class Config {
    /**
     * Stays false when the JSON lacks it, because Jackson leaves a missing primitive at its
     * default; ConfigManager then closes sending.
     */
    private boolean dataIsSend;
    private boolean errorIsSend;
    private int realTimeSendFrequence;
    /**
     * Collector endpoints; SendQueue starts one send per message for each entry.
     */
    private List<String> urls;

    public int getRealTimeSendFrequence() {
        return realTimeSendFrequence;
    }

    public List<String> getUrls() {
        return this.urls;
    }

    public boolean isDataIsSend() {
        return this.dataIsSend;
    }

    public boolean isErrorIsSend() {
        return this.errorIsSend;
    }

    public void setDataIsSend(boolean dataIsSend) {
        this.dataIsSend = dataIsSend;
    }

    public void setErrorIsSend(boolean errorIsSend) {
        this.errorIsSend = errorIsSend;
    }

    public void setRealTimeSendFrequence(int realTimeSendFrequence) {
        this.realTimeSendFrequence = realTimeSendFrequence;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
