/*
 * The message is final and set only by the constructor, so a posted event never changes.
 */
package wd.android.app.eventbus;

/**
 * Posted on the EventBus when the user jumps away from a page ("1" top bar, "2" tab, "3" channel).
 */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
