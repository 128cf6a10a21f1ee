/*
 * Shows a grid of topic columns, each a title over an image, with every image set to the same
 * width and the same shared height. The constructor works out the column width once from the
 * screen width. onBindViewHolder chooses an image address and hands it to Glide. Glide delivers
 * the bitmap to ImageSizeTarget, which resizes the ImageView before showing it. The height lives
 * in a static field, so the first bitmap to arrive fixes it for every later item and every
 * instance of this adapter.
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

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.tool.Utility;

/**
 * 推荐专题对应的栏目列表数据图片加载适配器
 */
public class TuiJianZhuanti4ColumnGridListAdapter extends RecyclerView.Adapter<TuiJianZhuanti4ColumnGridListAdapter.MyViewHolder> {
    private Context context;
    /**
     * The list is not copied, because setListData only swaps this reference; a null list gives
     * zero items.
     */
    List<CategoryListInfo> data;
    private int columnWidth;
    /**
     * Shared by every instance, where -1 means not yet computed. applyBitmapSize sets it once from
     * the first non-null bitmap and nothing here resets it.
     */
    private static int itemHeight = -1;


    public TuiJianZhuanti4ColumnGridListAdapter(Context context, List<CategoryListInfo> data) {
        super();
        this.context = context;
        this.data = data;
        // The context must be an Activity, or these casts throw ClassCastException.
        int screenW = Utility.getsW((Activity)this.context);
        int dpW = Utility.dp2px((Activity)this.context, (float) 15);
        // Four columns with five 15dp gaps, two at the edges and three between. For example, a
        // 1080px screen where 15dp is 45px gives (1080 - 225) / 4 = 213px after integer division.
        columnWidth = (screenW - dpW * 5) / 4;
    }



    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        String title = data.get(i).getTitle();
        holder.titleView.setText(title);
        String image_url = data.get(i).getImgUrl();
        // bigImgUrl is used only when imgUrl is empty. If both are empty, image_url keeps the
        // empty or null imgUrl value.
        if (!TextUtils.isEmpty(data.get(i).getImgUrl())) {
            image_url = data.get(i).getImgUrl();//如果imgUrl不为空，则赋值imgUrl
        } else {
            if (!TextUtils.isEmpty(data.get(i).getBigImgUrl())) {
                image_url = data.get(i).getBigImgUrl();//如果imgUrl为空，bigImgUrl不为空，则赋值bigImgUrl
            }
        }
        // The memory cache is skipped, so each bind decodes again from disk, where RESULT keeps
        // the transformed bitmap.
        Glide.with(context)
                .load(image_url)
                .asBitmap()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.icon_gride)
                .into(new ImageSizeTarget(holder.imageView, columnWidth));

        // The position is fixed at bind time, so after the list changes the rows must be rebound
        // for the listener to hold the right index.
        holder.rootLayout.setOnClickListener(new TuiJianZhuanti4ColumnClickListener(this, i));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root drops the XML root's layout params, so the next line sets
        // them explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.common_column_grid_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView titleView;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            rootLayout = (LinearLayout) view.findViewById(R.id.commonColumnListRoot);
            titleView = (TextView) view.findViewById(R.id.tv_program_title);
            imageView = (ImageView) view.findViewById(R.id.iv_program);

        }
    }

    public class ViewHolder {

    }

    /**
     * Only swaps the list, so the caller must notify the adapter for rows to rebind.
     */
    public void setListData(List<CategoryListInfo> tempList) {
        this.data = tempList;
    }


    private static class ImageSizeTarget extends BitmapImageViewTarget {

        private ImageView imageView;
        private int targetWidth ;

        public ImageSizeTarget(ImageView view, int viewWidth) {
            super(view);
            this.imageView = view;
            targetWidth = viewWidth;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

            applyBitmapSize(resource, glideAnimation);
        }

        /**
         * Sets the image view's dimensions so all item images are the same size.
         * 所有图片的高都要设置成相同的，否则就不平整了
         */
        public void applyBitmapSize(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

            if (bitmap != null) {
                int itemWidth = targetWidth;
                if (itemHeight == -1) {
                    // Keeps the first bitmap's aspect ratio at the column width. For example, a
                    // 400 by 300 bitmap at 213px wide gives 213 * 300 / 400 = 159px after
                    // truncation. Later bitmaps of any shape get this same height, which keeps
                    // rows level.
                    itemHeight = itemWidth * bitmap.getHeight() / bitmap.getWidth();

                }

                int realWidth = itemWidth;

                int realHeight = itemHeight;

                // Skips resizing when either side is zero or negative.
                if (realWidth > 0 && realHeight > 0) {
                    // The ImageView must sit in a LinearLayout, or this cast throws.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();

                    layoutParams.width = realWidth;

                    layoutParams.height = realHeight;

                    imageView.setLayoutParams(layoutParams);
                }
            }

            // Runs whether or not the resize happened, so the bitmap always reaches the ImageView
            // target.
            super.onResourceReady(bitmap,glideAnimation);
        }
    }
}
