/*
 * Lists channel titles and colors the one whose channel id equals the id from setChannelId with
 * the highlight color, while all others are white. setData copies into an internal list, and
 * neither setData nor setChannelId notifies the adapter, so callers must trigger a rebind. Each
 * holder attaches a click listener to its title view once, when the holder is created.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class CBoxLiveMenuFragmentAdapter extends RecyclerView.Adapter {


    /**
     * Compared with TextUtils.equals, so a null id matches only items whose channel id is also
     * null.
     */
    private String channelId;

    OnItemClickListener onItemClickListener;

    /**
     * Owned by the adapter; setData replaces the contents, not the reference, so later edits to
     * the caller's list do not show up here.
     */
    List<ChannelListItemInfo> channelList = ObjectUtil.newArrayList();


    public CBoxLiveMenuFragmentAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        ChannelListItemInfo channelListItemInfo = channelList.get(position);
        // A null or empty title becomes "", so a recycled holder never keeps the previous item's
        // text.
        String titile = TextUtils.isEmpty(channelListItemInfo.getTitle()) ? "" : channelListItemInfo.getTitle();
        myViewHolder.mTitleTextView.setText(titile);
        // Both branches set a color, so a recycled view never keeps a stale highlight.
        if(TextUtils.equals(channelId, channelList.get(position).getChannelId())){
            myViewHolder.mTitleTextView.setTextColor(myViewHolder.mTitleTextView.getResources().getColor(R.color.card_view_huati_bg));
        } else {
            myViewHolder.mTitleTextView.setTextColor(myViewHolder.mTitleTextView.getResources().getColor(R.color.cctv_white));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set explicitly on the next line.
        View view = View.inflate(parent.getContext(), R.layout.cbox_live_menu_list_item, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }


    /**
     * A null list throws NullPointerException from addAll after the old contents have already been
     * cleared.
     */
    public void setData(List<ChannelListItemInfo> list) {
        channelList.clear();
        channelList.addAll(list);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Explicit reference to the owning adapter instance.
         */
        final CBoxLiveMenuFragmentAdapter adapter = CBoxLiveMenuFragmentAdapter.this;
        public TextView mTitleTextView;
        private final View frameLayout;

        public MyViewHolder(View view) {
            super(view);
            mTitleTextView = UIUtils.findView(view, R.id.title);
            frameLayout = UIUtils.findView(view, R.id.frameLayout);
            applyLayoutParams();
            bindClickListener();
        }

        /**
         * The listener is created once per holder, not on each bind, and receives this holder.
         */
        private void bindClickListener() {
            mTitleTextView.setOnClickListener(new CBoxLiveMenuItemClickListener(this));
        }

        /**
         * Sizes scale through ScreenUtils.toPx. The casts require frameLayout's parent to be a
         * FrameLayout; otherwise they throw ClassCastException.
         */
        private void applyLayoutParams() {
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(45));
            ((FrameLayout.LayoutParams) frameLayout.getLayoutParams()).bottomMargin = ScreenUtils.toPx(50);
            ((FrameLayout.LayoutParams) frameLayout.getLayoutParams()).leftMargin = ScreenUtils.toPx(45);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Callback signature that carries the clicked view, its holder, the position and the item.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, RecyclerView.ViewHolder holder, int position, ChannelListItemInfo mLiveInfo);
    }

}
