/*
 * Shows watch-history records in a RecyclerView with an edit mode in which each row gets a
 * checkbox image. Selection is kept in each Record's selected flag. getSelecteNum counts the
 * flags, setSelectAll sets them all and reports to the OnItemClickListener, and getSelectedList
 * takes selected records out of the list. Row taps and checkbox taps go to separate listener
 * objects created at each bind. setData and setIsEdit do not notify the RecyclerView, so callers
 * refresh it afterwards.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.tool.GlideTool;
import wd.android.util.util.ObjectUtil;

public class RecordFragmentAdpter extends RecyclerView.Adapter<RecordFragmentAdpter.RecordViewHolder> {
    Context context;
    OnItemClickListener itemClickListener;
    List<Record> records = ObjectUtil.newArrayList();
    boolean isEdit = false;
    private boolean selectAll = false;

    public RecordFragmentAdpter(Context context) {
        this.context = context;
    }

    /**
     * Examples: 0 or less gives "00:00", with only two fields. 125 gives "00:02:05". 3725 gives
     * hour 1, minute 2 and second 3725 − 3600 − 120 = 5, so "01:02:05". From 360000 seconds, which
     * is 100 hours, the result is capped at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr;
        if (time <= 0) {
            timeStr = "00:00";
        } else {
            int minute = time / 60;
            if (minute < 60) {
                int second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                int hour = minute / 60;
                if (hour > 99) {
                    timeStr = "99:59:59";
                } else {
                    minute %= 60;
                    timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(time - hour * 3600 - minute * 60);
                }
            }
        }
        return timeStr;
    }

    public static String unitFormat(int value) {
        // Pads 0 to 9 to two digits, so 7 becomes "07". Negative values and values of 10 or more
        // are returned unchanged, so 42 stays "42".
        return value >= 0 && value < 10 ? "0" + Integer.toString(value) : "" + value;
    }

    public boolean getIsEdit() {
        return this.isEdit;
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    /**
     * Counts records whose selected flag is set. An empty list gives 0.
     */
    public int getSelecteNum() {
        int i = 0;
        for (int j = 0; j < this.records.size(); j++) {
            if (this.records.get(j).isSelected()) {
                i++;
            }
        }
        return i;
    }

    public List<Record> getSelectedList() {
        // Selected records are collected first and removed afterwards, because removing them while
        // walking the list by index would skip entries.
        List<Record> selectedList = ObjectUtil.newArrayList();
        for (int i = 0; i < this.records.size(); i++)
            if (this.records.get(i).isSelected())
                selectedList.add(this.records.get(i));
        // The records are removed from the adapter's own list, which is the object passed to
        // setData. After this, getItemCount shrinks and the caller must notify the RecyclerView.
        this.records.removeAll(selectedList);
        return selectedList;
    }

    @Override
    public void onBindViewHolder(RecordViewHolder recordViewHolder, int i) {
        // A null record is skipped, so the recycled row keeps whatever it showed before.
        if ((this.records != null) && (this.records.get(i) != null)) {
            Record record = this.records.get(i);
            recordViewHolder.titleView.setText(record.getTitle());
            // An empty or null watch position shows the zero time instead of a blank.
            if (TextUtils.isEmpty(record.getPosition())) {
                recordViewHolder.durationView.setText("观看至:00:00");
            } else {
                recordViewHolder.durationView.setText("观看至:" + record.getPosition());
            }
            String imageUrl = record.getVideoimg();
            // Glide loads the cover image and shows the placeholder drawable while it loads or if
            // it fails.
            GlideTool.loadImage(context, imageUrl, recordViewHolder.coverView, R.drawable.icon_gride_100_100);
            boolean selected = this.records.get(i).isSelected();
            // The checkbox is visible only in edit mode, and its image reflects the record's
            // selected flag.
            if (isEdit) {
                recordViewHolder.editView.setVisibility(View.VISIBLE);
                if (selected) {
                    recordViewHolder.editView.setImageResource(R.drawable.ic_feedback_checkbox);
                } else {
                    recordViewHolder.editView.setImageResource(R.drawable.my_setting_download_rate_logo);
                }
            } else {
                recordViewHolder.editView.setVisibility(View.GONE);
            }
            // Both listeners are replaced at each bind. They capture the bind-time index i and the
            // record, so they refer to whatever the row held when it was last bound.
            recordViewHolder.editView.setOnClickListener(new RecordCheckClickListener(this, i, recordViewHolder));
            recordViewHolder.itemView.setOnClickListener(new RecordPlayClickListener(this, record));
        }
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root has no layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_play_record_layout, null);
        return new RecordViewHolder(view);
    }

    public void setData(List<Record> records) {
        // The list is kept by reference without notifying the RecyclerView.
        this.records = records;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The listener's setSelect runs inside the loop, once per record, so n records give n calls
     * and an empty list gives none. A listener must be set before this runs on a non-empty list.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        for (int i = 0; i < this.records.size(); i++) {
            if (selectAll) {
                this.records.get(i).setSelected(true);
                this.itemClickListener.setSelect(this.records);
            } else {
                this.records.get(i).setSelected(false);
                this.itemClickListener.setSelect(this.records);
            }
        }
    }

    public static interface OnItemClickListener {
        public void onClick(int position);

        public void setSelect(List<Record> records);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        ImageView editView;
        TextView durationView;
        TextView titleView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            this.titleView = ((TextView) itemView.findViewById(R.id.tv_video_title));
            this.durationView = ((TextView) itemView.findViewById(R.id.tv_length));
            this.coverView = ((ImageView) itemView.findViewById(R.id.iv_video_img));
            this.editView = ((ImageView) itemView.findViewById(R.id.iv_edit_view));
        }
    }

}
