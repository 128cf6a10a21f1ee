package cn.solnemex.activity.vod;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.adapter.vod.player.VodRecAdapter;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodErjiBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.player.VideoListBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.beans.vod.player.VideoNewBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.VodErJiCommand;
import cn.solnemex.command.vod.player.CatThrCommand;
import cn.solnemex.command.vod.player.VideoListCommand;
import cn.solnemex.command.vod.player.VideoNewCommand;
import cn.solnemex.popupwindow.TimePickPopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.MD5;
import cn.solnemex.utils.StringTools;
import com.alnonia.videotracker.play.VodPlay;
import com.weibo.sdk.android.net.RequestListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VodPlayActivity extends BaseActivity implements RequestListener {

	private ProgressDialog mDialog;

	private MainApplication mApplication;
	private int mCat;
	private String listUrl;
	private String vsetIdString;
	private String vsetPageid;
	private String dbId;
	private String dbImgUrl;

	private GridView mSelectGridView;
	private VodSelectAdapter mVodSelectAdapter;
	private List<VodPlayVideoItem> mPlayVideoItems;
	private Button mSelecButton;

	private GridView mJxGridView;
	private List<VodPlayVideoItem> mPlayJXVideoItems;
	private Button mJxButton;

	private VodPlayVideoItem mPlayVideoItem;

	private TextView mPlayBigTitle;
	private String mVideoTitle;
	private String mVideosTitle;

	// 标题
	private RelativeLayout mTop;

	// 推荐数据
	private List<VodErjiItemBean> mRecBeans;
	private VodRecAdapter mVodRecAdapter;
	private GridView mRecommendGridView;

	// 搜索按钮
	private LinearLayout mSearchLinearLayout;
	private Button btnSearchButton;
	private TextView mSearchTimeTextView;
	private String mSearchTime;

	private VodJIShuAdapter mVodJIShuAdapter;

	// 记录是否从历史记录进入
	private Boolean isFromHis = false;

	// 记录继续停留播放节目的position
	private int mPlayPosition = 0;
	private String mPid;

	// 判定activity是否被destory
	private boolean mIsDestory = false;
	private VideoListCatThrBean mCatThrBean;
	private VodDetailItemBean mDetailBean;
	private VodSelectAdapter mVodJxAdapter;

	// 记录是否是点击listview选集
	private Boolean mIsClickListview = false;
	private int eventIdTj;

	private VodPlay vodPlay;

	// 推荐
	private void getRecommendInfo(String url) {

		// Needs a non-empty url and a tracker. The tracker event started here is ended in the
		// callback through the eventIdTj field.
		if (url != null && !"".equals(url) && vodPlay != null) {
			eventIdTj = vodPlay.beginEvent("开始获取推荐列表");

			VodErJiCommand cmd = new VodErJiCommand(url);
			cmd.addCallBack("VodErJiRecCallBack", new ICallBack<VodErjiBean>() {

				@Override
				public void callBack(AbstractCommand<VodErjiBean> command, VodErjiBean result, Exception ex) {
					// The request can finish after the activity is destroyed; views must not be
					// touched then.
					if (mIsDestory) {
						return;
					}

					vodPlay.endEvent(eventIdTj);
					if (result != null) {
						mRecBeans = result.getItemList();

						mVodRecAdapter.setItems(mRecBeans);
						mRecommendGridView.setAdapter(mVodRecAdapter);
					} else {
						DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
					}
				}
			});
			MainService.addTaskAtFirst(cmd);
		} else {
			DialogUtils.getInstance().showToast(this, R.string.play_recommend_nodata);
		}
	}

	private void showZTL() {

		// The mask is FLAG_FULLSCREEN and the value has that bit cleared, so this clears
		// fullscreen and shows the status bar.
		getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void hideZTL() {

		// Same mask with the bit set, which re-enters fullscreen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void showDateTimePicker() {

		// Drops any pending message 1 on playHandler before the picker opens.
		this.playHandler.removeMessages(1);

		TimePickPopupWindow timePoupWindow = new TimePickPopupWindow(VodPlayActivity.this);
		timePoupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		timePoupWindow.setWidth(350);
		timePoupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transport));
		timePoupWindow.showAtLocation(mTop, Gravity.BOTTOM, 0, 0);

		timePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				// isOk and dateString are static on the popup class. The flag is reset at once so
				// a later dismiss without confirming does not repeat the search.
				if (TimePickPopupWindow.isOk) {
					TimePickPopupWindow.isOk = false;

					final String dateString = TimePickPopupWindow.dateString;

					String url = mApplication.getPaths().get("lmlist_url") + "&id=" + vsetPageid;
					// Start and end date are equal, giving a one-day query.
					getNewSearchInfo(url + "&st=" + dateString + "&et=" + dateString, dateString);

					mSearchTimeTextView.setText(TimePickPopupWindow.dateShowString + "");
					btnSearchButton.setText(getString(R.string.play_jixuchazhao));
				}
			}
		});

	}

	/**
	 * Two-phase load. With isOld false the result fills the main episode list, then the listing
	 * for two days back is requested with isOld true. That second call builds the back-catalogue
	 * list, picks what to play and restores history.
	 */
	private void getNewInfo(String path, final boolean isOld) {
		VideoNewCommand cmd = new VideoNewCommand(path, vsetIdString);
		cmd.addCallBack("VideoListDetailNewCallBack", new ICallBack<VideoNewBean>() {

			@Override
			public void callBack(AbstractCommand<VideoNewBean> command, VideoNewBean result, Exception ex) {

				if (mIsDestory) {
					return;
				}

				if (result != null) {
					mRecBeans = null;

					// Only reached from the isOld-false branch below, so mPlayVideoItems is
					// already filled when this phase runs.
					if (isOld) {
						// Category 3 keys the record by the MD5 of listUrl and loads the category
						// detail. Other categories use the video-set id and fetch the set detail.
						if (mCat == 3) {
							mJxButton.setVisibility(View.GONE);
							dbId = MD5.Md5(listUrl);
							getNewCatDetail(listUrl);
						} else {
							dbId = vsetIdString;

							String vodUrl = mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString;
							getNewDetail(vodUrl + "&em=01&n=1");
						}

						mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayJXVideoItems.addAll(result.getVideoItems());

						// With no main episodes, the select tab is hidden and the view switches to
						// list-click mode with the date search bar shown.
						if (mPlayVideoItems != null && mPlayVideoItems.size() > 0) {

							mSelecButton.setVisibility(View.VISIBLE);
							mSelecButton.setText(getString(R.string.play_zuixin));

						} else {
							mIsClickListview = true;
							mSelecButton.setVisibility(View.GONE);
							mSearchLinearLayout.setVisibility(View.VISIBLE);
						}

						mVodJxAdapter = new VodSelectAdapter(VodPlayActivity.this);
						mVodJxAdapter.setItems(mPlayJXVideoItems);
						mJxGridView.setAdapter(mVodJxAdapter);
						mJxGridView.setVisibility(View.VISIBLE);

						mJxButton.setVisibility(View.VISIBLE);
						mJxButton.setText(getString(R.string.play_wangqi));

						int secondPositon = -1;

						// History entry: look for mPid in both lists. A match in the main list
						// runs second and overwrites mPlayVideoItem and the title, but a match in
						// the back-catalogue list still decides which grid is visible.
						if (isFromHis) {
							for (int i = 0; i < mPlayJXVideoItems.size(); i++) {
								VodPlayVideoItem beanItem = mPlayJXVideoItems.get(i);

								if (mPid != null && mPid.equals(beanItem.getVid())) {
									mVodJxAdapter.setPointer(i);
									mJxGridView.setSelection(i);
									secondPositon = i;
									mPlayVideoItem = mPlayJXVideoItems.get(i);
									mVideoTitle = mPlayVideoItem.getT();
									mPlayBigTitle.setText(mVideoTitle + "");
									break;
								}
							}

							// No null check here; this relies on the first phase having set
							// mPlayVideoItems.
							for (int i = 0; i < mPlayVideoItems.size(); i++) {
								VodPlayVideoItem beanItem = mPlayVideoItems.get(i);

								if (mPid != null && mPid.equals(beanItem.getVid())) {
									if (isJiShuShow()) {
										mVodJIShuAdapter.setPointer(i);

									} else {
										mVodSelectAdapter.setPointer(i);
									}

									mSelectGridView.setSelection(i);
									mPlayVideoItem = mPlayVideoItems.get(i);
									mVideoTitle = mPlayVideoItem.getT();
									mPlayBigTitle.setText(mVideoTitle + "");

									mSelectGridView.setVisibility(View.VISIBLE);
									mJxGridView.setVisibility(View.GONE);

									mJxButton.setTextColor(getResources().getColor(R.color.white));
									mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

									mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
									mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
									break;
								}
							}

							// secondPositon is -1 unless mPid was found in the back-catalogue
							// list.
							if (secondPositon != -1) {

								mIsClickListview = true;

								mJxGridView.setVisibility(View.VISIBLE);
								mSelectGridView.setVisibility(View.GONE);

								mSelecButton.setTextColor(getResources().getColor(R.color.white));
								mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

								mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
								mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
							} else {
								mSelectGridView.setVisibility(View.VISIBLE);
								mJxGridView.setVisibility(View.GONE);

								mJxButton.setTextColor(getResources().getColor(R.color.white));
								mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

								mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
								mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
							}

							initVideoTj();
							playVideo();
							mPlayBigTitle.setText(mVideoTitle + "");
							// Returns early so the default first-item selection below does not
							// replace the restored one.
							return;
						}

						// Default start: play the first main episode, else the first
						// back-catalogue item. If both are empty nothing plays and only the title
						// is refreshed.
						if (mPlayVideoItems.size() > 0) {
							mPid = mPlayVideoItems.get(0).getVid();
							mPlayVideoItem = mPlayVideoItems.get(0);
							mVideoTitle = mPlayVideoItems.get(0).getT();
							mJxButton.setTextColor(getResources().getColor(R.color.white));
							mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

							mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
							mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));

							mSelectGridView.setVisibility(View.VISIBLE);
							mJxGridView.setVisibility(View.GONE);

							if (isJiShuShow()) {
								mVodJIShuAdapter.setPointer(0);
								mVodJIShuAdapter.notifyDataSetChanged();
							} else {
								mVodSelectAdapter.setPointer(0);
								mVodSelectAdapter.notifyDataSetChanged();
							}

							initVideoTj();
							playVideo();
						} else if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
							mPlayVideoItem = mPlayJXVideoItems.get(0);
							mPid = mPlayJXVideoItems.get(0).getVid();
							mVideoTitle = mPlayJXVideoItems.get(0).getT();
							mSelecButton.setTextColor(getResources().getColor(R.color.white));
							mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

							mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
							mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));

							mSelectGridView.setVisibility(View.GONE);
							mJxGridView.setVisibility(View.VISIBLE);

							mVodJxAdapter.setPointer(0);
							mVodJxAdapter.notifyDataSetChanged();

							initVideoTj();
							playVideo();
						}

						mPlayBigTitle.setText(mVideoTitle + "");
					} else {
						mPlayVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayVideoItems.addAll(result.getVideoItems());

						mSelectGridView.setNumColumns(5);
						mVodSelectAdapter = new VodSelectAdapter(VodPlayActivity.this);
						mVodSelectAdapter.setItems(mPlayVideoItems);
						mSelectGridView.setAdapter(mVodSelectAdapter);

						// 预先获取数据-2天数据
						Date footDate = StringTools.getDay(new Date(), -2);
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
						final String dateString = format.format(footDate);
						mSearchTime = dateString;
						String url = mApplication.getPaths().get("lmlist_url") + "&id=" + vsetPageid;
						getNewInfo(url + "&st=" + dateString + "&et=" + dateString, true);
					}
				} else {
					DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewDetail(String path) {
		VideoListCommand cmd = new VideoListCommand(path);
		cmd.addCallBack("VideoListDetailXuanJinewCallBack", new ICallBack<VideoListBean>() {

			@Override
			public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					mDetailBean = result.getVideoSetItems();

					// Image and set name are taken only when the detail bean is present; otherwise
					// the previous values stay.
					if (mDetailBean != null) {
						dbImgUrl = mDetailBean.getImg();
						mVideosTitle = mDetailBean.getName();
					}
				}

			}

		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewCatDetail(String url) {
		// The request is built from the listUrl field.
		CatThrCommand cmd = new CatThrCommand(listUrl);
		cmd.addCallBack("CatThrdeCallBack", new ICallBack<VideoListCatThrBean>() {

			@Override
			public void callBack(AbstractCommand<VideoListCatThrBean> command, VideoListCatThrBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					// Clears the recommendation data; the title and image below are taken from the
					// category result.
					mRecBeans = null;

					mCatThrBean = result;

					if (mCatThrBean != null) {
						mVideosTitle = mCatThrBean.getTitle();
						dbImgUrl = mCatThrBean.getImgUrl();
					}
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewSearchInfo(String path, final String dateString) {
		// The dialog is cancelled at the end of the callback on success, empty result and network
		// failure alike.
		mDialog.show();
		VideoNewCommand cmd = new VideoNewCommand(path, vsetIdString);
		cmd.addCallBack("VideoListDetailNewSeCallBack", new ICallBack<VideoNewBean>() {

			@Override
			public void callBack(AbstractCommand<VideoNewBean> command, VideoNewBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					// An empty result keeps the current list and mSearchTime unchanged and only
					// shows a no-result toast.
					if (result.getVideoItems() != null && result.getVideoItems().size() >= 1) {
						mSearchTime = dateString;
						mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayJXVideoItems.addAll(result.getVideoItems());
						mVodJxAdapter.setItems(mPlayJXVideoItems);
						// The list was replaced, so no item is highlighted any more.
						mVodJxAdapter.setPointer(-1);
						mVodJxAdapter.notifyDataSetChanged();

						// In list-click mode the remembered play position is reset to -1, since it
						// no longer points into the new list.
						if (mIsClickListview) {
							mPlayPosition = -1;
						}
					} else {
						DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.play_wujieguo);
					}
				} else {

					DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
				}

				mDialog.cancel();
			}
		});
		MainService.addTaskAtFirst(cmd);
	}


}
