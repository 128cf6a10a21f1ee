/*
 * RecyclerView adapter that lists image folders (ImageBucket), each row showing a cover image, the
 * folder name and the image count. The cover is the first image in the bucket's list. Its path is
 * set as the ImageView tag, BitmapCache loads it, and FolderImageCallback applies the bitmap only
 * if the tag still matches. Clicks on a row go through FolderClickListener to
 * onFolderItemClickListener. Row sizes are set in pixels through ScreenUtils once, when each
 * holder is created.
 */
package wd.android.app.picture;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.picture.util.BitmapCache;
import wd.android.app.picture.util.ImageBucket;
import wd.android.app.picture.util.ImageItem;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class FolderAdapter2 extends RecyclerView.Adapter<FolderAdapter2.MyViewHolder> {
    BitmapCache.ImageCallback imageCallback = new FolderImageCallback(this);
    BitmapCache bitmapCache;
    private List<ImageBucket> imageBuckets;
    private Context context;
    private DisplayMetrics displayMetrics;
    final String tag = getClass().getSimpleName();

    OnFolderItemClickListener onFolderItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy. The context must be an Activity, because
     * init casts it to one.
     */
    public FolderAdapter2(Context context, List<ImageBucket> data) {
        bitmapCache = new BitmapCache();
        this.imageBuckets = data;
        init(context);
    }

    public int dipToPx(int dip) {
        return (int) (dip * displayMetrics.density + 0.5f);
    }

    public int getItemCount() {
        return imageBuckets == null ? 0 : imageBuckets.size();
    }

    /**
     * Recomputes the display metrics from the given context, which is what dipToPx relies on.
     */
    public void init(Context context) {
        this.context = context;
        displayMetrics = new DisplayMetrics();
        ((Activity) FolderAdapter2.this.context).getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For a null list or a null bucket, the method returns without touching the holder, so its
        // views keep whatever they showed before.
        if (imageBuckets == null || imageBuckets.get(position) == null) {
            return;
        }
        String uriStr = "android_hybrid_camera_default";
        // Example: a bucket whose imageList is empty keeps the sentinel and gets the folder
        // background. Its name and count are not set either.
        if (imageBuckets.get(position) != null && imageBuckets.get(position).imageList != null && imageBuckets.get(position).imageList.size() > 0) {
            uriStr = imageBuckets.get(position).imageList.get(0).imagePath;
            holder.folderName.setText(imageBuckets.get(position).bucketName);
            holder.fileNum.setText(imageBuckets.get(position).count + "");
        }
        if (uriStr.contains("android_hybrid_camera_default")) {
            holder.imageView.setImageResource(R.drawable.select_picture_folder_bg);
        } else {
            // This branch runs only when uriStr was replaced, which means the list had at least
            // one image.
            ImageItem bitmapItem = imageBuckets.get(position).imageList.get(0);
            holder.imageView.setTag(bitmapItem.imagePath);
            bitmapCache.displayBmp(holder.imageView, bitmapItem.thumbnailPath, bitmapItem.imagePath, imageCallback);
        }
        // The click target is the whole row container, not just the image.
        holder.folder_item_ll.setOnClickListener(new FolderClickListener(this, position));
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // It is inflated with no parent, so the root view's own XML layout attributes are not
        // turned into layout params.
        View view = inflater.inflate(R.layout.select_picture_folder_item, null);
        return new MyViewHolder(view);
    }

    public void setOnFolderItemClickListener(OnFolderItemClickListener onFolderItemClickListener) {
        this.onFolderItemClickListener = onFolderItemClickListener;
    }

    public interface OnFolderItemClickListener {
        void onFolderItemClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView backImage;
        public TextView folderName;
        public TextView fileNum;
        public LinearLayout folder_item_ll;
        public ImageView choose_back;

        public MyViewHolder(View view) {
            super(view);
            backImage = (ImageView) view.findViewById(R.id.file_bg);
            imageView = (ImageView) view.findViewById(R.id.file_image);
            folderName = (TextView) view.findViewById(R.id.name);
            fileNum = (TextView) view.findViewById(R.id.filenum);
            // With FIT_XY, the cover is stretched to fill the fixed 142 px box set in layoutViews.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            folder_item_ll = (LinearLayout) view.findViewById(R.id.folder_item_ll);
            // Sizes are applied once per holder, not on each bind.
            layoutViews(view);
        }

        /**
         * 大小布局调整
         *
         * @param view 根布局
         */
        private void layoutViews(View view) {
            // The casts assume the parents in the layout: folder_item_ll sits in a LinearLayout,
            // the two images in a FrameLayout, and file_ll and more_img in a RelativeLayout. A
            // different parent type would throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) folder_item_ll.getLayoutParams();
            params.height = ScreenUtils.toPx(180);
            params.leftMargin = ScreenUtils.toPx(16);

            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) backImage.getLayoutParams();
            // The 172 px background box is 30 px larger than the 142 px cover image in each
            // dimension.
            iconParams.height = ScreenUtils.toPx(172);
            iconParams.width = ScreenUtils.toPx(172);

            FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            imgParams.height = ScreenUtils.toPx(142);
            imgParams.width = ScreenUtils.toPx(142);

            RelativeLayout.LayoutParams txtLayoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) UIUtils.findView(view, R.id.file_ll)).getLayoutParams();
            txtLayoutParams.leftMargin = ScreenUtils.toPx(32);

            // Text sizes are given in raw pixels, so they follow the same ScreenUtils scaling as
            // the layout sizes rather than sp units.
            folderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams )folderName.getLayoutParams();

            fileNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));
            LinearLayout.LayoutParams countParams = (LinearLayout.LayoutParams )fileNum.getLayoutParams();
            countParams.topMargin = ScreenUtils.toPx(16);

            RelativeLayout.LayoutParams arrowParams = (RelativeLayout.LayoutParams) UIUtils.findView(view, R.id.more_img).getLayoutParams();
            // The arrow is 19 px wide and 27 px tall.
            arrowParams.height = ScreenUtils.toPx(27);
            arrowParams.width = ScreenUtils.toPx(19);

        }
    }
}
