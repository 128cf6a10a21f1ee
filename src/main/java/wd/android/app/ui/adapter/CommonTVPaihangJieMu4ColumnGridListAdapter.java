/*
 * Binds ranking-list program items into four-column grid cells of a title and an image. The
 * constructor computes one column width from the screen width minus five 15dp gutters. That width
 * goes with each image load through MyGlideTool.showImage, along with the grid placeholder.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.tool.MyGlideTool;
import wd.android.app.tool.Utility;
import wd.android.util.util.UIUtils;

/**
 * TV 排行榜节目 4 列网格列表适配器
 */
public class CommonTVPaihangJieMu4ColumnGridListAdapter extends RecyclerView.Adapter<CommonTVPaihangJieMu4ColumnGridListAdapter.MyViewHolder> {
    private Context context;
    private List<ItemListInfo> items;
    private String label;
    private int itemWidth = -1;

    public CommonTVPaihangJieMu4ColumnGridListAdapter(Context context, List<ItemListInfo> items, String label) {
        this.context = context;
        this.items = items;
        this.label = label;
        // Example: a 1080px screen at density 3 makes 15dp equal 45px, so (1080 - 225) / 4 = 855 /
        // 4, which is 213 after integer division. The context must be an Activity, or the casts
        // throw.
        this.itemWidth = (UIUtils.getScreenWidth((Activity) context) - Utility.dp2px((Activity) context, 15f) * 5) / 4;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.title.setText(items.get(position).getTitle());
        // Prefers the big-image URL and falls back to getImgUrl. If both are empty, imageUrl keeps
        // the big-image value.
        String imageUrl = items.get(position).getBigImgUrl();
        if (!TextUtils.isEmpty(items.get(position).getBigImgUrl())) {
            imageUrl = items.get(position).getBigImgUrl();
        } else if (!TextUtils.isEmpty(items.get(position).getImgUrl())) {
            imageUrl = items.get(position).getImgUrl();
        }
        // itemWidth is the same for every cell, since it is computed once in the constructor.
        MyGlideTool.showImage(context, imageUrl, itemWidth, R.drawable.icon_gride, holder.logo);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Params are set by hand because inflating without a parent drops the root's own params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_paihang_bang_4_column_grid_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }


    /**
     * Swaps the list without notifying. The caller must refresh the adapter.
     */
    public void setListData(List<ItemListInfo> items) {
        this.items = items;
    }

    public class ViewHolder {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView logo;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTitle1);
            logo = (ImageView) itemView.findViewById(R.id.tvLogo);
        }

    }

}
