/*
 * Buffers outgoing strings and sends each one to every configured URL on its own thread.
 * addSendData enqueues a string and then drains the queue, starting one SendTask per message per
 * URL. ConfigManager supplies the urls and the closed flag. The queue, urls, closed flag and
 * sending flag are static, so every SendQueue instance shares them.
 */
package com.alnonia.core;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 自定义发送队列
 */
public class SendQueue {
    public static Queue<String> queue = new ConcurrentLinkedQueue<String>();
    /**
     * Set while a drain is in progress; SendTask clears it when a send finishes, so the next
     * addSendData drains again.
     */
    static boolean sending = false;
    private static boolean closedSend = false;
    private static List<String> urls;
    Sender sender;

    private synchronized void sendPending() throws SendException {
        if (!sending) {
            // Missing urls or a missing sender throw, and the message just enqueued stays in the
            // queue for a later drain.
            if (urls != null && !urls.isEmpty()) {
                if (sender != null) {
                    sending = true;
                    while (!queue.isEmpty()) {
                        String message = queue.poll();
                        for (String url : urls) {
                            // Example: three queued messages and two urls start six threads.
                            new Thread(new SendTask(this, url, message)).start();
                        }
                    }
                } else {
                    throw new SendException("Sender cannot be null!");
                }
            } else {
                throw new SendException("Urls cannot be empty!");
            }
        }
    }

    /**
     * 进入等待队列
     *
     * @param sendString 待发送的字符串
     */
    private synchronized void enqueue(String sendString) {
        queue.offer(sendString);
    }

    public static List<String> getUrls() {
        return urls;
    }

    public synchronized void addSendData(String sendString) throws SendException {
        // When closed, the message is dropped without error instead of being queued.
        if (!closedSend) {
            enqueue(sendString);
            sendPending();
        }
    }

    public void setIsClosedSend(boolean isClosedSend) {
        // Writes the static flag, so closing affects every instance.
        this.closedSend = isClosedSend;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setUrls(List<String> urls) {
        SendQueue.urls = urls;
    }

}
