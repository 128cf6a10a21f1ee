/*
 * Selecting a row closes and unregisters the file-select dialog, then hands the matching file info
 * to the dialog's listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class M3U8ItemClickListener implements AdapterView.OnItemClickListener
{
	final M3U8DowloadFileSelectDialog dialog;

	M3U8ItemClickListener(M3U8DowloadFileSelectDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		dialog.dismiss();
		if (dialog.fragmentHelper != null) dialog.fragmentHelper.removeDialogFragment(dialog);
		// The bounds check skips the callback when position is past the end of fileInfos, for
		// example position 3 with only 3 entries; the dialog is still closed above.
		if (dialog.listener != null && dialog.fileInfos != null && position < dialog.fileInfos.size())
		{
			dialog.listener.onSelectM3U8File(dialog.fileInfos.get(position));
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
