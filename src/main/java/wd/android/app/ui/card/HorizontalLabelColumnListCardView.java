/*
 * A horizontal strip of image items with titles, loaded from the column's template URL.
 * requestData stores the outer adapter, reports the card's load state to it, and fires an HTTP
 * request whose listener is given this view, the position and the column info. addData rebuilds
 * the item list from the response's big images followed by its item list, and installs a new
 * HorizontalLabelAdapter over a copy of that list. Item width and spacing come from the screen
 * width in setupRecyclerView, and each created item view uses that width.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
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

public class HorizontalLabelColumnListCardView extends FrameLayout implements
		IDataInfomation {
	private RecyclerView recyclerView;
	/**
	 * Starts as LOADING_END, and requestData reports it to the outer adapter before any request is
	 * made.
	 */
	private CardViewLoadType loadType = CardViewLoadType.LOADING_END;
	TuiJianJingXuanFragmentAdapter adapter;
	private int itemWidth;
	private int itemSpacing;
	/**
	 * Working list that addData rebuilds for each response.
	 */
	private List<BigImgInfo> imageList = ObjectUtil.newArrayList();

	public HorizontalLabelColumnListCardView(Context context) {
		this(context, null);
	}

	public HorizontalLabelColumnListCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalLabelColumnListCardView(Context context,
			AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		WindowManager wm = (WindowManager)getContext().getSystemService(
                Context.WINDOW_SERVICE);
		
		// Usable width is the display width minus 20 dp on each side. The context must be an
		// Activity or this cast throws.
		int width = wm.getDefaultDisplay().getWidth()
				- Utility.dp2px(((Activity)getContext()), 20.0F) * 2;

		// Rounded to the nearest pixel: a width of 1000 px gives itemWidth 232 and itemSpacing 24.
		itemWidth = (int) (width * 0.2318 + 0.5);
		itemSpacing = (int) (width * 0.024 + 0.5);

		View.inflate(
				getContext(), R.layout.card_view_horizontal_label_column_list,
				this);
		recyclerView = (RecyclerView) UIUtils.findView(this, R.id.rv_grid);
		LeftDividerItemDecoration leftDividerItemDecoration = new LeftDividerItemDecoration(
                itemSpacing);
		// 设置此选项以获得性能优化
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(leftDividerItemDecoration);
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getContext(), LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
	}

	/**
	 * 拼接 CardViewInfo
	 * 
	 * @param columnListInfo
	 * @param cardViewGridLayoutDataInfo
	 * @return
	 */
	CardViewInfo buildCardViewInfo(ColumnListInfo columnListInfo,
			CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo) {
		CardViewInfo cardViewInfo = new CardViewInfo();
		cardViewInfo.setCardViewGridLayoutDataInfo(cardViewGridLayoutDataInfo);
		cardViewInfo.setColumnListInfo(columnListInfo);

		return cardViewInfo;
	}

	/**
	 * 刷新状态
	 * 
	 * @param position
	 * @param loadType
	 */
	void setLoadState(int position, CardViewLoadType loadType) {
		// Does nothing until requestData has stored an adapter.
		if (null != adapter) {
			adapter.setCardLoadingMap(position, loadType);
		}
	}

	/**
	 * 加载模板数据
	 * 
	 * @param columnListInfo
	 * @param position
	 */
	private void loadTemplate(ColumnListInfo columnListInfo, int position) {
		// A null column info sends no request.
		if (null != columnListInfo) {
			String vodTemplateUrl = columnListInfo.getTemplateUrl();
			// A null or blank URL sends no request and leaves the card in the state set before.
			if (vodTemplateUrl != null && !TextUtils.isEmpty(vodTemplateUrl.trim())) {
				// 设置卡片是刷新状态
				setLoadState(position, CardViewLoadType.LOADING_START);

				// 加载模板数据
				HttpUtil.exec(vodTemplateUrl,
						new HorizontalLabelColumnListDataListener(this,
								position, columnListInfo));
			}
		}
	}

	/**
	 * 将请求到的数据填充到布局
	 * 
	 * @param cardViewInfo
	 */
	public void addData(CardViewInfo cardViewInfo) {
		// Cleared on every call, so only this response's images are kept. HorizontalLabelAdapter
		// holds its own copy of this list.
		imageList.clear();
		if (null != cardViewInfo) {
			CardViewGridLayoutDataInfo cardViewGridLayoutDataInfo = cardViewInfo
					.getCardViewGridLayoutDataInfo();
			if (null != cardViewGridLayoutDataInfo) {
				CardViewGridLayoutInfo cardViewGridLayoutInfo = cardViewGridLayoutDataInfo
						.getData();

				if (null != cardViewGridLayoutInfo) {
					// 左标题
					String leftTitleStr = cardViewGridLayoutInfo.getTitle();
					// The title only decides whether the fixed header text is set, and its own
					// value is never shown.
					if (leftTitleStr != null && !TextUtils.isEmpty(leftTitleStr.trim())) {
						TextView titleView = (TextView) UIUtils.findView(this,
								R.id.myLeftTitle);
						titleView.setText("今日看点");
					}

					ArrayList<BigImgInfo> leftBigImageItemInfos = cardViewGridLayoutInfo
							.getBigImg();

					if (null != leftBigImageItemInfos
							&& leftBigImageItemInfos.size() > 0) {
						// Big images come first and item-list entries after them, and that order
						// is the strip's display order.
						imageList.addAll(leftBigImageItemInfos);
					}

					ArrayList<BigImgInfo> rightSmallImageItemInfos = cardViewGridLayoutInfo
							.getItemList();
					if (null != rightSmallImageItemInfos
							&& rightSmallImageItemInfos.size() > 0) {
						imageList.addAll(rightSmallImageItemInfos);
					}

					// With no images the previous adapter stays attached, so the old items remain
					// on screen.
					if (imageList.size() >= 1) {
						HorizontalLabelAdapter adap = new HorizontalLabelAdapter(
								new ArrayList<BigImgInfo>(imageList));
						recyclerView.setAdapter(adap);
					}
				}
			}
		}
	}

	/**
	 * 单独获取一个栏目的数据
	 * 
	 * @param position
	 */
	@Override
	public void requestData(int position, TuiJianJingXuanFragmentAdapter adpter,
			ColumnListInfo columnListInfo) {

		// The adapter is stored first so that the setLoadState calls that follow can reach it.
		this.adapter = adpter;
		// Reports LOADING_END first. loadTemplate then switches the state to LOADING_START only
		// when it sends a request.
		setLoadState(position, loadType);
		loadTemplate(columnListInfo, position);
		Log.e("cardlog22", "HorizontalLabelColumnListCardView");
	}

	/** 自定义的 RecyclerView.ViewHolder */
	@NBSInstrumented
	public class HorizontalLabelViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		public ImageView mImageView;
		public TextView mTitleTextView;

		public HorizontalLabelViewHolder(View view) {
			super(view);
			mImageView = (ImageView) UIUtils.findView(view, R.id.iv_icon1);
			mTitleTextView = (TextView) UIUtils.findView(view, R.id.tv_subtitle1);

			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Toast.makeText(v.getContext(), "点击条目", Toast.LENGTH_SHORT).show();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/** 自定义的适配器 */
	public class HorizontalLabelAdapter extends
			RecyclerView.Adapter<HorizontalLabelViewHolder> {
		private List<BigImgInfo> items;

		public HorizontalLabelAdapter(List<BigImgInfo> items) {
			this.items = items;
		}

		@Override
		public int getItemCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public void onBindViewHolder(HorizontalLabelViewHolder holder,
				int position) {
			// A null or blank title leaves the recycled holder's old text in place.
			String title = items.get(position).getTitle();
			if (title != null && !TextUtils.isEmpty(title.trim())) {
				holder.mTitleTextView.setText(title);
			}
			// Each bind starts an image load into the holder, with the grid icon as the
			// placeholder.
			GlideTool.loadImage(getContext(), items.get(position).getImgUrl(),
					holder.mImageView, R.drawable.icon_gride);
		}

		@Override
		public HorizontalLabelViewHolder onCreateViewHolder(ViewGroup parent,
				int position) {
			// Every item gets the fixed itemWidth computed from the screen, so about four items
			// fit across the card.
			android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
					itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

			View view = View.inflate(parent.getContext(),
					R.layout.card_view_horizontal_label_column_list_item, null);

			view.setLayoutParams(layoutParams);
			return new HorizontalLabelViewHolder(view);
		}
	}
}
