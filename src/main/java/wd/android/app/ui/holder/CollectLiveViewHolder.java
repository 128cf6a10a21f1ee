/*
 * Shows one collected live channel: its logo, station name, the program now on air and, in edit
 * mode, a check mark. setData builds the logo address from the channel id and requests the current
 * program from the live URL. CollectLiveProgramListener writes the reply into the program line.
 * Edit-mode clicks go to CollectLiveEditClickListener and row clicks to CollectLiveClickListener.
 * Row height is one third of the width of a two-column item.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;
import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

/**
 * 直播频道的ViewHolder
 */
@NBSInstrumented
public class CollectLiveViewHolder extends BaseViewHolder implements View.OnClickListener {
    Context context;
    private ImageView channelIcon;
    ImageView editView;
    private TextView stationName, programName;
    private LinearLayout container;

    public CollectLiveViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.collect_live_item, parent, false);
        return new CollectLiveViewHolder(view);
    }

    @Override
    void bindViews(View view) {
        context = view.getContext();
        container = (LinearLayout) view.findViewById(R.id.collet_live_item_ll);
        channelIcon = (ImageView) view.findViewById(R.id.iv_tv_icon);
        editView = (ImageView) view.findViewById(R.id.iv_edit_view);
        stationName = (TextView) view.findViewById(R.id.tv_station);
        programName = (TextView) view.findViewById(R.id.tv_program);
    }

    @Override
    void adjustLayout() {
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        editParams.height = ScreenUtils.toPx(50);
        editParams.width = ScreenUtils.toPx(50);
        // Both text lines use toPx(40), with a toPx(40) left margin, and the program line is
        // offset toPx(10) below the station.
        stationName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) stationName.getLayoutParams();
        ll.leftMargin = ScreenUtils.toPx(40);
        programName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) programName.getLayoutParams();
        pm.leftMargin = ScreenUtils.toPx(40);
        pm.topMargin = ScreenUtils.toPx(10);
        // Two-column width: four fifths of the screen, minus toPx(100) twice and minus toPx(150),
        // divided by 2. With a 1920-px width and toPx(100) = 100, toPx(150) = 150, that is (1536 -
        // 200 - 150) / 2 = 593.
        int itemWith = (ScreenUtils.getSWidth() * 4 / 5 - ScreenUtils.toPx(100) * 2 - ScreenUtils.toPx(150)) / 2;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) container.getLayoutParams();
        // The row is one third of that width, so 593 / 3 gives 197 by integer division.
        layoutParams.height = itemWith / 3;
    }

    @Override
    void initListeners() {

    }

    /**
     * Builds the channel logo address from the image base URL, the id and ".png", then loads it
     * square.
     */
    public void getChannelImg(String vid, ImageView image) {
        Log.d("devlog", "====CollectLiveViewHolder======getChannelImg=======vid==" + UrlData.ipadchannelImg_url + vid);
        // If the id contains "cctv", it is cut from its first 'c' to the end. For example,
        // "xcctv1" has 'c' at index 1, which gives "cctv1".
        if (vid.contains("cctv")) {
            // indexOf finds the first 'c' anywhere, so this can fall before the "cctv" substring;
            // any 'c' at or before it keeps the cut from skipping past it.
            int cctvIdx = vid.indexOf("c");
            int endIdx = vid.length();
            String id = vid.substring(cctvIdx, endIdx);
            GlideTool.loadImage1_1(context, UrlData.ipadchannelImg_url + id + ".png", image);
        } else {
            GlideTool.loadImage1_1(context, UrlData.ipadchannelImg_url + vid + ".png", image);
        }
    }

    public void getCurrentProgramName(String vid, TextView txtShow) {
        // The line is cleared for the new channel. The listener receives txtShow and writes the
        // reply into it only while it is txtShow's tag, so a late reply for an earlier channel is
        // dropped.
        CollectLiveProgramListener listener = new CollectLiveProgramListener(this, txtShow);
        txtShow.setText("");
        txtShow.setTag(listener);
        HttpUtil.exec(UrlData.living_url + "&c=" + vid, listener);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(Collect data, boolean isEditable, final OnCollectLiveEditListener listener) {
        if (data == null) {
            return;
        }
        String object_logo = data.getObject_logo();
        // The logo comes from the channel id, not from getObject_logo.
        getChannelImg(data.getObject_id(), channelIcon);
        stationName.setText(data.getObject_title());
        // The tick follows isSelected() on every bind, so recycling cannot carry over a stale
        // check state.
        if (isEditable) {
            editView.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                editView.setImageResource(R.drawable.check);
            } else {
                editView.setImageResource(R.drawable.uncheck);
            }
            editView.setOnClickListener(new CollectLiveEditClickListener(this, listener, data));
        } else {
            editView.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new CollectLiveClickListener(this, isEditable, data));
        // The program lookup runs last; it clears the program line and tags it, so a reply for the
        // channel this row showed earlier is ignored.
        getCurrentProgramName(data.getObject_id(), programName);
    }

    /**
     * Callback handed to the edit-mode listener, so the screen can react when a channel's
     * selection changes.
     */
    public interface OnCollectLiveEditListener {
        void onEdit();
    }
}
