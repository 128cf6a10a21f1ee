/*
 * Shows the search history strings as a list, one row per string, each inflated from
 * search_fragment_word_item and sized in the holder constructor from the screen width. The adapter
 * stores the caller's list reference, so it reads whatever that list currently holds. Clicks are
 * wired only at bind time: setOnItemClickLitener has to be called before rows bind, and each row
 * then gets a SearchHistoryItemClickListener built from this adapter and the holder.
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

import wd.android.app.tool.ScreenUtils;

/***
 * 搜索历史记录适配器
 */
public class SearchFragmentHistoryAdapter extends RecyclerView.Adapter<SearchFragmentHistoryAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    // 这是数据
    private List<String> items;
    /**
     * Stays null until setOnItemClickLitener is called, and rows bound while it is null get no
     * click handler from onBindViewHolder.
     */
    OnItemClickLitener itemClickListener;

    public SearchFragmentHistoryAdapter(Context mContext,List<String> items) {
        this.context=mContext;
        inflater = LayoutInflater.from(context);
        this.items =items;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is the row count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(items.get(position));
        // The listener is checked on every bind, so rows bound after it is set pick it up when
        // they are rebound.
        if(itemClickListener!=null)
            holder.itemView.setOnClickListener(new SearchHistoryItemClickListener(this,holder));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // the RecyclerView adds the view itself.
        return new MyViewHolder(inflater.inflate(R.layout.search_fragment_word_item,parent,false));
    }

    /**
     * 初始化item布局
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        RelativeLayout root;
        FrameLayout frame;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            root=(RelativeLayout) view.findViewById(R.id.seatch_word_item_root);
            frame= (FrameLayout) view.findViewById(R.id.seatch_word_item_fl);
            layoutItem();

        }

        private void layoutItem(){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            // scale is half of the screen width left after three toPx(40) gaps, divided by
            // toPx(962), and it scales the margins below.
            float scale=(ScreenUtils.getSWidth()-ScreenUtils.toPx(40)*3)*0.5f/ ScreenUtils.toPx(962);
            // daze takes that same half width, subtracts three scaled toPx(50) gaps and halves the
            // rest. For example, a half width of 900 with toPx(50, scale) at 40 gives (900 - 120)
            // / 2 = 390.
            int daze=(int)(((ScreenUtils.getSWidth()-ScreenUtils.toPx(40)*3)*0.5f-ScreenUtils.toPx(50,scale)*3)*0.5f);
            // The cast holds only while the root's parent is a FrameLayout. The params are edited
            // in place before the view is first laid out, so they apply on the first measure.
            FrameLayout.LayoutParams rootLayout=(FrameLayout.LayoutParams) root.getLayoutParams();
            // The row is 30% as tall as it is wide; a daze of 390 gives a height of 117.
            rootLayout.height=(int) (daze*0.3f);
            rootLayout.width=daze;
            rootLayout.leftMargin = ScreenUtils.toPx(25,scale);
            rootLayout.rightMargin = ScreenUtils.toPx(25,scale);
            rootLayout.bottomMargin = ScreenUtils.toPx(25,scale);
            rootLayout.topMargin = ScreenUtils.toPx(25,scale);
        }
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickLitener{
        /**
         * pos is meant to be the row's adapter position.
         */
        void onItemClick(View v,int pos);
    }

    public void setOnItemClickLitener(OnItemClickLitener itemClickLitener){
        this.itemClickListener =itemClickLitener;
    }
}
