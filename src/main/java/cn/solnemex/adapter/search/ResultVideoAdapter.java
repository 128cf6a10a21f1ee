/*
 * Binds SearchVideoListBean items to search-result rows showing a title, an image and a formatted
 * duration. Rows are recycled through a ViewHolder kept as the view tag. setItems swaps in the
 * list that getView reads.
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
import cn.solnemex.beans.search.SearchVideoListBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.utils.StringTools;

import java.util.List;

/**
 * 搜索结果的视频列表的适配类
 */
public class ResultVideoAdapter extends MyBaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private FinalBitmap fb;
    private MainApplication application;
    private int mType = -1;

    public ResultVideoAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        fb = FinalBitmap.create(mContext);
    }

    /**
     * Stores the given reference as the list getView reads; this method does not call
     * notifyDataSetChanged.
     */
    public void setItems(List aItems) {
        this.items = aItems;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up views only for a new row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = mLayoutInflater.inflate(
                    R.layout.search_vod_item, null);
            viewHolder.tvTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvDuration);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Null items return the row unbound, so a recycled row keeps its earlier item's content.
        if (items == null) {
            return convertView;
        }
        SearchVideoListBean videoListBean = (SearchVideoListBean) items.get(position);

        viewHolder.tvTitle.setText(videoListBean.getDretitle());
        fb.display(viewHolder.ivPic, videoListBean.getIMAGELINK());
        // DURATION is parsed as an int and multiplied by 1000 before formatting, e.g. "90" becomes
        // 90000; a non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (videoListBean.getDURATION() != null && !"".equals(videoListBean.getDURATION())) {
            viewHolder.tvTime.setText(StringTools.fromTimeToString2(Integer.parseInt(videoListBean.getDURATION()) * 1000));
            viewHolder.tvTime.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because recycled rows keep the state of earlier items;
            // INVISIBLE keeps the duration's space in the layout.
            viewHolder.tvTime.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void setType(int aType) {
        this.mType = aType;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView ivPic;
    }
}
