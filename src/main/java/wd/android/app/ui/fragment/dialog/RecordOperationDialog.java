/*
 * Shows a centered action menu for one record: play, pause or resume download, delete one, delete
 * all. The constructor stores the record position and an operation type, and initData hides or
 * relabels buttons by that type. Each click dismisses the dialog, removes it through the
 * FragmentHelper when one was given, then reports the action with the stored position to the
 * PlayRecordOpLister. The root view is two fifths of the screen width wide and the full screen
 * height tall.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.Utility;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
@NBSInstrumented
public class RecordOperationDialog extends MyBaseDialog implements View.OnClickListener {
	private Cursor cursor;
	private PlayRecordOpLister recordOpListener;
	/**
	 * Index of the record the actions apply to, passed back unchanged in every listener call
	 * except deleteAllRecord.
	 */
	private int position;
	private int operationType;
	private TextView playVideoButton, pauseDownloadButton,
	deleteOneButton, deleteAllButton;
	private Context context;
	FragmentHelper fragmentHelper;
	/**
	 * Leaves every field null or zero; the click handler's null checks then skip the helper and
	 * listener, and initData hides both the pause and play buttons, since the type is 0.
	 */
	public RecordOperationDialog() {
	}

	public RecordOperationDialog(Context context,
			FragmentHelper fragmentHelper, 
			Cursor cursor,
			int position,int operationType,
			PlayRecordOpLister recordOpListener) {
		this.context = context;
		this.fragmentHelper = fragmentHelper;
		this.cursor = cursor;
		this.position = position;
		this.operationType = operationType;
		this.recordOpListener = recordOpListener;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.my_download_list_op_select_dialog;
	}

	@Override
	public int getTheme() {
		return MYTHEME3;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

	@Override
	public void setupView(final View convertView, Bundle savedInstanceState) {
		// For example a 1280 by 720 screen gives a 512 by 720 root; the integer division drops any
		// fraction.
		setDialogLayoutSize(convertView, Utility.getsW(getActivity()) * 2 / 5,
				Utility.getsH(getActivity()));
		playVideoButton = UIUtils.findView(convertView, R.id.playVideo);
		pauseDownloadButton = UIUtils.findView(convertView, R.id.pauseDownload);
		deleteOneButton = UIUtils.findView(convertView, R.id.deleteOne);
		deleteAllButton = UIUtils.findView(convertView, R.id.deleteAll);
		playVideoButton.setOnClickListener(this);
		pauseDownloadButton.setOnClickListener(this);
		deleteOneButton.setOnClickListener(this);
		deleteAllButton.setOnClickListener(this);
		getDialog().setOnKeyListener(new RecordOperationKeyListener(this));
	}

	@Override
	public void setupData(Bundle savedState) {
	}

	@Override
	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.playVideo:
			// Dismissal comes before the listener call, so the callback runs while the dialog is
			// already closing.
			dismiss();
			if (fragmentHelper != null) {
				fragmentHelper.removeDialogFragment(this);
			}
			if (recordOpListener != null) {
				recordOpListener.playVideo(position);
			}
			break;
		case R.id.deleteOne:
		// Both cases share the dismissal steps, and the id check inside picks the callback.
		case R.id.pauseDownload:
			dismiss();
			if (fragmentHelper != null) {
				fragmentHelper.removeDialogFragment(this);
			}
			if (recordOpListener != null) {
				if (v.getId() == R.id.pauseDownload) {
					recordOpListener.pauseDownload(position);
				} else {
					recordOpListener.deleteSingleRecord(position);
				}
			}
			break;
		case R.id.deleteAll:
			dismiss();
			if (fragmentHelper != null) {
				fragmentHelper.removeDialogFragment(this);
			}
			if (recordOpListener != null) {
				recordOpListener.deleteAllRecord();
			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void setDialogLayoutSize(View convertView, int screenWidth,
			int screenHeight) {
		LinearLayout root_ll = (LinearLayout) convertView
				.findViewById(R.id.dialog_root);
		// New params of a fixed size replace whatever dialog_root had from the layout file.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				screenWidth, screenHeight);
		root_ll.setLayoutParams(params);
	}

	/**
	 * Callbacks receive the position given to the constructor; deleteAllRecord takes none.
	 */
	public interface PlayRecordOpLister {
		void playVideo(int postion);
		void pauseDownload(int postion);
		void deleteSingleRecord(int postion);
		void deleteAllRecord();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	
	// The operation type decides which actions the dialog offers
	@Override
	public void initData(Bundle savedInstanceState)
	{
	    // Needs setupView to have run first, since the buttons are found there. Types 4 and 2 each
	    // give the pause button its own label, and any other type hides it; for example type 8
	    // hides pause and keeps play, while type 4 shows pause and hides play.
	    if(operationType == 4)
        {
            pauseDownloadButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
        }
	    else if(operationType == 2)
        {
            pauseDownloadButton.setText("\u6682\u505c\u4e0b\u8f7d");
        }
	    else
        {
	        pauseDownloadButton.setVisibility(View.GONE);
        }
	    if(operationType != 8){
	        playVideoButton.setVisibility(View.GONE);
	    }
	}
	
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}
}
