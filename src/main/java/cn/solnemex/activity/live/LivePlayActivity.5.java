package cn.solnemex.activity.live;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.AdActivity;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.player.VideoAdCallCommand;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.HttpTools;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.CntvLoadLib;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.weibo.sdk.android.net.RequestListener;
import java.util.HashMap;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements RequestListener {
	private MainApplication mApplication;
	private ImageView mAdPausePic;
	private TextView mAdLeftTimeTextView;
	private String mAdPausePicUrl;
	private String mAdPauseClickUrl;
	private VideoAdCallBean[] mVideoAdBeans;
	private int mAdCompleteCount;
	private int mAdTotal;
	private long mAdNum;
	private boolean mIsGetAdUrlTimeout = false;
	private int mAdIndexPlaying = -1;
	private int mAdTime;
	private int mAdTotalTime = 0;
	private String mAdVideoClickUrl;
	private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	private List<PathUrlBean> mAdPauseUrls;
	private boolean mIsCallPause = false;
	private Boolean mIsHeightFull = true;
	private String mChannelId;
	private FrameLayout mVideoLayout;
	private ImageButton mPlayBigButton;
	private ImageView guideImageView;
	private TextView mBufferSpeed;
	private ImageView mTriangleImageView;
	private boolean mIsPlaying = false;
	private boolean mIsFullScreen = true;
	private ProgressBar mLoadingProgressBar;
	private SharePopupWindow sharePoupWindow;
	private LinearLayout mControlProgress;
	private TextView mControlProgressCurTime;
	private TextView mControlProgressTime;
	private CntvMovieView mCBoxPlayer;
	private VideoView mSystemPlayer;
	private LinearLayout mLoading;
	private RelativeLayout mBigControls;
	private RelativeLayout mTop;
	private ImageView mGestureArrowImageView;
	private Boolean isSystemCore;
	private int mVideoWidth;
	private int mVideoHeight;

	private Boolean mAdEnd = false;
	private Boolean mAdIsPlaying = false;
	private Boolean mP2pInitSuccess = false;
	private String mP2pUrl;
	private Boolean mP2pBufferSuccess = false;// 默认开始不成功（开始默认false）
	private String mVdnUrlHead;
	private boolean mIsFromShare = false;
	private boolean mIsScreenOff = false;
	private int[] mAdPerTime;
	private RelativeLayout mAdRelativeLayout;
	private List<String> mAdPlayUrls;
	int continueTime = 0;

	/**
	 * Requests one ad description. When isVideo is true it fetches the pre-roll ad in slot index
	 * of mAdPlayUrls, otherwise the pause-image ad. adNum tags the request round so that answers
	 * from an older round can be dropped.
	 */
	private void getAdVideo(final boolean isVideo, final int index,
			final long adNum) {
		String adVideoUrl;
		if (isVideo) {
			adVideoUrl = mAdPlayUrls.get(index);
		} else {
			adVideoUrl = mApplication.getLiveAdPauseUrl();
		}
		// The current time in milliseconds fills {random}, so each ad request URL differs from the
		// last.
		long num = System.currentTimeMillis();
		String rnd = String.valueOf(num);
		// String.replace throws on a null URL or a null mChannelId. The catch below turns that
		// into an empty slot so the round can still complete.
		try {
			adVideoUrl = adVideoUrl.replace("{random}", rnd);

			adVideoUrl = adVideoUrl.replace("{channel}", mChannelId);
		} catch (Exception e) {
			e.printStackTrace();
			if (isVideo) {
				mAdCompleteCount++;
				Logs.e("jsx==getAdVideo", "getAdVideo");
				mVideoAdBeans[index] = null;
				mAdMap.put(index, null);
				checkAdRequestComplete();
			} else {
				mAdPauseUrls = null;
			}

			return;
		}
		Logs.e("jsx==adurl==", adVideoUrl);
		VideoAdCallCommand cmd = new VideoAdCallCommand(adVideoUrl);
		cmd.addCallBack("playCallBack", new ICallBack<VideoAdCallBean>() {

			@Override
			public void callBack(AbstractCommand<VideoAdCallBean> command,
					VideoAdCallBean result, Exception ex) {
				if (isVideo) {
					// ignore answers that belong to an older ad request round
					if (mAdNum != adNum) {
						Logs.e("jsx==getAdVideo", "mAdNum != mAdNum2");
						return;
					}
					// Failed and empty answers are counted as well. Otherwise mAdCompleteCount
					// could never reach mAdTotal.
					mAdCompleteCount++;
					if (result != null) {
						if (result.getUrl() != null && !result.getUrl().equals("")) {
							mVideoAdBeans[index] = result;
							// A duration that can't be parsed adds 0 to the total instead of
							// failing the callback.
							int timead = 0;
							try {
								timead = Integer.parseInt(result.getDuration());
							} catch (Exception e1) {
							}
							mAdTotalTime += timead;
						} else {
							mVideoAdBeans[index] = null;
						}

						// Monitoring URLs are kept even when the ad itself has no playable URL.
						mAdMap.put(index, result.getPathUrls());
					} else {
						mVideoAdBeans[index] = null;
						mAdMap.put(index, null);
					}
					checkAdRequestComplete();
				} else {
					if (result != null) {

						mAdPauseClickUrl = result.getClick();
						mAdPausePicUrl = result.getUrl();
						ImageLoader imageLoader = ImageLoader.getInstance();
						imageLoader.displayImage(mAdPausePicUrl, mAdPausePic,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(String imageUri,
											View view) {

									}

									@Override
									public void onLoadingFailed(String imageUri,
											View view, FailReason failReason) {
										mAdRelativeLayout
												.setVisibility(View.GONE);

									}

									@Override
									public void onLoadingComplete(String imageUri,
											View view, Bitmap loadedImage) {
										// If playback resumed before the image arrived, the pause
										// ad stays hidden.
										if (mIsPlaying) {
											mAdRelativeLayout
													.setVisibility(View.GONE);
										} else {
											mAdRelativeLayout
													.setVisibility(View.VISIBLE);
										}

									}

									@Override
									public void onLoadingCancelled(String imageUri,
											View view) {

									}
								});

						mAdPauseUrls = result.getPathUrls();
						// The impression is reported only when an image URL and at least one
						// monitoring URL exist.
						if (mAdPausePicUrl != null && mAdPauseUrls.size() > 0) {
							// report the pause ad impression to each monitoring url
							new Thread() {
								@Override
								public void run() {
									try {
										for (int i = 0; i < mAdPauseUrls.size(); i++) {
											Logs.e("jsx==请求暂停广告监测=url==",
													"" + mAdPauseUrls.get(i).getUrl());
											HttpTools.get(mAdPauseUrls.get(i).getUrl());
										}
									} catch (CntvException e) {
										e.printStackTrace();
									}

								}
							}.start();
						}

					} else {
						mAdPauseUrls = null;
					}

				}
			}
		});
		MainService.addTaskAtFirst(cmd);

	}

	private void checkAdRequestComplete() {
		// After the timeout flag is set, late answers never start ads, even if they complete the
		// round.
		if (mIsGetAdUrlTimeout) {
			Logs.e("jsx==checkAdRequestComplete =mIsGetAdUrlTimeout= ", "没有可播放的广告"
					+ mIsGetAdUrlTimeout);
			return;
		}
		// Every slot has been answered, including failed or empty ones, so the result is final and
		// the waiting message 337 is no longer needed.
		if (mAdCompleteCount == mAdTotal) {
			playHandler.removeMessages(337);
			mAdPerTime = null;
			// This array is indexed like mVideoAdBeans. Empty slots hold 0, so the remaining-time
			// sums below can skip them without changing the total.
			mAdPerTime = new int[mAdTotal];
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdPerTime[i] = Integer.parseInt(mVideoAdBeans[i].getDuration());
				} else {
					mAdPerTime[i] = 0;
				}
			}
			// play the first ad that was returned
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					// Returning here means only the first filled slot starts. Later slots are
					// reached from the completion handling.
					mAdIndexPlaying = i;
					continueTime = 0;
					playHandler.sendEmptyMessageDelayed(338, 6000L);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = Integer.parseInt(mVideoAdBeans[i].getDuration());
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}
			// Reached when no slot returned a playable ad, so the live stream starts straight
			// away: over P2P if it initialised, otherwise by fetching a live URL.
			if (mAdIndexPlaying == -1) {
				Logs.e("jsx==mAdIndexPlaying == -1", "没有可播放的广告");
				if (mP2pInitSuccess) {
					P2PPlay(mP2pUrl);
				} else {
					mP2pBufferSuccess = false;
					Logs.e("jsx==adurl==", "mP2pBufferSuccess = false222");
					getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp",
							0);
				}
				// From now on, size-change and first-play callbacks treat playback as the live
				// stream, not an ad.
				mAdEnd = true;
			}
		}
	}


	/**
	 * Opens the ad landing page in AdActivity, passing the address under the "url" extra.
	 */
	private void gotoWeb(String url) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.setClass(this, AdActivity.class);
		startActivity(intent);
	};


	private void initView() {
		guideImageView = (ImageView) findViewById(R.id.ivGuide);
		mControlProgress = (LinearLayout) findViewById(R.id.llControlTime);
		mControlProgressCurTime = (TextView) findViewById(R.id.tvControlCurTime);
		mControlProgressTime = (TextView) findViewById(R.id.tvControlTotalTime);
		mGestureArrowImageView = (ImageView) findViewById(R.id.ivGestureArrow);
		mAdLeftTimeTextView = (TextView) findViewById(R.id.tvAdtime);
		mLoading = (LinearLayout) findViewById(R.id.llLoadingBg);
		mLoadingProgressBar = (ProgressBar) findViewById(R.id.pbLoading);
		mTriangleImageView = (ImageView) findViewById(R.id.ivSanJiao);
		mBufferSpeed = (TextView) findViewById(R.id.tvBufferSpeed);
		mCBoxPlayer = (CntvMovieView) findViewById(R.id.playerCBox);
		mVideoLayout = (FrameLayout) findViewById(R.id.flVideo);
		mSystemPlayer = (VideoView) findViewById(R.id.playerSystem);
		mBigControls = (RelativeLayout) findViewById(R.id.flBigControls);
		mTop = (RelativeLayout) findViewById(R.id.rlTopPart);
		initBigView();
		initViewPage();
		// Above SDK 13 the system VideoView plays the stream. Below it, the CntvMovieView player
		// is used and its library is loaded.
		if (Build.VERSION.SDK_INT > 13) {
			mCBoxPlayer.setVisibility(View.GONE);
			isSystemCore = true;
			mSystemPlayer.requestFocus();
			mSystemPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// During an ad or after returning from sharing, the player is not
							// started automatically here.
							if (mIsFromShare || mAdIsPlaying) {
								Logs.e("jsx=liveplayactivity==onPrepared",
										"mIsFromShare");
								mAdIsPlaying = false;
							} else {
								// The player stays stopped if the activity was paused while
								// preparing.
								if (!mIsCallPause) {
									Logs.e(
											"jsx=mSystemPlayer.setOnPreparedListener",
											"mIsCallPause==false");
									mSystemPlayer.start();
								}
								Logs.e(
										"jsx=mSystemPlayer.setOnPreparedListener",
										"onPrepared");
							}

						}
					});
			mSystemPlayer
					.setMySizeChangeLinstener(new VideoView.MySizeChangeLinstener() {
						@Override
						public void doMyThings() {
							Logs.e("jsx=setMySizeChangeLinstener", "直播开始播放");
							if (mIsCallPause) {
								Logs.e("jsx=setMySizeChangeLinstener",
										"直播开始播放mIsCallPausemIsCallPause");
							}

							// Layout and the countdown begin only once ads are over or the player
							// reports a non-negative duration.
							if (mAdEnd
									|| mSystemPlayer.getDuration() >= 0) {
								Logs.e(
										"jsx=setMySizeChangeLinstener===getDuration==",
										"直播开始播放");

								mVideoWidth = mSystemPlayer.getVideoWidth();
								mVideoHeight = mSystemPlayer.getVideoHeight();
								if (mIsHeightFull) {
									mSystemPlayer
											.setVideoScale(
													getPassWidth(),
													getResources()
															.getDisplayMetrics().heightPixels);
								} else {
									mSystemPlayer.setVideoScale(
											getResources().getDisplayMetrics().widthPixels,
											getPassHeight());

								}
								beginPlay();
								if (!mAdEnd) {
									mAdIsPlaying = true;
									mAdLeftTimeTextView
											.setVisibility(View.VISIBLE);
									int time = mSystemPlayer
											.getCurrentPosition() / 1000;
									Logs.e("jsx=setMySizeChangeLinstener==time=",
											"直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"
													+ time);

									// remaining ad time: the ads still to come plus what is left of the current one
									mAdTotalTime = 0;
									for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
										if (mVideoAdBeans[i] != null) {
											mAdTotalTime += mAdPerTime[i];

										}
									}

									// Worked example: ads of 15, empty and 30 s, with slot 0
									// playing at 5 s. The total is 30 + 15 - 5 = 40 s left.
									mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] - time;
									// 7090: ad countdown update
									playHandler.removeMessages(7090);
									playHandler
											.sendEmptyMessageDelayed(7090,
													200);
								}
							} else {
								Logs.e("jsx=doMyThings==mTotalTime",
										"mSystemPlayer.getDuration() < 0");
							}
						}
					});
			mSystemPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					dealVideoCompletion();
				}
			});
		} else {
			mSystemPlayer.setVisibility(View.GONE);
			isSystemCore = false;

			try {
				new CntvLoadLib();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCBoxPlayer.setPlayLinstener(new CntvMovieView.PlayLinstener() {
				@Override
				public void PlayingBuffering() {
					mLoadingProgressBar.setVisibility(View.VISIBLE);
					mTriangleImageView.setVisibility(View.VISIBLE);
					mBufferSpeed.setVisibility(View.VISIBLE);

					playHandler.sendEmptyMessage(1000);
				}

				@Override
				public void FirstPlay() {

					Logs.e("jsx=setPlayLinstener",
							mCBoxPlayer.getDuration() + "开始播放");
					beginPlay();
					// The display mode is set only in full screen. Mode 2 fills the height and
					// mode 1 keeps the classic ratio.
					if (mIsFullScreen) {
						if (mIsHeightFull) {
							mCBoxPlayer.setDisplayMode(2);// 全屏plus
						} else {
							mCBoxPlayer.setDisplayMode(1);// 经典
						}
					}
					if (!mAdEnd) {
						mAdIsPlaying = true;
						int time = mCBoxPlayer.getCurrentPosition() / 1000;
						Logs.e("jsx=setMySizeChangeLinstener==time=",
								"直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"
										+ time);

						mAdTotalTime = 0;
						// Same remaining-time sum as for the system player: later filled slots
						// plus what is left of the current ad.
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								mAdTotalTime += mAdPerTime[i];

							}
						}

						mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] - time;
						mAdLeftTimeTextView.setVisibility(View.VISIBLE);
						playHandler.removeMessages(7090);
						playHandler.sendEmptyMessageDelayed(7090,
								200);
					}
				}

				@Override
				public void BufferingPlay() {
					playHandler.removeMessages(1000);
					mLoadingProgressBar.setVisibility(View.GONE);
					mTriangleImageView.setVisibility(View.GONE);
				}

				@Override
				public void CompletePlay() {
					dealVideoCompletion();

				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logs.e("jsx==live==onResume", "onResume");
		KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
		// If the screen went off and the keyguard is still up, resuming waits, so playback doesn't
		// start behind the lock screen.
		if (mIsScreenOff) {
			if (flag) {
				Logs.e("jsx==live==mIsScreenOff", "" + mIsScreenOff);
				return;
			}
		}
		newResume();

	}

	private void newResume() {

		mIsCallPause = false;
		// A null layout means the views are not set up yet, and nothing is resumed.
		if (mAdRelativeLayout != null) {
			MobileAppTracker.onResume(this);
			// An interrupted ad continues from continueTime, which seekTo takes in milliseconds.
			// The countdown message is cleared first, so only one countdown runs.
			if (mAdIsPlaying) {
				mAdIsPlaying = false;
				playHandler.removeMessages(7090);
				if (isSystemCore) {
					mSystemPlayer.seekTo(continueTime);
					mSystemPlayer.start();
				} else {
					mCBoxPlayer.seekTo(continueTime);
					mCBoxPlayer.start();
				}
			} else if (mIsFromShare) {
				sharePoupWindow.initAction();
			} else {
				mAdRelativeLayout.setVisibility(View.GONE);
				mIsPlaying = true;
				mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
				if (isSystemCore) {
					mSystemPlayer.start();
				} else {
					mCBoxPlayer.start();
				}
			}

		}

	}

}
