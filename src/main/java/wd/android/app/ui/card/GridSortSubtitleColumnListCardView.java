/*
 * Shows a four-column grid card whose left title is fixed to "今日热点". initView inflates the layout,
 * turns off nested scrolling on the RecyclerView and gives it a four-span GridLayoutManager. The
 * nested SortSubtitleAdapter binds a list of strings with 1-based rank labels. Each
 * SortSubtitleViewHolder shows a toast when its row is tapped. SpaceItemDecoration spaces items by
 * their row and column in the four-span grid.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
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

public class GridSortSubtitleColumnListCardView extends FrameLayout implements IDataInfomation{

	private RecyclerView recyclerView;
	
	public GridSortSubtitleColumnListCardView(Context context) {
		this(context,null);
	}
	
	public GridSortSubtitleColumnListCardView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public GridSortSubtitleColumnListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView(){
		// Inflates into this view as root, so the returned view is this card and rv_grid is found
		// among its children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.card_view_grid_sort_subtitle_column_list,this);
		recyclerView = (RecyclerView) UIUtils.findView(view, R.id.rv_grid);

        //不嵌套滑动

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Four spans. SpaceItemDecoration's position < 4 and position % 4 assume this count, so
        // both must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
		recyclerView.setLayoutManager(gridLayoutManager);

        //左侧标题
        TextView tv_title = (TextView) UIUtils.findView(view,R.id.myLeftTitle);
        tv_title.setText("今日热点");
	}
	
	/**
	 * Keeps the given list reference as is; a null list gives a count of zero, so nothing is
	 * bound.
	 */
	public class SortSubtitleAdapter extends RecyclerView.Adapter<SortSubtitleViewHolder> {

		private List<String> items ;
		public SortSubtitleAdapter(List<String> items) {
			this.items = items;
		}
		@Override
		public int getItemCount() {
			int count = 0;
			if(items != null) {
				count = items.size();
			}
			return count;
		}

		@Override
		public void onBindViewHolder(SortSubtitleViewHolder holder, int position) {
			// A blank item leaves the title view with whatever text it already had.
			String item = items.get(position);
            if(!TextUtils.isEmpty(item.trim())){
                holder.mTitleTextView.setText(item);
            }
            //角标
            String label = (position + 1)+"";
            holder.mLabelTextView.setText(label);
            // Only positions 0 to 2, ranks "1" to "3", get the red label background.
            if(position < 3){
                holder.mLabelTextView.setBackgroundResource(R.color.cctv_red);
            }
		}

		@Override
		public SortSubtitleViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeint) {
			View inflate = View.inflate(parent.getContext(), R.layout.card_view_grid_sort_subtitle_column_list_item, null);
			return new SortSubtitleViewHolder(inflate);
		}
	}
	
	@NBSInstrumented
	public class SortSubtitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		public ImageView mImageView;
        public TextView mTitleTextView;
		public TextView mSubTitleTextView;

        public TextView mLabelTextView;

		public SortSubtitleViewHolder(View itemView) {
				super(itemView);
				mImageView = (ImageView) UIUtils.findView(itemView, R.id.iv_icon);
                mTitleTextView = (TextView) UIUtils.findView(itemView, R.id.tv_title);
				mSubTitleTextView = (TextView) UIUtils.findView(itemView, R.id.tv_subtitle);
				mLabelTextView = (TextView) UIUtils.findView(itemView, R.id.tv_label);

				// The holder itself handles clicks on the whole row.
				itemView.setOnClickListener(this);
			}

		@Override
		public void onClick(View v) {
				// The trace engine's enter and exit calls bracket the handler body, so any new
				// click work belongs between them.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				Toast.makeText(v.getContext(), "点击条目", Toast.LENGTH_SHORT).show();
				NBSEventTraceEngine.onClickEventExit();
			}
		}
	
		public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
			int spacing;

			/**
			 * Converts the dp spacing to pixels once, at construction.
			 */
			public SpaceItemDecoration(Context context, int space) {
				super();
				spacing = UIUtils.dipToPx(context, space);
			}

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				int itemCount = parent.getAdapter().getItemCount();
				int position = parent.getChildAdapterPosition(view);
				Log.d("lmf","itemCount>>"+itemCount +";Position>>"+ position);

				// First-row items get spacing above and below, later rows only below, so rows end
				// up one spacing apart. The first column gets left and right spacing, the other
				// three right only. E.g. with spacing 8 px, position 5 (second row, second column)
				// gets top 0, bottom 8, left 0, right 8.
				if(position < 4) {
					outRect.top = spacing;
					outRect.bottom = spacing;
				} else {
					outRect.top = 0;
					outRect.bottom = spacing;
				}
                int s = position % 4;
                if(s == 0){
                    outRect.left = spacing;
                    outRect.right = spacing;
                }else { //1 2 3
                    outRect.left = 0;
                    outRect.right = spacing;
                }

			}
		}

		/**
		 * Empty: this card never loads data and never tells the adapter about loading state.
		 */
		@Override
		public void requestData(int position, TuiJianJingXuanFragmentAdapter adapter, ColumnListInfo info) {
		}
	}
