/*
 * Shows a channel's programme schedule in a RecyclerView. Each row is classified as BACK, LIVE or
 * SUBSCRIBE by comparing its start and end times with the device clock, and its status, time and
 * title views are styled to match. Rows come from the list given to setListData. SUBSCRIBE rows
 * also query YuYueHelper, using channel data supplied earlier through setLiveDetailInfo. Clicks go
 * through MyViewHolder, which recomputes the status when clicked and forwards to the registered
 * listener only after setClickState(true); the adapter and its holders share selectedItemPosition
 * and livePosition, which callers read back.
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

public class LiveProgramListAdapter extends RecyclerView.Adapter<LiveProgramListAdapter.MyViewHolder> {
    private Context context;
    private List<LiveProgramListInfo> programs;
    private LiveProgramListAdapter.OnLiveProgramListAdapterListener listener;
    /**
     * Index of the row last restyled through a holder's updateItemViewState or updateTextColor, or
     * set by setSelectorItemPosition; -1 means none yet.
     */
    private int selectedItemPosition = -1;
    /**
     * Index of the most recently bound row whose status was LIVE; stays -1 until such a row is
     * bound or setLivePosition is called.
     */
    private int livePosition = -1;
    /**
     * Status codes returned by computeProgramStatus and switched on in binding, holder styling and
     * click dispatch.
     */
    public static final int BACK = 0, LIVE = 1, SUBSCRIBE = 2;
    /**
     * These channel fields are copied in by setLiveDetailInfo and used only to build the Subscribe
     * looked up for SUBSCRIBE rows. They stay empty strings if setLiveDetailInfo was never called
     * or was given null.
     */
    private String channelId="";
    private String liveTitle="";
    private String streamUrl="";
    /**
     * Starts false, so row clicks are ignored until setClickState(true) is called.
     */
    private boolean clickEnabled=false;

    public LiveProgramListAdapter(Context context) {
        this.context = context;
    }

    public  int getSelectorItemPosition(){
        return selectedItemPosition;
    }

    public void setSelectorItemPosition(int position){
        this.selectedItemPosition =position;
    }

    /**
     * A null argument leaves the previous channel values in place. Call this before rows are bound
     * so booking lookups use the right channel.
     */
    public void setLiveDetailInfo(LiveDetailInfo liveDetailInfo){
        if(liveDetailInfo!=null) {
            this.channelId = liveDetailInfo.getChannelId();
            this.streamUrl = liveDetailInfo.getP2pUrl();
            this.liveTitle = liveDetailInfo.getTitle();
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it gets fresh match-parent width and
        // wrap-content height params here rather than from the layout root.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_program_list_item, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // isChecked is read below as the playing flag for BACK and LIVE rows, but for SUBSCRIBE
        // rows it is overwritten with the booking state.
        LiveProgramListInfo info = programs.get(position);
        holder.setInfo(info);
        holder.setPosition(position);
        TextView tvStatus = holder.status;
        TextView tvTime = holder.time;
        TextView tvTitle = holder.title;
        // The status is recomputed on every bind, so a rebound row changes style once the clock
        // passes its start or end time.
        int status = computeProgramStatus(info.getSt(), info.getEt());
        switch (status) {
            case BACK:
                tvStatus.setText(info.isChecked()? "播放中": "回看");
                tvStatus.setBackgroundResource(info.isChecked()?R.drawable.card_view_gallery_keyword_storke_item_shape_c:R.drawable.card_view_gallery_keyword_storke_item_shape);
                tvStatus.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                tvTime.setText(info.getShowTime());
                tvTime.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                tvTitle.setText(info.getT());
                tvTitle.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                break;
            case LIVE:
                // Records the live row for callers; if several rows fall inside the live window,
                // the last one bound wins.
                livePosition = position;
                tvStatus.setText("直播中");
                tvStatus.setBackgroundResource(info.isChecked() ? R.color.blue : R.color.gray);
                tvStatus.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.white)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                tvTime.setText(info.getShowTime());
                tvTime.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                tvTitle.setText(info.getT());
                tvTitle.setTextColor(info.isChecked() ? context.getResources().getColor(R.color.card_view_huati_bg)
                        : context.getResources().getColor(R.color.live_play_program_list_text_color));
                break;
            case SUBSCRIBE:
                // Booking state is not kept on the item between binds. It is rebuilt from the
                // programme's times and title plus the channel fields, checked against the
                // YuYueHelper singleton, and then cached in the item's checked flag.
                Subscribe subscribe = SubscribeHelper.getSubscribe(info.getSt(), info.getEt(), info.getT(), channelId, liveTitle, streamUrl);
                info.setChecked(YuYueHelper.getInstance().isYuYue(subscribe));
                tvStatus.setText(info.isChecked() ? "已预约" : "预约");

                tvStatus.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);

                tvStatus.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));

                tvTime.setText(info.getShowTime());
                tvTime.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                tvTitle.setText(info.getT());
                tvTitle.setTextColor(context.getResources().getColor(R.color.live_play_program_list_text_color));
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list by reference without notifying, so callers must trigger a refresh
     * such as notifyDataSetChanged after replacing it.
     */
    public void setListData(List<LiveProgramListInfo> programs) {
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is not reached before setListData
        // supplies data.
        return programs != null ? programs.size() : 0;
    }

    /**
     * Both strings go through Utility.getLongFromString and are multiplied by 1000, treating them
     * as seconds, for comparison with System.currentTimeMillis. Example: st "100" and et "200"
     * give 100000 and 200000; now 150000 returns LIVE, 250000 returns BACK and 50000 returns
     * SUBSCRIBE. Both bounds count as LIVE, so a clock exactly at the end time is still live.
     */
    private int computeProgramStatus(String st, String et) {
        long startTime = Utility.getLongFromString(st) * 1000;//开始时间
        long endTime = Utility.getLongFromString(et) * 1000;//结束时间
        long now = System.currentTimeMillis();//当前系统时间

        if (endTime < now) {
            return BACK;
        } else if (now >= startTime && now <= endTime) {
            return LIVE;
        } else {
            return SUBSCRIBE;
        }
    }

    /**
     * Row click callback; for each accepted click exactly one method fires, chosen by the status
     * computed when the click happens.
     */
    public interface OnLiveProgramListAdapterListener {
        public void onYuYueItemClick(View view, LiveProgramListInfo info, int position);

        public void onLiveItemClick(View view, LiveProgramListInfo info, int position);

        public void onBackItemClick(View view, LiveProgramListInfo info, int position);
    }

    public void setOnLiveProgramListAdapterListener(LiveProgramListAdapter.OnLiveProgramListAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's three text views plus the item and position from its last bind, which
     * onClick and the styling methods act on.
     */
    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rootView;
        public TextView time;
        public TextView title;
        public TextView status;
        public LiveProgramListInfo mLiveProgramListInfo;
        public int mPosition;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            time = (TextView) rootView.findViewById(R.id.time);
            title = (TextView) rootView.findViewById(R.id.title);
            status = (TextView) rootView.findViewById(R.id.status);
            // Runs after the three lookups above because it resizes those views, and before
            // bindClick.
            initLayout();
            bindClick();
        }

        private void bindClick(){
            rootView.setOnClickListener(this);
        }

        /**
         * setTextSize with TypedValue.COMPLEX_UNIT_PX makes the text 30 raw pixels. The
         * LinearLayout.LayoutParams casts require time and status to sit directly in a
         * LinearLayout.
         */
        private void initLayout(){
            time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);
            status.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)time.getLayoutParams();
            params.width = ScreenUtils.toPx(85);

            params.leftMargin= ScreenUtils.toPx(45);
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams)status.getLayoutParams();
            lparams.width= ScreenUtils.toPx(125);
            lparams.height = ScreenUtils.toPx(125, 0.46153846F);
            lparams.rightMargin = ScreenUtils.toPx(125);
            lparams.leftMargin = ScreenUtils.toPx(50);
        }

        /**
         * Besides recolouring the view, this marks the holder's bound position as the adapter's
         * selected row, so every styling call through it moves the selection.
         */
        public void updateTextColor(TextView textView,boolean isPlaying){
            LiveProgramListAdapter.this.selectedItemPosition = mPosition;
            textView.setTextColor(isPlaying?
                    LiveProgramListAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg)
                    :LiveProgramListAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
        }

        /**
         * Used for LIVE rows by updateItemViewState; the flag chooses a blue or gray status
         * background.
         */
        private void applyLiveStyle(boolean isAlreadyPlaying){
            status.setText("直播中");
            status.setBackgroundResource(isAlreadyPlaying ? R.color.blue : R.color.gray);
            status.setTextColor(isAlreadyPlaying ? LiveProgramListAdapter.this.context.getResources().getColor(R.color.white)
                    : LiveProgramListAdapter.this.context.getResources().getColor(R.color.white));
            updateTextColor(time,isAlreadyPlaying);
            updateTextColor(title,isAlreadyPlaying);
        }

        /**
         * For SUBSCRIBE rows only the status label changes; time and title colours and the
         * selected position are left as they were.
         */
        private void applyYuYueStyle(boolean isBook){
            status.setText(isBook? "已预约": "预约");
            status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
            status.setTextColor(LiveProgramListAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
        }

        private void applyBackStyle(boolean isAlreadyPlaying){
            status.setText(isAlreadyPlaying? "播放中": "回看");
            status.setBackgroundResource(isAlreadyPlaying
                    ?R.drawable.card_view_gallery_keyword_storke_item_shape_c
                    :R.drawable.card_view_gallery_keyword_storke_item_shape);
            status.setTextColor(
                    isAlreadyPlaying ? LiveProgramListAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg)
                    : LiveProgramListAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
            updateTextColor(time,isAlreadyPlaying);
            updateTextColor(title,isAlreadyPlaying);
        }

        /**
         * Restyles an already bound row without rebinding. For BACK and LIVE the row becomes the
         * selected position, and for SUBSCRIBE the flag is read as booked or not booked. Any other
         * status code changes nothing.
         */
        public void updateItemViewState(int status, boolean isAlreadyPlaying) {
            switch (status) {
                case BACK:
                    LiveProgramListAdapter.this.selectedItemPosition = mPosition;
                    applyBackStyle(isAlreadyPlaying);
                    break;

                case LIVE:
                    LiveProgramListAdapter.this.selectedItemPosition = mPosition;
                    applyLiveStyle(isAlreadyPlaying);
                    break;

                case SUBSCRIBE:
                    applyYuYueStyle(isAlreadyPlaying);
                    break;
            }
        }

        /**
         * setInfo and setPosition are called from onBindViewHolder, so onClick always sees the
         * item and index of the current bind.
         */
        public void setInfo(LiveProgramListInfo info) {
            this.mLiveProgramListInfo = info;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The trace engine's enter and exit calls bracket the handler and run even when clicks
            // are disabled or no listener is set.
            NBSEventTraceEngine.onClickEventEnter(v,this);
            if (clickEnabled&&listener != null) {
                // The status is taken from the clock again rather than from the bind, so a row
                // still shown as SUBSCRIBE dispatches as LIVE once its start time has passed.
                int status = computeProgramStatus(mLiveProgramListInfo.getSt(), mLiveProgramListInfo.getEt());
                switch (status) {
                    case BACK:
                        listener.onBackItemClick(v, mLiveProgramListInfo, mPosition);
                        break;
                    case LIVE:
                        listener.onLiveItemClick(v, mLiveProgramListInfo, mPosition);
                        break;
                    case SUBSCRIBE:
                        listener.onYuYueItemClick(v, mLiveProgramListInfo, mPosition);
                        break;
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public void setClickState(boolean clickEnabled){
        this.clickEnabled=clickEnabled;
    }

    /**
     * Returns the adapter's own list, so changes made through it show in the rows after the next
     * refresh.
     */
    public List<LiveProgramListInfo> getList() {
        return programs;
    }

    public int getLivePosition() {
        return livePosition;
    }

    /**
     * Lets callers override or reset the live index; the next bind of a LIVE row replaces it.
     */
    public void setLivePosition(int position) {
        this.livePosition = position;
    }
}
