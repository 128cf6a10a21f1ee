/*
 * A second watch-history adapter that leaves row rendering to RecordItemViewHolder. On every bind
 * it passes the record, the edit-mode flag and a new RecordEditListener. Selection lives in each
 * Record's selected flag: getSelecteNum counts it, setSelectAll sets it in bulk, and
 * getSelectedList removes the selected records. setData and setIsEdit do not refresh the view.
 * Only clearData notifies.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.ui.holder.RecordItemViewHolder;
import wd.android.util.util.ObjectUtil;

public class RecordFragmentAdpter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    OnItemClickListener itemClickListener;
    List<Record> records = ObjectUtil.newArrayList();
    private boolean isEdit = false;
    private boolean selectAll = false;

    public RecordFragmentAdpter2(Context context) {
        this.context = context;
        // Without a context no inflater is created, and the null inflater is what
        // onCreateViewHolder then passes on.
        if (this.context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    public void clearData() {
        // This clears the same list object given to setData, so the caller's list is emptied too.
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
        List selectedList = ObjectUtil.newArrayList();
        for (int i = 0; i < this.records.size(); i++)
            if (this.records.get(i).isSelected())
                selectedList.add(this.records.get(i));
        // Selected records leave the adapter's list, which shrinks getItemCount. Callers must
        // notify the RecyclerView afterwards.
        this.records.removeAll(selectedList);
        return selectedList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecordItemViewHolder holder = (RecordItemViewHolder) viewHolder;
        Record record = this.records.get(position);
        // A new edit listener bound to this adapter is created for each bind.
        RecordEditListener editListener = new RecordEditListener(this);
        holder.setData(record, this.isEdit, editListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecordItemViewHolder.newInstance(this.layoutInflater, parent);
    }

    public void setData(List<Record> records) {
        this.records = records;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsSelectSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        for (int i = 0; i < this.records.size(); i++) {
            if (selectAll) {
                this.records.get(i).setSelected(true);
            } else {
                this.records.get(i).setSelected(false);
            }
        }
        // setSelect runs once after the loop, even for an empty list, so a listener must be set
        // before any call.
        this.itemClickListener.setSelect(this.records);
    }

    public static interface OnItemClickListener {
        public void onClick(int position);

        public void setSelect(List<Record> records);
    }

}
