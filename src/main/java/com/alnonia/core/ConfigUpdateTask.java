/*
 * Timer callback that runs one ConfigManager.update against a fixed SendQueue on each tick.
 */
package com.alnonia.core;

import java.util.TimerTask;

class ConfigUpdateTask extends TimerTask {
    final ConfigManager configManager;
    final SendQueue sendQueue;

    ConfigUpdateTask(ConfigManager configManager, SendQueue sendQueue) {
        this.configManager = configManager;
        this.sendQueue = sendQueue;
    }

    @Override
    public void run() {
        // A failed refresh is dropped here, and the previous config stays in effect until the next
        // tick.
        try {
            configManager.update(sendQueue);
        } catch (ConfigException e) {

        }
    }
}
