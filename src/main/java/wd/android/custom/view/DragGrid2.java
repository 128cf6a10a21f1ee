/*
 * A grid whose items can be reordered by long-press drag, with row maths written for 4 columns. On
 * each touch-down, onInterceptTouchEvent records the touch point and installs a long-click
 * listener that captures that event. On a long press, the listener snapshots the item into a
 * floating ImageView added through WindowManager, hides the original item and sets startPosition
 * and dragPosition. While that floating view exists, each move repositions it, and OnMove slides
 * every item between the start and the hovered cell by one slot. When the last slide ends, the
 * adapter's exchange runs and the positions advance. On release, the floating view is removed and
 * DragAdapter2 is told to show the dropped item. Positions up to getCanotMovePosition cannot be
 * dragged or dropped onto.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.ui.adapter.DragAdapter2;

public class DragGrid2 extends GridView {
	/**
	 * Adapter position of the item being dragged; AdapterView.INVALID_POSITION (-1) means no drag
	 * is in progress.
	 */
	public int dragPosition;
	int dropPosition;
	/**
	 * Start of the current slide; set to dropPosition after each completed exchange.
	 */
	int startPosition;
	private int holdPosition;
	public int downX;
	public int downY;
	public int windowX;
	public int windowY;
	/**
	 * The floating image is 1.2 times the captured size, so a 200x150 snapshot is shown at
	 * 240x180.
	 */
	private double dragScale = 1.2;
	ViewGroup dragItemView = null;
	private View dragImageView = null;
	private WindowManager windowManager = null;
	private WindowManager.LayoutParams windowParams = null;

	int itemWidth;
	int itemHeight;
	int itemTotalCount;
	/**
	 * Used only for row counts and row comparisons; OnMove also relies on a literal 4 for column
	 * wrapping, so both must match the grid's real column count.
	 */
	int nColumns = 4;
	int nRows;
	int Remainder;
	/**
	 * Offset of the grab point inside the dragged item, so the floating image keeps that same
	 * point under the finger.
	 */
	int win_view_x, win_view_y;

	/**
	 * True while slide animations run; ACTION_MOVE skips OnMove until the tagged animation ends,
	 * so slides never overlap.
	 */
	boolean isMoving = false;
	private int mHorizontalSpacing = 15;
	private int mVerticalSpacing = 15;

	Vibrator mVibrator;
	/**
	 * toString identity of the animation that moves the item at dropPosition; only that
	 * animation's end triggers the adapter exchange.
	 */
	String LastAnimationID;

	int dragOffsetX;
	int dragOffsetY;

	public DragGrid2(Context context) {
		super(context);
		init(context);
	}

	public DragGrid2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DragGrid2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel: 15 dp at density 2.0 gives 15*2+0.5 = 30.5, stored as 30.
		return (int) (dipValue * scale + 0.5f);
	}

	final void hideDropItem() {
		((DragAdapter2) getAdapter()).setShowDropItem(false);
	}

	private void onDrag(int x, int y, int rx, int ry) {
		if (dragImageView != null) {
			windowParams.alpha = 0.6f;
			// Subtracting the grab offset from the raw screen point keeps the image's top-left
			// corner at the same distance from the finger.
			windowParams.x = rx - win_view_x;
			windowParams.y = ry - win_view_y;
			windowManager.updateViewLayout(dragImageView, windowParams);
			Log.d("DragGrid2", "onTouchEvent onDrag");
		}
	}

	private void onDrop(int x, int y) {
		// The data was already reordered in OnMove; this only records the drop cell and makes the
		// hidden item visible again through setShowDropItem(true) and a refresh.
		dropPosition = pointToPosition(x, y);
		DragAdapter2 adapter = (DragAdapter2) getAdapter();
		adapter.setShowDropItem(true);
		adapter.notifyDataSetChanged();
	}

	private void stopDrag() {
		Log.d("DragGrid2", "===stopDrag====");
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	/**
	 * Runs on each move while no slide is animating; xx and yy are grid-local coordinates.
	 * Hovering over a fixed cell, an empty spot or the dragged cell itself does nothing.
	 */
	public void OnMove(int xx, int yy) {

		int dPosition = pointToPosition(xx, yy);
		if (dPosition > ((DragAdapter2) getAdapter()).getCanotMovePosition()) {
			if (dPosition == -1 || dPosition == dragPosition) {
				Log.d("DragGrid2", "OnMove dPosition=" + dPosition + " dragPosition="
						+ dragPosition);
				return;
			}
			dropPosition = dPosition;
			if (dragPosition != startPosition) {
				Log.d("DragGrid2", "startPosition=" + startPosition + "dragPosition="
						+ dragPosition);
				// Realigns dragPosition with the start of the slide so that moveCount is measured
				// from startPosition.
				dragPosition = startPosition;
			}

			int moveCount = 0;
			if (dragPosition != startPosition && dragPosition == dropPosition) {

			} else {
				// Positive means a forward drag: dragging from 2 to 6 gives 4, and items 3, 4, 5
				// and 6 each move back one slot.
				moveCount = dropPosition - dragPosition;
				Log.d("DragGrid2", "movecount=" + moveCount);
			}
			if (moveCount == 0)
				return;
			int count = Math.abs(moveCount);

			if (dPosition != dragPosition) {
				Log.d("DragGrid2", "OnMove dPosition=" + dPosition + " dragPosition=" + dragPosition);

				ViewGroup moveView = (ViewGroup) getChildAt(dragPosition);
				moveView.setVisibility(View.INVISIBLE);

				// One slot step measured in item sizes, relative to the item itself: spacing 30 px
				// with width 120 gives 30/120 + 1 = 1.25.
				float x_vlaue = (float) mHorizontalSpacing / itemWidth + 1;
				float y_vlaue = (float) mVerticalSpacing / itemHeight + 1;

				Log.d("x_vlaue", "x_vlaue = " + x_vlaue);
				float toXDelta = 0;
				float toYDelta = 0;

				for (int i = 0; i < count; i++) {

					toXDelta = 0;
					toYDelta = 0;
					if (moveCount > 0) {
						holdPosition = dragPosition + i + 1;
						// A forward move on the same row shifts left one slot. An item at column 0
						// of a later row wraps to the end of the previous row: right 3 slots and
						// up one. In the 2-to-6 drag, item 3 moves left and item 4 moves across
						// and up.
						if (dragPosition / nColumns == holdPosition / nColumns) {
							toXDelta = -x_vlaue;
						} else {
							if (holdPosition % 4 == 0) {
								toXDelta = 3 * x_vlaue;
								toYDelta = -y_vlaue;
							} else {
								toXDelta = -x_vlaue;
							}
						}
					} else {
						holdPosition = dragPosition - i - 1;
						if (dragPosition / nColumns == holdPosition / nColumns) {
							toXDelta = x_vlaue;
						} else {

							// A backward move shifts items right. An item in the last column,
							// where index+1 is divisible by 4, wraps to column 0 of the next row:
							// left 3 slots and down one.
							if ((holdPosition + 1) % 4 == 0) {
								toXDelta = -3 * x_vlaue;
								toYDelta = y_vlaue;
							} else {
								toXDelta = x_vlaue;
							}
						}
					}

					moveView = (ViewGroup) getChildAt(holdPosition);
					Animation localAnimation = getMoveAnimation(toXDelta,
							toYDelta);
					moveView.startAnimation(localAnimation);
					// Only the drop target's animation is tagged, so only one end callback
					// performs the exchange.
					if (holdPosition == dropPosition) {
						LastAnimationID = localAnimation.toString();
					}
					localAnimation
							.setAnimationListener(new Animation.AnimationListener() {

								@Override
								public void onAnimationStart(Animation animation) {
									isMoving = true;
								}

								@Override
								public void onAnimationRepeat(
										Animation animation) {

								}

								@Override
								public void onAnimationEnd(Animation animation) {
									// exchange moves the adapter data from startPosition to
									// dropPosition. The next slide then starts from there, and
									// clearing isMoving lets ACTION_MOVE call OnMove again.
									if (animation.toString().equalsIgnoreCase(
											LastAnimationID)) {
										((DragAdapter2) getAdapter()).exchange(
												startPosition, dropPosition);

										startPosition = dropPosition;
										dragPosition = dropPosition;
										isMoving = false;
									}

								}
							});
				}
			}

		}
	}

	public Animation getMoveAnimation(float toXDelta, float toYDelta) {
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
				toXDelta, Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, toYDelta);
		// fillAfter keeps shifted items at their new spot until the adapter refresh draws them at
		// their real positions.
		localTranslateAnimation.setFillAfter(true);
		localTranslateAnimation.setDuration(300L);
		return localTranslateAnimation;
	}

	public void init(Context context) {
		mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// Only the horizontal spacing is converted from dp; mVerticalSpacing is used as written.
		mHorizontalSpacing = dip2px(context, mHorizontalSpacing);
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		Log.d("DragGrid2", "onInterceptTouchEvent");
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			this.downX = (int) ev.getX();
			this.downY = (int) ev.getY();
			this.windowX = (int) ev.getX();
			this.windowY = (int) ev.getY();
			// Each touch-down replaces the long-click listener with one that captures this event,
			// whose coordinates locate the grab point.
			setOnItemClickListener(ev);
			Log.d("DragGrid2", "onInterceptTouchEvent MotionEvent.ACTION_DOWN");
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height of Integer.MAX_VALUE >> 2 makes the grid measure its full content
		// height, so it can sit inside a scrolling parent without scrolling itself.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling runs only after a long press has created the floating view; until then the
		// grid treats touches normally.
		if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
			super.onTouchEvent(ev);
			int x = (int) ev.getX();
			int y = (int) ev.getY();

			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getX();
				windowX = (int) ev.getX();
				downY = (int) ev.getY();
				windowY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				onDrag(x, y, (int) ev.getRawX(), (int) ev.getRawY());
				if (!isMoving) {
					Log.d("DragGrid2", "onTouchEvent ACTION_MOVE isMoving="+ isMoving);
					OnMove(x, y);
				}
				if (pointToPosition(x, y) != AdapterView.INVALID_POSITION) {
				}
				break;
			case MotionEvent.ACTION_UP:
				stopDrag();
				onDrop(x, y);
				// Lets ancestors intercept touches again, which the long press turned off.
				requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}


	public void setOnItemClickListener(final MotionEvent ev) {
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {
				Log.d("DragGrid2", "setOnItemLongClickListener");
				int x = (int) ev.getX();
				int y = (int) ev.getY();
				boolean flag = false;

				startPosition = position;
				dragPosition = position;
				Log.d("DragGrid2", "startPosition" + startPosition+ "dragPosition=" + dragPosition + "DragAdapter2 getCanotMovePosition="+ ((DragAdapter2) getAdapter()).getCanotMovePosition());

				// Only items past the fixed limit can start a drag; for the others the method
				// returns false, so the long click is not consumed.
				if (startPosition > ((DragAdapter2) getAdapter()).getCanotMovePosition()) {
					// Subtracts the first visible position to turn the adapter position into a
					// child index.
					ViewGroup dragItemView = (ViewGroup) getChildAt(dragPosition- getFirstVisiblePosition());
					TextView dragItemTextView = (TextView) (dragItemView).findViewById(R.id.text_item);
					dragItemTextView.setSelected(true);
					dragItemTextView.setEnabled(false);
					itemHeight = dragItemView.getHeight();
					itemWidth = dragItemView.getWidth();
					itemTotalCount = getCount();
					// Rounds the row count up: 10 items in 4 columns gives 2 full rows with
					// remainder 2, so nRows is 3.
					nRows = itemTotalCount / nColumns;
					Remainder = itemTotalCount % nColumns;
					if (Remainder != 0) {
						nRows = nRows + 1;
					}
					if (dragPosition != AdapterView.INVALID_POSITION) {
						Log.d("DragGrid2", "dragPosition" + dragPosition+ "AdapterView.INVALID_POSITION=-1");
						// windowX and windowY hold the touch-down point in grid coordinates, so
						// these are offsets within the item.
						win_view_x = windowX - dragItemView.getLeft();
						win_view_y = windowY - dragItemView.getTop();
						dragOffsetX = (int) (ev.getRawX() - x);
						dragOffsetY = (int) (ev.getRawY() - y);
						DragGrid2.this.dragItemView = dragItemView;
						// Rebuilding the cache makes the snapshot show the item's new selected and
						// disabled state; createBitmap copies it before the item is hidden.
						dragItemView.destroyDrawingCache();
						dragItemView.setDrawingCacheEnabled(true);
						Bitmap bm = Bitmap.createBitmap(dragItemView.getDrawingCache());
						mVibrator.vibrate(50);
						startDrag(bm, (int) ev.getRawX(), (int) ev.getRawY());
						hideDropItem();
						dragItemView.setVisibility(View.INVISIBLE);
						isMoving = false;
						// Stops parent views from taking over the gesture while the drag is in
						// progress.
						DragGrid2.this.requestDisallowInterceptTouchEvent(true);
						flag = true;
					}
				} else {
					Log.d("DragGrid2", "startPosition" + startPosition);
				}

				return flag;
			}
		});

	}

	public void startDrag(Bitmap bm, int x, int y) {
		Log.d("DragGrid2", "startDrag=");
		// Removes any leftover floating view first, so at most one exists at a time.
		stopDrag();

		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.x = x - win_view_x;
		windowParams.y = y - win_view_y;

		windowParams.width = (int) (dragScale * bm.getWidth());
		windowParams.height = (int) (dragScale * bm.getHeight());

		// Not focusable and not touchable, so touches pass to the grid underneath, which drives
		// the drag.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;
		ImageView iv = new ImageView(getContext());
		iv.setImageBitmap(bm);
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(iv, windowParams);
		dragImageView = iv;

	}
}
