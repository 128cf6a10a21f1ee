/*
 * A base list adapter that holds a raw item list, which subclasses index in getView; counts and
 * lookups treat a null list as empty.
 */
package cn.solnemex.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list of items set with setItems; subclasses make the rows.
 */
public abstract class MyBaseAdapter extends BaseAdapter {

	protected List items;

	public void setItems(List items) {
		// Keeps the caller's own list, so later changes to it show up once the caller notifies the
		// view.
		this.items = items;
	}

	public List getItems() {
		return items;
	}

	/** Appends more items (the next page). */
	@SuppressWarnings("unchecked")
	public void addItems(List more) {
		if (items == null) {
			items = new ArrayList<Object>();
		}
		// Callers must call notifyDataSetChanged themselves; nothing here does.
		items.addAll(more);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position serves as its id.
		return position;
	}
}
