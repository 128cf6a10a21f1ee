/*
 * Wires configuration, grouping and sending together. The constructor checks its collaborators,
 * starts the config refresh that feeds the send queue, and then attaches the sender. sendData
 * turns a group name into a query string and queues it.
 */
package com.alnonia.core;

/**
 * 函数入口类
 */
public class AlnoniaUtility {
    /**
     * Static, so every AlnoniaUtility instance shares one group manager, whose methods are static
     * anyway.
     */
    private static GroupManager groupManager = new GroupManager();
    private SendQueue sendQueue = new SendQueue();

    private Sender sender;
    private Logger logger;

    public AlnoniaUtility(String configUrl, String spareUrl, Sender sender, Logger logger) throws ConfigException, NullParameterException {
        if (sender == null) {
            throw new NullParameterException("Data sender can't be null!");
        }
        if (logger == null) {
            throw new NullParameterException("Logger cant't be null!");
        }
        // Throws synchronously only when both URLs are empty. The first fetch runs on a timer
        // thread, so sendData throws SendException until a fetched config has set the queue's
        // urls.
        new ConfigManager(configUrl, spareUrl).updateConfig(sendQueue);

        this.sender = sender;
        if (sendQueue != null) {
            sendQueue.setSender(this.sender);
        }
        this.logger = logger;
    }

    public GroupManager getGroupManager() {
        return groupManager;
    }

    public Logger getLogger() {
        return logger;
    }

    public void sendData(String sendData) throws SendException {
        // The argument is a group name, not a payload: it selects which registered group's fields
        // are serialized after the public groups.
        String sendString = groupManager.buildSendString(sendData);
        sendQueue.addSendData(sendString);
        logger.info("info","sendData is "+sendString);
    }
}
