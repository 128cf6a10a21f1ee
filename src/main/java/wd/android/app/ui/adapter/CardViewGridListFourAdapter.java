/*
 * Binds CommonColumnGridListItemInfo items into a four-column XRecyclerView grid. Each cell shows
 * a two-line title and the first non-empty of three image URLs, plus a click listener that
 * captures the bound position. Title views in the last row get a task posted on them, and which
 * task depends on whether that row is full. addMoreListData appends in place and setListData swaps
 * the reference; neither notifies the adapter, and setIBreadcrumb only stores the breadcrumb and
 * tracker.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.util.util.ObjectUtil;

public class CardViewGridListFourAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    /**
     * This default is replaced by the constructor argument, which may be null; addMoreListData
     * creates a new list in that case.
     */
    List<CommonColumnGridListItemInfo> dataList = ObjectUtil.newArrayList();
    Context context;
    TPage pageTracker;

    String breadcrumb;
    public CardViewGridListFourAdapter(Context context, List<CommonColumnGridListItemInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Appends to the same list object, including a list passed to the constructor; a null argument
     * throws from addAll.
     */
    public void addMoreListData(List<CommonColumnGridListItemInfo> datas) {
        if (dataList == null) {
            dataList = ObjectUtil.newArrayList();
        }
        dataList.addAll(datas);
    }

    @Override
    public int getItemCountX() {
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, final int position) {
        Log.e("Adapter", "onBindViewHolder");
        ((MyViewHolder) holder).titleTextView.setLines(2);
        ((MyViewHolder) holder).titleTextView.setText(dataList.get(position).getName());
        TextView mTextView = ((MyViewHolder) holder).titleTextView;
        int count = dataList.size();
        // last equals count % 4, the number of items in a partial final row. For count 10, last is
        // 2, so positions 8 and 9 qualify.
        int last = count - count / 4 * 4;
        // When count is a multiple of 4, last is 0 and this test never passes, so the else branch
        // handles the full final row.
        if (position >= count - last) {
            Log.e("xsr", "position = " + position + ", count - i = " + (count - last));
            // post queues the task on the title view to run after this bind returns.
            mTextView.post(new TextLinesRunnable(this, mTextView));
        } else {
            // For count 8, positions 4 to 7 get the other task. When count is not a multiple of 4,
            // this branch does nothing.
            int lastLastline = count - 4;
            if (count % 4 == 0 && position >= lastLastline) {
                mTextView.post(new CardViewGridListFourLineTask(this, mTextView));
            }
        }

        // Order of precedence: imageURL, then imgurl, then bigImgUrl. If all three are empty,
        // imageUrl keeps the empty imageURL value.
        String imageUrl = dataList.get(position).getImageURL();
        if (!TextUtils.isEmpty(dataList.get(position).getImageURL())) {
            imageUrl = dataList.get(position).getImageURL();
        } else if (!TextUtils.isEmpty(dataList.get(position).getImgurl())) {
            imageUrl = dataList.get(position).getImgurl();
        } else if (!TextUtils.isEmpty(dataList.get(position).getBigImgUrl())) {
            imageUrl = dataList.get(position).getBigImgUrl();
        }

        // Loaded through GlideTool's 4:3 variant.
        GlideTool.loadImage4_3(context, imageUrl, ((MyViewHolder) holder).imageView);
        ((MyViewHolder) holder).rootView.setOnClickListener(new CardGridFourClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .card_view_grid_list_four_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        ImageView imageView;
        View rootView;

        /**
         * Finds the root, title and image views and sets the title text size once per holder.
         */
        public MyViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.commonColumnListRoot);
            titleTextView = (TextView) view.findViewById(R.id.tv_program_title);
            imageView = (ImageView) view.findViewById(R.id.iv_program);

            // The cast requires the title's parent to be a PercentRelativeLayout; otherwise it
            // throws ClassCastException.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            ((PercentRelativeLayout.LayoutParams)titleTextView.getLayoutParams()).topMargin = ScreenUtils.toPx(14);
        }

    }


    /**
     * Swaps the reference without notifying; the caller must refresh the adapter.
     */
    public void setListData(List<CommonColumnGridListItemInfo> list) {
        this.dataList = list;
    }

    public void setIBreadcrumb(String breadcrumb, TPage pageTracker) {
        this.breadcrumb = breadcrumb;
        this.pageTracker = pageTracker;
    }

    public class ViewHolder {
    }

}
