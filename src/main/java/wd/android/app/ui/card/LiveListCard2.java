/*
 * Shows one live-channel category as a header plus up to four tappable channel tiles, and opens
 * live playback when a tile is tapped. The constructor inflates the layout, stores the four tile,
 * title and icon views in parallel arrays indexed 0..3, and rescales them with ScreenUtils.toPx.
 * setData binds the first category's title and then the channel list. For each entry it binds, it
 * starts a one-time follow-up request through a handler, and updateItemView later refreshes a tile
 * from that entry. The gridListInfo field is shared scratch state that binding, updating and
 * clicking all overwrite.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HolderNormalLiveListInfo;
import wd.android.app.bean.LiveCategoryListInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.NormalLiveListInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.tracker.TPage;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * Tile slot i uses itemViews[i], titleViews[i] and iconViews[i]; each shown tile carries its
 * NormalLiveListInfo as its view tag, which onClick reads back.
 */
@NBSInstrumented
public class LiveListCard2 extends LinearLayout implements View.OnClickListener {

	private Context context;
	private List<NormalLiveListInfo> liveList;

	private TextView leftTitle;
	private RelativeLayout subTitleLayout;
	private ImageView titleIcon;

	private TextView[] titleViews;
	private ImageView[] iconViews;
	private View[] itemViews;

	private View nullView0;
	private RelativeLayout iconLayout0;
	private RelativeLayout iconLayout1;
	private RelativeLayout iconLayout2;
	private RelativeLayout iconLayout3;

	/**
	 * Set together with page through setIBreadcrumb; page may stay null, which skips click
	 * tracking in onClick.
	 */
	private String breadcrumb;
	private TPage page;
	/**
	 * Holds the grid info last read by bindLiveList, updateItemView or onClick; bindGridTitle
	 * reads this field, so it must be assigned just before each call.
	 */
	private LiveGridListInfo gridListInfo;
	private View nullView1;
	private View nullView2;

	public interface OnLiveListHolderListener {
		void requestProgressDate(int state, int position, String channelId);
	}

	public void setOnLiveListHolderListener(OnLiveListHolderListener listener) {
		this.holderListener = listener;
	}

	OnLiveListHolderListener holderListener;

	public LiveListCard2(Context context) {
		this(context, null);
	}

	public LiveListCard2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LiveListCard2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Inflating with this card as root attaches the layout's children here, so findViews and
		// the resizing can find them right after.
		View view = View.inflate(context, R.layout.holder_live_list_item2, this);
		initView(view);
	}

	public void initView(View view) {

		findViews(view);
		resizeViews();
		bindClickListeners();
	}

	void bindClickListeners() {
		itemViews[0].setOnClickListener(this);
		itemViews[1].setOnClickListener(this);
		itemViews[2].setOnClickListener(this);
		itemViews[3].setOnClickListener(this);
	}

	void resizeViews() {
		applyLayoutSizes();
	}

	/**
	 * Every size is a design value converted by ScreenUtils.toPx and written into the views'
	 * existing layout params; this runs from the constructor, before the first layout pass. Every
	 * target view must exist in the layout, since only setIconSize checks for null.
	 */
	private void applyLayoutSizes() {
		int width = ScreenUtils.toPx(960);
		setIconLayout(iconViews[0]);
		setIconLayout(iconViews[1]);
		setIconLayout(iconViews[2]);
		setIconLayout(iconViews[3]);

		setItemLayout(width, itemViews[0]);
		setItemLayout(width, itemViews[1]);
		setItemLayout(width, itemViews[2]);
		setItemLayout(width, itemViews[3]);

		setTitleStyle(titleViews[0]);
		setTitleStyle(titleViews[1]);
		setTitleStyle(titleViews[2]);
		setTitleStyle(titleViews[3]);

		setIconLayoutWidth(iconLayout0);
		setIconLayoutWidth(iconLayout1);
		setIconLayoutWidth(iconLayout2);
		setIconLayoutWidth(iconLayout3);

		setIconSize(titleIcon);
		setSubTitleMargin(subTitleLayout);
		setNullViewWidth(nullView0);

		setNullViewHeight(nullView1);
		setNullViewWidth(nullView2);
	}

	private void setNullViewHeight(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = ScreenUtils.toPx(36);
	}

	private void setIconLayoutWidth(RelativeLayout iconLayout) {
		ViewGroup.LayoutParams params = iconLayout.getLayoutParams();
		params.width = ScreenUtils.toPx(350);
	}

	private void setIconSize(ImageView iconImage) {
		if (iconImage != null) {
			ViewGroup.LayoutParams params = iconImage.getLayoutParams();
			params.width = ScreenUtils.toPx(12);
			params.height = ScreenUtils.toPx(42);
		}
	}

	/**
	 * The title's parent must be a RelativeLayout, or the params cast throws ClassCastException;
	 * the same holds for setIconLayout below.
	 */
	private void setTitleStyle(TextView title) {
		// 字体大小
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
		// 距离左测
		params.leftMargin = ScreenUtils.toPx(26);
		// 距离右侧
		params.rightMargin = ScreenUtils.toPx(26);
	}

	private void setItemLayout(int width, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = ScreenUtils.toPx(172);

	}

	private void setIconLayout(View imagelayout) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imagelayout.getLayoutParams();
		// 设置宽
		params.width = ScreenUtils.toPx(306);
		// 设置高
		params.height = ScreenUtils.toPx(98);
		// 外边距 左 对齐
		params.leftMargin = ScreenUtils.toPx(22);

	}

	public void setIBreadcrumb(String breadcrumb, TPage page2) {
		this.breadcrumb = breadcrumb;
		this.page = page2;
	}

	/**
	 * Needs a non-empty category list; the channel list may be null or empty, which only hides
	 * every tile.
	 */
	public void setData(int state, HolderNormalLiveListInfo info) {
		bindCategory(info.getLiveCategoryList());
		bindLiveList(state, info.getNormalLiveList());
	}

	/**
	 * Only the first category is used; an empty list throws IndexOutOfBoundsException from get(0).
	 */
	private void bindCategory(List<LiveCategoryListInfo> categoryList) {
		LiveCategoryListInfo info = categoryList.get(0);
		leftTitle.setText(info.getTitle());
		leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTitle.getLayoutParams();
		params.leftMargin = ScreenUtils.toPx(14);
	}

	private void setNullViewWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = ScreenUtils.toPx(48);
	}

	private void setSubTitleMargin(RelativeLayout layout) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
		params.topMargin = ScreenUtils.toPx(72);
		params.bottomMargin = ScreenUtils.toPx(20);
	}

	/**
	 * 绑定列表
	 * 
	 * @param state
	 * 
	 * @param liveListInfo
	 */
	private void bindLiveList(int state, List<NormalLiveListInfo> liveListInfo) {
		// Every tile and both spacers start hidden, so rebinding with fewer entries leaves no
		// stale tile visible.
		this.liveList = liveListInfo;
		itemViews[0].setVisibility(View.GONE);
		itemViews[1].setVisibility(View.GONE);
		itemViews[2].setVisibility(View.GONE);
		itemViews[3].setVisibility(View.GONE);
		nullView1.setVisibility(View.GONE);
		nullView2.setVisibility(View.GONE);

		if (liveListInfo == null || liveListInfo.size() < 1) {
			return;
		}
		// Slots 0 and 1 are filled only when the list has at least two entries, and slots 2 and 3
		// only when it has at least four; the spacers appear only in the four-or-more case. For
		// example, 3 entries show tiles 0 and 1 and give entry 2 no tile, and 1 entry shows no
		// tile at all, yet loadGridInfo still runs for every entry up to index 3.
		for (int i = 0; i < liveListInfo.size(); i++) {
			View layout = null;
			TextView title = null;
			ImageView tvImage = null;

			NormalLiveListInfo info = liveListInfo.get(i);
			// The loop stops before loadGridInfo, so entries past index 3 get no follow-up
			// request; with 6 entries, indexes 0..3 are bound and requested, and 4 and 5 are
			// skipped.
			if (i > 3) {
				break;
			}
			if (liveListInfo.size() >= 2) {
				if (i == 0) {
					layout = itemViews[i];
					title = titleViews[i];
					tvImage = iconViews[i];
				} else if (i == 1) {
					layout = itemViews[i];
					title = titleViews[i];
					tvImage = iconViews[i];
				}
			}
			if (liveListInfo.size() >= 4) {
				if (i == 2) {
					layout = itemViews[i];
					title = titleViews[i];
					tvImage = iconViews[i];
				} else if (i == 3) {
					layout = itemViews[i];
					title = titleViews[i];
					tvImage = iconViews[i];
				}
				nullView1.setVisibility(View.VISIBLE);
				nullView2.setVisibility(View.VISIBLE);
			}

			if (layout != null) {
				layout.setVisibility(View.VISIBLE);
				layout.setTag(info);
			}
			// A non-empty entry title only gates this step; the text shown comes from the grid
			// info's getT, and when that is missing the view keeps its previous text.
			if (title != null && !TextUtils.isEmpty(info.getTitle())) {
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
				// 加载第二次数据
				if (liveList != null) {
					gridListInfo = info.getLiveGridListInfo();
					bindGridTitle(title);
				}
			}
			// No image request is made for an empty URL, and the icon keeps whatever image it had
			// before.
			if (tvImage != null && !TextUtils.isEmpty(info.getChannelImg())) {

				GlideTool.loadImage3_1(context, info.getChannelImg(), tvImage);
			}
			loadGridInfo(state, i, info);
		}

	}

	/**
	 * Re-tags tile i and refreshes its title from the entry's current grid info; calls made before
	 * bindLiveList, or with an index outside the list, are ignored.
	 */
	public void updateItemView(int i) {
		if (liveList == null || i < 0 || liveList.size() - 1 < i) {
			return;
		}
		NormalLiveListInfo info = liveList.get(i);
		itemViews[i].setTag(info);

		// 加载第二次数据
		gridListInfo = info.getLiveGridListInfo();
		bindGridTitle(titleViews[i]);
	}

	private void bindGridTitle(TextView title) {
		if (title != null && gridListInfo != null && !TextUtils.isEmpty(gridListInfo.getT())) {
			title.setText(gridListInfo.getT());
		}
	}

	/**
	 * The entry is marked REQUESTING before anything else, so binding the same entry again returns
	 * early instead of posting a second time. The mark is set even when the entry already has grid
	 * info, and in that case nothing is posted.
	 */
	private void loadGridInfo(int state, int position, NormalLiveListInfo info) {
		if (info == null) {
			return;
		}
		if (info.getSecondRequestStatus() == null || info.getSecondRequestStatus() != SecondRequestStatus.REQUESTING) {
			info.setSecondRequestStatus(SecondRequestStatus.REQUESTING);
		} else {
			return;
		}
		if (info.getLiveGridListInfo() == null) {
			postLoadGridInfo(state, position, info);
		}

	}

	/**
	 * Posts a runnable carrying this card, the state, the position and the entry to the handler
	 * field's handler, so the work runs later rather than inside the bind loop.
	 */
	private void postLoadGridInfo(final int state, final int position, final NormalLiveListInfo info) {
		if (info == null) {
			return;
		}
		this.handler.getHandler().post(new LiveListCard2ProgressRunnable(this, state, position, info));

	}

	/**
	 * Field initializers run before the constructor body, so the handler exists before initView
	 * and before any binding.
	 */
	private MyHandler handler = new LiveListCard2Handler(this);

	/**
	 * context comes from the inflated view; bindLiveList uses it for image loading, and onClick
	 * casts it to Activity for tracking.
	 */
	private void findViews(View view) {
		context = view.getContext();
		leftTitle = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
		titleIcon = (ImageView) UIUtils.findView(view, R.id.iv_title);

		titleViews = new TextView[4];
		iconViews = new ImageView[4];
		itemViews = new View[4];

		ImageView iv0 = (ImageView) UIUtils.findView(view, R.id.iv_icon0);
		ImageView iv1 = (ImageView) UIUtils.findView(view, R.id.iv_icon1);
		ImageView iv2 = (ImageView) UIUtils.findView(view, R.id.iv_icon2);
		ImageView iv3 = (ImageView) UIUtils.findView(view, R.id.iv_icon3);

		iconViews[0] = iv0;
		iconViews[1] = iv1;
		iconViews[2] = iv2;
		iconViews[3] = iv3;

		TextView textView0 = (TextView) UIUtils.findView(view, R.id.tv0);
		TextView textView1 = (TextView) UIUtils.findView(view, R.id.tv1);
		TextView textView2 = (TextView) UIUtils.findView(view, R.id.tv2);
		TextView textView3 = (TextView) UIUtils.findView(view, R.id.tv3);

		titleViews[0] = textView0;
		titleViews[1] = textView1;
		titleViews[2] = textView2;
		titleViews[3] = textView3;

		subTitleLayout = (RelativeLayout) UIUtils.findView(view, R.id.subTitle);

		View view0 = UIUtils.findView(view, R.id.ll_root0);
		View view1 = UIUtils.findView(view, R.id.ll_root1);
		View view2 = UIUtils.findView(view, R.id.ll_root2);
		View view3 = UIUtils.findView(view, R.id.ll_root3);

		itemViews[0] = view0;
		itemViews[1] = view1;
		itemViews[2] = view2;
		itemViews[3] = view3;

		iconLayout0 = (RelativeLayout) UIUtils.findView(view, R.id.rl_iv0);
		iconLayout1 = (RelativeLayout) UIUtils.findView(view, R.id.rl_iv1);
		iconLayout2 = (RelativeLayout) UIUtils.findView(view, R.id.rl_iv2);
		iconLayout3 = (RelativeLayout) UIUtils.findView(view, R.id.rl_iv3);

		leftTitle = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
		nullView0 = UIUtils.findView(view, R.id.nullView0);
		nullView1 = UIUtils.findView(view, R.id.nullView1);
		nullView2 = UIUtils.findView(view, R.id.nullView2);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Only tiles tagged by bindLiveList or updateItemView react; other views go straight to
		// the trace exit.
		if (view.getTag() != null && view.getTag() instanceof NormalLiveListInfo) {
			NormalLiveListInfo info = (NormalLiveListInfo) view.getTag();
			LiveDetailInfo liveInfo = new LiveDetailInfo();
			liveInfo.setTitle(info.getTitle());
			liveInfo.setChannelId(info.getChannelId());
			liveInfo.setImageUrl(info.getChannelImg());
			liveInfo.setP2pUrl(info.getP2pUrl());
			liveInfo.setShareUrl(info.getShareUrl());
			liveInfo.setInteractType(info.getInteractType());
			liveInfo.setAudioUrl(info.getAudioUrl());
			liveInfo.setTabTitle("央视频道");
			liveInfo.setBreadcrumb(breadcrumb);
			QuickOpenPageHelper.playLiveVideoEx(context, liveInfo);

			// Click tracking needs both a page from setIBreadcrumb and grid info on the entry, and
			// the event name is the grid info's getT. This step also overwrites the shared
			// gridListInfo.
			if (page != null) {
				PairAttr arrts = PairAttr.create().setPage(page.first).setColumn(page.sencond)
						.setPosition(page.three).setType("点击").setContentID(info.getChannelId());
				this.gridListInfo = info.getLiveGridListInfo();
				if (gridListInfo != null) {
					CBoxAppAgent.onEvent((Activity) context, gridListInfo.getT(), arrts);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	OnLiveMoreListener liveMoreListener;

	public void setOnLiveMoreListener(OnLiveMoreListener listener) {
		this.liveMoreListener = listener;
	}

	public interface OnLiveMoreListener {
		void onMoreLiveClick(View view);
	}
}
