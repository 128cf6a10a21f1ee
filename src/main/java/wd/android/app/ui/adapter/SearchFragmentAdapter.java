package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.SearchWordInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

/**
 * Adapter for search words shown as fixed-size cells.
 */
public class SearchFragmentAdapter extends RecyclerView.Adapter<SearchFragmentAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SearchWordInfo> words = ObjectUtil.newArrayList();
    OnItemClickLitener itemClickListener;

    public SearchFragmentAdapter(Context context, List<SearchWordInfo> wrods) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        // The entries are copied in, so later changes to the caller's list are not shown.
        this.words.addAll(wrods);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder paramMyViewHolder, int paramInt) {
        MyViewHolder localMyViewHolder = (MyViewHolder) paramMyViewHolder;
        String str = ((SearchWordInfo) this.words.get(paramInt)).getTitle();
        localMyViewHolder.titleView.setText(str);
        // The click handler is only attached if the listener was set before binding. Rows bound
        // earlier get none until rebound.
        if (this.itemClickListener != null)
            localMyViewHolder.itemView.setOnClickListener(new SearchItemClickListener(this, localMyViewHolder));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View localView = this.layoutInflater.inflate(R.layout.search_fragment_word_item, paramViewGroup, false);
        return new MyViewHolder(localView);
    }

    public void setOnItemClickLitener(OnItemClickLitener paramOnItemClickLitener) {
        this.itemClickListener = paramOnItemClickLitener;
    }

    public static abstract interface OnItemClickLitener {
        public abstract void onItemClick(View paramView, int paramInt);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        FrameLayout contentLayout;
        TextView titleView;

        public MyViewHolder(View paramView) {
            super(paramView);
            this.titleView = ((TextView) paramView.findViewById(R.id.title));
            this.rootView = ((RelativeLayout) paramView.findViewById(R.id.seatch_word_item_root));
            this.contentLayout = ((FrameLayout) paramView.findViewById(R.id.seatch_word_item_fl));
            adjustLayout();
        }

        // Sizes each word cell to half of the usable screen width, scaled from the design width
        private void adjustLayout() {
            this.titleView.setTextSize(0, ScreenUtils.toPx(32));
            // f1 is the half-width left after three 40-unit gaps, divided by a 962-unit design
            // width. It scales the margins below to this screen.
            float f1 = (ScreenUtils.getSWidth() - ScreenUtils.toPx(40) * 3) * 0.5F / ScreenUtils.toPx(962);
            // Cell width is (half-width - 3 scaled 50-unit gaps) / 2, i.e. two cells per half-row.
            int i = (int) (((ScreenUtils.getSWidth() - ScreenUtils.toPx(40) * 3) * 0.5F - ScreenUtils.toPx(50, f1) * 3.0F)
                    * 0.5F);
            FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) this.rootView.getLayoutParams();
            // Height is 30% of width, e.g. a 380 px cell is 114 px tall.
            localLayoutParams.height = (int) (i * 0.3F);
            localLayoutParams.width = i;
            localLayoutParams.leftMargin = ScreenUtils.toPx(25, f1);
            localLayoutParams.rightMargin = ScreenUtils.toPx(25, f1);
            localLayoutParams.bottomMargin = ScreenUtils.toPx(25, f1);
            localLayoutParams.topMargin = ScreenUtils.toPx(25, f1);
        }
    }
}
