/*
 * Shows VideoSetCardComInfo items as rows with a title and an image, highlighting the row whose
 * vodId equals the adapter's vodId. Selection is held in the adapter rather than in the items. A
 * tap stores the tapped item's vodId, tells the listener the position, then calls
 * notifyDataSetChanged so every visible row rebinds and recomputes its colour. setVodId sets the
 * starting selection without refreshing, and setData keeps the caller's list without notifying.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class VideoSetComDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnVideoSetComDialogAdapterListener listener;
    /**
     * The selected vodId. It is compared with TextUtils.equals, which treats two nulls as equal
     * but an empty string and null as different.
     */
    private String vodId = "";

    /**
     * Null until setData; getItemCount then reports zero rows.
     */
    private List<VideoSetCardComInfo> items;

    public VideoSetComDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        String title = items.get(position).getTitle();
        // Only a non-empty title is written; otherwise the TextView keeps whatever text it already
        // holds.
        if (!TextUtils.isEmpty(title)) {
            myHolder.titleView.setText(title);
        }

        // For example, with vodId "a1" an item whose vodId is "a1" turns card_view_huati_bg, and
        // any other item turns black. The colour is set in both cases, so a recycled row never
        // keeps an old highlight.
        boolean isCheck = TextUtils.equals(vodId, items.get(position).getVodId());
        if (context != null) {
            myHolder.titleView.setTextColor(isCheck ? context.getResources().
                    getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.black));
        }

        String imgUrl = items.get(position).getImgUrl();
        GlideTool.loadImage4_3(context, imgUrl, ((MyViewHolder) holder).imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's root params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set by hand on the next lines.
        View view = View.inflate(parent.getContext(), R.layout.dialog_video_set_aixiyou_more_item, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout itemRoot;
        TextView titleView;
        ImageView imageView;
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootV);
            titleView = (TextView) itemView.findViewById(R.id.title1);
            imageView = (ImageView) itemView.findViewById(R.id.imgLogo);

            applyLayoutSizes();
            setClickListener();
        }

        private void setClickListener() {
            rootView.setOnClickListener(this);
        }

        /**
         * The cast requires the image's parent in the layout to be a LinearLayout. Image 336 by
         * 252, a right margin of 20 and text size 36 are each converted through ScreenUtils.toPx.
         * The text size is applied in COMPLEX_UNIT_PX so the converted value is used unchanged.
         */
        private void applyLayoutSizes() {

            LinearLayout.LayoutParams logolayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            logolayoutParams.width = ScreenUtils.toPx(336);
            logolayoutParams.height = ScreenUtils.toPx(252);
            logolayoutParams.rightMargin = ScreenUtils.toPx(20);

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // getAdapterPosition is NO_POSITION (-1) while an update is pending; such a tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // The vodId is updated before the listener runs and the full refresh comes after it.
            // If the listener calls setVodId, its value is the one the rebind uses.
            vodId = items.get(position).getVodId();
            if (listener != null) {
                listener.onClick(v, position);
            }
            // Rebinds every row so the previous selection loses its colour and the new one gains
            // it.
            notifyDataSetChanged();
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Applies the same two colours as onBindViewHolder to this row alone.
         */
        protected void updateItemViewState(boolean isChecked) {

            if (context != null) {
                titleView.setTextColor(isChecked ? context.getResources().
                        getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.black));
            }
        }
    }

    public void setData(List<VideoSetCardComInfo> items) {
        this.items = items;
    }

    /**
     * Gives only the position; a listener that needs the item has to look it up in its own copy of
     * the list.
     */
    public interface OnVideoSetComDialogAdapterListener {
        void onClick(View v, int position);
    }

    public void setOnVideoSetComDialogAdapterListener(OnVideoSetComDialogAdapterListener listener) {
        this.listener = listener;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

}
