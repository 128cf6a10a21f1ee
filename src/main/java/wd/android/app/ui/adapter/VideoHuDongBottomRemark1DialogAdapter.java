/*
 * Shows live interaction entries for a dialog, each as a 16:9 image with a title, at fixed sizes.
 * setData fills the adapter's own list. setLiveUrl marks the entry whose address matches, and that
 * entry's title is drawn in card_view_huati_bg while the others use normal_black. Each holder
 * sizes its views once when created and listens for clicks on its root. On a click it reports the
 * position and entry to the listener set through
 * setOnVideoHuDongBottomRemark1DialogAdapterListener. Neither setter notifies the adapter, so
 * callers must refresh it after changing data or the address.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 直播互动列表（图片和标题）数据适配器
 */
public class VideoHuDongBottomRemark1DialogAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter and never reassigned; setData refills it rather than replacing it.
     */
    private List<HuDongLiveListInfo> liveList = ObjectUtil.newArrayList();
    private String liveUrl;

    public VideoHuDongBottomRemark1DialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the item root's XML layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_hudong_remark1_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        String title = liveList.get(position).getLiveTitle();
        viewHolder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);

        String liveUrl1 = liveList.get(position).getLiveUrl();
        String imageUrl = liveList.get(position).getLiveImage();
        // TextUtils.equals is true when both are null, so with no address set, entries that have
        // no address are highlighted too.
        viewHolder.titleView.setTextColor(context.getResources().getColor(TextUtils.equals(liveUrl1, liveUrl) ? R.color.card_view_huati_bg : R.color.normal_black));
        //图片加载, 16:9
        GlideTool.loadImage_16_9(context, imageUrl, viewHolder.imageView);
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View rootView;
        private final TextView titleView;
        private final ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = UIUtils.findView(itemView, R.id.item_root);
            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            imageView = (ImageView) UIUtils.findView(itemView, R.id.imageView);
            applyDialogSizes();
            bindRootClick();
        }


        private void applyDialogSizes() {
            // The image must sit in a RelativeLayout, or this cast throws.
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Before conversion, 288 by 162 is exactly 16:9 (18 × 16 by 18 × 9), matching the 16:9
            // image load in onBindViewHolder.
            imgLp.height = ScreenUtils.toPx(162);
            imgLp.width = ScreenUtils.toPx(288);
            imgLp.rightMargin = ScreenUtils.toPx(24);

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
                            listener.onItemClick(getAdapterPosition(), liveList.get(getAdapterPosition()));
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


    public interface OnVideoHuDongBottomRemark1DialogAdapterListener{
        void onItemClick(int position,HuDongLiveListInfo huDongLiveListInfo);
    }
    private OnVideoHuDongBottomRemark1DialogAdapterListener listener;

    public void setOnVideoHuDongBottomRemark1DialogAdapterListener(OnVideoHuDongBottomRemark1DialogAdapterListener l){
        listener = l;
    }
}
