/*
 * Shows live interaction entries for a fragment as text-only tiles of fixed width and height.
 * setData fills the adapter's own list. setLiveUrl marks the entry whose address matches, and that
 * tile gets white text on a card_view_huati_bg background, while the others get
 * video_hudong_item_text_color on video_hudong_item_bg_n. Each holder sizes its tile and title
 * once when created. Root clicks send the position, the entry and the root's measured width to the
 * listener set through setOnVideoHuDongBottomRemark2FragmentAdapterListener. Neither setter
 * notifies the adapter, so callers must refresh it after changing data or the address.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 直播互动列表（文字）数据适配器
 */
public class VideoHuDongBottomRemark2FragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter and never reassigned; setData refills it rather than replacing it.
     */
    private List<HuDongLiveListInfo> liveList = ObjectUtil.newArrayList();
    private String liveUrl;

    public VideoHuDongBottomRemark2FragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the outer view's XML layout params, but item_root's
        // params, which applyFragmentMargins changes, are kept.
        View view = View.inflate(parent.getContext(), R.layout.fragment_video_hudong_remark2_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        String title = liveList.get(position).getLiveTitle();
        viewHolder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        String liveUrl1 = liveList.get(position).getLiveUrl();
        // TextUtils.equals is true when both are null, so with no address set, entries that have
        // no address are highlighted.
        viewHolder.titleView.setTextColor(context.getResources().getColor(TextUtils.equals(liveUrl1, liveUrl) ? R.color.white : R.color.video_hudong_item_text_color));
        // Uses the same test as the text color, so the text and background always switch together.
        viewHolder.rootView.setBackgroundResource(TextUtils.equals(liveUrl1, liveUrl) ? R.color.card_view_huati_bg : R.color.video_hudong_item_bg_n);
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;
        private final TextView titleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = UIUtils.findView(itemView, R.id.item_root);
            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            applyFragmentMargins();
            bindRootClick();
        }


        private void applyFragmentMargins() {
            // item_root must be a child of a FrameLayout, or this cast throws.
            FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            // Before conversion the tile is 288 by 162, a 16:9 shape (18 × 16 by 18 × 9).
            rootLp.height = ScreenUtils.toPx(162);
            rootLp.width = ScreenUtils.toPx(288);

            RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // One converted value is used for all four sides, so the text keeps an even inset
            // inside the tile.
            int margin = ScreenUtils.toPx(12);

            titleLp.leftMargin = margin;
            titleLp.topMargin = margin;
            titleLp.rightMargin = margin;
            titleLp.bottomMargin = margin;

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
        }



        private void bindRootClick() {
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The enter and exit calls bracket the handler, and no branch returns early, so exit
            // always runs.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                default:
                    break;
                case R.id.item_root:
                    if (listener != null) {
                        // getAdapterPosition returns -1 while the holder has no current position,
                        // for example during removal. This check keeps liveList.get from receiving
                        // -1.
                        if (getAdapterPosition() >= 0) {
                            // Also passes rootView's width in pixels from its last measure pass.
                            listener.onItemClick(getAdapterPosition(), liveList.get(getAdapterPosition()),rootView.getMeasuredWidth());
                        }
                    }
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public void setData(List<HuDongLiveListInfo> liveLists){
        // Copies the entries, so later changes to the caller's list do not reach the adapter. A
        // null argument throws.
        liveList.clear();
        liveList.addAll(liveLists);
    }

    /**
     * Only stores the address, so rows must be rebound for the highlight to move.
     */
    public void setLiveUrl(String liveUrl){
        this.liveUrl = liveUrl;
    }


    public interface OnVideoHuDongBottomRemark2FragmentAdapterListener{
        void onItemClick(int position,HuDongLiveListInfo huDongLiveListInfo,int width);
    }
    private OnVideoHuDongBottomRemark2FragmentAdapterListener listener;

    public void setOnVideoHuDongBottomRemark2FragmentAdapterListener(OnVideoHuDongBottomRemark2FragmentAdapterListener l){
        listener = l;
    }
}
