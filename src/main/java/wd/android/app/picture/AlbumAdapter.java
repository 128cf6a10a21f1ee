/*
 * RecyclerView adapter that shows a grid of images from its own list of ImageItem entries. Each
 * bind either shows a default drawable, or tags the ImageView with the image path and asks
 * BitmapCache to load the bitmap. AlbumImageCallback then applies the bitmap only if that tag
 * still matches, which keeps a recycled view from showing an older image. Clicks go through
 * AlbumItemClickListener, which reads imageItems and onItemClickListener straight from this
 * adapter. Each cell is a square sized as a quarter of one third of the screen width.
 */
package wd.android.app.picture;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.picture.util.BitmapCache;
import wd.android.app.picture.util.ImageItem;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    final String tag = getClass().getSimpleName();
    private Context context;
    /**
     * Package-visible so that AlbumItemClickListener can read the items when a click happens.
     */
    ArrayList<ImageItem> imageItems = ObjectUtil.newArrayList();
    BitmapCache bitmapCache;
    BitmapCache.ImageCallback imageCallback = new AlbumImageCallback(this);
    private DisplayMetrics displayMetrics;
    /**
     * The context must be an Activity, because it is cast to one to read the display metrics.
     */
    public AlbumAdapter(Context context) {
        this.context = context;
        bitmapCache = new BitmapCache();
        displayMetrics = new DisplayMetrics();
        ((Activity) AlbumAdapter.this.context).getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * 根据图片位置设置图片的大小
     * @param position 序号
     */
    private void layoutItem(int position, ImageView iv) {
        // Worked example: with a width of 1080 and toPx(6) returning 6, the cell is (360 - 18) / 4
        // = 85 after integer division.
        int imgWidthHeight = (ScreenUtils.getSWidth()/3 - ScreenUtils.toPx(6) * 3) / 4;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // The padding depends on position % 4, which assumes four columns. The first column has no
        // left padding and the last has no right padding. Position 5 gives 1, so it gets 3 px
        // padding on every side.
        if(position % 4 == 0) {
            iv.setPadding(0, ScreenUtils.toPx(3), ScreenUtils.toPx(3), ScreenUtils.toPx(3));
        }else if(position % 4 == 1 || position % 4 == 2){
            iv.setPadding(ScreenUtils.toPx(3), ScreenUtils.toPx(3), ScreenUtils.toPx(3), ScreenUtils.toPx(3));
        }else if(position % 4 == 3){
            iv.setPadding(ScreenUtils.toPx(3), ScreenUtils.toPx(3), 0, ScreenUtils.toPx(3));
        }
        // Width and height are set to the same value, so every cell is square.
        lp.height = imgWidthHeight;
        lp.width = imgWidthHeight;
    }

    public int dipToPx(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dip at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * displayMetrics.density + 0.5f);
    }

    public int getItemCount() {
        return imageItems == null ? 0 : imageItems.size();
    }

    public void onBindViewHolder(AlbumHolder albumHolder, int position) {
        // The sentinel is kept when the position is past the end of the list. Any real path that
        // contains this substring also gets the default drawable.
        String uriStr = "camera_default";
        if (imageItems != null && imageItems.size() > position) {
            uriStr = imageItems.get(position).imagePath;
        }
        if (uriStr.contains("camera_default")) {
            albumHolder.imageView.setImageResource(R.drawable.default_big_4_3);
        } else {
            ImageItem bitmapItem = imageItems.get(position);
            // The tag must be set before the load starts, because the callback compares it against
            // the path it was given.
            albumHolder.imageView.setTag(bitmapItem.imagePath);
            bitmapCache.displayBmp(albumHolder.imageView, bitmapItem.thumbnailPath, bitmapItem.imagePath, imageCallback);
        }
        // A new listener is made on every bind so that it holds the position currently bound.
        albumHolder.imageView.setOnClickListener(new AlbumItemClickListener(this, position));
        this.layoutItem(position, albumHolder.imageView);
    }

    public AlbumHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.select_picture_imageview_item, viewGroup,false);
        return new AlbumHolder(view);
    }

    /**
     * The caller's items are copied into the adapter's own list, so later changes to data are not
     * seen. data must not be null.
     */
    public void setData(List<ImageItem> data) {
        if(imageItems != null&& imageItems.size()>0){
            imageItems.clear();
        }
        imageItems.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Package-visible so that AlbumItemClickListener can call it.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AlbumAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ArrayList<ImageItem> mapList, int position);
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AlbumHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image_view);
        }

    }

}
