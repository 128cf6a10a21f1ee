/*
 * Feeds a RecyclerView with a program schedule and styles each row by comparing its start and end
 * times with the clock. Finished rows offer replay, the airing row shows live, and future rows
 * show whether a booking exists. onBindViewHolder classifies a row with getProgramState and paints
 * its status, time and title. The ViewHolder keeps the bound item and position so that onClick can
 * classify the row again and call the matching OnProgrameAdapterListener method. livePosition and
 * selectorPosition are shared by the adapter, its holders and callers. updateItemViewState lets
 * callers restyle a visible row without a full rebind.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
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
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;

public class ProgrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LiveProgramListInfo> programs;
    /**
     * Index of the airing row, or -1 when none has been bound yet. Only a bind in state 1 or
     * setLivePosition changes it.
     */
    private int livePosition = -1;
    /**
     * Index of the row last restyled through the holder's updateItemViewState or updateTextColor,
     * or set by callers. It starts at -1.
     */
    private int selectorPosition = -1;
    private OnProgrameAdapterListener listener;
    /**
     * These three values start empty and are passed to SubscribeHelper when a future row builds
     * its booking lookup. setSubscribe has to run before such rows bind, or the lookup uses empty
     * strings.
     */
    private String subscribeId;
    private String subscribeName;
    private String subscribeType;

    public ProgrameAdapter(Context context) {
        subscribeId = "";
        subscribeName = "";
        subscribeType = "";
        this.context = context;
    }

    // 0 = already finished, 1 = airing now, 2 = not started yet
    private int getProgramState(String stTime, String etTime) {
        // St and et hold seconds and are multiplied by 1000 to match currentTimeMillis. Example:
        // st "100" and et "200" give 100000 and 200000, so at now = 150000 the result is 1.
        long startMillis = Utility.getLongFromString(stTime) * 1000;
        long endMillis = Utility.getLongFromString(etTime) * 1000;
        long currentTimeMillis = System.currentTimeMillis();
        // Once endMillis < now is ruled out, now > endMillis can no longer be true, so 2 is
        // returned only when now < startMillis. When endMillis equals now, the row still counts as
        // airing if it has already started.
        return endMillis < currentTimeMillis ? 0 : (currentTimeMillis < startMillis || currentTimeMillis > endMillis) ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads programs before setData
        // supplies them.
        return this.programs == null ? 0 : this.programs.size();
    }

    public List<LiveProgramListInfo> getList() {
        return this.programs;
    }

    public int getLivePosition() {
        return this.livePosition;
    }

    public int getSelectorPosition() {
        return this.selectorPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProgrameAdapterViewHolder programeAdapterViewHolder = (ProgrameAdapterViewHolder) viewHolder;
        LiveProgramListInfo liveProgramListInfo = this.programs.get(position);
        // The holder keeps the item and position so that onClick can work from the row's current
        // data without reaching back into the list.
        programeAdapterViewHolder.setInfo(liveProgramListInfo);
        programeAdapterViewHolder.setPosition(position);
        TextView statusText = programeAdapterViewHolder.status;
        TextView timeText = programeAdapterViewHolder.time;
        TextView titleText = programeAdapterViewHolder.title;
        // The state is recomputed from the clock on every bind. As time passes, a row only changes
        // its label when it is bound again.
        switch (getProgramState(liveProgramListInfo.getSt(), liveProgramListInfo.getEt())) {
            case 0:
                // isChecked picks between the highlighted "playing" look, with a filled drawable
                // and highlight colors, and the plain "replay" look.
                statusText.setText(liveProgramListInfo.isChecked() ? "播放中" : "回看");
                statusText.setBackgroundResource(liveProgramListInfo.isChecked() ? R.drawable.card_view_gallery_keyword_storke_item_shape_c : R.drawable.card_view_gallery_keyword_storke_item_shape);
                statusText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.card_view_huati_bg) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeText.setText(liveProgramListInfo.getShowTime());
                timeText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.card_view_huati_bg) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleText.setText(liveProgramListInfo.getT());
                titleText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.card_view_huati_bg) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                return;
            case 1:
                // If more than one row is airing, the one bound last wins. Rows that are never
                // bound leave livePosition unchanged.
                this.livePosition = position;
                statusText.setText("直播中");
                // Live rows use a plain color resource as background, while the other states use
                // drawables.
                statusText.setBackgroundResource(liveProgramListInfo.isChecked() ? R.color.blue : R.color.gray);
                statusText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.white) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeText.setText(liveProgramListInfo.getShowTime());
                timeText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.card_view_huati_bg) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleText.setText(liveProgramListInfo.getT());
                titleText.setTextColor(liveProgramListInfo.isChecked() ? this.context.getResources().getColor(R.color.card_view_huati_bg) : this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                return;
            case 2:
                // Future rows build a Subscribe from the row's times and title plus the values
                // from setSubscribe.
                Subscribe subscribe = SubscribeHelper.getSubscribe(liveProgramListInfo.getSt(), liveProgramListInfo.getEt(), liveProgramListInfo.getT(), this.subscribeId, this.subscribeName, this.subscribeType);
                // isChecked is overwritten with the booking state from YuYueHelper, so any earlier
                // checked flag on a future row is replaced at each bind.
                liveProgramListInfo.setChecked(YuYueHelper.getInstance().isYuYue(subscribe));
                statusText.setText(liveProgramListInfo.isChecked() ? "已预约" : "预约");
                statusText.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
                statusText.setTextColor(this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                timeText.setText(liveProgramListInfo.getShowTime());
                timeText.setTextColor(this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                titleText.setText(liveProgramListInfo.getT());
                titleText.setTextColor(this.context.getResources().getColor(R.color.live_play_program_list_text_color));
                return;
            default:
                return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // The default RecyclerView implementation forwards to the two-argument bind, so payload
        // updates rebind the whole row.
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without a parent. The holder constructor then sizes the inner views
        // in code.
        return new ProgrameAdapterViewHolder(View.inflate(viewGroup.getContext(), R.layout.fragment_progrem_list_item, null));
    }

    public void setData(List<LiveProgramListInfo> list) {
        // The list is kept by reference, so later changes to the caller's list show up after the
        // next notify.
        this.programs = list;
        notifyDataSetChanged();
    }

    public void setLivePosition(int livePosition) {
        this.livePosition = livePosition;
    }

    public void setOnProgrameAdapterListener(OnProgrameAdapterListener onProgrameAdapterListener) {
        this.listener = onProgrameAdapterListener;
    }

    public void setSelectorPosition(int selectorPosition) {
        this.selectorPosition = selectorPosition;
    }

    /**
     * Storing new values does not rebind anything, so rows already on screen keep their booking
     * label until they are bound again.
     */
    public void setSubscribe(String subscribeId, String subscribeName, String subscribeType) {
        this.subscribeId = subscribeId;
        this.subscribeName = subscribeName;
        this.subscribeType = subscribeType;
    }

    /**
     * onClick calls exactly one of these methods, chosen by the row's state at click time:
     * finished, airing or future.
     */
    public interface OnProgrameAdapterListener {
        void onBackItemClick(View view, LiveProgramListInfo liveProgramListInfo, int position);

        void onLiveItemClick(View view, LiveProgramListInfo liveProgramListInfo, int position);

        void onYuYueItemClick(View view, LiveProgramListInfo liveProgramListInfo, int position);
    }

    @NBSInstrumented
    public class ProgrameAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private LiveProgramListInfo info;
        private View itemRootView;
        private View lineView;
        /**
         * This is the adapter position at the last bind. It is passed to the listener and stored
         * into selectorPosition.
         */
        public int mPosition;
        public TextView status;
        public TextView time;
        public TextView title;
        public ImageView iv_icon_point;
        private View pointRootView;

        public ProgrameAdapterViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.time = (TextView) view.findViewById(R.id.time);
            this.title = (TextView) view.findViewById(R.id.title);
            this.status = (TextView) view.findViewById(R.id.status);
            this.iv_icon_point = (ImageView) view.findViewById(R.id.iv_icon_point);
            this.itemRootView = view.findViewById(R.id.item_root);
            this.pointRootView = view.findViewById(R.id.point_root);
            this.lineView = view.findViewById(R.id.line_view);
            // Sizes are applied once per holder because they depend only on the screen, not on the
            // bound data.
            adjustLayoutSizes();
            registerClickListener();
        }

        private void registerClickListener() {
            this.itemView.setOnClickListener(this);
        }

        /**
         * Restyles a visible row as live in place. Through updateTextColor it also stores this
         * row's position in selectorPosition.
         */
        private void setLiveStyle(boolean isChecked) {
            this.status.setText("直播中");
            this.status.setBackgroundResource(isChecked ? R.color.blue : R.color.gray);
            this.status.setTextColor(isChecked ? ProgrameAdapter.this.context.getResources().getColor(R.color.white) : ProgrameAdapter.this.context.getResources().getColor(R.color.white));
            updateTextColor(this.time, isChecked);
            updateTextColor(this.title, isChecked);
        }

        private void adjustLayoutSizes() {
            // With TypedValue.COMPLEX_UNIT_PX the size passed is taken as raw pixels from
            // ScreenUtils.
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            this.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            this.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            this.itemRootView.setPadding(0, ScreenUtils.toPx(20), 0, ScreenUtils.toPx(20));
            // The casts require status to sit in a FrameLayout and title and pointRoot to sit in
            // LinearLayouts. Otherwise this throws ClassCastException when the holder is created.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.status.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(125);
            // The status height comes from toPx with the same 125 base as the width and an extra
            // factor, so height follows width across screens.
            layoutParams.height = ScreenUtils.toPx(125, 0.46153846f);
            layoutParams.leftMargin = ScreenUtils.toPx(40);
            ViewGroup.LayoutParams pointParams = this.iv_icon_point.getLayoutParams();
            pointParams.width = ScreenUtils.toPx(15);
            pointParams.height = ScreenUtils.toPx(15);
            LinearLayout.LayoutParams pointRootParams = (LinearLayout.LayoutParams) this.pointRootView.getLayoutParams();
            pointRootParams.leftMargin = ScreenUtils.toPx(20);
            pointRootParams.rightMargin = ScreenUtils.toPx(20);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) this.title.getLayoutParams();
            titleParams.rightMargin = ScreenUtils.toPx(25);
            titleParams.leftMargin = ScreenUtils.toPx(20);
        }

        private void setYuYueStyle(boolean isChecked) {
            this.status.setText(isChecked ? "已预约" : "预约");
            this.status.setBackgroundResource(R.drawable.card_view_gallery_keyword_storke_item_shape);
            this.status.setTextColor(ProgrameAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
        }

        @Override
        public void onClick(View view) {
            // Every return path, including the early one, pairs the trace engine's enter call with
            // an exit call.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Without a listener, taps are ignored.
            if (ProgrameAdapter.this.listener == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // The state is taken from the clock at click time, not at bind time. A row bound as
            // upcoming that has since started therefore calls onLiveItemClick even though its
            // label still shows the booking text.
            switch (ProgrameAdapter.this.getProgramState(this.info.getSt(), this.info.getEt())) {
                case 0:
                    ProgrameAdapter.this.listener.onBackItemClick(view, this.info, this.mPosition);
                    break;
                case 1:
                    ProgrameAdapter.this.listener.onLiveItemClick(view, this.info, this.mPosition);
                    break;
                case 2:
                    ProgrameAdapter.this.listener.onYuYueItemClick(view, this.info, this.mPosition);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setInfo(LiveProgramListInfo liveProgramListInfo) {
            this.info = liveProgramListInfo;
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        /**
         * State uses the getProgramState codes. States 0 and 1 record this row as the selector
         * position before restyling, while state 2 only changes the booking label.
         */
        public void updateItemViewState(int state, boolean isChecked) {
            switch (state) {
                case 0:
                    ProgrameAdapter.this.selectorPosition = this.mPosition;
                    setReplayStyle(isChecked);
                    return;
                case 1:
                    ProgrameAdapter.this.selectorPosition = this.mPosition;
                    setLiveStyle(isChecked);
                    return;
                case 2:
                    setYuYueStyle(isChecked);
                    return;
                default:
                    return;
            }
        }

        public void updateTextColor(TextView textView, boolean isChecked) {
            // Each call records this row as the selector position. setReplayStyle and setLiveStyle
            // therefore store it twice, with the same value both times.
            ProgrameAdapter.this.selectorPosition = this.mPosition;
            textView.setTextColor(isChecked ? ProgrameAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : ProgrameAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
        }

        private void setReplayStyle(boolean isChecked) {
            // Logs the flag at error level on every replay restyle.
            Log.e("ProgrameAdapter", "isCheck = " + isChecked);
            this.status.setText(isChecked ? "播放中" : "回看");
            this.status.setBackgroundResource(isChecked ? R.drawable.card_view_gallery_keyword_storke_item_shape_c : R.drawable.card_view_gallery_keyword_storke_item_shape);
            this.status.setTextColor(isChecked ? ProgrameAdapter.this.context.getResources().getColor(R.color.card_view_huati_bg) : ProgrameAdapter.this.context.getResources().getColor(R.color.live_play_program_list_text_color));
            updateTextColor(this.time, isChecked);
            updateTextColor(this.title, isChecked);
        }
    }
}
