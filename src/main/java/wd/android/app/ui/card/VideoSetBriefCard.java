/*
 * Shows a program's brief: up to five info lines, a poster, a description that collapses to two
 * lines, and two ad banners. Tapping the controller bar toggles between the collapsed and expanded
 * states, which changes the description's line limit, the arrow icon, the top block and the title.
 * setData fills the texts, picks a portrait or a landscape poster by image type, and starts a
 * presenter that requests both ads. The ad info is displayed by dispAdView and dispAdBottomView,
 * the interface callbacks this card implements, and the bottom banner is shown only while
 * expanded.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.presenter.VideoSetBriefCardPresenter;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IVideoSetBriefCardView;
import wd.android.custom.view.AdBoFangXiangQingYeDiBannerView;
import wd.android.custom.view.AdLanMuZanZhuXiaoBannerView;
import wd.android.util.util.MyLog;

@NBSInstrumented
public class VideoSetBriefCard extends FrameLayout implements View.OnClickListener,
		IVideoSetBriefCardView {
	private RelativeLayout topLayout;
	private RelativeLayout controllerLayout;
	private LinearLayout bottomLayout;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	private TextView briefTitleView;
	private TextView descriptionView;
	private ImageView imageView;
	private ImageView arrowView;
	private ImageView imageView1;
	private AdLanMuZanZhuXiaoBannerView lanMuAdBanner;
	private AdBoFangXiangQingYeDiBannerView bottomAdBanner;

	/**
	 * Both flags track the same toggle: dispAdBottomView reads collapsed and toggleBrief reads
	 * expanded. They must stay opposite, and they start in the collapsed state.
	 */
	private boolean collapsed = true;
	private boolean expanded = false;

	public VideoSetBriefCard(Context context) {
		this(context, null);
	}

	public VideoSetBriefCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoSetBriefCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * The inflated layout is attached to this card. Sizes are applied only after all views are
	 * found, because sizing reads each view's LayoutParams.
	 */
	private void initViews() {
		View view = View.inflate(getContext(),
				R.layout.card_video_set_item_brief, this);

		topLayout = (RelativeLayout) view.findViewById(R.id.topRela);
		bottomLayout = (LinearLayout) view.findViewById(R.id.bottomRela);
		controllerLayout = (RelativeLayout) view
				.findViewById(R.id.controllerRelativeLayout);

		imageView = (ImageView) view.findViewById(R.id.imageVideo);
		imageView1 = (ImageView) view.findViewById(R.id.imageVideo1);
		textView1 = (TextView) view.findViewById(R.id.textView1);
		textView2 = (TextView) view.findViewById(R.id.textView2);
		textView3 = (TextView) view.findViewById(R.id.textView3);
		textView4 = (TextView) view.findViewById(R.id.textView4);
		textView5 = (TextView) view.findViewById(R.id.textView5);
		briefTitleView = (TextView) view.findViewById(R.id.jianjie);
		descriptionView = (TextView) view.findViewById(R.id.videoDescrition);

		arrowView = (ImageView) view.findViewById(R.id.img);

		lanMuAdBanner = (AdLanMuZanZhuXiaoBannerView) view
				.findViewById(R.id.adLanMuZanZhuXiaoBannerView);
		bottomAdBanner = (AdBoFangXiangQingYeDiBannerView) view
				.findViewById(R.id.adBoFangXiangQingYeDiBannerView);

		adjustLayout();
		setClickListeners();
	}

	/**
	 * Skips loading when no target view was chosen, which happens for image types other than 0 and
	 * 1.
	 */
	private void loadImage(ImageView imageView, String url) {
		if (imageView != null) {
			GlideTool.loadImage(getContext(), url, imageView);
		}
	}

	/**
	 * An empty or null string removes the line from the layout. Otherwise the text is set and the
	 * line is shown again, so a reused card does not stay hidden after showing an empty value.
	 */
	private void setTextOrHide(TextView textView, String string) {
		if (TextUtils.isEmpty(string)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(string);
			textView.setVisibility(View.VISIBLE);
		}
	}

	private void adjustLayout() {
		briefTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(32));

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descriptionView
				.getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(12);
		layoutParams.bottomMargin = ScreenUtils.toPx(36);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(30));
		descriptionView.setLineSpacing(ScreenUtils.toPx(12), 1.0f);

		layoutParams = (LinearLayout.LayoutParams) controllerLayout
				.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(54);

		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		RelativeLayout.LayoutParams rl_layoutParams = (RelativeLayout.LayoutParams) textView2
				.getLayoutParams();
		rl_layoutParams.topMargin = ScreenUtils.toPx(12);
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		rl_layoutParams = (RelativeLayout.LayoutParams) textView3
				.getLayoutParams();
		rl_layoutParams.topMargin = ScreenUtils.toPx(12);
		textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		rl_layoutParams = (RelativeLayout.LayoutParams) textView4
				.getLayoutParams();
		rl_layoutParams.topMargin = ScreenUtils.toPx(12);
		textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		rl_layoutParams = (RelativeLayout.LayoutParams) textView5
				.getLayoutParams();
		rl_layoutParams.topMargin = ScreenUtils.toPx(12);
		textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		rl_layoutParams = (RelativeLayout.LayoutParams) imageView1
				.getLayoutParams();
		// imageView1 is the 320×240 landscape poster and imageView the 240×300 portrait one;
		// setData chooses between them by image type.
		rl_layoutParams.height = ScreenUtils.toPx(240);
		rl_layoutParams.width = ScreenUtils.toPx(320);
		rl_layoutParams.rightMargin = ScreenUtils.toPx(12);

		rl_layoutParams = (RelativeLayout.LayoutParams) imageView
				.getLayoutParams();
		rl_layoutParams.height = ScreenUtils.toPx(300);
		rl_layoutParams.width = ScreenUtils.toPx(240);
		rl_layoutParams.rightMargin = ScreenUtils.toPx(12);

		rl_layoutParams = (RelativeLayout.LayoutParams) lanMuAdBanner
				.getLayoutParams();
		rl_layoutParams.leftMargin = ScreenUtils.toPx(20);
		
		// The bottom banner is as wide as the small-window video width less 72 px, and its height
		// is 13.5% of that, rounded to the nearest pixel by adding 0.5 before truncating. For a
		// width of 928: 928 × 0.135 = 125.28, plus 0.5 gives 125.78, which truncates to 125.
		int itemWidth = ScreenUtils.getSmallWindowVideoWidth()
				- ScreenUtils.toPx(72);
		int itemHeight = (int) (itemWidth * 0.135f + 0.5f);
		
		MyLog.e("itemWidthitemWidthitemWidth = " + itemWidth);
		MyLog.e("itemHeightitemHeightitemHeight = " + itemHeight);

		layoutParams = (LinearLayout.LayoutParams) bottomAdBanner
				.getLayoutParams();
		layoutParams.width = itemWidth;
		layoutParams.height = itemHeight;
		layoutParams.bottomMargin = ScreenUtils.toPx(36);

	}

	private void setClickListeners() {
		controllerLayout.setOnClickListener(this);
	}

	/**
	 * The flag flips after the views change, so when expanded is false the first tap expands.
	 */
	private void toggleBrief() {
		if (expanded) {
			collapseBrief();
			Log.e("lmfc", "关闭简介");
		} else {
			expandBrief();
			Log.e("lmfc", "打开简介");
		}
		expanded = !expanded;
	}

	/**
	 * Removing the line limit shows the whole description. The bottom banner appears only if it
	 * holds data and has not been closed.
	 */
	private void expandBrief() {
		collapsed = false;

		descriptionView.setMaxLines(Integer.MAX_VALUE);
		descriptionView.requestLayout();
		arrowView.setImageResource(R.drawable.duobianxing_up);
		topLayout.setVisibility(View.VISIBLE);
		briefTitleView.setVisibility(View.GONE);
		if (bottomAdBanner.isHasData() && !bottomAdBanner.isClose()) {
			bottomAdBanner.setVisibility(View.VISIBLE);
		} else {
			bottomAdBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows two lines of description with the title, and always hides the bottom banner.
	 */
	private void collapseBrief() {
		collapsed = true;

		descriptionView.setMaxLines(2);
		descriptionView.requestLayout();
		arrowView.setImageResource(R.drawable.duobianxing_down);
		topLayout.setVisibility(View.GONE);
		briefTitleView.setVisibility(View.VISIBLE);
		bottomAdBanner.setVisibility(View.GONE);
	}

	@Override
	public void dispAdBottomView(AdCommonInfo info) {
		if (info != null) {
			if (!collapsed) {
				bottomAdBanner.setVisibility(View.VISIBLE);
			} else {
				bottomAdBanner.setVisibility(View.GONE);
			}
			bottomAdBanner.setData(info);
		}
	}

	@Override
	public void dispAdView(AdCommonInfo info) {
		if (info != null) {
			lanMuAdBanner.setVisibility(View.VISIBLE);
			lanMuAdBanner.setData(info);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.controllerRelativeLayout:
			toggleBrief();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Accepts the item only if its bean is a VideoSetBriefCardInfo; anything else, including null,
	 * leaves the card unchanged.
	 */
	public void setData(RecycleViewItemData recycleViewItemData) {
		if (recycleViewItemData != null
				&& recycleViewItemData.getBean() != null
				&& recycleViewItemData.getBean() instanceof VideoSetBriefCardInfo) {
			VideoSetBriefCardInfo info = (VideoSetBriefCardInfo) recycleViewItemData
					.getBean();
			setData(info);
		}
	}

	/**
	 * Each call builds a new presenter and asks it for both ads at 1200×162 px, scaled by toPx,
	 * for this program's set id.
	 */
	public void setData(VideoSetBriefCardInfo info) {
		if (info != null) {
			String text1 = info.getTextStr1();
			String text2 = info.getTextStr2();
			String text3 = info.getTextStr3();
			String text4 = info.getTextStr4();
			String text5 = info.getTextStr5();
			String briefText = info.getBrief();
			String imageUrl = info.getImgUrl();

			setTextOrHide(textView1, text1);
			setTextOrHide(textView2, text2);
			setTextOrHide(textView3, text3);
			setTextOrHide(textView4, text4);
			setTextOrHide(textView5, text5);
			setTextOrHide(descriptionView, briefText);
			ImageView imageAdView = null;
			// Type 0 uses the landscape view and type 1 the portrait one. Any other value leaves
			// both visibilities as they were and loads no image.
			int imageType = info.getImage_type();
			switch (imageType) {
			case 0:
				imageView.setVisibility(View.GONE);
				imageView1.setVisibility(View.VISIBLE);
				imageAdView = imageView1;
				break;
			case 1:
				imageView.setVisibility(View.VISIBLE);
				imageView1.setVisibility(View.GONE);
				imageAdView = imageView;
				break;
			}
			loadImage(imageAdView, imageUrl);

			VideoSetBriefCardPresenter presenter = new VideoSetBriefCardPresenter(
					this);
			presenter.loadAd(
					ScreenUtils.toPx(1200),
					ScreenUtils.toPx(162),
					info.getvSetId(), info);
			presenter.loadBottomAd(
					ScreenUtils.toPx(1200),
					ScreenUtils.toPx(162),
					info.getvSetId(), info);
		}
	}
}
