/*
 * Shows the "猜你喜欢" list: a vertical list inside a pull-to-refresh wrapper with the pull gesture
 * turned off. initView builds the list, its adapter and the no-data panel. initData reads the
 * VideoSetDetailInfo and vid from the arguments and asks the presenter to load. The presenter
 * answers through refreshAdapter, which shows the list, or dispNoResult, which hides the list and
 * shows the message panel, so only one of the two is visible at a time.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.presenter.VideoSetRightCaiNiXiHuanChildComFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetRightCaiNiXiHuanFragmentAdapter;
import wd.android.app.ui.interfaces.IVideoSetRightCaiNiXiHuanChildComFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Description：猜你喜欢
 */
public class VideoSetRightCaiNiXiHuanChildComFragment extends
		VideoSetRightTuiJianChildFragment implements
		IVideoSetRightCaiNiXiHuanChildComFragmentView {

	private PullToRefreshXRecyclerView refreshLayout;
	private XRecyclerView recyclerView;

	/**
	 * Created or rebound in getPresenter; initData calls it directly, so getPresenter must have
	 * run before initData.
	 */
	VideoSetRightCaiNiXiHuanChildComFragmentPresenter presenter;
	private VideoSetRightCaiNiXiHuanFragmentAdapter adapter;
	private VideoSetDetailInfo videoSetDetailInfo;

	String vid;

	private TextView toastTextView;
	private View noDataView;
	private View noDataRootView;

	@Override
	public BasePresenter getPresenter(BasePresenter iPresenter) {
		// A presenter that already exists is kept and only rebound to the current activity and
		// view, so its state lives across a view rebuild.
		if (presenter == null) {
			presenter = new VideoSetRightCaiNiXiHuanChildComFragmentPresenter(
					mActivity, this);
		} else {
			presenter.setParam(mActivity, this);
		}

		return presenter;
	}

	@Override
	public int getRootViewId() {
		return R.layout.fragment_video_set_right_com;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		// Without arguments nothing is requested, and the list stays empty with neither callback
		// fired.
		if (getArguments() != null) {
			videoSetDetailInfo = (VideoSetDetailInfo) getArguments()
					.getSerializable("VideoSetDetailInfo");
			vid = getArguments().getString("vid");

			// The adapter used here comes from initView.
			presenter.loadData(vid);
			adapter.setVideoSetDetailInfo(videoSetDetailInfo);

		}
	}

	/**
	 * COMPLEX_UNIT_PX in setTextSize means pixels, matching toPx. noDataView must sit in a LinearLayout and
	 * nodataRoot in a RelativeLayout, or the casts throw.
	 */
	private void adjustLayout() {
		// 请求失败的文字字体大小
		toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(60));
		// 请求失败的图标适配
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) noDataView
				.getLayoutParams();
		// The icon is a 70 by 70 square with a 30 gap to its right.
		lp.width = ScreenUtils.toPx(70);
		lp.height = ScreenUtils.toPx(70);
		lp.rightMargin = ScreenUtils.toPx(30);
		// 请求失败的整体文字和图标的偏移
		RelativeLayout.LayoutParams relaLp = (RelativeLayout.LayoutParams) noDataRootView
				.getLayoutParams();
		relaLp.topMargin = ScreenUtils.toPx(200);
	}

	@Override
	public void initView(View contentView, Bundle savedInstanceState) {
		refreshLayout = (PullToRefreshXRecyclerView) UIUtils.findView(
				contentView, R.id.pullToRefreshRecyclerView);
		// Pull gestures are disabled. The isRefreshing checks in the callbacks still close any
		// refresh indicator left showing.
		refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
		recyclerView = refreshLayout.getRefreshableView();

		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

			@Override
			public void getItemOffsets(Rect outRect, View view,
					RecyclerView parent, RecyclerView.State state) {
				// First item gets a 38 top margin, the last gets a 72 bottom margin, and every
				// other item gets 48 (24 * 2). With 5 items, position 4 is the last one.
				int itemPosition = parent.getChildLayoutPosition(view);
				int itemCount = parent.getAdapter().getItemCount();
				outRect.left = ScreenUtils.toPx(36);
				outRect.right = ScreenUtils.toPx(36);
				if (itemPosition == 0) {
					outRect.top = ScreenUtils.toPx(38);
				}

				if (itemPosition == itemCount - 1) {
					outRect.bottom = ScreenUtils.toPx(72);
				} else {
					outRect.bottom = ScreenUtils.toPx(24 * 2);
				}
			}
		});

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new VideoSetRightCaiNiXiHuanFragmentAdapter(mActivity);
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new VideoSetRightRefreshListener(
				this));

		toastTextView = (TextView) UIUtils.findView(contentView, R.id.myToastTextView);
		noDataView = UIUtils.findView(contentView, R.id.nodata);
		noDataRootView = UIUtils.findView(contentView, R.id.nodataRoot);
		// Must run after the three lookups above, since adjustLayout dereferences all of those
		// views.
		adjustLayout();
	}

	@Override
	public void dispLoadingHint() {

	}

	@Override
	public void hideLoadingHint() {
	};

	@Override
	public void refreshAdapter(List<VodXuanJiVideoSetZeroInfo> contentData) {
		// contentData must not be null: size() here would throw before the adapter is touched.
		Log.e("lmfc", "list = " + contentData.size());
		this.adapter.setData(contentData);
		adapter.notifyDataSetChanged();

		if (refreshLayout.isRefreshing()) {
			refreshLayout.onRefreshComplete();
		}

		// Hides the no-data panel that an earlier dispNoResult may have shown.
		noDataRootView.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void dispNoResult(String noMoreData) {

		if (refreshLayout.isRefreshing()) {
			refreshLayout.onRefreshComplete();
		}

		// Shows the message in place of the list.
		noDataRootView.setVisibility(View.VISIBLE);
		toastTextView.setText(noMoreData);
		refreshLayout.setVisibility(View.GONE);

	}

}
