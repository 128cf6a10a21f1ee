/*
 * Shows a horizontally paged banner of images with a title line and a row of dot indicators, and
 * switches to a text hint when given no entries. loadData builds one ImageView and one dot per
 * BigImgInfo and hands the ImageView list to TopBigImageAdapter. MyPageChangeListener then keeps
 * the title, the dots and currentItem in step with the page on screen. Auto-advance runs as a
 * cycle: ScrollTask bumps currentItem and messages the handler, the handler wraps the index and
 * moves the pager, and onPageSelected posts ScrollTask again after four seconds. Touches,
 * handlePause, handleResume and detaching from the window cancel or re-arm that pending post.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.tool.GlideTool;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MyCommonTopBigGalleryView extends LinearLayout implements View.OnClickListener {
	private static final String TAG = "MyCommonTopBigGalleryView";
	private String[] mImageUrl ;  
    /**
     * Pages in display order, shared by the adapter, ScrollTask, the handler and the page
     * listener, and rebuilt by each loadData call.
     */
    List<ImageView> imageViews;  
    private TextView mTvTitle;
    /**
     * This field and fl_vp_root are looked up by the same id, so both hold the same pager
     * container.
     */
    private FrameLayout mVpRoot;

	ViewPager mViewPage;
	private LinearLayout dotRootL;
	private TextView emptyHint;
	private FrameLayout fl_vp_root;

	/**
	 * Indexed like imageViews: titles[i] is the caption for the page at position i.
	 */
	private String[] titles ;  //图片标题正文的   
    /**
     * One dot per page, in the same order as imageViews.
     */
    private List<View> dots ; //底部的点   
    private List<BigImgInfo> galleryList;
	private TopBigImageAdapter mTopBigImageAdapter;
	/**
	 * Static, so every instance shares one value, written by whichever instance ran initView last.
	 */
	private static int rootH=0;  //顶部图片的高度
	/**
	 * Milliseconds before each auto-advance; every re-arm of ScrollTask uses this delay.
	 */
	private static final int delayScrollImgTime=4000;
	private LayoutInflater inflater;
	private Context mContext;
	private View rootView;
	private Activity mActivity;

	public MyCommonTopBigGalleryView(Context context) {
		super(context);
		mContext=context;
		setOrientation(VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.initView();
	}
	
	public MyCommonTopBigGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.initView();
	}

	public MyCommonTopBigGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		this.setOrientation(VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.initView();
	}
	
	private View getDotView() {
        View view= new View(this.mContext);
        view.setBackgroundResource(R.drawable.dot_normal);
        // Sizes and margins are raw pixels, not density-scaled: 16px dots with 16px on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        params.setMargins(16, 0, 16, 0);
        view.setLayoutParams(params);
		return view; 
	}
	
	
	private void initView() {
		inflater=LayoutInflater.from(this.mContext);
		// 获得根视图  
		rootView = inflater.inflate(R.layout.home_page_top_big_img_fragment, null);  
        mTvTitle = (TextView) UIUtils.findView(rootView, R.id.tv_title);
        mVpRoot = (FrameLayout) UIUtils.findView(rootView, R.id.fl_vp_root);
        dotRootL=(LinearLayout) UIUtils.findView(rootView, R.id.dotRootL);
		mViewPage = (ViewPager) UIUtils.findView(rootView, R.id.vp);
		emptyHint = (TextView) UIUtils.findView(rootView, R.id.emptyHint);
		fl_vp_root = (FrameLayout) UIUtils.findView(rootView, R.id.fl_vp_root);
        // Measuring with UNSPECIFIED on both axes before any layout gives the container's natural
        // height from its layout file, which getRootHeight reports.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);  
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);  
        mVpRoot.measure(w, h);  
        rootH = mVpRoot.getMeasuredHeight(); 
        
        // The adapter is set while imageViews is still empty; loadData fills the list and then
        // calls notifyDataSetChanged.
        mTopBigImageAdapter = new TopBigImageAdapter();
        mViewPage.setAdapter(mTopBigImageAdapter);
        mViewPage.setOnPageChangeListener(new MyPageChangeListener());
		mViewPage.setOnTouchListener(new viewTouchListener());
		
		// rootView was inflated with no parent, so it only becomes visible once it is added here.
		this.addView(rootView);
		
		imageViews=ObjectUtil.newArrayList();
        dots=ObjectUtil.newArrayList();
	}
	
	
	/**
	 * Hides the pager container and shows the no-data hint; loadData calls this for a null or
	 * empty list.
	 */
	private void showNoDataView() {
		if (emptyHint != null && mContext != null && mContext.getResources() != null) {
			emptyHint.setText(mContext.getResources().getString(R.string.no_channel_data_hint));
				emptyHint.setVisibility(View.VISIBLE);
		} 
		
		if (fl_vp_root != null) {
			fl_vp_root.setVisibility(View.GONE);
		} 
		
	}
	
	public int getRootHeight(){
		return rootH;
	}
	
	/**
	 * Cancels the pending auto-advance; nothing re-arms it until handleResume, a touch release or
	 * a page change.
	 */
	public void handlePause(){
		handler.getHandler().removeCallbacks(mScrollTask);
	}
	
	public void handleResume(){
		// Removing first keeps at most one ScrollTask pending, so repeated resumes do not speed up
		// the cycle.
		handler.getHandler().removeCallbacks(mScrollTask);
		handler.getHandler().postDelayed(mScrollTask,delayScrollImgTime);
	}
	
	private MyHandler  handler=new MyHandler() {
		@Override
		public void handleMessage(Message msg) {
			if (MyCommonTopBigGalleryView.this.imageViews != null
					&& MyCommonTopBigGalleryView.this.imageViews.size() > 0
					&& mViewPage != null) {
				// Wraps the incremented index: with three pages, currentItem 2 becomes 3 in
				// ScrollTask and is reset to 0 here, so the pager jumps back to the first page.
				if (MyCommonTopBigGalleryView.this.imageViews != null && currentItem > MyCommonTopBigGalleryView.this.imageViews.size() - 1) {
					currentItem = 0;
				}
				mViewPage.setCurrentItem(currentItem);// 切换当前显示的图片
			}
		}
	};
	
	private ScrollTask mScrollTask = new ScrollTask();
	/**
	 * Index of the shown page; set by onPageSelected, incremented by ScrollTask and wrapped by the
	 * handler.
	 */
	int currentItem =  0;
	
	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			synchronized (mViewPage) {
				// The task does not repost itself; the next post comes from onPageSelected once
				// the pager actually changes page.
				handler.getHandler().removeCallbacks(mScrollTask);
				if (MyCommonTopBigGalleryView.this.imageViews != null && MyCommonTopBigGalleryView.this.imageViews.size() > 0) {
					if (MyCommonTopBigGalleryView.this.imageViews != null) {
						currentItem = (currentItem + 1);
					}
					// The page switch itself happens in handleMessage, not in this task.
					handler.getHandler().obtainMessage().sendToTarget(); // 通过Handler切换图片
				}
			}
		}
	};
	
	
	private class  viewTouchListener implements OnTouchListener{
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) { 
            case MotionEvent.ACTION_DOWN: //点击时
          	  // Holding a finger down stops auto-advance; lifting or cancelling restarts the full
          	  // four-second wait.
          	  handler.getHandler().removeCallbacks(mScrollTask);
            break; 
		    case MotionEvent.ACTION_CANCEL:
		    case MotionEvent.ACTION_UP: //松开时
		    	handler.getHandler().removeCallbacks(mScrollTask);
		    	handler.getHandler().postDelayed(mScrollTask,delayScrollImgTime);
		    break; 
            default: 
            break; 
			} 
			// Returning false leaves the event to the pager or the image, so swipes and clicks
			// still work while auto-advance is paused.
			return false;
		}
	}
	
	
	public void loadData(Context mContext,Activity mActivity, List<BigImgInfo> galleryList) {
		this.mContext=mContext;
		this.mActivity=mActivity;
		this.galleryList=galleryList;
		
		// Clearing first makes a second call replace the previous pages and dots instead of
		// appending to them.
		imageViews.clear();
        dots.clear();
        dotRootL.removeAllViews();
		
		if (galleryList != null && galleryList.size() > 0) {
	        mImageUrl=new String[galleryList.size()];
	        titles=new String[galleryList.size()];
	        for (int i = 0; i < galleryList.size(); i++) {
	        	titles[i]=galleryList.get(i).getTitle();
	        	mImageUrl[i]=galleryList.get(i).getImgUrl();
	            ImageView view = new ImageView(mContext);
	    		view.setScaleType(ImageView.ScaleType.FIT_XY);
	    		// An empty URL shows the placeholder directly; otherwise GlideTool loads the image
	    		// with the same placeholder.
	    		if(TextUtils.isEmpty(galleryList.get(i).getImgUrl())){
	    			view.setImageResource(R.drawable.icon_gride);
	    		}else{
					GlideTool.loadImage(mContext, galleryList.get(i).getImgUrl(), view,
							R.drawable.icon_gride);
	    		}
	        	// Each image gets the same pause-on-touch listener as the pager, since touches on
	        	// a page reach the ImageView.
	        	view.setOnTouchListener(new viewTouchListener());
	        	// The click handler only runs the event-tracing enter and exit hooks; it starts no
	        	// action of its own.
	        	view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						NBSEventTraceEngine.onClickEventEnter(v, this);
						NBSEventTraceEngine.onClickEventExit();
					}
				});
	            imageViews.add(view);  //顶部的ImageView
	            
	            /**
	             * 创建底部的点,并为这些点设置getLayoutParams()
	             */
	            View dot = getDotView();
	            dots.add(dot);
	            // Dot 0 starts focused to match titles[0] and the pager's first page.
	            if (i == 0) {
	                dot.setBackgroundResource(R.drawable.dot_focused);
	            }else{
	            	dot.setBackgroundResource(R.drawable.dot_normal);
	            }
	            
	            dotRootL.addView(dot); //添加底部的点到容器    
	        }
	        
	        // The list is non-empty here, so titles[0] exists.
	        mTvTitle.setText(titles[0]);//先插入第一个数据
	        // getItemPosition returns POSITION_NONE, so this rebuilds every page and no stale view
	        // from an earlier load stays shown.
	        mTopBigImageAdapter.notifyDataSetChanged();
	        // The first auto-advance comes four seconds after the data is loaded.
	        handler.getHandler().postDelayed(mScrollTask,delayScrollImgTime);
	        if (emptyHint != null) {
				emptyHint.setVisibility(View.GONE);
			}
	        if (fl_vp_root != null) {
				fl_vp_root.setVisibility(View.VISIBLE);
			}
			
		}else{
			showNoDataView();
		}
	}
	
	public class TopBigImageAdapter extends PagerAdapter{  
        @Override  
        public int getCount() {  
            return imageViews!=null?imageViews.size():0;  
        }  
  
        //参数1.container  ViewPager 参数2.position 滑动到（显示）的哪一个位置  
        @Override  
        public Object instantiateItem(ViewGroup container, int position) {  
        	
            //1 进行安全判定  
        	if(position>imageViews.size()-1){
        		// An index past the end is clamped to 0; the modulo below guards the same bound a
        		// second time.
        		position=0;
            }
            // Removing before adding keeps the same ImageView from being added twice when the
            // pager asks for a page that is still in the container.
            container.removeView(imageViews.get(position%imageViews.size()));  
            container.addView(imageViews.get(position%imageViews.size()));  
            //2  返回需要显示的内容  
            return imageViews.get(position%imageViews.size());
        } 
  
        /**
         * Reporting every page as gone forces a full rebuild on each notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        //判定 当前view（即将去显示的view）是否就是instantiateItem 返回的试图  
        @Override  
        public boolean isViewFromObject(View view, Object object) {  
            return view==object;  
        }  
  
        @Override  
        public void destroyItem(View container, int position, Object object) {  
            ((ViewPager)container).removeView((View)object);  
        }  
  
        @Override  
        public void finishUpdate(View arg0) {  
        }  
  
        @Override  
        public void restoreState(Parcelable arg0, ClassLoader arg1) {  
  
        }  
  
        @Override  
        public Parcelable saveState() {  
            return null;  
        }  
  
        @Override  
        public void startUpdate(View arg0) {  
  
        }  
    }     
	
	@NBSInstrumented
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * The previously focused page, so only that one dot needs resetting.
		 */
		private int oldPosition = 0; 
		
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		
		@Override
		public void onPageSelected(int position) {
			NBSEventTraceEngine.onPageSelectedEnter(position, this);
			if(MyCommonTopBigGalleryView.this.imageViews!=null && position>MyCommonTopBigGalleryView.this.imageViews.size()-1){
				position=0;
	        }  
	
			MyCommonTopBigGalleryView.this.currentItem = position;
			// The modulo keeps the index inside titles even if it is longer than the page list.
			mTvTitle.setText(titles[position%titles.length]);
			  
			 //中下的点
	        dots.get(oldPosition%dots.size()).setBackgroundResource(R.drawable.dot_normal);
	        // The previous dot was reset just above: with three dots, moving from page 2 to page 0
	        // returns dot 2 to normal and focuses dot 0.
	        dots.get(position%dots.size()).setBackgroundResource(R.drawable.dot_focused);
	        oldPosition = position;  
			//2 重新设定一个延时
			handler.getHandler().removeCallbacks(mScrollTask);  
			// Re-arming after every selection, whether from a swipe or from the handler, keeps
			// auto-advance going and restarts the wait after a manual swipe.
			handler.getHandler().postDelayed(mScrollTask,delayScrollImgTime);
			NBSEventTraceEngine.onPageSelectedExit();
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Every id falls to default, so clicks on this view do nothing beyond the tracing hooks.
		switch (v.getId()) {

		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
	@Override
    protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the pending auto-advance so no callback moves the pager after the view leaves the
		// window.
		handlePause();
	}
	
	/**
	 * Stores the context, activity and list without rebuilding the pages or dots; only loadData
	 * refreshes the display.
	 */
	public void setCommonParam(Context mContext, Activity mActivity, List<BigImgInfo> galleryList) {
		this.mContext=mContext;
		this.mActivity=mActivity;
		this.galleryList=galleryList;
	}

}
