/*
 * Lists replies to a topic in an XRecyclerView. Each row shows the author, the message, a relative
 * time built from the dateline and a floor label. Floor numbers count down from topFloor, so
 * setData must supply the floor of the first row. A row gets a click listener only if an
 * OnItemClickLitener was set before it was bound.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.TranslationHuatiApplyDataContentBean;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.utils.TimeUtils;

public class TranslationHuatiApplyAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<TranslationHuatiApplyDataContentBean> dataList;
    /**
     * The floor shown at position 0. It stays 0 until setData runs, so rows bound earlier show 0楼,
     * -1楼 and so on.
     */
    private int topFloor ;

    public TranslationHuatiApplyAdapter(Context context, List<TranslationHuatiApplyDataContentBean> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getItemCountX() {
        // dataList must be non-null; the constructor and setData store it as given.
        return dataList.size();
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.nameView.setText(dataList.get(position).getAuthor());
        viewHolder.applyContentView.setText(dataList.get(position).getMessage());
        viewHolder.applyTimeView.setText(TimeUtils.getDescriptionTimeFromTimestamp(dataList.get(position).getDateline()));
        // Example: with topFloor 20, position 0 shows 20楼 and position 5 shows 15楼.
        viewHolder.floorView.setText((topFloor-position)+"楼");

        // Checked at bind time, so rows bound before a listener is set stay without one until they
        // are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new TranslationHuatiApplyClickListener(this, viewHolder));


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = new MyViewHolder(inflater.inflate(R.layout.translation_huati_apply_list_item , parent ,false));
        return holder;
    }

    public void setData(List<TranslationHuatiApplyDataContentBean> list , int topFloor) {
        this.dataList = list;
        this.topFloor = topFloor;
    }

    /**
     * Adds into the list already held, so the list passed to setData or the constructor is changed
     * too. Nothing happens if either list is null. topFloor is unchanged, so appended rows
     * continue the countdown.
     */
    public void setMoreData(List<TranslationHuatiApplyDataContentBean> list) {
        if (this.dataList != null && list != null) {
            this.dataList.addAll(list);
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView applyContentView;
        TextView applyTimeView;
        TextView floorView;

        public MyViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            applyContentView = (TextView) view.findViewById(R.id.applyContent);
            applyTimeView = (TextView) view.findViewById(R.id.applyTime);
            floorView = (TextView) view.findViewById(R.id.floor);

            adjustLayout();
        }


        /**
         * Each holder does this sizing once, through ScreenUtils.toPx. The name is capped at 547
         * scaled pixels, and reply text gets 10 extra pixels of line spacing with multiplier 1.
         */
        private void adjustLayout() {
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
            lp1.topMargin = ScreenUtils.toPx(40);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            nameView.setMaxWidth(ScreenUtils.toPx(547));

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) floorView.getLayoutParams();
            lp2.topMargin = ScreenUtils.toPx(40);
            floorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) applyContentView.getLayoutParams();
            lp3.topMargin = ScreenUtils.toPx(30);

            applyContentView.setLineSpacing(ScreenUtils.toPx(10), 1);
            applyContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));


            LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) applyTimeView.getLayoutParams();
            lp4.topMargin = ScreenUtils.toPx(30);
            lp4.bottomMargin = ScreenUtils.toPx(36);
            applyTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
        }

    }


    /**
     * 接口回调
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    OnItemClickLitener itemClickListener;

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.itemClickListener = listener;
    }
}
