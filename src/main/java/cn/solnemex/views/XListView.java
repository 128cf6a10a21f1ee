package cn.solnemex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks its listener for a refresh when it is pulled down at its top, for more rows
 * when it is pulled up at its end, and reports horizontal swipes (onRightSlip / onLeftSlip).
 * While a refresh or load runs, the header or footer says so until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();

		void onRightSlip();

		default void onLeftSlip() {
		}
	}

	private static final float PULL_DISTANCE = 120f;
	private static final float SLIP_DISTANCE = 200f;

	private IXListViewListener mListener;
	private boolean mPullRefreshEnable = true;
	private boolean mPullLoadEnable = true;
	private boolean mRefreshing;
	private boolean mLoading;
	private final TextView mHeaderView;
	private final TextView mFooterView;
	private String mRefreshTime;
	private float mDownX;
	private float mDownY;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		addHeaderView(mHeaderView, null, false);
		addFooterView(mFooterView, null, false);
		mHeaderView.setVisibility(GONE);
		mFooterView.setVisibility(GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoadEnable = enable;
		if (!enable) {
			mFooterView.setVisibility(GONE);
		}
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
	}

	public void stopRefresh() {
		mRefreshing = false;
		mHeaderView.setVisibility(GONE);
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooterView.setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			if (mListener != null) {
				if (Math.abs(dx) > SLIP_DISTANCE && Math.abs(dx) > 2 * Math.abs(dy)) {
					if (dx > 0) {
						mListener.onRightSlip();
					} else {
						mListener.onLeftSlip();
					}
				} else if (dy > PULL_DISTANCE && mPullRefreshEnable && !mRefreshing
						&& getFirstVisiblePosition() == 0) {
					mRefreshing = true;
					mHeaderView.setText(mRefreshTime == null ? "..." : mRefreshTime);
					mHeaderView.setVisibility(VISIBLE);
					mListener.onRefresh();
				} else if (dy < -PULL_DISTANCE && mPullLoadEnable && !mLoading
						&& getLastVisiblePosition() >= getCount() - 1) {
					mLoading = true;
					mFooterView.setText("...");
					mFooterView.setVisibility(VISIBLE);
					mListener.onLoadMore();
				}
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
