/*
 * Shows an episode-selection grid where each cell has a title and an image loaded through
 * GlideTool. Each bind attaches a new CardVodPlayXuanJiClickListener, built from this adapter and
 * the bound position, to the image view only, so taps on the title are not routed through it. The
 * list is held by reference, and setListData swaps it without notifying, so a notify call must
 * follow for the grid to change.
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

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.tool.GlideTool;

public class CardViewVodPlayXuanji4ColumnGridListAdapter  extends RecyclerView.Adapter<CardViewVodPlayXuanji4ColumnGridListAdapter.MyViewHolder>{

	private Context context;
	private String label;
	List<ItemListInfo> itemList;
	/**
	 * Null until setmVodPlayXuanji4ColumnGridListAdapterListern is called.
	 */
	VodPlayXuanji4ColumnGridListAdapterListern listener;
	public VodPlayXuanji4ColumnGridListAdapterListern getmVodPlayXuanji4ColumnGridListAdapterListern() {
		return listener;
	}

	public void setmVodPlayXuanji4ColumnGridListAdapterListern(
			VodPlayXuanji4ColumnGridListAdapterListern listener) {
		this.listener = listener;
	}

	public CardViewVodPlayXuanji4ColumnGridListAdapter(Context context,	List<ItemListInfo> itemList, String label) {
		super();
		this.context = context;
		this.itemList = itemList;
		this.label = label;
	}

	@Override
	public CardViewVodPlayXuanji4ColumnGridListAdapter.MyViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// The null parent drops the cell root's layout_ attributes, so full width and wrap-content
		// height are set right after.
		View view = LayoutInflater.from(
				parent.getContext()).inflate(
						R.layout.card_view_vod_play_xuanji_4_column_gridlist_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		return new MyViewHolder(view);
	}

	// 为每个item的控件对象设置数据
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		holder.titleView.setText(itemList.get(position).getTitle());
		String url = itemList.get(position).getImgUrl();


		
		// 加载列表图片
		GlideTool.loadImage(context, url, holder.logoView,R.drawable.icon_gride);
		
		// The position is captured at bind time; a later notify rebinds the cell and replaces the
		// listener with one for the current position.
		holder.logoView.setOnClickListener(new CardVodPlayXuanJiClickListener(this, position));
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		ImageView logoView;

		public MyViewHolder(View view) {
			super(view);

			titleView = (TextView) view.findViewById(R.id.videoTitle);
			logoView = (ImageView) view.findViewById(R.id.videoLogo);
		}
	}

	@Override
	public int getItemCount() {
		return itemList != null ? itemList.size() : 0;
	}

	public void setListData(List<ItemListInfo> items) {
		this.itemList = items;
	}
	
	/**
	 * Receives the chosen item together with its position.
	 */
	public interface VodPlayXuanji4ColumnGridListAdapterListern{
		void onClickVideo(ItemListInfo item,int position);
	}

	public class ViewHolder {
	}

	}
