/*
 * Confirming the dialog starts a background delete task in mode 0 on the offline fragment, sending
 * the call through the network-agent instrumentation helper when the task is an AsyncTask.
 */
package wd.android.app.ui.fragment;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.fragment.dialog.ConfirmDialog;

@NBSInstrumented
class HomeOfflineConfirmListener implements ConfirmDialog.ConfirmListener {
    final HomeOfflineFragment homeFragment;

    HomeOfflineConfirmListener(HomeOfflineFragment homeOfflineFragment) {
        this.homeFragment = homeOfflineFragment;
    }

    @Override
    public void onConfirm() {
        HomeOfflineFragment.DeleteTask deleteTask = homeFragment.new DeleteTask(0);
        // An empty varargs array is passed, so the task starts with no parameters.
        Integer[] params = new Integer[0];
        // Either branch starts the task once; the instrumented helper performs the execute for
        // AsyncTask instances.
        if(!(deleteTask instanceof AsyncTask)) {
            deleteTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask)deleteTask, params);
        }
    }
}
