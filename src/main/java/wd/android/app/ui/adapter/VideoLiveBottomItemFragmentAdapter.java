/*
 * Binds a channel's program schedule into RecyclerView rows, each showing a time, a title and a
 * clickable status label. Each row's category (finished, running or upcoming) comes from comparing
 * the program's start and end against loadTime, the moment setData ran. currentTime, set
 * separately, only picks highlight colors for the program being played. Tapping the status label
 * passes the holder to the listener, which reads the row's program and Subscribe from its public
 * fields. setVideoLiveBottomTabInfo must be called before rows are bound, because the replay and
 * booking branches read it.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.VideoLiveBottomTabInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;

public class VideoLiveBottomItemFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LiveProgramListInfo> programList = ObjectUtil.newArrayList();
    private OnVideoLiveBottomItemFragmentAdapterListener itemClickListener;
    private Context context;
    private VideoLiveBottomTabInfo videoLiveBottomTabInfo;
    /**
     * currentTime drives highlighting, while loadTime drives the category. Rows therefore keep
     * their category until setData stamps a new loadTime.
     */
    private long currentTime, loadTime;
    /**
     * Used only when building the Subscribe for upcoming programs.
     */
    private String channelName;

    public VideoLiveBottomItemFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return programList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setData(programList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false keeps the item layout's own RecyclerView
        // layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_video_live_bottom_item_item, parent, false));
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setData(List<LiveProgramListInfo> list) {
        // The timestamp is taken once, before the rows are replaced, so every row is classified
        // against the same instant.
        loadTime = TimeUtils.currentTimeMillis();
        programList.clear();
        programList.addAll(list);
    }

    public void setOnVideoLiveBottomItemFragmentAdapterListener(OnVideoLiveBottomItemFragmentAdapterListener onVideoLiveBottomItemFragmentAdapterListener) {
        this.itemClickListener = onVideoLiveBottomItemFragmentAdapterListener;
    }

    public void setVideoLiveBottomTabInfo(VideoLiveBottomTabInfo videoLiveBottomTabInfo) {
        this.videoLiveBottomTabInfo = videoLiveBottomTabInfo;
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LiveProgramListInfo mLiveProgramListInfo;
        public Subscribe mSubscribe;
        public final TextView status;
        public final TextView time;
        public final TextView title;

        public MyViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            title = (TextView) itemView.findViewById(R.id.title);
            status = (TextView) itemView.findViewById(R.id.status);
            // Styling runs once per holder in the constructor, not per bind. Recycled rows keep
            // these sizes.
            applyStyle();
            bindListeners();
        }

        private void bindListeners() {
            // Only the status label is clickable. Taps on the time or title do nothing here.
            status.setOnClickListener(this);
        }

        private void applyStyle() {
            time.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            status.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            // The casts hold only while time and status sit directly inside a RelativeLayout in
            // the item layout.
            RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams) time.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(86);
            layoutParams.leftMargin = ScreenUtils.toPx(46);

            layoutParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(126);
            layoutParams.leftMargin = ScreenUtils.toPx(50);
            status.setPadding(0, ScreenUtils.toPx(6), 0, ScreenUtils.toPx(6));
        }

        @Override
        public void onClick(View view) {
            // Enter and exit bracket the whole handler for click tracing, so exit must stay after
            // the dispatch.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            switch (view.getId()) {
                case R.id.status:
                    if (itemClickListener != null) {
                        // The holder itself is passed. mSubscribe is assigned only in the upcoming
                        // branch, so on a reused holder it keeps whatever an earlier bind left
                        // there.
                        itemClickListener.onItemClick(this);
                    }
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(LiveProgramListInfo liveProgramListInfo) {
            mLiveProgramListInfo = liveProgramListInfo;
            time.setText(liveProgramListInfo.getShowTime());
            title.setText(liveProgramListInfo.getT());

            // st and et are parsed as seconds and multiplied by 1000 to compare with millisecond
            // times. For example, st "100" gives 100000.
            long startTime = Utility.getLongFromString(mLiveProgramListInfo.getSt()) * 1000, endTime = Utility.getLongFromString(mLiveProgramListInfo.getEt()) * 1000;
            // The interval is half-open. With st 100 and et 200, currentTime 150000 is playing,
            // but 200000 is not.
            boolean isPlaying = currentTime >= startTime && currentTime < endTime;

            // This check comes first, so a program ending exactly at loadTime is shown as replay,
            // not live.
            if (endTime <= loadTime) { // 回看
                status.setText("回看");
                status.setBackgroundResource(isPlaying ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_nn);
                status.setTextColor(isPlaying ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.normal_gray));
                time.setTextColor(isPlaying ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                title.setTextColor(isPlaying ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                // INVISIBLE rather than GONE keeps the label's space, so columns stay aligned when
                // the tab hides replay.
                status.setVisibility(videoLiveBottomTabInfo.isHuiKanVisible() ? View.VISIBLE : View.INVISIBLE);
                // Alpha and visibility are reset in every branch because a recycled holder carries
                // the previous row's values.
                status.setAlpha(1F);
            } else if (loadTime >= startTime && loadTime < endTime) { // 直播中
                status.setText("直播中");
                status.setBackgroundResource(isPlaying ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_live_n);
                status.setTextColor(isPlaying ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.white));
                time.setTextColor(isPlaying ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                title.setTextColor(isPlaying ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                status.setVisibility(View.VISIBLE);
                status.setAlpha(1F);
            } else { // 预约
                // A Subscribe is built from the program and the tab's channel data, then looked up
                // in YuYueHelper to tell whether it is already booked.
                mSubscribe = SubscribeHelper.getSubscribe(liveProgramListInfo.getSt(), liveProgramListInfo.getEt(), liveProgramListInfo.getT(), videoLiveBottomTabInfo.getChannelId(), channelName, videoLiveBottomTabInfo.getP2pUrl());
                boolean isYuYue = YuYueHelper.getInstance().isYuYue(mSubscribe);
                status.setText(isYuYue ? "已预约" : "预约");
                status.setBackgroundResource(R.drawable.program_item_shape_nn);
                status.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                time.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                title.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                // Booked rows are dimmed to 0.70 alpha. Unbooked rows stay fully opaque.
                status.setAlpha(isYuYue ? 0.70F : 1F);
                status.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the tapped holder; the listener casts it to MyViewHolder to read the row data.
     */
    public interface OnVideoLiveBottomItemFragmentAdapterListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder);
    }
}
