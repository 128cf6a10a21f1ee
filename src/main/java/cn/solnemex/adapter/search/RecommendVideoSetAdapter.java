/*
 * Binds recommended video-set items to grid cells, showing each item's title and image. Cells are
 * inflated once and then reused, with their looked-up views kept in a ViewHolder stored as the
 * cell's tag.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.search.SearchByRecommendBean;
import cn.solnemex.bitmap.FinalBitmap;

/**
 * 搜索推荐中的搜索视频列表的适配类
 */
public class RecommendVideoSetAdapter extends MyBaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private FinalBitmap fb;
    private MainApplication application;

    public RecommendVideoSetAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        fb = FinalBitmap.create(mContext);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no cell can be recycled, so the layout is inflated and its
        // views found once; recycled cells take the holder from their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(mContext,
                    R.layout.search_videos_grid_view_item, null);

            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);

            viewHolder.tvUpdateTitle = (TextView) convertView
                    .findViewById(R.id.tvUpdateTitle);

            viewHolder.ivPic = (ImageView) convertView
                    .findViewById(R.id.ivVideoImage);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With null items the cell is returned as it was, so a recycled cell keeps its earlier
        // content.
        if (items != null) {
            // Entries must be RecommendVideoSetBean or the cast throws ClassCastException; the
            // title is shown in tvUpdateTitle and the image loads by URL through FinalBitmap.
            SearchByRecommendBean.RecommendVideoSetBean recommendVideoSetBean = (SearchByRecommendBean.RecommendVideoSetBean) items.get(position);
            viewHolder.tvUpdateTitle.setText(recommendVideoSetBean.getTitle());
            fb.display(viewHolder.ivPic, recommendVideoSetBean.getImgUrl());
        }

        return convertView;
    }

    private static class ViewHolder {
        private TextView tvTitle;
        private TextView tvUpdateTitle;
        private ImageView ivPic;
    }
}
