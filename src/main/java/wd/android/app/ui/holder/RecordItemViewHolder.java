/*
 * Shows one watch-history item: a cover image, a title, a watched-position line and an edit check
 * icon. adjustLayout sets padding, icon size and text sizes in scaled pixels. setData stores the
 * record, loads the cover and title, and turns the stored position into text: empty, "-1" and
 * numeric positions each get their own text. It shows the check or uncheck icon when isEditing is
 * true. It then installs click listeners for the icon and for the whole item. onClick plays the
 * stored record through QuickOpenPageHelper.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;

/**
 * 历史记录视频item
 *
 */
@NBSInstrumented
public class RecordItemViewHolder extends BaseViewHolder implements View.OnClickListener {


    private TextView titleView, lengthView;
    ImageView editIcon;
    private LinearLayout recordLayout;
    private ImageView coverImage;
    Context context;
    /**
     * The record from the most recent setData call, read by onClick; it can be null.
     */
    private Record record;


    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        return new RecordItemViewHolder(inflater.inflate(R.layout.item_play_record_layout, parent, false));
    }

    public RecordItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Same conversion as the popup holder's; 3600 gives minute 60, then hour 1 and minute 0, so
     * "01:00:00".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    void adjustLayout() {

        // Adds vertical padding only; the left and right padding are set to zero.
        recordLayout.setPadding(0, ScreenUtils.toPx(20), 0, ScreenUtils.toPx(20));
        // Needs the icon's parent to be a RelativeLayout, while the title and the length view need
        // a LinearLayout parent.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editIcon.getLayoutParams();
        lp.height = ScreenUtils.toPx(50);
        lp.width = ScreenUtils.toPx(50);

        LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // Fixes the title row's height at 94 scaled units, whatever the text length.
        lp4.height = ScreenUtils.toPx(94);

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) lengthView.getLayoutParams();


        lengthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
    }

    @Override
    void bindViews(View itemView) {
        context = itemView.getContext();
        recordLayout = (LinearLayout) itemView.findViewById(R.id.record_item_ll);
        titleView = (TextView) itemView.findViewById(R.id.tv_video_title);
        lengthView = (TextView) itemView.findViewById(R.id.tv_length);
        coverImage = (ImageView) itemView.findViewById(R.id.iv_video_img);
        editIcon = (ImageView) itemView.findViewById(R.id.iv_edit_view);

    }

    @Override
    void initListeners() {

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Plays the last bound record with an empty string as the third argument.
        QuickOpenPageHelper.playRecordVideo(context, record, "");
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(Record record, boolean isEditing, onRecordHolderEditListener listener) {
        this.record = record;
        // The field is assigned before the null check, so a null record clears it and leaves every
        // view showing its previous content.
        if (record == null) {
            return;
        }
        GlideTool.loadImage4_3(context,record.getVideoimg(),coverImage);
        // An empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(record.getTitle())) {
            titleView.setText(record.getTitle());
        }
        // An empty position shows the zero fallback, and "-1" shows the finished text. Other
        // numeric values are formatted with secToTime. Any other value leaves lengthView
        // unchanged.
        if (TextUtils.isEmpty(record.getPosition())) {
            lengthView.setText("观看至:" + "00:00");
        } else {
            if ("-1".equals(record.getPosition())) {
                lengthView.setText("已看完");
            } else if (Utility.isNumeric(record.getPosition())) {
                lengthView.setText("观看至:" + RecordItemViewHolder.secToTime(Integer.valueOf(record.getPosition())));
            }
        }
        boolean selectState = record.isSelected();
        // This holder uses the isEditing argument, unlike the popup holder, which reads a static
        // flag.
        if (isEditing){
                editIcon.setVisibility(View.VISIBLE);
                if (selectState) {
                    editIcon.setImageResource(R.drawable.check);
                } else {
                    editIcon.setImageResource(R.drawable.uncheck);
                }
        }else {
            editIcon.setVisibility(View.GONE);
        }
        editIcon.setOnClickListener(new RecordItemEditClickListener(this,record,listener));
        // The item listener gets isEditing, so a tap can act differently in edit mode.
        itemView.setOnClickListener(new RecordItemClickListener(this,isEditing,record));

    }


    public interface onRecordHolderEditListener {
        void onEdit();
    }


}
