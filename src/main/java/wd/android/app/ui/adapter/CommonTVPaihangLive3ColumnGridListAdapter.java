/*
 * Shows a list of ItemListInfo entries as fixed-width grid cells, each with the entry's title in
 * two text views and its big image loaded through GlideTool. The cell width is worked out from the
 * screen width when each holder is created. setListData only replaces the list reference, so rows
 * change once a notify call reaches the adapter.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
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
import wd.android.util.util.UIUtils;

public class CommonTVPaihangLive3ColumnGridListAdapter extends RecyclerView.Adapter<CommonTVPaihangLive3ColumnGridListAdapter.MyViewHolder> {

    private List<ItemListInfo> items;
    private Context context;
    private String name;

    public CommonTVPaihangLive3ColumnGridListAdapter(Context context, List<ItemListInfo> items, String name){
        this.context = context;
        this.items = items;
        this.name = name;

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return items != null?items.size():0;
    }


    @Override
    public void onBindViewHolder(final CommonTVPaihangLive3ColumnGridListAdapter.MyViewHolder holder, int position) {

        // Both title views get the same title. position indexes the list directly, so the list
        // must still hold that many entries when rows are bound.
        holder.title1.setText(items.get(position).getTitle());
        holder.title2.setText(items.get(position).getTitle());
        GlideTool.loadImage(context, items.get(position).getBigImgUrl(), holder.logo, R.drawable.icon_gride);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the layout params declared on the item's root, which
        // is why explicit params are set just below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_tv_paihang_bang_live_3_column_grid_list_item, null);

        // three columns across the screen width
        int itemW = UIUtils.getScreenWidth((Activity)context)/3-30;
        // Worked example: on a 1080 px wide screen each cell is 1080/3 - 30 = 330 px wide, and its
        // height follows the content. The Activity cast requires the constructor's context to be
        // an Activity.
        view.setLayoutParams(new ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT));

        MyViewHolder holder = new MyViewHolder(view);


        return holder;
    }





    public class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView title1,title2;
        ImageView logo;
        public MyViewHolder(View itemView) {
                super(itemView);
            title1 = (TextView) itemView.findViewById(R.id.tvTitle1);
            title2 = (TextView) itemView.findViewById(R.id.tvTitle2);
            logo = (ImageView) itemView.findViewById(R.id.tvLogo);


        }

    }

    public class ViewHolder{

    }


    /**
     * No notify call is made here, so the caller must refresh the adapter after swapping the list.
     */
    public void setListData(List<ItemListInfo> items){
        this.items = items;
    }
}
