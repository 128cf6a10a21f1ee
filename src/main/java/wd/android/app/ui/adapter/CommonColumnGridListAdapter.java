/*
 * Binds a list of grid items into RecyclerView cells, each showing a name and an image loaded with
 * Glide. The constructor derives one column width from the screen width minus 15dp gutters. The
 * image target fills in a height from the first bitmap that arrives, keeping that bitmap's aspect
 * ratio. It stores that height on the adapter, so every later cell reuses the same width and
 * height. Each bind also attaches a click listener built from this adapter.
 */
package wd.android.app.ui.adapter;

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

import cn.solnemex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import wd.android.app.bean.CommonColumnGridListItemInfo;
import wd.android.app.tool.Utility;

/**
 * [公共] 带标题的多列网格列表适配器
 */
public class CommonColumnGridListAdapter extends RecyclerView.Adapter<CommonColumnGridListAdapter.MyViewHolder> {
    private Context context;
    private List<CommonColumnGridListItemInfo> items;
    private String label;
    /**
     * itemWidth and itemHeight use -1 to mean "not yet known". itemHeight is filled in from the
     * first loaded bitmap and is then shared by all cells.
     */
    private int itemWidth = -1;
    private int itemHeight = -1;
    private int columnCount;
    private int availableWidth;

    public CommonColumnGridListAdapter(Context context, List<CommonColumnGridListItemInfo> items, String label, int columnCount) {
        this.context = context;
        this.items = items;
        this.label = label;
        this.columnCount = columnCount;
        // Example: a 1080px screen at density 3 makes 15dp equal 45px, and with columnCount 3 this
        // gives 1080 - 45*4 = 900, so itemWidth is 300. The context must be an Activity, or these
        // casts throw. When columnCount is 0 or less, itemWidth stays -1.
        this.availableWidth = Utility.getsW((Activity) context) - (Utility.dp2px((Activity) context, 15f) * (columnCount + 1));
        if (columnCount > 0) {
            itemWidth = availableWidth / columnCount;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getName());
        // URL preference order is getImageURL, then getImgurl, then getBigImgUrl. If all three are
        // empty, imageUrl keeps the getImageURL value.
        String imageUrl = items.get(position).getImageURL();
        if(!TextUtils.isEmpty(items.get(position).getImageURL())){
            imageUrl = items.get(position).getImageURL();
        }else if(!TextUtils.isEmpty(items.get(position).getImgurl())){
            imageUrl = items.get(position).getImgurl();
        }else if(!TextUtils.isEmpty(items.get(position).getBigImgUrl())){
            imageUrl = items.get(position).getBigImgUrl();
        }
        // skipMemoryCache(true) keeps the decoded bitmap out of Glide's memory cache.
        // DiskCacheStrategy.RESULT stores the transformed result on disk. The custom target
        // resizes the ImageView before the bitmap is shown.
        Glide.with(context)
                .load(imageUrl)

                .asBitmap()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.icon_gride)
                .into(new BitmapImageTarget(holder.image));
        // A new listener object is built on every bind. It receives the adapter, not the position.
        holder.root.setOnClickListener(new CommonColumnGridClickListener(this));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the item root's layout params, so width MATCH_PARENT
        // and height WRAP_CONTENT are set on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_column_grid_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }


    /**
     * Only replaces the list reference. The caller must call notifyDataSetChanged for the grid to
     * redraw.
     */
    public void setListData(List<CommonColumnGridListItemInfo> items) {
        this.items = items;
    }

    private class BitmapImageTarget extends BitmapImageViewTarget {
        private ImageView imageView;

        public BitmapImageTarget(ImageView view) {
            super(view);
            imageView = view;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            applyBitmapSize(resource, glideAnimation);
        }

        /**
         * Example: with itemWidth 300, a first bitmap of 400x300 gives itemHeight 300*300/400 =
         * 225, and later cells are then forced to 300x225 whatever their own bitmap's ratio. If
         * itemWidth is -1, the computed height is not positive and the size guard skips resizing.
         * The casts assume the ImageView sits in a LinearLayout.
         */
        public void applyBitmapSize(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {
                if (itemWidth != -1 && itemHeight != -1) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = itemWidth;
                    layoutParams.height = itemHeight;
                    imageView.setLayoutParams(layoutParams);
                } else {
                    itemHeight = itemWidth * resource.getHeight() / resource.getWidth();
                    if (itemWidth > 0 && itemHeight > 0) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = itemWidth;
                        layoutParams.height = itemHeight;
                        imageView.setLayoutParams(layoutParams);
                    }

                }
            }
            // Runs on every path, including a null resource, so the default target still sets the
            // bitmap on the view.
            super.onResourceReady(resource, glideAnimation);
        }

    }

    public class ViewHolder {

    }

    /**
     * Looks up the root, title and image views once per holder. The root cast requires
     * commonColumnListRoot to be a LinearLayout.
     */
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
}
