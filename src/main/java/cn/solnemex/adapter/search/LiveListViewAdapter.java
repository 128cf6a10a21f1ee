/*
 * Binds live-channel search results to list rows, each showing a title, a programme image, a
 * channel logo, and the name and elapsed share of the programme now airing. If a row's
 * LiveChannelBean is not yet marked ready, a progress request goes to MainService. Its callback
 * fills that row and computes a 0–100 progress from today's start and end times. It then caches
 * the title and progress on the bean, so later getView calls bind them without a new request.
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

/**
 * 搜索 直播列表项的适配类
 *
 */
public class LiveListViewAdapter extends MyBaseAdapter {
	private LayoutInflater mLayoutInflater;
	private Context mContext;
	private MainApplication mMainApplication;
	private FinalBitmap fb;
	private String mCurrentRandom;
	/**
	 * Once true, every progress callback that arrives returns before touching views or beans; no
	 * shown code sets it back to false.
	 */
	private boolean mIsNoNeedToUpdateUI;
	private final static long PROGRESS_BAR_ANIMATION_TIME = 1000;

	public LiveListViewAdapter(Context context) {

		mIsNoNeedToUpdateUI = false;
		this.mContext = context;
		this.mLayoutInflater = LayoutInflater.from(mContext);
		mMainApplication = (MainApplication) context.getApplicationContext();
		fb = FinalBitmap.create(mContext);
	}

	public void setCurrentRandom(String aCurrentRandom) {
		this.mCurrentRandom = aCurrentRandom;
	}

	/**
	 * Does not cancel commands already queued; it only makes their callbacks return early.
	 */
	public void setNoNeedToUpdateUI() {
		this.mIsNoNeedToUpdateUI = true;
	}

	/**
	 * Inflates a fresh row on each call and ignores convertView, so each pending request writes to
	 * the ViewHolder of the row it was started for.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();

		final View view = mLayoutInflater.inflate(
				R.layout.search_live_listview_item, null);

		viewHolder.mItemRootLinearLayout = (LinearLayout) view
				.findViewById(R.id.item_root_linear_layout);
		viewHolder.mTvPictureImageView = (ImageView) view
				.findViewById(R.id.tv_picture_image_view);
		viewHolder.mTvChannelPictureImageView = (ImageView) view
				.findViewById(R.id.tv_channel_picture_image_view);

		viewHolder.mTvTitleTextView = (TextView) view
				.findViewById(R.id.tv_title_text_view);
		viewHolder.mTvLivingTextView = (TextView) view
				.findViewById(R.id.tv_living_text_view);
		viewHolder.mLiveRunTimeProgressBar = (ProgressBar) view
				.findViewById(R.id.live_run_time_progress_bar);

		view.setTag(viewHolder);
		if (items == null) {
			return view;
		}
		LiveChannelBean liveChannelBean = (LiveChannelBean) items.get(position);
		viewHolder.mTvTitleTextView.setText(liveChannelBean.getTitle());

		// AutoImg "1" builds the URL from the autoimg_url path, for example channel id 42 gives
		// that path followed by 42_01.png?epgrdm= and the random value; any other value uses the
		// bean's own image URL.
		if ("1".equals(liveChannelBean.getAutoImg())) {
			String autoImgUrl = mMainApplication.getPaths().get(
					"autoimg_url")
					+ liveChannelBean.getChannelId() + "_01.png";
			autoImgUrl = autoImgUrl + "?epgrdm=" + mCurrentRandom;
			fb.display(viewHolder.mTvPictureImageView, autoImgUrl);
		} else {
			fb.display(viewHolder.mTvPictureImageView, liveChannelBean.getImgUrl());
		}

		fb.display(viewHolder.mTvChannelPictureImageView, liveChannelBean.getChannelImg());
		LiveChannelBean aLiveChannelBean = (LiveChannelBean) items.get(position);
		// Until a callback caches data on this bean, each bind of the position sends a new
		// request, and the playing text and bar keep their layout defaults meanwhile.
		if (aLiveChannelBean.ismIsAllDataReady()) {
			viewHolder.mTvLivingTextView.setText(aLiveChannelBean.getmPlayTitle());
			viewHolder.mLiveRunTimeProgressBar.setProgress(aLiveChannelBean.getmProgressBarInt());
		} else {
			getLiveChannelInfo(liveChannelBean.getChannelId(), viewHolder
					,position);
		}
		return view;
	}

	/**
	 * 获取单个正在直播节目名字，及当前进行进度
	 * 
	 * @param aChannelId
	 *            节目对应的id
	 */
	private void getLiveChannelInfo(String aChannelId,
			final ViewHolder aViewHolder, final int position) {
		// The channel id is appended with &c=, which relies on living_url already carrying a query
		// string.
		String liveChannelProgressStr = mMainApplication.getPaths()
				.get("living_url")
				+ "&c=" + aChannelId;
		LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(
				liveChannelProgressStr);
		ICallBack<List<LiveChannelProgressBean>> aLiveChannelProgressCallBack = new ICallBack<List<LiveChannelProgressBean>>() {
			@Override
			public void callBack(
					AbstractCommand<List<LiveChannelProgressBean>> command,
					final List<LiveChannelProgressBean> resultArg, Exception ex) {
				if (mIsNoNeedToUpdateUI) {
					return;
				}

				// Empty or null results leave the row and bean untouched, so the position is
				// requested again on its next bind.
				if (resultArg == null || resultArg.size() == 0) {
					return;
				}

				// Only the first entry is used; the title is set before parsing, so it stays even
				// if the times fail to parse.
				LiveChannelProgressBean liveChannelProgressBean = resultArg
						.get(0);
				aViewHolder.mTvLivingTextView.setText(liveChannelProgressBean
						.getT());
				SimpleDateFormat aSimpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				String startTimeStr = liveChannelProgressBean.getS();
				String endTimeStr = liveChannelProgressBean.getE();

				// A ParseException skips the progress and the caching, leaving the bean not ready.
				try {
					// Start and end hold only a time of day, so today's year, month and day are
					// prefixed; unpadded month and day still parse with this pattern.
					Calendar date = Calendar.getInstance();

					int year = date.get(Calendar.YEAR);
					int month = date.get(Calendar.MONTH) + 1;
					int day = date.get(Calendar.DAY_OF_MONTH);

					StringBuffer sb = new StringBuffer();

					Date startTimeDate = aSimpleDateFormat.parse(sb
							.append(year).append("-").append(month).append("-")
							.append(day).append(" ").append(startTimeStr)
							.toString());
					sb = new StringBuffer();
					Date endTimeDate = aSimpleDateFormat.parse(sb.append(year)
							.append("-").append(month).append("-")
							.append(day).append(" ").append(endTimeStr)
							.toString());

					long currentDateTime = System.currentTimeMillis();
					long startDateTime = startTimeDate.getTime();
					long endDateTime = endTimeDate.getTime();

					int progressBarRuningRate = 0;
					// Before the start the bar is set to 0 without animation and the cached rate
					// stays 0; after the end it animates to 100.
					if (currentDateTime <= startDateTime) {
						aViewHolder.mLiveRunTimeProgressBar.setProgress(0);
					} else if (currentDateTime >= endDateTime) {
						setPropertyAnimation(aViewHolder.mLiveRunTimeProgressBar, 100);
						progressBarRuningRate = 100;
					} else {
						// Elapsed over total time as a truncated percentage: start 20:00, end
						// 21:00, now 20:15 gives 900000 / 3600000 = 0.25, so 25.
						long sum = (currentDateTime - startDateTime);
						progressBarRuningRate = (int) ((sum / (float) (endDateTime - startDateTime)) * 100);
						setPropertyAnimation(aViewHolder.mLiveRunTimeProgressBar, progressBarRuningRate);
					}
					// Any exception here, such as position no longer being in items, is ignored,
					// so the row shows the values but the bean is not cached.
					try{
						LiveChannelBean liveChannelBean = (LiveChannelBean) items.get(position);
						liveChannelBean.setmIsAllDataReady(true);
						liveChannelBean.setmPlayTitle(liveChannelProgressBean.getT());
						liveChannelBean.setmProgressBarInt(progressBarRuningRate);
					}catch(Exception e){
						
					}
					
					
					
				} catch (ParseException e) {
				}
			}

		};
		liveChannelProgressCommand.addCallBack("LivaChannelProgressCallBack", aLiveChannelProgressCallBack);
		MainService.addTaskAtFirst(liveChannelProgressCommand);
	}

	static class ViewHolder {
		LinearLayout mItemRootLinearLayout;
		ImageView mTvPictureImageView;
		ImageView mTvChannelPictureImageView;
		TextView mTvTitleTextView;
		TextView mTvLivingTextView;
		ProgressBar mLiveRunTimeProgressBar;
	}
	
    /**
     * On API 11 and above animates from 0, not the bar's current value, to the target over one
     * second, setting progress each frame; older versions set it at once.
     */
    private void setPropertyAnimation(final ProgressBar progressBar,int targetProgress){
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
    		ValueAnimator animator = ObjectAnimator.ofInt(0, targetProgress);
    		animator.setDuration(PROGRESS_BAR_ANIMATION_TIME);
    		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					progressBar.setProgress((Integer)animation.getAnimatedValue());
				}
			});
    		animator.setEvaluator(new IntEvaluator());
    		animator.start();
    	}else{
    		progressBar.setProgress(targetProgress);
    	}
    }	
}
