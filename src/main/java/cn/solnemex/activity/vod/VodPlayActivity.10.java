package cn.solnemex.activity.vod;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.player.PlayerModeAdapter;
import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.SinaWeiboAPI;
import cn.solnemex.weibo.TencentWeibo;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;
import java.io.IOException;
import java.util.List;

/**
 * 类：VodPlayActivity
 * 功能：点播播放界面
 */
public class VodPlayActivity extends BaseActivity implements
		RequestListener {
	private VideoView mSystemPlayer;
	private Button mRecommendButton, mDetailButton;
	private LinearLayout mJujiLinearLayout;
	private LinearLayout mNonJujiLinearLayout;
	private LinearLayout mPopupMode;
	private Button mModeBiteButton;
	private ImageView ivBigImg, ivBigImgNon;
	private TextView tvShichang, tvNianfen, tvShichangNon, tvNianfenNon;
	private TextView tvBrief, tvLeixing, tvDaoyan, tvZhuyan, tvDiqu, tvJishu;
	private TextView tvBriefNon, tvLeixingNon, tvDaoyanNon, tvZhuyanNon,
			tvDiquNon, tvJishuNon;
	private ListView mModelListView;
	private List<PlayModeBean> modeLists;
	private boolean mIsShowTimeSearch = false;
	private GridView mRecommendGridView;
	private Boolean isSystemCore;
	/** 视频分类的类型 **/
	private String vsetType;
	private String adid;
	private String dbId;
	private String dbImgUrl;
	private CntvMovieView mCBoxPlayer;
	private ProgressBar mLoadingProgressBar;
	private RelativeLayout mTop;
	private VodDetailItemBean mDetailBean;
	private VideoListCatThrBean mCatThrBean;
	private String mCid;
	private String mHotUrl, listUrl, columnSo, vsetPageid;
	private int mCurrentPosition;
	private LinearLayout mPopupBigVoice;
	private int mCat;
	private String vsetIdString;
	
	/**
	 * 功能：分享方法
	 * 
	 * @return void
	 */
	private void sendShares(final String mContent, final String title,
			final String picUrl, final String playUrl) {
		// Stored authorization for all three services is read before the isValid() checks below,
		// so those checks see what was just read.
		SinaWeibo.getInstance().readAuthor(VodPlayActivity.this);
		QQZone.getInstance().readAuthor(VodPlayActivity.this);
		TencentWeibo.readAuthor(VodPlayActivity.this);
		boolean isSendtoSina = false;
		boolean isSendtoKj = false;
		boolean isSendtoTx = false;
		if (SinaWeibo.isValid()) {
			isSendtoSina = true;
		}
		if (QQZone.isValid()) {
			isSendtoKj = true;
		}
		if (TencentWeibo.isValid()) {
			isSendtoTx = true;
		}
		// If no service is authorized, only a toast is shown and nothing is sent. Otherwise each
		// authorized service posts on its own thread, independently of the others.
		if (!isSendtoKj && !isSendtoSina && !isSendtoTx) {
			DialogUtils.getInstance().showToast(VodPlayActivity.this,
					"尚未授权任何微博，请现前往帐号管理授权！");
		} else {
			DialogUtils.getInstance().showToast(VodPlayActivity.this, "发送中....");
			if (isSendtoSina) {
				// The Sina result comes back asynchronously through onComplete, onError or
				// onIOException on this activity.
				new Thread() {
					@Override
					public void run() {
						Oauth2AccessToken mAccessToken = new Oauth2AccessToken();
						mAccessToken.setToken(SinaWeibo.access_token);
						mAccessToken.setExpiresTime(SinaWeibo.expires_in);
						SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
						api.update(mContent, null, null, VodPlayActivity.this);
					}
				}.start();
			}
			if (isSendtoKj) {
				new Thread() {
					@Override
					public void run() {
						// The QQZone result is posted to qqZoneHandler 3000 ms later, as 0x01 on
						// success and 0x00 on failure.
						boolean b = QQZone.getInstance().sendWeibo(
								VodPlayActivity.this, title, mContent, picUrl,
								playUrl);
						if (b)
							qqZoneHandler.sendEmptyMessageDelayed(0x01, 3000);
						else
							qqZoneHandler.sendEmptyMessageDelayed(0x00, 3000);
					}
				}.start();
			}
			if (isSendtoTx) {
				new Thread() {
					@Override
					public void run() {
						// The Tencent result is posted to tencentHandler 5000 ms later, using the
						// same 0x01 and 0x00 codes.
						boolean b = TencentWeibo.getInstance().sendWeibo(
								VodPlayActivity.this, mContent, picUrl, playUrl);
						if (b)
							tencentHandler.sendEmptyMessageDelayed(0x01, 5000);
						else
							tencentHandler.sendEmptyMessageDelayed(0x00, 5000);
					}
				}.start();
			}
		}
	}


	@Override
	public void onComplete(String arg0) {
		// This callback serves the Sina post in sendShares, because this activity is passed to
		// api.update as the listener.
		sinaHandler.sendEmptyMessage(0x01);
	}

	@Override
	public void onError(WeiboException arg0) {
		// A 400 status is sent as message 2222, separately from other failures (0x00), so the
		// handler can tell the two cases apart.
		if (arg0.getStatusCode() == 400) {
			sinaHandler.sendEmptyMessage(2222);
		} else
			sinaHandler.sendEmptyMessage(0x00);
	}

	@Override
	public void onIOException(IOException arg0) {
		// An I/O failure is reported the same way as a non-400 error.
		sinaHandler.sendEmptyMessage(0x00);
	}

	/**
	 * 功能：右侧视频详细全为初始状态
	 * 
	 * @return void
	 */
	private void initPlayerRightView() {
		// Hides all three right-side panels and resets both tab buttons to the unselected style.
		// showDetailView then marks the detail button as selected.
		mJujiLinearLayout.setVisibility(View.GONE);
		mNonJujiLinearLayout.setVisibility(View.GONE);
		mRecommendGridView.setVisibility(View.GONE);
		mRecommendButton.setTextColor(getResources().getColor(R.color.white));
		mRecommendButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_n));
		mDetailButton.setTextColor(getResources().getColor(R.color.white));
		mDetailButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_n));
	}
	
	
	/**
	 * @title 弹出音量视窗
	 */
	private void popupVoiceBigView() {
		mPopupBigVoice.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * 功能：显示详情界面
	 * 
	 * @return void
	 */
	private void showDetailView() {
		mDetailButton
				.setTextColor(getResources().getColor(R.color.text_selected));
		mDetailButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_p));
		// Category 1 uses the series layout and every other category uses the non-series layout.
		// For category 3, contentFilter fills only the non-series views.
		if (mCat == 1) {
			mNonJujiLinearLayout.setVisibility(View.GONE);
			mJujiLinearLayout.setVisibility(View.VISIBLE);
		} else {
			mNonJujiLinearLayout.setVisibility(View.VISIBLE);
			mJujiLinearLayout.setVisibility(View.GONE);
		}
		// Must run each time details are shown, because it resets and then re-hides rows per
		// category.
		contentFilter();
	}


	/**
	 * 功能：生成要收藏到数据库的数据
	 * 
	 * @return VodCollectBean
	 */
	private VodCollectBean saveToDb() {
		VodCollectBean bean = new VodCollectBean();
		// The category is stored as the decimal string of mCat, so 3 becomes "3".
		bean.setCategory(new StringBuilder(String.valueOf(mCat)).toString());
		bean.setCid(mCid);
		bean.setHotUrl(mHotUrl);
		bean.setImg(dbImgUrl);
		bean.setListUrl(listUrl);
		// The column search fields are saved only while mIsShowTimeSearch is set; otherwise they
		// stay unset on the bean.
		if (mIsShowTimeSearch) {
			bean.setColumnSo(columnSo);
			bean.setVsetPageid(vsetPageid);
		}
		// The title comes from mCatThrBean for category 3 and from mDetailBean otherwise. If
		// either bean is null or its getter throws, the title becomes "" and the bean is still
		// returned.
		try {
			if (mCat == 3)
				bean.setTitle(mCatThrBean.getTitle());
			else
				bean.setTitle(mDetailBean.getName());
		} catch (Exception e) {
			e.printStackTrace();
			bean.setTitle("");
		}
		// dbId is stored as the vsetid.
		bean.setVsetid(dbId);
		bean.setVsetType(vsetType);
		return bean;
	}

 
	private void popupModeView() {
		int[] location = new int[2];
		mModeBiteButton.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		Logs.e("jsx==x=" + x, "y=" + y);
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mPopupMode
				.getLayoutParams(); // 取弹出层当前的布局参数
		int scrHeight = mTop.getHeight();
		Logs.e("jsx==scrHeight=", new StringBuilder(String.valueOf(scrHeight))
				.toString());
		// 弹出层靠在码率按钮上方
		linearParams.setMargins(x - 20, 10, 0, scrHeight - y);
		mPopupMode.setLayoutParams(linearParams);
		mPopupMode.setVisibility(View.VISIBLE);
		final PlayerModeAdapter modeAdapter = new PlayerModeAdapter(this);
		modeAdapter.setItems(modeLists);
		mModelListView.setAdapter(modeAdapter);
		mModelListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// Tapping the mode that is already checked only closes the popup.
						// Otherwise getCurrentPosition() runs before stopPlayer(), and the seek
						// below uses mCurrentPosition, so the new stream resumes at the point
						// where the old one stopped.
						PlayModeBean bean = modeLists.get(position);
						if (!bean.isChecked()) {
							getCurrentPosition();
							mPopupMode.setVisibility(View.GONE);
							mLoadingProgressBar.setVisibility(View.VISIBLE);
							stopPlayer();
							videoPlay(bean.getPlayUrl());
							playHandler.sendEmptyMessage(1000);
							// The seek goes to whichever player isSystemCore selects, the system
							// VideoView or the CntvMovieView.
							if (isSystemCore) {
								mSystemPlayer.seekTo(mCurrentPosition);
							} else {
								mCBoxPlayer.seekTo(mCurrentPosition);
							}
							mModeBiteButton.setText(bean.getTitle());
						} else {
							mPopupMode.setVisibility(View.GONE);
							return;
						}
						// After a switch, exactly one mode is checked: the one that was tapped.
						for (int i = 0; i < modeLists.size(); i++) {
							if (i == position) {
								modeLists.get(i).setChecked(true);
							} else {
								modeLists.get(i).setChecked(false);
							}
						}
						modeAdapter.notifyDataSetChanged();
					}
				});
	}


	/**
	 * 功能：视频推荐等信息显示过滤之（显示在详情区）
	 */
	private void contentFilter() {
		// Every field in both layouts is made visible first, so rows hidden for an earlier
		// category don't stay hidden when the category changes.
		ivBigImg.setVisibility(View.VISIBLE);
		tvBrief.setVisibility(View.VISIBLE);
		tvLeixing.setVisibility(View.VISIBLE);
		tvDaoyan.setVisibility(View.VISIBLE);
		tvZhuyan.setVisibility(View.VISIBLE);
		tvDiqu.setVisibility(View.VISIBLE);
		tvJishu.setVisibility(View.VISIBLE);
		tvShichang.setVisibility(View.VISIBLE);
		tvNianfen.setVisibility(View.VISIBLE);
		// 非剧集
		ivBigImgNon.setVisibility(View.VISIBLE);
		tvBriefNon.setVisibility(View.VISIBLE);
		tvLeixingNon.setVisibility(View.VISIBLE);
		tvDaoyanNon.setVisibility(View.VISIBLE);
		tvZhuyanNon.setVisibility(View.VISIBLE);
		tvDiquNon.setVisibility(View.VISIBLE);
		tvJishuNon.setVisibility(View.VISIBLE);
		tvShichangNon.setVisibility(View.VISIBLE);
		tvNianfenNon.setVisibility(View.VISIBLE);
		Logs.e("jsx==cid===", new StringBuilder(String.valueOf(mCid)).toString());
		// 分类三的显示处理
		if (mCat == 3) {
			// When mCatThrBean is null, nothing is filled and the fields keep their earlier text.
			if (mCatThrBean != null) {
				dbImgUrl = mCatThrBean.getImgUrl();
				FinalBitmap.create(this).display(ivBigImgNon,
						mCatThrBean.getImgUrl());
				tvBriefNon.setText(mCatThrBean.getBrief());
				Logs.e("jsx==leix===",
						new StringBuilder(String.valueOf(mCatThrBean.getTitle()))
								.toString());
				tvLeixingNon
						.setText(String.format(
								getString(R.string.drama_detail_leixing),
								mCatThrBean.getTitle() == null ? "" : mCatThrBean.getTitle()));
				tvDiquNon
						.setText(String.format(getString(R.string.zhuchiren),
								mCatThrBean.getToastmaster() == null ? "" : mCatThrBean.getToastmaster()));
				tvNianfenNon.setText(String.format(getString(R.string.shoubopingdao),
						mCatThrBean.getFirst_time() == null ? "" : mCatThrBean.getFirst_time()));
				tvJishuNon.setText(String.format(getString(R.string.shouboshijian),
						mCatThrBean.getFirst_channel() == null ? "" : mCatThrBean.getFirst_channel()));
				
				tvShichangNon.setVisibility(View.VISIBLE);
				// For category 3 the sponsor row is always shown with an empty value.
				tvShichangNon.setText(String.format(getString(R.string.lanmuzanzhu),""));
				
				/** 增加google ad 广告展示 **/
				AdView adView = new AdView(this, new AdSize(90, 14),
						"YOUR_AD_UNIT_ID");
				adView.setAdListener(new AdListener() {
					@Override
					public void onPresentScreen(Ad arg0) {}
					@Override
					public void onLeaveApplication(Ad arg0) {}
					@Override
					public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
					@Override
					public void onDismissScreen(Ad arg0) {}
					@Override
					public void onReceiveAd(Ad arg0) {}
				});
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				AdRequest request = new AdRequest();
				// The ad request carries adid and vsetIdString as the extras "p1" and "p2".
				request.addExtra("p1", adid);
				request.addExtra("p2", vsetIdString);
				adView.loadAd(request);
				// Category 3 has no director or cast rows, so both are hidden.
				tvDaoyanNon.setVisibility(View.GONE);
				tvZhuyanNon.setVisibility(View.GONE);

			}

		} else {
			if (mDetailBean != null) {
				dbImgUrl = mDetailBean.getImg();
				FinalBitmap.create(this).display(ivBigImg, mDetailBean.getImg());
				FinalBitmap.create(this).display(ivBigImgNon,
						mDetailBean.getImg());
				tvBriefNon.setText(new StringBuilder(String.valueOf(mDetailBean
						.getDesc())).toString());
				tvBrief.setText(new StringBuilder(String.valueOf(mDetailBean
						.getDesc())).toString());
				// mCid is lowercased and compared against whole strings such as "cid=cn06". An
				// mCid that matches no branch still gets the image and description, but its
				// labelled rows keep their earlier text.
				if ("cid=cn06".equals(mCid.toLowerCase())) {
					// A null getter value is replaced with "", so the label is shown with an empty
					// value instead of "null".
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.drama_detail_daoyan),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.drama_detail_zhuyan),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvJishu.setText(String.format(
							getString(R.string.drama_detail_jishu), mDetailBean
									.getJs()==null?"":mDetailBean.getJs()));
					tvShichang.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cn07".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.drama_detail_daoyan),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.drama_detail_zhuyan),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvShichang.setText(String.format(
							getString(R.string.drama_detail_shichang),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cn09".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvNianfen.setText(String.format(
							getString(R.string.drama_detail_niandai),
							mDetailBean.getNf()==null?"":mDetailBean.getNf()));
					tvShichang.setVisibility(View.GONE);
					tvDaoyan.setVisibility(View.GONE);
					tvZhuyan.setVisibility(View.GONE);
					tvJishu.setVisibility(View.GONE);
				} else if ("cid=cn08".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvNianfen.setText(String.format(
							getString(R.string.drama_detail_niandai),
							mDetailBean.getNf()==null?"":mDetailBean.getNf()));
					tvJishu.setText(String.format(
							getString(R.string.drama_detail_jishu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					tvShichang.setVisibility(View.GONE);
					tvDaoyan.setVisibility(View.GONE);
					tvZhuyan.setVisibility(View.GONE);
				} else if ("lanmu=1".equals(mCid.toLowerCase()) || "cid=cn22".equals(mCid.toLowerCase())) {
					// 栏目
					tvLeixingNon.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					// This branch fills the non-series views, while the neighbouring cid branches
					// fill the series views.
					tvDaoyanNon.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyanNon.setText(String.format(
							getString(R.string.zhuchiren),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiquNon.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					Logs.e("jsx==leix===", new StringBuilder(
							String.valueOf(mDetailBean.getFl())).toString());
					tvShichangNon.setText(String.format(
							getString(R.string.lanmuzanzhu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					/** 增加google ad 广告展示 **/
					AdView adView = new AdView(this, new AdSize(90, 14),
							"YOUR_AD_UNIT_ID");
					adView.setAdListener(new AdListener() {
						@Override
						public void onPresentScreen(Ad arg0) {}
						@Override
						public void onLeaveApplication(Ad arg0) {}
						@Override
						public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
						@Override
						public void onDismissScreen(Ad arg0) {}
						@Override
						public void onReceiveAd(Ad arg0) {}
					});
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					AdRequest request = new AdRequest();
					request.addExtra("p1", adid);
					request.addExtra("p2", vsetIdString);
					adView.loadAd(request);
					tvJishuNon.setVisibility(View.GONE);
					tvNianfenNon.setVisibility(View.GONE);

				} else if ("cid=cn26".equals(mCid.toLowerCase())
						|| "cid=cn27".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.zhuchiren),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					Logs.e("jsx==leix===", new StringBuilder(
							String.valueOf(mDetailBean.getFl())).toString());
					tvShichang.setText(String.format(
							getString(R.string.lanmuzanzhu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					/** 增加google ad 广告展示 **/
					AdView adView = new AdView(this, new AdSize(90, 14),
							"YOUR_AD_UNIT_ID");
					adView.setAdListener(new AdListener() {
						@Override
						public void onPresentScreen(Ad arg0) {}
						@Override
						public void onLeaveApplication(Ad arg0) {}
						@Override
						public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
						@Override
						public void onDismissScreen(Ad arg0) {}
						@Override
						public void onReceiveAd(Ad arg0) {}
					});
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					AdRequest request = new AdRequest();
					request.addExtra("p1", adid);
					request.addExtra("p2", vsetIdString);
					adView.loadAd(request);
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cnx1000".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.zhujiangren),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvShichang.setVisibility(View.GONE);
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				}
			}
		}

	}
}
