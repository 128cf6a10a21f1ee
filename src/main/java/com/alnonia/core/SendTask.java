/*
 * Runnable that delivers one message to one URL through the queue's sender and then clears the
 * shared sending flag.
 */
package com.alnonia.core;

class SendTask implements Runnable {
    final SendQueue sendQueue;
    final String url;
    final String message;

    SendTask(SendQueue sendQueue, String url, String message) {
        this.sendQueue = sendQueue;
        this.url = url;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            sendQueue.sender.send(url, message);
        } finally {
            // In finally, so the flag is cleared even if send throws, and the queue can drain
            // again.
            SendQueue.sending = false;
        }
    }
}
