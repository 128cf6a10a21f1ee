/*
 * Builds a header card with an auto-cycling banner beside two image tiles, each with its own
 * title. The constructor inflates the layout, binds the views, sizes them from the screen width
 * and attaches listeners to the two tile containers. setData hands the pictures and ad to the
 * banner, then tags each tile with its JingXuanRightListInfo and loads its title and image.
 * onClick opens the tagged item's details using the clicked view's context and this card's
 * trackPage and breadcrumb.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class JingXuanGalleryHorizontalHeardCard2 extends RelativeLayout implements
		 View.OnClickListener {

	/**
	 * This card's own context. onClick does not use it and takes the clicked view's context
	 * instead.
	 */
	private Context appContext;

	private String breadcrumb;
	private TPage trackPage;

	// *******************************************************************************************层布局控件
	private AutoCycleScrollView galleryView;// 顶部轮转
	private View hotImage1Container;
	private View hotImage2Container;
	private ImageView hotImage1;
	private ImageView hotImage2;
	private TextView hotTitleView1;
	private TextView hotTitleView2;

	/**
	 * Spacer views; applySizes sets each one's width to half of the width left over after the
	 * banner and tiles.
	 */
	private View spacer0;
	private View spacer1;
	private RelativeLayout headerLayout;

	public JingXuanGalleryHorizontalHeardCard2(Context context) {
		this(context, null);
	}

	public JingXuanGalleryHorizontalHeardCard2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JingXuanGalleryHorizontalHeardCard2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Inflates into this view itself; initView must then bind the views before sizing them or
		// attaching listeners, because both steps dereference the bound fields.
		View v = View.inflate(context, R.layout.holder_one_header2, this);
		initView(v);
	}

	public void initView(View v) {
		bindViews(v);
		applyLayout();
		setClickListeners();
	}

	void bindViews(View v) {
		appContext = v.getContext();
		this.galleryView = (AutoCycleScrollView) UIUtils.findView(v,R.id.MyCommonTopBigGalleryView2);
		hotImage1 = (ImageView) UIUtils.findView(v,R.id.hotImagel);
		hotImage2 = (ImageView) UIUtils.findView(v,R.id.hotImage2);

		hotTitleView1 = (TextView) UIUtils.findView(v,R.id.hotTitle1);
		hotTitleView2 = (TextView) UIUtils.findView(v,R.id.hotTitle2);
		hotImage1Container = UIUtils.findView(v, R.id.hotImage1Root);
		hotImage2Container = UIUtils.findView(v, R.id.hotImage2Root);

		spacer0 = UIUtils.findView(v,R.id.nullView0);
		spacer1 = UIUtils.findView(v,R.id.nullView1);

		headerLayout= (RelativeLayout) UIUtils.findView(v,R.id.rl_header);
		headerLayout.setPadding(0,ScreenUtils.toPx(36),0,0);

	}

	void applyLayout() {
		applySizes();

	}

	void setClickListeners() {

		hotImage1Container.setOnClickListener(this);
		hotImage2Container.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Containers get tags only in bindRightList. A click before setData, or on the second tile
		// when the list had one entry, does nothing.
		if (v.getTag() != null && v.getTag() instanceof JingXuanRightListInfo) {
			JingXuanRightListInfo info = (JingXuanRightListInfo) v.getTag();
			QuickOpenPageHelper.openVTypeDetails(v.getContext(), info, trackPage, breadcrumb);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Call setIBreadcrumb first, because bindBanner copies breadcrumb and trackPage into the
	 * banner at this point.
	 */
	public void setData(List<JingXuanBigImg> pictureList, List<JingXuanRightListInfo> rightList, AdCommonInfo adBigImage) {
		bindBanner(pictureList, adBigImage);
		bindRightList(rightList);
	}

	private void bindRightList(List<JingXuanRightListInfo> rightList) {
		// Only indices 0 and 1 are bound and further entries are ignored. A null, empty or
		// one-item list leaves any unbound tile with its earlier tag and content.
		if (rightList != null && rightList.size() >= 1) {
			for (int i = 0; i < rightList.size(); i++) {
				if (i == 0) {
					hotImage1Container.setTag(rightList.get(i));
					hotTitleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
					hotTitleView1.setText(rightList.get(i).getTitle());
					GlideTool.loadImage_16_9(appContext, rightList.get(i).getImgUrl(), hotImage1);
				} else if (i == 1) {
					hotImage2Container.setTag(rightList.get(i));
					hotTitleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
					hotTitleView2.setText(rightList.get(i).getTitle());
					GlideTool.loadImage_16_9(appContext, rightList.get(i).getImgUrl(), hotImage2);

				}

			}

		}
	}

	private void bindBanner(List<JingXuanBigImg> adl, AdCommonInfo adBigImage) {
		this.galleryView.setData2(adl, adBigImage);
		this.galleryView.setIBreadcrumb(this.breadcrumb, this.trackPage);
	}

	private static void setViewWidth(int width, View v) {
		ViewGroup.LayoutParams params = v.getLayoutParams();
		params.width = width;
	}
	/**
	 * All the arithmetic here is int, so each division truncates and Math.round changes nothing.
	 * For example, a totalWidth of 988 gives a banner 988*1390/1975 = 695 wide and 390 high, tiles
	 * 248 wide and 140 high, and spacers (988-695-248)/2 = 22 wide.
	 */
	private void applySizes() {
		int sWidth = ScreenUtils.getSWidth();
		int totalWidth = sWidth - ScreenUtils.toPx(36) * 2;
		int galleryWidth = Math
				.round(totalWidth * 1390 / 1975);
		int rightWidth = Math.round(totalWidth * 496 / 1975);
		int spaceWidth =  Math.round((totalWidth - galleryWidth - rightWidth)/2);
		setGalleryLayout(galleryWidth, galleryView);
		setAspectHeight(rightWidth, hotImage1);
		setAspectHeight(rightWidth, hotImage2);

		setViewWidth(spaceWidth, spacer0);
		setViewWidth(spaceWidth, spacer1);

		setTitleTopMargin(hotTitleView1);
		setTitleTopMargin(hotTitleView2);

	}

	private void setGalleryLayout(int width, View view) {

		int height = width * 780 / 1390;
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
	}

	private static void setAspectHeight(int width, View parent) {
		// Keeps both tile images at 496:280 by setting their width and height; a width of 248
		// gives a height of 140.
		int height = width * 280 / 496;
		ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
	}

	private void setTitleTopMargin(TextView v) {
		RelativeLayout.LayoutParams params = (LayoutParams) v
				.getLayoutParams();
		params.topMargin = ScreenUtils.toPx(20);
	}

	/**
	 * Must be called before setData for the banner to receive these values.
	 */
	public void setIBreadcrumb(String parent, TPage page) {
		this.breadcrumb = parent;
		this.trackPage = page;
	}

}
