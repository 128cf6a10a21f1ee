/*
 * Binds collected on-demand videos to list rows and picks one of two row layouts by the bean's
 * category: "1" uses collect_juji_item and any other value uses collect_nonjuji_item. Both layouts
 * are bound the same way through one ViewHolder, with a title, a poster image and a delete button
 * whose visibility follows setDeleleItemProperty. A delete collapses the row over 200 ms, removes
 * the video from DianboCollectionDao by its vsetid, drops the bean from items, refreshes the list
 * and calls the DeleteAdapterItemCallback if one is set.
 */
package cn.solnemex.adapter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.db.DianboCollectionDao;

/**
 * <p>
 * 收藏点播的 List 的 Adapter。
 * </p>
 * 
 *
 */
public class CollectionMultiColumnListViewAdapter extends MyBaseAdapter {

	private Context mContext;
	private FinalBitmap fb;

	private LayoutInflater mLayoutInflater;
	private MainApplication mMainApplication;

	// 标识每一项是否可以删除。
	private boolean mIsCanDeleteItem = false;
	// 回调函数接口
	private DeleteAdapterItemCallback mDeleteItemCallback;

	public CollectionMultiColumnListViewAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		mMainApplication = ((MainApplication) context.getApplicationContext());
		// No loading image is configured for this loader.
		fb = FinalBitmap.create(mContext);
	}

	/**
	 * 设置删除收藏项之后的回调函数。
	 * 
	 * @param deleteItemCallback
	 */
	public void setDeleteItemCallback(DeleteAdapterItemCallback deleteItemCallback) {
		mDeleteItemCallback = deleteItemCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// items is read without a null check; this works because getCount returns 0 for a null
		// list, so no rows are requested then.
		VodCollectBean bean = (VodCollectBean) items.get(position);
		boolean isJuji = "1".equals(bean.getCategory());
		View v;
		// Every call inflates a new row and convertView is not used, so each row always has the
		// layout of its own bean's category even when the two kinds are mixed.
		if (isJuji) {
			v = mLayoutInflater.inflate(R.layout.collect_juji_item, null);
			setViewHolder(v);
			final View viewItem = v;
			final ViewHolder viewHolder = (ViewHolder) v.getTag();

			viewHolder.mItemDeleteImageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteViewListItem(position, viewItem);
				}
			});

			if (mIsCanDeleteItem) {
				viewHolder.mItemDeleteImageButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mItemDeleteImageButton.setVisibility(View.INVISIBLE);
			}
			// The bean's title goes into the tvUpdateTitle view.
			viewHolder.mTvUpdateTitle.setText(bean.getTitle());
			fb.display(viewHolder.mLiveVideoImageView, bean.getImg());
		} else {
			v = mLayoutInflater.inflate(R.layout.collect_nonjuji_item, null);
			setViewHolder(v);
			final View viewItem = v;
			final ViewHolder viewHolder = (ViewHolder) v.getTag();
			viewHolder.mItemDeleteImageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteViewListItem(position, viewItem);
				}
			});

			if (mIsCanDeleteItem) {
				viewHolder.mItemDeleteImageButton.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mItemDeleteImageButton.setVisibility(View.INVISIBLE);
			}
			viewHolder.mTvUpdateTitle.setText(bean.getTitle());

			fb.display(viewHolder.mLiveVideoImageView, bean.getImg());
		}
		return v;
	}

	private static final int ANIMATION_DURATION = 200;

	/**
	 * 删除收藏列表中的某一项。
	 */
	private void deleteViewListItem(final int position, final View viewItem) {
		// The bean is taken at click time and removed from items by identity, so the removal does
		// not depend on positions after the animation.
		final VodCollectBean bean = (VodCollectBean) items.get(position);
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 删除数据

				DianboCollectionDao liveChannelDao = new DianboCollectionDao(mContext);
				// The collection entry is deleted by the bean's vsetid, not by its position.
				liveChannelDao.deleteInfo(bean.getVsetid());
				liveChannelDao.close();
				items.remove(bean);

				ViewHolder viewHolder = (ViewHolder) viewItem.getTag();
				viewHolder.mNeedInflate = true;
				notifyDataSetChanged();

				if (mDeleteItemCallback != null) {
					mDeleteItemCallback.onDeleteItemCallback();
				}

			}
		};
		// Each frame sets the height to the measured height minus the elapsed share, for example
		// 80 px at interpolatedTime 0.25 gives 60 px; the last frame hides the row.
		final int itemHeight = viewItem.getMeasuredHeight();
		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					viewItem.setVisibility(View.GONE);
				} else {
					viewItem.getLayoutParams().height = itemHeight - (int) (itemHeight * interpolatedTime);
					viewItem.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		animation.setAnimationListener(animationListener);
		animation.setDuration(ANIMATION_DURATION);
		viewItem.startAnimation(animation);
	}

	static class ViewHolder {
		// 视频图片
		ImageView mLiveVideoImageView;
		// 每集标题
		TextView mTvTitle;
		// 每集题目
		TextView mTvUpdateTitle;
		// 将要被删除的按钮
		ImageButton mItemDeleteImageButton;
		// 标记是否需要执行inflate操作
		boolean mNeedInflate;
	}

	/**
	 * Both row layouts are read with the same ids, so each layout must provide them for getView to
	 * bind it.
	 */
	private void setViewHolder(View v) {
		ViewHolder vh = new ViewHolder();
		vh.mTvTitle = (TextView) v.findViewById(R.id.tvTitle);
		vh.mTvUpdateTitle = (TextView) v.findViewById(R.id.tvUpdateTitle);
		vh.mLiveVideoImageView = (ImageView) v.findViewById(R.id.ivVideoImage);
		vh.mItemDeleteImageButton = (ImageButton) v.findViewById(R.id.item_delete_image_button);
		vh.mNeedInflate = false;
		v.setTag(vh);
	}

	/**
	 * Read only when rows are bound, so rows already on screen keep their button state until they
	 * are bound again.
	 */
	public void setDeleleItemProperty(boolean canDelete) {
		mIsCanDeleteItem = canDelete;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
