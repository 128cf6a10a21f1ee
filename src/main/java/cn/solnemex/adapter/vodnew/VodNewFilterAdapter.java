/*
 * Shows one row per ChannelTypeBean filter group, each holding an inner list of options. It
 * records which option of each group is checked in checkLogs, and keeps the matching query
 * fragment and label in two parallel arrays. initCheckLogs has to run after items is filled and
 * before rows are shown or tapped, because the logs and arrays are built from items there. A tap
 * in an inner list updates that shared state, rebuilds a query and an underscore-joined key from
 * all groups, and passes them to the callback given to the constructor. Category 3 skips the query
 * building and hands over a URL taken from the tapped option.
 */
package cn.solnemex.adapter.vodnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.ChannelTypeBean;
import cn.solnemex.logs.Logs;

import com.lemon.android.customedview.LemonUniversalListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选适配器
 * 
 */
public class VodNewFilterAdapter extends MyBaseAdapter {
	/**
	 * Holds one map per group, indexed like items, from the option index as a string to whether
	 * that option is checked. The inner adapters read these maps when drawing.
	 */
	private List<Map<String, Boolean>> checkLogs = new ArrayList<Map<String, Boolean>>();
	private VodNewFilterAdapterCallback mVodNewFilterAdapterCallback;
	private Context mContext;
	private boolean mIsLanmu;
	private int mCategory;
	/**
	 * Per-group query fragment of the form type=encodedValue, or null when the group has no
	 * selection.
	 */
	private String[] mFilterStrings;
	/**
	 * Per-group label of the selected option, used to build the underscore-joined key. Null means
	 * the group's first option is used instead.
	 */
	private String[] mFilterStringsTj;

	public interface VodNewFilterAdapterCallback {
		public void onVodNewFilterSelectorCallback(String filterString,
				String fromFilterAdapterString, String fromFilterKey);
	}

	public VodNewFilterAdapter(Context context, int category,
			VodNewFilterAdapterCallback callback) {
		mContext = context;
		items = new ArrayList<Object>();
		mCategory = category;
		mIsLanmu = false;
		mVodNewFilterAdapterCallback = callback;
	}

	/**
	 * Marks option 0 of every group as checked. Maps are appended, so their indexes line up with
	 * items only if checkLogs starts empty. The arrays start all null, so no group contributes a
	 * query fragment yet.
	 */
	public void initCheckLogs() {
		for (int j = 0; j < this.items.size(); j++) {
			ChannelTypeBean vi = (ChannelTypeBean) items.get(j);
			Map<String, Boolean> map = new HashMap<String, Boolean>();
			for (int i = 0; i < vi.getItems().size(); i++) {
				if (i == 0) {
					map.put(String.valueOf(i), true);
				} else {
					map.put(String.valueOf(i), false);
				}
			}
			checkLogs.add(map);
		}

		mFilterStrings = new String[items.size()];
		mFilterStringsTj = new String[items.size()];
	}

	/**
	 * Restores the initCheckLogs state without reallocating: option 0 is checked in every group,
	 * all fragments and labels are cleared, and the list is redrawn.
	 */
	public void resetCheckLogs() {
		for (int j = 0, len = checkLogs.size(); j < len; j++) {
			ChannelTypeBean vi = (ChannelTypeBean) items.get(j);
			Map<String, Boolean> map = checkLogs.get(j);
			for (int i = 0, len2 = vi.getItems().size(); i < len2; i++) {
				if (i == 0) {
					map.put(String.valueOf(i), true);
				} else {
					map.put(String.valueOf(i), false);
				}
			}
		}
		for (int i = 0, len = mFilterStrings.length; i < len; i++) {
			mFilterStrings[i] = null;
			mFilterStringsTj[i] = null;
		}
		notifyDataSetChanged();

	}

	/**
	 * Toggles option position in group item and unchecks that group's other options, leaving other
	 * groups unchanged. Example: with option 2 checked, tapping 2 leaves the group with nothing
	 * checked, while tapping 1 checks only option 1.
	 */
	private void updateCheckLogs(int item, int position) {
		for (int j = 0, len = checkLogs.size(); j < len; j++) {
			ChannelTypeBean vi = (ChannelTypeBean) items.get(j);
			Map<String, Boolean> map = checkLogs.get(j);
			if (item == j) {
				for (int i = 0, len2 = vi.getItems().size(); i < len2; i++) {
					if (position == i) {
						// Unboxing the stored Boolean needs the key to exist, so the group's
						// option count must match what initCheckLogs saw.
						if (map.get(String.valueOf(i))) {
							map.put(String.valueOf(i), false);
						} else {
							map.put(String.valueOf(i), true);
						}
					} else {
						map.put(String.valueOf(i), false);
					}
				}
			}
		}
	}

	/**
	 * Unchecks every option of one group, including option 0, and drops that group's fragment and
	 * label.
	 */
	private void resetTheCheckLogs(int index) {
		ChannelTypeBean vi = (ChannelTypeBean) items.get(index);
		Map<String, Boolean> map = checkLogs.get(index);
		for (int i = 0, len2 = vi.getItems().size(); i < len2; i++) {
			map.put(String.valueOf(i), false);
		}
		mFilterStrings[index] = null;
		mFilterStringsTj[index] = null;
	}

	/**
	 * Applies the same toggle as updateCheckLogs and keeps the arrays in step with it. Checking an
	 * option stores its fragment and label, and tapping the checked option again clears them.
	 */
	private void setTheCheckItemLog(int index, int position,
			String filterString, String filterStringTj) {
		ChannelTypeBean vi = (ChannelTypeBean) items.get(index);
		Map<String, Boolean> map = checkLogs.get(index);
		for (int i = 0, len2 = vi.getItems().size(); i < len2; i++) {
			if (position == i) {
				if (map.get(String.valueOf(i))) {
					map.put(String.valueOf(i), false);
					mFilterStrings[index] = null;
					mFilterStringsTj[index] = null;
				} else {
					map.put(String.valueOf(i), true);
					mFilterStrings[index] = filterString;
					mFilterStringsTj[index] = filterStringTj;
				}
			} else {
				map.put(String.valueOf(i), false);
			}
		}
	}

	private void updateCheckLogsWithFilterString(int item, int position,
			String filterString, String filterStringTj) {
		// 栏目特殊处理
		if (mIsLanmu) {
			// With mIsLanmu set, groups 0 and 1 exclude each other: choosing in one clears the
			// other before the toggle is applied.
			if (item == 0) {
				resetTheCheckLogs(item + 1);
				setTheCheckItemLog(item, position, filterString, filterStringTj);
			} else if (item == 1) {
				resetTheCheckLogs(item - 1);
				setTheCheckItemLog(item, position, filterString, filterStringTj);
			} else {
				setTheCheckItemLog(item, position, filterString, filterStringTj);
			}
		} else {
			setTheCheckItemLog(item, position, filterString, filterStringTj);
		}
	}

	/**
	 * Joins the non-empty fragments in group order, each prefixed with &. Example: fragments
	 * {"area=x", null, "year=2010"} give "&area=x&year=2010", and no selection gives an empty
	 * string.
	 */
	private String makeFilterParam() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0, len = mFilterStrings.length; i < len; i++) {
			final String string = mFilterStrings[i];
			if (string != null && !string.equals("")) {
				sb.append("&" + string);
			}
		}
		return sb.toString();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (null == convertView) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.lanmu_filter_my_list_view_item, null);
			holder.tvType = (TextView) convertView
					.findViewById(R.id.title_textview);
			holder.gvType = (LemonUniversalListView) convertView
					.findViewById(R.id.filter_list_view);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ChannelTypeBean mta = (ChannelTypeBean) items.get(position);
		holder.tvType.setVisibility(View.GONE);// 关闭标题
		holder.tvType.setText(mta.getTitle());
		// A new inner adapter is built on every bind so that it carries this row's options and
		// group index. Its colours come from checkLogs, not from its own fields.
		final GridViewAdapter adapter = new GridViewAdapter(mContext,
				mta.getItems(), mta.getType(), mta.getStypeItems(),
				mta.getListUrlItems(), mta.getTitle());
		adapter.setIndex(position);
		// The listener captures the adapter created in this bind, so a recycled row forwards taps
		// to the group it now shows.
		holder.gvType
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						adapter.onItemClick(view, position);
					}

				});
		holder.gvType.setAdapter(adapter);

		return convertView;
	}

	class GridViewAdapter extends BaseAdapter {
		private List<String> itemss;
		private List<String> sItems;
		private List<String> uItems;
		private String type;
		private String title;
		/**
		 * Overwritten from checkLogs on every getView, so it only mirrors the shared state of the
		 * current group.
		 */
		private Map<String, Boolean> map = new HashMap<String, Boolean>();
		private Context mContext;
		private LayoutInflater mInflater;
		/**
		 * Position of this group in the outer list. It selects the checkLogs map and the array
		 * slots that this adapter updates.
		 */
		private int index;

		public GridViewAdapter(Context c, List<String> items, String type,
				List<String> stypeItems, List<String> listUrlItems, String title) {
			itemss = items;
			this.sItems = stypeItems;
			this.uItems = listUrlItems;
			this.type = type;
			this.title = title;
			mContext = c;
			mInflater = LayoutInflater.from(mContext);
		}

		public void setIndex(int i) {
			index = i;
		}

		@Override
		public int getCount() {
			return itemss.size();
		}

		public void onItemClick(View view, int position) {

			String mSearchParamsTj = "";
			String mFromFilterAdapterString = "";
			String mFromFilterKey = "";
			// Other categories build a query from all groups; category 3 forwards the tapped
			// option's URL instead.
			if (mCategory != 3) {
				String keywords = "";
				try {
					// The value is URL-encoded as UTF-8, and the raw value is kept only if
					// encoding throws.
					keywords = URLEncoder.encode(sItems.get(position), "utf-8");
				} catch (UnsupportedEncodingException e) {
					keywords = sItems.get(position);
				}
				String temp = type + "=" + keywords;
				updateCheckLogsWithFilterString(index, position, temp, itemss
						.get(position).trim());
				String params = makeFilterParam();
				// Builds the key by joining one label per group with _, using the selected label
				// or else the group's first option. Example: three groups whose first options are
				// A, B and C, with only 2010 chosen in the middle group, give A_2010_C.
				for (int i = 0; i < mFilterStringsTj.length; i++) {
					if (mFilterStringsTj[i] == null
							|| mFilterStringsTj[i].equals("")) {
						ChannelTypeBean vi = (ChannelTypeBean) items.get(i);
						if (i == 0) {
							mSearchParamsTj = (vi.getItems().get(0)).trim();
						} else {
							mSearchParamsTj = mSearchParamsTj + "_"
									+ (vi.getItems().get(0)).trim();
						}
					} else {
						if (i == 0) {
							mSearchParamsTj = mFilterStringsTj[i];
						} else {
							mSearchParamsTj = mSearchParamsTj + "_"
									+ mFilterStringsTj[i];
						}
					}
				}

				// The callback receives the key both bare and with the 筛选_ prefix.
				mFromFilterAdapterString = "筛选" + "_" + mSearchParamsTj;
				mFromFilterKey = mSearchParamsTj;
				Logs.e("jsx==mFromFilterAdapterString==",
						mFromFilterAdapterString + "");
				Logs.e("jsx==mFromFilterKey==", mFromFilterKey + "");
				mVodNewFilterAdapterCallback.onVodNewFilterSelectorCallback(
						params, mFromFilterAdapterString, mFromFilterKey);
			} else {

				// Only the check marks change here; the fragment and label arrays are left as they
				// are.
				updateCheckLogs(index, position);

				mFromFilterAdapterString = "筛选" + "_" + itemss.get(position);
				mFromFilterKey = itemss.get(position).toString();

				String s = "";
				// Any failure looking up the URL, such as a shorter or null uItems list, leaves an
				// empty string for the callback.
				try {
					s = uItems.get(position);
				} catch (Exception e) {

				}
				mVodNewFilterAdapterCallback.onVodNewFilterSelectorCallback(s,
						mFromFilterAdapterString, mFromFilterKey);
			}
			// Redraws only this inner list so the new check colours appear.
			notifyDataSetChanged();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				ViewHolder holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.lanmu_filter_item_layout, null);
				holder.tvGridview = (TextView) convertView
						.findViewById(R.id.type_text_view);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			// The shared map is read on every bind so the colour reflects the latest toggle made
			// by any path.
			map = checkLogs.get(index);
			int color = mContext.getResources().getColor(
					makeResId(map.get(String.valueOf(position))));

			holder.tvGridview.setTextColor(color);
			holder.tvGridview.setText(itemss.get(position).trim());

			return convertView;
		}

		private int makeResId(boolean isChosen) {
			int i = (isChosen) ? R.color.text_selected : R.color.white;
			return i;
		}

		class ViewHolder {
			TextView tvGridview;
		}

	}

	class Holder {
		TextView tvType;
		LemonUniversalListView gvType;
	}

}
