/*
 * Lists playback-history Records, one PopWindowPlayRecordViewHolder per row, built for the given
 * source. Each bind passes the record, the static HistoryDialog.isEditing flag and a
 * PlayRecordEditListener holding this adapter and the row position. The adapter also carries an
 * OnItemClickListener whose setSelect takes an item position, a select-all flag and a size.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.ui.fragment.dialog.HistoryDialog;
import wd.android.app.ui.holder.PopWindowPlayRecordViewHolder;

public class PopWindowPlayRecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	public interface OnItemClickListener {
		public void setSelect(int itemPos, boolean selectAll, int size);
	}
	private String tag="PopWindowPlayRecordAdapter2";
	private Context context;
	/**
	 * Held by reference; setData swaps the reference without copying, and getItemCount reads its
	 * size directly.
	 */
	List<Record> records;
	private LayoutInflater inflater;
	OnItemClickListener itemClickListener;
	private String source;
	public PopWindowPlayRecordAdapter2(String source,Context context,List<Record> dataList,OnItemClickListener itemClickListener) {
		this.context=context;
		this.records=dataList;
		this.itemClickListener=itemClickListener;
		this.source = source ;
		inflater=LayoutInflater.from(this.context);
	}
	@Override
	public int getItemCount() {
		return records.size();
	}

	/**
	 * isEditing is read at bind time, so switching edit mode changes a row only when that row is
	 * bound again.
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// A null record is skipped without binding the holder.
		if(records==null||records.get(position)==null){
			return;
		}
		((PopWindowPlayRecordViewHolder)holder).setData(records.get(position), HistoryDialog.isEditing,new PlayRecordEditListener(PopWindowPlayRecordAdapter2.this,position));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return PopWindowPlayRecordViewHolder.newInstance(inflater,parent,source);
	}

	public void setData(List<Record> records){
		this.records = records ;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

}
