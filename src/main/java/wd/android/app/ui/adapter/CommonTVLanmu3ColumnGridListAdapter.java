/*
 * Binds ItemListInfo entries into three-column TV grid cells, each made of two text lines and a
 * logo. Both text lines get the item's title. The logo loads from the big-image URL through
 * GlideTool, using the grid placeholder.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.tool.GlideTool;

/**
 * TV 栏目 3 列网格列表适配器
 */
public class CommonTVLanmu3ColumnGridListAdapter extends RecyclerView.Adapter<CommonTVLanmu3ColumnGridListAdapter.MyViewHolder> {
    private Context context;
    private List<ItemListInfo> items;
    private String label;

    public CommonTVLanmu3ColumnGridListAdapter(Context context, List<ItemListInfo> items, String label) {
        this.context = context;
        this.items = items;
        this.label = label;
    }

    @Override
    public int getItemCount() {
        int count = items != null ? items.size() : 0;
        return count;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both TextViews receive getTitle, so the two lines show the same text.
        holder.titleText.setText(items.get(position).getTitle());
        holder.subtitleText.setText(items.get(position).getTitle());
        GlideTool.loadImage(context, items.get(position).getBigImgUrl(), holder.logo, R.drawable.icon_gride);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the item layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_lanmu_3_column_grid_list_item, null);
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

        TextView titleText;
        TextView subtitleText;
        ImageView logo;

        public MyViewHolder(View view) {
            super(view);
            // The holder caches the views once, so bind does no lookups.
            titleText = (TextView) view.findViewById(R.id.tvTitle1);
            subtitleText = (TextView) view.findViewById(R.id.tvTitle2);
            logo = (ImageView) view.findViewById(R.id.tvLogo);
        }

    }

}
