/*
 * Shows live channels as grid cards, followed by at most one ad card. setData flattens the channel
 * list and the optional ad into viewTypes, with 0 for each channel and 1 for the ad, and records
 * in typeStartIndex where each type begins. getItemCount, getItemViewType and onBindViewHolder all
 * read that list. A channel card shows its logo and title, and asks the registered listener for
 * program info when the item has none; updateAdapterItem stores and draws the info once it
 * arrives. A tap posts MessageEvent "3" on EventBus, then either goes to the listener for a
 * channel or opens the ad's HTML5 page.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.eventbus.MessageEvent;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.player.bean.AdCommonInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.util.util.ObjectUtil;

public class ZhiboYangShiFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Source list set by setData; row indexes map into it through the type 0 start offset.
	 */
	private List<ChannelListItemBean> channelList = null;
	/**
	 * One entry per row, 0 for a channel card and 1 for the ad card; its size is the item count.
	 */
	private List<Integer> viewTypes = ObjectUtil.newArrayList();
	/**
	 * Row index where each view type begins. With 5 channels, type 0 starts at 0 and type 1 at 5.
	 */
	private Map<Integer, Integer> typeStartIndex =  ObjectUtil.newHashMap();
	private Context context;
	/**
	 * Ad shown in the ad row; when null, setData adds no ad row.
	 */
	private AdCommonInfo adInfo;

	@NBSInstrumented
	public class AdViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {
		private View itemView;

		private LinearLayout rootLayout;
		private TextView titleView;
		private ImageView logoView;
		private TextView timeView;
		private View titleRoot;

		/**
		 * Ad bound last by setData; onClick opens its click URL.
		 */
		private AdCommonInfo adInfo;

		public AdViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			rootLayout = (LinearLayout) itemView.findViewById(R.id.itemRootL);
			titleView = (TextView) itemView.findViewById(R.id.tvTitle1);
			logoView = (ImageView) itemView.findViewById(R.id.tvLogo);
			timeView = (TextView) itemView.findViewById(R.id.tv_time);
			titleRoot = itemView.findViewById(R.id.title_root);
			// Sizes are applied once at creation, so a recycled holder keeps them across binds.
			applyLayoutSizes();
			bindClick();
		}

		private void bindClick() {
			itemView.setOnClickListener(this);
		}

		/**
		 * Every size passes through ScreenUtils.toPx: a 320 by 240 logo, 32 and 26 text sizes, and
		 * padding of 16 around the title block.
		 */
		private void applyLayoutSizes() {
			android.view.ViewGroup.LayoutParams lp = logoView.getLayoutParams();
			lp.width = ScreenUtils.toPx(320);
			lp.height = ScreenUtils.toPx(240);

			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
			timeView.setPadding(ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6), 0);

			titleRoot.setPadding(ScreenUtils.toPx(16), ScreenUtils.toPx(16), ScreenUtils.toPx(16), ScreenUtils.toPx(16));
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// The event is posted before the HTML5 page opens, as in the channel holder.
			EventBus.getDefault().post(new MessageEvent("3"));
			QuickOpenPageHelper.openHtml5Page(v.getContext(), adInfo.getClick());
			NBSEventTraceEngine.onClickEventExit();
		}

		public void setData(AdCommonInfo adInfo) {
			this.adInfo = adInfo;

			String adTitle = adInfo.getText();
			String logo = adInfo.getUrl();
			GlideTool.loadImage4_3(context, logo, logoView);
			// An empty ad text leaves whatever title the view already shows.
			if(!TextUtils.isEmpty(adTitle)){
				titleView.setText(adTitle);
			}
		}
	}

	@NBSInstrumented
	public class ZhiboYangShiFragmentAdapterViewHolder extends RecyclerView.ViewHolder
			implements View.OnClickListener {

		private View itemView;
		LinearLayout rootLayout;
		TextView titleView1;
		TextView titleView2;
		ImageView logoView;
		ProgressBar progressBar;
		TextView timeView;
		private View titleRoot;

		/**
		 * Item bound by setData; onClick and updateAdapterItem both use it.
		 */
		private ChannelListItemBean channelItem;

		public ZhiboYangShiFragmentAdapterViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			rootLayout = (LinearLayout) itemView.findViewById(R.id.itemRootL);
			titleView1 = (TextView) itemView.findViewById(R.id.tvTitle1);
			titleView2 = (TextView) itemView.findViewById(R.id.tvTitle2);
			logoView = (ImageView) itemView.findViewById(R.id.tvLogo);
			progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar0);
			timeView = (TextView) itemView.findViewById(R.id.tv_time);
			titleRoot = itemView.findViewById(R.id.title_root);
			applyLayoutSizes();
			bindClick();
		}

		private void bindClick() {
			itemView.setOnClickListener(this);
		}

		/**
		 * 绑定节目
		 * @param channelItem
		 * @param position
		 */
		private void bindChannelItem(ChannelListItemBean channelItem, int position) {
			if (channelItem == null) return;
			LiveGridListInfo liveGridListInfo = channelItem.getLiveGridListInfo();
			// With no program info, the listener is asked to fetch it using the channel id and
			// this row's position. With no listener, nothing is requested and the program views
			// keep their earlier content.
			if(liveGridListInfo == null){
				if(null != listener){
					listener.requestChannelIdData(channelItem.getChannelId(),position);
				}
			}else{
				bindInfo(liveGridListInfo);
			}
		}

		/**
		 * 绑定具体节目信息
		 *
		 * @param liveGridListInfo
		 */
		private void bindInfo(LiveGridListInfo liveGridListInfo) {
			String content = liveGridListInfo.getT();
			String timeStart = liveGridListInfo.getS();
			String timeEnd = liveGridListInfo.getE();
			String cliveqs_start = liveGridListInfo.getInts();
			String cliveqs_end = liveGridListInfo.getInte();
			String current_time = liveGridListInfo.getD();
			// An empty program title shows "暂无节目单" instead.
			if(!TextUtils.isEmpty(content)){
				titleView2.setText(content);
			}else{
				titleView2.setText("暂无节目单");
			}
			// The time range appears as "start-end" only when both getS and getE are non-empty.
			// Otherwise it is made INVISIBLE, which keeps its layout space.
			if(!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd) ){
				timeView.setText(timeStart+"-"+timeEnd);
				timeView.setVisibility(View.VISIBLE);
			}else{
				timeView.setVisibility(View.INVISIBLE);
			}
			// Progress uses getInts, getD and getInte, not the displayed getS and getE strings.
			updateProgress(progressBar, cliveqs_start, current_time, cliveqs_end);
		}

		private void applyLayoutSizes() {
			android.view.ViewGroup.LayoutParams lp = logoView.getLayoutParams();
			lp.width = ScreenUtils.toPx(320);
			lp.height = ScreenUtils.toPx(240);

			// The progress bar matches the logo width and is 10 tall after conversion.
			lp = progressBar.getLayoutParams();
			lp.width = ScreenUtils.toPx(320);
			lp.height = ScreenUtils.toPx(10);

			titleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
			timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));

			// The cast requires titleView2 to sit in a LinearLayout.
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) titleView2.getLayoutParams();
            lp1.topMargin = ScreenUtils.toPx(20);

            titleRoot.setPadding(ScreenUtils.toPx(16), ScreenUtils.toPx(16), ScreenUtils.toPx(16), ScreenUtils.toPx(16));
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// With no listener, a tap neither posts the event nor calls anything.
			if (null != listener) {
				EventBus.getDefault().post(new MessageEvent("3"));
				listener.onItemClick(v, channelItem);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

		public void setData(ChannelListItemBean channelItem) {
			this.channelItem = channelItem;
			String title = channelItem.getTitle();
			// The logo URL is rebuilt on every bind with the current time in it.
			String logo = getImageUrl(channelItem.getChannelId());
			GlideTool.loadImage4_3(context, logo, logoView);
			if(!TextUtils.isEmpty(title)){
				titleView1.setText(title);
			}
			// getAdapterPosition gives the full row index. It equals the channelList index because
			// channels start at row 0.
			bindChannelItem(channelItem, getAdapterPosition());
		}

		/**
		 * Stores the info on the item so a later rebind draws it without another request, then
		 * draws it now. The call is ignored when nothing is bound or the info is null.
		 */
		public void updateAdapterItem(LiveGridListInfo liveGridListInfo) {
			if(channelItem == null || liveGridListInfo == null){
				return;
			}
			channelItem.setLiveGridListInfo(liveGridListInfo);
			bindInfo(liveGridListInfo);
		}
	}

	private void updateProgress(ProgressBar progressBar, String start,
			String current_time, String end) {
		// Any missing start, end or current value hides the bar.
		if(TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || TextUtils.isEmpty(current_time)){
			progressBar.setVisibility(View.INVISIBLE);
			return;
		}
		int startTime = Utility.getIntFromString(start);
		int endTime = Utility.getIntFromString(end);
		int currentTime = Utility.getIntFromString(current_time);
		// The bar's range is end minus start, and the progress is current minus start. Start 100,
		// end 400 and current 250 give a maximum of 300 and a progress of 150.
		int maxTime = endTime - startTime;
		int currentProcess = currentTime - startTime;
		// A non-positive range, or a current time past the end, returns early and leaves the bar's
		// visibility as it was.
		if(maxTime <= 0 || maxTime < currentProcess){
			return;
		}
		progressBar.setMax(maxTime);
		// When current is at or before start, the maximum is still set but visibility and progress
		// are left unchanged.
		if(currentProcess > 0){
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setProgress(currentProcess);
		}
	}

	/**
	 * onItemClick receives channel card taps; requestChannelIdData is called when a bound channel
	 * lacks program info.
	 */
	public interface OnZhiboYangShiFragmentAdapterListener {
		public void onItemClick(View view, ChannelListItemBean channelItem);

		public void requestChannelIdData(String channelId, int position);
	}

	private OnZhiboYangShiFragmentAdapterListener listener;

	public void setOnZhiboYangShiFragmentAdapterListener(OnZhiboYangShiFragmentAdapterListener listener) {
		this.listener = listener;
	}

	public ZhiboYangShiFragmentAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Joins the base URL, the channel id and "_01.png" with a livingrnd query of the current time
	 * to the second plus "_0000". The URL therefore changes from one second to the next.
	 */
	public String getImageUrl(String channelId) {
		return UrlData.autoimg_url + channelId + "_01.png?livingrnd="
				+ Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss") + "_0000";
	}

	@Override
	public int getItemCount() {
		return viewTypes.size();
	}

	@Override
	public int getItemViewType(int position) {
		return viewTypes.get(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// View types other than 0 and 1 are not bound.
		int viewType = viewTypes.get(position);
		switch (viewType){
			case 0:
				ZhiboYangShiFragmentAdapterViewHolder viewHolder = (ZhiboYangShiFragmentAdapterViewHolder) holder;
				// channel items come first, the ad is appended after them
				position = position - typeStartIndex.get(0);
				// The row index minus the type 0 start gives the channelList index. setData puts
				// that start at 0, so row 2 binds channelList[2].
				viewHolder.setData(channelList.get(position));
				break;
			case 1:
				AdViewHolder adViewHolder = (AdViewHolder) holder;
				// The single ad row binds the adapter's adInfo.
				adViewHolder.setData(adInfo);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View itemView;
		switch (viewType){
			case 0:
				itemView = View.inflate(parent.getContext(), R.layout.zhibo_live_grid_item, null);
				holder = new ZhiboYangShiFragmentAdapterViewHolder(itemView);
				break;
			case 1:
				itemView = View.inflate(parent.getContext(), R.layout.zhibo_live_grid_item_ad, null);
				holder = new AdViewHolder(itemView);
				break;
		}
		return holder;
	}

	/**
	 * Replaces both sources and rebuilds the row types; channelList must be non-null because its
	 * size is read. With 3 channels and an ad, viewTypes becomes [0,0,0,1] and typeStartIndex
	 * becomes {0:0, 1:3}.
	 */
	public void setData(List<ChannelListItemBean> channelList,  AdCommonInfo adInfo) {
		this.adInfo = adInfo;
		this.channelList = channelList;
		viewTypes.clear();
		typeStartIndex.clear();


		typeStartIndex.put(0, viewTypes.size());
		for (int i = 0; i < channelList.size(); i++) {
			viewTypes.add(0);
		}
		// The type 1 start is recorded even when adInfo is null and no ad row is added.
		typeStartIndex.put(1, viewTypes.size());
		if(adInfo != null){
			viewTypes.add(1);
		}
	}
}
