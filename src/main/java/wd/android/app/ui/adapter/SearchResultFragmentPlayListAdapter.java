/*
 * Shows SearchResultInfo items in a RecyclerView, one image-and-title cell per item, and forwards
 * cell clicks to an OnItemClickLitener set from outside. getItemViewType returns ITEM_TYPE_Video
 * for every position, so onCreateViewHolder builds MyViewHolder cells and the span lookup
 * installed on attach gives each cell one span. A click listener is attached at bind time only if
 * setOnItemClickLitener was called before that bind.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.ArrayList;

import wd.android.app.bean.SearchResultInfo;
import wd.android.app.tool.GlideTool;

public class SearchResultFragmentPlayListAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SearchResultInfo> items;
	/**
	 * Shared across the adapter and set by the most recently constructed MyViewTitleHolder, so the
	 * title branch of onBindViewHolder writes to that view, not the holder's own.
	 */
	private TextView titleNumText;

	OnItemClickLitener itemClickListener;

	public SearchResultFragmentPlayListAdapter(Context context,
			ArrayList<SearchResultInfo> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return ITEM_TYPE.ITEM_TYPE_Video.ordinal();
	}

	/*
	 * 网格布局时，主题项占满整行，其余项各占一格。
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The span lookup is installed only if a GridLayoutManager is already set when the adapter
		// is attached, so the layout manager must be set before setAdapter.
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) manager);
			gridManager
					.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
						@Override
						public int getSpanSize(int position) {
							int type = getItemViewType(position);
							if (type == ITEM_TYPE.ITEM_TYPE_Theme.ordinal()) {
								return gridManager.getSpanCount();
							} else {
								return 1;
							}
						}
					});
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (holder instanceof MyViewTitleHolder) {
			// The count text is built from items.size() at bind time.
			titleNumText.setText("我是标题" + items.size() + "条");
		} else if (holder instanceof MyViewHolder) {
			((MyViewHolder) holder).titleText.setText(items.get(position)
					.getDRETITLE());
			GlideTool.loadImage(context, items.get(position).getIMAGELINK(),
					((MyViewHolder) holder).imageView);

		}
		// Cells bound before a listener was registered keep no click handler until they are bound
		// again.
		if (itemClickListener != null) {

			holder.itemView
					.setOnClickListener(new PlayListItemClickListener(this,
							holder));

		}

	}

	/**
	 * 将条目点击转交给外部设置的监听器
	 */
	class PlayListItemClickListener implements View.OnClickListener {
		private SearchResultFragmentPlayListAdapter adapter;
		private RecyclerView.ViewHolder holder;

		public PlayListItemClickListener(
				SearchResultFragmentPlayListAdapter adapter,
				RecyclerView.ViewHolder holder) {
			super();
			this.adapter = adapter;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// The position is read at click time, so it reflects moves since the bind; the
			// listener is checked again because it may have been replaced.
			int position = this.holder.getPosition();
			if (this.adapter.itemClickListener != null) {

				this.adapter.itemClickListener.onItemClick(this.holder.itemView,
						position);
			}
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		if (viewType == ITEM_TYPE.ITEM_TYPE_Theme.ordinal()) {
			return new MyViewTitleHolder(inflater.inflate(
					R.layout.search_retsult_fragment_item_title, parent, false));

		} else if (viewType == ITEM_TYPE.ITEM_TYPE_Video.ordinal()) {
			return new MyViewHolder(inflater.inflate(
					R.layout.search_result_fragment_item, parent, false));
		}

		// Other view types get no holder here.
		return null;

	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;
		TextView timeText;
		TextView titleText;

		public MyViewHolder(View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.img);
			timeText = (TextView) view.findViewById(R.id.time);
			titleText = (TextView) view.findViewById(R.id.title);
		}

	}

	class MyViewTitleHolder extends RecyclerView.ViewHolder {

		public MyViewTitleHolder(View view) {
			super(view);
			titleNumText = (TextView) view.findViewById(R.id.titleNum);
		}
	}

	public void setOnItemClickLitener(OnItemClickLitener listener) {
		this.itemClickListener = listener;
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	public enum ITEM_TYPE {
		ITEM_TYPE_Theme, // 主题
		ITEM_TYPE_Video
		// 视频
	}

}
