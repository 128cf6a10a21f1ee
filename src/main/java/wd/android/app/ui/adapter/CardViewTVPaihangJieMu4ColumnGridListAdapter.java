/*
 * Shows a ranked list of ItemListInfo as grid cells, each with a title, an image and a 1-based
 * rank number. The first three ranks get a separate background color. The constructor casts its
 * Context to Activity, so it throws ClassCastException for any other Context, and it computes a
 * four-column width from the screen width. The list is held by reference, and null shows zero
 * items.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;
import wd.android.util.util.UIUtils;

public class CardViewTVPaihangJieMu4ColumnGridListAdapter extends RecyclerView.Adapter<CardViewTVPaihangJieMu4ColumnGridListAdapter.MyViewHolder> {

	private Context context;
	private List<ItemListInfo> itemList;
	private int columnWidth = -1;
	private String tag;

	public CardViewTVPaihangJieMu4ColumnGridListAdapter(Context context, List<ItemListInfo> list, String tag) {
		this.context = context;
		this.itemList = list;
		this.tag = tag;
		// Splits the screen into four columns with five 15dp gaps, using integer division.
		// Example: a 1080px screen with a gap of 45px gives (1080 - 225) / 4 = 213.
		columnWidth = (UIUtils.getScreenWidth((Activity)context) - Utility.dp2px((Activity)context, 15.0F) * 5) / 4;
	}

	@Override
	public int getItemCount() {
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.titleTextView.setText(itemList.get(position).getTitle());

		// bigImgUrl takes precedence over imgUrl; if both are empty, the empty bigImgUrl value is
		// kept.
		String imageUrl = itemList.get(position).getBigImgUrl();
		if (!TextUtils.isEmpty(itemList.get(position).getBigImgUrl())) {
			imageUrl = itemList.get(position).getBigImgUrl();
		} else if (!TextUtils.isEmpty(itemList.get(position).getImgUrl())) {
			imageUrl = itemList.get(position).getImgUrl();
		}
		GlideTool.loadImage(context, imageUrl, holder.logoImageView);
		// Only the logo image is clickable, not the whole cell.
		holder.logoImageView.setOnClickListener(new CardTvPaihangClickListener(this));
		// Ranks are 1-based, so position 0 shows "1".
		holder.sortNumberTextView.setText((position + 1) + "");
		// Positions 0 to 2, which are ranks 1 to 3, get the first background; every other position
		// resets to the second, so recycled cells do not keep it.
		if (position < 3) {
			holder.sortNumberTextView.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg1);
		} else {
			holder.sortNumberTextView.setBackgroundResource(R.color.card_view_tv_paihang_grid_list_bg2);
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
				.card_view_tv_paihang_jiemu_4_column_gridlist_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		return new MyViewHolder(view);
	}


	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView titleTextView;
		TextView sortNumberTextView;
		ImageView logoImageView;
		public MyViewHolder(View view) {
			super(view);

			titleTextView = (TextView) view.findViewById(R.id.tvTitle1);
			logoImageView = (ImageView) view.findViewById(R.id.tvLogo);
			sortNumberTextView = UIUtils.findView(view, R.id.tv_sort_number);

		}
	}


	/**
	 * Swaps the reference without notifying the adapter.
	 */
	public void setListData(List<ItemListInfo> list) {
		this.itemList = list;
	}

	public class ViewHolder {
	}


}
