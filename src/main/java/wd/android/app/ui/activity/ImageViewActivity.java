/*
 * Reads the picture list from the "intent_page" ImageViewInfo in initData, builds a ViewPagerFixed
 * in code and puts it in the content frame. ImageAdapter creates one PhotoView per URL, lazily.
 * Each page gets a Glide load plus tap, long-press and load listeners, which reach back to this
 * activity through the adapter. The long-press path ends in saveImage with a file name cut from
 * the URL.
 */
package wd.android.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.ImageViewInfo;
import wd.android.app.picture.zoom.PhotoView;
import wd.android.app.picture.zoom.ViewPagerFixed;
import wd.android.app.tool.ToastUtils;
import wd.android.framework.BasePresenter;

/**
 * Full-screen pictures of a chat message ("intent_page" = ImageViewInfo), one zoomable page
 * each. A tap closes the viewer, a long press saves the picture.
 */
public class ImageViewActivity extends MyBaseActivity {

    @Override
    public int getRootViewId() {
        // 0 means no layout resource; the pager is built in code in initData instead.
        return 0;
    }

    @Override
    public int getLoadingViewId() {
        return R.layout.loading_view2;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageViewInfo info = (ImageViewInfo) getIntent().getSerializableExtra("intent_page");
        // A missing info object or a null list becomes an empty list, so the pager shows no pages
        // and the loading view is never shown.
        List<String> urls = info == null || info.getImgUrlList() == null
                ? new ArrayList<String>() : info.getImgUrlList();
        // Added below at index 0 of the content frame, so it sits beneath any view already there.
        ViewPagerFixed pager = new ViewPagerFixed(this);
        pager.setBackgroundColor(0xff000000);
        pager.setAdapter(new ImageAdapter(urls));
        ((ViewGroup) findViewById(android.R.id.content)).addView(pager, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown only when at least one picture will load; hiding it is left to the load listeners,
        // for which MyBaseActivity opens hideLoadingView.
        if (!urls.isEmpty()) {
            dispLoadingView();
        }
    }

    /** Writes the picture as a JPEG into the app's picture folder. */
    void saveImage(Bitmap bitmap, String imageName) {
        // A null bitmap returns quietly, with no toast.
        if (bitmap == null) {
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // A null folder or a failed mkdirs is turned into an IOException, so it reaches the
            // same failure toast as a write error.
            if (dir == null || (!dir.exists() && !dir.mkdirs())) {
                throw new java.io.IOException("no picture folder");
            }
            // ".jpg" is added unless already present: "a.jpg" stays, "a.png" becomes "a.png.jpg";
            // an existing file of that name is overwritten.
            File file = new File(dir, imageName.endsWith(".jpg") ? imageName : imageName + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 95 on the 0–100 scale, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            ToastUtils.showToast(this, "图片已保存到" + file.getAbsolutePath(), 2000);
        } catch (Exception e) {
            ToastUtils.showToast(this, "图片保存失败", 2000);
        }
    }

    class ImageAdapter extends PagerAdapter {
        /**
         * Outer activity reference, used as the context for PhotoView and Glide and reachable by
         * the listeners, which are given this adapter.
         */
        final ImageViewActivity activity = ImageViewActivity.this;
        private final List<String> urls;

        ImageAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url = urls.get(position);
            PhotoView photoView = new PhotoView(activity);
            // The file name is the text after the last '/' with any query cut off: "p/a.jpg?w=1"
            // gives "a.jpg?w=1", then "a.jpg"; with no '/' the whole URL is used.
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            photoView.setOnPhotoTapListener(new ImagePhotoTapListener(this));
            photoView.setOnLongClickListener(new ImageLongClickListener(this, photoView,
                    query >= 0 ? name.substring(0, query) : name));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide loads asynchronously and is tied to the activity's lifecycle; the request
            // listener hears whether the load succeeded or failed.
            Glide.with(activity).load(url).listener(new ImageLoadRequestListener(this)).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not recycled: a dropped page's view is removed, and instantiateItem builds
            // and loads a new one if the page comes back.
            container.removeView((View) object);
        }
    }
}
