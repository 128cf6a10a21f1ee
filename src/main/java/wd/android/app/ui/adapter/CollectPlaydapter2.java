/*
 * Lists saved favourites in CollectPlayViewHolder rows with an edit mode for marking and removing
 * entries. On each bind the holder gets the entry, the current editStatus and a
 * CollectPlayEditListener built from this adapter and the position. Selection is kept on each
 * Collect's selected flag, which setSelectedAll sets or clears for all entries, getSelectedNum
 * counts, and getSelectList uses to remove and return the marked ones.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.holder.CollectPlayViewHolder;
import wd.android.app.ui.listener.CollectEditListener;
import wd.android.app.ui.listener.ItemClickListener;
import wd.android.util.util.ObjectUtil;

/**
 * Description 收藏节目Adapter <br>
 */
public class CollectPlaydapter2 extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;

	private LayoutInflater inflater;

	private ItemClickListener itemClickListener;

	/**
	 * The two-argument constructor and setData store the caller's list itself, so clearData and
	 * getSelectList also change it; it must be non-null, as getItemCount calls size() on it.
	 */
	List<Collect> collects = ObjectUtil.newArrayList();
	private boolean editStatus = false;

	CollectEditListener editListener;


	public CollectPlaydapter2(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public CollectPlaydapter2(Context context, List<Collect> list) {
		this.context = context;
		this.collects = list;
		inflater = LayoutInflater.from(context);
	}


	public void clearData(){
		collects.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return collects.size();
	}

	/**
	 * 获取选中列表
	 * @return
     */
	public List<Collect> getSelectList(){
		List<Collect> newList = ObjectUtil.newArrayList();
		for(int i=0;i<collects.size();i++){
			if(collects.get(i).isSelected()){
				newList.add(collects.get(i));
			}
		}
		// Five entries with the first and last marked return those two and leave three; the
		// removal is not followed by a notify here.
		collects.removeAll(newList);

		return newList;
	}

	public int getSelectedNum(){
		int index = 0;
		for(int i=0;i<collects.size();i++){
			if(collects.get(i).isSelected()){
				++index;
			}
		}
		return index;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			final int position) {
		if(collects != null && collects.get(position) != null){
			CollectPlayViewHolder collectViewHolder = (CollectPlayViewHolder) holder;
			collectViewHolder.setData(collects.get(position),editStatus,new CollectPlayEditListener(this,position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return CollectPlayViewHolder.newInstance(inflater, parent);
	}

	public void setData(List<Collect> collectList){
		this.collects = collectList;
	}

	public void setOnEditListener(CollectEditListener listener){
		this.editListener = listener;
	}

	public void setOnItemClickListener(ItemClickListener listener){
		this.itemClickListener = listener;
	}

	public void setEditStatus(boolean editStatus){
		this.editStatus = editStatus;
	}

	public void setSelectedAll(boolean selectedAll){
		// An empty or null list is left as is; otherwise every flag gets the same value, and the
		// rows show it only after a notify.
		if(collects!=null&&collects.size()!=0){
			if(selectedAll){
				//全选状态
				for(int i=0;i<collects.size();i++){
					collects.get(i).setSelected(true);
				}
			}else{
				//全不选状态
				for(int i=0;i<collects.size();i++){
					collects.get(i).setSelected(false);
				}
			}
		}
	}
}
