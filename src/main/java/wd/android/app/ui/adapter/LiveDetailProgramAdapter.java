/*
 * Drives a channel's program schedule list, where each row is classed by the current clock as
 * already aired, airing now or not yet started, and is drawn and handled per class.
 * onBindViewHolder works out the class from the start and end seconds, stores the program and
 * class on the holder, and for upcoming programs looks up whether a reservation exists. Clicks are
 * handled only while clickState is true and a listener is set. Aired and live rows update the
 * selection through BaseStateAdapter and report to the listener. Upcoming rows add or delete the
 * stored reservation before reporting. setLiveDetailInfo supplies the channel fields used to build
 * reservation records.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;

public class LiveDetailProgramAdapter extends BaseStateAdapter {
    public static final int BACK = 0;//已经播过
    public static final int LIVE = 1;//正在直播
    public static final int YUYUE = 2;//尚未开始，可预约
    public static final int NONE = 2;
    private Context context;
    private List<LiveProgramListInfo> programs;
    /**
     * Click gate checked in onClick; while false, row taps do nothing.
     */
    private boolean clickState = false;
    private OnLiveDetailProgramAdapterListener listener;
    /**
     * Controls only whether the status label of already aired rows is shown; live and upcoming
     * rows always show it.
     */
    private boolean liveBackVisible = false;
    private long currentStartTime;
    private long currentEndTime;
    /**
     * Inputs are second-based strings scaled to milliseconds. Example: st 1000 and et 2000 give
     * 1,000,000 to 2,000,000 ms; a clock of 1,500,000 is LIVE, 2,500,000 is BACK, and 500,000 is
     * YUYUE. Both ends of the live window are inclusive.
     */
    private int getProgramState(String stTime, String etTime) {
        long startTime = Utility.getLongFromString(stTime) * 1000;// 换成毫秒
        long endTime = Utility.getLongFromString(etTime) * 1000;
        long curTime = System.currentTimeMillis();

        if (endTime < curTime) return BACK;// 表明已经回看
        else if (curTime >= startTime && curTime <= endTime) return LIVE;// 正在直播
        else return YUYUE;// 尚未开始
    }

    /**
     * These three come from setLiveDetailInfo and go into every Subscribe built while binding
     * upcoming rows.
     */
    private String channelId;
    private String p2pUrl;
    private String programTitle;

    public LiveDetailProgramAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return programs == null ? 0 : programs.size();
    }

    public boolean isClickState() {
        return clickState;
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder baseStateAdapterViewHolder, final int i) {
        final LiveDetailProgramAdapterViewHolder holder = (LiveDetailProgramAdapterViewHolder) baseStateAdapterViewHolder;

        LiveProgramListInfo info = programs.get(i);
        final TextView statusView = holder.statusView;
        TextView timeView = holder.timeView;
        TextView titleView =holder.titleView;

        // 获取节目状态
        int state = getProgramState(info.getSt(), info.getEt());

        // Only aired or live rows can hold the selection; a checked flag on an upcoming row means
        // reserved instead.
        if (info.isChecked() && (state == BACK || state == LIVE)) {
            setSelectorPosition(i);

        }
        // The holder keeps the program and class so that onClick and updateItemViewState can
        // branch without recomputing the time.
        holder.setDate(info, i, state);

        switch (state) {
            case BACK:
                // Here the checked flag marks the program now playing, so the label reads 播放中
                // (playing) rather than 回看 (replay).
                statusView.setText(info.isChecked() ? "播放中" : "回看");
                statusView
                        .setBackgroundResource(info.isChecked() ? R.drawable.card_view_gallery_keyword_storke_item_shape_c : R.drawable.card_view_gallery_keyword_storke_item_shape);
                statusView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                timeView.setText(info.getShowTime());
                timeView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                titleView.setText(info.getT());
                titleView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                // INVISIBLE rather than GONE, so the status slot still takes up its width.
                statusView.setVisibility(liveBackVisible ? View.VISIBLE : View.INVISIBLE);
                break;
            case LIVE:
                statusView.setText("直播中");
                statusView.setBackgroundResource(info.isChecked() ? R.color.blue : R.color.gray);
                statusView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.white) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                timeView.setText(info.getShowTime());
                timeView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                titleView.setText(info.getT());
                titleView.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources()
                        .getColor(R.color.live_play_program_list_text_color));
                statusView.setVisibility(View.VISIBLE);
                break;
            case YUYUE:
                // Upcoming programs rebuild the reservation record on every bind from the program
                // times and title plus the channel fields.
                Subscribe subscribe = SubscribeHelper.getSubscribe(info.getSt(), info.getEt(), info.getT(), channelId, programTitle, p2pUrl);
                // The checked flag is overwritten from YuYueHelper each bind, so for upcoming rows
                // it mirrors the stored reservation and not any earlier tap.
                info.setChecked(YuYueHelper.getInstance().isYuYue(subscribe));// 判断是否预约过
                // The holder keeps this record so a tap can save or delete exactly this
                // reservation.
                holder.setYuYueInfo(subscribe);

                statusView.setText(info.isChecked() ? "已预约" : "预约");
                statusView.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
                statusView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeView.setText(info.getShowTime());
                timeView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleView.setText(info.getT());
                titleView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                statusView.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_program_list_item, null);
        // Explicit match-parent width and wrap-content height, because the view was inflated with
        // no parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LiveDetailProgramAdapterViewHolder(view);
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    public void setCurrentTime(long startTime, long endTime) {
        this.currentStartTime = startTime;
        this.currentEndTime = endTime;
    }

    /**
     * Replaces the list reference only; bind and setItemCheck read this list.
     */
    public void setDate(List<LiveProgramListInfo> items) {
        programs = items;
    }

    
    @Override
    public void setItemCheck(int i, boolean clickState) {
        programs.get(i).setChecked(clickState);
    }

    public void setLiveBackBtnVisible(boolean liveBackBtnVisible) {
        this.liveBackVisible = liveBackBtnVisible;
    }

    public void setLiveDetailInfo(LiveDetailInfo liveDetailInfo) {
        // Null input leaves the previous channel fields in place.
        if (liveDetailInfo != null) {
            this.channelId = liveDetailInfo.getChannelId();
            this.p2pUrl = liveDetailInfo.getP2pUrl();
            this.programTitle = liveDetailInfo.getTitle();
        }
    }

    public void setOnLiveDetailProgramAdapterListener(OnLiveDetailProgramAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The annotation and the NBSEventTraceEngine calls in onClick belong to the networkbench
     * instrumentation agent.
     */
    @NBSInstrumented
    public class LiveDetailProgramAdapterViewHolder extends BaseStateAdapterViewHolder implements View.OnClickListener{
        private TextView statusView;
        private TextView timeView;
        private TextView titleView;
        /**
         * Starts as YUYUE until onBindViewHolder calls setDate with the computed class.
         */
        private int state = YUYUE;
        private LiveProgramListInfo program;
        private Subscribe subscribe;

        public LiveDetailProgramAdapterViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            statusView = (TextView) itemView.findViewById(R.id.status);

            applyLayoutParams();
            bindClickListener();
        }

        private void setTextColorByState(TextView textView, boolean isSelect) {
            textView.setTextColor(isSelect ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
        }

        /**
         * Used when the selection lands on a live row; the label stays 直播中 (live) and only the
         * background and the time and title colors follow the selection.
         */
        private void updateLiveStatus(boolean isSelected) {
            statusView.setText("直播中");
            statusView
                    .setBackgroundResource(isSelected ? R.color.blue : R.color.gray);
            statusView.setTextColor(isSelected ? context.getResources().getColor(R.color
                    .white) : context
                    .getResources().getColor(R.color.white));
            setTextColorByState(timeView, isSelected);
            setTextColorByState(titleView, isSelected);
        }

        /**
         * Flips the stored reservation for this row and returns the new state. Checked means
         * reserved, so a reserved row is deleted and returns false, and an unreserved row is saved
         * and returns true. If the program or the record was never set, nothing changes and the
         * result is false.
         */
        private boolean toggleYuYue() {
            boolean yuyueToggleValue = false;

            if (program != null && subscribe != null) {
                if (program.isChecked()) {
                    YuYueHelper.getInstance().deleteYuYueDBAndSync(subscribe);
                    yuyueToggleValue = false;
                } else {
                    YuYueHelper.getInstance().saveYuYueDBAndSync(subscribe);
                    yuyueToggleValue = true;
                }

                // The flag is updated here so the listener, called after this, already sees the
                // new state.
                program.setChecked(yuyueToggleValue);
            }

            return yuyueToggleValue;
        }

        private void bindClickListener() {
            itemView.setOnClickListener(this);
        }

        /**
         * Only the label text changes with the reservation; background and color are the same in
         * both states.
         */
        private void updateYuYueStatus(boolean isReserve) {
            statusView.setText(isReserve ? "已预约" : "预约");
            statusView.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
            statusView.setTextColor(context.getResources()
                    .getColor(R.color.live_play_program_list_text_color));
        }

        /**
         * Casts require the row layout to place these views in a LinearLayout; sizes are passed
         * through ScreenUtils.toPx.
         */
        private void applyLayoutParams() {
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

            LinearLayout.LayoutParams timeViewParams = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            timeViewParams.width = ScreenUtils.toPx(85);
            timeViewParams.leftMargin = ScreenUtils.toPx(45);

            LinearLayout.LayoutParams statusViewParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            statusViewParams.width = ScreenUtils.toPx(125);
            statusViewParams.height = ScreenUtils.toPx(125, 0.46153846f);
            statusViewParams.rightMargin = ScreenUtils.toPx(125);
            statusViewParams.leftMargin = ScreenUtils.toPx(50);
        }

        /**
         * Mirrors the BACK branch of onBindViewHolder so a tap restyles the row at once, without a
         * rebind.
         */
        private void updateBackStatus(boolean isSelected) {
            statusView.setText(isSelected ? "播放中" : "回看");
            statusView.setBackgroundResource(
                    isSelected ? R.drawable.card_view_gallery_keyword_storke_item_shape_c : R
                            .drawable.card_view_gallery_keyword_storke_item_shape);

            statusView.setTextColor(
                    isSelected ? context.getResources().getColor(R.color.card_view_huati_bg)
                            : context.getResources().getColor(R.color.live_play_program_list_text_color));
            setTextColorByState(timeView, isSelected);
            setTextColorByState(titleView, isSelected);
        }

        @Override
        public void onClick(View view) {
            // Enter and exit calls bracket the whole handler, and the exit runs after every branch
            // that returns normally.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (clickState && listener != null) {
                switch (state) {
                    default:
                        break;
                    case BACK:
                        // The outer adapter's position-based updateItemViewState is called before
                        // the listener, so the selection is updated first.
                        LiveDetailProgramAdapter.this.updateItemViewState(getAdapterPosition());
                        listener.onBackItemClick(view, program, getAdapterPosition());
                        break;
                    case LIVE:
                        LiveDetailProgramAdapter.this.updateItemViewState(getAdapterPosition());
                        listener.onLiveItemClick(view, program, getAdapterPosition());
                        break;
                    case YUYUE:
                        // The boolean returned by toggleYuYue goes to this holder's
                        // updateItemViewState, which for YUYUE only relabels the status view.
                        updateItemViewState(toggleYuYue());

                        listener.onYuYueItemClick(view, program, getAdapterPosition());
                        break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Position is accepted but not stored; getAdapterPosition is used where a position is
         * needed.
         */
        public void setDate(LiveProgramListInfo program, int position, int state){
            this.program = program;
            this.state = state;
        }

        public void setYuYueInfo(Subscribe subscribe) {
            this.subscribe = subscribe;
        }

        /**
         * For BACK and LIVE the selector position moves to this row before restyling, and for
         * YUYUE the flag means reserved. Any other state value changes nothing.
         */
        @Override
        protected void updateItemViewState(boolean isSelected) {
            switch (state) {
                case BACK:
                    LiveDetailProgramAdapter.this.setSelectorPosition(getAdapterPosition());
                    updateBackStatus(isSelected);
                    break;
                case LIVE:
                    LiveDetailProgramAdapter.this.setSelectorPosition(getAdapterPosition());
                    updateLiveStatus(isSelected);
                    break;
                case YUYUE:
                    updateYuYueStatus(isSelected);
                    break;
            }
        }

    }

    /**
     * Each callback gets the clicked row view, its program and its adapter position at the time of
     * the click.
     */
    public interface OnLiveDetailProgramAdapterListener {
        public void onBackItemClick(View v, LiveProgramListInfo program, int position);

        public void onLiveItemClick(View v, LiveProgramListInfo program, int position);

        public void onYuYueItemClick(View v, LiveProgramListInfo program, int position);
    }

}
