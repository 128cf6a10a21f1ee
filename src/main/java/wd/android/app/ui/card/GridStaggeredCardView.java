/*
 * Shows five image slots fed from a column's template URL, with a "换一组" button that steps through
 * the items five at a time and a dot row marking the current group. requestData stores the adapter
 * and calls loadTemplate. Its success callback builds a CardViewInfo already holding the items
 * split into numbered groups by buildStaggeredInfo. addData keeps that info, sets the left title,
 * binds the current group through bindItems and rebuilds the dots. The button advances the stored
 * group index, wrapping to 0, and calls addData with the same info, so no new request is made.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.BaseAutoStrEntity;
import com.android.wonderokhttp.http.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;
import wd.android.app.bean.GridStaggeredCardViewInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.UIUtils;

/**
 * 每组5条、可换一组的宫格卡片
 */
public class GridStaggeredCardView extends FrameLayout implements IDataInfomation{

	/**
	 * Five parallel arrays indexed by slot 0 to 4 and filled in initView. Slot 0 has no duration
	 * views, so its entries in durationViews and durationIconViews stay null.
	 */
	private ImageView[] iconViews = new ImageView[5];
	
	private TextView[] titleViews = new TextView[5];
	
	private TextView[] labelViews = new TextView[5];
	
	private TextView[] durationViews = new TextView[5];
	
	private TextView[] durationIconViews = new TextView[5];
	
	/**
	 * Set in requestData; setLoadingState drops state changes while it is null.
	 */
	TuiJianJingXuanFragmentAdapter adapter;
	
	/**
	 * Never reassigned, so requestData always reports LOADING_END first.
	 */
	private CardViewLoadType loadType = CardViewLoadType.LOADING_END;
	private LinearLayout pointContainer;
	private ColumnListInfo columnListInfo;
	/**
	 * Info last passed to addData. The button listener reads it, changes its group index and
	 * rebinds from it.
	 */
	CardViewInfo cardViewInfo ;

	public GridStaggeredCardView(Context context) {
		this(context, null);
	}
	
	public GridStaggeredCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public GridStaggeredCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	/**
	 * Also precomputes the five-item groups, so addData and the button only pick a group by index.
	 */
	CardViewInfo buildCardViewInfo(ColumnListInfo columnListInfo,
			CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo){
		CardViewInfo cardViewInfo = new CardViewInfo();
		cardViewInfo.setCardViewGridLayoutDataInfo(cardViewGridLayoutDataInfo);
		cardViewInfo.setColumnListInfo(columnListInfo);
		cardViewInfo.setGridStaggeredCardViewInfo(buildStaggeredInfo(cardViewGridLayoutDataInfo));
		return cardViewInfo;
	}
	
	/**
	 * 按每组5条分组构建数据
	 * @param cardViewGridLayoutDataInfo
	 * @return
	 */
	private GridStaggeredCardViewInfo buildStaggeredInfo(CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo){
		// Returns null when the response has no data or no items, in which case addData stops
		// after the title. Otherwise item i goes into group i / 5, e.g. 12 items make groups 0
		// (items 0–4), 1 (5–9) and 2 (10–11); only the last group can be short. Keys run 0 to n-1
		// with no gaps, and the index starts at group 0.
		GridStaggeredCardViewInfo cardViewInfo = null;
		if (cardViewGridLayoutDataInfo == null)
			return cardViewInfo;
		CardViewGridLayoutInfo cardViewGridLayoutInfo = cardViewGridLayoutDataInfo.getData();
		if (cardViewGridLayoutInfo == null)
			return cardViewInfo;
		List<BigImgInfo> itemList = cardViewGridLayoutInfo.getItemList();
		if (itemList != null && itemList.size() > 0) {
			cardViewInfo = new GridStaggeredCardViewInfo();
			Map<Integer, List<BigImgInfo>> map = new HashMap<Integer, List<BigImgInfo>>();
			int map_key = 0;
			List<BigImgInfo> map_itemList = null;
			for (int i = 0; i < itemList.size(); i++) {
				// Index 0 is a multiple of 5, so map_itemList is created before the first add.
				if (i%5 ==0) {
					map_itemList = new ArrayList<BigImgInfo>();
					map_key = i/5;
					map.put(map_key, map_itemList);
				}
				map_itemList.add(itemList.get(i));
			}
			cardViewInfo.setPointStateMap(map);
			cardViewInfo.setCheck_index(0);
		}
		return cardViewInfo;
	}
	
	private void initView() {
		View.inflate(getContext(), R.layout.card_view_grid_staggered, this);
		
		iconViews[0] = (ImageView) UIUtils.findView(this, R.id.iv_icon0);
		iconViews[1] = (ImageView) UIUtils.findView(this, R.id.iv_icon1);
		iconViews[2] = (ImageView) UIUtils.findView(this, R.id.iv_icon2);
		iconViews[3] = (ImageView) UIUtils.findView(this, R.id.iv_icon3);
		iconViews[4] = (ImageView) UIUtils.findView(this, R.id.iv_icon4);
		
		// Slot 0 takes its title from tv_subtitle0 rather than a tv_title view.
		titleViews[0] = (TextView) UIUtils.findView(this, R.id.tv_subtitle0);
		titleViews[1] = (TextView) UIUtils.findView(this, R.id.tv_title1);
		titleViews[2] = (TextView) UIUtils.findView(this, R.id.tv_title2);
		titleViews[3] = (TextView) UIUtils.findView(this, R.id.tv_title3);
		titleViews[4] = (TextView) UIUtils.findView(this, R.id.tv_title4);
		
		labelViews[0] = (TextView) UIUtils.findView(this, R.id.tv_label0);
		labelViews[1] = (TextView) UIUtils.findView(this, R.id.tv_label1);
		labelViews[2] = (TextView) UIUtils.findView(this, R.id.tv_label2);
		labelViews[3] = (TextView) UIUtils.findView(this, R.id.tv_label3);
		labelViews[4] = (TextView) UIUtils.findView(this, R.id.tv_label4);
		
		// Null for slot 0. bindItem checks these for null, and the clearing loop in bindItems
		// starts at the group size, which is at least 1 there, so it never reaches index 0.
		durationViews[0] = null;
		durationViews[1] = (TextView) UIUtils.findView(this, R.id.tv_time1);
		durationViews[2] = (TextView) UIUtils.findView(this, R.id.tv_time2);
		durationViews[3] = (TextView) UIUtils.findView(this, R.id.tv_time3);
		durationViews[4] = (TextView) UIUtils.findView(this, R.id.tv_time4);
		
		durationIconViews[0] = null;
		durationIconViews[1] = (TextView) UIUtils.findView(this, R.id.v_time_icon1);
		durationIconViews[2] = (TextView) UIUtils.findView(this, R.id.v_time_icon2);
		durationIconViews[3] = (TextView) UIUtils.findView(this, R.id.v_time_icon3);
		durationIconViews[4] = (TextView) UIUtils.findView(this, R.id.v_time_icon4);

		pointContainer = (LinearLayout) UIUtils.findView(this, R.id.ll_small_point_root);

		// The same view is used as a plain View for visibility and clicks and as a TextView for
		// its text.
		View myRightTitle =  UIUtils.findView(this, R.id.myRightTitle);
		myRightTitle.setVisibility(View.VISIBLE);

		TextView tv = (TextView) UIUtils.findView(this, R.id.myRightTitle);
		tv.setText("换一组");

		// Cycles the group index, e.g. with 3 groups 0 → 1 → 2 → 0, then rebinds through addData.
		// Does nothing before any data has arrived or when there are no groups.
		myRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cardViewInfo !=null && cardViewInfo.getGridStaggeredCardViewInfo() != null) {
					GridStaggeredCardViewInfo gridStaggeredCardViewInfo = cardViewInfo.getGridStaggeredCardViewInfo();
					Map<Integer, List<BigImgInfo>> pointStateMap = gridStaggeredCardViewInfo.getPointStateMap();
					int check_index = gridStaggeredCardViewInfo.getCheck_index();
					if (pointStateMap !=null && pointStateMap.size() > 0) {
						int nextCheckIndex = check_index + 1;
						if (nextCheckIndex >= pointStateMap.size()) {
							nextCheckIndex = 0;
						}
						gridStaggeredCardViewInfo.setCheck_index(nextCheckIndex);
						addData(cardViewInfo);
					}
				}
			}
		});
	}

	void setLoadingState(int position, CardViewLoadType loadType){
		if(adapter != null) {
			adapter.setCardLoadingMap(position,loadType);
		}
	}

	/**
	 * A null item leaves the slot untouched. An empty title keeps the previous text. The label
	 * shows only when the corner string is non-empty, and its colour changes only when a colour
	 * string is given; otherwise the previous colour stays.
	 */
	private void bindItem(ImageView iv_icon,TextView tv_title,TextView tv_label,TextView tv_time,View tv_time_icon,BigImgInfo bigImgInfo){

		//标题
		if(bigImgInfo !=null){

			String title = bigImgInfo.getTitle();
			if (tv_title != null && !TextUtils.isEmpty(title)) {
				tv_title.setText(title);
			}
			//角标
			String label = bigImgInfo.getCornerStr();
			String scolor = bigImgInfo.getCornerColour();
			if(tv_label !=null){
				if(!TextUtils.isEmpty(label)){
					tv_label.setText(label);
					tv_label.setVisibility(View.VISIBLE);
				}else{
					tv_label.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(scolor)){
					tv_label.setTextColor(Color.parseColor(scolor));
				}

			}
			//时长
			String video_length = bigImgInfo.getVideo_length();
			if (tv_time != null) {
				// A blank duration, whitespace included, hides both the time and its icon;
				// otherwise both are shown.
				if (!TextUtils.isEmpty(video_length.trim())) {
					tv_time.setText(video_length);
					tv_time.setVisibility(View.VISIBLE);
					//icon
					if (tv_time_icon !=null) {
						tv_time_icon.setVisibility(View.VISIBLE);
					}
				}else{
					tv_time.setVisibility(View.GONE);
					//icon
					if (tv_time_icon !=null) {
						tv_time_icon.setVisibility(View.GONE);
					}
				}
			}
			//封面图
			if (iv_icon != null) {
					GlideTool.loadImage(getContext(), bigImgInfo.getImgUrl(), iv_icon, R.drawable.icon_gride);

					iv_icon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			}
		}

	}

	/**
	 * Binds up to 5 items to the five slots. With a short group, the unused slots are cleared so
	 * they do not show the previous group's content.
	 */
	private void bindItems(List<BigImgInfo> itemList){
		if (itemList ==null||itemList.size() < 1){
			return;
		}

		//[0,4]
		bindItem(iconViews[0],titleViews[0],labelViews[0],durationViews[0],durationIconViews[0],itemList.get(0));
		if (itemList.size() > 1 ){
			bindItem(iconViews[1],titleViews[1],labelViews[1],durationViews[1],durationIconViews[1],itemList.get(1));
		}
		if (itemList.size() > 2 ){
			bindItem(iconViews[2],titleViews[2],labelViews[2],durationViews[2],durationIconViews[2],itemList.get(2));
		}
		if (itemList.size() > 3 ){
			bindItem(iconViews[3],titleViews[3],labelViews[3],durationViews[3],durationIconViews[3],itemList.get(3));
		}
		if (itemList.size() > 4 ){
			bindItem(iconViews[4],titleViews[4],labelViews[4],durationViews[4],durationIconViews[4],itemList.get(4));
		}
		// Slots from the group size up to 4 are cleared, e.g. a group of 2 clears slots 2, 3 and
		// 4: text emptied, label, time and icon hidden, image reset to icon_gride.
		for (int i = itemList.size(); i < iconViews.length; i++) {
			titleViews[i].setText("");
			labelViews[i].setVisibility(View.GONE);
			durationViews[i].setVisibility(View.GONE);
			durationIconViews[i].setVisibility(View.GONE);
			iconViews[i].setImageResource(R.drawable.icon_gride);
		}
	}

	/**
	 * Reports LOADING_START only when the URL is non-blank, and LOADING_END from both callbacks,
	 * so every started load ends. A response without data leaves the card as it is.
	 */
	private void loadTemplate(final ColumnListInfo columnListInfo, final int position){
		if (columnListInfo == null)
			return;

		String templateUrl = columnListInfo.getTemplateUrl();
		if (templateUrl != null && !TextUtils.isEmpty(templateUrl.trim())) {
			
			setLoadingState(position, CardViewLoadType.LOADING_START);
			
			HttpUtil.exec(templateUrl, new BaseAutoStrEntity.BaseAutoStrCallBack<CardViewGridLayoutDataInfo>(CardViewGridLayoutDataInfo.class) {
				@Override
				public void onSuccess(Call call, CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo) {
					setLoadingState(position, CardViewLoadType.LOADING_END);
					if (cardViewGridLayoutDataInfo != null && cardViewGridLayoutDataInfo.getData() != null) {
						CardViewInfo cardViewInfo = buildCardViewInfo(columnListInfo, cardViewGridLayoutDataInfo);
						addData(cardViewInfo);
					}
				}
				@Override
				public void onFailed(Call call, Exception e, int i) {
					setLoadingState(position, CardViewLoadType.LOADING_END);
				}
			});
		}
	}

	/**
	 * Each dot starts disabled; the selector background draws it by its enabled state. The right
	 * margin is 10 raw pixels, not dp.
	 */
	private View createPointView() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		ImageView pointImageView = new ImageView(getContext());
		layoutParams.rightMargin = 10;
		pointImageView.setBackgroundResource(R.drawable.card_view_grid_staggered_point_selector);
		pointImageView.setLayoutParams(layoutParams);
		pointImageView.setEnabled(false);
		return pointImageView;
	}

	/**
	 * cardViewInfo is stored before the nested checks, so the button works on this info even when
	 * the method later returns early.
	 */
	public void addData(CardViewInfo cardViewInfo){
		Log.e("lmf3","CardViewInfo = "+ cardViewInfo);
		if (cardViewInfo == null)
			return;
		this.cardViewInfo = cardViewInfo;
		CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo.getCardViewGridLayoutDataInfo();
		if (cardViewGridLayoutDataInfo == null)
			return;
		CardViewGridLayoutInfo cardViewGridLayoutInfo = cardViewGridLayoutDataInfo.getData();
		if(cardViewGridLayoutInfo ==null){
			return;
		}
		
		//左侧标题
		if(cardViewInfo.getColumnListInfo() !=null){
			String title = cardViewInfo.getColumnListInfo().getTitle();
			if(title != null && !TextUtils.isEmpty(title.trim())){
				TextView tvTitle = (TextView) UIUtils.findView(this, R.id.myLeftTitle);
				tvTitle.setText(title);
			}
		}

		GridStaggeredCardViewInfo gridStaggeredCardViewInfo = cardViewInfo.getGridStaggeredCardViewInfo();
		if (gridStaggeredCardViewInfo == null) {
			return;
		}
		Map<Integer, List<BigImgInfo>> pointStateMap = gridStaggeredCardViewInfo.getPointStateMap();
		int check_index = gridStaggeredCardViewInfo
				.getCheck_index();
		if (pointStateMap != null && pointStateMap.size() > 0) {
			// Group keys run 0 to n-1, so any index below the map size finds a group.
			bindItems(pointStateMap.get(check_index));

			// Dots are rebuilt on every call, one per group, so their count matches the groups of
			// the current info.
			pointContainer.removeAllViews();
			for (int i = 0; i < pointStateMap.size(); i++) {
				pointContainer.addView(createPointView());
			}

			// Every dot is disabled before the current one is enabled, leaving exactly one enabled
			// dot, at check_index.
			for (int i = 0; i < pointContainer.getChildCount(); i++) {
				View pointView = pointContainer.getChildAt(i);
				if (pointView.isEnabled()) {
					pointView.setEnabled(false);
				}
			}

			// The bounds check keeps an index outside the dot row from reaching getChildAt.
			if (check_index >= 0 && check_index < pointContainer.getChildCount()) {
				View view = pointContainer.getChildAt(check_index);
				view.setEnabled(true);
			}
		}

	}

	/**
	 * Stores the adapter before reporting so setLoadingState can reach it, and reports
	 * LOADING_END. loadTemplate then moves to LOADING_START only when the column has a non-blank
	 * URL.
	 */
	@Override
	public void requestData(int position, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo columnListinfo) {
		this.columnListInfo = columnListinfo;
		this.adapter = adapter;
		setLoadingState(position, loadType);
		loadTemplate(columnListinfo,position);
		Log.e("lmf22","GridStaggeredCardView");
	}
}
