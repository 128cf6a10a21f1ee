/*
 * Feeds a looping big-image banner. getCount reports Integer.MAX_VALUE and each position is
 * wrapped into items by its remainder modulo the list size, so the banner can be flung either way
 * without running out. getView loads each bean's image through FinalBitmap and attaches a click
 * listener. Depending on the bean's numeric vtype, that listener opens VodPlayActivity for a
 * single video or a video set, opens CntvRegisterActivity with a third-party URL, or does nothing.
 * After a playback launch it logs an event with MobileAppTracker and applies a slide transition on
 * the hosting Activity.
 */
package cn.solnemex.adapter.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vodnew.RecommendBigImgBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.weibo.CntvRegisterActivity;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**   
 * 类描述：推荐new-大图推荐系列适配
 */
public class RecViewFlowAdapter extends MyBaseAdapter {
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	public Context mContext;
	private LayoutInflater mInflater;
	private MainApplication application;
	
	private FinalBitmap fb;
	
	
	public RecViewFlowAdapter(Context c){
		mContext = c;
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The application object must be a MainApplication, or this cast throws.
		application = (MainApplication)c.getApplicationContext();
		
		fb = FinalBitmap.create(mContext);
	}
	
	public int getCount() {
        //这里设置成这么大为了实现可以滑动到前一个位置
        return Integer.MAX_VALUE;
    }

    /**
     * items must not be empty, since a remainder by 0 throws ArithmeticException; with three
     * items, position 7 maps to 7 % 3 = 1.
     */
    public Object getItem(int position) {
    	//防止滑动到前一个时，因为数据不存在，出现的异常
        return items.get(position % items.size());
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
    	final ViewGalleryHolder viewHolder;
        if (view == null) {
        	viewHolder = new ViewGalleryHolder();
        	view = mInflater.inflate(R.layout.gallery_item, null);
        	viewHolder.image = (RecyclingImageView)view.findViewById(R.id.gallery_img);
        	viewHolder.ad_lay = (LinearLayout)view.findViewById(R.id.ad_lay);
            view.setTag(viewHolder);
        } else {
        	viewHolder = (ViewGalleryHolder) view.getTag();
        }
        
        // Same wrap as getItem: position 10 with four items binds items.get(2).
        final RecommendBigImgBean bean = (RecommendBigImgBean)items.get(position%items.size());
        fb.display(viewHolder.image, bean.getImgUrl());
        
        // A fresh listener per bind captures this bean, so a recycled view launches the bean it
        // now shows.
        viewHolder.image.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
				try{
					// vtype is a string; a non-numeric value throws NumberFormatException, which
					// the catch below absorbs, so the click does nothing.
					int type = Integer.valueOf(bean.getVtype()).intValue();
					Intent intent = new Intent();
					String label = "点播";
					switch(type){
						case 1://点播单视频
							// A single video needs a non-empty vid, sent as pid with singleVideo
							// and ScreenOrientation set true; a null or empty vid leaves the click
							// without effect.
							if(bean.getVid()!=null && bean.getVid().equals("")==false){
								//统计的模块名称
								intent.putExtra("wch", "点播~推荐~大图推荐~"+bean.getTitle());
								
								intent.putExtra("pid", bean.getVid());
								intent.putExtra("title", bean.getTitle());
								intent.putExtra("shareUrl", bean.getShareUrl());
								intent.putExtra("imgUrl", bean.getImgUrl());
								
								intent.putExtra("singleVideo", true);
								
								intent.putExtra("ScreenOrientation", true);
								intent.putExtra("yijiTitle",mContext.getResources().getString(R.string.vod));
								intent.setClass(mContext,VodPlayActivity.class);
								// The transition call below casts mContext to Activity; any other
								// context throws after the launch has already started, and the
								// catch absorbs it.
								mContext.startActivity(intent);
								//大图统计
								MobileAppTracker.trackEvent(bean.getTitle(),"大图推荐",label,0, mContext);
								((Activity)mContext).overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
								
							}
							break;
						case 2://点选电视剧
						case 3://点选综艺
						case 6://点选体育
							// Types 2, 3 and 6 share one path needing a non-empty vsetId: type 2
							// sends category 1 with cid=cn06, and types 3 and 6 send category 2
							// with cid=cn22.
							if(bean.getVsetId()!=null && bean.getVsetId().equals("")==false){
								//统计的模块名称
								intent.putExtra("wch", "点播~推荐~大图推荐~"+bean.getTitle());
								
								intent.putExtra("vsetid", bean.getVsetId());
								intent.putExtra("listUrl", bean.getListUrl());
								if(type == 2){
									intent.putExtra("category", 1);
									intent.putExtra("cid","cid=cn06");
								}else{
									intent.putExtra("category", 2);
									intent.putExtra("cid","cid=cn22");
								}
								intent.putExtra("vsetType", bean.getVsetType());
								intent.putExtra("columnSo", bean.getColumnSo());
								intent.putExtra("vsetPageid", bean.getVsetPageid());
								intent.putExtra("yijiTitle",mContext.getResources().getString(R.string.vod));
								intent.setClass(mContext,VodPlayActivity.class);
								mContext.startActivity(intent);
								//大图统计
								MobileAppTracker.trackEvent(bean.getTitle(),"大图推荐",label,0, mContext);
								((Activity)mContext).overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
								
							}
							break;	
						// Series items send category 2 with cid lanmu=1 and otherwise carry the
						// same set extras as the case above.
						case 4://点选系列
							if(bean.getVsetId()!=null && bean.getVsetId().equals("")==false){
								//统计的模块名称
								intent.putExtra("wch", "点播~推荐~大图推荐~"+bean.getTitle());
								
								intent.putExtra("vsetid", bean.getVsetId());
								intent.putExtra("listUrl", bean.getListUrl());
								intent.putExtra("category", 2);
								intent.putExtra("cid","lanmu=1");
								intent.putExtra("vsetType", bean.getVsetType());
								intent.putExtra("columnSo", bean.getColumnSo());
								intent.putExtra("vsetPageid", bean.getVsetPageid());
								intent.putExtra("yijiTitle",mContext.getResources().getString(R.string.vod));
								intent.setClass(mContext,VodPlayActivity.class);
								mContext.startActivity(intent);
								//大图统计
								MobileAppTracker.trackEvent(bean.getTitle(),"大图推荐",label,0, mContext);
								((Activity)mContext).overridePendingTransition(R.anim.task_slide_in_right, R.anim.task_slide_out_left);
								
							}
							break;
						case 7://第三方url
							// Third-party items open CntvRegisterActivity with pcUrl parsed into
							// the intent data; no tracking or transition follows.
							String urls = bean.getPcUrl();
							if(urls!=null && !"".equals(urls)){
								intent.setClass(mContext,CntvRegisterActivity.class);
								Uri content_url = Uri.parse(urls);
								intent.setData(content_url); 
								mContext.startActivity(intent);
							}
							break;
						default:
							break;
					}
					
				}catch(Exception e){
					// Any failure while building or launching is printed and dropped, leaving the
					// banner as it was.
					e.printStackTrace();
				}
			}
        });

        return view;
    }
    
    
    
    /**
     * 网络是否可用
     */
    
  protected boolean isNetWork(){
    	// True when ConnectivityManager reports an active network, false when it reports none.
    	boolean newWorkOK=false;
    	ConnectivityManager connectManager= (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    	if(connectManager.getActiveNetworkInfo()!=null){
    		newWorkOK=true;
    	}
    	return newWorkOK;
    }
    
    /**
     * Holds one banner item's image and ad layout, kept as the view's tag so recycled views skip
     * the lookups.
     */
    class ViewGalleryHolder{
    	RecyclingImageView image;
    	LinearLayout ad_lay;
    }
    
}
