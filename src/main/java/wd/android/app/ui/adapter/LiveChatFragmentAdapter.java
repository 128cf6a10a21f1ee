/*
 * Binds a list of chat messages into RecyclerView rows through XRecyclerView's XAdapter hooks,
 * getItemCountX, onCreateViewHolderX and onBindViewHolderX. Each row shows the author, the
 * message, a time text built from the message dateline, and a floor number counted down from a
 * total. setData installs the list and that total, and setMoreData appends later pages to the same
 * list.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.VideoChatInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;

public class LiveChatFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VideoChatInfo> chatInfos;
    /**
     * Total parsed from setData's chatCount string; row i is labelled floorCount - i, so the top
     * row gets the highest number.
     */
    private int floorCount;

    public LiveChatFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCountX() {
        // Before setData, or after it is given null, the list is null and the adapter reports zero
        // rows.
        return chatInfos == null ? 0 : chatInfos.size();
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder viewHolder, int i) {
        LiveChatFragmentAdapterViewHolder holder = (LiveChatFragmentAdapterViewHolder) viewHolder;
        VideoChatInfo info = chatInfos.get(i);

        // An empty or null author or message leaves that view's current text untouched.
        if (!TextUtils.isEmpty(info.getAuthor())) {
            holder.userNameView.setText(info.getAuthor());
        }

        String message = info.getMessage();
        if (!TextUtils.isEmpty(message)) {
            holder.chatContentView.setText(message);
        }

        // Dateline is passed as is; turning it into readable text is left to TimeUtils.
        String dateDescription = TimeUtils.getDescriptionTimeFromTimestamp(info.getDateline());
        holder.chatTimeView.setText(dateDescription);

        // Example with floorCount 50: row 0 shows 50楼 and row 49 shows 1楼, while row 50 and later
        // fail the check and the label is not set.
        if (floorCount >= 0 && (floorCount - i) > 0) {
            holder.levelView.setText((floorCount - i) + "楼");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row gets its layout params from the RecyclerView when it
        // is attached.
        LiveChatFragmentAdapterViewHolder holder = new LiveChatFragmentAdapterViewHolder(View.inflate(viewGroup.getContext(), R.layout.card_view_video_play_chat_list_item, null));
        return holder;
    }

    public class LiveChatFragmentAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView userNameView;
        TextView levelView;
        TextView chatContentView;
        TextView chatTimeView;
        private final View splitLineView;

        public LiveChatFragmentAdapterViewHolder(View viewHolder) {
            super(viewHolder);

            userNameView = (TextView) viewHolder.findViewById(R.id.userName);
            levelView = (TextView) viewHolder.findViewById(R.id.level);
            chatContentView = (TextView) viewHolder.findViewById(R.id.chatContent);
            chatTimeView = (TextView) viewHolder.findViewById(R.id.chatTime);
            splitLineView = viewHolder.findViewById(R.id.line_split);

            // Sizes and margins are applied once, when the holder is created, and are not set
            // again on each bind.
            applyTextSizes();
        }

        private void applyTextSizes() {
            userNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            levelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            chatContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            chatTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

            // The casts require the item layout to place these views in a RelativeLayout.
            RelativeLayout.LayoutParams chatContentViewParams = (RelativeLayout.LayoutParams) chatContentView.getLayoutParams();
            chatContentViewParams.topMargin = ScreenUtils.toPx(18);

            RelativeLayout.LayoutParams chatTimeViewParams = (RelativeLayout.LayoutParams) chatTimeView.getLayoutParams();
            chatTimeViewParams.topMargin = ScreenUtils.toPx(12);
            chatTimeViewParams.bottomMargin = ScreenUtils.toPx(18);

            splitLineView.getLayoutParams().height = ScreenUtils.toPx(1);
        }

    }

    public void setData(List<VideoChatInfo> chatInfos, String chatCount) {
        this.chatInfos = chatInfos;
        // Only the count is stored; the list is kept by reference, not copied.
        floorCount = Utility.getIntFromString(chatCount);
    }

    public void setMoreData(List<VideoChatInfo> moreChatInfos) {
        if (moreChatInfos != null) {
            // With no list yet, the first page is adopted and the view refreshed; otherwise the
            // rows are appended in place into the list that setData handed over.
            if (chatInfos == null) {
                chatInfos = moreChatInfos;
                notifyDataSetChanged();
            } else {
                chatInfos.addAll(moreChatInfos);
            }
        }
    }

}
