/*
 * Reports this list screen's lifecycle to an instrumentation library. Post-create and post-resume
 * go to the event trace engine, and start and stop go to the shared application state monitor,
 * each keyed by the runtime class name. Every hook reports first and then calls the ListActivity
 * method.
 */
package org.fourthline.cling.demo.android.browser;

import android.app.ListActivity;
import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BrowserActivity extends ListActivity implements TraceFieldInterface {

    public void onPostCreate(Bundle savedInstanceState) {
        // getClass().getName() is used, so a subclass is reported under its own name.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
