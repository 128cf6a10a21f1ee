/*
 * Shows the filter groups of a video listing, one list row per ChannelTypeBean, each with an inner
 * GridViewAdapter of option labels. Selection state lives in the outer adapter. checkLogs holds,
 * per group, a map from option index (as a string) to a checked flag, and mFilterStrings holds,
 * per group, the chosen "type=value" query part. initCheckLogs must run after items are filled and
 * before rows are shown, since it builds both. An option click updates that state, then writes a
 * new URL and flags into the hosting VodDetailActivity and asks it to load; category 3 loads a
 * per-option URL instead of building a query.
 */
package cn.solnemex.adapter.vod;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.activity.vod.VodDetailActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.ChannelTypeBean;

import com.lemon.android.customedview.LemonFilterListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelTypeAdapter extends MyBaseAdapter {
	private Activity mContext;
	private String[] mFilterStrings;
	private int mCategory;
	/**
	 * When true, groups 0 and 1 exclude each other: picking an option in one clears the other.
	 */
	private boolean mIsLanmu;// 是否是栏目的筛选
	/**
	 * Entry i belongs to the bean at items index i; its keys run from "0" to "n-1" for that
	 * group's n options.
	 */
	private List<Map<String, Boolean>> checkLogs = new ArrayList<Map<String, Boolean>>();// 选中的选项记录

	public ChannelTypeAdapter(Activity c, int category, boolean isLanmu) {
		this.mContext = c;
		// Starts empty; the owner adds beans and then calls initCheckLogs.
		this.items = new ArrayList();
		this.mCategory = category;
		this.mIsLanmu = isLanmu;
	}

	/**
	 * Appends one all-false map per group and sizes mFilterStrings to the group count. checkLogs
	 * is not cleared first, so group i matches checkLogs.get(i) only if the list was empty before
	 * this call.
	 */
	public void initCheckLogs() {
		for (int i = 0; i < items.size(); i++) {
			ChannelTypeBean bean = (ChannelTypeBean) items.get(i);
			Map<String, Boolean> item = new HashMap<String, Boolean>();
			for (int j = 0; j < bean.getItems().size(); j++) {
				item.put(String.valueOf(j), false);
			}

			checkLogs.add(item);
		}

		mFilterStrings = new String[items.size()];
	}

	/**
	 * Unchecks every option and drops every stored filter part, then redraws; no new request is
	 * sent to the activity.
	 */
	public void resetCheckLogs() {
		int grandSum = checkLogs.size();
		for (int i = 0; i < grandSum; i++) {
			ChannelTypeBean bean = (ChannelTypeBean) items.get(i);
			Map<String, Boolean> itemCheckLog = checkLogs.get(i);
			int sum = bean.getItems().size();
			for (int j = 0; j < sum; j++) {
				itemCheckLog.put(String.valueOf(j), false);
			}
		}
		
		int filtSize = mFilterStrings.length;
		for (int i = 0; i < filtSize; i++) {
			mFilterStrings[i] = null;
		}
		
		notifyDataSetChanged();
	}

	/**
	 * Used only for category 3. Toggles the clicked option of group positionid and unchecks the
	 * rest of that group, leaving other groups and mFilterStrings alone. Example: with option 2
	 * checked, clicking 2 unchecks it, while clicking 1 checks 1 and unchecks 2.
	 */
	private void updateCheckLogs(int positionid, int itemid) {
		int grandSum = checkLogs.size();
		for (int i = 0; i < grandSum; i++) {
			ChannelTypeBean bean = (ChannelTypeBean) items.get(i);
			Map<String, Boolean> itemCheckLog = checkLogs.get(i);
			if (positionid == i) {// 相同的组
				int sum = bean.getItems().size();
				for (int j = 0; j < sum; j++) {
					if (itemid == j) {// 相同
						if (itemCheckLog.get(String.valueOf(j))) {
							itemCheckLog.put(String.valueOf(j), false);
						} else {
							itemCheckLog.put(String.valueOf(j), true);
						}
					} else {
						itemCheckLog.put(String.valueOf(j), false);
					}
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Unchecks every option of one group and drops its filter part without redrawing; the caller
	 * redraws afterwards.
	 */
	private void resetTheCheckLogs(int positionid) {
		ChannelTypeBean bean = (ChannelTypeBean) items.get(positionid);
		Map<String, Boolean> itemCheckLog = checkLogs.get(positionid);

		int sum = bean.getItems().size();
		for (int j = 0; j < sum; j++) {
			itemCheckLog.put(String.valueOf(j), false);
		}
		
		mFilterStrings[positionid] = null;
	}

	/**
	 * Clicking the checked option clears it and removes the group's filter part. Clicking any
	 * other option checks it, unchecks the rest and stores type as the group's part.
	 */
	private void setTheCheckItemLog(int positionid, int itemid, String type) {
		ChannelTypeBean bean = (ChannelTypeBean) items.get(positionid);
		Map<String, Boolean> itemCheckLog = checkLogs.get(positionid);

		int sum = bean.getItems().size();
		for (int j = 0; j < sum; j++) {
			if (itemid == j) {// 相同
				if (itemCheckLog.get(String.valueOf(j))) {
					itemCheckLog.put(String.valueOf(j), false);
					mFilterStrings[positionid] = null;
                } else {
					itemCheckLog.put(String.valueOf(j), true);
					mFilterStrings[positionid] = type;
				}
			} else {
				itemCheckLog.put(String.valueOf(j), false);
			}
		}
	}

	private void updateCheckLogsWithFilterString(int positionid, int itemid,
			String type) {
		// This branch needs at least two groups, because group 0 resets group 1 and group 1 resets
		// group 0.
		if (mIsLanmu) {
			if (positionid == 0) {
				resetTheCheckLogs(positionid + 1);
				setTheCheckItemLog(positionid, itemid, type);
			} else if (positionid == 1) {
				resetTheCheckLogs(positionid - 1);
				setTheCheckItemLog(positionid, itemid, type);
			} else {
				setTheCheckItemLog(positionid, itemid, type);
			}
		} else {
			setTheCheckItemLog(positionid, itemid, type);
		}

		notifyDataSetChanged();
	}

	/**
	 * Joins the non-empty filter parts in group order, each prefixed by "&". Example: {"a=1",
	 * null, "b=2"} gives "&a=1&b=2", and no selection gives "".
	 */
	private String makeFilterParam() {
		StringBuilder sb = new StringBuilder();
		int size = mFilterStrings.length;
		for (int i = 0; i < size; i++) {
			String collection = mFilterStrings[i];
			if (collection == null || collection.equals("")) {
				continue;
			}
			
			sb.append("&"+collection);
		}
		
		return sb.toString();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.include_channel_type_select, null);
			holder.tvType = (TextView) convertView.findViewById(R.id.tvType);
			holder.gvType = (LemonFilterListView) convertView
					.findViewById(R.id.gvType);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ChannelTypeBean channelTypeBean = (ChannelTypeBean) items.get(position);
		holder.tvType.setText(channelTypeBean.getTitle());
		// A new inner adapter is built on each bind and given this position as its group index, so
		// its clicks and colours use the right checkLogs entry.
		final GridViewAdapter adapter = new GridViewAdapter(mContext,
				channelTypeBean.getItems(), channelTypeBean.getType(),
				channelTypeBean.getStypeItems(),
				channelTypeBean.getListUrlItems(), channelTypeBean.getTitle());
		adapter.setIndex(position);
		// Forwards grid clicks to the inner adapter, which holds this group's index and option
		// lists.
		holder.gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View itemView, int item,
					long id) {
				adapter.onItemClick(itemView, item);

			}
		});
		holder.gvType.setAdapter(adapter);
		return convertView;
	}

	/**
	 * Adapter for one group's option labels. items, sItems and uItems are read with the same
	 * option index, supplying the label, the query value and the category-3 URL.
	 */
	class GridViewAdapter extends BaseAdapter {

		List<String> items;
		Activity mContext;
		LayoutInflater mInflater;
		String type;
		List<String> sItems;
		List<String> uItems;
		String title;
		int index;
		Map<String, Boolean> map = new HashMap<String, Boolean>();

		public GridViewAdapter(Activity c, List<String> items, String type,
				List<String> sList, List<String> uList, String title) {
			this.items = items;
			this.sItems = sList;
			this.uItems = uList;
			this.type = type;
			this.title = title;
			this.mContext = c;
			mInflater = LayoutInflater.from(mContext);
		}

		public void setIndex(int index) {
			this.index = index;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		public void onItemClick(View view, int item) {
			if (mCategory == 3) {// 按地址筛选
				// Records the choice, stores the option's URL and filter keys on the activity,
				// then loads from that URL.
				updateCheckLogs(index, item);
				((VodDetailActivity)mContext).mNewUrl = uItems.get(item);
				((VodDetailActivity)mContext).mIsGetNewInfoFromChannleTypeAdapter = true;
				((VodDetailActivity)mContext).mFromFilterAdapterString = "筛选_"+title+"_"+items.get(item);
				((VodDetailActivity)mContext).mFromFilterKey = title+"_"+items.get(item);
				((VodDetailActivity)mContext).getCatThrInfo(uItems.get(item), true);
			} else {// 按参数筛选
				String encodingStr = null;
				try {
					// UTF-8 support is required by the Java platform, so the fallback to the raw
					// value in the catch does not run in practice.
					encodingStr = URLEncoder.encode(sItems.get(item), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					encodingStr = sItems.get(item);
				}

				// Example: type "a" with value "x y" gives "a=x+y", since URLEncoder turns a space
				// into "+".
				String str = type + "=" + encodingStr;
				updateCheckLogsWithFilterString(index, item, str);
				// Built after the state update so it includes this click; a click that unchecks an
				// option leaves its group out of the query.
				String result = makeFilterParam();
				((VodDetailActivity)mContext).mNewUrl = ((VodDetailActivity)mContext).mNewHeaderUrl+result+"&p=";
				((VodDetailActivity)mContext).mNewVodsCount = 0;
				((VodDetailActivity)mContext).mIsGetNewInfoFromChannleTypeAdapter = true;
				((VodDetailActivity)mContext).mFromFilterAdapterString = "筛选_"+title+"_"+sItems.get(item);
				((VodDetailActivity)mContext).mFromFilterKey = title+"_"+items.get(item).trim();
				((VodDetailActivity)mContext).getNewInfo(((VodDetailActivity)mContext).mNewUrl+1, true);// 筛选访问第一个
			}
			
			((VodDetailActivity)mContext).reSetNewHot();
		}

		@Override
		public Object getItem(int position) {

			// Returns the position itself, not the option label.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View contentView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			if (contentView == null) {
				viewHolder = new ViewHolder();
				contentView = mInflater.inflate(
						R.layout.channel_listview_gridview_item, null);
				viewHolder.tvGridview = (TextView) contentView
						.findViewById(R.id.tvGridview);
				contentView.setTag(viewHolder);
			}
			viewHolder = (ViewHolder) contentView.getTag();
			map = checkLogs.get(index);
			// Reads the flag at bind time, so notifyDataSetChanged on the outer adapter is what
			// repaints the colours after a click.
			boolean isChecked = map.get(String.valueOf(position));
			int textColor=mContext.getResources().getColor(makeResId(isChecked));
			viewHolder.tvGridview.setTextColor(textColor);
			viewHolder.tvGridview.setText(items.get(position).trim());
			return contentView;
		}

		/**
		 * Checked options use text_selected; all others use white.
		 */
		private int makeResId(boolean isChecked) {
			int res;
			if (isChecked) {
				res= R.color.text_selected;
			}else{
				res= R.color.white;
			}
			return res;
		}

		class ViewHolder {
			TextView tvGridview;
		}

	}

	class Holder {
		TextView tvType;
		LemonFilterListView gvType;
	}

}
