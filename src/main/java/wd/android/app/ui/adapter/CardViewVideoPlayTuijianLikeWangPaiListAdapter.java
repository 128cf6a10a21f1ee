/*
 * Fills recommendation rows from a list of video-set entries: name as title, description as
 * subtitle, and the image URL handed to GlideTool for the logo. Each bind attaches a new
 * CardVideoPlayLikeClickListener, made from this adapter and the bound position, to the row's root
 * layout. The list is held by reference, so loadMoreData appends into the caller's list and
 * redraws every row, while setListData swaps the reference without notifying.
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

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;

public class CardViewVideoPlayTuijianLikeWangPaiListAdapter  extends RecyclerView.Adapter<CardViewVideoPlayTuijianLikeWangPaiListAdapter.MyViewHolder>{

	private Context context;
	private String label;
	/**
	 * Package-private, so any class in this package can read it; null until
	 * setOnCardViewWangPaiAdapterListener runs.
	 */
	OnCardViewWangPaiAdapterListener itemListener;
	List<VodXuanJiVideoSetZeroInfo> itemList;

	public CardViewVideoPlayTuijianLikeWangPaiListAdapter(Context context,	List<VodXuanJiVideoSetZeroInfo> itemList, String label) {
		super();
		this.context = context;
		this.itemList = itemList;
		this.label = label;
	}

	@Override
	public CardViewVideoPlayTuijianLikeWangPaiListAdapter.MyViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// A null parent drops the item root's layout_ attributes, so full width and wrap-content
		// height are set by hand.
		View view = LayoutInflater.from(
				parent.getContext()).inflate(R.layout.card_view_video_play_tuijian_like_wangpai_list_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		return new MyViewHolder(view);
	}

	// 为每个item的控件对象设置数据
	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		holder.titleView.setText(itemList.get(position).getName());
		holder.subtitleView.setText(itemList.get(position).getDesc());
		String url = itemList.get(position).getImg();

		// 加载列表图片
		GlideTool.loadImage(context, url, holder.logoView,R.drawable.icon_gride);
		
		// The position is fixed when the row is bound; after loadMoreData the full notify rebinds
		// rows, so listeners are rebuilt with current positions.
		holder.itemRootView.setOnClickListener(new CardVideoPlayLikeClickListener(this, position));
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		// 父容器，item的根元素
		LinearLayout itemRootView;
		TextView titleView;
		
		TextView subtitleView;
		
		ImageView logoView;

		public MyViewHolder(View view) {
			super(view);

			itemRootView = (LinearLayout) view.findViewById(R.id.itemRootV);
			titleView = (TextView) view.findViewById(R.id.title1);
			subtitleView = (TextView) view.findViewById(R.id.title2);
			logoView = (ImageView) view.findViewById(R.id.imgLogo);
		}
	}

	@Override
	public int getItemCount() {
		return itemList != null ? itemList.size() : 0;
	}
	
	/**
	 * Does nothing when either list is null.
	 */
	public void loadMoreData(List<VodXuanJiVideoSetZeroInfo> additems){
		if(itemList != null && additems != null){
			itemList.addAll(additems);
			notifyDataSetChanged();
		}
	}
	public void setListData(List<VodXuanJiVideoSetZeroInfo> items) {
		this.itemList = items;
	}
	
	/**
	 * 设置adapter监听
	 * @param listener
	 */
	public void setOnCardViewWangPaiAdapterListener(OnCardViewWangPaiAdapterListener listener){
		this.itemListener = listener;
	}
	
	/**
	 * Callback receiving the clicked view, its position and that position's entry.
	 */
	public interface OnCardViewWangPaiAdapterListener{
		void onItemClickListener(View v, int position, VodXuanJiVideoSetZeroInfo itemdata);
	}

	public class ViewHolder {
	}
	
	}
