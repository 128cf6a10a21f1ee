/*
 * Keeps adapter data in one list, mDataCache, and each mutator follows its change with
 * notifyDataSetChanged so the attached view redraws. Lookup and removal pass the position through
 * getRealPosition, which wraps it modulo the list size, so a position past the end maps back to
 * the start.
 */
package wd.android.framework.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

import wd.android.util.util.ObjectUtil;

/**
 * 适配器基类
 * 
 * @param <T>
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater mInflater;
    protected List<T> mDataCache;

    public AbstractAdapter(Context context) {
        mDataCache = ObjectUtil.newArrayList();
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void add(T data) {
        if (data != null) {
            mDataCache.add(data);
            notifyDataSetChanged();
        }
    }

    public void add(List<T> data) {
        if (data != null) {
            mDataCache.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataCache.clear();
        notifyDataSetChanged();
    }

    /**
     * Both items are read before either slot is written, so neither is lost; the reads go through
     * getItem's wrapping while the writes use the positions as given.
     */
    public void exchange(int dragPos, int dropPos) {
        T dragItem = getItem(dropPos);
        T dropItem = getItem(dragPos);
        mDataCache.set(dragPos, dragItem);
        mDataCache.set(dropPos, dropItem);
        notifyDataSetChanged();
    }

    public int getCount() {
        return mDataCache.size();
    }

    public T getItem(int position) {
        int realPosition = getRealPosition(position);
        return mDataCache.get(realPosition);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取实际数据对应的索引
     * 
     * @param position 实际项的排列索引
     * @return
     */
    protected int getRealPosition(int position) {
        int count = mDataCache.size();
        // With 3 items, position 7 gives 7 % 3 = 1; an empty list yields 0 rather than dividing by
        // zero.
        return count == 0 ? 0 : (position % count);
    }

    public void remove(int position) {
        int _position = getRealPosition(position);
        mDataCache.remove(_position);
        notifyDataSetChanged();
    }

    public void update(List<T> data) {
        clear();
        if (data != null) {
            mDataCache.addAll(data);
        }
        notifyDataSetChanged();
    }

}
