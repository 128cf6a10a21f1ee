/*
 * Grid that shows each VideoSetCardComInfo only as its 1-based position number, highlighting the
 * number whose item's vodId equals the adapter's selected vodId. A tap stores the tapped item's
 * vodId and refreshes all rows with notifyDataSetChanged, then passes the position and item to the
 * listener. setData copies the given list into the adapter's own list. setVodId sets the selection
 * without refreshing.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoSetMenuDialogXuanjiFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Never null: setData copies into it, so later changes to the caller's list do not reach the
     * adapter.
     */
    private List<VideoSetCardComInfo> items = ObjectUtil.newArrayList();
    private String vodId = "";
    private OnVodMenuXuanjiFragmentAdapterListener listener;

    public interface OnVodMenuXuanjiFragmentAdapterListener {
        void onClick(View v, int position, VideoSetCardComInfo videoSetCardComInfo);
    }

    public VideoSetMenuDialogXuanjiFragmentAdapter(Context context) {
        this.mContext = context;
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) UIUtils.findView(itemView, R.id.textView);

            applyLayoutSizes();
            setClickListener();
        }

        /**
         * A 96 by 96 cell and a 42 text size, each converted through ScreenUtils.toPx.
         * COMPLEX_UNIT_PX keeps the converted size as given.
         */
        private void applyLayoutSizes() {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(42));

            ViewGroup.LayoutParams textViewLayoutParams = textView.getLayoutParams();
            textViewLayoutParams.height = ScreenUtils.toPx(96);
            textViewLayoutParams.width = ScreenUtils.toPx(96);

        }

        private void setClickListener() {
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            int position = getAdapterPosition();
            // The selection is stored and every row refreshed before the listener runs, so the
            // highlight has already been queued to move when the listener is called.
            vodId = items.get(position).getVodId();
            notifyDataSetChanged();
            if (listener != null) {
                listener.onClick(v, position, items.get(position));
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // The label is the position plus one, so the first item shows "1" and the tenth shows
        // "10"; the item's title is not shown.
        viewHolder.textView.setText("" + (position + 1));
        boolean isCheck = TextUtils.equals(vodId, items.get(position).getVodId());
        // The colour is set for both states on every bind, so recycled cells don't keep an old
        // highlight. Unselected numbers use normal_black.
        viewHolder.textView.setTextColor(mContext.getResources().getColor(isCheck ? R.color.card_view_huati_bg : R.color.normal_black));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_xuanji_grid_item, null);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * A null list is ignored and the current items stay; a non-null one replaces them by clear
     * plus copy, with no notify.
     */
    public void setData(List<VideoSetCardComInfo> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public void setOnVodMenuXuanjiFragmentAdapterListener(OnVodMenuXuanjiFragmentAdapterListener listener) {
        this.listener = listener;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
}
