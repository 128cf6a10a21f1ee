/*
 * Offers actions on one download entry: play, pause or resume, delete this entry, or delete all.
 * The constructor stores the entry's position, its DownloadManager status and an action listener.
 * setupView sizes the root, finds the four action views and makes this dialog their click
 * listener. initData then relabels or hides views by status, so it depends on setupView having run
 * first. Each click closes the dialog and reports the stored position to the listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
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

@SuppressLint("ValidFragment") @NBSInstrumented public class MyDownloadOperationDialog extends MyBaseDialog implements View.OnClickListener{
	private Context context;
	private TextView playVideoView,pauseDownloadView,deleteOneView,deleteAllView;
	FragmentHelper fragmentHelper;
	private int downloadStatus;
	private Cursor cursor;
	private myDownloadOpLister opListener;
	/**
	 * Index handed back unchanged to the listener's playVideo, pauseDownload and deleteOne.
	 */
	private int position;
	
	public MyDownloadOperationDialog(Context context,FragmentHelper fragmentHelper,Cursor cursor,int position,int downloadStatus,myDownloadOpLister opListener){
    	this.context = context;
    	this.fragmentHelper = fragmentHelper;
    	this.cursor = cursor;
    	this.position = position;
    	this.downloadStatus = downloadStatus;
    	this.opListener = opListener;
    }
    public MyDownloadOperationDialog(){
    	
    }
    
	@Override
	public int getTheme() {
		return MYTHEME3;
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
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}
	@Override
	public BasePresenter getPresenter(BasePresenter p) {
		return null;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// A paused download offers resume and a running one offers pause. Any other status, such
		// as STATUS_PENDING or STATUS_FAILED, hides the toggle entirely.
		if(downloadStatus==DownloadManager.STATUS_PAUSED){
			pauseDownloadView.setText("继续下载");
		}else if(downloadStatus==DownloadManager.STATUS_RUNNING){
			pauseDownloadView.setText("暂停下载");
		}else {
			pauseDownloadView.setVisibility(View.GONE);
		}
		
		// Play is offered only for a completed download.
		if(downloadStatus!=DownloadManager.STATUS_SUCCESSFUL){
			playVideoView.setVisibility(View.GONE);
		}
	}

	/**
	 * Casts the root to LinearLayout and gives it fresh LinearLayout.LayoutParams of the given
	 * pixel size.
	 */
	private void resizeRootLayout(View v, int w, int h){
		((LinearLayout) v.findViewById(R.id.dialog_root)).setLayoutParams(new LinearLayout.LayoutParams(w, h));
	}
	
	/**
	 * 对应listener，进行的操作
	 */
	public interface myDownloadOpLister{
		public void playVideo(int position);
		public void pauseDownload(int position);
		public void deleteOne(int position);
		public void deleteAll();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Every case follows the same order: dismiss, remove through the helper if present, then
		// notify the listener. The listener therefore runs after the dialog is closed, and a null
		// listener just closes the dialog.
		switch (v.getId()) {
		case R.id.playVideo:
			this.dismiss();
			if (fragmentHelper != null){
				fragmentHelper.removeDialogFragment(MyDownloadOperationDialog.this);
			} 
			if(opListener!=null){
				opListener.playVideo(position);
			}
			break;
		case R.id.pauseDownload:
			this.dismiss();
			if (fragmentHelper != null){
				fragmentHelper.removeDialogFragment(MyDownloadOperationDialog.this);
			} 
			if(opListener!=null){
				opListener.pauseDownload(position);
			}
			break;
		case R.id.deleteOne:
			this.dismiss();
			if (fragmentHelper != null){
				fragmentHelper.removeDialogFragment(MyDownloadOperationDialog.this);
			} 
			if(opListener!=null){
				opListener.deleteOne(position);
			}
			break;
		case R.id.deleteAll:
			this.dismiss();
			if (fragmentHelper != null){
				fragmentHelper.removeDialogFragment(MyDownloadOperationDialog.this);
			} 
			if(opListener!=null){
				opListener.deleteAll();
			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	@Override
	public void setupData(Bundle savedInstanceState) {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		// Width is two fifths of Utility.getsW, for example 1920*2/5 = 768. Height is the full
		// Utility.getsH value.
		resizeRootLayout(view,Utility.getsW(getActivity())*2/5,Utility.getsH(getActivity()));
		playVideoView = (TextView) UIUtils.findView(view, R.id.playVideo);
		pauseDownloadView = (TextView) UIUtils.findView(view, R.id.pauseDownload);
		deleteOneView= (TextView) UIUtils.findView(view, R.id.deleteOne);
		deleteAllView= (TextView) UIUtils.findView(view, R.id.deleteAll);
		playVideoView.setOnClickListener(this);
		pauseDownloadView.setOnClickListener(this);
		deleteOneView.setOnClickListener(this);
		deleteAllView.setOnClickListener(this);
		getDialog().setOnKeyListener(new MyDownloadKeyListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
