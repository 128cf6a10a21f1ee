/*
 * Fetches config text over HTTP, first from the primary URL and then from a spare one, parses it,
 * and pushes its urls and send switch into a SendQueue. updateConfig schedules a ConfigUpdateTask
 * on a daemon timer, which runs update at once and then every five minutes. The parsed Config
 * lives in a static field, so getConfig returns the last successful parse across all instances.
 */
package com.alnonia.core;

import java.util.Timer;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

/**
 * 配置管理器，负责定期地更新配置信息
 */
public class ConfigManager {
    /**
     * Shared by every ConfigManager; null until the first parse returns a Config.
     */
    private static Config currentConfig;
    /**
     * Attempts per URL, so one refresh makes at most four GETs: two on the primary and two on the
     * spare.
     */
    private final int retryCount = 2;
    /**
     * 5 * 60 * 1000 = 300000 ms between refreshes.
     */
    private final long updateIntervalMillis = 5 * 60 * 1000;
    private String configUrl;
    private String spareUrl;
    private ConfigParser configParser;
    private Networker networker;
    private Timer updateTimer;

    public ConfigManager(String configUrl) throws NullParameterException {
        this(configUrl, null);
    }

    public ConfigManager(String configUrl, String spareUrl) throws NullParameterException {
        this(configUrl, spareUrl, new NetworkerImpl());
    }

    public ConfigManager(String configUrl, String spareUrl, Networker networker) throws NullParameterException {
        this(configUrl, spareUrl, networker, new ConfigParser());
    }

    public ConfigManager(String configUrl, String spareUrl, Networker networker, ConfigParser configParser) throws NullParameterException {
        // Only spareUrl may be null here; fetchWithRetry skips a null or empty URL.
        if (networker == null || configParser == null || configUrl == null) {
            throw new NullParameterException("Constructor arguments cannot be null!");
        }
        this.networker = networker;
        this.configParser = configParser;
        this.configUrl = configUrl;
        this.spareUrl = spareUrl;
    }

    /**
     * The spare URL is tried only if both primary attempts return null or empty text; if the spare
     * also comes up empty, this throws.
     */
    private String readConfigText() throws ConfigException {
        String result = fetchWithRetry(configUrl, retryCount);
        if (isNullOrEmpty(result)) {
            result = fetchWithRetry(spareUrl, retryCount);
        }
        if (isNullOrEmpty(result)) {
            throw new ConfigException("Configuration file access failed!");
        }
        return result;
    }

    /**
     * Returns the first non-empty response. It returns null after retryCount empty attempts, or at
     * once for an empty URL. There is no pause between attempts.
     */
    private String fetchWithRetry(String url, int retryCount) {
        String result = null;
        if (!isNullOrEmpty(url)) {
            for (int i = 0; i < retryCount; i++) {
                String response = networker.get(url);
                if (!isNullOrEmpty(response)) {
                    return response;
                }
            }
        }
        return result;
    }

    /**
     * Needs currentConfig to be non-null. dataIsSend=false closes the queue, so addSendData then
     * drops messages without error.
     */
    private void applyConfig(SendQueue sendQueue) {
        sendQueue.setUrls(currentConfig.getUrls());
        sendQueue.setIsClosedSend(!currentConfig.isDataIsSend());
    }

    public static Config getConfig() {
        return currentConfig;
    }

    /**
     * update from network
     */
    public void update(SendQueue queue) throws ConfigException {
        try {
            // If parsing throws, the assignment is skipped and the previous config stays; on
            // success the new Config replaces it for every instance.
            this.currentConfig = configParser.parseToConfig(readConfigText());
            if (currentConfig != null) {
                applyConfig(queue);
            }
        } catch (ConfigException e) {
            // The specific cause and message are replaced by this generic one.
            throw new ConfigException("Config update failed!");
        }
    }

    /**
     * 开启更新定时器
     *
     * @param queue 发送队列
     */
    public void updateConfig(SendQueue queue) throws ConfigException {
        // Fails before anything is scheduled when neither URL is usable.
        if (isNullOrEmpty(this.configUrl) && isNullOrEmpty(this.spareUrl)) {
            throw new ConfigException("ConfigUrl and spareUrl cannot be null at the same time!");
        }
        synchronized (this) {
            if (updateTimer == null) {
                // A daemon thread, so the timer does not keep the JVM alive; one timer per manager
                // is reused across calls.
                updateTimer = new Timer(true);
            }
            // With delay 0 the first fetch runs right away on the timer thread, not in the caller.
            // Each call adds another repeating task.
            updateTimer.schedule(new ConfigUpdateTask(this, queue), 0, updateIntervalMillis);
        }
    }
}
