/*
 * When the delete dialog is confirmed, posts 100 so DownloadingHandler calls onDeleteStarted, then
 * starts a new DeleteTask with an empty parameter array.
 */
package wd.android.app.ui.fragment;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.fragment.dialog.ConfirmDialog;

@NBSInstrumented
class DownloadingConfirmListener implements ConfirmDialog.ConfirmListener {

  final PlayVideoDownloadingFragment fragment;

  DownloadingConfirmListener(final PlayVideoDownloadingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onConfirm() {
    fragment.downloadingHandler.getHandler().sendEmptyMessage(100);
    // DeleteTask is an inner class, so it has to be created through the fragment instance.
    PlayVideoDownloadingFragment.DeleteTask task = fragment.new DeleteTask(0);
    Integer[] params = new Integer[0];
    // execution is routed through the NBS agent when tracking applies
    if (!(task instanceof AsyncTask)) {
      task.execute(params);
    } else {
      NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
    }
  }
}
