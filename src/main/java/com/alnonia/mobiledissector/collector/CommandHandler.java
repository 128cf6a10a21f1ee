/*
 * Subclasses implement processPolicy, recording a command and then invoking the policy.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

/**
 * Records what happened and lets the current policy decide on sending.
 */
public abstract class CommandHandler {

	public abstract void processPolicy(Context context);
}
