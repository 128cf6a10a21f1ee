/*
 * Callback for Observable changes; data is whatever the notifier passed along.
 */
package wd.android.util.callback;

/**
 * Told by an Observable it was added to when that one changes.
 */
public interface Observer {
    void update(Observable observable, Object data);
}
