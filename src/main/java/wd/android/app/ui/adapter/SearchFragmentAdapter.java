/*
 * Lays out search keywords as fixed-size text cells in a RecyclerView and passes taps to an
 * OnItemClickLitener. The constructor copies the given words into the adapter's own list, so later
 * changes to the caller's list are not seen. Cell width, height, margins and text size are
 * computed from the screen width once per ViewHolder in adjustLayout.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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

public class SearchFragmentAdapter extends RecyclerView.Adapter<SearchFragmentAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SearchWordInfo> words = ObjectUtil.newArrayList();
    OnItemClickLitener itemClickListener;

    public SearchFragmentAdapter(Context context, List<SearchWordInfo> wrods) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        // The words are copied rather than kept by reference. A null list makes addAll throw
        // NullPointerException.
        this.words.addAll(wrods);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String title = this.words.get(position).getTitle();
        holder.titleView.setText(title);
        // The tap handler is attached only if a listener is set at bind time. Rows bound before
        // setOnItemClickLitener have no handler until they are bound again.
        if (this.itemClickListener != null)
            holder.itemView.setOnClickListener(new SearchItemClickListener(this, holder));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the root gets layout params from the RecyclerView. attachToRoot
        // is false because the RecyclerView adds the view itself.
        View view = this.layoutInflater.inflate(R.layout.search_fragment_word_item, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickLitener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootView;
        FrameLayout contentLayout;
        TextView titleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.titleView = ((TextView) itemView.findViewById(R.id.title));
            this.rootView = ((RelativeLayout) itemView.findViewById(R.id.seatch_word_item_root));
            this.contentLayout = ((FrameLayout) itemView.findViewById(R.id.seatch_word_item_fl));
            adjustLayout();
        }

        // Sizes each word cell to half of the usable screen width, scaled from the design width
        private void adjustLayout() {
            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            // scale is the half-width left after three 40-unit gaps, divided by a 962-unit design
            // width. It scales the margins below to this screen.
            float scale = (ScreenUtils.getSWidth() - ScreenUtils.toPx(40) * 3) * 0.5F / ScreenUtils.toPx(962);
            // The cell width is half of what remains of the half-width after three scaled 50-unit
            // gaps. Example: with a 1920 width where toPx(40) = 40 and toPx(962) = 962, the
            // half-width is 900 and scale ≈ 0.94. If toPx(50, scale) came to 47, cellWidth = (900
            // − 141) × 0.5 = 379.
            int cellWidth = (int) (((ScreenUtils.getSWidth() - ScreenUtils.toPx(40) * 3) * 0.5F - ScreenUtils.toPx(50, scale) * 3.0F)
                    * 0.5F);
            // The root must sit in a FrameLayout, or this cast throws.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.rootView.getLayoutParams();
            // The height is 30% of the width, so 379 gives 113 after truncation.
            layoutParams.height = (int) (cellWidth * 0.3F);
            layoutParams.width = cellWidth;
            layoutParams.leftMargin = ScreenUtils.toPx(25, scale);
            layoutParams.rightMargin = ScreenUtils.toPx(25, scale);
            layoutParams.bottomMargin = ScreenUtils.toPx(25, scale);
            layoutParams.topMargin = ScreenUtils.toPx(25, scale);
        }
    }
}
