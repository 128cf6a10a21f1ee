/*
 * Builds a mixed list of cards for a video set, one row per RecycleViewItemData, where each row's
 * data type picks both the layout and the holder class. During bind the row's bean is cast to what
 * its holder takes: a VideoSetBriefCardInfo for the brief card, a raw List with the current vodId
 * for the others. Click, more and selector listeners are handed to holders only when they are
 * created. The FragmentHelper is handed over on every bind of a selector row, and so is the vodId
 * for each list-based row. Listener setters therefore have to run before rows are created, while
 * vodId and helper changes reach existing rows on their next bind.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBriefCardInfo;
import wd.android.app.ui.holder.VideoSetBaseViewHolder;
import wd.android.app.ui.holder.VideoSetBriefViewHolder;
import wd.android.app.ui.holder.VideoSetComHolder;
import wd.android.app.ui.holder.VideoSetNumHolder;
import wd.android.app.ui.holder.VideoSetSelectorHolder;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;

public class VideoSetBottomFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list so getItemCount and binding work before setData; setData replaces
     * the reference outright.
     */
    protected List<RecycleViewItemData> mRecycleViewItemDataList = ObjectUtil.newArrayList();
    private VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener clickListener;
    private VideoSetBaseViewHolder.OnVideoSetBaseViewHolderMoreListener moreListener;
    private VideoSetSelectorHolder.OnDateSelectorListener selectorListener;
    /**
     * Empty until setVodId; each list-based holder receives it on every bind.
     */
    private String vodId = "";
    /**
     * Passed only to selector holders, at bind time.
     */
    private FragmentHelper fragmentHelper;

    public VideoSetBottomFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mRecycleViewItemDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType that onCreateViewHolder switches on, so it has to be one
        // of the types listed there.
        return mRecycleViewItemDataList.get(position).getDataType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's runtime class, and each branch casts getBean() to
        // the shape that holder takes. A row whose data type and bean shape disagree fails with a
        // ClassCastException here. The title and vodId are re-applied on every bind, so recycled
        // holders never keep an earlier row's values.
        if (holder instanceof VideoSetBriefViewHolder) {
            ((VideoSetBriefViewHolder) holder).
                    mVideoSetBriefCard.setData(((VideoSetBriefCardInfo) mRecycleViewItemDataList.get(position).getBean()));
        } else if (holder instanceof VideoSetNumHolder) {

            ((VideoSetNumHolder) holder).setData((List) mRecycleViewItemDataList.get(position).getBean(), vodId);
            ((VideoSetNumHolder) holder).setCartTitle(mRecycleViewItemDataList.get(position).getCardTitle());
        } else if (holder instanceof VideoSetComHolder) {

            ((VideoSetComHolder) holder).setData((List) mRecycleViewItemDataList.get(position).getBean(), vodId);
            ((VideoSetComHolder) holder).setCardTitle(mRecycleViewItemDataList.get(position).getCardTitle());
        } else if (holder instanceof VideoSetSelectorHolder) {

            ((VideoSetSelectorHolder) holder).setData((List) mRecycleViewItemDataList.get(position).getBean(), vodId);
            ((VideoSetSelectorHolder) holder).setCardTitle(mRecycleViewItemDataList.get(position).getCardTitle());
            ((VideoSetSelectorHolder) holder).setFragmentHelper(fragmentHelper);
        }
    }

    /**
     * Listeners are copied into a holder only here, so a listener set after a holder exists does
     * not reach that holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type not listed in the switch, and that null is returned
        // unchanged.
        RecyclerView.ViewHolder viewHolder = null;

        // view types as returned by RecycleViewItemData.getDataType()
        switch (viewType) {
            // Type 24 builds the selector card, the only holder that also gets the date-selector
            // listener.
            case 24: {
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_set_bottom_item_selector, parent, false);
                VideoSetSelectorHolder holder = new VideoSetSelectorHolder(view);
                holder.setOnVideoSetBaseViewHolderClickListener(clickListener);
                holder.setOnVideoSetBaseViewHolderMoreListener(moreListener);
                holder.setOnVideoSetBaseSelectorCardListener(selectorListener);
                viewHolder = holder;
                break;
            }
            // Type 19 builds the brief card, which gets no listeners; its bind only feeds it a
            // VideoSetBriefCardInfo.
            case 19: {
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_set_bottom_item_brief, parent, false);
                viewHolder = new VideoSetBriefViewHolder(view);
                break;
            }
            // Type 27 builds the number card, which gets the click listener only.
            case 27: {
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_set_bottom_item_num, parent, false);
                VideoSetNumHolder holder = new VideoSetNumHolder(view);
                holder.setOnVideoSetBaseViewHolderClickListener(clickListener);
                viewHolder = holder;
                break;
            }
            // Type 23 builds the common card, which gets both the click and the more listeners.
            case 23: {
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_set_bottom_item_com, parent, false);
                VideoSetComHolder holder = new VideoSetComHolder(view);
                holder.setOnVideoSetBaseViewHolderClickListener(clickListener);
                holder.setOnVideoSetBaseViewHolderMoreListener(moreListener);
                viewHolder = holder;
                break;
            }
        }

        return viewHolder;
    }

    /**
     * Replaces the list by reference without notifying, so the caller has to refresh the
     * RecyclerView for new rows to show.
     */
    public void setData(List<RecycleViewItemData> mRecycleViewItemDataList) {
        this.mRecycleViewItemDataList = mRecycleViewItemDataList;
    }

    /**
     * Read only in onCreateViewHolder, so set it before rows are created.
     */
    public void setOnVideoSetBaseViewHolderClickListener(VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnVideoSetBaseViewHolderMoreListener(VideoSetBaseViewHolder.OnVideoSetBaseViewHolderMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    /**
     * Only selector holders built after this call receive it.
     */
    public void setOnVideoSetBaseSelectorCardListener(VideoSetSelectorHolder.OnDateSelectorListener selectorListener) {
        this.selectorListener = selectorListener;
    }

    /**
     * Takes effect on each row's next bind; nothing is refreshed here.
     */
    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    /**
     * Handed to selector holders on each bind, so a later call reaches existing rows once they
     * rebind.
     */
    public void setFragmentHelper(FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
    }
}
