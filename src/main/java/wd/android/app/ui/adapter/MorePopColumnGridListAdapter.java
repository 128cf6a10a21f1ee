/*
 * Shows a grid of TabChannels entries in a RecyclerView, each with a name and an image. The image
 * is loaded through GlideTool from the entry's URL together with its resource id. Each bind
 * attaches a TabChannelClickListener built from this adapter and the row position. The constructor
 * stores the list and a MorePopColumnGridListAdapterLister in package-visible fields.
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

import wd.android.app.bean.TabChannels;
import wd.android.app.tool.GlideTool;

public class MorePopColumnGridListAdapter extends RecyclerView.Adapter<MorePopColumnGridListAdapter.MyViewHolder> {
    private Context context;
    MorePopColumnGridListAdapterLister listener;
    List<TabChannels> tabChannels;//tab对应的频道


    public MorePopColumnGridListAdapter(Context context, List<TabChannels> tabChannels, MorePopColumnGridListAdapterLister tabLister) {
        this.context = context;
        this.tabChannels = tabChannels;
        this.listener = tabLister;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the match-parent width and wrap-content height are set
        // here explicitly.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_pop_grid_list_item, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.titleView.setText(tabChannels.get(position).getName());
        GlideTool.loadImage(context,tabChannels.get(position).getImageURL(),holder.logoView, tabChannels.get(position).getImageResId());

        // The position is captured at bind time, and each rebind of the holder replaces the
        // previous listener.
        holder.rootLayout.setOnClickListener(new TabChannelClickListener(this,position));
    }

    /**
     * Replaces the list by reference without notifying, so callers refresh the view afterwards.
     */
    public void setListData(List<TabChannels> dataList) {
        this.tabChannels = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return tabChannels !=null ? tabChannels.size():0;
    }



    public interface MorePopColumnGridListAdapterLister {
        public void onClickTab(TabChannels tabChannels);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        ImageView logoView;
        TextView titleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view with id moreItemRootv must be a LinearLayout for this cast to succeed.
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.moreItemRootv);
            this.logoView = (ImageView) itemView.findViewById(R.id.moreItemLogo);
            this.titleView= (TextView) itemView.findViewById(R.id.moreItemTitle);
        }
    }
}
