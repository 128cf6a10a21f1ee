/*
 * Shows search-result channels in a RecyclerView grid that starts at four cells and can grow in
 * steps. When more than four channels arrive, the constructor or setData copies the first four
 * into collapsedItems and visibleItems. After that, open() grows visibleItems and close() rebuilds
 * it from collapsedItems, while getItemCount reads expanded and those lists to decide how many
 * cells show. Each bind writes the channel title from data by position. It then fires an HTTP
 * request for that channel and hands the adapter, holder and position to
 * TopChannelImageLoadListener. Holders size their thumbnail and label from the screen width when
 * they are created.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.global.UrlData;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class SearchResultFragmentTopAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    Context context;
    List<SearchResultFragmentChannelBean> data;

    /**
     * Chosen mode for getItemCount; it is only consulted when data has more than four entries.
     */
    private boolean expanded = false;

    /**
     * Snapshot of the first four entries, used by close() to rebuild visibleItems; it stays null
     * if no list with more than four entries has been set.
     */
    private List<SearchResultFragmentChannelBean> collapsedItems;
    /**
     * Entries counted while expanded; open() appends to it or refills it with all of data.
     */
    private List<SearchResultFragmentChannelBean> visibleItems;

    private final String livingUrl = UrlData.living_url;

    final String autoImgUrl = UrlData.autoimg_url;

    /**
     * Leaves data null, so setData must be called before the RecyclerView asks for a count.
     */
    public SearchResultFragmentTopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public SearchResultFragmentTopAdapter(Context context,
                                          List<SearchResultFragmentChannelBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        // With four or fewer entries the helper lists are not created and every entry is counted
        // directly.
        if (data.size() > 4) {
            collapsedItems = ObjectUtil.newArrayList();
            visibleItems = ObjectUtil.newArrayList();
            for (int i = 0; i < 4; i++) {
                collapsedItems.add(data.get(i));
                visibleItems.add(data.get(i));
            }
        }
    }

    /**
     * Returns to the four-cell state. Precondition: both helper lists exist, which holds only
     * after data with more than four entries was set.
     */
    public void close() {
        expanded = false;
        // 收起后，将展开后的全部数据根据初始的收起状态进行更新。其余不变
        visibleItems.clear();
        visibleItems.addAll(collapsedItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // Example with 20 entries: 4 cells collapsed, 12 after one open() (16 remain, so eight are
        // appended), 20 after a second open() (exactly 8 remain). With 10 entries a single open()
        // shows all 10.
        if (data.size() > 4) {
            if (expanded) {
                return visibleItems.size();
            } else {
                // 收起
                return 4;
            }
        } else {
            return data.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((MyViewHolder) holder).channelName.setVisibility(View.VISIBLE);
        ((MyViewHolder) holder).timeView.setVisibility(View.GONE);
        ((MyViewHolder) holder).channelName.setText(data.get(position)
                .getTitle());
        // The request URL is living_url followed by the channel id as the c parameter; the
        // listener receives this adapter, the holder and the position.
        HttpUtil.exec(livingUrl + "&c="
                + data.get(position).getChannelId(),
                new TopChannelImageLoadListener(this,holder,position));
        // The click handler is attached only if a listener was registered before this row was
        // bound; rows bound earlier keep whatever handler they had.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new TopItemClickListener(this,holder));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        // Inflating against the parent without attaching gives the root layout params from the
        // RecyclerView; MyViewHolder then edits its children's params.
        return new MyViewHolder(inflater.inflate(
                R.layout.search_result_fragment_item, parent, false));
    }

    // 展开
    public void open() {
        expanded = true;
        // 检查剩下的数据条数，如果大于等于8则追加8 条；否则显示剩下所有数据
        if ((data.size() - visibleItems.size()) >= 8) {
            // 在现有的基础上追加8条数据
            int size = visibleItems.size();
            for (int i = 0; i < 8; i++) {
                visibleItems.add(data.get(size - 1 + i));
            }
        } else {
            // 显示剩下所有数据
            visibleItems.clear();
            visibleItems.addAll(data);
        }
        // Makes the RecyclerView re-read getItemCount and rebind every row with the new count.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds both helper lists from the first four entries but leaves expanded unchanged; with
     * four or fewer entries any previous helper lists are kept as they were.
     */
    public void setData(List<SearchResultFragmentChannelBean> data) {
        this.data = data;
        if (data.size() > 4) {
            collapsedItems = ObjectUtil.newArrayList();
            visibleItems = ObjectUtil.newArrayList();
            for (int i = 0; i < 4; i++) {
                collapsedItems.add(data.get(i));
                visibleItems.add(data.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Changes the mode only; visibleItems is not adjusted and no refresh is triggered, so callers
     * notify the adapter themselves.
     */
    public void setFlag(boolean flag) {
        this.expanded = flag;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Null by default, in which case bound rows get no click handler.
     */
    OnItemClickLitener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickListener = onItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView channelName;
        TextView timeView;
        TextView titleView;
        private final RelativeLayout timeLayout;


        public MyViewHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.img);
            channelName = (TextView) view.findViewById(R.id.channelImg);
            timeView = (TextView) view.findViewById(R.id.time);
            titleView = (TextView) view.findViewById(R.id.title);
            timeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
            applyThumbnailLayout();
        }

        /**
         * Four columns share the screen width minus 224 px, and each thumbnail's height is three
         * quarters of its width. Example: a width of 1920 gives (1920 − 224) / 4 = 424 wide and
         * 318 tall; the channel label is then a third of that width (141) and a ninth of it tall
         * (47).
         */
        private void applyThumbnailLayout() {
            int cellWidth = Math.round((ScreenUtils.getSWidth() - 224) / 4);
            int cellHeight = Math.round(cellWidth * 0.75f);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumbnail
                    .getLayoutParams();
            params.height = cellHeight;
            params.width = cellWidth;
            params.leftMargin = ScreenUtils.toPx(24);
            params.rightMargin = ScreenUtils.toPx(24);
            params.topMargin = ScreenUtils.toPx(20);
            FrameLayout.LayoutParams channelParams = (FrameLayout.LayoutParams) channelName
                    .getLayoutParams();
            channelParams.width = (int) (cellWidth / 3.0f);
            channelParams.height = (int) (cellWidth / 3.0f / 3.0f);
            channelParams.leftMargin = ScreenUtils.toPx(24);
            channelParams.topMargin = ScreenUtils.toPx(20);
            channelName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.toPx(20));
            channelName.setPadding(ScreenUtils.toPx(10), 0, ScreenUtils.toPx(10), 0);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) titleView
                    .getLayoutParams();
            params1.topMargin = ScreenUtils.toPx(16);
            params1.leftMargin = ScreenUtils.toPx(24);
            params1.rightMargin = ScreenUtils.toPx(24);

            titleView.setLineSpacing(ScreenUtils.toPx(10), 1);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.toPx(32));

            // The time row is hidden for every cell of this grid; onBindViewHolder also hides
            // timeView on each bind.
            timeLayout.setVisibility(View.GONE);
        }
    }

}
