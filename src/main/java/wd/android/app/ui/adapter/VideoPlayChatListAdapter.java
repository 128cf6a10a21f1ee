/*
 * Shows chat messages in a RecyclerView, one row per message with author, floor label, message
 * text and time. The list is held by reference, taken from the constructor or from setListData,
 * and neither path notifies the RecyclerView.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VideoChatInfo;

public class VideoPlayChatListAdapter extends RecyclerView.Adapter<VideoPlayChatListAdapter.MyViewHolder> {

    private Context context;
    private String chatKey;
    private List<VideoChatInfo> chatList;


    public VideoPlayChatListAdapter(Context context, List<VideoChatInfo> list,String key){
        this.context = context;
        this.chatList = list;
        this.chatKey = key;
    }



    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return chatList!=null ? chatList.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.userNameText.setText(chatList.get(position).getAuthor());
        // The floor number is position plus one, so the first row reads 1楼.
        String level = (position+1)+"楼";
        holder.levelText.setText(level);
        holder.chatContentText.setText(chatList.get(position).getMessage());
        holder.chatTimeText.setText(chatList.get(position).getDateline());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated with a null root, which drops the root params from the XML. The
        // next line sets match-parent width and wrap-content height explicitly.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_play_chat_list_item,null);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyViewHolder holder = new MyViewHolder(layout);
        return holder;
    }

    public class ViewHolder{

    }

    /**
     * Caches the four text views once per holder, so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView userNameText;
        TextView levelText;
        TextView chatContentText;
        TextView chatTimeText;
        public MyViewHolder(View itemView) {
            super(itemView);
            userNameText = (TextView)itemView.findViewById(R.id.userName);
            levelText = (TextView)itemView.findViewById(R.id.level);
            chatContentText = (TextView)itemView.findViewById(R.id.chatContent);
            chatTimeText = (TextView)itemView.findViewById(R.id.chatTime);

        }
    }

    public void setListData(List<VideoChatInfo> infos){
        // This swaps the reference only. The caller must notify the adapter to redraw.
        this.chatList = infos;
    }

}
