package cn.solnemex.activity.vod;

import android.media.AudioManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.VerticalSeekBar;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;

public class VodPlayActivity extends BaseActivity implements RequestListener{


	private Boolean mAdEnd = false;
	private LinearLayout mControlProgress;
	private TextView mControlProgressCurTime;
	private int mControlSeekTime;
	private long mTotalTime;

	private CntvMovieView mCBoxPlayer;
	private VideoView mSystemPlayer;
	private AudioManager audioMgr;
	private VerticalSeekBar mVoiceBigSeekBar;
	int mMaxVolume;
	int mVolume;
	int mControlType = -1;
	int mExX;
	int mExY;
	int timeTemp = 0;
	boolean mMoveDone = false;
	boolean mBeginPlay = false;


	private ImageView mGestureArrowImageView;
	private Boolean isSystemCore;
	
	
	public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doubleClick();
			Logs.e("jsx==onDoubleTap", "onDoubleTap");
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Logs.e("jsx==onSingleTapConfirmed", "onSingleTapConfirmed");
			singleClick();
			return super.onSingleTapConfirmed(e);
		}
		// 用于控制音量，言快进
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Gestures are ignored until the ad has finished; the default handler result is
			// returned instead.
			if (!mAdEnd)
				return super.onScroll(e1, e2, distanceX, distanceY);
			
				float mOldX = e1.getX(), mOldY = e1.getY();
				int y = (int) e2.getY();
				Display disp = getWindowManager().getDefaultDisplay();
				int windowWidth = disp.getHeight();
				int halfScreen = windowWidth / 2;

				switch (e2.getAction()) {
				case MotionEvent.ACTION_MOVE:
					if (mMoveDone) {

						if (mControlType == 0) {

							// Needs 15 px of travel from the last step point per volume step;
							// smaller moves break without moving mExY, so they add up.
							if (e2.getY() - mExY > 15) {
								// 音量变小
								mVolume--;
							} else if (e2.getY() - mExY < -15) {
								// 音量增大
								mVolume++;

							}else 
								break;

							// 不超过最大音量
							if (mVolume > mMaxVolume) {
								mVolume = mMaxVolume;
								// 不小于0
							} else if (mVolume < 0) {
								mVolume = 0;
							}
							// Measures the next step from here, so one step per 15 px.
							mExY = (int) e2.getY();

							// 更新播放音量大小
							mVoiceBigSeekBar.setProgress(mVolume);

							// Flag 1 is FLAG_SHOW_UI, showing the system volume panel.
							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, mVolume, 1);
						} else if (mControlType == 1 && mBeginPlay) {

							// Each move event steps 1000 ms whatever its length; no X change
							// counts as backward.
							if (e2.getX() - mExX > 0) {
								// 快进1000毫秒
								mControlSeekTime += 1000;
							} else {
								mControlSeekTime -= 1000;
							}
							// 控制到最长时间
							if (mControlSeekTime > mTotalTime) {
								// Clamped to 0..mTotalTime, e.g. total 60000 and seek 61000 gives
								// 60000.
								mControlSeekTime = (int) mTotalTime;
							} else if (mControlSeekTime < 0) {
								mControlSeekTime = 0;
							}
							// 设置不同的图片
							if (mControlSeekTime > timeTemp) {
								mGestureArrowImageView.setBackgroundResource(R.drawable.backward_arrow);
							} else {
								mGestureArrowImageView.setBackgroundResource(R.drawable.forward_arrow);
							}

							// 设置当前进度
							mControlProgressCurTime
									.setText(StringTools.fromTimeToString(mControlSeekTime));

							mExX = (int) e2.getX();
						}

					} else {

						// The first move picks the mode from the larger displacement since
						// touch-down: horizontal seeks, vertical changes volume.
						if (Math.abs(e2.getX() - mOldX) > Math.abs(e2.getY()
								- mOldY)) {
							// Seeking needs playback to have started; no mode is set, so the next
							// move decides again.
							if (!mBeginPlay) {
								break;
							}
							
							// 快进
							mExX = (int) e2.getX();
							mControlType = 1;

							// 设置播放快进View
							mControlProgress.setVisibility(View.VISIBLE);
							int time;
							// isSystemCore must be set before this, since a null Boolean throws on
							// unboxing.
							if(isSystemCore)
								time = mSystemPlayer.getCurrentPosition();
							else
								time = mCBoxPlayer.getCurrentPosition();
							
							// Position at gesture start, used to choose the arrow image later.
							timeTemp = time;
							if (e2.getX() - mOldX > 0) {
								// 快进1000毫秒
								mControlSeekTime = time + 1000;
								// 更换箭头图标
								mGestureArrowImageView.setBackgroundResource(R.drawable.backward_arrow);
							} else {
								mControlSeekTime = time - 1000;
								// 更换箭头图标
								mGestureArrowImageView.setBackgroundResource(R.drawable.forward_arrow);
							}
							// 控制到最长时间
							if (mControlSeekTime > mTotalTime) {
								mControlSeekTime = (int) mTotalTime;
							} else if (mControlSeekTime < 0) {
								mControlSeekTime = 0;
							}

							mControlProgressCurTime
									.setText(StringTools.fromTimeToString(mControlSeekTime));

						} else {

							// 控制音量
							mControlType = 0;

							mExY = (int) e2.getY();

							// 看原图坐标
							if (e2.getY() - mOldY > 0) {
								// 下滑变小音量
								mVolume--;
							} else {
								// 上滑增大音量
								mVolume++;
							}

							// 不超过最大音量
							if (mVolume > mMaxVolume) {
								mVolume = mMaxVolume;
								// 不小于0
							} else if (mVolume < 0) {
								mVolume = 0;
							}

							// 更新播放音量大小
							mVoiceBigSeekBar.setProgress(mVolume);

							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, mVolume, 1);
						}
						// Locks the chosen mode so later moves in this gesture only adjust it and
						// do not re-decide.
						mMoveDone = true;
					}

					break;
				}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		
		
	}

}
