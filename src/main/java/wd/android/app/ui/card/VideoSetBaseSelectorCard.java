/*
 * Shows a card of up to eight video tiles with a title bar, a date line and a more button, and
 * routes taps on them. Construction inflates the layout, keeps each tile's image, name and root
 * view in parallel arrays, sizes everything from the screen width, and then wires the clicks.
 * setData fills the tiles and highlights the one whose id equals the inherited current vod id;
 * refreshState later moves that highlight without reloading images. A tile tap goes to the
 * inherited item listener, the more button opens a dialog holding the whole list, and the selector
 * opens a time popup that is built on first use.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;
import java.util.List;
import java.util.Observer;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.VideoSetComMoreDialog;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.custom.view.TimeSelectorPopupWindow;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class VideoSetBaseSelectorCard extends VideoSetBaseCard implements View.OnClickListener, Observer {

	/**
	 * Yesterday's timestamp, taken once when the card is built; it is passed to the time selector
	 * popup and formatted as the default date text.
	 */
	private long yesterdayStamp = TimeUtils.getYesterdayTimeStampSecond();
	/**
	 * Index i in these three arrays is the same tile. There are exactly eight slots, which is why
	 * data is capped at eight elsewhere.
	 */
	private ImageView[] imageViews = new ImageView[8];
	private TextView[] nameViews = new TextView[8];
	private View[] itemRoots = new View[8];
	private TextView titleView;
	private View barView;
	private View moreView;
	private View titleFrame;

	private TextView text1View;
	private TextView text2View;
	TextView timeView;
	TextView selectorView;
	private View rootView;
	private View topRootView;
	private TextView failView;
	/**
	 * Built on first use in showTimeSelector and kept for reuse. Once it is non-null, setCardTitle
	 * stops resetting the date text.
	 */
	private TimeSelectorPopupWindow timeSelectorWindow;
	/**
	 * Stored by setOnVideoSetBaseSelectorCardListener; nothing in this class calls it.
	 */
	OnDateSelectorListener dateSelectorListener;

	public VideoSetBaseSelectorCard(Context context) {
		this(context, null);
	}

	public VideoSetBaseSelectorCard(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoSetBaseSelectorCard(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		bindViews();
	}

	/**
	 * Used when setData gets no items: all eight tiles leave the layout (GONE) and only the
	 * failure text shows.
	 */
	private void showEmptyState() {
		failView.setVisibility(View.VISIBLE);
		for (int i = 0; i < itemRoots.length; i++) {
			itemRoots[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates with this card as parent, so the views are placed inside it. Tile ids 0–7 must map
	 * to array slots 0–7, because the click tags and setData index the arrays by that number.
	 */
	private void bindViews() {
		View view = View.inflate(getContext(), R.layout.card_set_item_selector,
				this);
		imageViews[0] = (ImageView) view.findViewById(R.id.imageVideo0);
		imageViews[1] = (ImageView) view.findViewById(R.id.imageVideo1);
		imageViews[2] = (ImageView) view.findViewById(R.id.imageVideo2);
		imageViews[3] = (ImageView) view.findViewById(R.id.imageVideo3);
		imageViews[4] = (ImageView) view.findViewById(R.id.imageVideo4);
		imageViews[5] = (ImageView) view.findViewById(R.id.imageVideo5);
		imageViews[6] = (ImageView) view.findViewById(R.id.imageVideo6);
		imageViews[7] = (ImageView) view.findViewById(R.id.imageVideo7);

		nameViews[0] = (TextView) view.findViewById(R.id.videoName0);
		nameViews[1] = (TextView) view.findViewById(R.id.videoName1);
		nameViews[2] = (TextView) view.findViewById(R.id.videoName2);
		nameViews[3] = (TextView) view.findViewById(R.id.videoName3);
		nameViews[4] = (TextView) view.findViewById(R.id.videoName4);
		nameViews[5] = (TextView) view.findViewById(R.id.videoName5);
		nameViews[6] = (TextView) view.findViewById(R.id.videoName6);
		nameViews[7] = (TextView) view.findViewById(R.id.videoName7);

		itemRoots[0] = view.findViewById(R.id.root0);
		itemRoots[1] = view.findViewById(R.id.root1);
		itemRoots[2] = view.findViewById(R.id.root2);
		itemRoots[3] = view.findViewById(R.id.root3);
		itemRoots[4] = view.findViewById(R.id.root4);
		itemRoots[5] = view.findViewById(R.id.root5);
		itemRoots[6] = view.findViewById(R.id.root6);
		itemRoots[7] = view.findViewById(R.id.root7);

		titleView = (TextView) view.findViewById(R.id.title);
		barView = view.findViewById(R.id.tiaoView);
		moreView = view.findViewById(R.id.moreImageView);
		titleFrame = view.findViewById(R.id.titleFrame);
		text1View = (TextView) UIUtils.findView(view, R.id.texte1);
		text2View = (TextView) UIUtils.findView(view, R.id.texte2);
		timeView = (TextView) UIUtils.findView(view, R.id.time);
		selectorView = (TextView) UIUtils.findView(view, R.id.selector);
		rootView = UIUtils.findView(view, R.id.rootView);
		topRootView = UIUtils.findView(view, R.id.rootTop);
		failView = (TextView) UIUtils.findView(view, R.id.text_fail);
		// Sizing must run after every view is found, since it reads each view's LayoutParams;
		// clicks are wired last.
		adjustLayoutParams();
		setClickListeners();
	}

	private void setClickListeners() {
		for (int i = 0; i < itemRoots.length; i++) {
			// The tag carries the tile's index, which onClick reads back to pick the matching list
			// entry.
			itemRoots[i].setTag(i);
			itemRoots[i].setOnClickListener(this);
		}
		selectorView.setOnClickListener(this);
		moreView.setOnClickListener(this);
	}

	/**
	 * Passes the dialog the current vod id, the full list, the card title and the detail info. The
	 * list is cast to Serializable, so the inherited list must be of a serializable type such as
	 * ArrayList. Nothing happens when the inherited fragment helper is null.
	 */
	private void showMoreDialog() {
        if (mFragmentHelper != null) {
        	VideoSetComMoreDialog dialog = new VideoSetComMoreDialog();
        	Bundle args = new Bundle();
        	args.putString("VodId", mVodId);
        	args.putSerializable("list",
        			(Serializable) mVideoSetCardComInfos);
        	args.putString("CardTitle", titleView.getText()
        			.toString());
        	args.putSerializable("VideoSetDetailInfo",
        			mVideoSetDetailInfo);
        	// Records the index of the item whose id equals the current vod id. With several
        	// matches the last one wins; with none, no position key is set.
        	for (int i = 0; i < mVideoSetCardComInfos.size(); i++) {
        		if (TextUtils.equals(mVodId, mVideoSetCardComInfos.get(i)
        				.getVodId())) {
        			args.putInt("position", i);
        		}
        	}
        	dialog.setArguments(args);
        	if (mFragmentHelper != null && !dialog.isAdded()) {
        		mFragmentHelper.showDialog(null, dialog);
        	}
        	dialog.setOnVideoSetComMoreDialogListener(new VideoSetBaseSelectorMoreListener(this));
		}
	}

	private void showTimeSelector() {
		// The popup is created once, with yesterday as its starting time and its dismiss and
		// time-selection callbacks bound to this card. Later calls only show it again.
		if (timeSelectorWindow == null) {
			timeSelectorWindow = new TimeSelectorPopupWindow(getContext(),
					yesterdayStamp);
			timeSelectorWindow
					.setOnDismissListener(new VideoSetBaseSelectorDismissListener(this));
			timeSelectorWindow
					.setOnTimeSelectorCardListener(new VideoSetBaseTimeSelectorListener(this));
		}
		timeSelectorWindow.show();
	}

	/**
	 * Tile width is the small-window video width minus 36 px of padding on each side and three 20
	 * px gaps, split over four columns, and the height keeps 4:3. Example: if toPx returned its
	 * input and the width were 1000, then 1000 − 72 − 60 = 868, 868 / 4 = 217 by integer division,
	 * and the height is 3 × 217 / 4 = 162.
	 */
	private void adjustLayoutParams() {
		int itemWidth = ScreenUtils.getSmallWindowVideoWidth()
				- ScreenUtils.toPx(36) * 2;
		int margin = ScreenUtils.toPx(20);
		itemWidth -= margin * 3;
		itemWidth = Math.round(itemWidth / 4);
		int itemHeight = 3 * itemWidth / 4;
		for (int i = 0; i < imageViews.length; i++) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageViews[i]
					.getLayoutParams();
			layoutParams.height = itemHeight;
			layoutParams.width = itemWidth;
		}

		for (int i = 0; i < nameViews.length; i++) {
			nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ScreenUtils.toPx(32));
			nameViews[i].setLineSpacing(ScreenUtils.toPx(6), 1.0f);
		}

		// Tiles are laid out as two rows of four. The first four get a bottom gap, and tiles 3 and
		// 7, the last in each row, drop their right margin so that each row fits the width
		// computed above.
		for (int i = 0; i < itemRoots.length; i++) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemRoots[i]
					.getLayoutParams();
			layoutParams.width = itemWidth;
			if (i < 4) {
				layoutParams.bottomMargin = margin;
			} else {
				layoutParams.bottomMargin = 0;
			}
			if (i == 3 || i == 7) {
				layoutParams.rightMargin = 0;
			} else {
				layoutParams.rightMargin = margin;
			}
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(72);
		layoutParams.bottomMargin = ScreenUtils.toPx(12);

		layoutParams = (RelativeLayout.LayoutParams) barView.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(40);
		layoutParams.width = ScreenUtils.toPx(10);

		layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(40);
		layoutParams.leftMargin = ScreenUtils.toPx(12);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		layoutParams = (RelativeLayout.LayoutParams) moreView.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(72);
		layoutParams.width = ScreenUtils.toPx(72);

		layoutParams = (RelativeLayout.LayoutParams) text1View.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(30);
		text1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

		layoutParams = (RelativeLayout.LayoutParams) text2View.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(106);
		text2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

		layoutParams = (RelativeLayout.LayoutParams) timeView.getLayoutParams();
		layoutParams.width = ScreenUtils.toPx(186);
		layoutParams.height = ScreenUtils.toPx(52);
		timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

		layoutParams = (RelativeLayout.LayoutParams) selectorView.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(86);
		selectorView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ScreenUtils.toPx(36));
		selectorView.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);

		layoutParams = (RelativeLayout.LayoutParams) failView.getLayoutParams();
		// The failure text takes the height of one tile row plus its gap, so an empty card keeps
		// about the size of a filled row.
		layoutParams.height = itemHeight + margin;
		failView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));
	}

	/**
	 * The position must be 0–7, since it indexes the tile image array directly.
	 */
	protected void loadImgUrl(int position, String imgUrl) {
		GlideTool.loadImage4_3(getContext(), imgUrl, imageViews[position]);
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.root0:
		case R.id.root1:
		case R.id.root2:
		case R.id.root3:
		case R.id.root4:
		case R.id.root5:
		case R.id.root6:
		case R.id.root7:
			// The tag set in setClickListeners gives the index. Only tiles that have data are
			// visible, so the index stays within the list.
			int position = (Integer) view.getTag();
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(this, position,
						mVideoSetCardComInfos.get(position));
			}
			break;
		case R.id.moreImageView:
			this.showMoreDialog();
			break;
		// Before the popup opens, the selector label changes, and the date box loses its
		// background and takes the card text color.
		case R.id.selector:// 选择日期
			selectorView.setText("继续查找");
			timeView.setBackgroundResource(R.color.transparent);
			timeView.setTextColor(getContext().getResources().getColor(
					R.color.card_view_huati_bg));
			showTimeSelector();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Unlike a tile tap, this index comes from the caller and is not capped at eight, so it can
	 * point at list entries that have no tile.
	 */
	@Override
	public void onItemSelector(int selectorPosition 
			) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(this, selectorPosition,
					mVideoSetCardComInfos.get(selectorPosition));
		}
	}

	/**
	 * Moves the highlight to the tile whose id equals vodId and reapplies visibility for the first
	 * min(size, 8) tiles. Images and names stay as they are.
	 */
	@Override
	public void refreshState(String vodId) {
		mVodId = vodId;
		int memberCount = mVideoSetCardComInfos.size();
		if (memberCount < 0) {
			memberCount = 0;
		} else if (memberCount > 8) {
			memberCount = 8;
		}
		for (int i = 0; i < 8; i++) {
			if (i < memberCount) {
				setCheckState(i, TextUtils.equals(vodId,
						mVideoSetCardComInfos.get(i).getVodId()));
				setViewVisible(i);
			} else {
				setViewInVisible(i);
			}
		}
	}

	/**
	 * The date text is set to yesterday only while the popup has not been created; once the popup
	 * exists, later calls leave the date text unchanged.
	 */
	protected void setCardTitle(String title) {
		titleView.setText(title);
		if (timeSelectorWindow == null) {
			timeView.setText(TimeUtils.getDateFormat(yesterdayStamp,
					"yyyy-MM-dd"));
		}
	}

	/**
	 * Colors the tile name to mark the current item. Positions of eight or more are ignored
	 * because there are only eight name views.
	 */
	public void setCheckState(int position, boolean isSelected) {
		if (position < 8) {
			nameViews[position].setTextColor(getResources().getColor(
					isSelected ? R.color.result_title_color
							: R.color.card_view_grid_staggered_text_color3));
		}
	}

	/**
	 * Replaces the inherited list with dataList's entries, all of them even beyond eight, and
	 * fills tiles 0–7. Extra entries have no tile but still reach the more dialog. For example, 11
	 * entries fill all eight tiles, while 3 entries fill tiles 0–2 and hide tiles 3–7.
	 */
	@Override
	public void setData(String title, List<VideoSetCardComInfo> dataList) {
		setCardTitle(title);
		if (dataList == null || dataList.size() < 1) {
			showEmptyState();
		} else {
			failView.setVisibility(View.INVISIBLE);
			this.mVideoSetCardComInfos.clear();
			this.mVideoSetCardComInfos.addAll(dataList);
			int memberCount = dataList.size();
			if (memberCount < 0) {
				memberCount = 0;
			} else if (memberCount > 8) {
				memberCount = 8;
			}
			for (int i = 0; i < 8; i++) {
				if (i < memberCount) {
					setCheckState(i, TextUtils.equals(mVodId, dataList.get(i).getVodId()));
					loadImgUrl(i, dataList.get(i).getImgUrl());
					setItemTitle(i, dataList.get(i).getTitle());
					setViewVisible(i);
				} else {
					setViewInVisible(i);
				}
			}
		}

	}

	protected void setItemTitle(int position, String itemTitle) {
		nameViews[position].setText(itemTitle);
	}

	public void setOnVideoSetBaseSelectorCardListener(
			OnDateSelectorListener listener) {
		this.dateSelectorListener = listener;
	}

	/**
	 * GONE rather than INVISIBLE, so hidden tiles give up their space in the rows.
	 */
	protected void setViewInVisible(int position) {
		itemRoots[position].setVisibility(View.GONE);
	}

	protected void setViewVisible(int position) {
		itemRoots[position].setVisibility(View.VISIBLE);
	}

	/**
	 * Callback for a chosen date with a type code; it is implemented outside this class.
	 */
	public interface OnDateSelectorListener {
		void onDateSelector(int year, int month, int day, int type);
	}
}
