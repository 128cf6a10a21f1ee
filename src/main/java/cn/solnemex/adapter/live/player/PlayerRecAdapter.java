/*
 * Shows a list of recommended on-demand items. Each row shows a VodDetailItemBean's name as text
 * and loads its image through FinalBitmap. Rows are recycled through a ViewHolder kept in the
 * row's tag.
 */
package cn.solnemex.adapter.live.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;

import java.util.ArrayList;

public class PlayerRecAdapter extends MyBaseAdapter{
	
	private Context context;
	private MainApplication application;
	private FinalBitmap fb;
	private String channelId;
	private int pointer =-1;
	
	public PlayerRecAdapter(Activity activity){
		super();
		this.context = activity;
		// The list starts empty instead of null, so the adapter has no rows until items are
		// supplied.
		this.items = new ArrayList<>();
		this.application = (MainApplication)activity.getApplication();
		this.fb = FinalBitmap.create(context);
	}
	
	@SuppressWarnings({ "unchecked"})
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if(convertView==null){
			viewHolder = new ViewHolder();
			// A new row is inflated only when no recycled view is passed in. Its views are looked
			// up once and kept in the tag for later bindings.
			convertView = LayoutInflater.from(context).inflate(R.layout.player_rec_item, null);
			viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tvRecTitle);
			viewHolder.ivPic = (RecyclingImageView)convertView.findViewById(R.id.ivRecPic);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Every item is cast to VodDetailItemBean, so an item of any other type fails here with a
		// ClassCastException.
		VodDetailItemBean bean = (VodDetailItemBean)this.items.get(position);
		viewHolder.tvTitle.setText(bean.getName());
		// The image is requested on every binding, recycled rows included, so the picture always
		// follows the current item's URL.
		fb.display(viewHolder.ivPic, bean.getImg());
		return convertView;
	}
	
	class ViewHolder{
		TextView tvTitle;
		RecyclingImageView ivPic;
	}

}
