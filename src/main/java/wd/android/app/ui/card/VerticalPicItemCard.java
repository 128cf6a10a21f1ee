/*
 * Shows one channel as a row of up to six poster slots with a title bar and a "more" button. The
 * constructor inflates the layout, looks up every view, sizes the slots from the screen width and
 * makes this card the click listener. `setData` resets all slots and reads the channel at a
 * one-based position. It then fills the slots in order, storing each item as its slot's view tag.
 * `onClick` reads those tags back and opens a detail page, or opens the more page for the "more"
 * button. Both use the breadcrumb and page from `setIBreadcrumb`.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.util.util.UIUtils;

/**
 * The card is its own click listener for the six slots and the more area, so a single switch in
 * onClick dispatches by view id.
 */
@NBSInstrumented
public class VerticalPicItemCard extends
		LinearLayout implements
		View.OnClickListener {
	/**
	 * Spacer views between adjacent slots: five gaps for six slots, each set to itemMargin wide in
	 * layoutItems.
	 */
	private View			nullView0;
	private View			nullView1;
	private View			nullView2;
	private View			nullView3;
	private View			nullView4;
	private Context			context;
	private TextView		leftTitle;
	private RelativeLayout	moreLayout;
	private RelativeLayout	subTitleLayout;
	private ImageView		moreImage;
	private ImageView		titleImage;
	private ImageView		iconImage0;
	private ImageView		iconImage1;
	private ImageView		iconImage2;
	private ImageView		iconImage3;
	private ImageView		iconImage4;
	private ImageView		iconImage5;
	private TextView		subtitleText0;
	private TextView		subtitleText1;
	private TextView		subtitleText2;
	private TextView		subtitleText3;
	private TextView		subtitleText4;
	private TextView		subtitleText5;
	private TextView		vsetTypeText0;
	private TextView		vsetTypeText1;
	private TextView		vsetTypeText2;
	private TextView		vsetTypeText3;
	private TextView		vsetTypeText4;
	private TextView		vsetTypeText5;
	private RelativeLayout	vsetTypeLayout0;
	private RelativeLayout	vsetTypeLayout1;
	private RelativeLayout	vsetTypeLayout2;
	private RelativeLayout	vsetTypeLayout3;
	private RelativeLayout	vsetTypeLayout4;
	private RelativeLayout	vsetTypeLayout5;
	/**
	 * Clickable slot roots; setData stores each slot's JingXuanRightListInfo as the view tag and
	 * onClick reads it back.
	 */
	private View			rootViewItem0;
	private View			rootViewItem1;
	private View			rootViewItem2;
	private View			rootViewItem3;
	private View			rootViewItem4;
	private View			rootViewItem5;
	/**
	 * Passed to every page opened from this card; both stay null until setIBreadcrumb is called.
	 */
	private String			breadcrumb;
	private TPage			page;

	/**
	 * The item list from the latest setData that reached the slot loop; the early return for an
	 * empty list leaves the previous list here.
	 */
	private List<JingXuanRightListInfo>	currentItems;

	public VerticalPicItemCard(Context context) {
		this(context, null);
	}

	public VerticalPicItemCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The other constructors delegate here. The layout is inflated into this LinearLayout and
	 * sized at once, so all views exist before setData is called.
	 */
	public VerticalPicItemCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View rootView = View.inflate(context, R.layout.holder_eight_item, this);
		initView(rootView);
	}

	/**
	 * Order matters: findViews must fill the fields before layoutItems and bindClickListeners use
	 * them, or those calls hit null fields.
	 */
	public void initView(View root) {
		findViews(root);
		layoutItems();
		bindClickListeners();
	}

	private void findViews(View root) {
		context = root.getContext();

		leftTitle = (TextView) UIUtils.findView(root, R.id.myLeftTitle);

		moreLayout = (RelativeLayout) UIUtils.findView(root, R.id.rl_more);
		moreImage = (ImageView) UIUtils.findView(root, R.id.iv_more);
		titleImage = (ImageView) UIUtils.findView(root, R.id.iv_title);
		subTitleLayout = (RelativeLayout) UIUtils.findView(root, R.id.subTitle);
		iconImage0 = (ImageView) UIUtils.findView(root, R.id.iv_icon0);
		iconImage1 = (ImageView) UIUtils.findView(root, R.id.iv_icon1);
		iconImage2 = (ImageView) UIUtils.findView(root, R.id.iv_icon2);
		iconImage3 = (ImageView) UIUtils.findView(root, R.id.iv_icon3);
		iconImage4 = (ImageView) UIUtils.findView(root, R.id.iv_icon4);
		iconImage5 = (ImageView) UIUtils.findView(root, R.id.iv_icon5);

		subtitleText0 = (TextView) UIUtils.findView(root, R.id.tv_subtitle0);
		subtitleText1 = (TextView) UIUtils.findView(root, R.id.tv_subtitle1);
		subtitleText2 = (TextView) UIUtils.findView(root, R.id.tv_subtitle2);
		subtitleText3 = (TextView) UIUtils.findView(root, R.id.tv_subtitle3);
		subtitleText4 = (TextView) UIUtils.findView(root, R.id.tv_subtitle4);
		subtitleText5 = (TextView) UIUtils.findView(root, R.id.tv_subtitle5);

		vsetTypeText0 = (TextView) UIUtils.findView(root, R.id.l8_vsetType0);
		vsetTypeText1 = (TextView) UIUtils.findView(root, R.id.l8_vsetType1);
		vsetTypeText2 = (TextView) UIUtils.findView(root, R.id.l8_vsetType2);
		vsetTypeText3 = (TextView) UIUtils.findView(root, R.id.l8_vsetType3);
		vsetTypeText4 = (TextView) UIUtils.findView(root, R.id.l8_vsetType4);
		vsetTypeText5 = (TextView) UIUtils.findView(root, R.id.l8_vsetType5);

		vsetTypeLayout0 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType0);
		vsetTypeLayout1 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType1);
		vsetTypeLayout2 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType2);
		vsetTypeLayout3 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType3);
		vsetTypeLayout4 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType4);
		vsetTypeLayout5 = (RelativeLayout) UIUtils.findView(root, R.id.rl_l8_vsetType5);

		rootViewItem0 = UIUtils.findView(root, R.id.root_view_item0);
		rootViewItem1 = UIUtils.findView(root, R.id.root_view_item1);
		rootViewItem2 = UIUtils.findView(root, R.id.root_view_item2);
		rootViewItem3 = UIUtils.findView(root, R.id.root_view_item3);
		rootViewItem4 = UIUtils.findView(root, R.id.root_view_item4);
		rootViewItem5 = UIUtils.findView(root, R.id.root_view_item5);

		nullView0 = UIUtils.findView(root, R.id.nullView0);
		nullView1 = UIUtils.findView(root, R.id.nullView1);
		nullView2 = UIUtils.findView(root, R.id.nullView2);
		nullView3 = UIUtils.findView(root, R.id.nullView3);
		nullView4 = UIUtils.findView(root, R.id.nullView4);
	}

	void layoutItems() {
		//左右padding为36；
		int selfWidth = ScreenUtils.getSWidth() - ScreenUtils.toPx(36) * 2;
		// Worked example: with selfWidth 1000, itemWidth = 1000*288/1975 = 145.8, truncated to
		// 145. itemMargin = (1000-870)/5 = 26, so six slots plus five gaps fill 870+130 = 1000
		// pixels.
		int itemWidth = (int) ((float) selfWidth * 288 / 1975);
		//(selfWidth-6*itemwidth)/5
		int itemMargin =(int)((float)(selfWidth - itemWidth * 6)/ 5);

		int titleImgWidth = Math.round(selfWidth * 12 / 1975);//长条
		int moreImgHeight = Math.round(selfWidth * 26 / 1975);//more图片宽高

		// Both helpers size their views from fixed toPx values: the title bar becomes 10 by 40
		// with a right margin of 14, and the more image becomes 50 by 50.
		setDividerLayout(titleImgWidth, titleImage);
		//右侧more图片
		setSquareSize(moreImgHeight, moreImage);

		// Each poster is itemWidth wide and 1.25 times as tall; for itemWidth 145 that is 181.25,
		// truncated to 181.
		setRatioSize(itemWidth, iconImage0);
		setRatioSize(itemWidth, iconImage1);
		setRatioSize(itemWidth, iconImage2);
		setRatioSize(itemWidth, iconImage3);
		setRatioSize(itemWidth, iconImage4);
		setRatioSize(itemWidth, iconImage5);

		setViewWidth(itemWidth, rootViewItem0);
		setViewWidth(itemWidth, rootViewItem1);
		setViewWidth(itemWidth, rootViewItem2);
		setViewWidth(itemWidth, rootViewItem3);
		setViewWidth(itemWidth, rootViewItem4);
		setViewWidth(itemWidth, rootViewItem5);

		setViewWidthAgain(itemMargin, nullView0);
		setViewWidthAgain(itemMargin, nullView1);
		setViewWidthAgain(itemMargin, nullView2);
		setViewWidthAgain(itemMargin, nullView3);
		setViewWidthAgain(itemMargin, nullView4);

		//设置vsetType(集数)的Layout
		setLayoutHeight(vsetTypeLayout0);
		setLayoutHeight(vsetTypeLayout1);
		setLayoutHeight(vsetTypeLayout2);
		setLayoutHeight(vsetTypeLayout3);
		setLayoutHeight(vsetTypeLayout4);
		setLayoutHeight(vsetTypeLayout5);

		setBottomMargin(subTitleLayout);

	}

	/**
	 * Only the image URL of rightInfo is read; GlideTool.loadImage4_5 puts the picture into the
	 * slot's ImageView.
	 */
	private void loadImage(int position,int index,ImageView view, boolean isLanmu,
						JingXuanRightListInfo rightInfo) {
		GlideTool.loadImage4_5(context,rightInfo.getImgUrl(), view);
	}

	/**
	 * Writes into the existing LayoutParams without setLayoutParams or requestLayout. It takes
	 * effect only because layoutItems runs in the constructor, before the first layout pass. A
	 * view without LayoutParams would throw a NullPointerException.
	 */
	private void setViewWidth(int size, View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = size;
	}

	private void setViewWidthAgain(int size, View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = size;
	}

	//右侧more图片
	private void setSquareSize(int size, ImageView viewImg) {
		if(viewImg!=null) {
			ViewGroup.LayoutParams layoutParams = viewImg.getLayoutParams();
			layoutParams.width = ScreenUtils.toPx(50);//固定宽高为50
			layoutParams.height = ScreenUtils.toPx(50);
		}
	}

	/**
	 * Casts to LinearLayout.LayoutParams, so the subTitle view must sit directly inside a
	 * LinearLayout; any other parent throws ClassCastException.
	 */
	private void setBottomMargin(RelativeLayout layout1){
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)layout1.getLayoutParams();
			params.bottomMargin=ScreenUtils.toPx(20);

	}

	//设置Layout的高
	private void setLayoutHeight(RelativeLayout relativeLayout){
		ViewGroup.LayoutParams layoutParams=relativeLayout.getLayoutParams();
		layoutParams.height=ScreenUtils.toPx(50);
	}

	private void setRatioSize(int width, ImageView view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = (int) (width * 1.25f);
		lp.width = width;
	}

	/**
	 * Casts to RelativeLayout.LayoutParams, so the title image's parent must be a RelativeLayout;
	 * a missing view is skipped by the null check.
	 */
	private void setDividerLayout(int size, ImageView dividerImageView) {
		//设置每个频道左侧图标
		if (dividerImageView != null){
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dividerImageView.getLayoutParams();
			layoutParams.width = ScreenUtils.toPx(10);
			layoutParams.height = ScreenUtils.toPx(40);
			layoutParams.rightMargin = ScreenUtils.toPx(14);
		}
	}

	/**
	 * One listener serves all seven targets; onClick tells them apart by view id.
	 */
	void bindClickListeners() {
		rootViewItem0.setOnClickListener(this);
		rootViewItem1.setOnClickListener(this);
		rootViewItem2.setOnClickListener(this);
		rootViewItem3.setOnClickListener(this);
		rootViewItem4.setOnClickListener(this);
		rootViewItem5.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// The enter and exit calls bracket the whole switch, so the instrumentation records each
		// click as one event.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int viewId = view.getId();
		switch(viewId) {
			case R.id.root_view_item0:
			case R.id.root_view_item1:
			case R.id.root_view_item2:
			case R.id.root_view_item3:
			case R.id.root_view_item4:
			case R.id.root_view_item5:
				// A slot cleared by clearSlot has a null tag, so a click on a slot that setData
				// left empty opens nothing.
				if(view.getTag()!=null&&view.getTag() instanceof JingXuanRightListInfo) {
					JingXuanRightListInfo elementInfo = (JingXuanRightListInfo) view.getTag();
					QuickOpenPageHelper.openVTypeDetails(view.getContext(), elementInfo, page, breadcrumb);
				}
				break;
			case R.id.rl_more:
				// The tag is the TabTuiJianItemInfo that setData stores on the more area; the
				// category string "8" is passed to the more page unchanged.
				TabTuiJianItemInfo info = (TabTuiJianItemInfo) view.getTag();
				MoreActivity.JumpInfo moreJumpInfo = new MoreActivity.JumpInfo();
				moreJumpInfo.tabTuiJianItemInfo = info;
				moreJumpInfo.category = "8";
				moreJumpInfo.iBreadcrumb = breadcrumb;
				QuickOpenPageHelper.openMoreActivity(view.getContext(), moreJumpInfo);
				break;
			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * position is one-based: position 3 reads index 2 of the list, and position 0 throws
	 * IndexOutOfBoundsException. Every slot is reset first, so a reused card bound to a shorter
	 * list shows no text, image, tag or episode badge left over from the previous channel.
	 */
	public void setData(TabTuiJianDataInfo infos, int position) {
		vsetTypeLayout0.setVisibility(View.INVISIBLE);
		vsetTypeLayout1.setVisibility(View.INVISIBLE);
		vsetTypeLayout2.setVisibility(View.INVISIBLE);
		vsetTypeLayout3.setVisibility(View.INVISIBLE);
		vsetTypeLayout4.setVisibility(View.INVISIBLE);
		vsetTypeLayout5.setVisibility(View.INVISIBLE);
		clearSlot(rootViewItem0, subtitleText0, iconImage0);
		clearSlot(rootViewItem1, subtitleText1, iconImage1);
		clearSlot(rootViewItem2, subtitleText2, iconImage2);
		clearSlot(rootViewItem3, subtitleText3, iconImage3);
		clearSlot(rootViewItem4, subtitleText4, iconImage4);
		clearSlot(rootViewItem5, subtitleText5, iconImage5);

		//获取频道大标题
		final TabTuiJianItemInfo info = infos.getItemList().get(position-1);
		// 标题
		if (!TextUtils.isEmpty(info.getTitle())) {
			leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
			leftTitle.setText(info.getTitle());
		}

		// 加载更多
		if (moreLayout != null) {
			moreLayout.setTag(info);
		}
		// The more area is shown only when a more URL exists, and its click relies on the tag set
		// just above.
		if (TextUtils.isEmpty(info.getMoreUrl())) {
			moreLayout.setVisibility(View.INVISIBLE);
		} else {
			moreLayout.setVisibility(View.VISIBLE);
		}

		// With no items, the call returns here and leaves the item slots empty.
		if (info.getJingXuanRightListData() == null
				|| info.getJingXuanRightListData().getItemList() == null
				|| info.getJingXuanRightListData().getItemList().size() < 1) {
			return;
		}
		currentItems = info.getJingXuanRightListData().getItemList();
		boolean isLanmu = false;
		String isLanmuStr = info.getIsLanmu();
		// isLanmu is true only for the exact string "1"; the flag is then handed to loadImage.
		if (!TextUtils.isEmpty(isLanmuStr) && isLanmuStr.equals("1")) {
			isLanmu = true;
		}
		TextView subtitleItemText = null;//每个频道的文字
		ImageView subtitleItemImg = null;//每个频道大图
		TextView vsetTypeTextView = null;//设置集数
		RelativeLayout vsetTypeViewLayout = null;
		View rootViewItem = null;

		// Slots fill in list order. With 8 items only the first six appear; with 4 items, slots 4
		// and 5 stay as clearSlot left them.
		for (int i = 0; i < currentItems.size(); i++) {
			if (i == 6) { // 最多6个
				break;
			}
			final JingXuanRightListInfo rightInfo = currentItems.get(i);
			if (i == 0) {
				rootViewItem = rootViewItem0;
				subtitleItemText = subtitleText0;
				subtitleItemImg = iconImage0;
				vsetTypeTextView = vsetTypeText0;
				vsetTypeViewLayout = vsetTypeLayout0;
			} else if (i == 1) {
				rootViewItem = rootViewItem1;
				subtitleItemText = subtitleText1;
				subtitleItemImg = iconImage1;
				vsetTypeTextView = vsetTypeText1;
				vsetTypeViewLayout = vsetTypeLayout1;
			} else if (i == 2) {
				rootViewItem = rootViewItem2;
				subtitleItemText = subtitleText2;
				subtitleItemImg = iconImage2;
				vsetTypeTextView = vsetTypeText2;
				vsetTypeViewLayout = vsetTypeLayout2;
			} else if (i == 3) {
				rootViewItem = rootViewItem3;
				subtitleItemText = subtitleText3;
				subtitleItemImg = iconImage3;
				vsetTypeTextView = vsetTypeText3;
				vsetTypeViewLayout = vsetTypeLayout3;
			} else if (i == 4) {
				rootViewItem = rootViewItem4;
				subtitleItemText = subtitleText4;
				subtitleItemImg = iconImage4;
				vsetTypeTextView = vsetTypeText4;
				vsetTypeViewLayout = vsetTypeLayout4;
			} else if (i == 5) {
				rootViewItem = rootViewItem5;
				subtitleItemText = subtitleText5;
				subtitleItemImg = iconImage5;
				vsetTypeTextView = vsetTypeText5;
				vsetTypeViewLayout = vsetTypeLayout5;
			}
			//设置集数显示
			if (vsetTypeTextView != null){
				vsetTypeTextView.setVisibility(View.VISIBLE);
			}
			// 推荐频道图标
			if (rootViewItem != null) {
				rootViewItem.setTag(rightInfo);
			}
			// 推荐频道文字
			if (subtitleItemText != null && !TextUtils.isEmpty(rightInfo.getTitle())) {
				subtitleItemText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
				subtitleItemText.setText(rightInfo.getTitle());
			}
			if (subtitleItemImg != null ) {
				loadImage(position,i,subtitleItemImg, isLanmu, rightInfo);
			}
				//设置集数vsetType
			if (vsetTypeTextView != null){
				// The episode badge shows only when vsetType is non-empty; otherwise its layout
				// stays INVISIBLE, which still reserves its space in the slot.
				if (!TextUtils.isEmpty(rightInfo.getVsetType())){
					vsetTypeViewLayout.setVisibility(View.VISIBLE);
					vsetTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
					vsetTypeTextView.setText(rightInfo.getVsetType());
					vsetTypeTextView.getLayoutParams().height=ScreenUtils.toPx(50);
				}else{
					vsetTypeViewLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Blanks one slot. Dropping the tag disables its click, and the text and drawable are emptied
	 * so old content is not shown while a new image loads.
	 */
	private void clearSlot(View rootViewItem, TextView subtitleItemText, ImageView subtitleItemImg) {
		rootViewItem.setTag(null);
		subtitleItemText.setText("");
		subtitleItemImg.setImageDrawable(null);
	}

	/**
	 * Call this before the user can click so opened pages get the breadcrumb and page. onClick
	 * reads the fields at click time, so a later call applies to later clicks.
	 */
	public void setIBreadcrumb(String iBreadcrumb,TPage page) {
		breadcrumb = iBreadcrumb;
		this.page=page;
	}
}
