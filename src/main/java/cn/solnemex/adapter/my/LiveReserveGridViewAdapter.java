/*
 * Shows the user's live programme reservations as a grid of cards with channel, time and title. A
 * trailing button on each card takes its look from the LiveReserveStatus set on the adapter.
 * Tapping a card's delete button runs a height-shrinking animation. When the animation ends, the
 * reservation is deleted through MyReservationDao and removed from items, and the registered
 * callback is notified. A view that was animated away is marked in its ViewHolder, so getView
 * inflates a new layout instead of reusing it.
 */
package cn.solnemex.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.db.MyReservationDao;

/**
 * 功能描述：我的预告中直播预约的Adapter
 *
 */
public class LiveReserveGridViewAdapter extends MyBaseAdapter {

	public static enum LiveReserveStatus {
		RESERVE, // 预约
		PLAYING, // 播放
		TIMEOUT // 回看
	}

	/**
	 * Set to RESERVE by the constructor and applied to every row. setLiveReserveStatus changes it
	 * only for rows bound afterwards.
	 */
	private LiveReserveStatus mLiveReserveStatus;

	// 删除时候做的动画
	private static final int ANIMATION_DURATION = 200;

	private Context mContext;
	private final LayoutInflater mLayoutInflater;

	private boolean mIsCanDeleteItem = false;
	private DeleteAdapterItemCallback mDeleteAdapterItemCallback;

	public LiveReserveGridViewAdapter(Context context) {
		mLiveReserveStatus = LiveReserveStatus.RESERVE;
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setLiveReserveStatus(LiveReserveStatus status) {
		mLiveReserveStatus = status;
	}

	public void setDeleteItemCallback(DeleteAdapterItemCallback callback) {
		mDeleteAdapterItemCallback = callback;
	}

	public void setDeleleItemProperty(boolean canDelete) {
		mIsCanDeleteItem = canDelete;
	}

	/**
	 * 功能描述：设置ViewHolder
	 * 
	 * @param convertView
	 */
	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();

		viewHolder.mPlayChannelTextView = (TextView) convertView
				.findViewById(R.id.live_reserving_channel_text_view);
		viewHolder.mPlayMvTimeTextView = (TextView) convertView
				.findViewById(R.id.live_reserving_play_time_text_view);
		viewHolder.mPlayMvTitleTextView = (TextView) convertView
				.findViewById(R.id.play_movie_title_text_view);

		viewHolder.mPlayImageButton = (ImageButton) convertView
				.findViewById(R.id.live_reserve_play_image_button);

		viewHolder.mItemDeleteImageButton = (ImageButton) convertView
				.findViewById(R.id.item_delete_image_button);
		
		// A new holder starts out as reusable; only the delete animation switches this flag to
		// true.
		viewHolder.mNeedInflate = false;

		convertView.setTag(viewHolder);
	}

	/**
	 * 功能描述：删除列表项的动画
	 * 
	 * @param viewItem
	 */
	private void deleteViewListItem(final int position, final View viewItem) {
		// The bean is looked up before the animation starts and removed by identity afterwards. If
		// the list changes during the 200 ms, a different item now at that index is therefore not
		// removed.
		final ReservationBean liveReservationBean = (ReservationBean) items
				.get(position);

		// 动画结束时回调
		Animation.AnimationListener animationListener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 删除adapter中的该项，更新ListView
				MyReservationDao myReservationDao = new MyReservationDao(
						mContext);
				myReservationDao.deleteInfo(liveReservationBean);
				myReservationDao.close();

				items.remove(liveReservationBean);
				
				((ViewHolder)viewItem.getTag()).mNeedInflate = true;
				notifyDataSetChanged();

				if (mDeleteAdapterItemCallback != null) {
					mDeleteAdapterItemCallback.onDeleteItemCallback();
				}
			}

		};

		// 设置动画的高度与item相同
		final int itemHeight = viewItem.getMeasuredHeight();
		Animation animation = new Animation() {

			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {// shrink the item height as the animation runs

				// On the final frame the view is hidden rather than given a height of 0.
				if (interpolatedTime == 1) {
					viewItem.setVisibility(View.GONE);
				} else {
					// The height falls in step with interpolatedTime: with itemHeight 200 and a
					// time of 0.25, the row becomes 200 - 50 = 150 pixels tall.
					viewItem.getLayoutParams().height = itemHeight
							- (int) (itemHeight * interpolatedTime);
					viewItem.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {// the animation changes the view's bounds
				// Returning true tells the framework that this animation changes layout bounds,
				// not just drawing.
				return true;
			}

		};
		animation.setAnimationListener(animationListener);
		animation.setDuration(ANIMATION_DURATION);
		viewItem.startAnimation(animation);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final View view;
		if (convertView == null) {
			view = mLayoutInflater.inflate(R.layout.live_reserve_grid_view_item, null);
			convertView = view;
			setViewHolder(convertView);
		} else if (((ViewHolder) convertView.getTag()).mNeedInflate) {
			view = mLayoutInflater.inflate(R.layout.live_reserve_grid_view_item, null);
			convertView = view;
			setViewHolder(convertView);
		} else {
			view = convertView;
		}
		ViewHolder viewHolder = (ViewHolder) convertView
				.getTag();

		// The listener is replaced on every binding, so a tap deletes the position and view of the
		// current binding rather than an earlier one.
		viewHolder.mItemDeleteImageButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteViewListItem(position, view);
					}
				});

		if (mIsCanDeleteItem) {
			viewHolder.mItemDeleteImageButton.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mItemDeleteImageButton.setVisibility(View.INVISIBLE);
		}

		if (items != null) {
			ReservationBean liveReservationBean = (ReservationBean) items
					.get(position);
			viewHolder.mPlayChannelTextView.setText(liveReservationBean
					.getShowChannel());
			viewHolder.mPlayMvTimeTextView.setText(liveReservationBean
					.getPlayingTime());
			viewHolder.mPlayMvTitleTextView.setText(liveReservationBean
					.getTitle());

			// 设置后面按钮的背景图
			if (mLiveReserveStatus == LiveReserveStatus.RESERVE) {
				viewHolder.mPlayImageButton.setVisibility(View.INVISIBLE);
			} else if (mLiveReserveStatus == LiveReserveStatus.PLAYING) {
				viewHolder.mPlayImageButton
						.setBackgroundResource(R.drawable.reserve_bo_fang_normal);
			} else {
				viewHolder.mPlayImageButton
						.setBackgroundResource(R.drawable.reserve_hui_kan);
			}

		}

		return convertView;
	}

	@Override
	public int getCount() {
		// A null list gives no rows, which also stops getView from reading the list.
		return items == null ? 0 : items.size();
	}

	private static class ViewHolder {
		TextView mPlayChannelTextView;
		TextView mPlayMvTimeTextView;
		TextView mPlayMvTitleTextView;
		ImageButton mPlayImageButton;
		ImageButton mItemDeleteImageButton;
		boolean mNeedInflate;
	}

}
