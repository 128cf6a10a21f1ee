/*
 * Feeds an XRecyclerView with video entries, each showing a name, a description and an image
 * loaded at a 4:3 shape by GlideTool. Binding stores each entry as the row's tag, and the click
 * handler reads the entry back from that tag instead of looking it up by position. setData
 * replaces the list reference and setMoreData appends into that same list, and neither one
 * refreshes the view. The listener receives the clicked view and its entry.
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
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

/**
 * 直播-节目单适配器
 */
public class LiveProgramFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {
    /**
     * Same list object the caller passed to setData, so setMoreData also grows the caller's list.
     */
    private List<VodXuanJiVideoSetZeroInfo> videos;
    private Context context;
    private OnLiveProgramFragmentAdapterListener listener;

    public LiveProgramFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCountX() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, final int position) {
        LiveProgramFragmentAdapterViewHolder viewHolder = (LiveProgramFragmentAdapterViewHolder) holder;
        VodXuanJiVideoSetZeroInfo video = videos.get(position);
        viewHolder.itemView.setTag(video);
        // An empty name or description leaves the text view unchanged, so a reused holder keeps
        // the previous row's text for that field.
        if (!TextUtils.isEmpty(video.getName())) {
            viewHolder.titleView.setText(video.getName());
        }
        if (!TextUtils.isEmpty(video.getDesc())) {
            viewHolder.subtitleView.setText(video.getDesc());
        }
        String imgUrl = video.getImg();
        GlideTool.loadImage4_3(context, imgUrl, viewHolder.logoView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        LiveProgramFragmentAdapterViewHolder viewHolder = new LiveProgramFragmentAdapterViewHolder(View.inflate(parent.getContext(), R.layout.card_view_video_play_tuijian_like_wangpai_list_item, null));
        return viewHolder;
    }

    @NBSInstrumented
    public class LiveProgramFragmentAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        LinearLayout itemRoot;
        TextView titleView;
        TextView subtitleView;
        ImageView logoView;

        public LiveProgramFragmentAdapterViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootV);
            titleView = (TextView) itemView.findViewById(R.id.title1);
            subtitleView = (TextView) itemView.findViewById(R.id.title2);
            logoView = (ImageView) itemView.findViewById(R.id.imgLogo);
            initSizes();
            bindClickListener();
        }

        private void bindClickListener() {
            rootView.setOnClickListener(this);
        }

        /**
         * Sizes are fixed design values converted to pixels. The image is 336 by 252 before
         * conversion, a 4:3 box matching the image loader.
         */
        private void initSizes() {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            lp.width = ScreenUtils.toPx(336);
            lp.height = ScreenUtils.toPx(252);
            lp.rightMargin = ScreenUtils.toPx(36);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) subtitleView.getLayoutParams();
            lp1.topMargin = ScreenUtils.toPx(18);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (listener != null) {
                // The listener is set only on rootView, which is the tagged itemView, so the tag
                // is the entry from the most recent bind.
                VodXuanJiVideoSetZeroInfo zeroInfo = (VodXuanJiVideoSetZeroInfo) v.getTag();
                listener.onItemClickListener(v, zeroInfo);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public void setData(List<VodXuanJiVideoSetZeroInfo> datas) {
        this.videos = datas;
    }

    /**
     * 需要优化，因为初始化的时候list为空
     */
    public void setMoreData(List<VodXuanJiVideoSetZeroInfo> datas) {
        // Does nothing when setData has not supplied a list or when datas is null, so the first
        // page must go through setData.
        if (datas != null && videos != null) {
            this.videos.addAll(datas);
        }
    }

    public interface OnLiveProgramFragmentAdapterListener {
        void onItemClickListener(View v, VodXuanJiVideoSetZeroInfo videoInfo);
    }

    public void setOnLiveProgramFragmentAdapterListener(OnLiveProgramFragmentAdapterListener listener) {
        this.listener = listener;
    }
}
