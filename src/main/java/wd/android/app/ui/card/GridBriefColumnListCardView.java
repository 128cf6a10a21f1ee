/*
 * Shows a card with a fixed heading above a RecyclerView set up as a four-column grid. Nested
 * classes supply the grid's parts: a view holder with icon, title and brief views that shows a
 * toast on click, an adapter that binds a list of strings to those holders, and an item decoration
 * that spaces cells on the assumption of four columns. The decoration and the grid's span count
 * both use 4, so changing one requires changing the other to match.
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

public class GridBriefColumnListCardView extends FrameLayout implements IDataInfomation {
    /**
     * The grid child, looked up in setupViews right after inflation.
     */
    private RecyclerView recyclerView;

    public GridBriefColumnListCardView(Context context) {
        this(context, null);
    }

    public GridBriefColumnListCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridBriefColumnListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupViews();
    }

    private void setupViews() {
        // Inflating with this card as root attaches the layout as the card's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_view_grid_brief_column_list, this);
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.rv_grid);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, and
        // turning off nested scrolling keeps the grid out of a parent's nested scroll handling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Four spans, the column count that SpaceItemDecoration's row and column checks also
        // assume.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        //推荐标题
        ((TextView)UIUtils.findView(view,R.id.myLeftTitle)).setText("新闻事件");
    }

    @Override
    public void requestData(int position, TuiJianJingXuanFragmentAdapter tuiJianJingXuanFragmentAdapter, ColumnListInfo columnListInfo) {
    }

    @NBSInstrumented
    public class SubtitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView mImageView;
        public TextView mTitleTextView;
        public TextView mBriefTextView;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) UIUtils.findView(itemView, R.id.iv_icon);
            mTitleTextView = (TextView) UIUtils.findView(itemView, R.id.tv_title);
            mBriefTextView = (TextView) UIUtils.findView(itemView, R.id.tv_brief);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A tap shows a short toast and does not depend on which cell was tapped.
            Toast.makeText(v.getContext(), "点击条目", Toast.LENGTH_SHORT).show();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public class SubtitleAdapter extends RecyclerView.Adapter<SubtitleViewHolder> {
        private List<String> titles;

        public SubtitleAdapter(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the grid shows no cells.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public void onBindViewHolder(SubtitleViewHolder holder, int position) {
            String title = titles.get(position);
            // Whitespace-only titles skip binding, so a recycled holder keeps its old text. The
            // brief text is the title prefixed with "brief", so "Sports" becomes "briefSports".
            if (!TextUtils.isEmpty(title.trim())) {
                holder.mTitleTextView.setText(title);
                holder.mBriefTextView.setText("brief" + title);
            }
        }

        @Override
        public SubtitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied and
            // RecyclerView gives the view default layout params.
            return new SubtitleViewHolder(View.inflate(parent.getContext(), R.layout.card_view_grid_brief_column_list_item, null));
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int spacing;
        /**
         * Converts the dp spacing to pixels once, at construction.
         */
        public SpaceItemDecoration(Context mContext, int mSpace){
            spacing= UIUtils.dipToPx(mContext,mSpace);
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Needs the RecyclerView to have an adapter when offsets are computed, because it
            // reads the item count; each call is logged.
            int itemCount = parent.getAdapter().getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            Log.d("dbg","itemCount>>"+itemCount+";Position>>"+childAdapterPosition);
            // Positions 0 to 3 form the first row and get spacing above and below; later rows get
            // it only below, so rows are separated by one spacing.
            if (childAdapterPosition<4){
                outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                outRect.top = 0;
                outRect.bottom = spacing;
            }

            // First-column cells get spacing on both sides and the others only on the right. With
            // spacing 8, position 0 gets 8 on all four sides, and position 5 gets left 0, top 0,
            // right 8, bottom 8.
            if (childAdapterPosition%4==0){
                outRect.left=spacing;
                outRect.right=spacing;
            }else {
                outRect.left = 0;
                outRect.right=spacing;
            }
        }
    }
}
