/*
 * Abstract FrameLayout card that holds a list of video entries, the id of the video currently
 * playing, an item-click listener and a FragmentHelper for subclasses to use. Subclasses supply
 * the views through setData and refreshState. Once setObservable registers the card with an
 * Observable, each notification stores that object as the detail info and passes the notification
 * data, read as a vod id, to refreshState.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;

/**
 * 视频组卡片类
 */
public abstract class VideoSetBaseCard extends  FrameLayout implements Observer {
	/**
	 * Entries shown by the card, filled by subclasses in setData and matched against mVodId by
	 * getNextInfo.
	 */
	protected List<VideoSetCardComInfo>  mVideoSetCardComInfos = ObjectUtil.newArrayList();
	
	protected VideoSetDetailInfo  mVideoSetDetailInfo;
	protected String mVodId;
	/**
	 * Stays -1 until setAdapterPosition is called; nothing in this class reads it.
	 */
	protected  int  mAdapterPosition = -1;
	public void setAdapterPosition(int position){
		mAdapterPosition = position;
	}
	/**item点击回调*/
	public interface OnItemClickListener{
		void onItemClick(View view, int position, VideoSetCardComInfo info);
	}
	public OnItemClickListener mOnItemClickListener;
	
	public void  setOnItemClickListener(OnItemClickListener listener){
		this.mOnItemClickListener = listener;
	}
	
	protected FragmentHelper  mFragmentHelper;
	public void  setFragmentHelper(FragmentHelper helper){
		this.mFragmentHelper = helper;
	}
	
	public VideoSetBaseCard(Context context) {
		this(context, null);
	}

	public VideoSetBaseCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoSetBaseCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * No-op here; subclasses override it to store the entries and build their views.
	 */
	public void setData(String title,  List<VideoSetCardComInfo>  infos){
		
	}
	
	public void setVodId(String vodId){
		this.mVodId = vodId;
	}
	/**
	 * 返回当前视频的下一项，已是最后一项时返回第一项
	 */
	public VideoSetCardComInfo getNextInfo(){
        // Finds the entry whose vod id equals mVodId and returns the one after it, wrapping to the
        // start. For ids A, B, C with current C, it returns A. If no id matches, including an
        // empty list, it returns null.
        if(mVideoSetCardComInfos != null){
            for(int i=0;i<mVideoSetCardComInfos.size();i++){
		    	if(TextUtils.equals(mVodId, mVideoSetCardComInfos.get(i).getVodId())){
		            VideoSetCardComInfo info = null;
		    		i++;
					if(i<mVideoSetCardComInfos.size()){
						info = mVideoSetCardComInfos.get(i);
					}else{
					    info = mVideoSetCardComInfos.get(0);
					}
					return info;
		    		
		    	}
	        }
        }
		return null;
	}
	
	/**
	 * The observable is cast and kept as the detail info, and the notification data must be a
	 * String vod id, which refreshState uses to mark the selection.
	 */
	@Override
	public void update(Observable observable, Object data) {
		VideoSetDetailInfo info =(VideoSetDetailInfo) observable;
		this.mVideoSetDetailInfo = info;
		if(observable instanceof VideoSetDetailInfo){
			refreshState((String) data);
		}
	}
	
	/**刷新选中状态*/
	public abstract void  refreshState(String vodId);
	
	/**
	 * No-op by default; subclasses use it to raise a click on a position from code.
	 */
	public  void  onItemSelector(int position){}
	/**
	 * A null observable is ignored; otherwise update is called on each of its notifications.
	 */
	public void setObservable(Observable observable){
		if(observable != null){
			observable.addObserver(this);
		}
	}
}
