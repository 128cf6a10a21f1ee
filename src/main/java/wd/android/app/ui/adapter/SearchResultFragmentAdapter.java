/*
 * Adapts a list of search-result play-list beans to a RecyclerView grid of image-and-title cards,
 * shown collapsed to four items or expanded in steps. The full list lives in data, collapsedData
 * holds its first four entries, and displayData holds the prefix currently shown. The constructor
 * or setData builds the last two only when there are more than four items. open grows displayData
 * by up to eight items and close resets it to four, while getItemCount combines expanded, data and
 * displayData to decide how many cells the grid draws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class SearchResultFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SearchResultPlayListBean> data;
    /**
     * Always a prefix of data in the same order, so binding from data by position shows the same
     * bean. It is only built when the list passed in has more than four items.
     */
    private List<SearchResultPlayListBean> displayData;
    private List<SearchResultPlayListBean> collapsedData;
    /**
     * When false and the list has more than four items, getItemCount reports four cells whatever
     * displayData holds.
     */
    private boolean expanded = false;
    private LayoutInflater inflater;

    private TextView titleNumView;

    public SearchResultFragmentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public SearchResultFragmentAdapter(Context context, List<SearchResultPlayListBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.data = data;
        // Four or fewer items need no collapsing: the other lists are left unset and getItemCount
        // uses data.size() directly.
        if (data.size() > 4) {
            collapsedData = ObjectUtil.newArrayList();
            displayData = ObjectUtil.newArrayList();
            for (int i = 0; i < 4; i++) {
                collapsedData.add(data.get(i));
                displayData.add(data.get(i));
            }
        }
    }

    /**
     * Needs a list of more than four items so displayData exists. Shows eight more items when at
     * least eight remain, otherwise the whole list; e.g. with 20 items successive calls give 12,
     * then 20, then 20 again, and with 10 items the first call gives 10.
     */
    public void open() {
        expanded = true;
        if (data.size() - displayData.size() >= 8) {
            int oldSize = displayData.size();
            for (int i = 0; i < 8; i++) {
                displayData.add(data.get(oldSize + i));
            }
        } else {
            displayData.clear();
            displayData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every expansion step at once, back to the first four items.
     */
    public void close() {
        expanded = false;
        displayData.clear();
        displayData.addAll(collapsedData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Four or fewer items are all shown; more than four shows four while collapsed and
        // displayData's size once expanded.
        int count = 4;
        if (data.size() > 4) {
            if (expanded)
                count = displayData.size();
        } else {
            count = data.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE.ITEM_TYPE_Video.ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Theme-type cells span the full row and all others one column; getItemViewType
            // returns the video type for every position, so each cell takes one column.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == ITEM_TYPE.ITEM_TYPE_Theme
                            .ordinal()) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_Theme,
        ITEM_TYPE_Video
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        if (holder instanceof MyViewTitleHolder) {
            // titleNumView is the adapter-wide field set by the most recently created title
            // holder, not a view owned by this holder.
            titleNumView.setText("我是标题" + data.size() + "条");
        } else if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).shadowView.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).timeView.setVisibility(View.GONE);
            ((MyViewHolder) holder).titleView.setText(data.get(position).getDRETITLE());
            // Indexes data, not displayData; this matches because positions stay below the shown
            // count and displayData is a prefix of data.
            GlideTool.loadImage4_3(context, data.get(position).getIMAGELINK(), ((MyViewHolder) holder).imageView);
        }

        // The listener must be set before cells are bound; cells bound earlier get no click
        // handler until they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new SearchResultItemClickListener(this, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Any view type other than the two enum ordinals leaves this null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_Theme.ordinal()) {
            holder = new MyViewTitleHolder(inflater.inflate(R.layout.search_retsult_fragment_item_title, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Video.ordinal()) {
            holder = new MyViewHolder(inflater.inflate(R.layout.search_result_fragment_item,
                    parent, false));
        }
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView timeView;
        TextView titleView;
        View shadowView;
        private final RelativeLayout timeLayout;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            timeView = (TextView) view.findViewById(R.id.time);
            titleView = (TextView) view.findViewById(R.id.title);
            shadowView = view.findViewById(R.id.zhuangshiwu);
            timeLayout = (RelativeLayout) view.findViewById(R.id.rl_time);
            layoutViews();
        }

        private void layoutViews() {
            // Splits the screen width minus 224 among four columns and keeps a 4:3 ratio, e.g. a
            // width of 1920 gives (1920 - 224) / 4 = 424 wide and round(424 × 0.75) = 318 high.
            int viewWidth = Math.round((ScreenUtils.getSWidth() - 224) / 4);
            int viewHeight = Math.round(viewWidth * 0.75f);
            Math.round(viewWidth * 10 / 456);
            // The casts require the image and shadow to sit in a FrameLayout and the title in a
            // RelativeLayout; any other parent type throws ClassCastException here.
            FrameLayout.LayoutParams rl_image = (FrameLayout.LayoutParams) imageView
                    .getLayoutParams();
            rl_image.height = viewHeight;
            rl_image.width = viewWidth;
            rl_image.leftMargin = ScreenUtils.toPx(24);
            rl_image.rightMargin = ScreenUtils.toPx(24);
            rl_image.topMargin = ScreenUtils.toPx(30);

            FrameLayout.LayoutParams rl_shadow = (FrameLayout.LayoutParams) shadowView
                    .getLayoutParams();
            rl_shadow.width = viewWidth;
            rl_shadow.leftMargin = ScreenUtils.toPx(24);
            rl_shadow.rightMargin = ScreenUtils.toPx(24);
            rl_shadow.topMargin = ScreenUtils.toPx(20);
            rl_shadow.height = ScreenUtils.toPx(10);

            RelativeLayout.LayoutParams rl_title = (RelativeLayout.LayoutParams) titleView
                    .getLayoutParams();
            rl_title.height = ScreenUtils.toPx(85);
            rl_title.topMargin = ScreenUtils.toPx(16);
            rl_title.leftMargin = ScreenUtils.toPx(24);
            rl_title.rightMargin = ScreenUtils.toPx(24);
            titleView.setLineSpacing(ScreenUtils.toPx(10), 1.0f);
            // Pixel units keep the text in step with the other ScreenUtils.toPx measures,
            // unaffected by the system font scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            timeLayout.setVisibility(View.GONE);
        }
    }

    class MyViewTitleHolder extends RecyclerView.ViewHolder {
        public MyViewTitleHolder(View view) {
            super(view);
            // Writes the adapter's shared titleNumView, so onBindViewHolder only updates the title
            // view of the last title holder created.
            titleNumView = (TextView) view.findViewById(R.id.titleNum);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    OnItemClickLitener itemClickListener;

    public void setOnItemClickLitener(
            OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Rebuilds the collapsed lists like the constructor but leaves expanded unchanged and does not
     * notify, so the grid redraws only when the caller notifies it. A list of four or fewer keeps
     * any earlier displayData and collapsedData.
     */
    public void setData(List<SearchResultPlayListBean> data) {
        this.data = data;
        if (data.size() > 4) {
            collapsedData = ObjectUtil.newArrayList();
            displayData = ObjectUtil.newArrayList();
            for (int i = 0; i < 4; i++) {
                collapsedData.add(data.get(i));
                displayData.add(data.get(i));
            }
        }
    }

    /**
     * Changes only the flag: displayData keeps its contents, so setting true before any open still
     * shows its current four items.
     */
    public void setFlag(boolean flag) {
        expanded = flag;
    }
}
