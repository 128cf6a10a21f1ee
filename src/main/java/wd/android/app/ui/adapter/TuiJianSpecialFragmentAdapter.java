/*
 * Lists special entries as a picture and a title; tapping the picture calls a listener that is
 * given the title. The constructor and setData both take the list, but only setData calls
 * notifyDataSetChanged.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.TuiJianSpecialDetailInfo;
import wd.android.app.tool.GlideTool;
import wd.android.util.util.UIUtils;

public class TuiJianSpecialFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context context;
	private List<TuiJianSpecialDetailInfo> items;
	public static final String TAG = "TuiJianSpecialAdapter";
	public TuiJianSpecialFragmentAdapter(Context context,
                                         List<TuiJianSpecialDetailInfo> tuiJianSpecialDetailListData) {
		this.context = context;
		this.items = tuiJianSpecialDetailListData;
	}

	@Override
	public int getItemCount() {
		// A null or empty list gives 0 rows.
		if (items == null || items.size() < 1)
			return 0;
		return items.size();
	}

	@Override
	public void onBindViewHolder(
			android.support.v7.widget.RecyclerView.ViewHolder holder,
			int position) {
		// Text and listener are cleared first because holders are recycled; without this, an entry
		// with no title would keep the previous entry's title and click.
		SpecialViewHolder specialHolder = (SpecialViewHolder) holder;
		Log.e(TAG, "onBindViewHolder");
		if (items == null || items.size() < 1)
			return;
		specialHolder.textView.setText("");
		specialHolder.imageView.setOnClickListener(null);
		TuiJianSpecialDetailInfo tuiJianSpecialDetailInfo = items.get(position);
		// A null entry or an empty title leaves the title blank and the picture unclickable.
		if (tuiJianSpecialDetailInfo != null) {
			// 设置图片
			GlideTool.loadImage(context, tuiJianSpecialDetailInfo.getImgUrl(),
					specialHolder.imageView);
			String title = tuiJianSpecialDetailInfo.getTitle();
			if (!TextUtils.isEmpty(title)) {
				specialHolder.textView.setText(title);
				specialHolder.imageView.setOnClickListener(new TuiJianSpecialToastClickListener(this, title));
			}
		}
	}

	@Override
	public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup view, int type) {
		// Inflated without a parent, so the XML root's layout_ attributes are not applied; every
		// row uses this one layout.
		android.view.View subview = View.inflate(view.getContext(),
				R.layout.fragment_tuijian_special_layout_item, null);
		SpecialViewHolder specialViewHolder = new SpecialViewHolder(subview);
		return specialViewHolder;
	}

	public class SpecialViewHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public TextView textView;

		public SpecialViewHolder(View view) {
			super(view);
			this.imageView = (ImageView) UIUtils.findView(view, R.id.iv_icon);
			this.textView = (TextView) UIUtils.findView(view, R.id.tv_title);
		}
	}

	/**
	 * Replaces context and list, then redraws all rows.
	 */
	public void setData(Context context,
			List<TuiJianSpecialDetailInfo> tuiJianSpecialDetailListData) {
		this.context = context;
		this.items = tuiJianSpecialDetailListData;
		notifyDataSetChanged();
	}



}
