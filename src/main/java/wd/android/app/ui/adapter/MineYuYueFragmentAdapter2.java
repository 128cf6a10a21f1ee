/*
 * Lists the user's stored Subscribe records in a RecyclerView with an edit mode in which rows can
 * be checked. The selection lives in each Subscribe's checked flag, so setSelectAll,
 * getSeltetedNum and getSelectList all work on the bound list itself. Each bind gives the holder
 * the edit and select-all flags plus a YuYueHolderEditForwarder wrapping this adapter. None of the
 * setters notify the RecyclerView, so callers refresh it after changing data or modes.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.ui.holder.YuYueItemViewHolder;
import wd.android.util.util.ObjectUtil;

public class MineYuYueFragmentAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Subscribe> subscribes; // 用于绑定数据
    private LayoutInflater inflater;
    /**
     * This list is reused by getSelectList: the list returned there is this same instance, and it
     * is cleared on the next call.
     */
    private List<Subscribe> selectedSubscribes= ObjectUtil.newArrayList();// 用户选择的预约回看节目
    private boolean isEdit = false;// 是否处于编辑模式
    private boolean isAllSelect = false;// 是否全选
    OnItemClickListener itemClickListener;

    public MineYuYueFragmentAdapter2(Context c) {
        this.context = c;
        this.inflater = LayoutInflater.from(c);
    }

    public interface OnItemClickListener {
        void onItemClick();
        void onYuItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<Subscribe> datas) {
        this.subscribes = datas;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * Requires setData with a non-null list first, because the loop reads subscribes.size()
     * directly.
     */
    public void setSelectAll(boolean isAllSelect) {
        this.isAllSelect = isAllSelect;
        for (int i = 0; i < subscribes.size(); i++) {
            if (isAllSelect)
                subscribes.get(i).setChecked(true);
            else
                subscribes.get(i).setChecked(false);
        }
    }

    /**
     * Moves checked items out of the bound list into the result. The index advances only when an
     * item stays, because each removal shifts later items down one place. Example: [a checked, b,
     * c checked] removes a at index 0, keeps b and moves to index 1, then removes c, leaving [b]
     * bound and returning [a, c].
     */
    public List<Subscribe> getSelectList() {
        selectedSubscribes.clear();
        if(subscribes!=null) {
            for (int i = 0; i < subscribes.size(); ) {
                Subscribe s = subscribes.get(i);
                if (s.isChecked()) {
                    selectedSubscribes.add(s);
                    subscribes.remove(i);
                } else {
                    i++;
                }
            }
        }
        return selectedSubscribes;
    }

    /**
     * Counts checked items without changing the list; like setSelectAll it needs a non-null list.
     */
    public int getSeltetedNum() {
        int selectedNum = 0;
        for (int i = 0; i < subscribes.size(); i++) {
            if (subscribes.get(i).isChecked())
                selectedNum++;
        }
        return selectedNum;
    }

    @Override
    public int getItemCount() {
        return subscribes!=null? subscribes.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return YuYueItemViewHolder.newInstance(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new forwarder is created on every bind, along with the current edit and select-all
        // flags.
        final Subscribe subscribe = subscribes.get(position);
        ((YuYueItemViewHolder)holder).setData(subscribe, isEdit, isAllSelect, new YuYueHolderEditForwarder(this));
    }

}
