/*
 * Shows one row of a small history popup: a video title, how far it was watched, and a check icon
 * for edit mode. newInstance stores a breadcrumb string on the new holder. adjustLayout sets
 * margins, icon size and text sizes in scaled pixels. setData formats the watched position with
 * secToTime and shows the check or uncheck icon while the dialog's static editing flag is set. It
 * also installs fresh click listeners that receive this holder, the record and the callback.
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
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.fragment.dialog.HistoryDialog;

/**
 * 历史记录小弹窗
 */
public class PopWindowPlayRecordViewHolder extends BaseViewHolder {


    LinearLayout historyLayout;
    View dividerLine;
    TextView titleView, timeView;
    ImageView editIcon;
    Context context;
    String breadcrumb;

    /**
     * The breadcrumb is set right after construction, before the holder is returned.
     */
    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent, String breadcrumb) {
        PopWindowPlayRecordViewHolder holder = new PopWindowPlayRecordViewHolder(inflater.inflate(R.layout.pop_vedio_history_item, parent, false));
        holder.setIBreadcrumb(breadcrumb);
        return holder;
    }

    public PopWindowPlayRecordViewHolder(View itemView) {
        super(itemView);
    }



    public void setIBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    @Override
    void adjustLayout() {
        adjustLayout2();
    }

    private void adjustLayout2() {

        // Each cast needs the view's parent to be a LinearLayout; a different parent in the layout
        // would throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) historyLayout.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The float product 36*0.807571 = 29.07 is truncated to 29 before scaling, so the margin
        // is toPx(29).
        lp.leftMargin = ScreenUtils.toPx((int) (36*0.807571f));
        lp.leftMargin= ScreenUtils.toPx((int) (36*0.807571f));

        lp = (LinearLayout.LayoutParams) dividerLine.getLayoutParams();
        lp.leftMargin= ScreenUtils.toPx((int) (36*0.807571f));
        lp.rightMargin=ScreenUtils.toPx((int) (36*0.807571f));


        lp= (LinearLayout.LayoutParams) editIcon.getLayoutParams();
        // The edit icon becomes a square of 50 scaled units.
        lp.width =ScreenUtils.toPx(50);
        lp.height =ScreenUtils.toPx(50);

        lp= (LinearLayout.LayoutParams) titleView.getLayoutParams();
        lp.topMargin=ScreenUtils.toPx(36);

        lp= (LinearLayout.LayoutParams) timeView.getLayoutParams();
        lp.topMargin=ScreenUtils.toPx(18);
        lp.bottomMargin=ScreenUtils.toPx(36);

        //设置字体字号
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));



    }


    /**
     * Converts seconds to a time string; 125 gives minute 2 and second 5, so "00:02:05".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input returns the shorter two-field form "00:00".
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Clamps when the hours exceed 99, that is for 360000 seconds or more.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // The remaining seconds come from subtraction; 3725 gives hour 1, minute 2 and
                // 3725-3600-120 = 5, so "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07"; negatives and values of 10 or more are printed
     * as they are, so -5 gives "-5".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    void bindViews(View itemView) {
        context = itemView.getContext();
        titleView = (TextView) itemView.findViewById(R.id.tv_video_title);
        timeView = (TextView) itemView.findViewById(R.id.showTime);
        editIcon = (ImageView) itemView.findViewById(R.id.iv_edit_view);
        historyLayout = (LinearLayout) itemView.findViewById(R.id.pop_history_ll);
        dividerLine = itemView.findViewById(R.id.pop_history_devider_line);
    }

    @Override
    void initListeners() {

    }

    public void setData(Record record, boolean isEditing, OnHistoryPopEditListener listener) {
        titleView.setText(record.getTitle());
        // An empty or non-numeric position shows the all-zero fallback. Otherwise the position is
        // parsed as a long and narrowed to int seconds.
        if (TextUtils.isEmpty(record.getPosition())|| !Utility.isNumeric(record.getPosition())) {

            timeView.setText("观看至: " + "00:00:00");
        } else {
            timeView.setText("观看到:" + secToTime((int) Long.parseLong(record.getPosition())));
        }

        boolean selectState = record.isSelected();
        // Whether the icon shows depends on the static HistoryDialog.isEditing flag, so every row
        // follows the dialog's current mode.
        if(HistoryDialog.isEditing) {
            editIcon.setVisibility(View.VISIBLE);
            if (selectState) {
                editIcon.setImageResource(R.drawable.check);
            } else {
                editIcon.setImageResource(R.drawable.uncheck);
            }
        } else {
            editIcon.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder acts on the record it now
        // shows.
        editIcon.setOnClickListener(new PopWindowRecordEditClickListener(this, record, listener));
        itemView.setOnClickListener(new PopWindowRecordClickListener(this, listener, record));

    }

    /**
     * Callback handed to the popup's click listeners.
     */
    public interface OnHistoryPopEditListener{
        void onEdit();
    }

}
