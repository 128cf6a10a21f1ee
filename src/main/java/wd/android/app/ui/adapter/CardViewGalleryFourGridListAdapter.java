/*
 * Fills fixed-width grid cells from CommonColumnGridListItemInfo items, showing each item's name
 * and loading its image through GlideTool. The column width passed to the constructor is applied
 * to every inflated cell. The list is held by reference, and a null list shows zero items.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.util.util.UIUtils;

public class CardViewGalleryFourGridListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; outside changes appear after the adapter is notified.
     */
    private List<CommonColumnGridListItemInfo> dataList;
    private Context context;
    /**
     * Width in pixels applied to every cell created in onCreateViewHolder.
     */
    private int columnWidth;

    public CardViewGalleryFourGridListAdapter(Context context, List<CommonColumnGridListItemInfo> dataList, int columnWidth) {
        this.dataList = dataList;
        this.context = context;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getItemCount() {
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalLabelViewHolder mHolder = (HorizontalLabelViewHolder) holder;
        String itemTitle = dataList.get(position).getName();
        // An empty name clears the title, so a recycled holder does not keep the previous item's title.
        if (!TextUtils.isEmpty(itemTitle)) {
            mHolder.mTitleTextView.setText(itemTitle);
        } else {
            mHolder.mTitleTextView.setText("");
        }
        // R.drawable.icon_gride is passed as the fallback drawable for the load.
        GlideTool.loadImage(context, dataList.get(position).getImgUrl(), mHolder.mImageView, R.drawable.icon_gride);
        ((HorizontalLabelViewHolder) holder).mRootView.setOnClickListener(new CardViewGalleryClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell gets the fixed column width, and its height wraps the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(columnWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(parent.getContext(), R.layout.card_view_gallery_four_grid_list_item, null);
        view.setLayoutParams(layoutParams);
        return new HorizontalLabelViewHolder(view);
    }

    /**
     * Caches the icon, title and clickable root views found in each cell.
     */
    public class HorizontalLabelViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleTextView;
        public ImageView mImageView;
        public View mRootView;

        public HorizontalLabelViewHolder(View view) {
            super(view);
            mImageView = UIUtils.findView(view, R.id.iv_icon1);
            mTitleTextView = UIUtils.findView(view, R.id.tv_subtitle1);
            mRootView = UIUtils.findView(view, R.id.ll_root);
        }
    }
}
