/*
 * Lists live programmes, one row each, with show time, title and a status label (replay, live or
 * reserve) chosen by comparing the current time with the programme's start and end times. Each
 * bind restyles the label, the title, the time and the point icon to match that status. Taps on
 * the label go to a LiveProgramClickListener, which gets the row's times in milliseconds and its
 * index. The listener interface passes a programme, a which code and a position.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.tool.Utility;

public class LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter extends RecyclerView.Adapter<LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter.MyViewHolder> {
    List<LiveProgramListInfo> programList;
    private Context context;
    LeftLivePlayAndRightBackLiveYuYueCardViewExAdapterListener listener;

    public void setLeftLivePlayAndRightBackLiveYuYueCardViewExAdapterListener(LeftLivePlayAndRightBackLiveYuYueCardViewExAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object; a null list gives zero rows.
     */
    public LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter(Context context, List<LiveProgramListInfo> programList) {
        this.context = context;
        this.programList = programList;
    }


    @Override
    public int getItemCount() {
        // A null list shows nothing instead of throwing.
        return programList == null ? 0 : programList.size();
    }

    public static final int yuyueStatus = 1;
    public static final int huikanStatus = 2;
    public static final int nowLiveStatus = 3;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.time.setText(programList.get(i).getShowTime());
        holder.title.setText(programList.get(i).getT());
        long startTime = Utility.getLongFromString(programList.get(i).getSt()) * 1000;
        long endTime = Utility.getLongFromString(programList.get(i).getEt()) * 1000;
        long currentTime = System.currentTimeMillis();
        // Each branch sets the label text, background, text colours and point icon, so a recycled
        // row keeps nothing from its previous state.
        if (endTime < currentTime) {
            holder.status.setText("回看");
            holder.status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
            holder.status.setTextColor(context.getResources().getColor(R.color.card_view_gallery_keyword_item_text_color));
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.time.setTextColor(context.getResources().getColor(R.color.black));
            holder.iv_icon_point.setImageResource(R.drawable.zhibo_line_point_n);
        } else if (currentTime >= startTime && currentTime <= endTime) {
            holder.status.setText("直播中");
            holder.status.setBackgroundColor(context.getResources().getColor(R.color
                    .card_view_live_yuyue_huikan_zhibonging_bg));
            holder.status.setTextColor(context.getResources().getColor(R.color.white));
            holder.title.setTextColor(context.getResources().getColor(R.color
                    .card_view_live_yuyue_huikan_zhibonging_bg));
            holder.time.setTextColor(context.getResources().getColor(R.color
                    .card_view_live_yuyue_huikan_zhibonging_bg));
            holder.iv_icon_point.setImageResource(R.drawable.zhibo_line_point_c);
        } else {
            holder.status.setText("预约");
            holder.status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
            holder.status.setTextColor(context.getResources().getColor(R.color.card_view_gallery_keyword_item_text_color));
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.time.setTextColor(context.getResources().getColor(R.color.black));
            holder.iv_icon_point.setImageResource(R.drawable.zhibo_line_point_n);
        }

        // A new listener is made on each bind, carrying this row's millisecond times and index.
        holder.status.setOnClickListener(new LiveProgramClickListener(this, endTime, startTime, i));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null root means the layout params of the item XML's root are not
        // applied.
        View view = View.inflate(context, R.layout.card_view_yu_yue_list_item, null);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public TextView title;
        public TextView status;
        public ImageView iv_icon_point;

        public MyViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            title = (TextView) view.findViewById(R.id.title);
            status = (TextView) view.findViewById(R.id.status);
            iv_icon_point = (ImageView) view.findViewById(R.id.iv_icon_point);
        }
    }

    /**
     * Receives the tapped programme, a which code and the row position.
     */
    public interface LeftLivePlayAndRightBackLiveYuYueCardViewExAdapterListener {
        public void onClick(LiveProgramListInfo infoProgramListInfo, int which, int position);
    }
}
