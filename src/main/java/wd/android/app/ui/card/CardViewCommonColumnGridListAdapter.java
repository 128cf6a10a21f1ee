/*
 * Adapter for a RecyclerView grid that shows a title and an image for each BigImgInfo item. The
 * constructor works out a fixed column width from the screen width, the column count and 15dp
 * gaps. onBindViewHolder fills the title and asks Glide for a bitmap. The private
 * ResizeBitmapTarget then sizes the image view before the bitmap is shown. The item height is
 * stored in the adapter the first time a bitmap arrives, and every cell bound after that reuses
 * it.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import cn.solnemex.R;
import wd.android.app.bean.BigImgInfo;
import wd.android.app.tool.Utility;

public class CardViewCommonColumnGridListAdapter extends RecyclerView.Adapter<CardViewCommonColumnGridListAdapter.MyViewHolder> {

    /**
     * -1 means not yet computed; it stays -1 only when columnCount is zero or negative.
     */
    private int columnWidth = -1;
    /**
     * Filled from the first loaded bitmap's aspect ratio, then shared by every later cell.
     */
    private int itemHeight = -1;
    private Context context;
    private List<BigImgInfo> data;
    private int columnCount;
    private int contentWidth;

    public CardViewCommonColumnGridListAdapter(Context context, List<BigImgInfo> data, int columnCount) {
        this.context = context;
        this.data = data;
        this.columnCount = columnCount;
        // The screen width minus one 15dp gap per column plus one outer gap. For example, with a
        // 1080px screen, 15dp = 45px and 3 columns, this gives 1080 - 45*4 = 900, so each column
        // is 300px wide. The cast needs an Activity context.
        contentWidth = Utility.getsW((Activity) this.context) - Utility.dp2px((Activity) this.context, 15.0F) * (columnCount + 1);
        if (columnCount > 0)
            columnWidth = contentWidth / columnCount;

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title.setText(data.get(position).getTitle());
        String orgImgUrl = data.get(position).getImgUrl();
        // Uses imgUrl if it is non-empty, then bigImgUrl. If both are empty it falls back to the
        // same empty imgUrl, so Glide then shows only the placeholder.
        String smallImgUrl = !TextUtils.isEmpty(data.get(position).getImgUrl()) ? data.get(position).getImgUrl() : (!TextUtils.isEmpty(data.get(position).getBigImgUrl())) ? data.get(position).getBigImgUrl() : orgImgUrl;

        // The memory cache is skipped and only the transformed result is cached on disk, so each
        // bind decodes from disk or the network.
        Glide.with(context).load(smallImgUrl)
                .asBitmap()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.icon_gride)
                .into(new ResizeBitmapTarget(holder.image));

        // A new listener, built with this adapter, replaces the previous one on every bind of a
        // recycled holder.
        holder.root.setOnClickListener(new CardViewCommonColumnGridListAdapterClickListener(this));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent drops the XML root's layout params, so the next line
        // supplies full-width and wrap-content params.
        View view = layoutInflater.inflate(R.layout.common_column_grid_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    /**
     * Only swaps the list reference; the caller must trigger any notify call for the grid to
     * redraw.
     */
    public void setListData(List<BigImgInfo> data) {
        this.data = data;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView title;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.commonColumnListRoot);
            title = (TextView) itemView.findViewById(R.id.tv_program_title);
            image = (ImageView) itemView.findViewById(R.id.iv_program);
        }
    }

    public class ViewHolder {
    }

    /**
     * Glide target that sets the image view's width and height from columnWidth and itemHeight
     * before it hands the bitmap on for display.
     */
    private class ResizeBitmapTarget extends BitmapImageViewTarget {
        private ImageView imageView;

        public ResizeBitmapTarget(ImageView view) {
            super(view);
            this.imageView = view;
        }

        public void applyBitmapSize(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {
                // With a 300px column and a 400x600 bitmap, itemHeight becomes 300*600/400 = 450.
                // From then on every cell gets 300x450, whatever its own bitmap's ratio. If
                // columnWidth is -1 the height comes out negative and no params are set.
                if (columnWidth == -1 || itemHeight == -1) {
                    itemHeight = columnWidth * resource.getHeight() / resource.getWidth();
                    if (columnWidth > 0 && itemHeight > 0) {
                        // The cast needs the image view to sit inside a LinearLayout in the item
                        // layout.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
                        params.width = columnWidth;
                        params.height = itemHeight;
                        this.imageView.setLayoutParams(params);
                    }
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
                    params.width = columnWidth;
                    params.height = itemHeight;
                    this.imageView.setLayoutParams(params);
                }
            }
            // Displays the bitmap only after the size has been applied, so it draws at the new
            // bounds.
            super.onResourceReady(resource, glideAnimation);
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // The callback forwards to applyBitmapSize so the resize runs first.
            applyBitmapSize(resource, glideAnimation);
        }
    }
}
