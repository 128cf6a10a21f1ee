/*
 * Shows the channel's two-column interactive list in a RecyclerView, or hides the whole grid when
 * the data is missing. initView keeps the grid and list views, and each loadData call sets a new
 * two-column layout manager and a new adapter on the list.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.ui.adapter.Hudong2ColumnGridListAdapter;
import wd.android.custom.view.FullyGridLayoutManager;

/**
 * 互动两栏列表
 * 
 * 
 */
public class HuDong2ColumnGridListCardViewEx extends MyBaseCardView {

	private Hudong2ColumnGridListAdapter adapter;
	private RecyclerView recyclerView;
	private View gridView;

	public HuDong2ColumnGridListCardViewEx(Context context) {
		this(context, null);
	}

	public HuDong2ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HuDong2ColumnGridListCardViewEx(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView() {
		inflate(getContext(), R.layout.card_view_common_column_grid_list, this);
		gridView = findViewById(this, R.id.commonColumnGridList);
		recyclerView = (RecyclerView) findViewById(this, R.id.commonRecyclerViewList);
	}

	@Override
	public void loadData(final AllChannelsInfo allChannelsInfo,
			final Activity activity) {
		if (null != allChannelsInfo
				&& null != allChannelsInfo.getHudongTwoColumnGridList()) {
			recyclerView.setHasFixedSize(true);
			// Two columns, matching the column count of 2 that is also passed to the adapter.
			FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(
					activity, 2);
			recyclerView.setLayoutManager(gridLayoutManager);
			adapter = new Hudong2ColumnGridListAdapter(activity,
					allChannelsInfo.getHudongTwoColumnGridList(),
					allChannelsInfo.getName(), 2);
			recyclerView.setAdapter(adapter);

			gridView.setVisibility(VISIBLE);
		} else {
			// A null info or a null list hides the grid. An empty list still takes the branch
			// above.
			gridView.setVisibility(GONE);
		}

	}
}
