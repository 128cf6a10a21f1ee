/*
 * Binds the user's collected live channels to grid rows. Each row shows a title, a snapshot image,
 * the channel logo, what is playing now and how far the current show has run. When a row's
 * LiveChannelBean has no cached data yet, a progress command is put at the front of MainService's
 * queue. Its callback fills the row, animates the bar and stores the title and progress back into
 * the bean, so later binds of that row read from the bean. A delete collapses the row over 200 ms,
 * removes the channel from the database and from items, refreshes the list and notifies the
 * registered DeleteAdapterItemCallback.
 */
package cn.solnemex.adapter.collection;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.LiveChannelProgressBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelProgressCommand;
import cn.solnemex.db.LiveChannelDao;
import cn.solnemex.services.MainService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 收藏直播的 List 的 Adapter。
 * </p>
 * 
 *
 */
public class CollectionGridViewAdapter extends MyBaseAdapter {

	private Context mContext;
	/**
	 * Image loader used for both row pictures; it shows default_image_vod while a picture is
	 * loading.
	 */
	private FinalBitmap fb;
	private LayoutInflater mLayoutInflater;
	private MainApplication mMainApplication;

	// 标识每一项是否可以删除。
	private boolean mIsCanDeleteItem = false;
	// 标识是否不再需要 update UI。
	private boolean mIsNoNeedToUpdateUI = false;
	// 回调函数接口
	private DeleteAdapterItemCallback mDeleteItemCallback;
	/**
	 * Appended to every snapshot URL as the rdm parameter, so changing it changes each snapshot
	 * URL the loader is asked for.
	 */
	private String mCurrentRandom;

	/**
	 * Length of the progress bar fill animation, in milliseconds.
	 */
	private static final long PROGRESS_BAR_ANIMATION_TIME = 1000;

	public CollectionGridViewAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mMainApplication = ((MainApplication) context.getApplicationContext());
		fb = FinalBitmap.create(mContext);
		fb.configLoadingImage(R.drawable.default_image_vod);
	}

	/**
	 * 设置删除收藏项之后的回调函数。
	 * 
	 * @param deleteItemCallback
	 */
	public void setDeleteItemCallback(DeleteAdapterItemCallback deleteItemCallback) {
		mDeleteItemCallback = deleteItemCallback;
	}

	/**
	 * 设置之后不再更新 UI
	 */
	public void setNoNeedToUpdateUI() {
		// Nothing in this class sets the flag back, so after this call every later progress
		// callback returns without touching views or beans.
		mIsNoNeedToUpdateUI = true;
	}

	/**
	 * 设置该 adapter 的每一项是否可以删除。
	 * 
	 * @param canDelete
	 */
	public void setDeleleItemProperty(boolean canDelete) {
		mIsCanDeleteItem = canDelete;
	}

	/**
	 * The value is used in getView when the snapshot URL is built, so it must be set before rows
	 * are bound to take effect.
	 */
	public void setCurrentRandom(String time) {
		mCurrentRandom = time;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Both branches inflate a new row and attach a new holder, so every call returns a fresh
		// view whatever convertView or mNeedInflate hold.
		if (convertView == null) {
			v = mLayoutInflater.inflate(R.layout.collect_pager_live_grid_view_item, null);
			setViewHolder(v);
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			if (viewHolder.mNeedInflate) {
				v = mLayoutInflater.inflate(R.layout.collect_pager_live_grid_view_item, null);
				setViewHolder(v);
			} else {
				v = mLayoutInflater.inflate(R.layout.collect_pager_live_grid_view_item, null);
				setViewHolder(v);
			}

		}
		final View viewItem = v;
		final ViewHolder viewHolder = (ViewHolder) v.getTag();

		// The listener captures this row's position and view. A click deletes the item that is at
		// that position when the click happens, once the collapse animation ends.
		viewHolder.mItemDeleteImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteViewListItem(position, viewItem);
			}
		});

		if (mIsCanDeleteItem) {
			viewHolder.mItemDeleteImageButton.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mItemDeleteImageButton.setVisibility(View.INVISIBLE);
		}

		// getCount is 0 for a null list, and rows are only filled with channel data when a list is
		// attached.
		if (items != null) {

			LiveChannelBean liveChannelBean = (LiveChannelBean) items.get(position);

			viewHolder.mTvTitleTextView.setText(liveChannelBean.getTitle());

			// The snapshot URL is the configured autoimg_url prefix + channel id + "_01.png?rdm="
			// + mCurrentRandom; for example, channel 12 with random 7 gives
			// <prefix>12_01.png?rdm=7.
			String autoImgUrl = mMainApplication.getPaths().get("autoimg_url");
			autoImgUrl += liveChannelBean.getChannelId() + "_01.png";
			autoImgUrl += "?rdm=" + mCurrentRandom;
			fb.display(viewHolder.mLiveVideoImageView, autoImgUrl);
			fb.display(viewHolder.mLiveVideoChannelImageView, liveChannelBean.getChannelImg());

			LiveChannelBean liveChannelBean2 = (LiveChannelBean) items.get(position);
			// A ready bean holds the title and progress from an earlier fetch, so no request is
			// made and the bar is set at once without animation; otherwise a fetch starts and the
			// row keeps its layout defaults until the callback runs.
			if (liveChannelBean2.ismIsAllDataReady()) {
				viewHolder.mTvLiving.setText(liveChannelBean2.getmPlayTitle());
				viewHolder.mLiveRunTimeProgressBar.setProgress(liveChannelBean2.getmProgressBarInt());
			} else {
				getLiveChannelInfo(liveChannelBean.getChannelId(), viewHolder, position);
			}
		}
		return v;
	}

	/**
	 * 获得频道的实时数据。
	 * 
	 * @param channelId
	 * @param viewHolder
	 * @param position
	 */
	private void getLiveChannelInfo(String channelId, final ViewHolder viewHolder, final int position) {
		// The bean is taken before the request, so the callback does not look the position up
		// again when it stores its result.
		final LiveChannelBean requestBean = (LiveChannelBean) items.get(position);

		// The channel id is added to the living_url path as parameter c, joined with '&'.
		String liveUrl = mMainApplication.getPaths().get("living_url");
		liveUrl += ("&c=" + channelId);
		LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(liveUrl);

		liveChannelProgressCommand.addCallBack("LivaChannelProgressCallBack",
				new ICallBack<List<LiveChannelProgressBean>>() {

					@Override
					public void callBack(AbstractCommand<List<LiveChannelProgressBean>> command,
							List<LiveChannelProgressBean> t, Exception except) {
						if (!mIsNoNeedToUpdateUI) {
							// Only the first entry of the result is used; a null or empty list
							// leaves the row and the bean unchanged.
							if (t != null && t.size() != 0) {
								LiveChannelProgressBean liveChannelProgressBean = t.get(0);
								String playTitle = liveChannelProgressBean.getT();
								viewHolder.mTvLiving.setText(playTitle);

								int progress = 0;
								// The pattern reads the S and E strings as HH:mm:ss times once
								// today's date is put in front of them.
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
								String startTimeString = liveChannelProgressBean.getS();
								String endTimeString = liveChannelProgressBean.getE();
								try {
									Calendar instance = Calendar.getInstance();
									int year = instance.get(Calendar.YEAR);
									// Calendar.MONTH counts from 0, so 1 is added to build the
									// date string.
									int month = instance.get(Calendar.MONTH) + 1;
									int day = instance.get(Calendar.DAY_OF_MONTH);
									// The start and end values are times of day joined to today's
									// date, so a show that crosses midnight ends before it starts:
									// one of its ends is then moved by a day.
									Date startTime = sdf.parse(year + "-" + month + "-" + day + " " + startTimeString);
									Date endTime = sdf.parse(year + "-" + month + "-" + day + " " + endTimeString);
									// 统一用毫秒来表示时间
									long currentTimeMillis = System.currentTimeMillis();
									long startTimeMillis = startTime.getTime();
									long endTimeMillis = endTime.getTime();
									// Example: start 23:30 and end 00:30 both land on today, so
									// end <= start. At 00:10 now is before end, so start moves
									// back to yesterday's 23:30; at 23:50 end moves forward to
									// tomorrow's 00:30.
									if (endTimeMillis <= startTimeMillis) {
										if (currentTimeMillis < endTimeMillis) {
											startTimeMillis -= 24L * 60 * 60 * 1000;
										} else {
											endTimeMillis += 24L * 60 * 60 * 1000;
										}
									}
									// Before the start the bar is set to 0 without animation, and
									// at or after the end it animates to 100. In between, a start
									// of 10:00, an end of 11:00 and a time of 10:15 give 15/60 =
									// 0.25, so progress is 25.
									if (currentTimeMillis <= startTimeMillis) {
										progress = 0;
										viewHolder.mLiveRunTimeProgressBar.setProgress(progress);
									} else if (currentTimeMillis >= endTimeMillis) {
										progress = 100;
										setPropertyAnimation(viewHolder.mLiveRunTimeProgressBar, progress);
									} else {
										float percentage = (float) (currentTimeMillis - startTimeMillis)
												/ (float) (endTimeMillis - startTimeMillis);
										progress = (int) (percentage * 100);
										setPropertyAnimation(viewHolder.mLiveRunTimeProgressBar, progress);
									}
									// 更新数据
									LiveChannelBean liveChannelBean = requestBean;
									// The result is cached in the bean that was at the position
									// when the request was made.
									liveChannelBean.setmIsAllDataReady(true);
									liveChannelBean.setmPlayTitle(liveChannelProgressBean.getT());
									liveChannelBean.setmProgressBarInt(progress);
								} catch (ParseException e) {
								}
							}
						}
					}
				});
		// 加到任务队列首端，优先执行。
		MainService.addTaskAtFirst(liveChannelProgressCommand);
	}

	/**
	 * 在不同API下用不同方式实现进度条的动画
	 * 
	 * @param progressBar
	 * @param progress
	 */
	private void setPropertyAnimation(final ProgressBar progressBar, int progress) {
		// Property animation needs API level 11; on older devices the bar jumps straight to the
		// value.
		if (Build.VERSION.SDK_INT >= 11) {
			// The animator has no target object; the update listener below copies each value from
			// 0 up to progress into the bar.
			ValueAnimator anim = ObjectAnimator.ofInt(new int[] { 0, progress });
			anim.setDuration(PROGRESS_BAR_ANIMATION_TIME);
			// 监听动画
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progressBar.setProgress((Integer) animation.getAnimatedValue());
				}
			});
			anim.setEvaluator(new IntEvaluator());
			anim.start();
		} else {
			progressBar.setProgress(progress);
		}
	}

	private static final int ANIMATION_DURATION = 200;

	/**
	 * 删除收藏列表中的某一项。
	 */
	private void deleteViewListItem(final int position, final View viewItem) {
		// The bean is read at click time and later removed from items by identity, so the removal
		// does not depend on the positions after the animation.
		final LiveChannelBean deletedBean = (LiveChannelBean) items.get(position);
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 删除数据
				LiveChannelBean liveChannelBean = deletedBean;
				String channelId = liveChannelBean.getChannelId();
				// The database entry keyed by the channel id is deleted and the DAO is closed
				// before the bean leaves items.
				LiveChannelDao liveChannelDao = new LiveChannelDao(mContext);
				liveChannelDao.deleteInfo(channelId);
				liveChannelDao.close();
				items.remove(liveChannelBean);

				ViewHolder viewHolder = (ViewHolder) viewItem.getTag();
				viewHolder.mNeedInflate = true;
				// The list is redrawn from the shorter items first, then the callback runs, so its
				// owner sees the new count.
				notifyDataSetChanged();

				if (mDeleteItemCallback != null) {
					mDeleteItemCallback.onDeleteItemCallback();
				}

			}
		};
		// Height is read once at click time. Each frame sets the row to itemHeight minus the
		// elapsed share: 120 px at interpolatedTime 0.5 gives 60 px.
		final int itemHeight = viewItem.getMeasuredHeight();
		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the row is hidden instead of being set to height 0.
				if (interpolatedTime == 1) {
					viewItem.setVisibility(View.GONE);
				} else {
					viewItem.getLayoutParams().height = itemHeight - (int) (itemHeight * interpolatedTime);
					viewItem.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				// Tells the animation framework that the view's bounds change on each frame.
				return true;
			}
		};
		animation.setAnimationListener(animationListener);
		animation.setDuration(ANIMATION_DURATION);
		viewItem.startAnimation(animation);
	}

	private void setViewHolder(View v) {
		ViewHolder vh = new ViewHolder();
		vh.mLiveVideoImageView = (ImageView) v.findViewById(R.id.tv_picture_image_view);
		vh.mLiveVideoChannelImageView = (ImageView) v.findViewById(R.id.tv_channel_picture_image_view);
		vh.mTvTitleTextView = (TextView) v.findViewById(R.id.tv_title_text_view);
		vh.mTvLiving = (TextView) v.findViewById(R.id.tv_living_text_view);
		vh.mLiveRunTimeProgressBar = (ProgressBar) v.findViewById(R.id.live_run_time_progress_bar);
		// 直播项删除按钮的 View。
		vh.mItemDeleteImageButton = (ImageButton) v.findViewById(R.id.item_delete_image_button);
		vh.mNeedInflate = false;
		v.setTag(vh);
	}

	static class ViewHolder {
		// 直播的图片，这个图片可能变化
		ImageView mLiveVideoImageView;
		// 直播的频道台标。
		ImageView mLiveVideoChannelImageView;
		// 直播对应的标题
		TextView mTvTitleTextView;
		// 直播频道正在播什么
		TextView mTvLiving;
		// 当前时间在直播的时间段的进度
		ProgressBar mLiveRunTimeProgressBar;
		// 将要被删除的按钮
		ImageButton mItemDeleteImageButton;
		// 标记是否需要执行inflate操作
		boolean mNeedInflate;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
