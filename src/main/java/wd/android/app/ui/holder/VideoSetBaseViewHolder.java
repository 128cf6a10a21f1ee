/*
 * Base class for video-set card holders. Its setters store one item-click callback and one
 * "more"-click callback. It also declares the two listener interfaces through which a card reports
 * taps to its owner.
 */
package wd.android.app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;

public abstract class VideoSetBaseViewHolder extends RecyclerView.ViewHolder {
    private OnVideoSetBaseViewHolderClickListener mOnVideoSetBaseViewHolderClickListener;
    private OnVideoSetBaseViewHolderMoreListener mOnVideoSetBaseViewHolderMoreListener;

    public VideoSetBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnVideoSetBaseViewHolderClickListener(OnVideoSetBaseViewHolderClickListener itemClickListener) {
        mOnVideoSetBaseViewHolderClickListener = itemClickListener;
    }

    public void setOnVideoSetBaseViewHolderMoreListener(OnVideoSetBaseViewHolderMoreListener itemMoreListener) {
        mOnVideoSetBaseViewHolderMoreListener = itemMoreListener;
    }

    /**
     * VideoSetCardComInfo 列表点击事件监听
     */
    public interface OnVideoSetBaseViewHolderClickListener {
        void onItemClick(VideoSetCardComInfo itemInfo, String cardTitle);
    }

    /**
     * VideoSetCardComInfo列表  更多点击事件监听
     */
    public interface OnVideoSetBaseViewHolderMoreListener {
        /**
         * VideoSetComHolder passes its adapter position, its whole item list, the selected vod id
         * and the card title.
         */
        void onMoreClick(int position,List<VideoSetCardComInfo> mVideoSetCardComInfos,String vodId,String cardTitle);
    }
}
