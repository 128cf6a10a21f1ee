/*
 * Shows a flat list of live channel beans four to a row, giving getCount a row count and filling
 * each row's four cells by item offset. Each cell gets a title, a preview image, a channel logo,
 * and the programme now playing with a progress bar. If a bean has no cached playing data, a
 * LiveChannelProgressCommand is queued on MainService. Its callback fills the cell and writes the
 * title and percent back onto the bean, so later getView calls draw from the bean. Cell clicks go
 * to the registered SearchLiveItemClickCallback, and setNoNeedToUpdateUI makes pending callbacks
 * drop their results.
 */
package cn.solnemex.adapter.search;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.LiveChannelProgressBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelProgressCommand;
import cn.solnemex.services.MainService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchLiveListViewAdapter extends MyBaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private SearchLiveItemClickCallback mSearchLiveItemClickCallback;
	/**
	 * Once set to true nothing in this class sets it back, so every later fetch callback skips
	 * both the view update and the caching onto the bean.
	 */
	private boolean mIsNoNeedToUpdateUI = false; // 是否不需要更新UI，如果画面不可见就不用更新UI
	/**
	 * Milliseconds the progress bar takes to animate from 0 to its target value in
	 * setPropertyAnimation.
	 */
	private static final long PROGRESS_BAR_ANIMATION_TIME = 1000;

	private MainApplication mMainApplication;
	private FinalBitmap fb;
	/**
	 * Appended as the epgrdm query value on every auto preview image URL built in the
	 * setItemDataPart methods.
	 */
	private String mCurrentRandom;

	/**
	 * A null callback is allowed; each click listener checks for null before calling it.
	 */
	public void setSearchLiveItemClickCallback(
			SearchLiveItemClickCallback searchLiveItemClickCallback) {
		mSearchLiveItemClickCallback = searchLiveItemClickCallback;
	}

	/**
	 * Receives the clicked cell view and the bean shown in that cell.
	 */
	public interface SearchLiveItemClickCallback {
		public void onSearchLiveItemClickCallback(View view,
				LiveChannelBean liveChannelBean);
	}

	/**
	 * The context's application context must be a MainApplication, or the cast here throws
	 * ClassCastException.
	 */
	public SearchLiveListViewAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mMainApplication = (MainApplication) context.getApplicationContext();
		fb = FinalBitmap.create(mContext);
	}

	public void setCurrentRandom(String currentRandom) {
		mCurrentRandom = currentRandom;
	}

	/**
	 * A one-way switch with no matching reset, used when the screen stops being visible.
	 */
	public void setNoNeedToUpdateUI() {
		mIsNoNeedToUpdateUI = true;
	}

	@Override
	public int getCount() {
		// Rows are the item count divided by four, rounded up: 8 items give 2 rows, 9 items give
		// 8/4 + 1 = 3 rows, and a null list gives 0.
		return items == null ? 0 : items.size() % 4 == 0 ? items.size() / 4
				: items.size() / 4 + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call, and setViewHolder then tags it, so the holder
		// read just below always belongs to this view.
		View view = mLayoutInflater.inflate(
				R.layout.search_live_listview_new_item, null);
		setViewHolder(view);

		ViewHolder viewHolder = (ViewHolder) view.getTag();
		// The four parts must run in this order: a part that finds its slot empty also hides the
		// later cells, and those later parts then find their slots empty too.
		if (items != null) {
			setItemDataPart1(viewHolder, position);
			setItemDataPart2(viewHolder, position);
			setItemDataPart3(viewHolder, position);
			setItemDataPart4(viewHolder, position);
		}

		return view;
	}

	/**
	 * No bounds check is needed here because getCount only reports rows whose first index exists;
	 * with 9 items the last row is 2 and its first index is 8.
	 */
	private void setItemDataPart1(ViewHolder viewHolder, int position) {
		final LiveChannelBean bean = (LiveChannelBean) items.get(position * 4);
		viewHolder.mTvTitleTextView1.setText(bean.getTitle());
		if ("1".equals(bean.getAutoImg())) { // 是否显示回看静态图
			String autoImgUrlBase = mMainApplication.getPaths().get(
					"autoimg_url");
			// With a channel id of abc the URL becomes the autoimg_url path followed by
			// abc_01.png?epgrdm= and the current random token.
			String autoImgUrl = autoImgUrlBase + bean.getChannelId()
					+ "_01.png";
			autoImgUrl = autoImgUrl + "?epgrdm=" + mCurrentRandom;
			fb.display(viewHolder.mTvPictureImageView1, autoImgUrl);
		} else {
			fb.display(viewHolder.mTvPictureImageView1, bean.getImgUrl());
		}
		fb.display(viewHolder.mTvChannelPictureImageView1,
				bean.getChannelImg());

		// Cached data fills the cell at once; otherwise a request is sent and the cell stays at
		// the layout's defaults until its callback runs.
		if (bean.ismIsAllDataReady()) {
			viewHolder.mTvLivingTextView1.setText(bean.getmPlayTitle());
			viewHolder.mLiveRunTimeProgressBar1.setProgress(bean
					.getmProgressBarInt());
		} else {
			// The absolute index position * 4 is passed so the callback can find this item again
			// in items to cache the result.
			getLiveChannelInfo(bean.getChannelId(),
					viewHolder.mTvLivingTextView1,
					viewHolder.mLiveRunTimeProgressBar1, position * 4, bean);
		}

		// The listener captures this cell's bean, so a click reports the bean that was shown when
		// the row was built.
		viewHolder.mContainerLinearLayout1
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						if (mSearchLiveItemClickCallback != null) {
							mSearchLiveItemClickCallback
									.onSearchLiveItemClickCallback(view, bean);
						}
					}
				});
	}

	private void setItemDataPart2(ViewHolder viewHolder, int position) {
		// With 5 items, row 1 has only index 4, so index 5 fails this test and cells 2 to 4 are
		// hidden.
		if ((position * 4 + 1) < items.size()) {
			final LiveChannelBean bean = (LiveChannelBean) items
					.get(position * 4 + 1);
			viewHolder.mTvTitleTextView2.setText(bean.getTitle());
			if ("1".equals(bean.getAutoImg())) { // 是否显示回看静态图
				String autoImgUrlBase = mMainApplication.getPaths()
						.get("autoimg_url");
				String autoImgUrl = autoImgUrlBase + bean.getChannelId()
						+ "_01.png";
				autoImgUrl = autoImgUrl + "?epgrdm=" + mCurrentRandom;
				fb.display(viewHolder.mTvPictureImageView2, autoImgUrl);
			} else {
				fb.display(viewHolder.mTvPictureImageView2, bean.getImgUrl());
			}
			fb.display(viewHolder.mTvChannelPictureImageView2,
					bean.getChannelImg());

			if (bean.ismIsAllDataReady()) {
				viewHolder.mTvLivingTextView2.setText(bean.getmPlayTitle());
				viewHolder.mLiveRunTimeProgressBar2.setProgress(bean
						.getmProgressBarInt());
			} else {
				getLiveChannelInfo(bean.getChannelId(),
						viewHolder.mTvLivingTextView2,
						viewHolder.mLiveRunTimeProgressBar2,
						position * 4 + 1, bean);
			}

			// Set explicitly so this cell is shown whenever its slot holds an item.
			viewHolder.mContainerLinearLayout2.setVisibility(View.VISIBLE);
			viewHolder.mContainerLinearLayout2
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							if (mSearchLiveItemClickCallback != null) {
								mSearchLiveItemClickCallback
										.onSearchLiveItemClickCallback(view,
												bean);
							}
						}
					});
		} else {
			// INVISIBLE rather than GONE keeps the empty cells' space, so a partial last row keeps
			// the same cell widths as full rows.
			viewHolder.mContainerLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	private void setItemDataPart3(ViewHolder viewHolder, int position) {
		// Same as part 2 for offset 2; an empty slot hides cells 3 and 4.
		if ((position * 4 + 2) < items.size()) {
			final LiveChannelBean bean = (LiveChannelBean) items
					.get(position * 4 + 2);
			viewHolder.mTvTitleTextView3.setText(bean.getTitle());
			if ("1".equals(bean.getAutoImg())) { // 是否显示回看静态图
				String autoImgUrlBase = mMainApplication.getPaths()
						.get("autoimg_url");
				String autoImgUrl = autoImgUrlBase + bean.getChannelId()
						+ "_01.png";
				autoImgUrl = autoImgUrl + "?epgrdm=" + mCurrentRandom;
				fb.display(viewHolder.mTvPictureImageView3, autoImgUrl);
			} else {
				fb.display(viewHolder.mTvPictureImageView3, bean.getImgUrl());
			}
			fb.display(viewHolder.mTvChannelPictureImageView3,
					bean.getChannelImg());

			if (bean.ismIsAllDataReady()) {
				viewHolder.mTvLivingTextView3.setText(bean.getmPlayTitle());
				viewHolder.mLiveRunTimeProgressBar3.setProgress(bean
						.getmProgressBarInt());
			} else {
				getLiveChannelInfo(bean.getChannelId(),
						viewHolder.mTvLivingTextView3,
						viewHolder.mLiveRunTimeProgressBar3,
						position * 4 + 2, bean);
			}

			viewHolder.mContainerLinearLayout3.setVisibility(View.VISIBLE);
			viewHolder.mContainerLinearLayout3
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							if (mSearchLiveItemClickCallback != null) {
								mSearchLiveItemClickCallback
										.onSearchLiveItemClickCallback(view,
												bean);
							}
						}
					});
		} else {
			viewHolder.mContainerLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	private void setItemDataPart4(ViewHolder viewHolder, int position) {
		// Same for offset 3, the last cell in the row; only cell 4 is hidden when the slot is
		// empty.
		if ((position * 4 + 3) < items.size()) {
			final LiveChannelBean bean = (LiveChannelBean) items
					.get(position * 4 + 3);
			viewHolder.mTvTitleTextView4.setText(bean.getTitle());
			if ("1".equals(bean.getAutoImg())) { // 是否显示回看静态图
				String autoImgUrlBase = mMainApplication.getPaths()
						.get("autoimg_url");
				String autoImgUrl = autoImgUrlBase + bean.getChannelId()
						+ "_01.png";
				autoImgUrl = autoImgUrl + "?epgrdm=" + mCurrentRandom;
				fb.display(viewHolder.mTvPictureImageView4, autoImgUrl);
			} else {
				fb.display(viewHolder.mTvPictureImageView4, bean.getImgUrl());
			}
			fb.display(viewHolder.mTvChannelPictureImageView4,
					bean.getChannelImg());

			if (bean.ismIsAllDataReady()) {
				viewHolder.mTvLivingTextView4.setText(bean.getmPlayTitle());
				viewHolder.mLiveRunTimeProgressBar4.setProgress(bean
						.getmProgressBarInt());
			} else {
				getLiveChannelInfo(bean.getChannelId(),
						viewHolder.mTvLivingTextView4,
						viewHolder.mLiveRunTimeProgressBar4,
						position * 4 + 3, bean);
			}

			viewHolder.mContainerLinearLayout4.setVisibility(View.VISIBLE);
			viewHolder.mContainerLinearLayout4
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							if (mSearchLiveItemClickCallback != null) {
								mSearchLiveItemClickCallback
										.onSearchLiveItemClickCallback(view,
												bean);
							}
						}
					});
		} else {
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds the request URL by adding &c= and the channel id to the living_url path, so that path
	 * must already carry a query string.
	 */
	private void getLiveChannelInfo(String channelId,
			final TextView livingTextView, final ProgressBar progressBar,
			final int position, final LiveChannelBean bean) {
		String baseUrl = mMainApplication.getPaths()
				.get("living_url");

		String url = baseUrl + "&c=" + channelId;
		LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(
				url);
		// The callback may run after the row has scrolled away. It writes into the TextView and
		// ProgressBar captured here, not into a fresh lookup.
		liveChannelProgressCommand.addCallBack("LivaChannelProgressCallBack",
				new ICallBack<List<LiveChannelProgressBean>>() {

					@Override
					public void callBack(
							AbstractCommand<List<LiveChannelProgressBean>> command,
							List<LiveChannelProgressBean> liveChannelProgressBeans,
							Exception e) {
						// Checked first, so after setNoNeedToUpdateUI a late reply changes neither
						// the views nor the cached bean.
						if (!mIsNoNeedToUpdateUI) {
							// On a null or empty reply nothing changes and the bean stays not
							// ready, so the next getView for this row sends the request again.
							if (liveChannelProgressBeans != null
									&& (liveChannelProgressBeans.size() != 0)) {
								final LiveChannelProgressBean bean = liveChannelProgressBeans
										.get(0);
								livingTextView.setText(bean.getT());

								SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
										"yyyy-MM-dd HH:mm:ss");
								String startTimeString = bean.getS();
								String endTimeString = bean.getE();
								try {
									// The start and end strings carry only a time of day. Today's
									// date is put in front so the result matches the yyyy-MM-dd
									// HH:mm:ss pattern, and one is added because Calendar.MONTH
									// counts from zero.
									Calendar calendar = Calendar
											.getInstance();

									int year = calendar.get(Calendar.YEAR);
									int month = calendar.get(Calendar.MONTH) + 1;
									int date = calendar.get(Calendar.DAY_OF_MONTH);

									Date startTimeDate = simpleDateFormat
											.parse(year
													+ "-"
													+ month
													+ "-"
													+ date
													+ " "
													+ startTimeString);
									Date endTimeDate = simpleDateFormat
											.parse(year
													+ "-"
													+ month
													+ "-"
													+ date
													+ " "
													+ endTimeString);
									long currentTime = System
											.currentTimeMillis();
									long startTime = startTimeDate
											.getTime();
									long endTime = endTimeDate.getTime();
									// A program that crosses midnight ends before it starts on the
									// same date, so one of its ends is moved by a day.
									if (endTime <= startTime) {
										// For a programme from 23:00 to 01:00, at 00:30 the start
										// moves back to yesterday's 23:00, while at 23:30 the end
										// moves forward to tomorrow's 01:00.
										if (currentTime < endTime) {
											startTime -= 24L * 60 * 60 * 1000;
										} else {
											endTime += 24L * 60 * 60 * 1000;
										}
									}
									int progress = 0;
									// Before the start the bar is set straight to 0 without
									// animation; at or after the end it animates to 100.
									if (currentTime <= startTime) {
										progress = 0;
										progressBar.setProgress(progress);
									} else if (currentTime >= endTime) {
										progress = 100;
										setPropertyAnimation(progressBar,
												progress);
									} else {
										// Start 20:00, end 21:00 and now 20:15 give 15 / 60 * 100
										// = 25. The int cast truncates, so 33.9 becomes 33.
										progress = (int) ((float) (currentTime - startTime)
												/ (float) (endTime - startTime) * 100);
										setPropertyAnimation(progressBar,
												progress);
									}

									// Cache the fetched data on the item so the next getView skips the request
									try {
										// The item is looked up again by absolute index, and the
										// result is written to whatever bean sits there now. If
										// the index is out of range, the empty catch leaves
										// nothing cached.
										LiveChannelBean liveChannelBean = (LiveChannelBean) items
												.get(position);
										// This flag makes the next getView use the cached title
										// and progress and skip a new request.
										liveChannelBean
												.setmIsAllDataReady(true);
										liveChannelBean
												.setmPlayTitle(bean.getT());
										liveChannelBean
												.setmProgressBarInt(progress);
									} catch (Exception e2) {

									}
								} catch (ParseException e1) {

								}
							}
						}
					}
				});
		// The command is only queued here; the callback runs when MainService executes it.
		MainService.addTaskAtFirst(liveChannelProgressCommand);
	}

	/**
	 * On Honeycomb and later the bar counts up from 0 to the target over
	 * PROGRESS_BAR_ANIMATION_TIME. Older versions set the final value directly.
	 */
	private void setPropertyAnimation(final ProgressBar progressBar,
			int progress) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// The animator has no target object, so the update listener below is the only thing
			// that moves the bar.
			ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, progress);
			valueAnimator.setDuration(PROGRESS_BAR_ANIMATION_TIME);
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					progressBar.setProgress(((Integer) valueAnimator
							.getAnimatedValue()).intValue());
				}
			});

			// IntEvaluator interpolates whole numbers, which keeps the animated value an Integer
			// for the cast in the update listener.
			valueAnimator.setEvaluator(new IntEvaluator());
			valueAnimator.start();
		} else {
			progressBar.setProgress(progress);
		}
	}

	/**
	 * Looks up the six views of each of the four cells by id and stores them in one holder on the
	 * view's tag, which getView reads right after this call.
	 */
	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mContainerLinearLayout1 = (LinearLayout) convertView
				.findViewById(R.id.container_linear_layout_1);
		viewHolder.mTvPictureImageView1 = (ImageView) convertView
				.findViewById(R.id.tv_picture_image_view_1);
		viewHolder.mTvChannelPictureImageView1 = (ImageView) convertView
				.findViewById(R.id.tv_channel_picture_image_view_1);
		viewHolder.mTvTitleTextView1 = (TextView) convertView
				.findViewById(R.id.tv_title_text_view_1);
		viewHolder.mLiveRunTimeProgressBar1 = (ProgressBar) convertView
				.findViewById(R.id.live_run_time_progress_bar_1);
		viewHolder.mTvLivingTextView1 = (TextView) convertView
				.findViewById(R.id.tv_living_text_view_1);

		viewHolder.mContainerLinearLayout2 = (LinearLayout) convertView
				.findViewById(R.id.container_linear_layout_2);
		viewHolder.mTvPictureImageView2 = (ImageView) convertView
				.findViewById(R.id.tv_picture_image_view_2);
		viewHolder.mTvChannelPictureImageView2 = (ImageView) convertView
				.findViewById(R.id.tv_channel_picture_image_view_2);
		viewHolder.mTvTitleTextView2 = (TextView) convertView
				.findViewById(R.id.tv_title_text_view_2);
		viewHolder.mLiveRunTimeProgressBar2 = (ProgressBar) convertView
				.findViewById(R.id.live_run_time_progress_bar_2);
		viewHolder.mTvLivingTextView2 = (TextView) convertView
				.findViewById(R.id.tv_living_text_view_2);

		viewHolder.mContainerLinearLayout3 = (LinearLayout) convertView
				.findViewById(R.id.container_linear_layout_3);
		viewHolder.mTvPictureImageView3 = (ImageView) convertView
				.findViewById(R.id.tv_picture_image_view_3);
		viewHolder.mTvChannelPictureImageView3 = (ImageView) convertView
				.findViewById(R.id.tv_channel_picture_image_view_3);
		viewHolder.mTvTitleTextView3 = (TextView) convertView
				.findViewById(R.id.tv_title_text_view_3);
		viewHolder.mLiveRunTimeProgressBar3 = (ProgressBar) convertView
				.findViewById(R.id.live_run_time_progress_bar_3);
		viewHolder.mTvLivingTextView3 = (TextView) convertView
				.findViewById(R.id.tv_living_text_view_3);

		viewHolder.mContainerLinearLayout4 = (LinearLayout) convertView
				.findViewById(R.id.container_linear_layout_4);
		viewHolder.mTvPictureImageView4 = (ImageView) convertView
				.findViewById(R.id.tv_picture_image_view_4);
		viewHolder.mTvChannelPictureImageView4 = (ImageView) convertView
				.findViewById(R.id.tv_channel_picture_image_view_4);
		viewHolder.mTvTitleTextView4 = (TextView) convertView
				.findViewById(R.id.tv_title_text_view_4);
		viewHolder.mLiveRunTimeProgressBar4 = (ProgressBar) convertView
				.findViewById(R.id.live_run_time_progress_bar_4);
		viewHolder.mTvLivingTextView4 = (TextView) convertView
				.findViewById(R.id.tv_living_text_view_4);

		// getView reads the holder back from this tag, so it must be set before any
		// setItemDataPart call.
		convertView.setTag(viewHolder);
	}

	/**
	 * Fields ending in 1 to 4 belong to item offsets 0 to 3 within a row. Each cell has a
	 * container, a preview image, a logo, a title, a progress bar and a playing text.
	 */
	static class ViewHolder {
		private LinearLayout mContainerLinearLayout1;
		private ImageView mTvPictureImageView1;
		private ImageView mTvChannelPictureImageView1;
		private TextView mTvTitleTextView1;
		private ProgressBar mLiveRunTimeProgressBar1;
		private TextView mTvLivingTextView1;

		private LinearLayout mContainerLinearLayout2;
		private ImageView mTvPictureImageView2;
		private ImageView mTvChannelPictureImageView2;
		private TextView mTvTitleTextView2;
		private ProgressBar mLiveRunTimeProgressBar2;
		private TextView mTvLivingTextView2;

		private LinearLayout mContainerLinearLayout3;
		private ImageView mTvPictureImageView3;
		private ImageView mTvChannelPictureImageView3;
		private TextView mTvTitleTextView3;
		private ProgressBar mLiveRunTimeProgressBar3;
		private TextView mTvLivingTextView3;

		private LinearLayout mContainerLinearLayout4;
		private ImageView mTvPictureImageView4;
		private ImageView mTvChannelPictureImageView4;
		private TextView mTvTitleTextView4;
		private ProgressBar mLiveRunTimeProgressBar4;
		private TextView mTvLivingTextView4;
	}

}
