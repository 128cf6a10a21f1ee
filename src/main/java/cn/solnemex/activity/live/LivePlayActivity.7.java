package cn.solnemex.activity.live;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.db.LiveHisBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.player.HttpLiveInfoCommand;
import cn.solnemex.db.LiveHisDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.SinaWeiboAPI;
import cn.solnemex.weibo.TencentWeibo;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements RequestListener {

	// the CBox player view
	private CntvMovieView mCBoxPlayer;

	// the flag whether system play or not
	private Boolean isSystemCore;
	// the flag whether the video is playing or not
	private boolean mIsPlaying = false;

	private String mP2pUrl;
	private String mLiveURl;
	private String mChannelCat;

	// the program chosen for back play
	private ProgramBean mBackPlayBean;

	// the system player view
	private VideoView mSystemPlayer;

	private Button mChannelButton;

	private RelativeLayout mTop;// the top of the max mode view

	// the management for playing view
	private ImageButton mNsyBigPlay, mPlayBigButton;// big play,small
													// play
	// big top,big bottom,small center,
	// seekbar,current poisition
	private RelativeLayout mNsyBigBottom;

	private LinearLayout mPopupBigVoice, mBigCollectTipLayout,
			mPlayBigLeftLayout, mPlayBigBottomLayout,
			mPopupMode;

	private RelativeLayout mPlayBigTopLayout;

	private ImageView mBackLivingImageView;
	private ListView mRecListView, mChannelListView;

	/**
	 * Always seven adapters; the loop in getPlayLiveUrl walks exactly this many.
	 */
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];

	// the vdn-bean of live time shift
	private VdnLiveHLSBean mTimeShiftVdnBean;

	private SharePopupWindow sharePoupWindow;

	private RelativeLayout mBigControls;

	// the relativelayout of jiemudan
	private RelativeLayout mJiemudanRelativeLayout;

	private RelativeLayout mAdRelativeLayout, mSyBigBottom;

	private long mCallNetworkNum;

	private boolean mIsSupportShift = false, mIsSupportBackPlay = false;

	// the flag of whether into the share right now, because the video whether
	// play or not consider
	private boolean mIsFromShare = false;

	// share content
	private String mShareUrl;

	private String mChannelId;

	private String mChannelUrl;

	// the flag of whether live play or not
	private boolean mIsLiving = true;

	private String mChannelTitle, mPlayingTitle;

	private List<LiveChannelBean> mPlayerChannelBeans;

	// the seocnd request url and the time shift create flags
	private Boolean mIsSecondVdn = false;
	private boolean isTimeShiftCreate = false;

	// the url of switching rate
	private String hUrl, lUrl, autoUrl;

	// whether the p2p engine is initialized
	private Boolean mP2pInitSuccess = false;

	// the try play count
	private int tryCount = 0;

	// the active acitivty whether destroy or not
	private boolean mIsDestory = false;

	// playback tags
	private String cdnUrl = "", tsTag = "-", gscm = "lvpl", mbxEd = "-";

	// the playing source (P2P or a cdn code) and the current url
	private String cdn, currentUrl;

	private CBoxP2P pPlugin;// p2p engine

	// whether p2p playback is used
	private boolean isP2pPlay = true;

	 /**
	  * Fetches the vdn data for a channel. The task is queued ahead of other pending tasks, and
	  * its reply is dropped once the activity is destroyed. num identifies this request so that
	  * only the latest second request can start back play.
	  */
	 private void getPlayLiveUrl(String paths, final long num) {
	        Logs.e("jsx==getPlayUrl=url=", paths + "");
	        HttpLiveInfoCommand cmd = new HttpLiveInfoCommand(paths);
	        cmd.addCallBack("liveNewUrlCallBack", new ICallBack<VdnLiveHLSBean>() {

	            @Override
	            public void callBack(AbstractCommand<VdnLiveHLSBean> command, VdnLiveHLSBean result, Exception ex) {
	                if (!mIsDestory) {
	                    if (result != null) {
	                        mTimeShiftVdnBean = result;
	                        hUrl = result.getHls2();
	                        // This reply supplies only a high rate and an auto rate, so the low
	                        // rate is cleared before the rate buttons are refreshed.
	                        lUrl = null;
	                        autoUrl = result.getHls1();
	                        setBitRate();
	                        // Back play needs a non-empty flv4 address, since "".endsWith(s) is
	                        // true only for an empty s. Every one of the seven adapter slots must
	                        // be filled before this callback runs, or the loop fails.
	                        if (result != null && result.getFlv4() != null && !"".endsWith(result.getFlv4())) {
	                            mIsSupportBackPlay = true;
	                            for (int i = 0; i < 7; i++) {
	                                mLiveChannelListViewAdapter[i].setIsSupportBackPlay(true);
	                                mLiveChannelListViewAdapter[i].notifyDataSetChanged();
	                            }
	                        } else
	                            mIsSupportBackPlay = false;
	                        Logs.e("jsx==mIsSecondVdn=url=", mIsSecondVdn + "");
	                        if (mIsSecondVdn) {
	                            // A reply whose num no longer matches mCallNetworkNum is stale, so
	                            // it returns before clearing mIsSecondVdn. The flag then stays set
	                            // for the newer request.
	                            if (mCallNetworkNum != num) {
	                                Logs.e("jsx==getPlayLiveUrl",
	                                        "mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
	                                return;
	                            }
	                            mIsSecondVdn = false;

	                            String backUrl;
	                            String backUrlString = mTimeShiftVdnBean.getFlv4();
	                            // If flv4 already carries an auth= query, start and end are
	                            // appended with "&", otherwise a query is begun with "?". For
	                            // example, "x?auth=k" becomes "x?auth=k&start=100&end=200", and
	                            // "x" becomes "x?start=100&end=200". mBackPlayBean must be set
	                            // before a second request is made.
	                            if (backUrlString != null && backUrlString.toLowerCase().contains("auth=")) {
	                                backUrl = mTimeShiftVdnBean.getFlv4() + "&start=" + mBackPlayBean.getSt() + "&end="
	                                        + mBackPlayBean.getEt();
	                            } else {
	                                backUrl = mTimeShiftVdnBean.getFlv4() + "?start=" + mBackPlayBean.getSt() + "&end="
	                                        + mBackPlayBean.getEt();
	                            }

	                            // The P2P channel is stopped before back play, because back play
	                            // streams from the flv4 address instead.
	                            if (mP2pInitSuccess)
	                                pPlugin.StopChannel();
	                            LiveBackPlay(backUrl);
	                        }
	                    } else {
	                        // On a failed request the previous rate urls are kept, and the rate
	                        // buttons are still refreshed.
	                        DialogUtils.getInstance().showToast(LivePlayActivity.this, R.string.network_link_timeout);
	                        setBitRate();
	                    }
	                }
	            }
	        });
	        MainService.addTaskAtFirst(cmd);
	    }

	// save record to db
	private void saveToDb() {
		LiveHisDao dao = new LiveHisDao(this);
		LiveHisBean bean = new LiveHisBean();
		bean.setChannelId(mChannelId);
		bean.setCatTitle(mChannelCat);
		bean.setChannelListUrl(mChannelUrl);
		bean.setLiveUrl(mLiveURl);
		bean.setP2pUrl(mP2pUrl);
		bean.setShareUrl(mShareUrl);
		bean.setShowChannel(mChannelTitle);
		dao.addInfo(bean);
		dao.close();

	}

	/**
	 * 
	 * direct play url with two kind of views of system;cbox
	 * 
	 * @param url
	 *            :the video url to be played
	 */
	private void videoPlay(String url) {
		Logs.e("jsx=viedoplay=url", url);
		// The url is recorded even when the activity is already destroyed and nothing is played.
		currentUrl = url;
		if (mIsDestory) {
			Logs.e("jsx==play==已经销毁", "已经销毁");
			return;
		}
		// Each message is removed before it is sent, so at most one of each is pending. Repeated
		// calls only restart the 300 ms delay.
		playHandler.removeMessages(1000);
		playHandler.sendEmptyMessage(1000);

		if (isSystemCore) {
			playHandler.removeMessages(1002);
			playHandler.removeMessages(6122);
			Log.e("jsx==系统播放器", "videoPlay()");
			playHandler.sendEmptyMessageDelayed(6122, 300);
			playHandler.sendEmptyMessageDelayed(1002, 300);

		}

		else {
			Log.e("jsx==CBOX播放器", "videoPlay()");
			mCBoxPlayer.setDisplayMode(0);
			playHandler.removeMessages(7013);
			playHandler.sendEmptyMessageDelayed(7013, 300);

		}
	}

	/**
	 * 
	 * direct cdn play
	 * 
	 * @param url
	 *            :u
	 */
	private void CdnLivePlay(String url) {
		// Without vdn data the source is reported as "CDN". mbxEd is not reset here, so it keeps
		// the value set by the previous play.
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";
		cdnUrl = "&u=" + url;

		tsTag = "-";
		gscm = "lvpl";

		// P2P组件
		if (mP2pInitSuccess)
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		// The P2P engine is still told to begin with mP2pUrl, but playback itself goes to the CDN
		// url.
		isP2pPlay = false;
		videoPlay(url);
	}

	/**
	 * direct cdn play
	 * 
	 * @param url
	 *            :u
	 */
	private void CdnPlay(String url) {
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";
		// Identical to CdnLivePlay except for gscm, which is "vopl" here instead of "lvpl".
		cdnUrl = "&u=" + url;

		tsTag = "-";
		gscm = "vopl";

		// P2P组件
		if (mP2pInitSuccess) {
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		}
		isP2pPlay = false;

		videoPlay(url);
	}

	/**
	 * 
	 * direct liveback play
	 * 
	 * @param url
	 *            :u
	 */
	private void LiveBackPlay(String url) {
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";

		cdnUrl = "&u=" + url;

		// Tags this play as back play, so statsInfo reports it apart from live CDN and P2P play.
		tsTag = "LiveBack";
		gscm = "vopl";
		mbxEd = "CDN_liveback";

		// P2P组件
		if (mP2pInitSuccess)
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		isP2pPlay = false;
		videoPlay(url);
	}

	/**
	 * 
	 * direct p2p play
	 * 
	 * @param id
	 *            :the p2p url
	 */
	private void P2PPlay(String id) {
		initModeBitBtn();
		// Pending messages are cleared before stopPlayer and sent again after it, so nothing
		// queued for the previous url fires against the new one. 300 follows 200 by 200 ms.
		playHandler.removeMessages(300);
		playHandler.removeMessages(200);
		playHandler.removeMessages(1000);
		mP2pUrl = id;// id为p2p
		cdn = "P2P";
		tsTag = "-";
		gscm = "lvpl";
		// P2P play has no CDN url, so the "&u=" tag is emptied.
		cdnUrl = "";
		mbxEd = "P2P_biaoqing";
		// Each new P2P url starts with a fresh try count.
		tryCount = 0;
		stopPlayer();
		isP2pPlay = true;
		playHandler.sendEmptyMessage(1000);
		playHandler.sendEmptyMessage(200);
		playHandler.sendEmptyMessageDelayed(300, 200);
	}

	// stop the video play
	private void stopPlayer() {
		Logs.e("jsx==stopPlayer", "stopPlayer");
		
		// Delayed start messages are removed before the player stops, so a start queued by
		// videoPlay cannot fire after the stop.
		mIsPlaying = false;
		playHandler.removeMessages(200);
		playHandler.removeMessages(7013);
		playHandler.removeMessages(1002);
		playHandler.removeMessages(6122);
		
		StopTimer();
		// P2PFinish is sent only when the engine started successfully.
		if (mP2pInitSuccess)
			pPlugin.P2PFinish(mP2pUrl);
		if (isSystemCore){
			mSystemPlayer.stopPlayback();
			Logs.e("jsx==stopPlayer", "mSystemPlayer.stopPlayback();");
		}
			
		else
			mCBoxPlayer.stopPlayback();
	}

	private void playPlayer() {

		if (isSystemCore) {
			mSystemPlayer.start();
		} else {
			mCBoxPlayer.start();
		}
		mIsPlaying = true;
		mAdRelativeLayout.setVisibility(View.GONE);

		mNsyBigPlay.setImageResource(R.drawable.bo_fang_normal_big);
		mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
		// resume: report play info to p2p
		pPlugin.P2PPlayInfo(mP2pUrl, "");
	}

	private void pausedPlayer() {
		if (isSystemCore) {
			mSystemPlayer.pause();
		} else {
			mCBoxPlayer.pause();
		}
		mIsPlaying = false;

		mNsyBigPlay.setImageResource(R.drawable.zanting_big);
		mPlayBigButton.setImageResource(R.drawable.zanting_big);

                // pause: report pause info to p2p
		pPlugin.P2PPauseInfo(mP2pUrl, "");
	}

	/**
	 * show or hide the full screen of the app
	 */
	private void showOrHideBigView() {
		Logs.e("jsx=showOrHideBigView", "111");
		
		// Side popups and lists are always hidden first, whichever way the controls are toggled.
		mPopupBigVoice.setVisibility(View.GONE);
		mBigCollectTipLayout.setVisibility(View.GONE);
		mBackLivingImageView.setVisibility(View.GONE);
		mPopupMode.setVisibility(View.GONE);
		mRecListView.setVisibility(View.GONE);
		mJiemudanRelativeLayout.setVisibility(View.GONE);
		// The top layout's visibility decides the direction of the toggle; the other control
		// layouts follow it.
		if (mPlayBigTopLayout.getVisibility() == View.VISIBLE) {
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.top_up));
			mPlayBigTopLayout.setVisibility(View.GONE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(
					this, R.anim.bottom_down));
			mPlayBigBottomLayout.setVisibility(View.GONE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_out));
			mPlayBigLeftLayout.setVisibility(View.GONE);

			initPlayerRightView();
			if (mIsSupportShift) {
				mSyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_down));
				mSyBigBottom.setVisibility(View.GONE);
			} else {
				mNsyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_down));
				mNsyBigBottom.setVisibility(View.GONE);
			}

		} else {

			if (!mIsLiving)
				mBackLivingImageView.setVisibility(View.VISIBLE);
			mBigControls.setVisibility(View.VISIBLE);
			Logs.e("jsx=showOrHideView11", "222");
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.top_down));
			mPlayBigTopLayout.setVisibility(View.VISIBLE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(
					this, R.anim.bottom_up));
			mPlayBigBottomLayout.setVisibility(View.VISIBLE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			mPlayBigLeftLayout.setVisibility(View.VISIBLE);
			if (mIsSupportShift) {
				mSyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_up));
				mSyBigBottom.setVisibility(View.VISIBLE);
				// The time shift view is built only once, on the first show where shift is
				// supported, and 100 ms after the show.
				if (!isTimeShiftCreate) {
					isTimeShiftCreate = true;
					timeShiftHandler.sendEmptyMessageDelayed(2000, 100);
				}
			} else {
				mNsyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_up));
				mNsyBigBottom.setVisibility(View.VISIBLE);
			}

			// 只有显示按钮时才隐藏
			playHandler.sendEmptyMessageDelayed(2, 5000);
		}
	}

	

	private void shareWindow() {
		playHandler.sendEmptyMessage(602);
		sharePoupWindow = new SharePopupWindow(LivePlayActivity.this,
				mChannelTitle, mShareUrl, mShareUrl, true, mPlayingTitle);
		// -2 is WRAP_CONTENT for both width and height.
		sharePoupWindow.setHeight(-2);
		sharePoupWindow.setWidth(-2);
		// The flag stays true from here until the popup is dismissed.
		mIsFromShare = true;
		sharePoupWindow.showAtLocation(mTop, Gravity.CENTER, 0, 0);
		sharePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				mIsFromShare = false;
				playHandler.sendEmptyMessage(603);
			}

		});
	}

	/**
	 * Posts the share text to every authorized weibo service.
	 * 
	 * @param mChannelTitle2
	 * @param mShareUrl2
	 */
	private void sendShares(final String mChannelTitle2, final String mShareUrl2,
			String mShareUrl3) {

		// Authorization is read again on every send, so the isValid checks below see the current
		// state.
		SinaWeibo.getInstance().readAuthor(this);// 读取微博授权信息
		QQZone.getInstance().readAuthor(this);
		TencentWeibo.readAuthor(this);

		final String contentString;
		boolean isSendtoSina, isSendtoKj, isSendtoTx;

		isSendtoSina = false;
		isSendtoKj = isSendtoTx = false;

		// 微博统一内容。
		contentString = getResources().getString(R.string.share_content_hit)
				+ mChannelTitle2
				+ mPlayingTitle
				+ getResources().getString(R.string.share_content_watch) + "猛戳："
				+ mShareUrl3;

		// 微博是否选择发送
		if (SinaWeibo.isValid()) {
			isSendtoSina = true;
		}
		if (QQZone.isValid()) {
			isSendtoKj = true;
		}
		if (TencentWeibo.isValid()) {
			isSendtoTx = true;
		}

		// With no authorized service, only a toast is shown and nothing is posted.
		if (!isSendtoKj && !isSendtoSina && !isSendtoTx) {
			DialogUtils.getInstance()
					.showToast(LivePlayActivity.this,
							"尚未授权任何微博，请现前往帐号管理授权！");
		} else {
			DialogUtils.getInstance().showToast(LivePlayActivity.this, "发送中....");

			if (isSendtoSina) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_新浪", "直播_"
						+ mChannelTitle, 0, this);
				// Each service posts on its own thread. Sina replies through this activity's
				// RequestListener methods, while QQ Zone and Tencent report to their handlers
				// after 3 s and 5 s.
				new Thread() {
					public void run() {
						// 创建一个access token
						Oauth2AccessToken mAccessToken = new Oauth2AccessToken();
						mAccessToken.setToken(SinaWeibo.access_token);
						mAccessToken.setExpiresTime(SinaWeibo.expires_in);
						// 获取api对象
						SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
						// 发布微博
						api.update(contentString, null, null,
								LivePlayActivity.this);
					}
				}.start();
			}

			if (isSendtoKj) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_qq空间",
						"直播_" + mChannelTitle, 0, this);
				new Thread() {
					public void run() {
						// mShareUrl2 is passed as both url arguments. mShareUrl3 is used only
						// inside the shared text.
						boolean b = QQZone.getInstance().sendWeibo(
								LivePlayActivity.this, mChannelTitle2,
								contentString, mShareUrl2, mShareUrl2);
						if (b) {
							qqZoneHandler.sendEmptyMessageDelayed(1, 3000);
						} else {
							qqZoneHandler.sendEmptyMessageDelayed(0, 3000);
						}
					}
				}.start();
			}

			if (isSendtoTx) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_腾讯", "直播_"
						+ mChannelTitle, 0, this);
				new Thread() {
					public void run() {
						boolean b = TencentWeibo.getInstance().sendWeibo(
								LivePlayActivity.this, contentString,
								mShareUrl2, mShareUrl2);
						if (b) {
							tencentHandler.sendEmptyMessageDelayed(1, 5000);
						} else {
							tencentHandler.sendEmptyMessageDelayed(0, 5000);
						}
					}
				}.start();
			}
		}
	}

	@Override
	public void onComplete(String arg0) {
		sinaHandler.sendEmptyMessage(1);
	}

	@Override
	public void onError(WeiboException arg0) {
		// A status of 400 gets its own message; every other Sina error is reported the same way as
		// an IO failure.
		if (arg0.getStatusCode() == 400) {
			sinaHandler.sendEmptyMessage(2222);
		} else {
			sinaHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onIOException(IOException arg0) {
		sinaHandler.sendEmptyMessage(0);
	}

	/**
	 * Show the channel list of right view in full-screen.
	 */
	private void ChannelListView() {
		int visi = mChannelListView.getVisibility();
		if (visi == View.GONE) {
			initPlayerRightView();
			// The channel list is fetched on first open. After that, the list only scrolls to the
			// current channel.
			if (mPlayerChannelBeans == null) {
				getPlayerChannelInfo(mChannelUrl);
			} else {
				int p = findChannelIdPosition();
				mChannelListView.setSelection(p);
			}
			// Cancels the delayed message 2 that showOrHideBigView posted, so the controls stay
			// while the list is open.
			playHandler.removeMessages(2);
			mChannelListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_enter));
			mChannelListView.setVisibility(View.VISIBLE);
			mChannelButton.setTextColor(getResources().getColor(
					R.color.text_selected));
			mChannelButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.xuanji_p));
		} else {
			mChannelListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_out));
			mChannelListView.setVisibility(View.GONE);
			mChannelButton.setTextColor(getResources()
					.getColor(R.color.white));
			mChannelButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.xuanji_n));
		}
	}

}
