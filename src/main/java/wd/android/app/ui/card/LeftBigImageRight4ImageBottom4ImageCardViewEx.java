/*
 * Builds a card of nine image slots, each with a title and a brief line, and fills them from one
 * list in the channel info. initView inflates the layout and looks up the views into three
 * parallel arrays indexed by slot. It also fixes the height of the first five titles from the
 * screen width. loadData then writes list item i into slot i for as many items as the list holds,
 * up to nine. loadData reads the arrays that initView fills, so initView has to run first.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;

/**
 * 左侧大图右侧四图下面四图布局
 */
public class LeftBigImageRight4ImageBottom4ImageCardViewEx extends MyBaseCardView {

	/**
	 * Parallel arrays: index i in each holds the title, image and brief view of the same slot, and
	 * loadData writes list item i to that slot.
	 */
	private TextView[] titleViews = new TextView[9];
	private ImageView[] imageViews = new ImageView[9];
	private TextView[] briefViews = new TextView[9];
	private View bottomLayout1,bottomLayout2;
	/**
	 * The one- and two-argument constructors pass null attributes and a zero default style down to
	 * the three-argument form, which hands them to the base class.
	 */
	public LeftBigImageRight4ImageBottom4ImageCardViewEx(Context context) {
		this(context, null);
	}

	public LeftBigImageRight4ImageBottom4ImageCardViewEx(Context context,
			AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LeftBigImageRight4ImageBottom4ImageCardViewEx(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * 设置标题固定高度。
	 */
	private void setTitleHeight(TextView tv, int height) {
		// Needs the view to have layout params already, as views from an inflated layout do;
		// setting the params back is what makes the new height apply.
		ViewGroup.LayoutParams params = tv.getLayoutParams();
		params.height = height;
		tv.setLayoutParams(params);
	}

	/**
	 * When the text is null or empty the brief is hidden with INVISIBLE rather than GONE, so the
	 * view keeps its space and the slot keeps its height; a null view is skipped.
	 */
	private void setBriefText(TextView tv, String brief) {
		if (tv != null) {
			if (TextUtils.isEmpty(brief)) {
				tv.setVisibility(View.INVISIBLE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(brief);
			}
		}
	}

	@Override
	public void initView() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		
		// The card width is the display width less 20 dp on each side, converted by Utility.dp2px.
		// The context must be an Activity here because of the cast.
		int cardWidth = wm.getDefaultDisplay().getWidth()
				- Utility.dp2px((Activity)getContext(), 20.0F) * 2;
		
		// 标题高度 = 右侧区域高度 - 两个小图区域高度，四舍五入
		double ratioLeft = 0.2318;
		double ratioRight = 0.5614;
		double smallImageHeight = cardWidth * ratioLeft * ratioRight;
		// Example: with cardWidth 1000, smallImageHeight is 1000 × 0.2318 × 0.5614 ≈ 130.13 and
		// the right area is 1000 × 0.488 × 0.652 = 318.176. Then 318.176 − 2 × 130.13 + 0.5 ≈
		// 58.41, which the int cast cuts to a title height of 58 px. Adding 0.5 before the cast
		// rounds to the nearest pixel for these positive values.
		int titleHeight = (int)(cardWidth * 0.488 * 0.652 - smallImageHeight - smallImageHeight + 0.5);
		
		// Inflates the layout as children of this card, so the lookups below find the new views
		// and must come after this call.
		View.inflate(getContext(),R.layout.card_view_left_big_image_right_4_image_bottom_4_image_ex, this);
		bottomLayout1 = findViewById(this, R.id.ll_card_view_root_bottom1);
		bottomLayout2 = findViewById(this, R.id.ll_card_view_root_bottom2);
		
		// Array order does not follow the id numbers: slot 1 is image5, slot 2 image6, slots 3 and
		// 4 keep their numbers, slot 5 is image1 and slot 6 image2. Since loadData fills by slot,
		// list item 1 shows in the view with id image5, and so on. The title and brief lookups
		// below use the same order, so changing one of the three without the others would pair
		// text with the wrong picture.
		ImageView iv0 = (ImageView)findViewById(this,R.id.iv_card_view_image0);
		ImageView iv1 = (ImageView)findViewById(this,R.id.iv_card_view_image5);
		ImageView iv2 = (ImageView)findViewById(this,R.id.iv_card_view_image6);
		ImageView iv3 = (ImageView)findViewById(this,R.id.iv_card_view_image3);
		ImageView iv4 = (ImageView)findViewById(this,R.id.iv_card_view_image4);
		ImageView iv5 = (ImageView)findViewById(this,R.id.iv_card_view_image1);
		ImageView iv6 = (ImageView)findViewById(this,R.id.iv_card_view_image2);
		ImageView iv7 = (ImageView)findViewById(this,R.id.iv_card_view_image7);
		ImageView iv8 = (ImageView)findViewById(this,R.id.iv_card_view_image8);
		imageViews[0] = iv0;
		imageViews[1] = iv1;
		imageViews[2] = iv2;
		imageViews[3] = iv3;
		imageViews[4] = iv4;
		imageViews[5] = iv5;
		imageViews[6] = iv6;
		imageViews[7] = iv7;
		imageViews[8] = iv8;
		
		TextView tv0 = (TextView)findViewById(this, R.id.tv_card_view_title0);
		TextView tv1 = (TextView)findViewById(this, R.id.tv_card_view_title5);
		TextView tv2 = (TextView)findViewById(this, R.id.tv_card_view_title6);
		TextView tv3 = (TextView)findViewById(this, R.id.tv_card_view_title3);
		TextView tv4 = (TextView)findViewById(this, R.id.tv_card_view_title4);
		TextView tv5 = (TextView)findViewById(this, R.id.tv_card_view_title1);
		TextView tv6 = (TextView)findViewById(this, R.id.tv_card_view_title2);
		TextView tv7 = (TextView)findViewById(this, R.id.tv_card_view_title7);
		TextView tv8 = (TextView)findViewById(this, R.id.tv_card_view_title8);
		titleViews[0] = tv0;
		titleViews[1] = tv1;
		titleViews[2] = tv2;
		titleViews[3] = tv3;
		titleViews[4] = tv4;
		titleViews[5] = tv5;
		titleViews[6] = tv6;
		titleViews[7] = tv7;
		titleViews[8] = tv8;
		
		TextView briefTv0 = (TextView) findViewById(this, R.id.tv_card_view_brief0);
		TextView briefTv1 = (TextView) findViewById(this, R.id.tv_card_view_brief5);
		TextView briefTv2 = (TextView) findViewById(this, R.id.tv_card_view_brief6);
		TextView briefTv3 = (TextView) findViewById(this, R.id.tv_card_view_brief3);
		TextView briefTv4 = (TextView) findViewById(this, R.id.tv_card_view_brief4);
		TextView briefTv5 = (TextView) findViewById(this, R.id.tv_card_view_brief1);
		TextView briefTv6 = (TextView) findViewById(this, R.id.tv_card_view_brief2);
		TextView briefTv7 = (TextView) findViewById(this, R.id.tv_card_view_brief7);
		TextView briefTv8 = (TextView) findViewById(this, R.id.tv_card_view_brief8);
		briefViews[0] = briefTv0;
		briefViews[1] = briefTv1;
		briefViews[2] = briefTv2;
		briefViews[3] = briefTv3;
		briefViews[4] = briefTv4;
		briefViews[5] = briefTv5;
		briefViews[6] = briefTv6;
		briefViews[7] = briefTv7;
		briefViews[8] = briefTv8;
		
		// Only slots 0 to 4 (ids 0, 5, 6, 3 and 4) get the computed fixed title height; the titles
		// of slots 5 to 8 keep the height set in the layout.
		setTitleHeight(titleViews[0], titleHeight);
		setTitleHeight(titleViews[1], titleHeight);
		setTitleHeight(titleViews[2], titleHeight);
		setTitleHeight(titleViews[3], titleHeight);
		setTitleHeight(titleViews[4], titleHeight);
	}

	@Override
	public void loadData(AllChannelsInfo channelInfo,Activity activity){
		// With a null info, a null list or an empty list nothing is changed, and every slot keeps
		// whatever it showed before.
		if(channelInfo != null && 
				channelInfo.getLeftBigImageRight4ImageBottomImageList() != null
				&& channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 0){
			// Item 0 is filled whenever the list is non-empty. Its image gets a different listener
			// class from slots 1 to 8, which each get their own numbered listener built on this
			// card.
			titleViews[0].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(0).getName());
			setBriefText(briefViews[0], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(0).getBrief());
			GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(0).getImageURL(),imageViews[0],R.drawable.icon_gride);
			imageViews[0].setOnClickListener(new LeftBigImageEmptyClickListener(this));
			// Each block fills slot i only when the list has more than i items. A list of 3 fills
			// slots 0 to 2 and leaves slots 3 to 8 as they were, and items past index 8 are never
			// shown.
			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 1){
				titleViews[1].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(1).getName());		
				setBriefText(briefViews[1], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(1).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(1).getImageURL(),imageViews[1],R.drawable.icon_gride);
				imageViews[1].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener1(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 2){
				titleViews[2].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(2).getName());
				setBriefText(briefViews[2], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(2).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(2).getImageURL(),imageViews[2],R.drawable.icon_gride);
				imageViews[2].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener2(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 3){
				titleViews[3].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(3).getName());
				setBriefText(briefViews[3], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(3).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(3).getImageURL(),imageViews[3],R.drawable.icon_gride);
				imageViews[3].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener3(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 4){
				titleViews[4].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(4).getName());
				setBriefText(briefViews[4], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(4).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(4).getImageURL(),imageViews[4],R.drawable.icon_gride);
				imageViews[4].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener4(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 5){
				titleViews[5].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(5).getName());
				setBriefText(briefViews[5], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(5).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(5).getImageURL(),imageViews[5],R.drawable.icon_gride);
				imageViews[5].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener5(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 6){
				titleViews[6].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(6).getName());
				setBriefText(briefViews[6], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(6).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(6).getImageURL(),imageViews[6],R.drawable.icon_gride);
				imageViews[6].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener6(this));
			}

			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 7){
				titleViews[7].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(7).getName());
				setBriefText(briefViews[7], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(7).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(7).getImageURL(),imageViews[7],R.drawable.icon_gride);
				imageViews[7].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener7(this));
			}

			// Slot 8 maps to ids image8, title8 and brief8, and is one of the slots whose title
			// height stays as laid out.
			if(channelInfo.getLeftBigImageRight4ImageBottomImageList().size() > 8){
				titleViews[8].setText(channelInfo.getLeftBigImageRight4ImageBottomImageList().get(8).getName());
				setBriefText(briefViews[8], channelInfo.getLeftBigImageRight4ImageBottomImageList().get(8).getBrief());
				GlideTool.loadImage(activity,channelInfo.getLeftBigImageRight4ImageBottomImageList().get(8).getImageURL(),imageViews[8],R.drawable.icon_gride);
				imageViews[8].setOnClickListener(new LeftBigImageRight4ImageBottom4ImageCardViewExClickListener8(this));
			}
		}
	}
}
