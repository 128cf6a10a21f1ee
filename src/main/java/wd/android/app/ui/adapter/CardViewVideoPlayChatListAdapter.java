/*
 * Binds chat messages to RecyclerView rows: author, message, a yyyy-MM-dd date from the message's
 * dateline, and a floor label counting down from a total given at construction. The size string is
 * parsed once into floorCount, which each bind then reads. The caller's list is kept by reference,
 * so loadMoreData appends into it and redraws all rows, while setListData only swaps the
 * reference.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.Date;
import java.util.List;

import wd.android.app.bean.VideoChatInfo;
import wd.android.app.tool.Utility;
import wd.android.util.util.TimeUtil;

/**
 * 
 * Description 微视频直播间聊天信息列表适配器 <br>
 * 类名：CardViewVideoPlayChatListAdapter.java
 *
 */
public class CardViewVideoPlayChatListAdapter extends
		RecyclerView.Adapter<CardViewVideoPlayChatListAdapter.MyViewHolder> {
	private Context context;
	private List<VideoChatInfo> chatList;
	/**
	 * -1 when the size string was empty or not a number, which turns floor labels off.
	 */
	private int floorCount;

	public CardViewVideoPlayChatListAdapter(Context context,
			List<VideoChatInfo> itemList, String size) {
		super();
		this.context = context;
		this.chatList = itemList;
		floorCount = getString2Int(size);
	}

	@Override
	public CardViewVideoPlayChatListAdapter.MyViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		// Inflating with a null parent drops the root's layout_ attributes, so width and height
		// are set right below.
		View view = LayoutInflater.from(
				parent.getContext()).inflate(R.layout.card_view_video_play_chat_list_item, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		holder.userNameView.setText(chatList.get(position).getAuthor() );
		holder.chatContentView.setText(chatList.get(position).getMessage());
		
		// 时间戳为秒，补齐为毫秒
		String dd = TimeUtil.getDate2String(new Date(Utility.getLongFromString(chatList.get(position).getDateline()+"000"))  , "yyyy-MM-dd");
		
		holder.chatTimeView.setText(dd);
		if(floorCount < 0){
			 //不显示楼层
		}else{
			// With floorCount 20, position 0 shows "20楼" and position 19 shows "1楼"; from position
			// 20 on the difference is 0 or less and no label is set.
			if(floorCount - position > 0){
				holder.levelView.setText((floorCount - position) + "楼");
			}
		}
		 
	}
 
	public void loadMoreData(List<VideoChatInfo> additems) {
		if (chatList != null && additems != null) {
			chatList.addAll(additems);
			notifyDataSetChanged();
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView userNameView;
		TextView levelView;
		TextView chatContentView;
		TextView chatTimeView;

		public MyViewHolder(View view) {
			super(view);
			userNameView = (TextView) view
					.findViewById(R.id.userName);
			levelView = (TextView) view.findViewById(R.id.level);
			chatContentView = (TextView) view.findViewById(R.id.chatContent);
			chatTimeView = (TextView) view.findViewById(R.id.chatTime);

		}
	}

	@Override
	public int getItemCount() {
		return chatList != null ? chatList.size() : 0;
	}

	public void setListData(List<VideoChatInfo> list) {
		this.chatList = list;
	}
	
	
	/**
	 * Yields -1 for null, empty or unparsable text; "12" gives 12, while "-3" gives -3, which
	 * onBindViewHolder also treats as no floors.
	 */
	public int getString2Int(String str){
		int res = -1;
		if(!TextUtils.isEmpty(str)){
			try {
				res = Integer.parseInt(str);
			} catch (Exception e) {
					res = -1;
			}
		}
		return res;
	}

	public class ViewHolder {
	}
}
