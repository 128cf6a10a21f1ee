/*
 * Binds VodErjiItemBean entries to recommendation cells with a title and a picture fetched through
 * FinalBitmap. The cell layout depends on the cat value fixed at construction: 1 uses
 * vod_rec_item_height and any other value uses vod_rec_gridview_item. Cells are recycled through a
 * tagged ViewHolder, so the picture and title are rebound on every call.
 */
package cn.solnemex.adapter.vod.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.utils.StringTools;

/**
 * 点播列表GridView适配器
 */
public class VodRecAdapter extends MyBaseAdapter {

    private Context mContext;
    private FinalBitmap mFinalBitmap;
    /**
     * Set once in the constructor, and recycled views keep the layout they were inflated with, so
     * one adapter never mixes the two cell types.
     */
    private int mCat;

    public VodRecAdapter(Context c, int cat) {
        mContext = c;
        mFinalBitmap = FinalBitmap.create(mContext);
        mCat = cat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Both layouts must define title_text_view and picture_image_view, because the holder
            // looks up the same ids in either one.
            if (mCat == 1) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.vod_rec_item_height, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.vod_rec_gridview_item, null);
            }
            holder.mTitleTextView = (TextView) convertView
                    .findViewById(R.id.title_text_view);
            holder.mPictureImageView = (ImageView) convertView
                    .findViewById(R.id.picture_image_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        VodErjiItemBean bean = (VodErjiItemBean) items.get(position);
        // A non-empty getImgUrl leads to loading getBigImgUrl. An empty one sets the default
        // picture, which also replaces any image left on a recycled cell.
        if (StringTools.isNotEmpty(bean.getImgUrl())) {
            mFinalBitmap.display(holder.mPictureImageView, bean.getBigImgUrl());
        } else {
            holder.mPictureImageView
                    .setImageResource(R.drawable.default_image_vod);
        }
        holder.mTitleTextView.setText(bean.getTitle());

        return convertView;
    }

    private static class ViewHolder {
        TextView mTitleTextView;
        ImageView mPictureImageView;
    }
}
