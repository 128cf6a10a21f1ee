/*
 * Lists recommended programs in a RecyclerView, with each row showing a name, a description and an
 * image loaded through GlideTool. Each bound row's root layout gets a click listener built around
 * this adapter. The list is held by reference from the constructor or setListData, and nothing
 * here notifies the RecyclerView when it is swapped.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;

public class VideoPlayTuijianLikeWangPaiListAdapter extends RecyclerView.Adapter<VideoPlayTuijianLikeWangPaiListAdapter.MyViewHolder> {

    private String listKey;
    private List<VodXuanJiVideoSetZeroInfo> itemList;
    Context context;

    public VideoPlayTuijianLikeWangPaiListAdapter(Context context, List<VodXuanJiVideoSetZeroInfo> list,String key){
        this.context = context;
        this.listKey = key;
        this.itemList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflating with a null root drops the XML root params, so the next line sets match-parent
        // width and wrap-content height.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_play_tuijian_like_wangpai_list_item,null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder holder = new MyViewHolder(layout);
        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.titleText.setText(itemList.get(position).getName());
        holder.descText.setText(itemList.get(position).getDesc());
        // The context, image URL, target view and a drawable resource are all handed to GlideTool
        // for loading.
        GlideTool.loadImage(context,itemList.get(position).getImg(),holder.logoView,R.drawable.icon_gride);

        //给item的rootV设置点击监听事件
        holder.rootLayout.setOnClickListener(new VideoPlayTuijianLikeToastClickListener(this));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return itemList!=null ? itemList.size() : 0;
    }

    public class ViewHolder{

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rootLayout;
        TextView titleText;
        TextView descText;
        ImageView logoView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast requires the item layout's itemRootV view to be a LinearLayout.
            rootLayout = (LinearLayout)itemView.findViewById(R.id.itemRootV);
            titleText = (TextView)itemView.findViewById(R.id.title1);
            descText = (TextView) itemView.findViewById(R.id.title2);
            logoView = (ImageView) itemView.findViewById(R.id.imgLogo);
        }
    }

    public void setListData(List<VodXuanJiVideoSetZeroInfo> infos){
        // This swaps the reference only. The caller must notify the adapter so rows are rebound.
        this.itemList = infos;
    }

}
