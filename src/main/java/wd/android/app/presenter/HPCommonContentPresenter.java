/*
 * Sizes the image areas of a home-page content fragment to the screen width, forwards
 * pull-to-refresh requests to a CommonContentModel, and opens the filter screen. Each sizing
 * method reads the screen width from the Activity held in context, subtracts one or more px15
 * margins, and scales the result with integer arithmetic. Only the height is set, or width and
 * height for the two small right-hand images, through the view's LinearLayout.LayoutParams. The
 * fragment view must be set through setmIHPCommonContentFragmentView, and initData must run before
 * the refresh calls, because both fields start null.
 */
package wd.android.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.model.CommonContentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.activity.ColumnAloneFilterActivity;
import wd.android.app.ui.interfaces.IHPCommonContentFragmentView;
import wd.android.custom.view.MyCommonTopBigGalleryView;
import wd.android.framework.BasePresenter;

public class HPCommonContentPresenter extends BasePresenter{


	/**
	 * Every sizing method casts this to Activity, so the presenter must be built with an Activity
	 * context; it is also used to start ColumnAloneFilterActivity.
	 */
	private Context context;
	
	/**
	 * Stays null until initData runs, so calling doPullDownToRefresh or doPullUpToRefresh earlier
	 * throws a NullPointerException.
	 */
	private CommonContentModel model;
	public  HPCommonContentPresenter(Context context) {
		this.context = context;
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		model = new CommonContentModel();
	}

	/**声明接口*/
	IHPCommonContentFragmentView fragmentView;
	
	/**设置接口*/
	public void setmIHPCommonContentFragmentView(IHPCommonContentFragmentView fragmentView){
		this.fragmentView = fragmentView;
	}
	
	/**获取接口*/
	public IHPCommonContentFragmentView getmIHPCommonContentFragmentView(){
		return fragmentView;
	}
	
	@Override
	protected void notifyNetworkAvailable(boolean available,int type) {
	}

	
	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
		
	}

	/**
	 * 下拉刷新
	 */
	public void doPullDownToRefresh(){
		// The listener is given this presenter, so the model's result is handed back through it
		// and not returned here.
		model.doPullFreshDown(new PullDownListener(this));
	}
	/**
	 * 上拉刷新
	 */
	public void doPullUpToRefresh(){
		model.doPullFreshUp(new PullUpListener(this));
	}
	
	/**
	 * 左侧对焦部分与右侧2个图片上下与右侧4个小图片左右部分
	 * 	
	 */
	public void setLeftGallery_RightTop2imageBottom4ImageWidthAndHeigth(MyCommonTopBigGalleryView imageSource) {
		
		if (imageSource != null) {
			// For example, with a screen width of 1080 and px15 of 15 pixels, this gives 1065,
			// then 710 for two thirds, and 710 * 422 / 750 = 399 after integer truncation.
			int imageSourceWidth = Utility.getsW((Activity)context) - context.getResources().getDimensionPixelSize(R.dimen.px15);
			int itemimageSourceWidth = imageSourceWidth * 2 / 3;
			int itemimageSourceHeight = itemimageSourceWidth * 422 / 750;
			
			// The cast requires the view's parent to be a LinearLayout; with any other parent it
			// throws ClassCastException.
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   

			paras.height = itemimageSourceHeight;
			
			imageSource.setLayoutParams(paras);
		}		
		
	}
	
	/**
	 *设置 左侧大图右侧4张小图   左侧右侧图片的宽高
	 * 设置左侧大图 1 / 2   ：422 750
	 * @param imageSource
	 */
	public void setLeftGallery_Right4imageWidthAndHeight(LinearLayout imageSource) {
		
		if (imageSource != null) {
			int px15 = context.getResources().getDimensionPixelSize(R.dimen.px15);
			
			int imageSourceWidth = Utility.getsW((Activity)context) - px15;
			
			// With the same 1080 and 15 inputs: 1065 / 2 = 532, and 532 * 422 / 750 = 299.
			int itemimageSourceWidth = imageSourceWidth * 1 / 2;
			
			int itemimageSourceHeight = itemimageSourceWidth * 422 / 750;
			
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   

			paras.height = itemimageSourceHeight;
			
			imageSource.setLayoutParams(paras);
		}		
		
	}
	
	/**
	 * 设置 左侧大图右侧2张小图   左侧右侧图片的宽高
	 * 设置左侧大图 136 / 178  : 422  /750
	 * 设置右侧上下2张图 42 / 178 :  190  /344
	 * @param imageSource
	 * @param imageSourceUp
	 *  @param imageSourceDown
	 */
	public void setLeftGallery_Right2imageWidthAndHeight(LinearLayout imageSource,ImageView imageSourceUp,ImageView imageSourceDown) {
		
		if (imageSource != null && imageSourceUp != null && imageSourceDown != null) {
			
			int px15 = context.getResources().getDimensionPixelSize(R.dimen.px15);
			
			// Two margins are removed here, unlike the single margin in the two methods above.
			int imageSourceWidth = Utility.getsW((Activity)context) - px15* 2;
			
			// The expression is evaluated left to right and truncates at each division: with 1080
			// and 15, 1050 * 136 / 178 = 802, then 802 * 422 / 750 = 451.
			int itemimageSourceHeight = imageSourceWidth * 136 / 178 * 422 / 750;
			
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   

			paras.height = itemimageSourceHeight;
			
			imageSource.setLayoutParams(paras);
			
			
			// Both small images share one size: 1050 * 42 / 178 = 247 wide, and 247 * 190 / 344 =
			// 136 high.
			int itemimageSourceWidthUp = imageSourceWidth * 42 / 178;
			
			int itemimageSourceHeightUp = itemimageSourceWidthUp * 190 / 344;
			
			LinearLayout.LayoutParams parasUp = (LinearLayout.LayoutParams) imageSourceUp.getLayoutParams();   

			parasUp.width = itemimageSourceWidthUp;
			parasUp.height = itemimageSourceHeightUp;
			
			imageSourceUp.setLayoutParams(parasUp);
			
			LinearLayout.LayoutParams parasDwon = (LinearLayout.LayoutParams) imageSourceDown.getLayoutParams();   

			parasDwon.width = itemimageSourceWidthUp;
			parasDwon.height = itemimageSourceHeightUp;
			
			imageSourceDown.setLayoutParams(parasDwon);
			
			
		}		
		
	}
	
	
	
	/**
	 * 设置 左侧大图右侧8张小图   左侧大图的宽高
	 * 设置左侧大图 1 / 3  : 624   /826
	 * 
	 * @param imageSource
	 */
	public void setLeftBigImageRight8ImageWidthAndHeight(LinearLayout imageSource) {
		
		if (imageSource != null) {
			int px15 = context.getResources().getDimensionPixelSize(R.dimen.px15);
			// Three margins are removed; with 1080 and 15 this leaves 1035, so one third is 345.
			int imageSourceWidth = Utility.getsW((Activity)context) - px15 * 3;
			int itemimageSourceWidth = imageSourceWidth * 1 / 3;
			// Here the height exceeds the width: 345 * 826 / 624 = 456.
			int itemimageSourceHeight = itemimageSourceWidth * 826 / 624;
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   
			paras.height = itemimageSourceHeight;
			imageSource.setLayoutParams(paras);
		}			
	}
	
	/**
	 * 设置 左侧大图右侧4张小图   左侧大图的宽高
	 * 设置左侧大图 1 / 2  : 396  /706
	 * 
	 * @param imageSource
	 */
	public void setLeftBigImageRight4ImageWidthAndHeight(LinearLayout imageSource) {
		
		if (imageSource != null) {
			
			int px15 = context.getResources().getDimensionPixelSize(R.dimen.px15);
			
			int imageSourceWidth = Utility.getsW((Activity)context) -px15* 3;
			
			int itemimageSourceWidth = imageSourceWidth * 1 / 2;
			
			// With 1035 as the margin-reduced width, half is 517, and 517 * 396 / 706 = 289.
			int itemimageSourceHeight = itemimageSourceWidth * 396 / 706;
			
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   

			paras.height = itemimageSourceHeight;
			
			imageSource.setLayoutParams(paras);
		}			
	}
	
	/**
	 * 设置 左侧大图右侧关键字列表   左侧大图的宽高
	 * 设置左侧大图 3 / 4  : 422  /750
	 * 
	 * @param imageSource
	 */
	public void setLeftGallery_RightKeyworkListWidthAndHeigth(LinearLayout imageSource) {
		
		if (imageSource != null) {
			int px15 = context.getResources().getDimensionPixelSize(R.dimen.px15);
			int imageSourceWidth = Utility.getsW((Activity)context) -px15* 2;
			
			// With 1050 as the width, 1050 * 3 / 4 = 787 after truncating 787.5, and 787 * 422 /
			// 750 = 442.
			int itemimageSourceWidth = imageSourceWidth * 3 / 4;
			
			int itemimageSourceHeight = itemimageSourceWidth * 422  / 750;
			
			LinearLayout.LayoutParams paras = (LinearLayout.LayoutParams) imageSource.getLayoutParams();   

			paras.height = itemimageSourceHeight;
			
			imageSource.setLayoutParams(paras);
		}		
		
	}
	
		/**
		 * 跳到综合分类界面
		 * @param allChannelsInfo
		 */
		public void startColumnAloneFilterActivity(AllChannelsInfo allChannelsInfo,String mTypeNameSelect,String mColumnAloneFilterTopTitles){
		
			if (allChannelsInfo != null) {
				/**向综合分类界面传值*/
				Intent intent = new Intent(context,ColumnAloneFilterActivity.class);
				// setFlags replaces any existing flags; CLEAR_TOP removes the activities above an
				// existing ColumnAloneFilterActivity in the task instead of stacking another one
				// on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("filterUrl", allChannelsInfo.getLeftGalleryRightKeyWordsList().getFilterUrl());
				// The filter type is always sent as 1 from this entry point.
				intent.putExtra("filterType", 1);
				intent.putExtra("adid", allChannelsInfo.getLeftGalleryRightKeyWordsList().getCategoryAid());
				intent.putExtra("categoryId", allChannelsInfo.getLeftGalleryRightKeyWordsList().getCategoryId());
				intent.putExtra("categoryCid", allChannelsInfo.getLeftGalleryRightKeyWordsList().getCategoryCid());
				
				intent.putExtra("mTypeNameSelect",mTypeNameSelect );//获取点击综合分类的名字
				// The title extra is taken from the channel name in allChannelsInfo, not from the
				// mColumnAloneFilterTopTitles argument.
				intent.putExtra("mColumnAloneFilterTopTitles", allChannelsInfo.getLeftGalleryRightKeyWordsList().getChannelName());//获取title的名字
				
				context.startActivity(intent);
			}
			
			
		}
		
    	/**
    	 * 依次显示各类型布局
    	 */
    	public void dispInitData(){
    		// Calls the view's display methods in a fixed order, ending with the two hint methods;
    		// fragmentView must already be set, or the first call throws a NullPointerException.
    		fragmentView.dispLeftGallery_RightTop2imageBottom4Image();
    		fragmentView.dispLeftGallery_Right2image();
    		fragmentView.dispLeftGallery_Right4image();
    		fragmentView.dispLeftGallery_RightKeyWordList();
    		fragmentView.dispLeftBigImageRight4Image();
    		fragmentView.dispLeftBigImageRight3Image();
    		fragmentView.dispLeftBigImageRight8Image();
    		fragmentView.dispFourColumnGridList();
    		fragmentView.dispSixColumnGridList();
    		fragmentView.dispOneBigImage();
    		fragmentView.dispHuDong2ColumnColumnGridList();
    		fragmentView.dispTuijianFourColumnCategoryList();
    		fragmentView.dispLoadAllDataHint();
    		fragmentView.dispNoDataHint();
    	}
}
