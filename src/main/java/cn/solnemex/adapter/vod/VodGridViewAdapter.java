/*
 * Binds VodHomeBean entries from the inherited items list to grid cells inflated from
 * fragment_vod_gridview_item. Each cell shows a title and a picture loaded through a FinalBitmap
 * that is created once per adapter. Every call to getView inflates a new cell with a fresh holder,
 * so a view passed in for reuse is discarded.
 */
package cn.solnemex.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodHomeBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.utils.StringTools;

/**
 * 点播列表GridView适配器
 */
public class VodGridViewAdapter extends MyBaseAdapter {

    private Context mContext;
    private FinalBitmap mFinalBitmap;

    public VodGridViewAdapter(Context c) {
        mContext = c;
        mFinalBitmap = FinalBitmap.create(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_vod_gridview_item, null);
        holder.mTitleTextView = (TextView) convertView
                .findViewById(R.id.title_text_view);
        holder.mPictureImageView = (ImageView) convertView
                .findViewById(R.id.picture_image_view);
        holder.mContainerRelativeLayout = (RelativeLayout) convertView
                .findViewById(R.id.container_relative_layout);
        convertView.setTag(holder);

        VodHomeBean bean = (VodHomeBean) items.get(position);
        // Only beans flagged as real get a title and a picture; any other cell keeps what the
        // layout defines by default.
        if (bean.ismIsRealBean()) {
            holder.mTitleTextView.setText(bean.getTitle());
            // A non-empty big image URL leads to loading getImgUrl into the picture view. An empty
            // one sets the bundled default picture instead.
            if (StringTools.isNotEmpty(bean.getBigImgUrl())) {
                mFinalBitmap.display(holder.mPictureImageView, bean.getImgUrl());
            } else {
                holder.mPictureImageView
                        .setImageResource(R.drawable.default_image_vod);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView mTitleTextView;
        ImageView mPictureImageView;
        RelativeLayout mContainerRelativeLayout;
    }
}
