/*
 * Builds the same kind of header card as GalleryVerticalHeardCard: an auto-cycling big-image
 * gallery plus four clickable image-and-title tiles, inflated from the same layout and set up by
 * binding views, sizing them from the screen width and adding click listeners. It uses different
 * size ratios, which give the gallery and the right column equal widths, and it carries no
 * breadcrumb or tracking page. setAdData only stores the ad, so it must come before setData for
 * the gallery to receive it. A tile click opens details for the item tagged on that tile.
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
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.util.util.UIUtils;

/**
 * 画廊的头部布局
 */

@NBSInstrumented

public class GalleryVerticalHeardCard2 extends LinearLayout implements View.OnClickListener {
	/**
	 * Taken from the inflated root in bindViews and used when loading the tile images.
	 */
	private Context context;

	private AutoCycleScrollView bigGallery;
	private ImageView rightLogo1;
	private ImageView rightLogo2;
	private ImageView rightLogo3;
	private ImageView rightLogo4;
	private TextView rightTitle1;
	private TextView rightTitle2;
	private TextView rightTitle3;
	private TextView rightTitle4;
	private View rightItem0;
	private View rightItem1;
	private View rightItem2;
	private View rightItem3;
	private View nullView;
	private View rightRoot;

	private AdCommonInfo adData;// 广告数据

	public GalleryVerticalHeardCard2(Context context) {
		this(context, null);
	}

	public GalleryVerticalHeardCard2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GalleryVerticalHeardCard2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attaching to this card returns the card itself, so initView searches the inflated
		// children.
		View itemView = View.inflate(context, R.layout.holder_grally_vertical_header, this);
		initView(itemView);
	}

	/**
	 * Sets only the width on existing layout params, with no relayout request; this works because
	 * it runs during construction, before the first layout pass.
	 */
	private void setViewWidth(int width, View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = width;
	}

	/**
	 * List indexes 0 to 3 fill the four tiles in order, and later entries are ignored. A null or
	 * empty list changes nothing, and tiles beyond a shorter list keep their earlier tag, image
	 * and title.
	 */
	private void setRightData(List<TabTuiJianRightInfo> items) {
		if (items == null)
			return;
		if (items.size() < 1)
			return;
		for (int position = 0; position < items.size(); position++) {
			TabTuiJianRightInfo info = items.get(position);
			View mItem = null;
			ImageView mImage = null;
			TextView mTitle = null;
			if (position == 0) {
				mItem = rightItem0;
				mTitle = rightTitle1;
				mImage = rightLogo1;
			} else if (position == 1) {
				mItem = rightItem1;
				mTitle = rightTitle2;
				mImage = rightLogo2;
			} else if (position == 2) {
				mItem = rightItem2;
				mTitle = rightTitle3;
				mImage = rightLogo3;
			} else if (position == 3) {
				mItem = rightItem3;
				mTitle = rightTitle4;
				mImage = rightLogo4;
			}
			// onClick reads this tag to choose the item to open.
			if (mItem != null)
				mItem.setTag(info);
			if (mImage != null) {
				GlideTool.loadImage4_5(context, info.getBigImgUrl(), mImage);
			}
			// Empty titles leave the previous text in place; the size is applied in pixels from
			// ScreenUtils.toPx(32).
			if (mTitle != null && !TextUtils.isEmpty(info.getTitle())) {
				mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
				mTitle.setText(info.getTitle());
			}
		}

	}

	/**
	 * Height is 760/960 of the width, the same ratio setBigGallerySize uses, so a width of 960
	 * gives 760 and the right column matches the gallery's size.
	 */
	private void setRightRootSize(int width, View item) {
		int widthPx = width;
		int heightPx = Math.round(width * 760f / 960f);

		ViewGroup.LayoutParams lp = item.getLayoutParams();
		lp.width = widthPx;

		lp.height = heightPx;
	}

	/**
	 * 大图轮播
	 *
	 * @param dataList
	 */
	private void setBigImgData(List<BigImgInfo2> dataList) {
		// adData is read now, so a setAdData call made after setData does not reach the gallery.
		bigGallery.setData1(dataList, adData);
	}

	/**
	 * Sizes scale from the screen width minus two toPx(36) margins, against a 1976-pixel
	 * reference. At an available width of 1976 the gallery and right column are each 960 wide, the
	 * tiles and logos 458 and the spacer 50; at 988 these become 480, 229 and 25.
	 */
	private void applyLayoutSizes() {
		final int rightMargins = ScreenUtils.toPx(36) * 2;

		int windowWidth = ScreenUtils.getSWidth();
		int bigGalleryWidth = windowWidth - rightMargins;
		int bigGalleryWidthReal = Math.round(bigGalleryWidth * 960f / 1976f);
		int rightLogoWidth = Math.round(bigGalleryWidth * 458f / 1976f);
		int nullViewWidth = Math.round(bigGalleryWidth * 50f / 1976f);
		int rightRootWidth = Math.round(bigGalleryWidth * 960f / 1976f);

		setBigGallerySize(bigGalleryWidthReal, bigGallery);
		setLogoSize(rightLogoWidth, rightLogo1);
		setLogoSize(rightLogoWidth, rightLogo2);
		setLogoSize(rightLogoWidth, rightLogo3);
		setLogoSize(rightLogoWidth, rightLogo4);
		setRightRootSize(rightRootWidth, rightRoot);
		setViewWidth(rightLogoWidth, rightItem0);
		setViewWidth(rightLogoWidth, rightItem1);
		setViewWidth(rightLogoWidth, rightItem2);
		setViewWidth(rightLogoWidth, rightItem3);
		setViewWidth(nullViewWidth, nullView);
	}

	/**
	 * Logos keep a 458:284 ratio, so a width of 458 gives a height of 284.
	 */
	private void setLogoSize(int width, View item) {
		int widthPx = width;
		int heightPx = Math.round(width * 284f / 458f);
		ViewGroup.LayoutParams lp = item.getLayoutParams();
		lp.width = widthPx;
		lp.height = heightPx;
	}

	/**
	 * Here the argument is the gallery's real width, and the height follows at 760/960.
	 */
	private void setBigGallerySize(int width, View item) {
		int widthPx = width;
		int heightPx = Math.round(width * 760f / 960f);
		ViewGroup.LayoutParams lp = item.getLayoutParams();
		lp.width = widthPx;
		lp.height = heightPx;
	}

	void layoutViews() {
		applyLayoutSizes();
	}

	/**
	 * Runs first in initView, because the sizing and listener steps dereference these fields.
	 */
	void bindViews(View rootView) {
		context = rootView.getContext();

		bigGallery = (AutoCycleScrollView) UIUtils.findView(rootView, R.id.TuiJianTopBigGalleryView3);
		rightLogo1 = (ImageView) UIUtils.findView(rootView, R.id.r4_rightLogo1);
		rightLogo2 = (ImageView) UIUtils.findView(rootView, R.id.r4_rightLogo2);
		rightLogo3 = (ImageView) UIUtils.findView(rootView, R.id.r4_rightLogo3);
		rightLogo4 = (ImageView) UIUtils.findView(rootView, R.id.r4_rightLogo4);
		rightTitle1 = (TextView) UIUtils.findView(rootView, R.id.r4_rightTitle1);
		rightTitle2 = (TextView) UIUtils.findView(rootView, R.id.r4_rightTitle2);
		rightTitle3 = (TextView) UIUtils.findView(rootView, R.id.r4_rightTitle3);
		rightTitle4 = (TextView) UIUtils.findView(rootView, R.id.r4_rightTitle4);
		// 为了计算右边栏目的宽度以及高度，而加的控制变量
		rightItem0 = UIUtils.findView(rootView, R.id.right0);
		rightItem1 = UIUtils.findView(rootView, R.id.right1);
		rightItem2 = UIUtils.findView(rootView, R.id.right2);
		rightItem3 = UIUtils.findView(rootView, R.id.right3);
		nullView = UIUtils.findView(rootView, R.id.nullView0);
		rightRoot = UIUtils.findView(rootView, R.id.right_root);
	}

	/**
	 * Only the four tile containers listen for clicks, and each acts on the tag set by
	 * setRightData.
	 */
	void setClickListeners() {
		rightItem0.setOnClickListener(this);
		rightItem1.setOnClickListener(this);
		rightItem2.setOnClickListener(this);
		rightItem3.setOnClickListener(this);
	}

	public void initView(View view) {
		bindViews(view);
		layoutViews();
		setClickListeners();
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// An untagged tile, which is every tile before setData, does nothing on click apart from
		// the instrumentation calls.
		if (view.getTag() != null && view.getTag() instanceof TabTuiJianRightInfo) {
			TabTuiJianRightInfo tuiJianRightInfo = (TabTuiJianRightInfo) view.getTag();
			// Opens details with only the context and the item, without any tracking information.
			QuickOpenPageHelper.openVTypeDetails(view.getContext(), tuiJianRightInfo);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	public void setAdData(AdCommonInfo adData) {
		this.adData = adData;
	}

	/**
	 * A null dataInfo is ignored; otherwise the gallery is filled first and then the tiles.
	 */
	public void setData(TabTuiJianDataInfo dataInfo) {
		if (dataInfo != null) {
			setBigImgData(dataInfo.getBigImg());
			setRightData(dataInfo.getRightList());
		}

	}

}
