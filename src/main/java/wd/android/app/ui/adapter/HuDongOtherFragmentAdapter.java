/*
 * Shows ItemListInfo entries as rows with a 16:9 image and a title, and each row opens its item on
 * click through HuDongOtherItemClickListener. setData only swaps the list reference and calls no
 * notify method, so the RecyclerView shows new data only once it is refreshed.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class HuDongOtherFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private List<ItemListInfo> itemList;
	Context context;

	public HuDongOtherFragmentAdapter(FragmentActivity context){
		this.context = context;
	}
    
    @Override
    public int getItemCount() {
        return (itemList == null) ? 0 : itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    	// Skips binding when the list is null or empty.
    	if(itemList != null && itemList.size() > 0){
			MyViewHolder viewHolder = (MyViewHolder) holder;
			final ItemListInfo tagItem = itemList.get(position);
			GlideTool.loadImage_16_9(context, tagItem.getImgUrl(), 
            		viewHolder.imageView);
			
			viewHolder.titleView.setText(tagItem.getTitle());
			// Each bind creates a new listener that carries this row's item, so a recycled holder
			// clicks through to its current item.
			viewHolder.rootLayout.setOnClickListener(new HuDongOtherItemClickListener(this, tagItem));
    	}
    	
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).
	            inflate(R.layout.hudong_other_fragment_item, null);
		MyViewHolder viewHolder = new MyViewHolder(view);
		
		return viewHolder;
	}
    private class MyViewHolder extends RecyclerView.ViewHolder {

		private final TextView titleView;
		private final ImageView imageView;
		private final RelativeLayout rootLayout;

		public MyViewHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) UIUtils.findView(itemView, R.id.iv_left);
			titleView = (TextView) UIUtils.findView(itemView, R.id.tv_right);
			rootLayout = (RelativeLayout) UIUtils.findView(itemView, R.id.listItemRoot);
			// Sizes pass through ScreenUtils.toPx; 288 by 162 is a 16:9 ratio, matching the 16:9
			// image load in onBindViewHolder.
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
			// The image's existing params object is edited in place, so no setLayoutParams call
			// follows.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
			layoutParams.width = ScreenUtils.toPx(288);
			layoutParams.height = ScreenUtils.toPx(162);
			layoutParams.rightMargin = ScreenUtils.toPx(22);
		}
	}
    public void setData(List<ItemListInfo> itemList){
    	this.itemList = itemList;
    }
}
