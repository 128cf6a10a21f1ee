/*
 * A frame view that inflates a horizontal list card with a fixed title and sets up its
 * RecyclerView with a reversed horizontal layout. It declares a view holder and an adapter over
 * plain title strings, plus a spacing decoration that pads items by their position. requestData is
 * the IDataInfomation entry point and has an empty body.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.ColumnListInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;
import wd.android.util.util.UIUtils;

public class HorizontalColumnListCardView extends FrameLayout implements IDataInfomation {
	private RecyclerView recyclerView;

	public HorizontalColumnListCardView(Context context) {
		this(context, null);
	}

	public HorizontalColumnListCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalColumnListCardView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupRecyclerView();
	}

	private void setupRecyclerView() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.card_view_horizontal_column_list, this);
		recyclerView = (RecyclerView) UIUtils.findView(view, R.id.rv_grid);
		//设置此选项以获得性能优化
		recyclerView.setHasFixedSize(true);
		// The third argument is reverseLayout = true, so the first item sits at the right-hand end
		// and the list runs leftward.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);

		recyclerView.setLayoutManager(layoutManager);
		TextView titleView = (TextView) UIUtils.findView(view, R.id.myLeftTitle);
		// The title is always this fixed text, whatever data arrives.
		titleView.setText("今日看点");
	}

	@Override
	public void requestData(int position,
			TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo info) {

	}
	
	/** 自定义的 RecyclerView.ViewHolder */
	@NBSInstrumented
	public class HorizontalViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		public ImageView mImageView;
		public TextView mTitleTextView;

		public HorizontalViewHolder(View view) {
			super(view);
			mImageView = (ImageView) UIUtils.findView(view, R.id.iv_icon);
			mTitleTextView = (TextView) UIUtils.findView(view, R.id.tv_title);

			// The whole item row takes the click, and a click only shows a short toast inside the
			// NBS trace enter/exit pair.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Toast.makeText(v.getContext(), "点击条目", Toast.LENGTH_SHORT).show();
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	/** 自定义的适配器 */
	public class HorizontalAdapter extends
			RecyclerView.Adapter<HorizontalViewHolder> {
		private List<String> titles;

		public HorizontalAdapter(List<String> titles) {
			this.titles = titles;
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero items.
			return titles != null ? titles.size() : 0;
		}

		@Override
		public void onBindViewHolder(HorizontalViewHolder holder, int position) {
			String title = titles.get(position);
			// A blank title leaves the recycled holder's previous text in place.
			if (!TextUtils.isEmpty(title.trim())) {
				holder.mTitleTextView.setText(title);
			}
		}

		@Override
		public HorizontalViewHolder onCreateViewHolder(ViewGroup parent,
				int position) {
			// Inflated without a parent, so the item uses default layout params.
			View view = View.inflate(parent.getContext(),
					R.layout.card_view_horizontal_column_list_item, null);
			return new HorizontalViewHolder(view);
		}
	}

	/**
	 * 给条目设置间距
	 * 
	 */
	public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		int spacing;

		public SpaceItemDecoration(Context context, int spacing) {
			// The spacing is given in dp and converted to pixels once here.
			this.spacing = UIUtils.dipToPx(context, spacing);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
				RecyclerView parent, RecyclerView.State state) {
			int itemCount = parent.getAdapter().getItemCount();
			int position = parent.getChildAdapterPosition(view);
			
			Log.d("cardlog", "itemCount>>"+itemCount+";Position>>"+position);

			// 上下左右设置间距
			if (position < 4) {
				// Positions 0 to 3 get spacing above and below, and later positions only below.
				// For example, position 2 gets top = spacing, while position 5 gets top = 0.
				outRect.top = spacing;
				outRect.bottom = spacing;
			} else {
				outRect.top = 0;
				outRect.bottom = spacing;
			}

			// Positions that are multiples of 4 get spacing on both sides, and the rest only on
			// the right. Position 4 gets left and right spacing, while position 5 gets only right
			// spacing.
			if (position % 4 == 0) {
				outRect.left = spacing;
				outRect.right = spacing;
			} else {
				outRect.left = 0;
				outRect.right = spacing;
			}
		}
	}

}
