/*
 * Binds HudongListDataInfo entries into grid cards that show a subject, content, a start-end time
 * and an image with a fallback drawable. The list comes from the constructor or from setListData,
 * which replaces the reference without notifying the RecyclerView. crumb and columns are stored
 * but never read in this class.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.tool.GlideTool;

public class Hudong2ColumnGridListAdapter extends  
			RecyclerView.Adapter<Hudong2ColumnGridListAdapter.MyViewHolder> { 
	private Context context;
	private List<HudongListDataInfo> listData;
	private int columns;
	private String crumb;
	public Hudong2ColumnGridListAdapter(Context context, List<HudongListDataInfo> listData,String crumb,int columns) {
		this.context = context;
		this.listData = listData;
		this.crumb = crumb;
		this.columns = columns;
	}
	@Override
	public int getItemCount() {
		return listData != null ? listData.size() : 0;
	}
	@Override
	public void onBindViewHolder(MyViewHolder holder,
			int position) {
		holder.titleView1.setText(listData.get(position).getSubject());
		holder.titleView2.setText(listData.get(position).getContent());
		// Joins the two times with a hyphen, so a start of 10:00 and an end of 11:00 show as
		// 10:00-11:00; a null value prints as "null".
		holder.titleView3.setText(listData.get(position).getStarttime()+"-"+listData.get(position).getEndtime());

		GlideTool.loadImage(context, listData.get(position).getImgurl(), holder.logoView,R.drawable.icon_gride);
		// The listener receives only the adapter, not the position or the item.
		holder.rootLayout.setOnClickListener(new Hudong2ColumnGridClickListener(this));
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(parent.getContext()).
	            inflate(R.layout.hudong_2_column_grid_list_item, null);
		// Inflating with a null parent drops the XML root's layout params, so full width and
		// content height are set here instead.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		MyViewHolder viewHolder = new MyViewHolder(rootView);
		return viewHolder;
	}
	
	public void setListData(List<HudongListDataInfo> listData) {
		this.listData = listData;
	}
	public  class MyViewHolder extends RecyclerView.ViewHolder {
		TextView  titleView1,titleView2,titleView3;
		ImageView logoView;
		LinearLayout rootLayout;
		public MyViewHolder(View itemView) {
			 super(itemView);
			 titleView1 = (TextView)itemView.findViewById(R.id.tvTitle1);
			 titleView2 = (TextView)itemView.findViewById(R.id.tvTitle2);
			 titleView3 = (TextView)itemView.findViewById(R.id.tvTitle3);
			 logoView = (ImageView)itemView.findViewById(R.id.tvLogo);
			 rootLayout = (LinearLayout)itemView.findViewById(R.id.itemRootL);
		}
	}
	
	public  class  ViewHolder{
		
	}
}
