/*
 * Card with nine image and title slots that loads a column's template over HTTP. requestData
 * stores the adapter and column and reports this card's load state for its position. When the
 * column has a non-blank template URL, it also reports LOADING_START and passes the URL to
 * HttpUtil.exec with a LeftBigImageDataListener built from this card, the position and the column.
 * addData turns a CardViewInfo into one list, the first big image followed by the item list, and
 * binds its entries to slots in order. It hides two containers when there are fewer than six
 * entries.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class LeftBigImageRight4ImageBottom4ImageCardView extends FrameLayout implements IDataInfomation {

	/**
	 * Slot i shows entry i of this list; addData clears and refills it on every call.
	 */
	List<BigImgInfo> bigImgList = ObjectUtil.newArrayList();
	/**
	 * Set by requestData; until then updateLoadType reports nothing.
	 */
	TuiJianJingXuanFragmentAdapter adapter;
	private ColumnListInfo columnInfo;
	private LinearLayout rootLayout;
	private View tv_card_top, tv_card_bottom;
	/**
	 * Slot indexes do not follow the view id numbers: slot 1 is image5 and slot 5 is image1, as
	 * assigned in initViews.
	 */
	private TextView[] tv_img_title = new TextView[9];
	private ImageView[] iv_img_img = new ImageView[9];
	/** 默认的view加载类型 */
	private CardViewLoadType myType = CardViewLoadType.LOADING_END;
	
	public LeftBigImageRight4ImageBottom4ImageCardView(Context context) {
		this(context, null);
	}

	public LeftBigImageRight4ImageBottom4ImageCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LeftBigImageRight4ImageBottom4ImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}
	
	/**构建CardViewInfo实体*/
	CardViewInfo buildCardViewInfo(ColumnListInfo columnInfo, CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo){
		CardViewInfo cardViewInfo = new CardViewInfo();
		cardViewInfo.setCardViewGridLayoutDataInfo(cardViewGridLayoutDataInfo);
		cardViewInfo.setColumnListInfo(columnInfo);
		return cardViewInfo;
	}

	private void initViews() {
		Context context=getContext();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The usable width is the display width minus 20 dp on each side. The cast of the context
		// to Activity means the card has to be created with an Activity context.
		int width = wm.getDefaultDisplay().getWidth();
		width = width - (Utility.dp2px((Activity) getContext(), 20.0f) * 2);// 减去两边边距
		//计算小图高度
		double smallImgWidth=width*0.2318;
		double smallImgHeight=smallImgWidth*0.5614;

		// The title height is what is left of width*0.488*0.652 after two small-image heights,
		// rounded by adding 0.5 before the int cast. For a usable width of 1000, the small width
		// is 231.8 and the small height is 130.13, so 318.176 minus 260.27 gives 57.9, which
		// rounds to 58.
		int talHeight = (int)(width*0.488*0.652-smallImgHeight-smallImgHeight+ 0.5);
		inflate(getContext(), R.layout.card_view_left_big_image_right_4_image_bottom_4_image, this);
		rootLayout=UIUtils.findView(this, R.id.ll_card_view_root);
		tv_card_top = UIUtils.findView(this, R.id.ll_card_view_root_bottom1);
		tv_card_bottom = UIUtils.findView(this, R.id.ll_card_view_root_bottom2);
		ImageView myLeftTopBigImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image0);
		ImageView myLeftTopLeftImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image5);
		ImageView myLeftTopRightImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image6);
		ImageView myRightTopBigImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image3);
		ImageView myRightTopLeftImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image4);
		ImageView myRightTopRightImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image1);
		ImageView myRightBottomLeftImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image2);
		ImageView myRightBottomRightImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image7);
		ImageView myBottomBigImg = (ImageView) UIUtils.findView(this,R.id.iv_card_view_image8);
		iv_img_img[0]=myLeftTopBigImg;
		iv_img_img[1]=myLeftTopLeftImg;
		iv_img_img[2]=myLeftTopRightImg;
		iv_img_img[3]=myRightTopBigImg;
		iv_img_img[4]=myRightTopLeftImg;
		iv_img_img[5]=myRightTopRightImg;
		iv_img_img[6]=myRightBottomLeftImg;
		iv_img_img[7]=myRightBottomRightImg;
		iv_img_img[8]=myBottomBigImg;

		TextView myLeftTopBigTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title0);
		TextView myLeftTopLeftTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title5);
		TextView myLeftTopRightTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title6);
		TextView myRightTopBigTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title3);
		TextView myRightTopLeftTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title4);
		TextView myRightTopRightTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title1);
		TextView myRightBottomLeftTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title2);
		TextView myRightBottomRigthTitle = (TextView)UIUtils.findView(this,R.id.tv_card_view_title7);
		TextView tv_img_title8 = (TextView)UIUtils.findView(this,R.id.tv_card_view_title8);

		tv_img_title[0]=myLeftTopBigTitle;
		tv_img_title[1]=myLeftTopLeftTitle;
		tv_img_title[2]=myLeftTopRightTitle;
		tv_img_title[3]=myRightTopBigTitle;
		tv_img_title[4]=myRightTopLeftTitle;
		tv_img_title[5]=myRightTopRightTitle;
		tv_img_title[6]=myRightBottomLeftTitle;
		tv_img_title[7]=myRightBottomRigthTitle;
		tv_img_title[8]=tv_img_title8;
		//设置title的高度
		setTitleHeight(tv_img_title[0], talHeight);
		// Only slots 0 to 4 get the computed height; slots 5 to 8 keep the height from the layout.
		setTitleHeight(tv_img_title[1], talHeight);
		setTitleHeight(tv_img_title[2], talHeight);
		setTitleHeight(tv_img_title[3], talHeight);
		setTitleHeight(tv_img_title[4], talHeight);
	}
	
	/**
	 * 更新加载类型
	 * @param selectCardViewPosition
	 * @param cardViewLoadType
	 */
	void updateLoadType(int selectCardViewPosition, CardViewLoadType cardViewLoadType){
		// A null adapter, before requestData, makes this a no-op.
		if(adapter != null){
			adapter.setCardLoadingMap(selectCardViewPosition, cardViewLoadType);
		}
	}
	
	/**
	 * Returns early on an empty list; otherwise pos must be below the list size, which the callers
	 * in addData check. Each call replaces the image's click listener with one carrying this card
	 * and pos.
	 */
	private void bindItem(ImageView imageView,TextView textView,int pos) {
		if (null == bigImgList  || bigImgList.size() < 1) {
			return;
		}
		textView.setText(bigImgList.get(pos).getTitle());
		GlideTool.loadImage(getContext(), bigImgList.get(pos).getImgUrl(), imageView, R.drawable.icon_gride);
		imageView.setOnClickListener(new LeftBigImageItemClickListener(this, pos));
	}

	// 按照设计图手动设置topTextView 高度
	private void setTitleHeight(TextView topTextView, int height) {
		ViewGroup.LayoutParams topLayoutParams = topTextView.getLayoutParams();
		topLayoutParams.height = height;
		topTextView.setLayoutParams(topLayoutParams);
	}

	/**
	 * 请求栏目模板数据
	 * @param columnList
	 * @param cardView2Position
	 */
	private void loadTemplate(ColumnListInfo columnList, int cardView2Position){
		// With a null column or a blank URL, no request is made and LOADING_START is not reported,
		// so the adapter keeps the state requestData reported first.
		if(columnList != null){
			String url = columnList.getTemplateUrl();
			if(url != null && !TextUtils.isEmpty(url.trim())){
				updateLoadType(cardView2Position, CardViewLoadType.LOADING_START);
				HttpUtil.exec(url, new LeftBigImageDataListener(this,cardView2Position,columnList));
			}
		}
	}
	
	/**
	 * 给卡片赋值
	 * @param cardViewInfo 卡片实体类
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addData(CardViewInfo cardViewInfo) {
		// 移除数据, 防止重复加载
		bigImgList.clear();
		// The list is cleared before these null checks, so an info missing any level leaves the
		// list empty while the views keep showing their earlier content.
		if (null == cardViewInfo) {
			return;
		}
		CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo.getCardViewGridLayoutDataInfo();
		if (null == cardViewGridLayoutDataInfo) {
			return;
		}
		CardViewGridLayoutInfo cardViewGridLayoutInfo = cardViewGridLayoutDataInfo.getData();
		if (null == cardViewGridLayoutInfo) {
			return;
		}
		
		if(cardViewInfo.getColumnListInfo() != null){
			String title = cardViewInfo.getColumnListInfo().getTitle();
			if(title != null && !TextUtils.isEmpty(title.trim())){
				// Looked up on each call; a null or blank title leaves the current text.
				TextView myLeftTitle = (TextView) UIUtils.findView(this,R.id.myLeftTitle);
				myLeftTitle.setText(title);
			}
		}
		// Only the first big image is used, and it goes to index 0 ahead of the items. If there is
		// none, the first item takes slot 0.
		List bigImg = cardViewGridLayoutInfo.getBigImg();
		if (null != bigImg && bigImg.size() > 0) {
			((List) bigImgList).add(0, bigImg.get(0));
		}
		// Unchecked cast; the items are appended after the big image.
		List<BigImgInfo> itemList = (List<BigImgInfo>) cardViewGridLayoutInfo.getItemList();
		if (null != itemList && itemList.size()>0) {
			bigImgList.addAll(itemList);
		}

		//绑定大图的item数据
		bindItem(iv_img_img[0],tv_img_title[0],0);
		//小于6个数据隐藏后两个item容器布局
		if(bigImgList.size()<6){
			// With one big image and four items there are five entries, so both containers are
			// hidden and slots 0 to 4 are bound; with six or more, both are shown.
			tv_card_top.setVisibility(View.GONE);
			tv_card_bottom.setVisibility(View.GONE);
		}else{
			tv_card_top.setVisibility(View.VISIBLE);
			tv_card_bottom.setVisibility(View.VISIBLE);
		}
		// Each check binds slot i only when entry i exists. Entries past index 8 are not shown,
		// and unbound slots keep what an earlier call set.
		if(bigImgList.size()>1){
			bindItem(iv_img_img[1],tv_img_title[1],1);
		}
		if(bigImgList.size()>2){
			bindItem(iv_img_img[2],tv_img_title[2],2);
		}
		if(bigImgList.size()>3){
			bindItem(iv_img_img[3],tv_img_title[3],3);
		}
		if(bigImgList.size()>4){
			bindItem(iv_img_img[4],tv_img_title[4],4);
		}
		if(bigImgList.size()>5){
			bindItem(iv_img_img[5],tv_img_title[5],5);
		}
		if(bigImgList.size()>6){
			bindItem(iv_img_img[6],tv_img_title[6],6);
		}
		if(bigImgList.size()>7){
			bindItem(iv_img_img[7],tv_img_title[7],7);
		}
		if(bigImgList.size()>8){
			bindItem(iv_img_img[8],tv_img_title[8],8);
		}

	}


	/**
	 * The adapter is stored before updateLoadType runs, since that method reads it. The first
	 * report is myType, after which loadTemplate may report LOADING_START.
	 */
	@Override
	public void requestData(int cardView2Position, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo columnList) {
		this.columnInfo = columnList;
		this.adapter = adapter;
		updateLoadType(cardView2Position, myType);
		loadTemplate(columnList, cardView2Position);
		Log.e("lmf","LeftBigImageRight4ImageBottom4ImageCardView");
	}
}
