/*
 * Binds CategoryListInfo items into grid cells, each with a title, an image and a click listener
 * that captures the bound position. The list is held by reference; null shows zero items, and
 * setListData swaps the list without notifying the adapter.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.tool.GlideTool;

public class CardViewTuiJianZhuanti4ColumnGridListAdapter extends RecyclerView.Adapter<CardViewTuiJianZhuanti4ColumnGridListAdapter.MyViewHolder> {

	/**
	 * Held by reference, not copied.
	 */
	List<CategoryListInfo> dataList;
	private Context context;

	public CardViewTuiJianZhuanti4ColumnGridListAdapter(Context context, List<CategoryListInfo> dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	@Override
	public int getItemCount() {
		return null != dataList ? dataList.size() : 0;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		Log.e("Adapter", "onBindViewHolder");
		(holder).titleTextView.setText(dataList.get(position).getTitle());

		// imgUrl takes precedence over bigImgUrl; if both are empty, the empty imgUrl value is
		// kept.
		String imagUrl = dataList.get(position).getImgUrl();
		if (!TextUtils.isEmpty(dataList.get(position).getImgUrl())) {
			imagUrl = dataList.get(position).getImgUrl();
		} else if (!TextUtils.isEmpty(dataList.get(position).getBigImgUrl())) {
			imagUrl = dataList.get(position).getBigImgUrl();
		}
		GlideTool.loadImage(context, imagUrl, holder.imageView);
		// The listener captures the position at bind time and is replaced on every bind.
		holder.rootView.setOnClickListener(new TuiJianZhuantiClickListener(this, position));
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Logs each holder creation at error level.
		Log.e("Adapter", "onCreateViewHolder");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
				.card_view_tuijian_zhuanti_4_column_grid_list_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new MyViewHolder(view);
	}


	/**
	 * Caches the root, title and image views found in each cell.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView titleTextView;
		ImageView imageView;

		View rootView;

		public MyViewHolder(View view) {
			super(view);
			rootView = view.findViewById(R.id.commonColumnListRoot);
			titleTextView = (TextView) view.findViewById(R.id.tv_program_title);
			imageView = (ImageView) view.findViewById(R.id.iv_program);
		}
	}


	/**
	 * Swaps the reference without notifying the adapter.
	 */
	public void setListData(List<CategoryListInfo> list) {
		this.dataList = list;
	}

	public class ViewHolder {
	}


}
