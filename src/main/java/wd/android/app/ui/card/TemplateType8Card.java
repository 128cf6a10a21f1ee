/*
 * Shows a column of items as a card in pages of five, with one large item on the left and up to
 * four smaller rows on the right, a row of dots marking the current page, and a more control that
 * moves to the next page. The constructor inflates the layout into the card and calls initView,
 * which binds the child views, gives them fixed sizes in screen-scaled units, and registers the
 * card as their click listener. setData stores the items, and the three-argument form can also
 * splice in up to two ad entries. It then calls bindTitleAndCount, which resets the page to 0 and
 * rebuilds the dots, and then bindPage, which fills the views for the current page. itemList,
 * currentIndex and pageCount are shared by setData, onClick and bindPage, and bindTitleAndCount
 * must run before bindPage so the page index is valid.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import cn.solnemex.R;
import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * The card is the single click listener for all five item containers and both more controls, and
 * onClick tells them apart by view id.
 */
@NBSInstrumented
public class TemplateType8Card extends LinearLayout implements View.OnClickListener {

	private ImageView leftLogo;        //左侧图片
	private ImageView rightLogo1;    //右侧内容图片1
	private ImageView rightLogo2;    //右侧内容图片2
	private ImageView rightLogo3;    //右侧内容图片3
	private ImageView rightLogo4;    //右侧内容图片4


	private LinearLayout pointLayout;// 圆点容器
	private View imageRoot1;//root图片
	private View imageRoot2;//roo图片
	private View imageRoot3;//roo图片
	private View imageRoot4;//roo图片
	private View spacer1, spacer2, spacer3, spacer4, spacer0;//占位view, 调节距离

	private TextView rightTitle1;    //右侧文字title 1
	private TextView rightTitle2;    //右侧文字title 2
	private TextView rightTitle3;    //右侧文字title 3
	private TextView rightTitle4;    //右侧文字title 4

	private TextView rightTimeTitle1;    //右侧时间title 1
	private TextView rightTimeTitle2;    //右侧时间title 2
	private TextView rightTimeTitle3;    //右侧时间title 3
	private TextView rightTimeTitle4;    //右侧时间title 4

	private TextView leftTitle;    //左侧文字title
	private TextView leftLabel; //左图片上的标签布局

	private TextView rightSubTitle1;//右侧余下的文字子title 1
	private TextView rightSubTitle2;//右侧余下的文字子title 2
	private TextView rightSubTitle3;//右侧余下的文字子title 3
	private TextView rightSubTitle4;//右侧余下的文字子title 4

	private ImageView moreIcon; //更多图片文字
	private TextView rightTitleEx; //右侧更多文字
	/**
	 * Container of the left, large item; bindPage stores that item in it as its tag.
	 */
	private RelativeLayout rootViewItem;
	private ImageView timeIcon1, timeIcon2, timeIcon3, timeIcon4; //时间图标
	private TextView leftTitleEx; //左侧标题
	private ImageView titleIcon;// 标题左侧图标
	private RelativeLayout subTitleLayout;
	private RelativeLayout moreLayout;

	/**
	 * Set in bindViews and later used by createDot and the image loads, so bindViews must run
	 * before either.
	 */
	private Context context;

	private JingXuanColumnListInfo columnInfo;
	/**
	 * Starts as an empty list. The one-argument setData replaces it with the column's own list
	 * object, while the three-argument form clears and refills this list.
	 */
	private List<JingXuanRightListInfo> itemList = ObjectUtil.newArrayList();

	private int imageSize;//左侧图标尺寸
	/**
	 * Reset to 0 by bindTitleAndCount and advanced with wrap-around by the more click, so it stays
	 * between 0 and pageCount - 1 whenever pageCount is positive.
	 */
	private int currentIndex;//当前对应分页下标index
	private int pageCount;//分页数, 按条目数每5条一页计算
	/**
	 * Both stay null until setIBreadcrumb is called, and they are passed unchanged to
	 * QuickOpenPageHelper on an item click.
	 */
	private String breadcrumb;///面包屑路径跟踪
	private TPage tracker;

	public TemplateType8Card(Context context) {
		this(context, null);
	}

	public TemplateType8Card(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * View.inflate with this card as root adds the layout's children to the card and returns the
	 * card, so initView searches the card itself. Field initialisers such as the dot sizes and
	 * itemList have already run at this point, because Java runs them right after super().
	 */
	public TemplateType8Card(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(View.inflate(context, R.layout.holder_template_type_8, this));
	}


	//布局 绑定ID
	void bindViews(View convertView) {

		// Read first because createDot, which bindTitleAndCount calls, builds its views with this
		// context.
		context = convertView.getContext();
		leftLogo = (ImageView) UIUtils.findView(convertView, R.id.l4_leftLogo);   //左侧图片
		rightLogo1 = (ImageView) UIUtils.findView(convertView, R.id.l4_rightLogo1); //右侧内容图片1
		rightLogo2 = (ImageView) UIUtils.findView(convertView, R.id.l4_rightLogo2); //右侧内容图片2
		rightLogo3 = (ImageView) UIUtils.findView(convertView, R.id.l4_rightLogo3); //右侧内容图片3
		rightLogo4 = (ImageView) UIUtils.findView(convertView, R.id.l4_rightLogo4); //右侧内容图片4
		leftTitle = (TextView) UIUtils.findView(convertView, R.id.l4_leftTitle);   //左侧文字title
		rightTitle1 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTitle1);   //右侧文字title 1
		rightTitle2 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTitle2);   //右侧文字title 2
		rightTitle3 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTitle3);   //右侧文字title 3
		rightTitle4 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTitle4);   //右侧文字title 4
		rightTimeTitle1 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTimeTitle1);   //右侧文字time title 1
		rightTimeTitle2 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTimeTitle2);   //右侧文字time title 2
		rightTimeTitle3 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTimeTitle3);   //右侧文字time title 3
		rightTimeTitle4 = (TextView) UIUtils.findView(convertView, R.id.l4_rightTimeTitle4);   //右侧文字time title 4
		leftLabel = (TextView) UIUtils.findView(convertView, R.id.l4_leftLabel); //左侧图标签内容布局
		rightSubTitle1 = (TextView) UIUtils.findView(convertView, R.id.l4_rightSubTitle1);//右侧余下的文字子title 1
		rightSubTitle2 = (TextView) UIUtils.findView(convertView, R.id.l4_rightSubTitle2);//右侧余下的文字子title 2
		rightSubTitle3 = (TextView) UIUtils.findView(convertView, R.id.l4_rightSubTitle3);//右侧余下的文字子title 3
		rightSubTitle4 = (TextView) UIUtils.findView(convertView, R.id.l4_rightSubTitle4);//右侧余下的文字子title 4
		leftTitleEx = (TextView) UIUtils.findView(convertView, R.id.myLeftTitleEx); //左侧标题
		titleIcon = (ImageView) UIUtils.findView(convertView, R.id.iv_title);// 标题左侧图标
		pointLayout = (LinearLayout) UIUtils.findView(convertView, R.id.ll_small_point_root); //容器布局(小圆点的包裹布局!)
		imageRoot1 = UIUtils.findView(convertView, R.id.fl_image_root1);    //图片rootView
		imageRoot2 = UIUtils.findView(convertView, R.id.fl_image_root2);    //图片rootView
		imageRoot3 = UIUtils.findView(convertView, R.id.fl_image_root3);    //图片rootView
		imageRoot4 = UIUtils.findView(convertView, R.id.fl_image_root4);    //图片rootView
		rootViewItem = (RelativeLayout) UIUtils.findView(convertView, R.id.rl_root_view_item); //最大图片rootView
		timeIcon1 = (ImageView) UIUtils.findView(convertView, R.id.v_time_icon1);   //时间Icon
		timeIcon2 = (ImageView) UIUtils.findView(convertView, R.id.v_time_icon2);   //时间Icon
		timeIcon3 = (ImageView) UIUtils.findView(convertView, R.id.v_time_icon3);   //时间Icon
		timeIcon4 = (ImageView) UIUtils.findView(convertView, R.id.v_time_icon4);   //时间Icon
		spacer0 = UIUtils.findView(convertView, R.id.nullView0);   //占位
		spacer1 = UIUtils.findView(convertView, R.id.nullView1);   //占位
		spacer2 = UIUtils.findView(convertView, R.id.nullView2);   //占位
		spacer3 = UIUtils.findView(convertView, R.id.nullView3);   //占位
		spacer4 = UIUtils.findView(convertView, R.id.nullView4);   //占位
		rightTitleEx = (TextView) UIUtils.findView(convertView, R.id.myRightTitleEx);//更多文字title
		// The size is given in raw pixels from ScreenUtils.toPx, so it follows the same scaling as
		// the layout sizes below rather than the user's font scale.
		rightTitleEx.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		subTitleLayout = (RelativeLayout) UIUtils.findView(convertView, R.id.subTitleEx);
		moreIcon = (ImageView) UIUtils.findView(convertView, R.id.iv_moreEx);//更多图标
		moreLayout = (RelativeLayout) UIUtils.findView(convertView, R.id.rl_moreEx);//更多按钮布局
	}

	//布局 绑定点击事件
	void bindListeners() {
		// Only the left container and the four right roots get item tags in bindPage; the other
		// two registered views are the more icon and more text, which page instead.
		rootViewItem.setOnClickListener(this);
		imageRoot1.setOnClickListener(this);
		imageRoot2.setOnClickListener(this);
		imageRoot3.setOnClickListener(this);
		imageRoot4.setOnClickListener(this);
		rightTitleEx.setOnClickListener(this);
		moreIcon.setOnClickListener(this);
	}

	//布局 绑定控件布局尺寸信息
	void layoutViews() {
		// All sizes are in design units converted by ScreenUtils.toPx, and the helpers below write
		// them into the existing layout params.
		int bigImageWidth = ScreenUtils.toPx(624);
		int mediumImageWidth = ScreenUtils.toPx(276);
		int smallImageWidth = ScreenUtils.toPx(630);
		int nullViewWidth = ScreenUtils.toPx(40);
		int timeIconSize = ScreenUtils.toPx(20);
		// Going by the helper bodies, titleIcon becomes 10 by 40 and moreIcon becomes a 48 square
		// with a 16 left margin.
		setMoreIconLayout(titleIcon);//标题左侧图标
		setLeftIconLayout(moreIcon);//更多图标
		setHeroImageSize(bigImageWidth, leftLogo);//左侧大图尺寸
		setCardSize(bigImageWidth, rootViewItem);//整个item 整个复卡片
		setNarrowImageSize(mediumImageWidth, rightLogo1);// 右侧图片尺寸
		setNarrowImageSize(mediumImageWidth, rightLogo2);// 右侧图片尺寸
		setNarrowImageSize(mediumImageWidth, rightLogo3);// 右侧图片尺寸
		setNarrowImageSize(mediumImageWidth, rightLogo4);// 右侧图片尺寸
		setWideImageSize(smallImageWidth, imageRoot1);// 右侧条目尺寸
		setWideImageSize(smallImageWidth, imageRoot2);// 右侧条目尺寸
		setWideImageSize(smallImageWidth, imageRoot3);// 右侧条目尺寸
		setWideImageSize(smallImageWidth, imageRoot4);// 右侧条目尺寸

		// spacer0 gets 40 units and the other spacers get 20, while the time icons themselves are
		// set to 32 by setTimeIconLayout.
		setViewWidth(nullViewWidth, spacer0);//调节距离
		setViewWidth(timeIconSize, spacer1);//调节距离
		setViewWidth(timeIconSize, spacer2);//调节距离
		setViewWidth(timeIconSize, spacer3);//调节距离
		setViewWidth(timeIconSize, spacer4);//调节距离


		setTimeIconLayout(mediumImageWidth, timeIcon1);//时间图标
		setTimeIconLayout(mediumImageWidth, timeIcon2);//时间图标
		setTimeIconLayout(mediumImageWidth, timeIcon3);//时间图标
		setTimeIconLayout(mediumImageWidth, timeIcon4);//时间图标
		setTextHeight(leftLabel); //左侧图片标签内容布局高度
		setTitleMargin(rightTitleEx); //更多标题
		setTitleBarLayout(subTitleLayout); //整个小内容布局(小点和更多)
		limitTitleWidth(rightSubTitle1);  //文字最大宽度限制
		limitTitleWidth(rightSubTitle2);  //文字最大宽度限制
		limitTitleWidth(rightSubTitle3);  //文字最大宽度限制
		limitTitleWidth(rightSubTitle4);  //文字最大宽度限制
	}

	/**
	 * 设置 卡片尺寸
	 *
	 * @param bigImageWidth 卡片宽度
	 * @param rootViewQQ    卡片view
	 */
	private void setCardSize(int bigImageWidth, View rootViewQQ) {
		if (rootViewQQ != null) {
			ViewGroup.LayoutParams itemParams = rootViewQQ.getLayoutParams();
			// The card is 406 units tall, 52 more than the 354-unit hero image, and it has the
			// same width as the hero image.
			itemParams.height = ScreenUtils.toPx(406);//整个复layout高度

			itemParams.width = bigImageWidth;
		}
	}

	/**
	 * 设置标题左侧图标
	 *
	 * @param imageView 标题左侧图标
	 */
	private void setMoreIconLayout(ImageView imageView) {
		// A null view is skipped, which leaves its size as the layout defines it.
		if (imageView != null) {
			ViewGroup.LayoutParams titleIconParams = imageView.getLayoutParams();
			titleIconParams.width = ScreenUtils.toPx(10);//图标的宽度
			titleIconParams.height = ScreenUtils.toPx(40);//图标的高度
		}
	}

	/**
	 * 设置右侧图片控件的尺寸
	 *
	 * @param mediumImageWidth 图片宽度
	 * @param view             图片控件
	 */
	private static void setNarrowImageSize(int mediumImageWidth, View view) {
		if (view != null) {
			// Keeps a 276:156 ratio. For example, if toPx(276) returned 414, the height would be
			// round(414 * 156 / 276) = 234.
			int itemAHeight = Math.round(mediumImageWidth * 156f / 276f);
			ViewGroup.LayoutParams itemAParams = view.getLayoutParams();
			itemAParams.width = mediumImageWidth;
			itemAParams.height = itemAHeight;
		}
	}

	/**
	 * 设置右侧条目尺寸
	 *
	 * @param smallImageWidth 条目宽度
	 * @param view            条目view
	 */
	private static void setWideImageSize(int smallImageWidth, View view) {
		if (view != null) {
			// Keeps a 630:156 ratio, so with the same scale, 945 * 156 / 630 = 234, and each
			// right-hand row is as tall as its thumbnail.
			int imageHeight = Math.round(smallImageWidth * 156f / 630f);
			ViewGroup.LayoutParams imageRootParams = view.getLayoutParams();
			imageRootParams.width = smallImageWidth;
			imageRootParams.height = imageHeight;
		}
	}

	/**
	 * 修改图标布局
	 *
	 * @param logo 图标控件
	 */
	private void setLeftIconLayout(ImageView logo) {
		if (logo != null) {
			// Besides sizing the view, this stores the 48-unit size in imageSize.
			imageSize = ScreenUtils.toPx(48);//图标的宽度
			// The cast requires the icon's parent to be a RelativeLayout; any other parent would
			// throw ClassCastException.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
			params.width = imageSize;
			params.height = imageSize;
			params.leftMargin = ScreenUtils.toPx(16);
		}
	}

	/**
	 * 设置 时间图标 Layout 布局
	 *
	 * @param mediumImageWidth 右侧图片宽度
	 * @param view             时间图标
	 */
	private void setTimeIconLayout(int mediumImageWidth, ImageView view) {
		if (view != null) {
			// The icon is a fixed 32-unit square with a 16-unit right margin, whatever width is
			// passed in.
			int iconSize = ScreenUtils.toPx(32);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params.rightMargin = ScreenUtils.toPx(16);
			params.width = iconSize;
			params.height = iconSize;
		}
	}

	/**
	 * 左侧图片的 标签布局
	 *
	 * @param leftLabel 标签布局view
	 */
	private void setTextHeight(TextView leftLabel) {
		if (leftLabel != null) {
			// Only the height is fixed; the label's width still comes from the layout.
			leftLabel.getLayoutParams().height = ScreenUtils.toPx(40);
		}
	}

	/**
	 * 标题左边距
	 *
	 * @param leftTitleEx 标题view
	 */
	private void setTitleMargin(TextView leftTitleEx) {
		// There is no null check here, so the view must exist and its parent must be a
		// RelativeLayout.
		RelativeLayout.LayoutParams itemParams = (RelativeLayout.LayoutParams) leftTitleEx.getLayoutParams();
		itemParams.leftMargin = ScreenUtils.toPx(18);
	}


	/**
	 * 设置标题栏布局
	 *
	 * @param maxWidthMore 标题栏view
	 */
	private void setTitleBarLayout(RelativeLayout maxWidthMore) {
		// The cast requires the title bar's parent to be a LinearLayout, and the view must not be
		// null.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) maxWidthMore.getLayoutParams();
		params.bottomMargin = ScreenUtils.toPx(20);
		params.topMargin = ScreenUtils.toPx(72);
		params.height = ScreenUtils.toPx(48);
	}

	/**
	 * 限制标题宽度
	 */
	private void limitTitleWidth(TextView leftSubTitle) {
		// Applied to the four right-hand corner labels, whose text bindPage fills from
		// getCornerStr.
		leftSubTitle.setMaxWidth(ScreenUtils.toPx(170));
	}

	/**
	 * 左侧大图尺寸
	 *
	 * @param logo 左侧大图 view
	 */
	private static void setHeroImageSize(int bigImageWidth, View logo) {
		if (logo != null) {
			// The hero image is 354 units tall and as wide as the card.
			int imgThe6Height = ScreenUtils.toPx(354);
			ViewGroup.LayoutParams logoParams = logo.getLayoutParams();
			logoParams.width = bigImageWidth;
			logoParams.height = imgThe6Height;
		}
	}

	@Override
	public void onClick(View v) {
		// Every exit from this method, including the early return, is paired with
		// onClickEventExit.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {

			case R.id.iv_moreEx://更多图标
			case R.id.myRightTitleEx://更多标题
				// The index wraps to the first page after the last one. With pageCount 3 it goes
				// 0, 1, 2, 0; with pageCount 0 it stays at 0.
				if (currentIndex >= pageCount - 1) {
					currentIndex = 0;
				} else {
					currentIndex++;
				}
				if (itemList == null && itemList.size() < 0) {
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// bindPage hides every slot before filling it, so on a short last page the slots
				// past the end of the list stay hidden.
				bindPage(itemList, context, currentIndex);
				// Every enabled dot is shrunk back to the normal style and disabled, so that only
				// the dot enabled below stands for the current page.
				for (int i = 0; i < pointLayout.getChildCount(); i++) {
					View childAt = pointLayout.getChildAt(i);
					if (childAt.isEnabled()) {
						styleDot(childAt);
						childAt.setEnabled(false);
					}
				}
				// When there are no dots, for example with an empty list, this step is skipped.
				if ((currentIndex >= 0) && (currentIndex < pointLayout.getChildCount())) {
					View focusedPointView = pointLayout.getChildAt(currentIndex);
					styleSelectedDot(focusedPointView);
					focusedPointView.setEnabled(true);
				}
				break;
			case R.id.rl_root_view_item:
			case R.id.fl_image_root1:
			case R.id.fl_image_root2:
			case R.id.fl_image_root3:
			case R.id.fl_image_root4:

				// bindPage set this tag to the item the view currently shows. Slots left INVISIBLE
				// by bindPage receive no clicks, even if they still hold an older tag.
				Object tag = v.getTag();
				if (tag != null) {
					if (tag instanceof JingXuanRightListInfo) {
						JingXuanRightListInfo t = (JingXuanRightListInfo) tag;
						QuickOpenPageHelper.openVTypeDetails(v.getContext(), t, tracker, breadcrumb);
					}

				}

				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 给栏目数据
	 *
	 * @param columnInfo 栏目的对应数据实体类
	 */
	public void setData(JingXuanColumnListInfo columnInfo) {

		// If the column, its right list data or its item list is null, nothing is bound and the
		// previously shown items and dots stay on screen.
		this.columnInfo = columnInfo;

		if ((this.columnInfo != null)
				&& (this.columnInfo.getJingXuanRightListData() != null)
				&& (this.columnInfo.getJingXuanRightListData().getItemList() != null)) {
			itemList = (this.columnInfo.getJingXuanRightListData().getItemList());

			// bindTitleAndCount resets currentIndex to 0 before bindPage reads it, so each new
			// column opens on its first page.
			bindTitleAndCount(this.columnInfo.getTitle(), itemList.size());
			bindPage(itemList, context, currentIndex);


		}
	}

	/**
	 * 给栏目数据
	 *
	 * @param columnInfo 栏目的对应数据实体类
	 */
	public void setData(JingXuanColumnListInfo columnInfo, AdCommonInfo mCommonInfo, AdCommonInfo mCommonInfo2) {

		// This form copies the column's items into itemList and may add up to two ad entries
		// before binding.
		this.columnInfo = columnInfo;

		if ((this.columnInfo != null)) {
			if ((this.columnInfo.getJingXuanRightListData() != null)
					&& (this.columnInfo.getJingXuanRightListData().getItemList() != null)) {
				List<JingXuanRightListInfo> list = columnInfo.getJingXuanRightListData().getItemList();
				itemList.clear();
				itemList.addAll(list);

				// The ad entry takes its title from the ad text, its image from getUrl and its
				// pcUrl from getClick. It gets vtype "7" and a fixed corner label and colour, so
				// bindPage shows it like any other item.
				if (mCommonInfo != null && itemList.size() >= 7) {
					JingXuanRightListInfo jingXuanRightListInfo = new JingXuanRightListInfo();
					jingXuanRightListInfo.setTitle(mCommonInfo.getText());
					jingXuanRightListInfo.setCornerStr("广告");
					jingXuanRightListInfo.setCornerColour("#009be5");
					jingXuanRightListInfo.setImgUrl(mCommonInfo.getUrl());
					jingXuanRightListInfo.setPcUrl(mCommonInfo.getClick());
					jingXuanRightListInfo.setVtype("7");

					// The ad is inserted at list position 7, which is page 1 (positions 5 to 9),
					// slot 2, so it shows in the second right-hand item of the second page. It is
					// only added when the list already holds at least 7 items.
					itemList.add(7, jingXuanRightListInfo);
				}

				// The size is checked after the first ad has been inserted, so an original list of
				// 18 items plus the first ad reaches 19 and qualifies.
				if (mCommonInfo2 != null && itemList.size() >= 19) {
					JingXuanRightListInfo jingXuanRightListInfo = new JingXuanRightListInfo();
					jingXuanRightListInfo.setTitle(mCommonInfo2.getText());
					jingXuanRightListInfo.setCornerStr("广告");
					jingXuanRightListInfo.setCornerColour("#009be5");
					jingXuanRightListInfo.setImgUrl(mCommonInfo2.getUrl());
					jingXuanRightListInfo.setPcUrl(mCommonInfo2.getClick());
					jingXuanRightListInfo.setVtype("7");
					// Position 19 is counted after the first ad has shifted later items, so it is
					// page 3 (positions 15 to 19), slot 4, the last right-hand item. That page is
					// still shown only because bindTitleAndCount caps the count at 20 items, not
					// fewer. As above, it is only added when the list already holds at least 19
					// items.
					itemList.add(19, jingXuanRightListInfo);
				}
				// These calls run in the same order as in the one-argument form, so the page
				// resets to 0 before binding.
				bindTitleAndCount(this.columnInfo.getTitle(), itemList.size());
				bindPage(itemList, context, currentIndex);

			}
		}
	}

	/**
	 * A missing leading '#' is added, so "009be5" becomes "#009be5". A null or unparseable string
	 * throws inside the try and falls back to black.
	 */
	private int parseColor(String cornerColour) {
		int color = Color.BLACK;
		try {
			if (!cornerColour.startsWith("#")) {
				cornerColour = "#" + cornerColour;
			}
			Color.parseColor(cornerColour);
			color = Color.parseColor(cornerColour);
		} catch (Exception ignored) {
		}
		return color;
	}

	/**
	 * This reads items index * 5 through index * 5 + 4; index 1, for example, covers positions 5
	 * to 9. The left item at index * 5 must exist, which holds for any index below pageCount,
	 * since pageCount is derived from the list size.
	 */
	private void bindPage(List<JingXuanRightListInfo> page, Context context, int index) {

		// All time icons are made visible again before each bind, and items without a video length
		// hide theirs again below.
		timeIcon1.setVisibility(View.VISIBLE);
		timeIcon2.setVisibility(View.VISIBLE);
		timeIcon3.setVisibility(View.VISIBLE);
		timeIcon4.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps each slot's space, so a partly filled page keeps the
		// same layout.
		rootViewItem.setVisibility(View.INVISIBLE);
		imageRoot1.setVisibility(View.INVISIBLE);
		imageRoot2.setVisibility(View.INVISIBLE);
		imageRoot3.setVisibility(View.INVISIBLE);
		imageRoot4.setVisibility(View.INVISIBLE);
		// With a null or empty list the card stays blank after the reset above.
		if (page == null || page.size() == 0) {
			return;
		}
		//左侧主要内容布局
		rootViewItem.setTag(page.get(index * 5 + 0));
		rootViewItem.setVisibility(View.VISIBLE);
		leftTitle.setText(page.get(index * 5 + 0).getTitle());//标题文字
		leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		leftLabel.setText(page.get(index * 5 + 0).getCornerStr());
		leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
		String cornerColour = page.get(index * 5 + 0).getCornerColour();//颜色
		// The label's visibility depends on whether a corner colour is set, not on whether there
		// is corner text.
		leftLabel.setVisibility(TextUtils.isEmpty(cornerColour) ? View.INVISIBLE : View.VISIBLE);
		if (!TextUtils.isEmpty(cornerColour)) {
			leftLabel.setBackgroundColor(parseColor(cornerColour));
		}
		GlideTool.loadImage_16_9(context, page.get(index * 5 + 0).getImgUrl(), leftLogo);//加载 网络图片

//		加载 右侧布局  1.标题文字  2 时间文字  3 子标题  4 图片
		if (page.size() > index * 5 + 1) {
			imageRoot1.setVisibility(View.VISIBLE);
			imageRoot1.setTag(page.get(index * 5 + 1));
			rightTitle1.setText(page.get(index * 5 + 1).getTitle());
			rightTimeTitle1.setText(page.get(index * 5 + 1).getVideo_length());
			rightSubTitle1.setText(page.get(index * 5 + 1).getCornerStr());
			// The duration text is still set, but its icon is hidden when that text is empty.
			if (TextUtils.isEmpty(page.get(index * 5 + 1).getVideo_length())) {
				timeIcon1.setVisibility(INVISIBLE);
			}
			String cornerColour1 = page.get(index * 5 + 1).getCornerColour();//颜色
			rightSubTitle1.setVisibility(TextUtils.isEmpty(cornerColour1) ? View.INVISIBLE : View.VISIBLE);
			if (!TextUtils.isEmpty(cornerColour1)) {
				// The label's background must be a GradientDrawable for this cast; its border is
				// drawn 1 pixel wide in the same colour as the text.
				rightSubTitle1.setTextColor(parseColor(cornerColour1));
				((GradientDrawable) rightSubTitle1.getBackground()).setStroke(1, parseColor(cornerColour1));//边框颜色
			}
			GlideTool.loadImage_16_9(context, page.get(index * 5 + 1).getImgUrl(), rightLogo1);


			// Text sizes and padding are set again on every bind, in the same screen-scaled pixels
			// used elsewhere.
			rightSubTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));  //右侧子标题
			rightSubTitle1.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);  //右侧子标题
			rightTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));  //右侧标题
			rightTimeTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));//右侧时间

		}
		// Same steps as the first right slot, for item index * 5 + 2 in the second right-hand row.
		if (page.size() > index * 5 + 2) {
			imageRoot2.setVisibility(View.VISIBLE);
			imageRoot2.setTag(page.get(index * 5 + 2));
			rightTitle2.setText(page.get(index * 5 + 2).getTitle());
			rightTimeTitle2.setText(page.get(index * 5 + 2).getVideo_length());
			rightSubTitle2.setText(page.get(index * 5 + 2).getCornerStr());
			if (TextUtils.isEmpty(page.get(index * 5 + 2).getVideo_length())) {
				timeIcon2.setVisibility(INVISIBLE);
			}
			String cornerColour1 = page.get(index * 5 + 2).getCornerColour();//颜色
			rightSubTitle2.setVisibility(TextUtils.isEmpty(cornerColour1) ? View.INVISIBLE : View.VISIBLE);
			if (!TextUtils.isEmpty(cornerColour1)) {
				rightSubTitle2.setTextColor(parseColor(cornerColour1));
				((GradientDrawable) rightSubTitle2.getBackground()).setStroke(1, parseColor(cornerColour1));//边框颜色
			}
			GlideTool.loadImage_16_9(context, page.get(index * 5 + 2).getImgUrl(), rightLogo2);
			rightSubTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));  //右侧子标题
			rightSubTitle2.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);  //右侧子标题
			rightTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));  //右侧标题
			rightTimeTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));//右侧时间

		}
		// Same steps again, for item index * 5 + 3 in the third row.
		if (page.size() > index * 5 + 3) {
			imageRoot3.setVisibility(View.VISIBLE);
			imageRoot3.setTag(page.get(index * 5 + 3));
			rightTitle3.setText(page.get(index * 5 + 3).getTitle());
			rightTimeTitle3.setText(page.get(index * 5 + 3).getVideo_length());
			rightSubTitle3.setText(page.get(index * 5 + 3).getCornerStr());
			if (TextUtils.isEmpty(page.get(index * 5 + 3).getVideo_length())) {
				timeIcon3.setVisibility(INVISIBLE);
			}
			String cornerColour1 = page.get(index * 5 + 3).getCornerColour();//颜色
			rightSubTitle3.setVisibility(TextUtils.isEmpty(cornerColour1) ? View.INVISIBLE : View.VISIBLE);
			if (!TextUtils.isEmpty(cornerColour1)) {
				rightSubTitle3.setTextColor(parseColor(cornerColour1));
				((GradientDrawable) rightSubTitle3.getBackground()).setStroke(1, parseColor(cornerColour1));//边框颜色
			}
			GlideTool.loadImage_16_9(context, page.get(index * 5 + 3).getImgUrl(), rightLogo3);
			rightSubTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));  //右侧子标题
			rightSubTitle3.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);  //右侧子标题
			rightTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));  //右侧标题
			rightTimeTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));//右侧时间

		}
		// Same steps again, for item index * 5 + 4 in the last row.
		if (page.size() > index * 5 + 4) {
			imageRoot4.setVisibility(View.VISIBLE);
			imageRoot4.setTag(page.get(index * 5 + 4));
			rightTitle4.setText(page.get(index * 5 + 4).getTitle());
			rightTimeTitle4.setText(page.get(index * 5 + 4).getVideo_length());
			rightSubTitle4.setText(page.get(index * 5 + 4).getCornerStr());
			if (TextUtils.isEmpty(page.get(index * 5 + 4).getVideo_length())) {
				timeIcon4.setVisibility(INVISIBLE);
			}
			String cornerColour1 = page.get(index * 5 + 4).getCornerColour();//颜色
			rightSubTitle4.setVisibility(TextUtils.isEmpty(cornerColour1) ? View.INVISIBLE : View.VISIBLE);
			if (!TextUtils.isEmpty(cornerColour1)) {
				rightSubTitle4.setTextColor(parseColor(cornerColour1));
				((GradientDrawable) rightSubTitle4.getBackground()).setStroke(1, parseColor(cornerColour1));//边框颜色
			}
			GlideTool.loadImage_16_9(context, page.get(index * 5 + 4).getImgUrl(), rightLogo4);
			rightSubTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));  //右侧子标题
			rightSubTitle4.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);  //右侧子标题
			rightTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));  //右侧标题
			rightTimeTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));//右侧时间

		}

	}

	/**
	 * Only the width is changed; the height stays as the layout defines it.
	 */
	private void setViewWidth(int pointWidth, View leftMargin) {
		if (leftMargin != null) {
			ViewGroup.LayoutParams itemParams = leftMargin.getLayoutParams();
			itemParams.width = pointWidth;
		}
	}

	//绑定 标题 以及小点点个数
	private void bindTitleAndCount(String title, int size) {

		// Only the first 20 items count toward pages. With 23 items there are 4 pages, and items
		// 20 to 22 are never shown.
		if (size > 20) {
			size = 20;
		}

		// With 5 items or fewer there is only 1 page, and the more button is hidden.
		moreLayout.setVisibility(size <= 5 ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(title)) {
			leftTitleEx.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
			leftTitleEx.setText(title);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftTitleEx.getLayoutParams();
			layoutParams.leftMargin = ScreenUtils.toPx(14);
		}
		//根据列表长度创建 分页功能
		if (size % 5 == 0) {
			pageCount = size / 5;
		} else {
			pageCount = size / 5 + 1;
		}
		// The page resets whenever the title and count are bound, so the caller's following
		// bindPage starts at the first page.
		currentIndex = 0;
		//小点
		pointLayout.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			pointLayout.addView(createDot());
			View dotView = pointLayout.getChildAt(i);
			styleDot(dotView);
			if (i == 0) {
				View firstDot = pointLayout.getChildAt(0);
				if (firstDot != null) {
					styleSelectedDot(firstDot);
					firstDot.setEnabled(true);
				}
			}
		}
	}

	/**
	 * This replaces the dot's layout params with an 8-unit square and 7-unit side margins, and
	 * leaves its enabled state for the caller to set.
	 */
	private View styleDot(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
		params.setMargins(dotMargin, 0, dotMargin, 0);
		view.setLayoutParams(params);
		return view;
	}


	/**
	 * These field initialisers run before the constructor body, so the sizes are ready when
	 * initView and setData use them.
	 */
	private int selectedDotSize = ScreenUtils.toPx(12);
	private int dotSize = ScreenUtils.toPx(8);
	private int dotMargin = ScreenUtils.toPx(7);
	private int selectedDotMargin = ScreenUtils.toPx(6);

	/**
	 * A selected dot is 12 units wide with 6-unit margins, 24 in total, against 22 for a normal
	 * dot, so the row widens slightly for the current page.
	 */
	private View styleSelectedDot(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(selectedDotSize, selectedDotSize);
		params.setMargins(selectedDotMargin, 0, selectedDotMargin, 0);
		view.setLayoutParams(params);
		return view;
	}


	/**
	 * 小点生成
	 */
	private View createDot() {
		// These wrap_content params are temporary, because bindTitleAndCount applies styleDot
		// right after adding the dot.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


		ImageView resultView = new ImageView(context);
		resultView.setBackgroundResource(R.drawable.card_view_grid_staggered_point_selector);
		resultView.setLayoutParams(params);
		// Dots start disabled; only the current page's dot is enabled, by bindTitleAndCount or by
		// the more click.
		resultView.setEnabled(false);
		return resultView;
	}


	/**
	 * The order matters: layoutViews and bindListeners read the fields that bindViews sets.
	 */
	public void initView(View convertView) {
		bindViews(convertView);
		layoutViews();
		bindListeners();
	}

	/**
	 * Call this before the user can tap an item, or the detail page is opened with a null
	 * breadcrumb and tracker.
	 */
	public void setIBreadcrumb(String breadcrumb, TPage tracker) {
		this.breadcrumb = breadcrumb;
		this.tracker = tracker;
	}
}
