/*
 * Receiver that registers and unregisters itself on its own context, with a flag so that repeated
 * calls to either do nothing.
 */
package wd.android.util.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * A receiver that registers itself on the context it was made with, for the actions its
 * createIntentFilter names.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    protected final Context context;
    private boolean registered;

    public BaseBroadcastReceiver(Context context) {
        this.context = context;
    }

    /**
     * The default filter names no action and so matches nothing; subclasses override it to receive
     * anything.
     */
    protected IntentFilter createIntentFilter() {
        return new IntentFilter();
    }

    public void registerReceiver() {
        if (!registered) {
            context.registerReceiver(this, createIntentFilter());
            // Set only after the call, so if registration throws, a later call tries again.
            registered = true;
        }
    }

    public void unRegisterReceiver() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }
}
