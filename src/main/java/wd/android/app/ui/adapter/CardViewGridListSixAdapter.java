/*
 * Six-column counterpart of the four-column grid adapter. Its cells use a 4:5 image, have a
 * default image set when each holder is created, and show an optional vsetType badge. Title views
 * in the last row get one of two posted tasks, depending on whether that row is full. Each click
 * listener captures its bound position. The list is appended with addMoreListData or replaced with
 * setListData, and neither method notifies the adapter.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class CardViewGridListSixAdapter extends
		XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

	/**
	 * Replaced by the constructor argument, which may be null; addMoreListData recreates the list
	 * when it is null.
	 */
	List<CommonColumnGridListItemInfo> dataList = ObjectUtil.newArrayList();
	Context context;
    TPage pageTracker;

    String breadcrumb;
	public CardViewGridListSixAdapter(Context context,
			List<CommonColumnGridListItemInfo> dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	/**
	 * Appends into the shared list object; a null argument throws from addAll.
	 */
	public void addMoreListData(List<CommonColumnGridListItemInfo> datas) {
		if (dataList == null) {
			dataList = ObjectUtil.newArrayList();
		}
		dataList.addAll(datas);
	}

	@Override
	public int getItemCountX() {
		return null != dataList ? dataList.size() : 0;
	}

	@Override
	public void onBindViewHolderX(RecyclerView.ViewHolder holder,
			final int position) {

		((MyViewHolder) holder).vsetTypeTextView.setVisibility(View.VISIBLE);
		// String concatenation calls the item's toString on every bind.
		Log.e("Adapter", "onBindViewHolder" + (dataList.get(position)));
		((MyViewHolder) holder).titleTextView.setLines(2);
		((MyViewHolder) holder).titleTextView.setText(dataList.get(position)
				.getName());
		// Target for the row-dependent tasks posted below.
		TextView mTextView = ((MyViewHolder) holder).titleTextView;
		int count = dataList.size();
		// 最后一行的数据个数 six
		int last = count - count / 6 * 6;
		// 位置是否是最后一行
		if (position >= count - last) {
			Log.e("xsr", "position = " + position + ", count - i = " + (count - last));
			// Example: for count 14, last is 2, so positions 12 and 13 queue this task after the
			// bind returns.
			mTextView.post(new CardSixTitleRunnable(this, mTextView));
		} else {
			// For count 12, positions 6 to 11 get the second task. When count is not a multiple of
			// 6, this branch queues nothing.
			int leftNumber = count - 6;
			if (count % 6 == 0 && position >= leftNumber) {
				mTextView.post(new CardSixTitleRunnable2(this, mTextView));
			}
		}


		// Order of precedence: imageURL, then imgurl, then bigImgUrl. If all three are empty, the
		// empty imageURL value is kept.
		String imageUrl = dataList.get(position).getImageURL();
		if (!TextUtils.isEmpty(dataList.get(position).getImageURL())) {
			imageUrl = dataList.get(position).getImageURL();
		} else if (!TextUtils.isEmpty(dataList.get(position).getImgurl())) {
			imageUrl = dataList.get(position).getImgurl();
		} else if (!TextUtils.isEmpty(dataList.get(position).getBigImgUrl())) {
			imageUrl = dataList.get(position).getBigImgUrl();
		}

		// Loaded through GlideTool's 4:5 variant.
		GlideTool.loadImage4_5(context, imageUrl, ((MyViewHolder) holder).imageView);
		((MyViewHolder) holder).rootView.setOnClickListener(new CardSixDetailClickListener(this, position));

		// An empty type or "标题" hides the badge with INVISIBLE, so it still takes up space. This
		// overrides the VISIBLE set at the start of the bind.
		String vsetType = dataList.get(position).getVsetType();
		if (TextUtils.isEmpty(vsetType) || "标题".equals(vsetType)) {
			((MyViewHolder) holder).vsetTypeTextView.setVisibility(View.INVISIBLE);
		} else {
			((MyViewHolder) holder).vsetTypeTextView.setText(vsetType);
			((MyViewHolder) holder).vsetTypeTextView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
				.card_view_grid_list_six_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new MyViewHolder(view);
	}



	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView titleTextView;
		TextView vsetTypeTextView;
		ImageView imageView;
		View rootView;

		public MyViewHolder(View view) {
			super(view);
			rootView = view.findViewById(R.id.commonColumnListRoot);
			titleTextView = (TextView) view
					.findViewById(R.id.tv_program_title);
			imageView = (ImageView) view.findViewById(R.id.iv_program);
			vsetTypeTextView = UIUtils.findView(view, R.id.l8_vsetType);

			// Sets the default 4:5 image once per holder, before any URL has been bound.
			GlideTool.loadImage_default_4_5(context, imageView);

			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			// Badge text is sized smaller than the title, at 28 versus 32 scaled pixels.
			vsetTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
			((PercentRelativeLayout.LayoutParams)titleTextView.getLayoutParams()).topMargin = ScreenUtils.toPx(14);
		}
	}


	/**
	 * Swaps the reference without notifying the adapter.
	 */
	public void setListData(List<CommonColumnGridListItemInfo> list) {
		this.dataList = list;
	}

    public void setIBreadcrumb(String breadcrumb, TPage pageTracker) {
        this.breadcrumb = breadcrumb;
        this.pageTracker = pageTracker;
    }

	public class ViewHolder {
	}

}
