/*
 * Fills a grid of live channels: each cell shows a picture, a channel logo and a title, then the
 * program on air and how far it has run as a 0–100 progress bar. getView binds the picture URLs
 * and either reuses program data already cached on the LiveChannelBean or calls
 * getLiveChannelInfo. That method queues a LiveChannelProgressCommand whose callback fills the
 * cell, animates the bar through setPropertyAnimation and writes the result back into the bean, so
 * later binds skip the request. setNoNeedToUpdateUI stops pending callbacks from touching cells or
 * beans.
 */
package cn.solnemex.adapter.live;

import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.LiveChannelProgressBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelProgressCommand;
import cn.solnemex.services.MainService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LiveGridViewAdapter extends MyBaseAdapter {
	/**
	 * 加载直播图片的FinalBitmap
	 */
	private FinalBitmap fb;
	/**
	 * 上下文类
	 */
	private Context mContext;
	/**
	 * 主应用程序
	 */
	private MainApplication mMainApplication;
	/**
	 * 用于加载Item分布
	 */
	private LayoutInflater mLayoutInflater;
	/**
	 * 用于请求直播网页用处
	 */
	private String mCurrentRandom;
	/**
	 * 是否无需更新
	 */
	private boolean mIsNoNeedToUpdateUI = false;
	/**
	 * 进度条动画的时间
	 */
	private final static long PROGRESS_BAR_ANIMATION_TIME = 1000;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public LiveGridViewAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		// The application object supplies the "autoimg_url" and "living_url" base paths through
		// getPaths.
		mMainApplication = (MainApplication)context.getApplicationContext();
		fb = FinalBitmap.create(mContext);
	}
	
	
	public void setCurrentRandom(String currentRandom) {
		this.mCurrentRandom = currentRandom;
	}
	
	public void setNoNeedToUpdateUI() {
		// Nothing in this class clears the flag, so once it is set every callback still in flight
		// returns before touching views or beans.
		this.mIsNoNeedToUpdateUI = true;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		// A new row and holder are inflated on every call whatever convertView is, so the holder
		// handed to getLiveChannelInfo belongs to the view returned here.
		ViewHolder holder = new ViewHolder();
		convertView = mLayoutInflater.inflate(R.layout.live_grid_view_item, null);
		holder.mTvPictureImageView = (RecyclingImageView)convertView.findViewById(R.id.tv_picture_image_view);
		holder.mTvChannelPictureImageView = (RecyclingImageView)convertView.findViewById(R.id.tv_channel_picture_image_view);
		holder.mTvTitleTextView = (TextView)convertView.findViewById(R.id.tv_title_text_view);
		holder.mTvLivingTextView = (TextView)convertView.findViewById(R.id.tv_living_text_view);
		holder.mLiveRunTimeProgressBar = (ProgressBar)convertView.findViewById(R.id.live_run_time_progress_bar);
		convertView.setTag(holder);
		
		
		
		if (items != null) {
			LiveChannelBean bean = (LiveChannelBean)items.get(position);
			holder.mTvTitleTextView.setText(bean.getTitle());
			String url;
			
			// Only autoImg "1" builds the URL: for channel id "c5" it is the autoimg_url path plus
			// "c5_01.png?epgrdm=" plus the current random value; any other value uses the bean's
			// own image URL unchanged.
			if ("1".equals(bean.getAutoImg())) {
				String autoImgUrl = mMainApplication.getPaths().get("autoimg_url") +
						bean.getChannelId() + "_01.png";
				url = autoImgUrl + "?epgrdm=" +  mCurrentRandom;
			} else {
				url = bean.getImgUrl();
			}
			fb.display(holder.mTvPictureImageView, url);
			url = bean.getChannelImg();
			fb.display(holder.mTvChannelPictureImageView, url);
			
			
			//检查是否从网络中获取了相应的数据，如果没有获取为我们加载一下
			LiveChannelBean tmpBean = (LiveChannelBean)items.get(position);
			// A ready bean already holds the title and progress from an earlier request, so they
			// are shown directly and without animation; otherwise a request is queued for this
			// position.
			if (tmpBean.ismIsAllDataReady()) {
				holder.mTvLivingTextView.setText(tmpBean.getmPlayTitle());
				holder.mLiveRunTimeProgressBar.setProgress(tmpBean.getmProgressBarInt());
			} else {
			    getLiveChannelInfo(bean.getChannelId(), holder, position);
			}
		}
		
		return convertView;
	}
	
	/**
	 * 自定义的ViewHolder
	 */
	static class ViewHolder {
		RecyclingImageView mTvPictureImageView;
		RecyclingImageView mTvChannelPictureImageView;
		TextView mTvTitleTextView;
		TextView mTvLivingTextView;
		ProgressBar mLiveRunTimeProgressBar;
	}
	
	/**
     * 获取正在播放状况
     */
    private void getLiveChannelInfo(String channelId, final ViewHolder viewHolder, final int position) {
        // The channel id is appended with "&c=", which assumes living_url already carries a query
        // part.
        String url = mMainApplication.getPaths().get("living_url") + "&c=" + channelId;
        LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(url);
        liveChannelProgressCommand.addCallBack("LivaChannelProgressCallBack", new ICallBack<List<LiveChannelProgressBean>>() {

            @Override
            public void callBack(AbstractCommand<List<LiveChannelProgressBean>> command,
                    List<LiveChannelProgressBean> result, Exception e) {
                // Checked first so that after setNoNeedToUpdateUI neither the views nor the cached
                // bean change.
                if (mIsNoNeedToUpdateUI) {
                	return;
                }
                if (result != null && result.size() != 0) {
                    int probressBarInt = 0;
                    // Only the first entry is used; a null or empty result leaves both cell and
                    // bean untouched, so the next bind requests again.
                    LiveChannelProgressBean bean = result.get(0);
                    viewHolder.mTvLivingTextView.setText(bean.getT());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String start = bean.getS();   //开始时间
                    String end = bean.getE();     //结束时间
                    try {
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // s and e hold only a time of day, so today's date from the device
                        // calendar is prefixed to fit the yyyy-MM-dd HH:mm:ss pattern.
                        String startTmpTime = year + "-" + month + "-" + day + " " + start;
                        String endTmpTime = year + "-" + month + "-" + day + " " + end;
                        // If either time fails to parse, the catch skips the caching below, so the
                        // bean stays not ready and is requested again on its next bind; the title
                        // has already been set.
                        Date startDate = simpleDateFormat.parse(startTmpTime);
                        Date endDate = simpleDateFormat.parse(endTmpTime);
                        long now = System.currentTimeMillis();
                        long begin = startDate.getTime();
                        long stop = endDate.getTime();
                        // A program that crosses midnight ends before it starts on the same date,
                        // so one of its ends is moved by a day.
                        if (stop <= begin) {
                            // Example: start 23:00:00, end 01:00:00. At 00:30 now is before stop,
                            // so begin moves back to yesterday 23:00; at 23:30 stop moves to
                            // tomorrow 01:00. Equal start and end also land here and give a
                            // 24-hour span.
                            if (now < stop) {
                                begin -= 24L * 60 * 60 * 1000;
                            } else {
                                stop += 24L * 60 * 60 * 1000;
                            }
                        }
                        if (now <= begin) {
                            probressBarInt = 0;
                            viewHolder.mLiveRunTimeProgressBar.setProgress(probressBarInt);
                        } else if (now >= stop) {
                            probressBarInt = 100;
                            setPropertyAnimation(viewHolder.mLiveRunTimeProgressBar, probressBarInt);
                        } else {
                            // Elapsed fraction, truncated: begin 20:00, stop 21:00, now 20:15
                            // gives 900000 / 3600000 * 100 = 25.
                            probressBarInt = (int)((float)(now - begin) / (stop - begin) * 100);
                            setPropertyAnimation(viewHolder.mLiveRunTimeProgressBar, probressBarInt);
                        }
                        
                        //设置值
                        try {
	                        // Caching the title and value lets later binds of this position skip
	                        // the request; position was captured when the request was made, so it
	                        // indexes whatever items holds when the callback runs.
	                        LiveChannelBean liveChannelBean = (LiveChannelBean)items.get(position);
	                        liveChannelBean.setmIsAllDataReady(true);
	                        liveChannelBean.setmPlayTitle(bean.getT());
	                        liveChannelBean.setmProgressBarInt(probressBarInt);
                        } catch (Exception ee) {
                        	
                        }
                    } catch (ParseException e1) {
                        //时间解析失败，忽略
                    }
                    
                }
            }

        });
        MainService.addTaskAtFirst(liveChannelProgressCommand);
    }

    /**
     * 设置属性动画
     * @param progressBar
     * @param probressBarInt
     */
    private void setPropertyAnimation(final ProgressBar progressBar, final int probressBarInt) {
    	if (Build.VERSION.SDK_INT >= 11) {
    		// ObjectAnimator.ofInt(int...) resolves to the static ValueAnimator.ofInt, so the
    		// animator has no target and the listener must copy each animated value into the bar.
    		ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, probressBarInt);
        	valueAnimator.setDuration(PROGRESS_BAR_ANIMATION_TIME);
        	valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
    			
    			@Override
    			public void onAnimationUpdate(ValueAnimator values) {
    				int value = (Integer)values.getAnimatedValue();
    				progressBar.setProgress(value);
    			}
    		});
        	valueAnimator.setEvaluator(new IntEvaluator());
        	// Every animation starts from 0, whatever the bar showed before, and lasts
        	// PROGRESS_BAR_ANIMATION_TIME, 1000 ms; below API 11 the bar jumps straight to the
        	// value.
        	valueAnimator.start();
    	} else {
    		progressBar.setProgress(probressBarInt);
    	}
    }
}
