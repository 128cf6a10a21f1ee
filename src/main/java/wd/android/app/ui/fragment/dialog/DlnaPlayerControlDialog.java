/*
 * Controls playback on a remote DLNA renderer for one device and video: play or pause, seek
 * backward and forward, stop, and a progress display. initData asks the presenter for the renderer
 * status, and every result comes back through showDlnaDeviceHandleResult as a typed response whose
 * message goes to statusText. A status result stores the TransportInfo, switches the play button
 * image and starts or stops polling, which reposts pollRunnable on the handler after 1000 ms.
 * Play, pause and seek results trigger a fresh status query or a play, so the display follows the
 * renderer. setupView must run before initData, because initData writes into titleText.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.model.meta.Device;
import org.teleal.cling.support.model.TransportInfo;
import org.teleal.cling.support.model.TransportState;

import wd.android.app.bean.DlnaVideoInfo;
import wd.android.app.presenter.DlnaPlayerControlPresenter;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IDlnaPlayerControlView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * 
 *远程播放控制对话框
 *a.获取远程播放器状态
 *b.播放/暂停、快退/快进、停止
 *c.播放中时轮询播放进度
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class DlnaPlayerControlDialog extends MyBaseDialog
										implements View.OnClickListener,IDlnaPlayerControlView{
	private TextView statusText;
	private ImageView playButton;
	private ImageView backwardButton;
	private ImageView forwardButton;
	private LinearLayout stopButton;
	private TextView titleText;
	TextView currentTimeText;
	TextView totalTimeText;
	ProgressBar progressBar;//播放进度条
	/**
	 * Set by startPolling and cleared by stopPolling, each together with removing the pending
	 * runnable.
	 */
	boolean polling;
	Runnable pollRunnable = 
			new DlnaPositionPollRunnable(this);
	
	/**
	 * Wrapper whose underlying Handler both queues pollRunnable and receives the messages sent by
	 * postResponse.
	 */
	MyHandler handler = new DlnaProgressHandler(this);
	
	private Context context;
	
	/**
	 * Android upnp service class, 
	 * It implements org.fourthline.cling interface
	 * 
	 */
	AndroidUpnpService upnpService;
	
	/**
	 * video to play
	 */
	private DlnaVideoInfo videoInfo;
	
	/**
	 * mvp presenter
	 */
	DlnaPlayerControlPresenter presenter;
	/**
	 * Last renderer state from a status result. It is null until the first result and reset to
	 * null when a status query fails, which makes both isPlaying and isPaused false.
	 */
	private TransportInfo transportInfo;
	Device device;
	
	private DlnaPlayerControlDialogListern listener;
	FragmentHelper fragmentHelper;
	public DlnaPlayerControlDialog(){
		
	}
	/**
	 * Created by DlnaDevicesSelectDialog
	 */
	public DlnaPlayerControlDialog(Context context,
			AndroidUpnpService upnpService,
			Device device,
			DlnaVideoInfo videoInfo,
			DlnaPlayerControlDialogListern listener,
			FragmentHelper fragmentHelper){
		this.context = context;
		this.upnpService = upnpService;
		this.videoInfo = videoInfo;
		this.device = device;
		this.listener = listener;
		this.fragmentHelper = fragmentHelper;
	}
	
	/**
	 * 设置root布局宽度,高自动
	 * @param v
	 * @param w
	 * @param h
	 */
	private void adjustRootLayout(View v,int w,int h){
		// Only w is used. The height is WRAP_CONTENT and h is ignored, so a getsW of 1920 gives a
		// root 960 wide with the height of its content.
		ViewGroup rootLayout= (ViewGroup) v.findViewById(R.id.dialog_root);
		android.view.ViewGroup.LayoutParams param = new android.view.ViewGroup.LayoutParams(w,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		rootLayout.setLayoutParams(param);
	}
	
	/**
	 * Wraps a response in a Message with what 101 and the response as obj, and sends it through
	 * the wrapped Handler. The message is then processed on that Handler's looper thread, not the
	 * caller's.
	 */
	final void postResponse(DlnaRemoteExecuteResponse response) {
        Message msg = new Message();
        msg.what = 101;
        msg.obj = response;
        handler.getHandler().sendMessage(msg);
    }

    private boolean isPlaying() {
    	// TRANSITIONING counts as playing, so pressing play or pause during a transition sends
    	// pause.
    	return ((transportInfo != null) && 
    				((transportInfo.getCurrentTransportState() == TransportState.PLAYING)||
    					(transportInfo.getCurrentTransportState() == TransportState.TRANSITIONING)));
    }

    private boolean isPaused() {
    	// Only PAUSED_PLAYBACK counts. With STOPPED, NO_MEDIA_PRESENT or no status yet, neither
    	// check holds and the play/pause button does nothing.
    	return ((transportInfo != null) && 
    			(transportInfo.getCurrentTransportState() == TransportState.PAUSED_PLAYBACK));
    }

    private void startPolling() {
        polling = true;
        // Removing first keeps at most one poll pending: two status results within a second still
        // leave one poll, scheduled 1000 ms after the later result.
        handler.getHandler().removeCallbacks(pollRunnable);
        handler.getHandler().postDelayed(pollRunnable, 1000L);
    }

    private void stopPolling() {
        polling = false;
        // Cancels any pending poll so none runs after this call.
        handler.getHandler().removeCallbacks(pollRunnable);
    }

	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;//居中显示
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dlna_player_control_dialog;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		if (presenter == null)
			this.presenter = new DlnaPlayerControlPresenter(this, getActivity());
		else {
			// A reused presenter is rebound to this view and the current activity. A non-null
			// argument must be a DlnaPlayerControlPresenter, or the cast throws
			// ClassCastException.
			this.presenter = (DlnaPlayerControlPresenter) presenter;
			this.presenter.setParam(this, getActivity());
		}
		return this.presenter;
	}
	
	@Override
	public int getTheme() {
		return MyBaseDialog.MYTHEME3;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
        // The status result arrives later through showDlnaDeviceHandleResult.
        presenter.getDMRStatus(upnpService,device);
        if (videoInfo != null) {
			titleText.setText(videoInfo.getVideoTitle());
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.backward:
				// Seeking first fetches the current position, and the backward or forward listener
				// built on this dialog receives that result. A successful seek (type 6) is
				// followed by play.
				presenter.getPositionInfo(upnpService,device,
						new DlnaSeekBackListener(this));
				break;
			case R.id.playPause:
				// The choice rests on the last stored transportInfo, not a fresh query.
				if (isPlaying()) {
					presenter.pause(upnpService,device);
				} else if (isPaused()) {
					presenter.play(upnpService,device);
				}
				break;
			case R.id.forward:
				presenter.getPositionInfo(upnpService,device,
						new DlnaSeekForwardListener(this));
				break;
			case R.id.stop:
				// Result types 8 and 9 both close this dialog, whether the stop succeeded or
				// failed.
				presenter.stop(upnpService,device);
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Polling stops before the exit callback so no poll fires after destruction.
		stopPolling();
		
		MyLog.d("== jdoe 20160927 DlnaPlayerControlDialog handle onDestroy");
		if (listener != null) {
			listener.notifyDlnaPlayerControllerExit();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setupData(Bundle savedInstanceState) {
		
	}

	@Override
	public void setupView(View convertView, final Bundle savedInstanceState) {
		//修改root layout大小
		adjustRootLayout(convertView,
				Utility.getsW(getActivity())*1/2,Utility.getsH(getActivity())/2);
		
		//退出键处理
		DlnaPlayerControlBackKeyListener backListener = 
				new DlnaPlayerControlBackKeyListener(this);
		// Back-key handling is attached to the underlying Dialog, so getDialog() must be non-null
		// here.
		this.getDialog().setOnKeyListener(backListener);
		
		statusText = (TextView) UIUtils.findView(convertView, R.id.dlnaPlayerStatusHint);
        backwardButton = (ImageView) UIUtils.findView(convertView, R.id.backward);
        playButton = (ImageView) UIUtils.findView(convertView, R.id.playPause);
        forwardButton = (ImageView) UIUtils.findView(convertView, R.id.forward);
        stopButton = (LinearLayout) UIUtils.findView(convertView, R.id.stop);
        progressBar = (ProgressBar) UIUtils.findView(convertView, R.id.playProgress);
        titleText = (TextView) UIUtils.findView(convertView, R.id.videoTitle);
        
        currentTimeText =(TextView) UIUtils.findView(convertView, R.id.currentDuration);
        totalTimeText = (TextView) UIUtils.findView(convertView, R.id.totalDuration);
        
        backwardButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        
        // Initial hint, replaced by the message of the first result.
        statusText.setText("远程播放器播放中...");
	}
	
	@Override
	public void showDlnaDeviceHandleResult(DlnaRemoteExecuteResponse response) {
		// Null responses are ignored, and messages go to statusText instead of a toast. Types not
		// listed leave msg empty.
		if (response != null) {
			String msg = "";
			switch (response.getHandleResultType()) {
			case 0:
				msg = "设置远程播放地址成功";
				break;
			case 1:
				msg = "设置远程播放地址失败,errorMsg="+response.getErrorMsg();
				break;
			case 2:
				msg = "远程播放成功";
				// Play and pause successes (types 2 and 4) query the status again, so the button
				// image and polling follow the renderer's new state.
				presenter.getDMRStatus(upnpService,device);
				break;
			case 3:
				msg = "远程播放失败,errorMsg="+response.getErrorMsg();
				break;
			case 4:
				msg = "远程暂停成功";
				presenter.getDMRStatus(upnpService,device);
				break;
			case 5:
				msg = "远程暂停失败,errorMsg="+response.getErrorMsg();
				break;
			case 6:
				msg = "远程播放seek成功";
				// After a successful seek, play is sent, and its type-2 result in turn refreshes
				// the status.
				presenter.play(upnpService,device);
				break;
			case 7:
				msg = "远程播放seek失败,errorMsg="+response.getErrorMsg();
				break;
			case 8:
				msg = "远程播放停止成功";
				// Both stop outcomes dismiss the dialog and remove this fragment through
				// fragmentHelper.
				this.dismiss();
				fragmentHelper.removeDialogFragment(this);
				break;
			case 9:
				msg = "远程播放停止失败,errorMsg="+response.getErrorMsg();
				this.dismiss();
				fragmentHelper.removeDialogFragment(this);
				break;
			case 10:
				msg = "取远程播放媒体信息成功";
				break;
			case 11:
				msg = "取远程播放媒体信息失败,errorMsg="+response.getErrorMsg();
				break;
			case 12:
				msg = "取远程播放位置信息成功";
				break;
			case 13:
				msg = "取远程播放位置信息失败,errorMsg="+response.getErrorMsg();
				break;
			case 14:
				// Playing shows pass_pressed and starts polling, and paused shows play_pressed and
				// stops polling. Any other state stops polling and leaves the image unchanged.
				transportInfo = response.getTransportInfo();
				if (isPlaying()) {
					playButton.setImageResource(R.drawable.pass_pressed);
					msg = "远程播放器正在播放中";
					startPolling();
				} else if (isPaused()) {
					playButton.setImageResource(R.drawable.play_pressed);
					msg = "远程播放器正在暂停中";
					stopPolling();
				} else {
					msg = "取DMR信息成功";
					stopPolling();
				}
				break;
			case 15:
				// Clearing the status disables the play/pause button until a later status result
				// arrives.
				transportInfo = null;
				msg = "取DMR信息失败,errorMsg="+response.getErrorMsg();
				break;
			}
			MyLog.d("== DlnaPlayerControlDialog-> showDlnaDeviceHandleResult,"+msg);
			statusText.setText(msg);
		}
	}

	@Override
	public void showToast(String msg) {
		// Toasts with the context given to the constructor rather than getActivity().
		UIUtils.showToast(context, msg);
	}

	public interface DlnaPlayerControlDialogListern{
		/**
		 * Called from onDestroy when a listener was supplied.
		 */
		void notifyDlnaPlayerControllerExit();
	}
}
