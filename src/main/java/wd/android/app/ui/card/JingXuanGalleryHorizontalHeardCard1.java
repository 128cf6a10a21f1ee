/*
 * Builds a header card with an auto-cycling banner, four category tiles and two live-channel rows,
 * all sized as fractions of the screen width. The constructor inflates the layout, binds the
 * views, resizes them and attaches click listeners, in that order. setData fills the banner, tiles
 * and rows, and tags each tile or row with its data object; onClick dispatches on the tag's type
 * to play a channel or open a category, and logs an event when trackPage is set. Rows whose entry
 * lacks schedule details get a request posted to handler, and updateItemView later redraws a row's
 * title and time from liveList.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import wd.android.app.bean.LiveCategoryListInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.AutoCycleScrollView;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class JingXuanGalleryHorizontalHeardCard1 extends RelativeLayout implements
		 View.OnClickListener {

	/**
	 * Each card keeps its own context, set in bindViews. onClick casts it to Activity whenever
	 * trackPage is set.
	 */
	private Context appContext;

	/**
	 * Indexed by row position (0 or 1) so that bindItemText can pick a row's views from a
	 * position; bindViews fills them last.
	 */
	private TextView[] timeViews;
	private TextView[] titleViews;

	/**
	 * The list last passed to setData, kept so that updateItemView can look up an entry by
	 * position.
	 */
	private List<NormalLiveListInfo> liveList;
	/**
	 * Scratch value shared by bindLiveList, updateItemView and bindItemText. It is set to an
	 * entry's LiveGridListInfo just before that row's text is written, so it is only meaningful
	 * right after it is assigned.
	 */
	private LiveGridListInfo currentGridInfo;

	OnLiveListHolderListener holderListener;
	/**
	 * Both are set through setIBreadcrumb. They are read when setData hands them to the banner and
	 * when onClick builds a play request or a tracking event.
	 */
	private String breadcrumb;
	private TPage trackPage;

	// *******************************************************************************************层布局控件
	private RelativeLayout headerLayout;
	private AutoCycleScrollView galleryView;// 顶部轮转
	private View hotImage1Container;
	private View hotImage2Container;
	private ImageView liveImage0;
	private ImageView liveImage1;
	private TextView liveTitle0;
	private TextView liveTitle1;
	private TextView liveTime0;
	private TextView liveTime1;

	private RelativeLayout itemLayout0;
	private RelativeLayout itemLayout1;
	
	private ImageView categoryImage0;
	private ImageView categoryImage1;
	private ImageView categoryImage2;
	private ImageView categoryImage3;

	private TextView categoryTitle0;
	private TextView categoryTitle1;
	private TextView categoryTitle2;
	private TextView categoryTitle3;

	private RelativeLayout category0Layout;
	private RelativeLayout category1Layout;
	private RelativeLayout category2Layout;
	private RelativeLayout category3Layout;
	private RelativeLayout descLayout0;
	private RelativeLayout descLayout1;

	private View divider0;
	private View divider1;

	/**
	 * Handler wrapper created with this card; postLiveDetailRequest posts its detail-request
	 * runnables to the Handler it returns.
	 */
	private MyHandler handler = new JingXuanGalleryHandler(this);

	public JingXuanGalleryHorizontalHeardCard1(Context context) {
		this(context, null);
	}

	public JingXuanGalleryHorizontalHeardCard1(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JingXuanGalleryHorizontalHeardCard1(Context context, AttributeSet attrs,
											   int defStyle) {
		super(context, attrs, defStyle);
		// Inflates into this view itself, so the lookups in bindViews search this card's children.
		View v = View.inflate(context, R.layout.holder_one_header1, this);
		initView(v);
	}

	/**
	 * applySizes and setClickListeners dereference the fields that bindViews assigns, so running
	 * either of them first would throw a NullPointerException.
	 */
	public void initView(View v) {
		bindViews(v);
		applyLayout();
		setClickListeners();
	}

	void bindViews(View v) {
		appContext = v.getContext();
		this.galleryView = (AutoCycleScrollView) UIUtils.findView(v,R.id.MyCommonTopBigGalleryView2);
		hotImage1Container = UIUtils.findView(v, R.id.hotImage1Root);
		hotImage2Container = UIUtils.findView(v, R.id.hotImage2Root);
		headerLayout= (RelativeLayout) UIUtils.findView(v,R.id.rl_header);
		// Top padding of toPx(36), the same amount that applySizes removes from each side of the
		// screen width.
		headerLayout.setPadding(0,ScreenUtils.toPx(36),0,0);
		category0Layout = (RelativeLayout) UIUtils
				.findView(v,R.id.liveCategory0);
		category1Layout = (RelativeLayout) UIUtils
				.findView(v,R.id.liveCategory1);
		category2Layout = (RelativeLayout) UIUtils
				.findView(v,R.id.liveCategory2);
		category3Layout = (RelativeLayout) UIUtils
				.findView(v,R.id.liveCategory3);

		categoryImage0 = (ImageView) UIUtils.findView(v,R.id.image0);
		categoryImage1 = (ImageView) UIUtils.findView(v,R.id.image1);
		categoryImage2 = (ImageView) UIUtils.findView(v,R.id.image2);
		categoryImage3 = (ImageView) UIUtils.findView(v,R.id.image3);

		categoryTitle0 = (TextView) UIUtils.findView(v,R.id.title0);
		categoryTitle1 = (TextView) UIUtils.findView(v,R.id.title1);
		categoryTitle2 = (TextView) UIUtils.findView(v,R.id.title2);
		categoryTitle3 = (TextView) UIUtils.findView(v,R.id.title3);

		timeViews = new TextView[2];
		titleViews = new TextView[2];

		itemLayout0 = (RelativeLayout) UIUtils.findView(v,R.id.rl_root0);
		itemLayout1 = (RelativeLayout) UIUtils.findView(v,R.id.rl_root1);

		liveImage0 = (ImageView) UIUtils.findView(v,R.id.live_image0);
		liveImage1 = (ImageView) UIUtils.findView(v,R.id.live_image1);

		liveTime0 = (TextView) UIUtils.findView(v,R.id.tv_time0);
		liveTime1 = (TextView) UIUtils.findView(v,R.id.tv_time1);

		liveTitle0 = (TextView) UIUtils.findView(v,R.id.tv_title0);
		liveTitle1 = (TextView) UIUtils.findView(v,R.id.tv_title1);

		divider0 = UIUtils.findView(v,R.id.line0);
		divider1 = UIUtils.findView(v,R.id.line1);

		descLayout0 = (RelativeLayout) UIUtils.findView(v,R.id.rl_desc0);
		descLayout1 = (RelativeLayout) UIUtils.findView(v,R.id.rl_desc1);

		timeViews[0] = liveTime0;
		timeViews[1] = liveTime1;
		titleViews[0] = liveTitle0;
		titleViews[1] = liveTitle1;
	}

	void applyLayout() {
		applySizes();

	}

	void setClickListeners() {

		category0Layout.setOnClickListener(this);
		category1Layout.setOnClickListener(this);
		category2Layout.setOnClickListener(this);
		category3Layout.setOnClickListener(this);

		itemLayout0.setOnClickListener(this);
		itemLayout1.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// bindLiveList tags the rows with NormalLiveListInfo and bindCategories tags the tiles
		// with LiveCategoryListInfo. A row or tile that setData never filled has no tag, and
		// clicking it does nothing.
		if (v.getTag() != null && v.getTag() instanceof NormalLiveListInfo) {
			NormalLiveListInfo info = (NormalLiveListInfo) v.getTag();
			// Copies the fields the player needs into a fresh LiveDetailInfo, then adds the fixed
			// tab title and this card's breadcrumb.
			LiveDetailInfo tempInfo = new LiveDetailInfo();
			tempInfo.setTitle(info.getTitle());
			tempInfo.setChannelId(info.getChannelId());
			tempInfo.setImageUrl(info.getChannelImg());
			tempInfo.setP2pUrl(info.getP2pUrl());
			tempInfo.setShareUrl(info.getShareUrl());
			tempInfo.setInteractType(info.getInteractType());
			tempInfo.setAudioUrl(info.getAudioUrl());
			tempInfo.setTabTitle("央视频道");
			tempInfo.setBreadcrumb(breadcrumb);
			QuickOpenPageHelper.playLiveVideoEx(appContext, tempInfo);
			// Tracking is skipped when setIBreadcrumb has not supplied a page. When it runs, the
			// Activity cast requires that the card was inflated with an Activity context.
			if (trackPage != null) {
				PairAttr pairAttr = PairAttr.create().setPage(trackPage.first)
						.setColumn(trackPage.sencond)
						.setPosition(trackPage.three)
						.setType("点击").setContentID(info.getChannelId());
				CBoxAppAgent.onEvent((Activity) appContext, info.getChannelId(), pairAttr);
			}
		} else if (v.getTag() != null
				&& v.getTag() instanceof LiveCategoryListInfo) {
			LiveCategoryListInfo categoryInfo = (LiveCategoryListInfo) v
					.getTag();
			QuickOpenPageHelper.openMainActivity_Main(appContext, "直播",
					categoryInfo.getChannelSign());
			if (trackPage != null) {
				PairAttr pairAttr = PairAttr.create().setPage(trackPage.first)
						.setColumn(trackPage.sencond)
						.setPosition(trackPage.three)
						.setType("点击").setContentID(categoryInfo.getChannelSign());
				CBoxAppAgent.onEvent((Activity) appContext, categoryInfo.getChannelSign(), pairAttr);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Call setIBreadcrumb before this method, because bindBanner copies breadcrumb and trackPage
	 * into the banner at this moment. Values set afterwards reach the banner only if setData runs
	 * again.
	 */
	public void setData(List<JingXuanBigImg> pictureList, List<NormalLiveListInfo> liveList, List<LiveCategoryListInfo> categoryList, AdCommonInfo adBigImage) {
		bindBanner(pictureList, adBigImage);
		bindCategories(categoryList);
		bindLiveList(liveList);

	}

	private void bindCategories(
			List<LiveCategoryListInfo> liveCategoryListInfoList) {

		// A null or empty list leaves all four tiles as they were, keeping their earlier tags and
		// text. Only the first four entries are used, so with two entries, tiles 2 and 3 keep
		// their previous content.
		if (liveCategoryListInfoList != null
				&& liveCategoryListInfoList.size() > 0) {
			for (int i = 0; i < liveCategoryListInfoList.size(); i++) {
				if(i==4){
					break;
				}
				LiveCategoryListInfo info = liveCategoryListInfoList.get(i);
				if (i == 0) {
					category0Layout.setTag(info);
					categoryTitle0.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							ScreenUtils.toPx(42));
					categoryTitle0.setText(info.getTitle());
					GlideTool.loadImage_grid(appContext,info.getImgUrl(), categoryImage0);
				} else if (i == 1) {
					category1Layout.setTag(info);
					categoryTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							ScreenUtils.toPx(42));
					categoryTitle1.setText(info.getTitle());
					GlideTool.loadImage_grid(appContext,info.getImgUrl(), categoryImage1);
				} else if (i == 2) {
					category2Layout.setTag(info);
					categoryTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							ScreenUtils.toPx(42));
					categoryTitle2.setText(info.getTitle());
					GlideTool.loadImage_grid(appContext,info.getImgUrl(), categoryImage2);
				} else if (i == 3) {
					category3Layout.setTag(info);
					categoryTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							ScreenUtils.toPx(42));
					categoryTitle3.setText(info.getTitle());
					GlideTool.loadImage_grid(appContext,info.getImgUrl(), categoryImage3);
				}
			}

		}

	}

	private void bindLiveList(List<NormalLiveListInfo> liveList) {
		this.liveList = liveList;
		// Hides both rows first, so a one-entry list leaves the second row hidden and a null or
		// empty list hides both.
		itemLayout0.setVisibility(View.GONE);
		itemLayout1.setVisibility(View.GONE);
		if (liveList != null && liveList.size() >= 1) {

			TextView titleView = null;
			TextView timeView = null;

			for (int i = 0; i < liveList.size(); i++) {

				NormalLiveListInfo info = liveList.get(i);

				// Only two rows exist, so entries after the second are ignored.
				if (i == 2) {
					return;
				}

				View view = null;
				ImageView image = null;
				if (i == 0) {
					view = itemLayout0;
					titleView = liveTitle0;
					timeView = liveTime0;
					image = liveImage0;
				} else if (i == 1) {
					view = itemLayout1;
					titleView = liveTitle1;
					timeView = liveTime1;
					image = liveImage1;
				}

				if (view != null) {
					view.setVisibility(View.VISIBLE);
					view.setTag(info);
				}
				if (titleView != null) {
					if (liveList != null) {
						currentGridInfo = info.getLiveGridListInfo();
						// Title and time are written only when the entry already carries grid info
						// with a non-empty title; otherwise the row keeps its earlier text until
						// updateItemView redraws it. The time shows the first five characters of
						// getS(), so "19:30:00" becomes "19:30".
						if (currentGridInfo != null
								&& !TextUtils.isEmpty(currentGridInfo.getT())) {
							titleView.setText(currentGridInfo.getT());
							timeView.setText(currentGridInfo.getS()
									.substring(0, 5));
						}
					}
				}

				if (image != null && !TextUtils.isEmpty(info.getChannelImg())) {
					GlideTool.loadImage3_1(appContext, info.getChannelBigImg(),
							image);
				}

				// Called for every bound entry, including entries already showing text;
				// requestLiveDetail decides whether a request is needed.
				requestLiveDetail(i, info);
			}

		}

	}

	private void requestLiveDetail(int position, NormalLiveListInfo info) {
		// Marks the entry REQUESTING before posting, so a second setData with the same objects
		// does not post another request while the first is pending. An entry that already has grid
		// info is still marked, but nothing is posted for it.
		if (info != null
				&& (info.getSecondRequestStatus() == null || info
				.getSecondRequestStatus() != SecondRequestStatus.REQUESTING)) {
			info.setSecondRequestStatus(SecondRequestStatus.REQUESTING);
			if (info.getLiveGridListInfo() == null) {
				postLiveDetailRequest(position, info);
			}
		}
	}

	private void postLiveDetailRequest(int position, NormalLiveListInfo info) {
		if (info != null) {
			// post queues the runnable on the handler instead of running it inline. The runnable
			// receives this card and the row position. updateItemView(position) is the public
			// method that redraws that row once the entry's grid info is available.
			handler.getHandler().post(new JingXuanProgressDateRequest(this,position, info));
		}
	}

	private void bindBanner(List<JingXuanBigImg> adl, AdCommonInfo adBigImage) {
		// Passes breadcrumb and trackPage as they stand at this call; see setData.
		this.galleryView.setData2(adl, adBigImage);
		this.galleryView.setIBreadcrumb(this.breadcrumb, this.trackPage);
	}


	/**
	 * An empty title or time leaves the existing text in place rather than clearing it. position
	 * must be 0 or 1, because titleViews and timeViews hold two slots each.
	 */
	private void bindItemText(int position) {
		if (currentGridInfo != null) {
			if (!TextUtils.isEmpty(currentGridInfo.getT())) {
				titleViews[position].setText(currentGridInfo.getT());
			}

			if (!TextUtils.isEmpty(currentGridInfo.getS())) {
				timeViews[position].setText(currentGridInfo.getS().substring(0,
						5));
			}
		}
	}

	public void updateItemView(int position) {

		// The range check is against liveList, not the two-slot view arrays. That is sufficient
		// only because details are requested for the first two entries only.
		if (liveList != null && position >= 0 && liveList.size() - 1 >= position) {
			currentGridInfo = liveList.get(position).getLiveGridListInfo();
			bindItemText(position);

		}
	}

	private void setViewWidth(int width, View v) {
		// This cast, and the same cast in the other size helpers, requires each view's parent to
		// be a RelativeLayout; any other parent makes it throw a ClassCastException.
		LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.width = width;
	}
	/**
	 * Sizes are fixed by editing LayoutParams in place during construction, before the first
	 * layout pass, so no requestLayout is needed. The usable width is the screen width minus
	 * toPx(36) per side, split in the ratio 1390:538 of a 1976 design width. For example, a
	 * totalWidth of 988 gives a 695-wide banner (390 high), a 269-wide right column whose second
	 * block is 174 high, 132x84 category tiles, 36-pixel square icons and 50-high live images.
	 */
	private void applySizes() {
		int sWidth = ScreenUtils.getSWidth();
		int totalWidth = sWidth - ScreenUtils.toPx(36) * 2;
		int galleryWidth = Math
				.round(totalWidth * 1390f / 1976f);
		int rightWidth = Math.round(totalWidth * 538f
				/ 1976f);

		int margin = Math.round((totalWidth - galleryWidth - rightWidth) / 2);
		int imageWidth = Math.round(totalWidth * 264f / 1976f);
		int imageWidth2 = Math.round(totalWidth * 72f / 1976f);
		int liveImageWidth = Math.round(totalWidth * 100f / 1976f);

		setGalleryLayout(galleryWidth, galleryView);
		setViewWidth(rightWidth, hotImage1Container);
		setAspectLayout(rightWidth, hotImage2Container);

		setLayoutSize(imageWidth, category0Layout);
		setLayoutSize(imageWidth, category1Layout);
		setLayoutSize(imageWidth, category2Layout);
		setLayoutSize(imageWidth, category3Layout);

		setSquareImage(imageWidth2, categoryImage0);
		setSquareImage(imageWidth2, categoryImage1);
		setSquareImage(imageWidth2, categoryImage2);
		setSquareImage(imageWidth2, categoryImage3);

		// Sets only the height; the width stays as the layout file defines it.
		setImageHeight(liveImageWidth, liveImage0);
		setImageHeight(liveImageWidth, liveImage1);

		// Applies the same text size and right margin to both the time views and the title views.
		setTimeTextStyle(liveTime0);
		setTimeTextStyle(liveTime1);
		setTimeTextStyle(liveTitle0);
		setTimeTextStyle(liveTitle1);

		setDividerHeight(divider0);
		setDividerHeight(divider1);

		setDescMargins(descLayout0);
		setDescMargins(descLayout1);

	}

	private void setGalleryLayout(int width, View view) {

		// Keeps the banner at 1390:780; the cast truncates, so a width of 695 gives a height of
		// 390.
		int height = (int) (width * 780f / 1390f);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
	}

	private void setLayoutSize(int width, RelativeLayout v) {
		// Keeps the tiles at 264:168; a width of 132 gives round(84.0) = 84.
		int height = Math.round(width * 168f / 264f);
		ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
	}

	private void setAspectLayout(int width, View view) {
		int height = (int) (width * 348f / 538f);
		RelativeLayout.LayoutParams params = (LayoutParams) view
				.getLayoutParams();
		params.width = width;
		params.height = height;

	}

	private void setSquareImage(int width, ImageView v) {
		LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.width = width;
		params.height = width;
		params.bottomMargin = ScreenUtils.toPx(12);
	}

	private void setImageHeight(int width, ImageView v) {
		ViewGroup.LayoutParams params = v
				.getLayoutParams();
		params.height = width;
	}

	private void setTimeTextStyle(TextView v) {
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		RelativeLayout.LayoutParams params = (LayoutParams) v
				.getLayoutParams();
		params.rightMargin = ScreenUtils.toPx(32);
	}

	private void setDividerHeight(View v) {
		ViewGroup.LayoutParams params = v
				.getLayoutParams();
		params.height = ScreenUtils.toPx(1);
	}

	private void setDescMargins(RelativeLayout v) {
		RelativeLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.topMargin = ScreenUtils.toPx(22);
		params.bottomMargin = ScreenUtils.toPx(30);
	}

	public void setOnLiveListHolderListener(
			OnLiveListHolderListener onLiveListHolderListener) {
		this.holderListener = onLiveListHolderListener;
	}

	/**
	 * Must be called before setData for the banner to receive these values.
	 */
	public void setIBreadcrumb(String parent, TPage page) {
		this.breadcrumb = parent;
		this.trackPage = page;
	}

	/**
	 * Callback type that setOnLiveListHolderListener stores; requestProgressDate takes a row
	 * position and a channel id.
	 */
	public interface OnLiveListHolderListener {
		void requestProgressDate(int pos, String channelID);
	}



}
