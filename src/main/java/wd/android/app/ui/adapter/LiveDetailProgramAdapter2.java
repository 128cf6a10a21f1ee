/*
 * Shows a channel's program schedule in a RecyclerView, sorting each entry into past, live or
 * upcoming by comparing its start and end seconds with the device clock. It highlights the entries
 * that match a selected window held in startTime/endTime, in seconds, and records the last such
 * row in selectorPosition. Callers supply rows with setDate, the window with updateDate and
 * channel fields with setLiveDetailInfo; these setters do not call any notify method, so the
 * caller must refresh the list. The holder's own updateDate restyles one row in place and, for a
 * selected past or live row, moves the window to that row's times. Clicks reach the listener by
 * status only after setClickState(true).
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import wd.android.util.util.ObjectUtil;

public class LiveDetailProgramAdapter2 extends RecyclerView.Adapter {
    //回看
    public static final int BACK = 0;
    //直播中
    public static final int LIVE = 1;
    //预约
    public static final int YUYUE = 2;
    //未知
    public static final int NONE = 2;
    /**
     * Receives item clicks. Without it, clicks are ignored.
     */
    private LiveDetailProgramAdapter2.OnLiveDetailProgramAdapterListener listener;
    private List<LiveProgramListInfo> programs = ObjectUtil.newArrayList();
    private Context context;
    private boolean clickEnabled = false;
    /**
     * Window start in seconds. It defaults to the time of construction, and endTime defaults to
     * Long.MAX_VALUE, so at first only a program airing now matches: for a live row the current
     * second lies inside the window, and a non-live row fails because no end time equals
     * Long.MAX_VALUE.
     */
    private long startTime = System.currentTimeMillis() / 1000;
    private long endTime = Long.MAX_VALUE;
    private boolean liveBackBtnVisible = false;
    /**
     * Index of the last bound or updated row that matched the window, or -1 if none has yet.
     * Bindings only ever overwrite it.
     */
    private int selectorPosition = -1;

    /**
     * Converts second strings to milliseconds and compares them with now. For st "100", et "200":
     * now 250000 ms gives BACK, 150000 gives LIVE, 50000 gives YUYUE. Both bounds count as live,
     * so a program ending exactly now is still LIVE.
     */
    private int getStatus(String startTimeSeconds, String endTimeSeconds) {
        long startTimeMs = Utility.getLongFromString(startTimeSeconds) * 1000;
        long endTimeMs = Utility.getLongFromString(endTimeSeconds) * 1000;
        long currTimeMs = System.currentTimeMillis();
        if (endTimeMs < currTimeMs) {
            return BACK;
        } else if (currTimeMs >= startTimeMs && currTimeMs <= endTimeMs) {
            return LIVE;
        } else {
            return YUYUE;
        }
    }

    /**
     * Clicks are dispatched only while this is true; it starts false.
     */
    public void setClickState(boolean state) {
        this.clickEnabled = state;
    }

    /**
     * Channel fields passed to SubscribeHelper when checking bookings for upcoming rows. They stay
     * null until setLiveDetailInfo gives them values.
     */
    private String channelId;
    private String p2pUrl;
    private String title;
    private String channelSign;

    /**
     * Controls both whether past rows show their status label and whether clicks on past rows
     * reach the listener.
     */
    public void setLiveBackBtnVisible(boolean visible) {
        this.liveBackBtnVisible = visible;
    }

    public LiveDetailProgramAdapter2(Context context) {
        this.context = context;

    }

    public interface OnLiveDetailProgramAdapterListener {
        void onYuYueItemClick(View rootView, LiveProgramListInfo datas, int position);

        void onLiveItemClick(View rootView, LiveProgramListInfo datas, int position);

        void onBackItemClick(View rootView, LiveProgramListInfo datas, int position);
    }

    @Override
    public int getItemCount() {
        return programs == null ? 0 : programs.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up on the next
     * bind. A null list makes getItemCount return 0.
     */
    public void setDate(List<LiveProgramListInfo> datas) {
        this.programs = datas;
    }

    /**
     * Sets the selection window in seconds; rows restyle only when they are next bound.
     */
    public void updateDate(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Index of the first row that matches the stored window, or -1.
     */
    public int getCurrentPosition() {
        return getNewPosition(startTime, endTime);
    }

    /**
     * Linear scan returning the first match, so if several rows match the earliest wins. Returns
     * -1 for a null or empty list, or when nothing matches.
     */
    public int getNewPosition(long startTime, long endTime) {
        if (programs == null || programs.size() < 1) {
            return -1;
        } else {
            for (int i = 0; i < programs.size(); i++) {
                if (matchesTime(programs.get(i), startTime, endTime)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * A live program matches when the current second lies inside the given window; its own times
     * are ignored. Any other program matches when it starts at or before the window start and ends
     * exactly at the window end. For a window (1000, 2000): st 900 / et 2000 matches, st 1100 / et
     * 2000 does not, and st 900 / et 1999 does not. Long.parseLong throws NumberFormatException
     * for a null or non-numeric st or et.
     */
    private boolean matchesTime(LiveProgramListInfo info, long startTime, long endTime) {
        boolean result = true;
        String startTimes = info.getSt();
        String endTimes = info.getEt();
        long startTimel = Long.parseLong(startTimes);
        long endTimel = Long.parseLong(endTimes);
        if (getStatus(startTimel + "", endTimel + "") == LIVE) {
            //当日期在今日，时间在获得时间段内才会更新时间，选中
            if (System.currentTimeMillis() / 1000 < startTime || System.currentTimeMillis() / 1000 > endTime) {
                result = false;
            }
        } else {
            if (startTimel > startTime || endTime != endTimel) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder viewHolder = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) holder;
        // Status comes from the clock at bind time, so the same row can change from upcoming to
        // live to past across rebinds.
        LiveProgramListInfo programsBean = programs.get(position);
        final TextView statusView = viewHolder.statusView;
        final TextView timeView = viewHolder.timeView;
        final TextView titleView = viewHolder.titleView;
        int status = getStatus(programsBean.getSt(), programsBean.getEt());
        // Selection affects only past and live rows. Upcoming rows use one fixed style whatever
        // this flag is.
        final boolean selected = matchesTime(programsBean, startTime, endTime);
        if (selected) {
            selectorPosition = position;
        }
        switch (status) {
            case BACK:
                statusView.setText("回看");
                statusView.setBackgroundResource(selected ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_nn);
                statusView.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeView.setText(programsBean.getShowTime());
                timeView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleView.setText(programsBean.getT());
                titleView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                // INVISIBLE rather than GONE keeps the label's space, so columns stay aligned
                // whether or not the label shows.
                statusView.setVisibility(liveBackBtnVisible ? View.VISIBLE : View.INVISIBLE);
                statusView.setAlpha(1f);
                break;
            case LIVE:
                statusView.setText("直播中");
                statusView.setBackgroundResource(selected ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_live_n);
                statusView.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.white));
                timeView.setText(programsBean.getShowTime());
                timeView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleView.setText(programsBean.getT());
                titleView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                statusView.setVisibility(View.VISIBLE);
                statusView.setAlpha(1f);
                break;
            case YUYUE:
                // Builds a subscription record from the program times and title plus the channel
                // fields, then asks YuYueHelper whether it is already booked. A booked row shows
                // the booked label at 0.7 alpha.
                Subscribe subscribe = SubscribeHelper.getSubscribe(programsBean.getSt(), programsBean.getEt(), programsBean.getT(), channelId, title, p2pUrl);
                boolean isYuYue = YuYueHelper.getInstance().isYuYue(subscribe);
                statusView.setText(isYuYue ? "已预约" : "预约");
                statusView.setBackgroundResource(R.drawable.program_item_shape_nn);
                statusView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeView.setText(programsBean.getShowTime());
                timeView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleView.setText(programsBean.getT());
                titleView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                statusView.setAlpha(isYuYue ? 0.7f : 1f);
                statusView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating against the parent without attaching lets the row take layout params from the
        // RecyclerView.
        View view = layoutInflater.inflate(R.layout.live_program_list_item, parent, false);
        return new LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder(view);
    }

    /**
     * The annotation and the trace-engine calls in onClick wrap each click for the tracing
     * library.
     */
    @NBSInstrumented
    public class LiveDetailProgramAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView timeView;
        private TextView titleView;

        private TextView statusView;


        public LiveDetailProgramAdapterViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.time);
            titleView = (TextView) itemView.findViewById(R.id.title);
            statusView = (TextView) itemView.findViewById(R.id.status);
            initSizes();
            bindClickListener();
        }

        private void bindClickListener() {
            itemView.setOnClickListener(this);
        }


        /**
         * All sizes are fixed design values converted to pixels by ScreenUtils.toPx. Only the
         * status label's height is also scaled, by expandedRatio, which grows with the screen
         * height left over beside the small video window.
         */
        private void initSizes() {
            float expandedRatio = (ScreenUtils.getSHeight() - ScreenUtils.getSmallWindowVideoHeight()) / 775.0f;
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            LinearLayout.LayoutParams tp = (LinearLayout.LayoutParams) timeView.getLayoutParams();
            tp.width = ScreenUtils.toPx(86);
            tp.leftMargin = ScreenUtils.toPx(46);
            LinearLayout.LayoutParams sp = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            sp.width = ScreenUtils.toPx(126);
            sp.height = ScreenUtils.toPx(80, expandedRatio);
            sp.rightMargin = ScreenUtils.toPx(126);
            sp.leftMargin = ScreenUtils.toPx(50);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // getAdapterPosition can be -1 while the list is being laid out, and the list may have
            // shrunk since binding, so the index is checked before use.
            if (clickEnabled && listener != null && getAdapterPosition() >= 0 && getAdapterPosition() < programs.size()) {
                LiveProgramListInfo p = programs.get(getAdapterPosition());
                // Status is worked out again at click time rather than taken from the bind, so a
                // program that has just started or ended is routed by its current state.
                switch (getStatus(p.getSt(), p.getEt())) {
                    case BACK:
                        // Past programs are forwarded only when their label is shown, so a hidden
                        // label cannot be tapped through.
                        if (liveBackBtnVisible) {
                            listener.onBackItemClick(v, p, getAdapterPosition());
                        }
                        break;
                    case LIVE:
                        listener.onLiveItemClick(v, p, getAdapterPosition());
                        break;
                    case YUYUE:
                        listener.onYuYueItemClick(v, p, getAdapterPosition());
                        break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Restyles this row in place without rebinding its text. A selected past or live row
         * becomes selectorPosition, and the adapter window is set to the row's own st/et seconds,
         * so a later bind or getCurrentPosition still finds it. For an upcoming row the flag only
         * picks the booked label and 0.7 alpha, leaving the window unchanged. The previously
         * selected row is not restyled here.
         */
        public void updateDate(final boolean selected) {
            if (programs != null && programs.size() >= 1 && getAdapterPosition() >= 0 && getAdapterPosition() < programs.size()) {
                LiveProgramListInfo p = programs.get(getAdapterPosition());
                String startTime = p.getSt();
                String endTime = p.getEt();
                int status = getStatus(startTime, endTime);
                switch (status) {
                    case BACK:
                        statusView.setText("回看");
                        statusView.setBackgroundResource(selected ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_nn);
                        statusView.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                        timeView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                        titleView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                        statusView.setVisibility(liveBackBtnVisible ? View.VISIBLE : View.INVISIBLE);
                        if (selected) {
                            selectorPosition = getAdapterPosition();
                            // The outer class name is needed because the local startTime and
                            // endTime strings hide the adapter's fields.
                            LiveDetailProgramAdapter2.this.startTime = Utility.getLongFromString(startTime);
                            LiveDetailProgramAdapter2.this.endTime = Utility.getLongFromString(endTime);
                        }
                        statusView.setAlpha(1f);
                        break;
                    case LIVE:
                        statusView.setText("直播中");
                        statusView.setBackgroundResource(selected ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_live_n);
                        statusView.setTextColor(selected ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.white));
                        timeView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                        titleView.setTextColor(selected ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.live_play_program_list_text_color));
                        statusView.setVisibility(View.VISIBLE);
                        if (selected) {
                            selectorPosition = getAdapterPosition();
                            LiveDetailProgramAdapter2.this.startTime = Utility.getLongFromString(startTime);
                            LiveDetailProgramAdapter2.this.endTime = Utility.getLongFromString(endTime);
                        }
                        statusView.setAlpha(1f);
                        break;
                    case YUYUE:
                        statusView.setText(selected ? "已预约" : "预约");
                        statusView.setBackgroundResource(R.drawable.program_item_shape_nn);
                        statusView.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setAlpha(selected ? 0.7f : 1f);
                        break;
                }
            }
        }
    }

    public void setOnLiveDetailProgramAdapterListener(LiveDetailProgramAdapter2.OnLiveDetailProgramAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * May point at a row that no longer matches, because neither binding nor the holder's
     * updateDate resets it.
     */
    public int getSelectorPosition() {
        return selectorPosition;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * A null argument is ignored and the previous channel values are kept.
     */
    public void setLiveDetailInfo(LiveDetailInfo liveInfo) {
        if (liveInfo != null) {
            this.channelId = liveInfo.getChannelId();
            this.p2pUrl = liveInfo.getP2pUrl();
            this.title = liveInfo.getTitle();
            this.channelSign = liveInfo.getChannelSign();
        }
    }
}
