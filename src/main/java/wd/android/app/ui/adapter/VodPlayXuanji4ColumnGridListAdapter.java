/*
 * Plain RecyclerView adapter for a grid of ItemListInfo videos, where each cell shows an image
 * over a title and there is no checked state. Image taps are handled by a
 * VodPlayXuanJiClickListener built on each bind from the adapter and the position. The adapter
 * exposes its VodPlayXuanji4ColumnGridListAdapterListern through a getter and a setter.
 * setListData only swaps the list and makes no notify call.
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

public class VodPlayXuanji4ColumnGridListAdapter extends RecyclerView.Adapter<VodPlayXuanji4ColumnGridListAdapter.MyViewHolder> {
    private Context context;
    List<ItemListInfo> items;
    VodPlayXuanji4ColumnGridListAdapterListern listener;
    private String label;

    public VodPlayXuanji4ColumnGridListAdapter(Context context, List<ItemListInfo> items, String title) {
        this.context = context;
        this.items = items;
        this.label = title;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return items != null ? items.size() : 0;
    }

    public VodPlayXuanji4ColumnGridListAdapterListern getmVodPlayXuanji4ColumnGridListAdapterListern() {
        return listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The title is set on every bind, even when null or empty, so no old text survives
        // recycling.
        holder.titleView.setText(items.get(position).getTitle());
        GlideTool.loadImage(context, items.get(position).getImgUrl(), holder.logoView, R.drawable.icon_gride);

        // A new listener per bind replaces the old one on a recycled image and keeps this bind's
        // position.
        holder.logoView.setOnClickListener(new VodPlayXuanJiClickListener(this, position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the next line supplies the layout params the XML root would
        // have given.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_play_xuanji_4_column_grid_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    public void setListData(List<ItemListInfo> lists) {
        this.items = lists;
    }

    public class ViewHolder {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView logoView;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.videoTitle);
            logoView = (ImageView) view.findViewById(R.id.videoLogo);
        }
    }


    public interface VodPlayXuanji4ColumnGridListAdapterListern {
        void onClickVideo(ItemListInfo itemListInfo, int position);
    }

    public void setmVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapterListern listern) {
        this.listener = listern;
    }

}
