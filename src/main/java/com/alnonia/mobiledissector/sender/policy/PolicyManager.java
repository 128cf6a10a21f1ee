/*
 * Keeps one shared Policy: the first getCurrentPolicy call creates RealTimePolicy when
 * ConfigManager.networkIsFine is true, else LaunchingPolicy, and that instance is never replaced.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.util.ConfigManager;

public final class PolicyManager {

    private static Policy _currentPolicy;

    public static Policy getCurrentPolicy(Context context) {
        if (_currentPolicy == null) {
            if (ConfigManager.networkIsFine(context)) {
                _currentPolicy = new RealTimePolicy();
            } else {
                _currentPolicy = new LaunchingPolicy();
            }

        }
        return _currentPolicy;
    }

    public static void setCurrentPolicy(Policy policy) {
        // Takes effect only before any policy exists; once one is set or created, calls are
        // ignored.
        if (_currentPolicy == null) {
            _currentPolicy = policy;
        }
    }

}
