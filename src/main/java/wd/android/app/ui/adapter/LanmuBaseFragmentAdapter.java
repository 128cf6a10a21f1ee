/*
 * Feeds ChannelListItemInfo entries into an XRecyclerView, which calls the X-suffixed count, bind
 * and create methods. Each row shows a title and a 4:3 image and hands its position to
 * LanmuBaseVideoClickListener on click. setListData replaces the list and
 * addMoreAllChannelsInfoList appends to it. Neither method notifies the view, and both ignore null
 * or empty input.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.util.util.ObjectUtil;

public class LanmuBaseFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {
    Context context;
    String columnName;
    /**
     * Starts as an empty list and is only cleared or appended to, never reassigned, so the null
     * check in getItemCountX never fires.
     */
    List<ChannelListItemInfo> channelList = ObjectUtil.newArrayList();
	TPage page;
    
    public LanmuBaseFragmentAdapter(Context context, String columnName, TPage page) {
        this.context = context;
        this.columnName = columnName;
        this.page = page;
    }

    @Override
    public int getItemCountX() {
        return (channelList == null) ? 0 : channelList.size();
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder,
                                  final int position) {
    	// Logs each bound item at error level under the tag devlog.
    	Log.e("devlog", "mRecommnedList.get(position).getChannel_name()="+channelList.get(position).toString());
    	((MyViewHolder) holder).titleView.setText(channelList.get(position).getTitle());
    	GlideTool.loadImage4_3(context, channelList.get(position).getImgUrl(), 
                ((MyViewHolder) holder).logoView);
    	((MyViewHolder) holder).rootView.setOnClickListener(new LanmuBaseVideoClickListener(this,position));
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
		View viewHeader = LayoutInflater.from(parent.getContext()).
	            inflate(R.layout.fragment_lanmubase_item, null);
		MyViewHolder holder = new MyViewHolder(viewHeader);
		return holder;
	}
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
    	TextView  titleView,subtitleView;
    	ImageView logoView;
    	View rootView;
    	public MyViewHolder(View itemView) {
    		 super(itemView);
    		 titleView = (TextView)itemView.findViewById(R.id.tvTitle1);
    		 // The title size goes through ScreenUtils.toPx; subtitleView is looked up but never
    		 // filled in onBindViewHolderX.
    		 titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
    		 subtitleView = (TextView)itemView.findViewById(R.id.tvTitle2);
    		 logoView = (ImageView)itemView.findViewById(R.id.tvLogo);
    		 rootView = itemView.findViewById(R.id.fragment_lanmu_item_root);
    	}
    }
    
    public class ViewHolder{
    	
    }
	 /**
	  * Appends after the existing rows, so a page of 10 added after 20 loaded rows gives 30.
	  */
	 public void addMoreAllChannelsInfoList(List<ChannelListItemInfo> items){
	    	if(items != null && items.size() > 0){
				channelList.addAll(items);
	    	}
	    }
	/**
	 * A null or empty list leaves the old rows in place, so with three rows loaded, setListData
	 * with an empty list still leaves three.
	 */
	public void setListData(List<ChannelListItemInfo> channels) {
		if(channels != null && channels.size() > 0){
			this.channelList.clear();
			this.channelList.addAll(channels);
		}
	}
}
