/*
 * Shows a channel's program schedule in a RecyclerView. Each row gets a status label (回看, 直播中, 预约
 * or 已预约) by comparing the program's start and end times with nowTime. The row whose time span
 * contains startTime is highlighted. Callers hand over the list with setDate, which also sets
 * nowTime to the current time. They may then override nowTime and startTime, and should call
 * setLiveWinInfo before rows are bound so that upcoming programs can look up their reservation
 * state. A click is routed to the listener by reading back the status text that setData wrote, so
 * the label strings and the click dispatch must stay identical.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.LiveWinInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.ObjectUtil;

public class YangShiProgramAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, but setDate may replace it with null, which getItemCount and
     * onClick both tolerate.
     */
    private List<LiveProgramListInfo> programList = ObjectUtil.newArrayList();
    /**
     * Milliseconds, compared against each program's span after its seconds are scaled by 1000;
     * decides which row gets the highlighted background.
     */
    private long startTime;
    /**
     * Milliseconds; setDate overwrites it with the current time, so setNowTime only sticks if it
     * is called after setDate.
     */
    private long nowTime;
    private Context context;
    private OnYangShiProgramAdapterListener listener;
    public static final int BACK = 0;
    public static final int LIVE = 1;
    public static final int YUYUE = 2;
    public static final int NONE = 2;
    /**
     * Channel fields used only to build the Subscribe record for reservation lookup; they stay
     * null until setLiveWinInfo receives a non-null value.
     */
    private String liveChannelId;
    private String liveTitle;
    private String liveP2pUrl;

    public YangShiProgramAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.programList == null ? 0 : this.programList.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates YangShiProgramAdapterViewHolder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((YangShiProgramAdapterViewHolder) viewHolder).setData(this.programList.get(position));
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root's XML layout params, so the next line sets
        // full width and wrap-content height explicitly.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_progrem_list_item, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new YangShiProgramAdapterViewHolder(rootView);
    }

    /**
     * Row holder that styles one program row and is its own click listener. It turns the row's
     * status text into one of the three listener callbacks.
     */
    @NBSInstrumented
    public class YangShiProgramAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Subscribe mSubscribe;
        private TextView timeView;
        private TextView titleView;
        private TextView statusView;
        private ImageView pointIcon;
        private View itemRoot;
        private View pointRoot;
        /**
         * Kept from setData; onClick does not use it and instead re-reads the item from
         * programList at the current adapter position.
         */
        private LiveProgramListInfo programInfo;

        public YangShiProgramAdapterViewHolder(View rootView) {
            super(rootView);
            this.timeView = (TextView) rootView.findViewById(R.id.time);
            this.titleView = (TextView) rootView.findViewById(R.id.title);
            this.statusView = (TextView) rootView.findViewById(R.id.status);
            this.pointIcon = (ImageView) rootView.findViewById(R.id.iv_icon_point);
            this.itemRoot = itemView.findViewById(R.id.item_root);
            this.pointRoot = rootView.findViewById(R.id.point_root);
            // Sizes are applied once when the holder is created, not on every bind, because
            // recycled holders keep them.
            applyLayoutSizes();
            bindClickListener();
        }

        private void bindClickListener() {
            this.itemView.setOnClickListener(this);
        }

        /**
         * Every size is a design value scaled by ScreenUtils.toPx. The casts require the status
         * view's parent to be a FrameLayout, and the point root's and title's parents to be
         * LinearLayouts; changing the layout XML without matching these casts throws
         * ClassCastException.
         */
        private void applyLayoutSizes() {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(30));
            this.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(30));
            this.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtils.toPx(30));
            this.itemRoot.setPadding(0, ScreenUtils.toPx(20), 0, ScreenUtils.toPx(20));
            FrameLayout.LayoutParams statusParams = (FrameLayout.LayoutParams) this.statusView.getLayoutParams();
            statusParams.width = ScreenUtils.toPx(125);
            statusParams.leftMargin = ScreenUtils.toPx(40);
            ViewGroup.LayoutParams pointParams = this.pointIcon.getLayoutParams();
            pointParams.width = ScreenUtils.toPx(15);
            pointParams.height = ScreenUtils.toPx(15);
            LinearLayout.LayoutParams pointRootParams = (LinearLayout.LayoutParams) this.pointRoot.getLayoutParams();
            pointRootParams.leftMargin = ScreenUtils.toPx(20);
            pointRootParams.rightMargin = ScreenUtils.toPx(20);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) this.titleView.getLayoutParams();
            titleParams.rightMargin = ScreenUtils.toPx(40);
            titleParams.leftMargin = ScreenUtils.toPx(20);
        }

        public void onClick(View v) {
            String status = null;
            LiveProgramListInfo programListInfo = null;

            NBSEventTraceEngine.onClickEventEnter(v,this);
            // getAdapterPosition returns -1 while a change is pending, so the bounds check keeps
            // the list lookup from throwing. Both branches call onClickEventExit so that every
            // enter has a matching exit.
            if (YangShiProgramAdapter.this.listener != null && YangShiProgramAdapter.this.programList != null && getAdapterPosition() >= 0 && getAdapterPosition() < YangShiProgramAdapter.this.programList.size()) {
                programListInfo = YangShiProgramAdapter.this.programList.get(getAdapterPosition());
                // The label written by setData is the only source for which callback fires; text
                // that matches none of the four strings fires nothing.
                status = this.statusView.getText().toString();
                if (TextUtils.equals("回看", status)) {
                    YangShiProgramAdapter.this.listener.onBackItemClick(v, programListInfo, getAdapterPosition());
                } else if (TextUtils.equals("直播中", status)) {
                    YangShiProgramAdapter.this.listener.onLiveItemClick(v, programListInfo, getAdapterPosition());
                } else if (TextUtils.equals("已预约", status)) {
                    YangShiProgramAdapter.this.listener.onYuYueItemClick(v, programListInfo, getAdapterPosition());
                } else if (TextUtils.equals("预约", status)) {
                    YangShiProgramAdapter.this.listener.onYuYueItemClick(v, programListInfo, getAdapterPosition());
                }
                NBSEventTraceEngine.onClickEventExit();
            }else {
                NBSEventTraceEngine.onClickEventExit();
            }

        }

        /**
         * st and et arrive as second counts in strings and are scaled to milliseconds. Example: st
         * "3600" and et "7200" give 3,600,000 to 7,200,000. With nowTime 8,000,000 the row shows
         * 回看; with 5,000,000 it shows 直播中; with 1,000,000 it looks up its reservation state. The
         * row is highlighted only if startTime lies in [st, et).
         */
        public void setData(LiveProgramListInfo programInfo) {
            this.programInfo = programInfo;
            this.timeView.setText(programInfo.getShowTime());
            this.titleView.setText(programInfo.getT());
            long st = 1000 * Utility.getLongFromString(programInfo.getSt());
            long et = 1000 * Utility.getLongFromString(programInfo.getEt());
            boolean needXingHaoBg = false;
            if (YangShiProgramAdapter.this.startTime >= st && YangShiProgramAdapter.this.startTime < et) {
                needXingHaoBg = true;
            }

            // Ended programs are checked first, so a program whose end equals nowTime counts as
            // finished rather than live.
            if (et <= YangShiProgramAdapter.this.nowTime) {
                this.statusView.setText("回看");
                this.statusView.setBackgroundResource(needXingHaoBg ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_nn);
                this.statusView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.white) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.normal_gray));
                this.timeView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                this.titleView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                // Alpha is reset on every branch because a recycled holder may carry the 0.7 set
                // by the reservation branch.
                this.statusView.setAlpha(1.0F);
            } else if (YangShiProgramAdapter.this.nowTime < st || YangShiProgramAdapter.this.nowTime >= et) {
                // The Subscribe key combines the program's times and title with the adapter's
                // channel fields, so setLiveWinInfo must run before binding or the lookup uses
                // nulls.
                this.mSubscribe = SubscribeHelper.getSubscribe(programInfo.getSt(), programInfo.getEt(), programInfo.getT(), YangShiProgramAdapter.this.liveChannelId, YangShiProgramAdapter.this.liveTitle, YangShiProgramAdapter.this.liveP2pUrl);
                boolean hasYuyue = YuYueHelper.getInstance().isYuYue(this.mSubscribe);
                this.statusView.setText(hasYuyue ? "已预约" : "预约");
                this.statusView.setBackgroundResource(R.drawable.program_item_shape_nn);
                this.statusView.setTextColor(YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                this.timeView.setTextColor(YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                this.titleView.setTextColor(YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                // A reserved label is dimmed to 0.7 alpha; an unreserved one stays fully opaque.
                this.statusView.setAlpha(hasYuyue ? 0.7F : 1.0F);
                this.statusView.setVisibility(View.VISIBLE);
            } else {
                this.statusView.setText("直播中");
                this.statusView.setBackgroundResource(needXingHaoBg ? R.drawable.program_item_shape_c : R.drawable.program_item_shape_live_n);
                this.statusView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.white) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.white));
                this.timeView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                this.titleView.setTextColor(needXingHaoBg ? YangShiProgramAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : YangShiProgramAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                this.statusView.setVisibility(View.VISIBLE);
                this.statusView.setAlpha(1.0F);
            }

        }
    }

    /**
     * A null argument is ignored and the previous channel values are kept.
     */
    public void setLiveWinInfo(LiveWinInfo liveWinInfo) {
        if(liveWinInfo != null){
            this.liveChannelId = liveWinInfo.getChannelId();
            this.liveP2pUrl = liveWinInfo.getP2pUrl();
            this.liveTitle = liveWinInfo.getTitle();
        }
    }

    /**
     * Stores the given list reference and restamps nowTime. It does not notify the RecyclerView,
     * so the caller must trigger a refresh.
     */
    public void setDate(List<LiveProgramListInfo> programList) {
        this.programList = programList;
        this.nowTime = TimeUtils.currentTimeMillis();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Must follow setDate to take effect, since setDate overwrites nowTime.
     */
    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setOnYangShiProgramAdapterListener(OnYangShiProgramAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks chosen by the row's displayed status; each receives the clicked view, the list
     * item and its adapter position.
     */
    public interface OnYangShiProgramAdapterListener {
        void onBackItemClick(View view, LiveProgramListInfo info, int position);

        void onLiveItemClick(View view, LiveProgramListInfo info, int position);

        void onYuYueItemClick(View view, LiveProgramListInfo info, int position);
    }
}
