/*
 * Builds the search result list: up to two header rows that each host a nested four-column grid,
 * one for channels (SearchResultFragmentTopAdapter) and one for play lists
 * (SearchResultFragmentAdapter), then a title row showing the video count, then one row per
 * SearchResultInfo video. The constructor fixes headerCount from which of the channel and
 * play-list lists are non-null. getItemViewType, getItemCountX and onBindViewHolderX all rely on
 * that count to split adapter positions between header rows and videos. The nested adapters are
 * created on first bind and kept in fields, so later binds only refresh them. updateResult swaps
 * the video list and redraws, while headerCount stays as computed at construction.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.UIUtils;

public class SearchResultFragmentLargeAdapter extends
        XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    Context context;
    List<SearchResultInfo> results;
    /**
     * Total video count shown in the title row; it is displayed as given and is not derived from
     * results.size().
     */
    private int count;
    /**
     * playCount and channelCount are the totals shown in the play-list and channel header rows; a
     * value of four or fewer hides that row's "more" control when it is bound.
     */
    int playCount;
    int channelCount;
    List<SearchResultFragmentChannelBean> channels;
    List<SearchResultPlayListBean> playLists;
    private LayoutInflater inflater;
    String title;
    /**
     * Number of rows before the first video: 1 for the title row plus 1 for each of channels and
     * playLists that is non-null, so always 1 to 3. A non-null but empty list still adds a header.
     */
    int headerCount;
    /**
     * Nested grid adapters, built on the first bind of their header row and reused afterwards so
     * that rebinding does not create a new adapter.
     */
    SearchResultFragmentAdapter playListAdapter = null;
    SearchResultFragmentTopAdapter topAdapter;

    public SearchResultFragmentLargeAdapter(Context context,
                                            List<SearchResultInfo> results, int count,
                                            List<SearchResultPlayListBean> playLists, int playCount,
                                            List<SearchResultFragmentChannelBean> channels, int channelCount,
                                            String title) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.results = results;
        this.count = count;
        this.playCount = playCount;
        this.playLists = playLists;
        this.channels = channels;
        this.channelCount = channelCount;
        this.title = title;
        // Example: channels non-null and playLists null gives headerCount 2, so positions 0 and 1
        // are headers and the first video sits at position 2.
        if (channels == null) {
            if (playLists == null) {
                headerCount = 1;
            } else {
                headerCount = 2;
            }
        } else {
            if (playLists == null) {
                headerCount = 2;
            } else {
                headerCount = 3;
            }

        }
    }

    @Override
    public int getItemCountX() {
        // Header rows are counted only when at least one of the two lists has an entry. Example: 2
        // channels, playLists null, 5 results gives 2 + 5 = 7 rows.
        if ((channels != null && channels.size() >= 1)
                || (playLists != null && playLists.size() >= 1)) {
            if (results != null) {
                if (results.size() > 0) {
                    return headerCount + results.size();
                } else {
                    return headerCount;
                }
            }
        } else if (results != null) {
            // When neither list has an entry, the count is results.size() alone, with no header
            // rows added.
            return results.size();
        }
        // Reached when results is null: only the header rows are counted.
        return headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the channel grid if channels is non-null, otherwise the play-list grid,
        // otherwise the title row when both lists are null.
        if (position == 0) {
            if (playLists == null && channels == null) {
                return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
            } else if (playLists != null && channels != null) {
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            } else {
                if (channels == null) {
                    return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
                } else {
                    return ITEM_TYPE.ITEM_TYPE_One.ordinal();
                }
            }
        } else if (position == 1) {
            // Position 1 is the play-list grid when both lists exist, the first video when neither
            // does, and otherwise the title row.
            if (playLists == null && channels == null) {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            } else if (playLists != null && channels != null) {
                return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
            } else {
                return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
            }
        } else if (position == 2) {
            // The position just past the last video returns -1, which matches no ITEM_TYPE
            // ordinal. Example: headerCount 2 and an empty result list put that slot at position
            // 2.
            if (position == headerCount + (results == null ? 0 : results.size())) {
                return -1;
            } else if (playLists == null && channels == null) {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            } else if (playLists != null && channels != null) {
                return ITEM_TYPE.ITEM_TYPE_Three.ordinal();

            } else {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            }
        } else {
            // From position 3 on, every row is a video except the slot at headerCount +
            // results.size(); results is read here without a null check.
            if (position == headerCount + results.size()) {
                return -1;
            } else {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            }
        }

    }

    /**
     * Returns true exactly when 0 <= position < headerCount; negative positions and positions at
     * or past headerCount give false.
     */
    public boolean isHeader(int position) {
        boolean flag = false;
        for (int i = 0; i < headerCount; i++) {
            if (position == i) {
                flag = true;
            }
        }
        return flag;

    }

    @Override
    public void onBindViewHolderX(final RecyclerView.ViewHolder holder,
                                  final int position) {
        // Binding is chosen by holder class, which onCreateViewHolderX picked from the view type,
        // so each row kind is filled only by its own branch.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleNumText.setText(count + "");// 视频数
        } else if (holder instanceof MyViewTitleHolder) {
            ((MyViewTitleHolder) holder).bottomResultRecyclerview.setLayoutManager(new GridLayoutManager(context, 4));
            // The channel grid adapter is attached to the inner RecyclerView only on first bind;
            // later binds refresh it in place, while the layout manager is replaced on every bind.
            if (topAdapter == null) {
                topAdapter = new SearchResultFragmentTopAdapter(context, channels);
                ((MyViewTitleHolder) holder).bottomResultRecyclerview.setAdapter(topAdapter);
            } else {
                topAdapter.notifyDataSetChanged();
            }
            ((MyViewTitleHolder) holder).titleNumText.setText(channelCount + "");// 栏目数
            // The click listener is replaced on each bind and wraps this adapter, so clicks in the
            // channel grid are handled through the outer adapter.
            topAdapter.setOnItemClickLitener(new LargeAdapterItemClickListener(this));
            // Four or fewer channels fit in one row of the four-column grid, so the "more" control
            // is hidden; it is never made visible again in this method.
            if (channelCount <= 4) {
                ((MyViewTitleHolder) holder).getMoreRela.setVisibility(View.GONE);
            }
            ((MyViewTitleHolder) holder).getMoreRela
                    .setOnClickListener(new LookMoreTitleClickListener(this, holder));
        } else if (holder instanceof MyViewHolder) {
            // Same create-once pattern as the channel grid, but here the layout manager is set
            // only when the adapter is first created.
            if (playListAdapter == null) {
                playListAdapter = new SearchResultFragmentAdapter(context, playLists);
                ((MyViewHolder) holder).bottomRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                ((MyViewHolder) holder).bottomRecycler.setAdapter(playListAdapter);
            } else {
                playListAdapter.notifyDataSetChanged();
            }
            ((MyViewHolder) holder).titleNumText.setText(playCount + "");// 专辑数
            playListAdapter
                    .setOnItemClickLitener(new LargeAdapterPlayListClickListener(this));
            if (playCount <= 4) {
                ((MyViewHolder) holder).getMoreRela.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).getMoreRela
                    .setOnClickListener(new LookMoreClickListener(this, holder));
        } else if (holder instanceof MyViewHolder1) {
            // Video rows follow the header rows, so the result index is the position minus
            // headerCount. Example: headerCount 3 and position 3 read results.get(0).
            final SearchResultInfo info = results.get(position - headerCount);

            GlideTool.loadImage4_3(context, info.getIMAGELINK(),  ((MyViewHolder1) holder).imageView);
            ((MyViewHolder1) holder).titleText.setText(info.getDRETITLE());
            ((MyViewHolder1) holder).timeText.setText(TimeUtils.calculatTime(info
                    .getDURATION() * 1000));
            // The listener receives the adapter position, not the index into results, so it must
            // subtract headerCount itself to find the video.
            holder.itemView.setOnClickListener(new VideoSetClickListener(this, position));

        }
    }

    /**
     * Maps each ITEM_TYPE ordinal to its holder and layout: One to the channel grid, Two to the
     * play-list grid, Three to the title row, Four to a video cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent,
                                                       int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
            return new MyViewTitleHolder(inflater.inflate(
                    R.layout.search_result_one_layout, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Two.ordinal()) {
            return new MyViewHolder(inflater.inflate(R.layout.search_result_two_layout,
                    parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
            return new TitleHolder(inflater.inflate(
                    R.layout.search_retsult_fragment_item_title, parent, false));

        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Four.ordinal()) {
            return new MyViewHolder1(inflater.inflate(
                    R.layout.search_result_fragment_item, parent, false));
        }
        // Any other view type, including the -1 returned by getItemViewType, gets no holder here.
        return null;

    }

    /**
     * Only the video list changes; headerCount and the channel and play-list data keep their
     * constructor values.
     */
    public void updateResult(List<SearchResultInfo> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    /**
     * Header row holding the nested channel grid, its total count and a "more" control.
     */
    class MyViewTitleHolder extends RecyclerView.ViewHolder {
        TextView titleNumText;
        TextView totalTextView;
        TextView geTextView;
        RecyclerView bottomResultRecyclerview;
        View getMoreLogo;
        TextView getMoreText;
        RelativeLayout getMoreRela;
        View tiaoView;

        /**
         * Views are looked up before adjustLayout runs because it reads and casts their layout
         * params.
         */
        public MyViewTitleHolder(View item) {
            super(item);
            getMoreRela = (RelativeLayout) UIUtils.findView(item, R.id.getMoreRela);
            getMoreLogo = UIUtils.findView(item, R.id.getMore_logo);
            getMoreText = (TextView) UIUtils.findView(item, R.id.getMore);
            titleNumText = (TextView) UIUtils.findView(item, R.id.titleNum);

            tiaoView = UIUtils.findView(item, R.id.tiaoView);
            geTextView = (TextView) UIUtils.findView(item, R.id.geTextView);
            totalTextView = (TextView) UIUtils.findView(item, R.id.totalTextView);
            bottomResultRecyclerview = (RecyclerView) UIUtils.findView(item,
                    R.id.bottomResultRecyclerview);

            adjustLayout();
        }

        /**
         * Design sizes are converted through ScreenUtils.toPx. setTextSize with
         * TypedValue.COMPLEX_UNIT_PX takes the size in pixels. The casts require these views'
         * parents in the layout to be a LinearLayout, or a RelativeLayout for the logo, otherwise
         * a ClassCastException is thrown.
         */
        private void adjustLayout() {
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) tiaoView.getLayoutParams();
            dividerParams.height = ScreenUtils.toPx(40);
            dividerParams.width = ScreenUtils.toPx(11);
            dividerParams.leftMargin = ScreenUtils.toPx(24);
            dividerParams.topMargin = ScreenUtils.toPx(57);
            dividerParams.bottomMargin = ScreenUtils.toPx(16);
            LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) totalTextView.getLayoutParams();
            totalParams.leftMargin = ScreenUtils.toPx(16);
            totalParams.topMargin = ScreenUtils.toPx(48);
            totalParams.bottomMargin = ScreenUtils.toPx(16);
            totalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams titleNumParams = (LinearLayout.LayoutParams) titleNumText.getLayoutParams();
            titleNumParams.topMargin = ScreenUtils.toPx(48);
            titleNumParams.bottomMargin = ScreenUtils.toPx(16);
            titleNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams geTextParams = (LinearLayout.LayoutParams) geTextView.getLayoutParams();
            geTextParams.topMargin = ScreenUtils.toPx(48);
            geTextParams.bottomMargin = ScreenUtils.toPx(16);
            geTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams moreParams = (LinearLayout.LayoutParams) getMoreRela.getLayoutParams();
            moreParams.height = ScreenUtils.toPx(60);
            moreParams.leftMargin = ScreenUtils.toPx(24);
            moreParams.rightMargin = ScreenUtils.toPx(24);
            getMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            RelativeLayout.LayoutParams moreLogoParams = (RelativeLayout.LayoutParams) getMoreLogo.getLayoutParams();
            moreLogoParams.height = ScreenUtils.toPx(40);
            moreLogoParams.width = ScreenUtils.toPx(40);

        }
    }

    /**
     * Header row holding the nested play-list grid, its total count and a "more" control.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView bottomRecycler;
        View tiaoView;

        View getMoreLogo;
        TextView getMoreText;
        RelativeLayout getMoreRela;
        TextView totalTextView;
        TextView geTextView;
        TextView titleNumText;

        public MyViewHolder(View item) {
            super(item);
            getMoreLogo = item.findViewById(R.id.getMore_logo);
            getMoreText = (TextView) item.findViewById(R.id.getMore);
            tiaoView = UIUtils.findView(itemView, R.id.tiaoView);
            titleNumText = (TextView) item.findViewById(R.id.titleNum);
            geTextView = (TextView) UIUtils.findView(itemView, R.id.geTextView);
            totalTextView = (TextView) UIUtils.findView(itemView, R.id.totalTextView);
            bottomRecycler = (RecyclerView) item
                    .findViewById(R.id.bottomResultRecyclerview);
            getMoreRela = (RelativeLayout) item.findViewById(R.id.getMoreRela);
            adjustLayout();
        }

        /**
         * Same sizing as the channel header, except the divider top margin is 85 and the text top
         * margins are 76 design units, against 57 and 48 there.
         */
        private void adjustLayout() {
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) tiaoView.getLayoutParams();
            dividerParams.height = ScreenUtils.toPx(40);
            dividerParams.width = ScreenUtils.toPx(11);
            dividerParams.leftMargin = ScreenUtils.toPx(24);
            dividerParams.topMargin = ScreenUtils.toPx(85);
            dividerParams.bottomMargin = ScreenUtils.toPx(16);
            LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) totalTextView.getLayoutParams();
            totalParams.leftMargin = ScreenUtils.toPx(16);
            totalParams.topMargin = ScreenUtils.toPx(76);
            totalParams.bottomMargin = ScreenUtils.toPx(16);
            totalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams titleNumParams = (LinearLayout.LayoutParams) titleNumText.getLayoutParams();
            titleNumParams.topMargin = ScreenUtils.toPx(76);
            titleNumParams.bottomMargin = ScreenUtils.toPx(16);
            titleNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams geTextParams = (LinearLayout.LayoutParams) geTextView.getLayoutParams();
            geTextParams.topMargin = ScreenUtils.toPx(76);
            geTextParams.bottomMargin = ScreenUtils.toPx(16);
            geTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams moreParams = (LinearLayout.LayoutParams) getMoreRela.getLayoutParams();
            moreParams.height = ScreenUtils.toPx(60);
            moreParams.leftMargin = ScreenUtils.toPx(24);
            moreParams.rightMargin = ScreenUtils.toPx(24);
            getMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            RelativeLayout.LayoutParams moreLogoParams = (RelativeLayout.LayoutParams) getMoreLogo.getLayoutParams();
            moreLogoParams.height = ScreenUtils.toPx(40);
            moreLogoParams.width = ScreenUtils.toPx(40);
        }
    }

    /**
     * Title row showing the video count; it is sized with the same values as the channel header,
     * without the grid and the "more" control.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleNumText;
        View tiaoView;
        TextView totalTextView;

        TextView geTextView;

        public TitleHolder(View item) {
            super(item);
            titleNumText = (TextView) item.findViewById(R.id.titleNum);
            tiaoView = UIUtils.findView(item, R.id.tiaoView);
            geTextView = (TextView) UIUtils.findView(item, R.id.geTextView);
            totalTextView = (TextView) UIUtils.findView(item, R.id.totalTextView);
            adjustLayout();
        }

        private void adjustLayout() {
            LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) tiaoView.getLayoutParams();
            dividerParams.height = ScreenUtils.toPx(40);
            dividerParams.width = ScreenUtils.toPx(11);
            dividerParams.leftMargin = ScreenUtils.toPx(24);
            dividerParams.topMargin = ScreenUtils.toPx(57);
            dividerParams.bottomMargin = ScreenUtils.toPx(16);
            LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) totalTextView.getLayoutParams();
            totalParams.leftMargin = ScreenUtils.toPx(16);
            totalParams.topMargin = ScreenUtils.toPx(48);
            totalParams.bottomMargin = ScreenUtils.toPx(16);
            totalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams titleNumParams = (LinearLayout.LayoutParams) titleNumText.getLayoutParams();
            titleNumParams.topMargin = ScreenUtils.toPx(48);
            titleNumParams.bottomMargin = ScreenUtils.toPx(16);
            titleNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams geTextParams = (LinearLayout.LayoutParams) geTextView.getLayoutParams();
            geTextParams.topMargin = ScreenUtils.toPx(48);
            geTextParams.bottomMargin = ScreenUtils.toPx(16);
            geTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        }
    }

    /**
     * Video cell holding a thumbnail, its duration overlay and a title.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView titleText;

        TextView timeText;
        ImageView imageView;
        RelativeLayout timeRela;

        public MyViewHolder1(View item) {
            super(item);
            titleText = (TextView) item.findViewById(R.id.title);
            timeText = (TextView) item.findViewById(R.id.time);
            imageView = (ImageView) item.findViewById(R.id.img);
            timeRela = (RelativeLayout) item.findViewById(R.id.rl_time);
            adjustLayout();
        }

        private void adjustLayout() {
            // 每行四列，宽度减去左右边距后均分
            int length = Math.round((ScreenUtils.getSWidth() - 224) / 4);
            // Example: a screen width of 1920 gives length (1920 - 224) / 4 = 424, so the image is
            // 424 wide and 318 high (4:3), and the duration bar matches the 424 width.
            FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            imageLayoutParams.height = (int) (length * 0.75F);
            imageLayoutParams.width = length;
            imageLayoutParams.leftMargin = ScreenUtils.toPx(24);
            imageLayoutParams.rightMargin = ScreenUtils.toPx(24);
            imageLayoutParams.topMargin = ScreenUtils.toPx(20);
            RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) timeText.getLayoutParams();
            timeParams.rightMargin = ScreenUtils.toPx(15);
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
            FrameLayout.LayoutParams timeLayoutParams = (FrameLayout.LayoutParams) timeRela.getLayoutParams();
            timeLayoutParams.height = ScreenUtils.toPx(52);
            timeLayoutParams.width = length;
            timeLayoutParams.leftMargin = ScreenUtils.toPx(24);
            timeLayoutParams.rightMargin = ScreenUtils.toPx(24);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            titleParams.height = ScreenUtils.toPx(85);
            titleParams.topMargin = ScreenUtils.toPx(16);
            titleParams.leftMargin = ScreenUtils.toPx(24);
            titleParams.rightMargin = ScreenUtils.toPx(24);
            // Line spacing adds 10 design units between title lines at a 1.0 multiplier.
            titleText.setLineSpacing(ScreenUtils.toPx(10), 1.0F);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

        }
    }

    /**
     * Ordinals 0 to 3 serve directly as RecyclerView view types, so reordering these constants
     * changes which layout each row gets.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One, // 顶部一
        ITEM_TYPE_Two, // 顶部二
        ITEM_TYPE_Three, // 顶部三
        ITEM_TYPE_Four // 中间
    }
}
