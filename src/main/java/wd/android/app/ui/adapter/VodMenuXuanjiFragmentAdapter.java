/*
 * Shows a grid of numbered square buttons, one per VodXuanJiVideoListInfo item, whose text is the
 * position plus one rather than any field of the item. Each item's checked flag, written by
 * setItemCheck, colors its number on bind. A tap anywhere on a cell reads the position from the
 * cell's tag. It calls the adapter-level updateItemViewState(position) first and then passes the
 * item to the listener.
 */
package wd.android.app.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class VodMenuXuanjiFragmentAdapter extends BaseStateAdapter {
    private List<VodXuanJiVideoListInfo> items;
    private OnVodMenuXuanjiFragmentAdapterListener listener;

    public VodMenuXuanjiFragmentAdapter(List<VodXuanJiVideoListInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {


        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Numbering starts at 1: position 0 shows "1" and position 11 shows "12".
        myViewHolder.textView.setText("" + (position + 1));

        // onClick reads this tag back to find the item.
        myViewHolder.itemView.setTag(position);

        // A checked item gets card_view_huati_bg and others get black, reset on every bind so
        // recycled cells do not keep an old highlight.
        if (items.get(position).isCheck()) {
            myViewHolder.textView.setTextColor(myViewHolder.textView.getResources().getColor(R.color.card_view_huati_bg));
        } else {
            myViewHolder.textView.setTextColor(myViewHolder.textView.getResources().getColor(R.color.black));
        }
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_xuanji_grid_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void setItemCheck(int adapterPosition, boolean v) {
        // adapterPosition must be a valid index into items.
        items.get(adapterPosition).setCheck(v);
    }

    @NBSInstrumented
    public class MyViewHolder extends BaseStateAdapterViewHolder implements View.OnClickListener {
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) UIUtils.findView(view, R.id.textView);
            applyLayoutSizes();
            bindClickListener();
        }

        private void bindClickListener() {
            itemView.setOnClickListener(this);
        }

        private void applyLayoutSizes() {
            // The 40-unit text and the 72 by 72 square both go through toPx, so they scale
            // together.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(72);
            layoutParams.width = ScreenUtils.toPx(72);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int position = (int) v.getTag();
            VodMenuXuanjiFragmentAdapter.this.updateItemViewState(position);

            // items.get runs after the state update and needs the tagged position to still be
            // valid in items.
            if (listener != null) listener.onClick(v, position, items.get(position));
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        protected void updateItemViewState(boolean b) {
            // Colors come from the item view's context, so no context field is kept.
            textView.setTextColor(b ? itemView.getContext().getResources().getColor(R.color.card_view_huati_bg) : itemView.getContext().getResources().getColor(R.color.black));
        }

    }


    public interface OnVodMenuXuanjiFragmentAdapterListener {
        void onClick(View v, int p, VodXuanJiVideoListInfo data);
    }

    public void setOnVodMenuXuanjiFragmentAdapterListener(OnVodMenuXuanjiFragmentAdapterListener listener) {
        this.listener = listener;
    }


}
