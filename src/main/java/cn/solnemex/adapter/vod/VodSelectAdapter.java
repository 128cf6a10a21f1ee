/*
 * Binds VodPlayVideoItem entries to recycled rows that show a thumbnail, a length label and a
 * title, and marks the row at pointer with a visible background image. Rows are reused through the
 * tagged ViewHolder, so each bind sets every view's state in both branches to keep a previous
 * item's values from showing. setPointer only stores the index, so the highlight moves when rows
 * are next bound, for example after notifyDataSetChanged.
 */
package cn.solnemex.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;
import cn.solnemex.utils.StringTools;

public class VodSelectAdapter extends MyBaseAdapter {

	private Context mContext;
	private FinalBitmap mFinalBitmap;
	private int mCat;
	/**
	 * -1 matches no position, so no row is highlighted until setPointer is called.
	 */
	private int pointer = -1;

	public void setPointer(int i) {
		pointer = i;
	}

	public VodSelectAdapter(Context c) {
		mContext = c;
		mFinalBitmap = FinalBitmap.create(mContext);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.vod_select_item, null);
			holder.mTitleTextView = (TextView) convertView
					.findViewById(R.id.tvSelectTitle);
			holder.mTitleTitle = (TextView) convertView
					.findViewById(R.id.tvSelectTime);
			holder.mPictureImageView = (RecyclingImageView) convertView
					.findViewById(R.id.ivSelectPic);
			holder.mImageView = (RecyclingImageView) convertView
					.findViewById(R.id.ivBg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both branches set visibility because a recycled row may still carry the highlight from
		// another position.
		if (position == pointer) {
			holder.mImageView.setVisibility(View.VISIBLE);
		} else {
			holder.mImageView.setVisibility(View.GONE);
		}

		VodPlayVideoItem bean = (VodPlayVideoItem) items.get(position);
		if (StringTools.isNotEmpty(bean.getImg())) {
			mFinalBitmap.display(holder.mPictureImageView, bean.getImg());
		} else {
			holder.mPictureImageView
					.setImageResource(R.drawable.default_image_vod);
		}

		// A null or empty length hides the label with INVISIBLE, which keeps its space so the row
		// layout does not shift.
		if (bean.getLen() == null || bean.getLen().equals("")) {
			holder.mTitleTitle.setVisibility(View.INVISIBLE);
		} else {
			holder.mTitleTitle.setText(bean.getLen() + "");
			holder.mTitleTitle.setVisibility(View.VISIBLE);
		}

		holder.mTitleTextView.setText(bean.getT() + "");

		return convertView;
	}

	private static class ViewHolder {
		TextView mTitleTextView;
		TextView mTitleTitle;
		RecyclingImageView mPictureImageView;
		RecyclingImageView mImageView;

	}
}
