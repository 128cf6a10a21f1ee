/*
 * Builds a filter panel in which each row is one group of options from a LanmuKeyBean, drawn by
 * its own nested FilterTypeAdapter. initCheckLogs must run after items are set and before drawing.
 * It creates, for each group, a map of option index to checked state, the query fragment and
 * display title arrays, and the nested adapters. A click on an option updates that group through
 * updateCheckLogsWithFilterString, joins all fragments with makeFilterParam and passes the query
 * and titles to the callback. In column mode groups 0 and 1 exclude each other, and while
 * mIsResetStates is set, drawing option 0 of groups 0 and 2 applies the defaults and announces
 * them once.
 */
package cn.solnemex.adapter.lanmu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.lanmu.LanmuKeyBean;

import com.lemon.android.customedview.LemonUniversalListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LanmuFilterAdapter extends MyBaseAdapter {
    private Activity mContext;
    private int mCategory;
    /**
     * Column mode, which makes groups 0 and 1 exclusive in updateCheckLogsWithFilterString.
     */
    private boolean mIsLanmu;

    /**
     * One map per group, keyed by option index as a string ("0", "1", ...) and true when that
     * option is marked. Every key from 0 to the option count minus 1 must exist, because
     * FilterTypeAdapter unboxes the lookup.
     */
    private List<Map<String, Boolean>> checkLogs = new ArrayList<Map<String, Boolean>>();
    /**
     * Per group, the query fragment: t=x for a chosen option, t= for the default, or null when the
     * group has nothing set. makeFilterParam joins them.
     */
    private String[] mFilterStrings;
    /**
     * Per group, the chosen option's title, 全部 for the default, or null. The array itself goes to
     * the callback, so later changes show in any reference the callback keeps.
     */
    private String[] mFilterStringsTj;

    /**
     * Nested adapter for each group, at the same index as items and checkLogs.
     */
    private List<FilterTypeAdapter> mFilterTypeAdapters = new ArrayList<FilterTypeAdapter>();

    private LanmuFilterAdapterCallback mLanmuFilterAdapterCallback;
    /**
     * While true, drawing the first option of group 0 or 2 re-applies the defaults. Drawing the
     * first option of group 2, or the first option click, turns it off.
     */
    private boolean mIsResetStates = true;

    public LanmuFilterAdapter(Activity context, int category, boolean isLanmu, LanmuFilterAdapterCallback lanmuFilterAdapterCallback) {
        super();
        mContext = context;
        mCategory = category;
        mIsLanmu = isLanmu;
        mLanmuFilterAdapterCallback = lanmuFilterAdapterCallback;
    }

    /**
     * Shortcut for category 2 in column mode.
     */
    public LanmuFilterAdapter(Activity context, LanmuFilterAdapterCallback lanmuFilterAdapterCallback) {
        super();
        mContext = context;
        mCategory = 2;
        mIsLanmu = true;
        mLanmuFilterAdapterCallback = lanmuFilterAdapterCallback;
    }

    /**
     * Reads the current items, so items must be set first. Until this runs, mFilterStrings is null
     * and mFilterTypeAdapters is empty, and getView or a click would fail. Each call appends to
     * the lists, which are then read by group index.
     */
    public void initCheckLogs() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(i);
            Map<String, Boolean> map = new HashMap<String, Boolean>();
            int itemsCount = lanmuKeyBean.getItems().size();
            for (int j = 0; j < itemsCount; j++) {
                map.put(String.valueOf(j), false);
            }
            checkLogs.add(map);
        }
        // Both arrays start with every entry null, so makeFilterParam adds nothing until a group
        // is set.
        mFilterStrings = new String[items.size()];
        mFilterStringsTj = new String[items.size()];
        initItemAdapter();
    }

    public void setIsRestStates(boolean isRestStates) {
        mIsResetStates = isRestStates;
    }

    private void initItemAdapter() {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(i);
            FilterTypeAdapter filterTypeAdapter = new FilterTypeAdapter(mContext, lanmuKeyBean.getTitle(), lanmuKeyBean.getType(), lanmuKeyBean.getItems());
            filterTypeAdapter.setIndex(i);
            mFilterTypeAdapters.add(filterTypeAdapter);
        }
    }

    /**
     * Clears every mark and fragment, then redraws the outer list. It leaves mIsResetStates alone,
     * so that redraw applies the defaults again only if setIsRestStates(true) was called.
     */
    public void resetCheckLogs() {
        int count = checkLogs.size();
        for (int i = 0; i < count; i++) {
            LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(i);
            Map<String, Boolean> map = checkLogs.get(i);
            int itemsCount = lanmuKeyBean.getItems().size();
            for (int j = 0; j < itemsCount; j++) {
                map.put(String.valueOf(j), false);
            }
        }
        int fCount = mFilterStrings.length;
        for (int i = 0; i < fCount; i++) {
            mFilterStrings[i] = null;
            mFilterStringsTj[i] = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Clears one group, used to empty the other of groups 0 and 1 in column mode; only that
     * group's list is redrawn.
     */
    private void resetTheCheckLogs(int index) {
        LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(index);
        Map<String, Boolean> map = checkLogs.get(index);
        int itemsCount = lanmuKeyBean.getItems().size();
        for (int j = 0; j < itemsCount; j++) {
            map.put(String.valueOf(j), false);
        }
        mFilterStrings[index] = null;
        mFilterStringsTj[index] = null;
        mFilterTypeAdapters.get(index).notifyDataSetChanged();
    }

    /**
     * Sets one group's state after option position is chosen. With isRest, the default fragment
     * and 全部 are stored without touching the map, because the drawing caller marks option 0
     * itself. Position 0 marks only option 0. Any other position toggles: if it was already
     * marked, it is cleared and the group falls back to option 0 and the default; otherwise it
     * becomes the only mark. For example, with options 0..3 and 2 marked, a click on 2 leaves only
     * 0 marked and stores t=.
     */
    private void setTheCheckItemLog(int index, int position, String filterString, String defaultFilterString, boolean isRest, String filterStringTj) {
        LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(index);
        Map<String, Boolean> map = checkLogs.get(index);
        if (isRest) {
            mFilterStrings[index] = defaultFilterString;
            mFilterStringsTj[index] = "全部";
        } else {
            if (position == 0) {
                map.put(String.valueOf(0), true);
                mFilterStrings[index] = defaultFilterString;
                mFilterStringsTj[index] = "全部";
                int itemsCount = lanmuKeyBean.getItems().size();
                for (int i = 1; i < itemsCount; i++) {
                    map.put(String.valueOf(i), false);
                }
            } else {
                int itemsCount = lanmuKeyBean.getItems().size();
                // Starts at 1 because option 0 is set by the branches below, not cleared as an
                // other option.
                for (int i = 1; i < itemsCount; i++) {
                    if (position == i) {
                        if (map.get(String.valueOf(i))) {
                            map.put(String.valueOf(i), false);
                            map.put(String.valueOf(0), true);
                            mFilterStringsTj[index] = "全部";
                            mFilterStrings[index] = defaultFilterString;
                        } else {
                            map.put(String.valueOf(i), true);
                            map.put(String.valueOf(0), false);
                            mFilterStrings[index] = filterString;
                            mFilterStringsTj[index] = filterStringTj;
                        }
                    } else {
                        map.put(String.valueOf(i), false);
                    }
                }
            }
        }

        mFilterTypeAdapters.get(index).notifyDataSetChanged();
    }

    private void updateCheckLogsWithFilterString(int index, int position, String filterString, String defaultFilterString, boolean isRest, String filterStringTj) {
        // In column mode a choice in group 0 first wipes group 1, and the reverse, so at most one
        // of the two contributes a fragment. Other groups, and every group outside column mode,
        // keep their state independently.
        if (mIsLanmu) {
            if (index == 0) {
                resetTheCheckLogs(index + 1);
                setTheCheckItemLog(index, position, filterString, defaultFilterString, isRest, filterStringTj);
            } else if (index == 1) {
                resetTheCheckLogs(index - 1);
                setTheCheckItemLog(index, position, filterString, defaultFilterString, isRest, filterStringTj);
            } else {
                setTheCheckItemLog(index, position, filterString, defaultFilterString, isRest, filterStringTj);
            }
        } else {
            setTheCheckItemLog(index, position, filterString, defaultFilterString, isRest, filterStringTj);
        }
    }

    /**
     * Prefixes each fragment with & and skips null and empty entries; a default such as t= is not
     * empty and is kept. For example, {"a=", null, "b=x"} gives "&a=&b=x", and all null gives the
     * empty string.
     */
    private String makeFilterParam() {
        StringBuilder stringBuilder = new StringBuilder();
        int count = mFilterStrings.length;
        for (int i = 0; i < count; i++) {
            String temp = mFilterStrings[i];
            if (temp != null && !temp.equals("")) {
                stringBuilder.append("&" + temp);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lanmu_filter_my_list_view_item, null);
            holder.mTitleTextView = (TextView) convertView.findViewById(R.id.title_textview);
            holder.mLemonFilterListView = (LemonUniversalListView) convertView.findViewById(R.id.filter_list_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final LanmuKeyBean lanmuKeyBean = (LanmuKeyBean) items.get(index);
        holder.mTitleTextView.setText(lanmuKeyBean.getTitle());
        // The group title is filled but hidden.
        holder.mTitleTextView.setVisibility(View.GONE);

        // Each group's nested adapter persists in mFilterTypeAdapters, so its marks survive row
        // recycling and the row only rebinds to it.
        holder.mLemonFilterListView.setAdapter(mFilterTypeAdapters.get(index));
        // index is captured here, so a click goes to the adapter of the group this row now shows.
        holder.mLemonFilterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FilterTypeAdapter filterTypeAdapter = mFilterTypeAdapters.get(index);
                filterTypeAdapter.onItemClick(view, i);
            }
        });

        return convertView;
    }

    class Holder {
        TextView mTitleTextView;
        LemonUniversalListView mLemonFilterListView;
    }

    class FilterTypeAdapter extends BaseAdapter {
        /**
         * This group's options; it shadows the outer items list of groups.
         */
        List<LanmuKeyBean.LanmuKeyChildBean> items;
        Activity mContext;
        LayoutInflater mInflater;

        String type;
        String title;

        /**
         * Repointed to this group's map in checkLogs on each draw.
         */
        Map<String, Boolean> map = new HashMap<String, Boolean>();

        /**
         * Group position set by initItemAdapter; it selects this group's map, array slots and
         * exclusivity rules.
         */
        int index;

        public FilterTypeAdapter(Activity c, String title, String type, List<LanmuKeyBean.LanmuKeyChildBean> items) {
            this.mContext = c;
            mInflater = LayoutInflater.from(mContext);
            this.items = items;
            this.type = type;
            this.title = title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        /**
         * Any user click ends the reset phase, so later draws no longer apply defaults.
         */
        public void onItemClick(View view, int position) {
            mIsResetStates = false;
            LanmuKeyBean.LanmuKeyChildBean lanmuChildBean = items.get(position);
            String stype;
            try {
                // The option's stype is URL-encoded as UTF-8; a null stype gives an empty value,
                // so the fragment becomes t=.
                stype = lanmuChildBean.getStype() != null ? URLEncoder.encode(lanmuChildBean.getStype(), "UTF-8") : "";
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this fallback to the raw
                // value is not expected to run.
                stype = lanmuChildBean.getStype();
            }
            String filterString = type + "=" + stype;
            // Stored when the click lands on option 0 or unmarks the current option.
            String defaultFilterString = type + "=";
            updateCheckLogsWithFilterString(index, position, filterString, defaultFilterString, false, lanmuChildBean.getTitle());
            String param = makeFilterParam();
            if (mLanmuFilterAdapterCallback != null) {
                mLanmuFilterAdapterCallback.onLanmuFilterSelectorCallback(param, mFilterStringsTj);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.lanmu_filter_item_layout, null);
                holder.mTextview = (TextView) view.findViewById(R.id.type_text_view);
                view.setTag(holder);
            }
            holder = (ViewHolder) view.getTag();
            map = checkLogs.get(index);
            // Unmarked options are white and marked ones use text_selected.
            int res = makeResId(map.get(String.valueOf(i)));
            holder.mTextview.setTextColor(mContext.getResources().getColor(res));
            final LanmuKeyBean.LanmuKeyChildBean lanmuChildBean = items.get(i);
            holder.mTextview.setText(lanmuChildBean.getTitle());
            // Drawing a row has side effects while mIsResetStates is true. Option 0 of group 0 is
            // marked as the default. Option 0 of group 2 is marked, fires the callback with the
            // full query and turns the reset off, so later draws ask nothing.
            if (mIsResetStates) {
                if (index == 0 && i == 0) {
                    // Marks the default in the map and calls with isRest true, which stores the
                    // default fragment and title; in column mode, group 1 is also cleared on the
                    // way.
                    map.put(String.valueOf(0), true);
                    String filterString = type + "=";
                    updateCheckLogsWithFilterString(index, i, filterString, filterString, true, lanmuChildBean.getTitle());
                    // Set directly because the color chosen above came from the map before option
                    // 0 was marked.
                    holder.mTextview.setTextColor(mContext.getResources().getColor(R.color.text_selected));
                } else if (index == 2 && i == 0) {
                    map.put(String.valueOf(0), true);
                    String filterString = type + "=";
                    updateCheckLogsWithFilterString(index, i, filterString, filterString, true, lanmuChildBean.getTitle());
                    holder.mTextview.setTextColor(mContext.getResources().getColor(R.color.text_selected));
                    String param = makeFilterParam();
                    if (mLanmuFilterAdapterCallback != null) {
                        mLanmuFilterAdapterCallback.onLanmuFilterSelectorCallback(param, mFilterStringsTj);
                    }
                    mIsResetStates = false;
                }
            }
            return view;
        }

        private int makeResId(boolean check) {
            int res;
            if (check) {
                res = R.color.text_selected;
            } else {
                res = R.color.white;
            }
            return res;
        }

        class ViewHolder {
            TextView mTextview;
        }
    }

    /**
     * param is the joined query from makeFilterParam; filterStrings is the per-group title array,
     * with null for groups not yet set.
     */
    public interface LanmuFilterAdapterCallback {
        public void onLanmuFilterSelectorCallback(String param, String[] filterStrings);
    }
}
