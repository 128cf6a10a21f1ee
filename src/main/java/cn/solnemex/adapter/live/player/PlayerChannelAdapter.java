/*
 * Fills the player's channel list with each channel's picture and logo, and for channels whose
 * current program is not yet known it queues a LiveChannelProgressCommand. The callback only
 * stores the program title in the LiveChannelBean and marks the bean ready. It changes no view, so
 * the title appears only through code that reads the bean.
 */
package cn.solnemex.adapter.live.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import java.util.List;

public class PlayerChannelAdapter extends MyBaseAdapter {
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
	private String randomParam;
	
	/**
	 * 构造方法
	 * @param context
	 */
	public PlayerChannelAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mMainApplication = (MainApplication)context.getApplicationContext();
		randomParam = String.valueOf(System.currentTimeMillis());
		fb = FinalBitmap.create(mContext);
	}
	
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, whatever convertView is.
		ViewHolder holder = new ViewHolder();
		convertView = mLayoutInflater.inflate(R.layout.player_channel_item, null);
		holder.mItemRootLinearLayout = (LinearLayout)convertView.findViewById(R.id.item_root_linear_layout);
		holder.mTvPictureImageView = (RecyclingImageView)convertView.findViewById(R.id.tv_picture_image_view);
		holder.mTvChannelPictureImageView = (RecyclingImageView)convertView.findViewById(R.id.tv_channel_picture_image_view);
		convertView.setTag(holder);
		
		
		if (items != null) {
			String url;
			LiveChannelBean bean = (LiveChannelBean)items.get(position);
			// Only autoImg "1" builds the URL from the autoimg_url path, the channel id and
			// "_01.png"; any other value uses the bean's own image URL.
			if ("1".equals(bean.getAutoImg())) {
				String autoImgUrl = mMainApplication.getPaths().get("autoimg_url") +
						bean.getChannelId() + "_01.png";
				url = autoImgUrl + "?epgrdm=" +  randomParam;
			} else {
				url = bean.getImgUrl();
			}
			fb.display(holder.mTvPictureImageView, url);
			
			url = bean.getChannelImg();
			fb.display(holder.mTvChannelPictureImageView, url);
			
			
			
			//没有加载为ListView加载信息
			LiveChannelBean tmpBean = (LiveChannelBean)items.get(position);
			// Ready beans skip the request; since only the callback sets the flag, a channel is
			// requested on every bind until a non-empty result arrives.
			if (!tmpBean.ismIsAllDataReady()) {
				getLiveChannelInfo(bean.getChannelId(), holder, position);
			}
		} 
		
		return convertView;
	}
	
	/**
	 * 自定义的ViewHolder
	 */
	static class ViewHolder {
		LinearLayout mItemRootLinearLayout;
		RecyclingImageView mTvPictureImageView;
		RecyclingImageView mTvChannelPictureImageView;
	}
	
	/**
     * 获取正在播放状况
     */
    private void getLiveChannelInfo(String channelId, final ViewHolder viewHolder, final int position) {
        String url = mMainApplication.getPaths().get("living_url") + "&c=" + channelId;
        LiveChannelProgressCommand liveChannelProgressCommand = new LiveChannelProgressCommand(url);
        liveChannelProgressCommand.addCallBack("LivaChannelProgressCallBack", new ICallBack<List<LiveChannelProgressBean>>() {

            @Override
            public void callBack(AbstractCommand<List<LiveChannelProgressBean>> command,
                    List<LiveChannelProgressBean> result, Exception e) {
                // Only the first entry is used; its start and end times are not read here, so no
                // progress value is stored in the bean.
                if (result != null && result.size() != 0) {
                    LiveChannelProgressBean bean = result.get(0);
                    //设置值
                    LiveChannelBean liveChannelBean = (LiveChannelBean) items.get(position);
                    liveChannelBean.setmIsAllDataReady(true);
                    liveChannelBean.setmPlayTitle(bean.getT());
                }
            }
        });
        MainService.addTaskAtFirst(liveChannelProgressCommand);
    }
}
