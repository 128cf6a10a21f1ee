/*
 * Lists search suggestion names as fixed-height rows in a RecyclerView. Each bind writes the name
 * at that position into the row's title. If a listener has been registered, the bind also attaches
 * a SuggestItemClickListener built from the adapter and the holder. Holders set the row height,
 * the title margin and the text size in screen-scaled pixels once, when created.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.SearchNameBean;
import wd.android.app.tool.ScreenUtils;

public class SearchUggestAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so it must not be null.
     */
    private List<SearchNameBean> names;

    public SearchUggestAdapter(Context context, List<SearchNameBean> names) {
        this.context = context;
        this.names = names;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        ((MyTopHolder) holder).titleView
                .setText(names.get(position).getName());

        // Only rows bound after setOnItemClickLitener receive a click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new SuggestItemClickListener(this,holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new MyTopHolder(inflater.inflate(R.layout.search_uggest_item,
                parent, false));
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    OnItemClickLitener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickListener = onItemClickLitener;
    }

    class MyTopHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView titleView;

        public MyTopHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            itemLayout = (RelativeLayout) view
                    .findViewById(R.id.suggest_item_rl);

            applyItemLayout();
        }

        private void applyItemLayout() {
            // The cast holds only if suggest_item_rl is the inflated root, whose params come from
            // the RecyclerView parent in onCreateViewHolder.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout
                    .getLayoutParams();
            params.height = ScreenUtils.toPx(100);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) titleView
                    .getLayoutParams();
            params1.leftMargin = ScreenUtils.toPx(20);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.toPx(34));
        }
    }
}
