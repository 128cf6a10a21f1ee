/*
 * Shows a list from AllChannelsInfo in a four-column grid inside a pull-to-refresh view. initView
 * sizes the RecyclerView from the display width and spaces the cells with a divider. loadData then
 * creates or refills the adapter. A RecyclerView passed to setSubFragmentRecyclerView is only
 * stored and returned.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.CardViewTuiJianZhuanti4ColumnGridListAdapter;

public class SpecialGridListCardViewEx extends MyBaseCardView {
	private CardViewTuiJianZhuanti4ColumnGridListAdapter adapter;
	TabChannels channels;
	private RecyclerView recyclerView;
	CommonRootFragmentModel rootFragmentModel;
	PullToRefreshRecyclerView refreshView;

	public SpecialGridListCardViewEx(Context context) {
		this(context, null);
	}

	public SpecialGridListCardViewEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SpecialGridListCardViewEx(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private RecyclerView subFragmentRecyclerView;

	public RecyclerView getSubFragmentRecyclerView() {
		return subFragmentRecyclerView;
	}

	@Override
	public void initView() {
		View.inflate(getContext(), R.layout.special_column_grid_list, this);
		refreshView = (PullToRefreshRecyclerView) findViewById(this,
				R.id.specialRecyclerViewPullToRefresh);
		recyclerView = refreshView.getRefreshableView();
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// This is the display width minus 20dp on each side, and the cast requires the context to
		// be an Activity. Example: on a 1080 px display where dp2px returns 60, the width is 1080
		// - 60 * 2 = 960.
		int width = wm.getDefaultDisplay().getWidth()
				- Utility.dp2px((Activity) getContext(), 20.0F) * 2;
		// The gap is 2.4% of that width, rounded: 960 * 0.024 = 23.04, plus 0.5 gives 23.54, which
		// truncates to 23.
		int interval = (int) (width * 0.024 + 0.5);
		ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

		// The list is one gap wider than the computed width, 983 in the example. The same gap and
		// the column count of 4 go to the divider below.
		params.width = width + interval;
		recyclerView.setHasFixedSize(true);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setLayoutParams(params);
		DividerItemDecoration divider = new DividerItemDecoration(interval, 4);
		divider.setRight(true);
		recyclerView.addItemDecoration(divider);
		refreshView.setOnRefreshListener(new SpecialGridRefreshListener(this));
	}

	@Override
	public void loadData(AllChannelsInfo tabChannelsInfo, TabChannels channels,
			Activity activity) {
		this.channels = channels;
		// A new model is built on every call, whether or not data arrived.
		rootFragmentModel = new CommonRootFragmentModel(getContext());
		// A null or empty list skips the update, so the items already shown stay in place.
		if (tabChannelsInfo != null
				&& tabChannelsInfo.getTuijianZhuanTiFourColumnCategoryList() != null
				&& tabChannelsInfo.getTuijianZhuanTiFourColumnCategoryList()
						.size() > 0) {
			if (adapter == null) {
				adapter = new CardViewTuiJianZhuanti4ColumnGridListAdapter(
						activity, tabChannelsInfo
								.getTuijianZhuanTiFourColumnCategoryList());
				recyclerView.setAdapter(adapter);
			} else {
				adapter.setListData(tabChannelsInfo
						.getTuijianZhuanTiFourColumnCategoryList());
				adapter.notifyDataSetChanged();
			}

		}

	}

	@Override
	public void setSubFragmentRecyclerView(RecyclerView subFragmentRecyclerView) {
		this.subFragmentRecyclerView = subFragmentRecyclerView;
	}

}
