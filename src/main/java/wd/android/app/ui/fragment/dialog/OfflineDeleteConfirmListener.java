/*
 * Starts deleting offline videos once the user confirms: it posts message 10000 to the loading
 * view's handler and runs a new DeleteVideoTask built with 10002.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OfflineDeleteConfirmListener implements ConfirmDialog.ConfirmListener
{
	final OfflineVideoDialog dialog;

	OfflineDeleteConfirmListener(OfflineVideoDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onConfirm()
	{
		dialog.loadingView.getHandler().sendEmptyMessage(10000);
		OfflineVideoDialog.DeleteVideoTask deleteVideoTask = dialog.new DeleteVideoTask(10002);
		Integer[] params = new Integer[0];
		// When the task is an AsyncTask, execution goes through the NBS instrumentation wrapper;
		// either way an empty parameter array is passed.
		if (!(deleteVideoTask instanceof AsyncTask))
		{
			deleteVideoTask.execute(params);
		}
		else
		{
			NBSAsyncTaskInstrumentation.execute((AsyncTask) deleteVideoTask, params);
		}
	}
}
