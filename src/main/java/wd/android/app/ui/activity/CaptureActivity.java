/*
 * Runs a barcode scanner screen over a camera preview. initView wires the views and calls
 * CameraManager.init, and onResume opens the camera in one of two ways: at once if the preview
 * surface already exists, or later from surfaceCreated after registering as the holder callback.
 * The shared hasSurface flag decides which. initCamera opens the driver and creates the
 * CaptureActivityHandler that getHandler hands to the decoding side, and handleDecode receives
 * each decoded Result, gives sound and vibration feedback and opens the text. onPause quits that
 * handler and closes the driver, so every resume starts a fresh handler, and the album pop-up only
 * opens once storage permission is granted.
 */
package wd.android.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.IOException;
import java.util.Vector;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.PictureSelectPopWindow;
import wd.android.framework.BasePresenter;
import wd.zing.master.camera.CameraManager;
import wd.zing.master.decoding.CaptureActivityHandler;
import wd.zing.master.decoding.ICaptureActivityView;
import wd.zing.master.decoding.InactivityTimer;
import wd.zing.master.view.ViewfinderView;

/**
 * This activity opens the camera and scans barcodes, drawing a viewfinder
 * over the preview, and opens the decoded result when a scan is successful.
 */
@NBSInstrumented
public class CaptureActivity extends MyBaseActivity implements
		SurfaceHolder.Callback, ICaptureActivityView,TraceFieldInterface
{

	/**
	 * Reports the post-create event to NBSEventTraceEngine under the class name before the normal
	 * lifecycle step runs.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(getClass()
				.getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass()
				.getName());
		super.onPostResume();
	}

	/**
	 * Set to this activity in initView; handleDecode passes it to QuickOpenPageHelper.
	 */
	Context context;
	/**
	 * Holds whatever openDriver last returned; onPause closes the driver but does not reset this
	 * field.
	 */
	Camera camera;
	/**
	 * Request code that onRequestPermissionsResult matches before it acts on a storage permission
	 * answer.
	 */
	public static int CODE_FOR_WRITE_PERMISSION =  2;
	private TextView picturesTextView;
	private TextView backTextView;
	/**
	 * Created lazily in initCamera and set back to null in onPause, so getHandler returns null
	 * while the camera is closed or failed to open.
	 */
	private CaptureActivityHandler captureHandler;
	/**
	 * True only between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
	 * opening the camera now and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Recomputed on every onResume from the ringer mode; it gates both player creation and
	 * playback.
	 */
	private boolean playBeep;
	private boolean vibrate;
	private ViewfinderView viewfinderView;
	/**
	 * Both are reset to null in onResume and passed unchanged to the CaptureActivityHandler
	 * constructor.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;

	/**
	 * 提示音播放完成的监听
	 */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new CaptureCompletionListener(
			this);

	/**
	 * Initialize the camera.
	 *
	 * @param surfaceHolder
	 *            The surface object which the camera will draw preview frames
	 *            into.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		// If opening the driver throws an IOException or a RuntimeException, the method returns
		// with no handler, so no decoding starts and getHandler stays null.
		try {
			camera = CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// The null check keeps a repeated call in the same resume cycle from replacing a handler
		// that is already running.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	/**
	 * 选择本地相册图片的弹窗
	 */
	PictureSelectPopWindow pictureSelectPopWindow;
	/**
	 * Builds a new pop-up on every call, anchored under picturesTextView; it is reached only after
	 * the write permission is granted in onRequestPermissionsResult.
	 */
	final void showPictureSelectPopWindow()
	{
		pictureSelectPopWindow = new PictureSelectPopWindow(CaptureActivity.this);
		pictureSelectPopWindow.setOnUseClickListener(new CaptureUseClickListener(this));
		pictureSelectPopWindow.showPopupWindow(picturesTextView);
	}

	/**
	 * 调整控件宽高
	 */
	private void adjustLayout() {
		((RelativeLayout) findViewById(R.id.capture_rl)).getLayoutParams().width = ScreenUtils.toPx(2048);
		((FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.capture_title_rl)).getLayoutParams()).height = ScreenUtils.toPx(88);
		((TextView)this.findViewById(R.id.sao_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
		// All sizes here are design values converted with ScreenUtils.toPx, and the text sizes are
		// applied in raw pixels.
		picturesTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		((RelativeLayout.LayoutParams) picturesTextView.getLayoutParams()).rightMargin = ScreenUtils.toPx(100);
		backTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
		// The cast requires the back logo to sit directly inside a LinearLayout.
		LinearLayout.LayoutParams relP = (LinearLayout.LayoutParams) ((ImageView) findViewById(R.id.capture_backLogo)).getLayoutParams();
		relP.height = ScreenUtils.toPx(88);
		relP.width = ScreenUtils.toPx(50);
		relP.leftMargin = ScreenUtils.toPx(40);
		relP.leftMargin = ScreenUtils.toPx(22);
	}

	/**
	 * Creates the MediaPlayer used for playing the beep sound when a barcode is
	 * successfully scanned
	 */
	private void initBeepSound() {
		// The null check makes the player get built once per activity instance, even though
		// onResume calls this method every time; with the beep disabled, no player is created.
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the STREAM_MUSIC channel.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// beepCompletionListener is a final field built with this activity, so the same
			// listener serves every playback.
			mediaPlayer.setOnCompletionListener(beepCompletionListener);

			// Plays a slice of the raw resource described by the descriptor's offset and length,
			// and the descriptor is closed once those values have been handed over.
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays at one tenth volume on both channels.
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// Dropping the player to null makes playBeepAndVibrate skip the sound while
				// vibration still works.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 扫描成功后的震动时长
	 */
	private static final long VIBRATE_DURATION = 200L;

	/**
	 * 播放提示音并震动
	 */
	private void playBeepAndVibrate() {
		// Sound needs both the ringer check to have passed and a prepared player.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			// Vibrates for VIBRATE_DURATION, which is 200 ms.
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * 设置相机预览方向
	 */
	public static void setCameraDisplayOrientation(Activity activity,
			int cameraId, Camera camera) {
		int degrees = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		// Maps the display rotation constant to degrees; ROTATION_0 and any other value fall
		// through to 0.
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		default:
			break;
		}
		int result;
		// Example: a front camera with orientation 270 on a display at rotation 0 gives (360 - 270
		// % 360) % 360 = 90, while a back camera with orientation 90 at rotation 90 gives (90 - 90
		// + 360) % 360 = 0.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (360 - (degrees + info.orientation) % 360) % 360; // 前置摄像头补偿镜像
		} else {
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}

	/**
	 * 结束当前activity
	 */
	@Override
	public void activityFinish() {
		// Called through ICaptureActivityView so the decoding side can close this screen.
		finish();
	}

	/**
	 * 绘制取景框
	 */
	@Override
	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * 返回解码用的Handler
	 */
	@Override
	public Handler getHandler() {
		// Returns null before the camera opens, after a failed open and after onPause.
		return captureHandler;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// No presenter is used, and the argument is ignored.
		return null;
	}

	/**
	 * 获取activity_capture根布局id
	 */
	@Override
	public int getRootViewId() {
		return R.layout.activity_capture;
	}

	/**
	 * 获取取景框视图
	 */
	@Override
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * 扫描成功之后接受结果
	 * @param obj
	 */
	@Override
	public void handleDecode(Result obj,Bitmap barcode) {
		// Resets the inactivity timer and gives feedback before the text is examined, so even an
		// empty result beeps and vibrates.
		inactivityTimer.onActivity();
		playBeepAndVibrate();

		// TextUtils.isEmpty also covers null, and in that case nothing is opened.
		if (!TextUtils.isEmpty(obj.getText())) {
			Log.d("lsz", "obj.getText()=" + obj.getText());
			// The two prefix tests reduce to this: text that starts with "https:" and ends with
			// ".apk" goes to a system ACTION_VIEW intent, while an "http:" text ending in ".apk"
			// falls through to the last branch.
			if (obj.getText().endsWith(".apk") && !obj.getText().startsWith("http:") && obj.getText().startsWith("https:")) {
				Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(obj.getText()));
				startActivity(mIntent);
			} else if(obj.getText().contains("weixin.qq.com")){
				try
				{
					QuickOpenPageHelper.openHtml5Page(context,obj.getText());
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			else
            {
                QuickOpenPageHelper.openHtml5Page(context,obj.getText());
            }
		}
	}

	/**
	 * All setup happens in initView, so this hook is left empty.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View contentView,Bundle savedInstanceState) {
		context = this;
		setContentView(R.layout.activity_capture);
		// On API 19 and later, the stub's height is set to the status bar height before inflating,
		// so the inflated placeholder takes that height.
		if(Build.VERSION.SDK_INT >= 19 ){
			//使用StatusBar占位
			ViewStub statusBarStub = (ViewStub) findViewById(R.id.status_bar_stub);
			RelativeLayout.LayoutParams statLp = (RelativeLayout.LayoutParams) statusBarStub.getLayoutParams();
			statLp.height = ScreenUtils.getStatusBarHeight();
			statusBarStub.inflate();
		}
		// 初始化 CameraManager
		CameraManager.init(this);

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		viewfinderView.setPainTextSize(ScreenUtils.toPx(45));

		backTextView = (TextView) findViewById(R.id.capture_back);
		picturesTextView = (TextView) findViewById(R.id.pictures_tv);
		// A tap on the pictures label goes to CaptureToggleClickListener, and the back row closes
		// the screen through CaptureFinishClickListener.
		picturesTextView.setOnClickListener(new CaptureToggleClickListener(this));

		LinearLayout backTextViewLl = (LinearLayout) this.findViewById(R.id.back_ll);
		backTextViewLl.setOnClickListener(new CaptureFinishClickListener(this));

		// Starting false makes the first onResume register the surface callback rather than open
		// the camera; CameraManager.init above must already have run by then, because onResume and
		// onPause call CameraManager.get().
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		adjustLayout();
	}

	/**
	 * activity退出时设置inactivityTimer.shutdown()。
	 */
	@Override
	protected void onDestroy() {
		// Shuts the inactivity timer down before the activity is torn down.
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * activity暂停时将handler同步退出，并关闭相机的drive机。 设置captureHandler为空
	 */
	@Override
	protected void onPause() {
		// The handler quits before the driver closes, so decoding stops before the camera is
		// released, and nulling it lets the next initCamera build a new one.
		super.onPause();
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first permission and first result are checked; empty arrays do nothing, and a
		// denial shows a toast asking the user to enable album access in settings.
		if(requestCode==CODE_FOR_WRITE_PERMISSION){
			if((permissions.length>0)&&(grantResults.length>0)){
				if(permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						&&(grantResults[0]==PackageManager.PERMISSION_GRANTED)){
					showPictureSelectPopWindow();
				}else{
					Toast.makeText(this, "访问相册权限未开启，请到设置中开启", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * activity启动时对各个成员变量的初始化。
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();

		// If the surface survived the pause, the camera is opened immediately; otherwise
		// surfaceCreated will open it once the surface exists.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal turns the beep off, so initBeepSound builds no player;
		// vibration is always turned back on.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	public void onStart() {
		// Reports the start to NBSApplicationStateMonitor before the normal onStart.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	@Override
	public void scanSucess(String url) {
		// Shows the scanned value as a long toast prefixed with "结果：".
		Toast.makeText(this, "结果："+url,Toast.LENGTH_LONG).show();
	}

	@Override
	public void setActivityResult(int resultCode, Intent intent) {
		// Passes the result straight to the activity's setResult.
		setResult(resultCode, intent);
	}

	/**
	 * 生命周期函数，当surface改变时调用
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * 生命周期函数，当surface刚创建的时候调用
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Setting the flag before initCamera means a repeated callback for the same surface cannot
		// open the driver a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	/**
	 * 生命周期函数，当surface刚销毁的时候调用
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface instead of opening the camera on a
		// destroyed one.
		hasSurface = false;

	}
}
