/*
 * A vertical LinearLayout that inflates one module layout holding several alternative content
 * blocks and shows or hides each block from a single AllChannelsInfo. The blocks are column grids,
 * galleries with side images, a keyword list, a single banner image and hint rows. Each
 * constructor creates an HPCommonContentPresenter, registers this view on it and calls initData,
 * then inflates the layout. Callers supply data, activity and listener through
 * setContentCommonParam, then call loadData, which resets the shared grid flags and hands control
 * to the presenter's dispInitData. The disp methods implement the presenter-facing view interface,
 * and they read the stored AllChannelsInfo and toggle visibility. The four grid methods share one
 * RecyclerView and coordinate through two boolean flags. handlePause and handleResume forward
 * lifecycle events to the four gallery views.
 */
package wd.android.custom.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.bean.StartPlayVideoInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.presenter.HPCommonContentPresenter;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;
import wd.android.app.ui.activity.WebActivity;
import wd.android.app.ui.adapter.CommonColumnGridListAdapter;
import wd.android.app.ui.adapter.Hudong2ColumnGridListAdapter;
import wd.android.app.ui.adapter.TuiJianZhuanti4ColumnGridListAdapter;
import wd.android.app.ui.interfaces.IHPCommonContentFragmentView;
import wd.android.util.util.UIUtils;

/**
 * Acts both as the presenter's view and as the click listener for the four hot images in the
 * gallery-with-six-images block, so its onClick must switch on view IDs.
 */
public class MyCommonDispModuleView extends LinearLayout implements IHPCommonContentFragmentView, View.OnClickListener {
	
	private final static String TAG = "MyCommonDispModuleView";
	
	private TextView mTvFirstTitle;
	private TextView mTvSecTitle;
	private ImageView mIvTopImage;
	private MyCommonTopBigGalleryView mMyCommonTopBigGalleryView;
	private RelativeLayout mRlMore;
	private TextView mTvLookCount;
	
	/**
	 * Left and right header titles inside the subTitle row, written by dispRightAndLeftTitle.
	 */
	private TextView myLeftTitle;
	private TextView myRightTitle;
	private PullToRefreshRecyclerView lv_channel_list_right;
	private RecyclerView mRvChannelListRight;
	private RecyclerView mRvChannelNameLeft;
	/**
	 * Full-height hint shown when the channel reports no data; its container height is set at
	 * display time.
	 */
	private TextView noDataHint;
	private RelativeLayout noDataHintRL;
	/**
	 * Row shown when the channel reports that all data has been loaded.
	 */
	private RelativeLayout loadAllDataHintRL;
	private TextView loadAllDataHint;
	private RelativeLayout subTitle;

	/**
	 * rootView is the inflated module layout and the only child added to this LinearLayout; every
	 * findView lookup in this class runs against it.
	 */
	private LayoutInflater inflater; 
	private View rootView; 
	
	private LinearLayout bigImage;
	
	/**
	 * commonColumnGridList wraps commonRecyclerViewList, the single RecyclerView reused by the
	 * six-column, four-column, recommended four-column and two-column grid modes; whichever method
	 * fills it last sets its adapter and column count.
	 */
	private LinearLayout commonColumnGridList;
	private RecyclerView commonRecyclerViewList;
	/**
	 * One adapter field per grid style; each is replaced with a new instance whenever its disp
	 * method finds data.
	 */
	private CommonColumnGridListAdapter mCommonColumnGridListAdapter;
	private Hudong2ColumnGridListAdapter mHudong2ColumnGridListAdapter;
	private TuiJianZhuanti4ColumnGridListAdapter mTuiJianZhuanti4ColumnGridListAdapter;
	/**
	 * Containers for the fixed layouts; each is switched between VISIBLE and GONE by its own disp
	 * method.
	 */
	private LinearLayout LeftGallery_RightTop2imageBottom4Image;
	private LinearLayout LeftBigImageRight3Image;
	private LinearLayout LeftBigImageRight4Image;
	private LinearLayout LeftBigImageRight8Image;
	private LinearLayout LeftGalleryRight4Image;
	private LinearLayout LeftGallery_Right2image;
	private LinearLayout LeftGallery_RightKeyworkList;
	private LinearLayout sixColumnGridList;
	private RecyclerView sixColumnReclerViewList;
	/**
	 * Gallery views embedded in the gallery blocks; numbers match the layout IDs they are bound
	 * to, not an order of use.
	 */
	private  MyCommonTopBigGalleryView MyCommonTopBigGalleryView2;
	private  MyCommonTopBigGalleryView MyCommonTopBigGalleryView3;
	private  MyCommonTopBigGalleryView MyCommonTopBigGalleryView5;
	private  PullToRefreshRecyclerView commonListPullToRefreshRecyclerView;
	private  RecyclerView commonListRecyView;
	private  LinearLayout commonListL;
	private  LinearLayout doubleListL;
    private TextView alertHintT;
    private  LinearLayout alertHint;
	private  LinearLayout mLlBigImag;
	private int firstColumn;
	//是否允许加载底部列表
	private boolean isEnableAddCommonListFoot=true;
	/**
	 * Single banner image controlled by dispOneBigImage.
	 */
	private ImageView oneOneBigImage;
    private RelativeLayout rl_more;
    private LinearLayout mllHitNum;
    private LinearLayout homeSubTabL;
    
    /**
     * Data for the current module, set only through setContentCommonParam; every disp method
     * null-checks it, so before it is set each block is simply hidden.
     */
    AllChannelsInfo mAllChannelsInfo;
    /**
     * Used for the no-data hint height and passed to gallery loadData calls; it stays null until
     * setContentCommonParam runs.
     */
    private Activity mActivity;
	/**
	 * Presenter created in each constructor; it also sizes several blocks through its
	 * set...WidthAndHeight methods.
	 */
	HPCommonContentPresenter mHPCommonContentPresenter;
	/**
	 * Starts as the constructor context and is replaced by the context given to
	 * setContentCommonParam.
	 */
	Context mContext;
	/**
	 * True once any grid method has installed a layout manager in the current pass; the six-column
	 * and recommended methods install a default four-column manager while it is still false.
	 */
	private boolean commonColumnReclerViewInit=false;
	/**
	 * Stays true until some grid method fills the shared RecyclerView; while true, a grid method
	 * without data hides the container, so a later empty call cannot hide a grid filled earlier in
	 * the same pass.
	 */
	private boolean needHideCommonColumnReclerView=true;
	
	/**
	 * Callback used by the more button when the channel name matches a fixed name; the owner
	 * decides how to enter that section.
	 */
	public interface CommonDispModuleListern{
		public void quickEnterHudong();
	}
	
	/**
	 * May be null; the more-button handler checks it before calling.
	 */
	CommonDispModuleListern mCommonDispModuleListern;
	/**
	 * Sets vertical orientation and MATCH_PARENT by WRAP_CONTENT params, then wires the presenter.
	 * initData runs before initView, so no child views are bound at that point.
	 */
	public MyCommonDispModuleView(Context context) {
		super(context);
		mContext=context;
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(ll);
		mHPCommonContentPresenter=new HPCommonContentPresenter(mContext);
		mHPCommonContentPresenter.setmIHPCommonContentFragmentView(this);
		mHPCommonContentPresenter.initData();
		initView();

	}
	
	/**
	 * Same sequence as the one-argument constructor, with XML attributes forwarded to
	 * LinearLayout.
	 */
	public MyCommonDispModuleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(ll);
		mHPCommonContentPresenter=new HPCommonContentPresenter(mContext);
		mHPCommonContentPresenter.setmIHPCommonContentFragmentView(this);
		mHPCommonContentPresenter.initData();
		initView();
	}

	/**
	 * Same sequence again, forwarding the default style attribute as well.
	 */
	public MyCommonDispModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext=context;
		this.setOrientation(LinearLayout.VERTICAL);
		LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(ll);
		mHPCommonContentPresenter=new HPCommonContentPresenter(mContext);
		mHPCommonContentPresenter.setmIHPCommonContentFragmentView(this);
		mHPCommonContentPresenter.initData();
		initView();
	}
	
	/**
	 * Inflates with a null parent, so the root's XML layout_ attributes are ignored and addView
	 * falls back to LinearLayout defaults (MATCH_PARENT width, WRAP_CONTENT height in a vertical
	 * layout). Only the containers and gallery views are cached here; the individual images and
	 * titles inside blocks are looked up again on each disp call.
	 */
	private void initView() {
		inflater = LayoutInflater.from(mContext);
		rootView = inflater.inflate(R.layout.common_disp_module, null);
		subTitle= (RelativeLayout)UIUtils.findView(rootView, R.id.subTitle);
		noDataHint=(TextView)UIUtils.findView(rootView, R.id.noDataHint);
		noDataHintRL=(RelativeLayout)UIUtils.findView(rootView, R.id.noDataHintRL);
		loadAllDataHintRL=(RelativeLayout)UIUtils.findView(rootView, R.id.loadAllDataHintRL);
		commonColumnGridList=(LinearLayout)UIUtils.findView(rootView, R.id.commonColumnGridList);
		commonRecyclerViewList=(RecyclerView)UIUtils.findView(rootView, R.id.commonRecyclerViewList);
		myLeftTitle = (TextView)UIUtils.findView(rootView, R.id.myLeftTitle);
		myRightTitle = (TextView)UIUtils.findView(rootView, R.id.myRightTitle);
		rl_more = (RelativeLayout)UIUtils.findView(rootView, R.id.rl_more);
		LeftGallery_RightTop2imageBottom4Image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftGallery_RightTop2imageBottom4Image);
		mMyCommonTopBigGalleryView = (MyCommonTopBigGalleryView)UIUtils.findView(rootView, R.id.MyCommonTopBigGalleryView);
		MyCommonTopBigGalleryView3 = (MyCommonTopBigGalleryView)UIUtils.findView(rootView, R.id.MyCommonTopBigGalleryView3);
		MyCommonTopBigGalleryView5 = (MyCommonTopBigGalleryView)UIUtils.findView(rootView, R.id.MyCommonTopBigGalleryView5);
		LeftGallery_Right2image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftGallery_Right2image);
		MyCommonTopBigGalleryView2 = (MyCommonTopBigGalleryView)UIUtils.findView(rootView, R.id.MyCommonTopBigGalleryView2);
		LeftGalleryRight4Image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftGalleryRight4Image);
		LeftBigImageRight4Image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftBigImageRight4Image);
		LeftBigImageRight3Image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftBigImageRight3Image);
		LeftBigImageRight8Image=(LinearLayout)UIUtils.findView(rootView, R.id.LeftBigImageRight8Image);
		LeftGallery_RightKeyworkList=(LinearLayout)UIUtils.findView(rootView, R.id.LeftGallery_RightKeyworkList);
		oneOneBigImage= (ImageView)UIUtils.findView(rootView, R.id.oneOneBigImage);
		this.addView(rootView);
	}
	
	/**
	 * Shows the header row only when the info and its name are non-null, and decides whether the
	 * more button appears. With column info, categoryControl "0" hides it and any other value,
	 * empty or null included, shows it; templateType "8" then forces it visible and sets a fixed
	 * right-hand label. For example, categoryControl "0" with templateType "8" still ends VISIBLE.
	 * With item info instead, the button is visible only when moreUrl is non-empty.
	 */
	@Override
	public void dispRightAndLeftTitle() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getName()){
			myLeftTitle.setText(mAllChannelsInfo.getName());
			// The right title is reset to blank spaces on every call so a label from an earlier
			// module does not remain.
			myRightTitle.setText("     ");
			// Hidden by default; stays hidden when neither column info nor item info exists.
			rl_more.setVisibility(View.GONE);
			if(null!=mAllChannelsInfo.getRightMoreCloumnInfo()){
				String templateType = mAllChannelsInfo.getRightMoreCloumnInfo().getTemplateType();
				String categoryControl = mAllChannelsInfo.getRightMoreCloumnInfo().getCategoryControl();

				if(!TextUtils.isEmpty(categoryControl)&&categoryControl.equals("0")){
					rl_more.setVisibility(View.GONE);
				}else{
					rl_more.setVisibility(View.VISIBLE);
				}
				if(!TextUtils.isEmpty(templateType)&&templateType.equals("8")){
				   myRightTitle.setText("换一组");
					rl_more.setVisibility(View.VISIBLE);
				}
			}else if(null!=mAllChannelsInfo.getRightMoreItemInfo()){
				String moreUrl=mAllChannelsInfo.getRightMoreItemInfo().getMoreUrl();
				mAllChannelsInfo.getRightMoreItemInfo().getIsLanmu();
				mAllChannelsInfo.getRightMoreItemInfo().getIsShow();
				if(TextUtils.isEmpty(moreUrl)){
					rl_more.setVisibility(View.GONE);
				}else{
					rl_more.setVisibility(View.VISIBLE);
				}
			}
			// A new listener replaces the old one on each call; it reads mAllChannelsInfo at click
			// time, so replacing the data through setContentCommonParam changes what a later click
			// does.
			rl_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(null!=mAllChannelsInfo.getRightMoreCloumnInfo()){
						String categoryUrl=mAllChannelsInfo.getRightMoreCloumnInfo().getCategoryUrl();
						String templateType=mAllChannelsInfo.getRightMoreCloumnInfo().getTemplateType();
						String name=mAllChannelsInfo.getName();
						// Checks run in a fixed order: the fixed channel name wins over
						// templateType "8", which wins over a non-empty categoryUrl; with none of
						// these, a click does nothing.
						if(!TextUtils.isEmpty(name)&&name.equals("互动")){
							if(null!=mCommonDispModuleListern){
								mCommonDispModuleListern.quickEnterHudong();
							}
						}else if(!TextUtils.isEmpty(templateType)&&templateType.equals("8")){
							UIUtils.showToast(mContext, "待处理换一组视频");
						}else if(!TextUtils.isEmpty(categoryUrl)){
							// Builds a vtype "9" item from the column info; only vtype, title,
							// categoryId and categoryUrl are copied into the VTypeInfo passed to
							// openVTypeDetails.
							CommonColumnGridListItemInfo info=new CommonColumnGridListItemInfo();
							info.setVtype("9");
							info.setTitle(mAllChannelsInfo.getRightMoreCloumnInfo().getTitle());
							info.setHomePageTuiJianJingXuan(mAllChannelsInfo.isHomePageTuiJianJingXuan());
							info.setTemplateType(mAllChannelsInfo.getRightMoreCloumnInfo().getTemplateType());
							info.setCategoryUrl(categoryUrl);
							info.setCategoryId(mAllChannelsInfo.getRightMoreCloumnInfo().getCategoryId());
							info.setCategoryAid(mAllChannelsInfo.getRightMoreCloumnInfo().getCategoryAdid());
							VTypeInfo vTypeInfo = new VTypeInfo();
							vTypeInfo.setVtype(info.getVtype());
							vTypeInfo.setTitle(info.getTitle());
							vTypeInfo.setCategoryId(info.getCategoryId());
							vTypeInfo.setCategoryUrl(info.getCategoryUrl());
							QuickOpenPageHelper.openVTypeDetails(mContext, vTypeInfo);
						}
					}else if(null!=mAllChannelsInfo.getRightMoreItemInfo()){
						mAllChannelsInfo.getRightMoreItemInfo().setVtype("9");
					}
				}
			});
			// Shown last, after title, more button and listener are set.
			subTitle.setVisibility(View.VISIBLE);
		}else{
			subTitle.setVisibility(View.GONE);
		}
		
		
	}
	
	@Override
	public void dispNoDataHint() {
		if(null!=mAllChannelsInfo&&mAllChannelsInfo.isDispNoDataHint()){
			noDataHint.setText(getResources().getString(R.string.no_channel_data_hint));
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noDataHintRL.getLayoutParams();
			layoutParams.height = Utility.getsH(mActivity);
			noDataHintRL.setLayoutParams(layoutParams);
			noDataHint.setVisibility(View.VISIBLE);
			noDataHintRL.setVisibility(View.VISIBLE);
		}else{
			noDataHintRL.setVisibility(View.GONE);
			noDataHint.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void dispLoadingHint() {
		
	}
	
	@Override
	public void hideLoadingHint() {
		
	}
	
	@Override
	public void dispLoadAllDataHint() {
		if(null!=mAllChannelsInfo&&mAllChannelsInfo.isDispAllDataLoadDone()){
			loadAllDataHintRL.setVisibility(View.VISIBLE);
		}else{
			loadAllDataHintRL.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void dispSixColumnGridList() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getCommonSixColumnGridList()){
        	commonColumnReclerViewInit=true;
			commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,6);
			commonRecyclerViewList.setLayoutManager(manager);
			// The adapter receives the list, the channel name and the column count, which must
			// match the span count of the layout manager.
			mCommonColumnGridListAdapter=new CommonColumnGridListAdapter(mContext,mAllChannelsInfo.getCommonSixColumnGridList(),mAllChannelsInfo.getName(),6);
			commonRecyclerViewList.setAdapter(mCommonColumnGridListAdapter);
			commonColumnGridList.setVisibility(View.VISIBLE);
			needHideCommonColumnReclerView=false;
		}else{
			if(needHideCommonColumnReclerView){
				commonColumnGridList.setVisibility(View.GONE);
			}
		}
		// Ensures the RecyclerView has a layout manager even when no grid data arrived in this
		// pass.
		if(!commonColumnReclerViewInit){
			commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,4);
			commonRecyclerViewList.setLayoutManager(manager);	
		}
	}

	@Override
	public void dispFourColumnGridList() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getCommonFourColumnGridList()){
        	commonColumnReclerViewInit=true;
			commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,4);
			commonRecyclerViewList.setLayoutManager(manager);	
			mCommonColumnGridListAdapter=new CommonColumnGridListAdapter(mContext,mAllChannelsInfo.getCommonFourColumnGridList(),mAllChannelsInfo.getName(),4);
			commonRecyclerViewList.setAdapter(mCommonColumnGridListAdapter);
			commonColumnGridList.setVisibility(View.VISIBLE);
			needHideCommonColumnReclerView=false;
		}else{
			if(needHideCommonColumnReclerView){
				commonColumnGridList.setVisibility(View.GONE);
			}
		}
	}
	
	

	@Override
	public void dispLeftBigImageRight3Image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftBigImageRight3ImageList()&&mAllChannelsInfo.getLeftBigImageRight3ImageList().size()>0){
			TextView l3LeftTitle=(TextView)UIUtils.findView(rootView, R.id.l3_leftTitle);
			TextView l3RightTitle1=(TextView)UIUtils.findView(rootView, R.id.l3_rightTitle1);
			TextView l3RightTitle2=(TextView)UIUtils.findView(rootView, R.id.l3_rightTitle2);
			TextView l3RightTitle3=(TextView)UIUtils.findView(rootView, R.id.l3_rightTitle3);
			
			l3LeftTitle.setText(mAllChannelsInfo.getLeftBigImageRight3ImageList().get(0).getName());
			
			if(mAllChannelsInfo.getLeftBigImageRight3ImageList().size()>1){
				l3RightTitle1.setText(mAllChannelsInfo.getLeftBigImageRight3ImageList().get(1).getName());
			}
			if(mAllChannelsInfo.getLeftBigImageRight3ImageList().size()>2){
				l3RightTitle2.setText(mAllChannelsInfo.getLeftBigImageRight3ImageList().get(2).getName());
			}
			
			if(mAllChannelsInfo.getLeftBigImageRight3ImageList().size()>3){
				l3RightTitle3.setText(mAllChannelsInfo.getLeftBigImageRight3ImageList().get(3).getName());
			}
			
			LeftBigImageRight3Image.setVisibility(View.VISIBLE);
		}else{
			LeftBigImageRight3Image.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void dispLeftBigImageRight4Image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftBigImageRight4ImageList()&&mAllChannelsInfo.getLeftBigImageRight4ImageList().size()>0){
			mHPCommonContentPresenter.setLeftBigImageRight4ImageWidthAndHeight(LeftBigImageRight4Image);
			ImageView l4LeftLogo=(ImageView)UIUtils.findView(rootView, R.id.l4_leftLogo);
			ImageView l4RightLogo1=(ImageView)UIUtils.findView(rootView, R.id.l4_rightLogo1);
			ImageView l4RightLogo2=(ImageView)UIUtils.findView(rootView, R.id.l4_rightLogo2);
			ImageView l4RightLogo3=(ImageView)UIUtils.findView(rootView, R.id.l4_rightLogo3);
			ImageView l4RightLogo4=(ImageView)UIUtils.findView(rootView, R.id.l4_rightLogo4);
			TextView l4LeftTitle=(TextView)UIUtils.findView(rootView, R.id.l4_leftTitle);
			TextView l4RightTitle1=(TextView)UIUtils.findView(rootView, R.id.l4_rightTitle1);
			TextView l4RightTitle2=(TextView)UIUtils.findView(rootView, R.id.l4_rightTitle2);
			TextView l4RightTitle3=(TextView)UIUtils.findView(rootView, R.id.l4_rightTitle3);
			TextView l4RightTitle4=(TextView)UIUtils.findView(rootView, R.id.l4_rightTitle4);
			
			l4LeftTitle.setText(mAllChannelsInfo.getLeftBigImageRight4ImageList().get(0).getName());
			// GlideTool loads each URL into its ImageView with the grid icon as placeholder.
			GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight4ImageList().get(0).getImageURL(), l4LeftLogo,R.drawable.icon_gride);
			l4LeftLogo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			if(mAllChannelsInfo.getLeftBigImageRight4ImageList().size()>1){
				l4RightTitle1.setText(mAllChannelsInfo.getLeftBigImageRight4ImageList().get(1).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight4ImageList().get(1).getImageURL(), l4RightLogo1,R.drawable.icon_gride);
				l4RightLogo1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			if(mAllChannelsInfo.getLeftBigImageRight4ImageList().size()>2){
				l4RightTitle2.setText(mAllChannelsInfo.getLeftBigImageRight4ImageList().get(2).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight4ImageList().get(2).getImageURL(), l4RightLogo2,R.drawable.icon_gride);
				l4RightLogo2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			if(mAllChannelsInfo.getLeftBigImageRight4ImageList().size()>3){
				l4RightTitle3.setText(mAllChannelsInfo.getLeftBigImageRight4ImageList().get(3).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight4ImageList().get(3).getImageURL(), l4RightLogo3,R.drawable.icon_gride);
				l4RightLogo3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			if(mAllChannelsInfo.getLeftBigImageRight4ImageList().size()>4){
				l4RightTitle4.setText(mAllChannelsInfo.getLeftBigImageRight4ImageList().get(4).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight4ImageList().get(4).getImageURL(), l4RightLogo4,R.drawable.icon_gride);
				l4RightLogo4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			LeftBigImageRight4Image.setVisibility(View.VISIBLE);
		}else{
			LeftBigImageRight4Image.setVisibility(View.GONE);
		}
		
	}
	@Override
	public void dispLeftBigImageRight8Image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftBigImageRight8ImageList()&&mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>0){
			mHPCommonContentPresenter.setLeftBigImageRight8ImageWidthAndHeight(LeftBigImageRight8Image);
			ImageView l8LeftLogo=(ImageView)UIUtils.findView(rootView, R.id.l8_leftLogo);
			ImageView l8RightLogo1=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo1);
			ImageView l8RightLogo2=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo2);
			ImageView l8RightLogo3=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo3);
			ImageView l8RightLogo4=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo4);
			ImageView l8RightLogo5=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo5);
			ImageView l8RightLogo6=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo6);
			ImageView l8RightLogo7=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo7);
			ImageView l8RightLogo8=(ImageView)UIUtils.findView(rootView, R.id.l8_rightLogo8);
			TextView l8LeftTitle=(TextView)UIUtils.findView(rootView, R.id.l8_leftTitle);
			TextView l8RightTitle1=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle1);
			TextView l8RightTitle2=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle2);
			TextView l8RightTitle3=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle3);
			TextView l8RightTitle4=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle4);
			TextView l8RightTitle5=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle5);
			TextView l8RightTitle6=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle6);
			TextView l8RightTitle7=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle7);
			TextView l8RightTitle8=(TextView)UIUtils.findView(rootView, R.id.l8_rightTitle8);
			
			GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(0).getImageURL(), l8LeftLogo,R.drawable.icon_gride);
			l8LeftTitle.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(0).getName());
			l8LeftLogo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>1){
				l8RightTitle1.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(1).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(1).getImageURL(), l8RightLogo1,R.drawable.icon_gride);
				l8RightLogo1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>2){
				l8RightTitle2.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(2).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(2).getImageURL(), l8RightLogo2,R.drawable.icon_gride);
				l8RightLogo2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>3){
				l8RightTitle3.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(3).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(3).getImageURL(), l8RightLogo3,R.drawable.icon_gride);
				l8RightLogo3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>4){
				l8RightTitle4.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(4).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(4).getImageURL(), l8RightLogo4,R.drawable.icon_gride);
				l8RightLogo4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>5){
				l8RightTitle5.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(5).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(5).getImageURL(), l8RightLogo5,R.drawable.icon_gride);
				l8RightLogo5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>6){
				l8RightTitle6.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(6).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(6).getImageURL(), l8RightLogo6,R.drawable.icon_gride);
				l8RightLogo6.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>7){
				l8RightTitle7.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(7).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(7).getImageURL(), l8RightLogo7,R.drawable.icon_gride);
				l8RightLogo7.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(mAllChannelsInfo.getLeftBigImageRight8ImageList().size()>8){
				l8RightTitle8.setText(mAllChannelsInfo.getLeftBigImageRight8ImageList().get(8).getName());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftBigImageRight8ImageList().get(8).getImageURL(), l8RightLogo8,R.drawable.icon_gride);
				l8RightLogo8.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			
			LeftBigImageRight8Image.setVisibility(View.VISIBLE);
		}else{
			LeftBigImageRight8Image.setVisibility(View.GONE);
		}
		
	}
	@Override
	public void dispLeftGallery_Right2image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftGalleryRight2BigImage()&&null!=mAllChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList()
				&&mAllChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList().size()>0){
			MyCommonTopBigGalleryView2.loadData(mContext,mActivity,mAllChannelsInfo.getLeftGalleryRight2BigImage().getLeftGalleryImageList());
			LeftGallery_Right2image.setVisibility(View.VISIBLE);
			ImageView hotImage1=(ImageView)UIUtils.findView(rootView, R.id.hotImagel);
			ImageView hotImage2=(ImageView)UIUtils.findView(rootView, R.id.hotImage2);
			TextView hotTitle1=(TextView)UIUtils.findView(rootView, R.id.hotTitle1);
			TextView hotTitle2=(TextView)UIUtils.findView(rootView, R.id.hotTitle2);
			LinearLayout hotImage1Root=(LinearLayout)UIUtils.findView(rootView, R.id.hotImage1Root);
			LinearLayout hotImage2Root=(LinearLayout)UIUtils.findView(rootView, R.id.hotImage2Root);
			mHPCommonContentPresenter.setLeftGallery_Right2imageWidthAndHeight(LeftGallery_Right2image, hotImage1, hotImage2);
			if(null!=mAllChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg()){
				hotTitle1.setText(mAllChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight2BigImage().getTopBigImg().getImgUrl(), hotImage1,R.drawable.icon_gride);
				hotImage1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
			if(null!=mAllChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg()){
				hotTitle2.setText(mAllChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight2BigImage().getBottomBigImg().getImgUrl(), hotImage2,R.drawable.icon_gride);
				hotImage2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		}else{
			LeftGallery_Right2image.setVisibility(View.GONE);
		}
	}
	

	@Override
	public void dispLeftGallery_Right4image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftGalleryRight4ImageList()){
			mHPCommonContentPresenter.setLeftGallery_Right4imageWidthAndHeight(LeftGalleryRight4Image);
			if(null!=mAllChannelsInfo.getLeftGalleryRight4ImageList().getLeftGalleryImageList()){
				MyCommonTopBigGalleryView3.loadData(mContext,mActivity,mAllChannelsInfo.getLeftGalleryRight4ImageList().getLeftGalleryImageList());
			}
			LeftGalleryRight4Image.setVisibility(View.VISIBLE);
			ImageView r4RightLogo1=(ImageView)UIUtils.findView(rootView, R.id.r4_rightLogo1);
			ImageView r4RightLogo2=(ImageView)UIUtils.findView(rootView, R.id.r4_rightLogo2);
			ImageView r4RightLogo3=(ImageView)UIUtils.findView(rootView, R.id.r4_rightLogo3);
			ImageView r4RightLogo4=(ImageView)UIUtils.findView(rootView, R.id.r4_rightLogo4);
			TextView r4RightTitle1=(TextView)UIUtils.findView(rootView, R.id.r4_rightTitle1);
			TextView r4RightTitle2=(TextView)UIUtils.findView(rootView, R.id.r4_rightTitle2);
			TextView r4RightTitle3=(TextView)UIUtils.findView(rootView, R.id.r4_rightTitle3);
			TextView r4RightTitle4=(TextView)UIUtils.findView(rootView, R.id.r4_rightTitle4);
			
			if(null!=mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1()){
				r4RightTitle1.setText(mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg1().getBigImgUrl(), r4RightLogo1,R.drawable.icon_gride);
			}
			
			if(null!=mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2()){
				r4RightTitle2.setText(mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight4ImageList().getTopBigImg2().getBigImgUrl(), r4RightLogo2,R.drawable.icon_gride);
			}
			
			
			if(null!=mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1()){
				r4RightTitle3.setText(mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg1().getBigImgUrl(), r4RightLogo3,R.drawable.icon_gride);
			}
			
			if(null!=mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2()){
				r4RightTitle4.setText(mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2().getTitle());
				GlideTool.loadImage(mContext, mAllChannelsInfo.getLeftGalleryRight4ImageList().getBottomBigImg2().getBigImgUrl(), r4RightLogo4,R.drawable.icon_gride);
			}
			
		}else{
			LeftGalleryRight4Image.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void dispLeftGallery_RightKeyWordList() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftGalleryRightKeyWordsList()&&null!=mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList()
				&&mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList().size()>0){
			mHPCommonContentPresenter.setLeftGallery_RightKeyworkListWidthAndHeigth(LeftGallery_RightKeyworkList);
			MyCommonTopBigGalleryView5.loadData(mContext,mActivity,mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getLeftGalleryImageList());
			if(null!=mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList()&&mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList().size()>0){
				for(int index=0;index<mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList().size();++index){
					// Declared final so each anonymous click listener can capture its own keyword;
					// every slot opens the filter screen with that keyword.
					final String keyword= mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getKeywordList().get(index);
					if(!TextUtils.isEmpty(keyword)){
						switch(index){
						case 0:
							TextView keyword1=(TextView)UIUtils.findView(rootView, R.id.keyword1);
							keyword1.setText(keyword);
							keyword1.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword1.setVisibility(View.VISIBLE);
							break;
						case 1:
							TextView keyword2=(TextView)UIUtils.findView(rootView, R.id.keyword2);
							keyword2.setText(keyword);
							keyword2.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword2.setVisibility(View.VISIBLE);
							break;
						case 2:
							TextView keyword3=(TextView)UIUtils.findView(rootView, R.id.keyword3);
							keyword3.setText(keyword);
							keyword3.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword3.setVisibility(View.VISIBLE);
							break;
						case 3:
							TextView keyword4=(TextView)UIUtils.findView(rootView, R.id.keyword4);
							keyword4.setText(keyword);
							keyword4.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword4.setVisibility(View.VISIBLE);
							break;
						case 4:
							TextView keyword5=(TextView)UIUtils.findView(rootView, R.id.keyword5);
							keyword5.setText(keyword);
							keyword5.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword5.setVisibility(View.VISIBLE);
							break;
						case 5:
							TextView keyword6=(TextView)UIUtils.findView(rootView, R.id.keyword6);
							keyword6.setText(keyword);
							keyword6.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword6.setVisibility(View.VISIBLE);
							break;
						case 6:
							TextView keyword7=(TextView)UIUtils.findView(rootView, R.id.keyword7);
							keyword7.setText(keyword);
							keyword7.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword7.setVisibility(View.VISIBLE);
							break;
						case 7:
							TextView keyword8=(TextView)UIUtils.findView(rootView, R.id.keyword8);
							keyword8.setText(keyword);
							keyword8.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword8.setVisibility(View.VISIBLE);
							break;
						case 8:
							TextView keyword9=(TextView)UIUtils.findView(rootView, R.id.keyword9);
							keyword9.setText(keyword);
							keyword9.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword9.setVisibility(View.VISIBLE);
							break;
						case 9:
							TextView keyword10=(TextView)UIUtils.findView(rootView, R.id.keyword10);
							keyword10.setText(keyword);
							keyword10.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword10.setVisibility(View.VISIBLE);
							break;
						case 10:
							TextView keyword11=(TextView)UIUtils.findView(rootView, R.id.keyword11);
							keyword11.setText(keyword);
							keyword11.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword11.setVisibility(View.VISIBLE);
							break;
						case 11:
							TextView keyword12=(TextView)UIUtils.findView(rootView, R.id.keyword12);
							keyword12.setText(keyword);
							keyword12.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,keyword,"");
								}
							});
							keyword12.setVisibility(View.VISIBLE);
							break;
						}
					}
				}
				
				// The entry title is filled only when the keyword list is non-empty. Its text is
				// the channel name followed by a fixed suffix, and it becomes clickable only when
				// a filter URL exists, opening the filter screen with no keyword.
				TextView enterTitle=(TextView)UIUtils.findView(rootView, R.id.enterTitle);
				enterTitle.setText(mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getChannelName()+"片库");
				if(!TextUtils.isEmpty(mAllChannelsInfo.getLeftGalleryRightKeyWordsList().getFilterUrl())){
					enterTitle.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mHPCommonContentPresenter.startColumnAloneFilterActivity(mAllChannelsInfo,"","");
						}
					});
				}
				
			}
			// The block is shown whenever the gallery list qualifies, even with no keywords.
			LeftGallery_RightKeyworkList.setVisibility(View.VISIBLE);
		}else{
			LeftGallery_RightKeyworkList.setVisibility(View.GONE);
		}
		
	}
	@Override
	public void dispTuijianFourColumnCategoryList() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getTuijianZhuanTiFourColumnCategoryList()&&mAllChannelsInfo.getTuijianZhuanTiFourColumnCategoryList().size()>0){
        	commonColumnReclerViewInit=true;
			commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,4);
			commonRecyclerViewList.setLayoutManager(manager);
			mTuiJianZhuanti4ColumnGridListAdapter=new TuiJianZhuanti4ColumnGridListAdapter(mContext,mAllChannelsInfo.getTuijianZhuanTiFourColumnCategoryList());
			commonRecyclerViewList.setAdapter(mTuiJianZhuanti4ColumnGridListAdapter);
			commonColumnGridList.setVisibility(View.VISIBLE);
			needHideCommonColumnReclerView=false;
		}else{
			if(needHideCommonColumnReclerView){
				commonColumnGridList.setVisibility(View.GONE);
			}
		}
		if(!commonColumnReclerViewInit){
			commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,4);
			commonRecyclerViewList.setLayoutManager(manager);	
		}
	}
	@Override
	public void dispHuDong2ColumnColumnGridList() {
    	if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getHudongTwoColumnGridList()){
        	commonColumnReclerViewInit=true;
        	commonRecyclerViewList.setHasFixedSize(true);
			FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,2);
			commonRecyclerViewList.setLayoutManager(manager);
			mHudong2ColumnGridListAdapter=new Hudong2ColumnGridListAdapter(mContext,mAllChannelsInfo.getHudongTwoColumnGridList(),mAllChannelsInfo.getName(),2);
			commonRecyclerViewList.setAdapter(mHudong2ColumnGridListAdapter);
			commonColumnGridList.setVisibility(View.VISIBLE);
			needHideCommonColumnReclerView=false;
		}else{
			if(needHideCommonColumnReclerView){
				commonColumnGridList.setVisibility(View.GONE);
			}
		}
	
	}

	@Override
	public void dispLeftGallery_RightTop2imageBottom4Image() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList()&&mAllChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList().size()>0){
			mHPCommonContentPresenter.setLeftGallery_RightTop2imageBottom4ImageWidthAndHeigth(mMyCommonTopBigGalleryView);
			mMyCommonTopBigGalleryView.loadData(mContext,mActivity,mAllChannelsInfo.getLeftGalleryRightTop2imageBottom4ImageList());
			LeftGallery_RightTop2imageBottom4Image.setVisibility(View.VISIBLE);
		
			ImageView homepageHotTv1=(ImageView)UIUtils.findView(rootView, R.id.homepageHotTV1);
			ImageView homepageHotTv2=(ImageView)UIUtils.findView(rootView, R.id.homepageHotTV2);
			ImageView homepageHotTv3=(ImageView)UIUtils.findView(rootView, R.id.homepageHotTV3);
			ImageView homepageHotTv4=(ImageView)UIUtils.findView(rootView, R.id.homepageHotTV4);

			homepageHotTv1.setOnClickListener(this);
			homepageHotTv2.setOnClickListener(this);
			homepageHotTv3.setOnClickListener(this);
			homepageHotTv4.setOnClickListener(this);
			
		
		}else{
			LeftGallery_RightTop2imageBottom4Image.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void dispOneBigImage() {
		if(null!=mAllChannelsInfo&&null!=mAllChannelsInfo.getOneBigImageOfOneColumn()){
			GlideTool.loadImage(mContext, mAllChannelsInfo.getOneBigImageOfOneColumn().getImageURL(), oneOneBigImage,R.drawable.icon_gride);
			oneOneBigImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String type=mAllChannelsInfo.getOneBigImageOfOneColumn().getType();
					String appaddress=mAllChannelsInfo.getOneBigImageOfOneColumn().getAppaddress();
					if(!TextUtils.isEmpty(type)&&type.equals("vote")&&!TextUtils.isEmpty(appaddress)){
						Intent intent=new Intent(mContext,WebActivity.class);
						intent.putExtra("htmlUrlParam", appaddress);
						// FLAG_ACTIVITY_CLEAR_TOP reuses an existing WebActivity on the task
						// stack, closing those above it, rather than stacking another.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivity(intent);
					}
				}
			});
			
			oneOneBigImage.setVisibility(View.VISIBLE);
		}else{
			oneOneBigImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void freshListAfterPullDownFresh(boolean isNeedCheckCache) {
		if(null!=commonListPullToRefreshRecyclerView){
			commonListPullToRefreshRecyclerView.onRefreshComplete();
		}
	}

	@Override
	public void freshListAfterPullUpFresh(boolean canRequesetNewDataFromNet) {
		if(null!=commonListPullToRefreshRecyclerView){
			commonListPullToRefreshRecyclerView.onRefreshComplete();
		}
	}

	/**
	 * Must be called before loadData, because every disp method reads these fields. Parameter
	 * names shadow the fields, hence the explicit this. The given context replaces the one from
	 * the constructor.
	 */
	public void setContentCommonParam(Context mContext,Activity mActivity, AllChannelsInfo mAllChannelsInfo,CommonDispModuleListern mCommonDispModuleListern) {
		this.mAllChannelsInfo=mAllChannelsInfo;
		this.mActivity=mActivity;
		this.mContext=mContext;
		this.mCommonDispModuleListern=mCommonDispModuleListern;
	}
	
	/**
	 * Resetting both flags first lets this pass's grid methods hide or replace a grid from the
	 * previous data; the presenter is then asked to run its display pass.
	 */
	public void loadData(){
		commonColumnReclerViewInit=false;
		needHideCommonColumnReclerView=true;
		mHPCommonContentPresenter.dispInitData();
	}

	/**
	 * Stores the flag only; no code shown here reads it.
	 */
	public void setIsEnableAddCommonListFoot(boolean isEnableAddCommonListFoot) {
		this.isEnableAddCommonListFoot = isEnableAddCommonListFoot;
	}
	
	/**
	 * Forwards pause to each gallery view; each reference is null-checked because the lookups in
	 * initView are not validated.
	 */
	public void handlePause(){
		if(null!=mMyCommonTopBigGalleryView){
			mMyCommonTopBigGalleryView.handlePause();
		}
		if(null!=MyCommonTopBigGalleryView2){
			MyCommonTopBigGalleryView2.handlePause();
		}
		if(null!=MyCommonTopBigGalleryView3){
			MyCommonTopBigGalleryView3.handlePause();
		}
		if(null!=MyCommonTopBigGalleryView5){
			MyCommonTopBigGalleryView5.handlePause();
		}
	}
	
	/**
	 * Mirror of handlePause, resuming the same four gallery views.
	 */
	public void handleResume(){
		if(null!=mMyCommonTopBigGalleryView){
			mMyCommonTopBigGalleryView.handleResume();
		}
		
		if(null!=MyCommonTopBigGalleryView2){
			MyCommonTopBigGalleryView2.handleResume();
		}
		if(null!=MyCommonTopBigGalleryView3){
			MyCommonTopBigGalleryView3.handleResume();
		}
		
		if(null!=MyCommonTopBigGalleryView5){
			MyCommonTopBigGalleryView5.handleResume();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.homepageHotTV1:
			case R.id.homepageHotTV2:
			case R.id.homepageHotTV3:
			case R.id.homepageHotTV4:
				StartPlayVideoInfo info=new StartPlayVideoInfo();
				info.setFlag(101);
				info.setVideoTitle("直播视频标题");
				info.setTypeStr("VIDEO");
				info.setVodUrl("http://live.example/live/stream_/index.m3u8?AUTH=YOUR_AUTH_TOKEN");
			break;
		}
	}
	
}
