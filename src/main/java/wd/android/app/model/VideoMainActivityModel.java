/*
 * Builds the fixed list of bottom tabs for the video home screen and hands it to a callback in one
 * synchronous call. Each of the six tabs gets a name, the image flag set to true, and an unfocused
 * and a focused drawable. The order of the adds is the tab order the callback receives. Nothing is
 * fetched, and the stored Context is not read by this code.
 */
package wd.android.app.model;

import android.content.Context;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.interfaces.IVideoMainActivityModel;
import wd.android.util.util.ObjectUtil;

/**
 * 视频首页的逻辑层处理，底部页卡在逻辑层确定
 */
public class VideoMainActivityModel implements IVideoMainActivityModel {
	/*****************
	 * 成员变量
	 ****************/
	private Context mContext;
	
	public VideoMainActivityModel(Context context){
		this.mContext = context;
	}
	

	/**视频首页的逻辑都在这里处理【页卡确定】*/
	@Override
	public void requesChannelData(LoadBottomTabDataListern listern) {
		// With a null listener nothing is built, so the caller gets no callback at all.
		if(listern != null){
			List<TabChannels> channels = ObjectUtil.newArrayList();
			TabChannels tab = new TabChannels();
			tab.setName("推荐");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_recommend); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_recommend_s);;  //点击，选中
			channels.add(tab);
			
			// The tab variable is reused for each new TabChannels; the previous instance is
			// already in the list, so reassigning the variable leaves that entry unchanged.
			tab = new TabChannels();
			tab.setName("直播");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_live); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_live_s);;  //点击，选中
			channels.add(tab);
			
			tab = new TabChannels();
			tab.setName("栏目");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_column); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_column_s);;  //点击，选中
			channels.add(tab);
			
			tab = new TabChannels();
			tab.setName("互动");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_interaction); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_interaction_s);;  //点击，选中
			channels.add(tab);
			
			tab = new TabChannels();
			tab.setName("我的");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_mine); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_mine_s);;  //点击，选中
			channels.add(tab);
			
			tab = new TabChannels();
			tab.setName("离线");
			tab.setAddTabImage(true);
			tab.setImageUnFocusResId(R.drawable.ic_label_offline); // 未点击，未选中
			tab.setImageFocusResId(R.drawable.ic_label_offline_s);;  //点击，选中
			channels.add(tab);
			
			// The second argument is always true here, since the list is built locally. The
			// callback runs on the caller's thread before this method returns.
			listern.getBottomTabData(channels, true);
		}
	}

}
