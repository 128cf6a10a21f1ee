/*
 * Shows saved favourites as rows with a logo image and text, keeping its own list that callers
 * fill by copying. The constructor and setAdapterData copy entries into the final collects list
 * rather than keeping the caller's list, so later changes to the source list don't reach the
 * adapter. Both text views on a row are set from the entry's object_title.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.tool.GlideTool;
import wd.android.app.ui.listener.CollectEditListener;
import wd.android.app.ui.listener.ItemClickListener;
import wd.android.util.util.ObjectUtil;

/**
 * Description CardView直播适配器  <br>
 *
 */
public class CollectFragmentAdapter extends RecyclerView.Adapter<CollectFragmentAdapter.MyViewHolder>{
	
	private ItemClickListener itemClickListener;
	
	/**
	 * Final and created once; every change goes through clear and addAll, so this same list
	 * instance lives as long as the adapter.
	 */
	private final List<Collect> collects = ObjectUtil.newArrayList();
	private final Context context;
	
	private CollectEditListener editListener;
	
	public CollectFragmentAdapter(Context context){
		this.context = context;
	}
	public CollectFragmentAdapter(Context context,List<Collect> collects){
		this.context = context;
		// The argument must be non-null for addAll.
		this.collects.addAll(collects);
	}
	@Override
	public int getItemCount(){
		return collects.size();
	}
	@Override
	public void onBindViewHolder(MyViewHolder holder, int position){
		if(collects != null && collects.get(position) != null){
			//加载图片
			String imageUrl = collects.get(position).getObject_logo();
			GlideTool.loadImage(context, imageUrl,holder.logoView,R.drawable.icon_gride);
			
			//电视台名称
			holder.stationView.setText(collects.get(position).getObject_title());
			
			//节目名称
			holder.programView.setText(collects.get(position).getObject_title());
			
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		// Inflated with no parent, so the layout_ attributes on the item's root are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.item_collect_live_layout, null);
		return new MyViewHolder(view);
	}

	public class MyViewHolder extends RecyclerView.ViewHolder{

		private ImageView logoView;
		private ImageView editView;
		private TextView stationView;
		private TextView programView;

		public MyViewHolder(View itemView){
			super(itemView);
			logoView = (ImageView)itemView.findViewById(R.id.iv_tv_icon);
			
			editView = (ImageView)itemView.findViewById(R.id.iv_edit_view);
			stationView = (TextView)itemView.findViewById(R.id.tv_station);
			programView = (TextView)itemView.findViewById(R.id.tv_program);
		}

	}

	public void setOnItemClickListener(ItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	public void setOnEditListener(CollectEditListener listener){
		this.editListener = listener;
	}
	
	/**
	 * Replaces the entries with collectList and notifies the view.
	 */
	public void setAdapterData(List<Collect> collectList){
		// Clearing first means the result holds exactly collectList's entries, e.g. three old
		// entries and two new ones leave two rows.
		this.collects.clear();
		this.collects.addAll(collectList);
		notifyDataSetChanged();
	}
}
