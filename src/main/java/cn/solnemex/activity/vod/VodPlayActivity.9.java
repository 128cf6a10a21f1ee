package cn.solnemex.activity.vod;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.AdActivity;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.player.CatThrCommand;
import cn.solnemex.command.vod.player.VideoAdCallCommand;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.MD5;
import cn.solnemex.utils.StringTools;
import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.play.VodPlay;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.weibo.sdk.android.net.RequestListener;
import java.util.HashMap;
import java.util.List;

public class VodPlayActivity extends BaseActivity implements RequestListener {

	private int mVideoWidth;
	private int mVideoHeight;
	private Boolean isSystemCore;
	private int[] mAdPerTime;
	private boolean mIsGetAdUrlTimeout = false;
	private int mAdIndexPlaying = -1;
	private int mAdTotalTime = 0;
	private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	private VideoAdCallBean[] mVideoAdBeans;
	private Boolean mIsHeightFull = true;// 全屏
	private Boolean mAdEnd = false;
	private Boolean mAdIsPlaying = false;
	private boolean mIsPlaying = false;
	private ImageView mAdPausePic;
	private RelativeLayout mAdRelativeLayout;
	private boolean mIsFromShare = false;
	private boolean mIsDestory = false;
	private Boolean isFromHis = false;
	private int continueTime = 0;
	private Boolean mIsClickListview = false;
	private Button mSelecButton;
	private SharePopupWindow sharePoupWindow;
	private int mAdCompleteCount;
	private int mAdTotal;
	private String dbImgUrl;
	private MainApplication mApplication;
	private String mAdVideoClickUrl;
	private String mAdPausePicUrl;
	private String mAdPauseClickUrl;
	private List<String> mAdPlayUrls;
	private int mAdTime;
	private List<PathUrlBean> mAdPauseUrls;
	private String mWch;
	private String mTag;
	private String mYijiTitle;
	private String mVideosTitle;
	private String mVideoTitle;
	private int mCat;
	private String vsetIdString;
	private String listUrl;
	private VideoTracker vt;
	private VideoInfo videoInfo;
	private IVodInfoProvider vodInfoProvider;
	private VodPlay vodPlay;
	private int eventIdAd;
	private GridView mJxGridView;
	private String mCid;
	private String mPid;
	private CntvMovieView mCBoxPlayer;
	private VideoView mSystemPlayer;
	private RelativeLayout mTop;
	private VodPlayVideoItem mPlayVideoItem;
	private List<VodPlayVideoItem> mPlayVideoItems;
	private VodSelectAdapter mVodSelectAdapter;
	private TextView mPlayBigTitle;
	private long mCallNetworkNum;
	private VodDetailItemBean mDetailBean;
	private VideoListCatThrBean mCatThrBean;
	private GridView mSelectGridView;

	/**
	 * Requests a video ad (isVideo) at the given index, or the pause ad
	 * picture otherwise.
	 */
	private void getAdVideo(final boolean isVideo, final int index,
			final long time) {
		// Builds the request URL for one video ad slot (isVideo) or for the pause picture ad, and
		// fills its placeholders. time is the request stamp that ties the response to the current
		// video.
		Logs.e("jsx==getAdVideo11", "111");
		String adVideoUrl;
		if (isVideo) {
			adVideoUrl = mAdPlayUrls.get(index);
		} else {
			adVideoUrl = mApplication.getVodAdPauseUrl();
		}
		long num = System.currentTimeMillis();
		String rnd = String.valueOf(num);
		// If the outer block fails (for example a null URL or a null mPid), the video slot is
		// counted as answered with no ad. That keeps mAdCompleteCount able to reach mAdTotal.
		try {
			adVideoUrl = adVideoUrl.replace("{random}", rnd);

			// Failures while filling catalog, duration or videosetid are ignored on purpose, so
			// the request still goes out with any placeholders left unfilled.
			try {
				adVideoUrl = adVideoUrl.replace("{catalog}", mCat + "");
				adVideoUrl = adVideoUrl.replace("{duration}",
						StringTools.getVideoLen(mPlayVideoItem.getLen()) + "");
				// Catalog 3 has no set id, so the MD5 of listUrl stands in for it.
				if (mCat == 3) {
					adVideoUrl = adVideoUrl.replace("{videosetid}",
							MD5.Md5(listUrl));
				} else {
					adVideoUrl = adVideoUrl.replace("{videosetid}", vsetIdString);
				}
			} catch (Exception e2) {
			}
			adVideoUrl = adVideoUrl.replace("{videoid}", mPid);

		} catch (Exception e1) {
			e1.printStackTrace();
			if (isVideo) {
				mAdCompleteCount = mAdCompleteCount + 1;
				Logs.e("jsx==getAdVideo", "getAdVideo");
				mVideoAdBeans[index] = null;
				mAdMap.put(index, null);
				checkAdRequestComplete(time);
			} else {
				mAdPauseUrls = null;
			}
			return;
		}
		eventIdAd = vodPlay.beginEvent("开始获取广告");
		Logs.e("jsx==adurl==", adVideoUrl);
		VideoAdCallCommand cmd = new VideoAdCallCommand(adVideoUrl);
		cmd.addCallBack("playCallBack", new ICallBack<VideoAdCallBean>() {

			@Override
			public void callBack(AbstractCommand<VideoAdCallBean> command,
					VideoAdCallBean t, Exception exception) {
				if (mIsDestory) {
					Logs.e("jsx==play==已经销毁", "已经销毁");
					return;
				}
				vodPlay.endEvent(eventIdAd);
				if (isVideo) {// 是视频广告
					// A response stamped with an older time belongs to a previous video. It is
					// dropped without being counted.
					if (time != mCallNetworkNum) {
						Logs.e("jsx==getAdVideo", "time != timeAd");
						return;// 不是当前视频请求的广告
					}
					// Every current response counts toward mAdTotal, even an empty one, so the
					// completion check can fire.
					mAdCompleteCount = mAdCompleteCount + 1;
					if (t != null) {
						// An empty ad URL leaves the slot unplayable, but its tracking URLs are
						// still stored in mAdMap.
						if (t.getUrl() == null || t.getUrl().equals("")) {
							mVideoAdBeans[index] = null;
						} else {
							int timead = 0;
							// An unparseable duration adds 0 to mAdTotalTime.
							try {
								timead = Integer.parseInt(t.getDuration());
							} catch (Exception e) {

							}
							mAdTotalTime = mAdTotalTime + timead;
							mVideoAdBeans[index] = t;
						}
						mAdMap.put(index, t.getPathUrls());
					} else {
						mVideoAdBeans[index] = null;
						mAdMap.put(index, null);
					}
					checkAdRequestComplete(time);
				} else {
					if (t != null) {
						mAdPauseClickUrl = t.getClick();
						mAdPausePicUrl = t.getUrl();
						ImageLoader imageLoader = ImageLoader.getInstance();
						imageLoader.displayImage(mAdPausePicUrl, mAdPausePic,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(String arg0,
											View arg1) {

									}

									@Override
									public void onLoadingFailed(String arg0,
											View arg1, FailReason arg2) {
										mAdRelativeLayout
												.setVisibility(View.GONE);
									}

									@Override
									public void onLoadingComplete(String arg0,
											View arg1, Bitmap arg2) {
										// The pause picture is shown only while the main video is
										// not playing.
										if (mIsPlaying) {
											mAdRelativeLayout
													.setVisibility(View.GONE);
										} else {
											mAdRelativeLayout
													.setVisibility(View.VISIBLE);
										}
									}

									@Override
									public void onLoadingCancelled(String arg0,
											View arg1) {

									}
								});
						mAdPauseUrls = t.getPathUrls();
						if (mAdPausePicUrl != null && mAdPauseUrls.size() > 0) {
							// Report the pause ad tracking URLs
							new Thread() {
								@Override
								public void run() {
									try {
										for (int i = 0; i < mAdPauseUrls
												.size(); i++) {
											Logs.e("jsx==请求暂停广告监测=url==",
													mAdPauseUrls.get(i)
															.getUrl() + "");
											HttpTools.get(mAdPauseUrls.get(i)
													.getUrl());
										}
									} catch (CntvException e1) {
										e1.printStackTrace();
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

	/**
	 * Runs once all mAdTotal slot responses are in, unless the ad request has already timed out.
	 * It starts the first playable ad, or goes on to history and the main video when there is
	 * none.
	 */
	private void checkAdRequestComplete(long time) {
		if (mIsGetAdUrlTimeout) {
			Logs.e("jsx==checkAdRequestComplete =mIsGetAdUrlTimeout= ", "没有可播放的广告"
					+ mIsGetAdUrlTimeout);
			return;
		}
		if (mAdCompleteCount == mAdTotal) {
			// All answers have arrived, so the pending message 337 is cancelled.
			playHandler.removeMessages(337);

			mAdPerTime = null;
			mAdPerTime = new int[mAdTotal];
			// Assumes mVideoAdBeans has mAdTotal entries. Empty slots get 0 seconds.
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdPerTime[i] = Integer
							.parseInt(mVideoAdBeans[i].getDuration());
				} else {
					mAdPerTime[i] = 0;
				}

			}
			// Only the first non-empty slot starts here, and message 338 is queued 6000 ms later.
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdIndexPlaying = i;
					continueTime = 0;
					playHandler
							.sendEmptyMessageDelayed(
									338, 6000);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = Integer.parseInt(mVideoAdBeans[i].getDuration());
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}
			// checkHis runs only when no ad index has ever been set. mAdIndexPlaying is not reset
			// here.
			if (mAdIndexPlaying == -1) {
				Logs.e("jsx==mAdIndexPlaying == -1", "没有可播放的广告");
				mAdEnd = true;
				checkHis(mPid, time);
			}
		}
	}

	private void singleClick() {
		Logs.e("jsx==", "singleClick");
		Logs.e("jsx=mSystemPlayer=mAdIsPlaying", "onClick" + mAdIsPlaying);
		// While an ad plays, a tap opens its click URL instead of acting on the player.
		if (mAdIsPlaying) {
			gotoWeb(mAdVideoClickUrl);
		} else {
			// Removing first keeps at most one message 1 in the queue.
			playHandler.removeMessages(1);
			playHandler.sendEmptyMessage(1);
		}
	}

	private void doubleClick() {
		Logs.e("jsx==", "doubleClick");
		// Toggles between fitting the screen width and fitting the screen height. mIsHeightFull
		// flips after each call.
		if (mIsHeightFull) {
			if (isSystemCore) {
				Logs.e("jsx==", "setVideoScale");
				mSystemPlayer.setVideoScale(
						getResources().getDisplayMetrics().widthPixels,
						getPassHeight());
			} else {
				mCBoxPlayer.setDisplayMode(1);
			}

		} else {
			if (isSystemCore) {
				mSystemPlayer.setVideoScale(getPassWidth(),
						getResources().getDisplayMetrics().heightPixels);
			} else {
				mCBoxPlayer.setDisplayMode(2);
			}
		}
		Logs.e("jsx=doubleClick=widthPixels",
				getResources().getDisplayMetrics().widthPixels + "");
		Logs.e("jsx=doubleClick=heightPixels",
				getResources().getDisplayMetrics().heightPixels + "");
		mIsHeightFull = !mIsHeightFull;
	}
	/**
	 * Width that keeps the video aspect at full screen height, capped at screen width. Example:
	 * height 800, video 640x360 gives 800*640/360 = 1422, capped to 1280 on a 1280 wide screen.
	 * Returns 0 while the video size is unknown.
	 */
	private int getPassWidth() {
		int result = 0;
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return result;
		}
		result = getResources().getDisplayMetrics().heightPixels * mVideoWidth
				/ mVideoHeight;
		if (result > getResources().getDisplayMetrics().widthPixels
				&& getResources().getDisplayMetrics().widthPixels > 0) {
			result = getResources().getDisplayMetrics().widthPixels;
		}
		return result;
	}

	/**
	 * Height that keeps the video aspect at full screen width, with no cap. Example: width 1280,
	 * video 640x360 gives 720. Integer division truncates.
	 */
	private int getPassHeight() {
		int result = 0;
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return result;
		}
		result = getResources().getDisplayMetrics().widthPixels * mVideoHeight
				/ mVideoWidth;
		return result;
	}

	/**
	 * True only for the three listed cid values, compared in lower case. A null mCid is caught and
	 * gives false.
	 */
	private boolean isJiShuShow() {
		boolean isShow = false;
		try {
			if ("cid=cn06".equals(mCid.toLowerCase())
					|| "cid=cn09".equals(mCid.toLowerCase())
					|| "cid=cn08".equals(mCid.toLowerCase())) {
				isShow = true;
			}
		} catch (Exception e) {
		}
		return isShow;
	}

	private void gotoWeb(String url) {
		Intent mIntent = new Intent();
		mIntent.putExtra("url", url);
		mIntent.setClass(VodPlayActivity.this, AdActivity.class);
		startActivity(mIntent);
	}
	private void getCatThrInfo(String listUrl) {
		CatThrCommand catThrCommand = new CatThrCommand(listUrl);
		catThrCommand
				.addCallBack(
						"CatThrCallBack",
						new ICallBack<VideoListCatThrBean>() {

							@Override
							public void callBack(
									AbstractCommand<VideoListCatThrBean> command,
									VideoListCatThrBean t, Exception exception) {
								// Results that arrive after the activity is destroyed are ignored.
								if (mIsDestory) {
									return;
								}
								if (t != null) {
									mCatThrBean = t;
									mPlayVideoItems = mCatThrBean
											.getVideoItems();
									if (mCatThrBean != null) {
										mVideosTitle = mCatThrBean.getTitle();
										dbImgUrl = mCatThrBean.getImgUrl();
									}
									if (mPlayVideoItems != null
											&& mPlayVideoItems.size() > 0) {
										mSelecButton
												.setVisibility(View.VISIBLE);
										mSelecButton
												.setTextColor(getResources()
														.getColor(
																R.color.text_selected));
										mSelecButton
												.setBackgroundDrawable(getResources()
														.getDrawable(
																R.drawable.xuanji_p));
									} else {
										mSelecButton
												.setVisibility(View.GONE);
									}

									mVodSelectAdapter = new VodSelectAdapter(
											VodPlayActivity.this);
									mVodSelectAdapter.setItems(mPlayVideoItems);
									mSelectGridView
											.setAdapter(mVodSelectAdapter);
									mSelectGridView.setVisibility(View.VISIBLE);
									mJxGridView.setVisibility(View.GONE);
									mIsClickListview = false;
									// From history, the item whose vid matches mPid is selected.
									// If none matches, the current item and title are kept and
									// playback still starts.
									if (isFromHis) {
										for (int i = 0; i < mPlayVideoItems
												.size(); i++) {
											VodPlayVideoItem beanItem = mPlayVideoItems
													.get(i);
											if (mPid != null
													&& mPid.equals(beanItem
															.getVid())) {
												mVodSelectAdapter
														.setPointer(i);
												mSelectGridView.setSelection(i);
												mPlayVideoItem = mPlayVideoItems
														.get(i);
												mVideoTitle = mPlayVideoItem
														.getT();
												mPlayBigTitle.setText("" + mVideoTitle);
												break;
											}
										}
										initVideoTj();
										playVideo();
										mPlayBigTitle.setText("" + mVideoTitle);
									} else {
										// Otherwise the first episode plays. An empty list plays
										// nothing, but the title is still set.
										if (mPlayVideoItems.size() > 0) {
											mVodSelectAdapter.setPointer(0);
											mSelectGridView.setSelection(0);
											mPid = mPlayVideoItems.get(0)
													.getVid();
											mVideoTitle = mPlayVideoItems.get(0)
													.getT();
											mPlayVideoItem = mPlayVideoItems.get(0);
											initVideoTj();
											playVideo();
										}
										mPlayBigTitle.setText("" + mVideoTitle);
									}
								} else {
									DialogUtils.getInstance().showToast(
											VodPlayActivity.this,
											R.string.network_link_timeout);
								}
							}

						});
		MainService.addTaskAtFirst(catThrCommand);
	}
	/**
	 * Creates a new tracking session for the current mPid, so it must run after mPid and
	 * mVideoTitle are set.
	 */
	private void initVideoTj() {
		videoInfo = new VideoInfo(mPid);
		initVideoInfo();
		videoInfo.VideoName = mVideoTitle;
		videoInfo.VideoOriginalName = mVideoTitle;
		if (mTag != null) {
			videoInfo.VideoTag = mTag;
		}
		videoInfo.VideoWebChannel = mWch;
		vodInfoProvider = new IVodInfoProvider() {

			// 获取帧率
			@Override
			public double getFramesPerSecond() {
				return 0;
			}

			// 获取播放位置
			@Override
			public double getPosition() {
				// 返回当前的播放位置
				double mPlayerTime = 0;
				if (isSystemCore) {
					// Players report milliseconds. The tracker receives seconds.
					mPlayerTime = mSystemPlayer.getCurrentPosition() / 1000.0;
				} else {
					mPlayerTime = mCBoxPlayer.getCurrentPosition() / 1000.0;
				}
				return mPlayerTime;
			}

			// 获取比特率
			@Override
			public double getBitrate() {
				return 0;
			}
		};
		vodPlay = vt.newVodPlay(videoInfo, vodInfoProvider);
	}
	protected void shareWindow() {
		VodPlayVideoItem beanItem = mPlayVideoItem;
		// Message 602 is sent before the popup opens, and 603 when it is dismissed. mIsFromShare
		// stays true in between.
		playHandler.sendEmptyMessage(602);
		// When share_enable is "0", the item is shared without its URL.
		if (mApplication.getPaths().get("share_enable") != null
				&& "0".equals(mApplication.getPaths().get("share_enable"))) {
			sharePoupWindow = new SharePopupWindow(VodPlayActivity.this,
					beanItem.getT(), beanItem.getImg(), "", false,
					getVideosTitle());
		} else {
			sharePoupWindow = new SharePopupWindow(VodPlayActivity.this,
					beanItem.getT(), beanItem.getImg(), beanItem.getUrl(),
					false, getVideosTitle());
		}
		sharePoupWindow.setmYijiTitle(mYijiTitle);
		sharePoupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		sharePoupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		sharePoupWindow.showAtLocation(mTop, Gravity.CENTER, 0, 0);
		mIsFromShare = true;
		sharePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mIsFromShare = false;
				playHandler.sendEmptyMessage(603);
			}
		});
	}
	/**
	 * Catalog 3 takes the title from mCatThrBean, all others from mDetailBean.
	 */
	protected String getVideosTitle() {
		String string = null;
		if (mCat == 3) {
			string = mCatThrBean.getTitle();
		} else {
			string = mDetailBean.getName();
		}
		return string;

	}

}
