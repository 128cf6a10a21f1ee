package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.ui.holder.RecordItemViewHolder;
import wd.android.util.util.ObjectUtil;

/**
 * Same record list and selection logic as RecordFragmentAdpter, but drawing a row is left to
 * RecordItemViewHolder.
 */
public class RecordFragmentAdpter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    OnItemClickListener itemClickListener;
    List<Record> records = ObjectUtil.newArrayList();
    private boolean isEdit = false;
    private boolean selectAll = false;

    public RecordFragmentAdpter2(Context context) {
        this.context = context;
        // A null context leaves layoutInflater null, and that null is passed on to
        // RecordItemViewHolder.newInstance.
        if (this.context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    /**
     * setData keeps the caller's list, so this also empties that list.
     */
    public void clearData() {
        records.clear();
        notifyDataSetChanged();
    }

    public boolean getIsEdit() {
        return this.isEdit;
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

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
        List localList = ObjectUtil.newArrayList();
        for (int i = 0; i < this.records.size(); i++)
            if (((Record) this.records.get(i)).isSelected())
                localList.add(this.records.get(i));
        // The selected records are removed from this adapter's list without a notify, so the
        // caller must refresh.
        this.records.removeAll(localList);
        return localList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        RecordItemViewHolder localRecordItemViewHolder = (RecordItemViewHolder) paramViewHolder;
        Record localRecord = (Record) this.records.get(paramInt);
        boolean bool = this.isEdit;
        // A new edit listener is made on every bind.
        RecordEditListener localRecordEditListener = new RecordEditListener(this);
        localRecordItemViewHolder.setData(localRecord, bool, localRecordEditListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return RecordItemViewHolder.newInstance(this.layoutInflater, paramViewGroup);
    }

    public void setData(List<Record> paramList) {
        this.records = paramList;
    }

    public void setIsEdit(boolean paramBoolean) {
        this.isEdit = paramBoolean;
    }

    public void setIsSelectSelectAll(boolean paramBoolean) {
        // Only the flag changes here. Unlike setSelectAll, no record's selection is touched.
        this.selectAll = paramBoolean;
    }

    public void setOnItemClickListener(OnItemClickListener paramOnItemClickListener) {
        this.itemClickListener = paramOnItemClickListener;
    }

    public void setSelectAll(boolean paramBoolean) {
        this.selectAll = paramBoolean;
        for (int i = 0; i < this.records.size(); i++) {
            if (paramBoolean) {
                ((Record) this.records.get(i)).setSelected(true);
            } else {
                ((Record) this.records.get(i)).setSelected(false);
            }
        }
        // Called once after the loop, even for an empty list, so the listener must be set first.
        this.itemClickListener.setSelect(this.records);
    }

    public static abstract interface OnItemClickListener {
        public abstract void onClick(int paramInt);

        public abstract void setSelect(List<Record> paramList);
    }

}
