/*
 * Fills a RecyclerView of rows from exactly one of four bean lists, chosen by a fixed priority:
 * the list copied in by the constructor first, then the lists given to setItemList,
 * setXuanJiVideoSetList and setAixiyouVideoList, in that order. getItemCount and onBindViewHolder
 * test the lists in the same order, so the row count and the bound data always come from the same
 * source. Each row gets a title and an image loaded through GlideTool.loadImage4_3. The row whose
 * id equals selectedVid gets the "#009be5" text colour and every other row gets "#8a8a8a". The
 * setters only swap references, so the caller must notify the adapter afterwards.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class PlayVideoMoreListAdapter extends RecyclerView.Adapter<PlayVideoMoreListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Never null. The constructor fills it by copying the given list's elements, so later changes
     * to the caller's list do not reach the adapter. Whenever it holds anything, the other three
     * lists are ignored.
     */
    private List<VodXuanJiVideoListInfo> videoList = ObjectUtil.newArrayList();
    private List<PlayVodVideoCainixihuanListBean> xuanJiVideoSetList;
    private List<LiyueaoyunDataItemListBean> itemList;
    private List<AxiyouVideoDataBean> aixiyouVideoList;
    private LayoutInflater layoutInflater;

    /**
     * Compared with equals against each row's id during binding, so it must not be null. The
     * constructor always overwrites this default.
     */
    private String selectedVid = "-1";

    public PlayVideoMoreListAdapter(Context context, List<VodXuanJiVideoListInfo>  iVodXuanJiVideoListInfos, String selectedVid) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.selectedVid = selectedVid;
        if(iVodXuanJiVideoListInfos != null) {
            videoList.addAll(iVodXuanJiVideoListInfos);
        }
    }

    @Override
    public int getItemCount() {
        // This order must match onBindViewHolder. Example: built with an empty list, then given 3
        // items through setItemList and 5 through setAixiyouVideoList, the adapter shows 3 rows,
        // all from itemList.
        if(videoList != null && videoList.size() > 0){
            return videoList.size();
        }else if(itemList != null && itemList.size() > 0){
            return itemList.size();
        }else if(xuanJiVideoSetList != null && xuanJiVideoSetList.size() > 0){
            return xuanJiVideoSetList.size();
        }else if(aixiyouVideoList != null && aixiyouVideoList.size() > 0){
            return aixiyouVideoList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if(videoList != null && videoList.size() > 0){
            holder.nameView.setText(videoList.get(position).getT());
            GlideTool.loadImage4_3(context, videoList.get(position).getImg(), holder.imageView);
            // Which id field is compared depends on the source: getVid here, then getItemId,
            // getVid and getPlayid in the later branches.
            if (selectedVid.equals(videoList.get(position).getVid())) {
                holder.nameView.setTextColor(Color.parseColor("#009be5"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a8a"));
            }
        }else if(itemList != null && itemList.size() > 0){
            holder.nameView.setText(itemList.get(position).getTitle());
            GlideTool.loadImage4_3(context, itemList.get(position).getImgUrl(), holder.imageView);
            if (selectedVid.equals(itemList.get(position).getItemId())) {
                holder.nameView.setTextColor(Color.parseColor("#009be5"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a8a"));
            }
        }else if(xuanJiVideoSetList != null && xuanJiVideoSetList.size() > 0){
            holder.nameView.setText(xuanJiVideoSetList.get(position).getTitle());
            GlideTool.loadImage4_3(context, xuanJiVideoSetList.get(position).getImgUrl(), holder.imageView);
            if (selectedVid.equals(xuanJiVideoSetList.get(position).getVid())) {
                holder.nameView.setTextColor(Color.parseColor("#009be5"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a8a"));
            }
        }else{
            // Reached only when getItemCount found aixiyouVideoList non-empty, because a zero
            // count means no row is ever bound; that is why there is no null check here.
            holder.nameView.setText(aixiyouVideoList.get(position).getTitle());
            GlideTool.loadImage4_3(context, aixiyouVideoList.get(position).getThumbpath(), holder.imageView);
            if (selectedVid.equals(aixiyouVideoList.get(position).getPlayid())) {
                holder.nameView.setTextColor(Color.parseColor("#009be5"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#8a8a8a"));
            }
        }
        // The listener is read at bind time, so a listener set after rows are bound only reaches
        // rows bound later. The click object is given the adapter and the holder rather than a
        // fixed position.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new MoreListItemClickListener(this, holder));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as PlayVideoRightTuijianAdapter. The view type is ignored.
        return new MyViewHolder(layoutInflater.inflate(R.layout.play_video_right_tuijian_item, parent, false));
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  titleView;
        TextView  nameView;
        TextView  descView;
        ImageView imageView;
        View      lineView;


        public MyViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.title);
            nameView = (TextView) view.findViewById(R.id.videoName);
            descView = (TextView) view.findViewById(R.id.videoDesc);
            imageView = (ImageView) view.findViewById(R.id.imageVideo);
            lineView = view.findViewById(R.id.line);


            adjustLayout();
        }

        /**
         * Runs once per holder, from its constructor. The casts require lineView, titleView and
         * nameView to sit in a LinearLayout and imageView in a RelativeLayout in the row layout,
         * or a ClassCastException is thrown.
         */
        @SuppressWarnings("deprecation")
        private void adjustLayout() {
            // Example with getSWidth() = 1920: 1920 × 0.375 = 720, and 720 × 288 / 705 ≈ 294.1
            // rounds to 294 wide. Then 294 × 215 / 288 ≈ 219.5 rounds to 219 high, keeping the
            // 288:215 ratio.
            int width = Math.round(Math.round(ScreenUtils.getSWidth() * 0.375F) * 288.0F / 705.0F);
            int height = Math.round(width * 215.0F / 288.0F);
            LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            llLp.leftMargin = ScreenUtils.toPx(38);
            llLp.topMargin = ScreenUtils.toPx(102);
            llLp.height = ScreenUtils.toPx(40);
            llLp.width = ScreenUtils.toPx(10);

            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleLp.leftMargin = ScreenUtils.toPx(14);
            titleLp.topMargin = ScreenUtils.toPx(92);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));


            RelativeLayout.LayoutParams ivLp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            ivLp.leftMargin = ScreenUtils.toPx(38);
            ivLp.topMargin = ScreenUtils.toPx(25);
            ivLp.width = width;
            ivLp.height = height;

            LinearLayout.LayoutParams nameIp = (LinearLayout.LayoutParams) nameView.getLayoutParams();
            nameIp.leftMargin = ScreenUtils.toPx(22);
            nameIp.rightMargin = ScreenUtils.toPx(38);
            nameIp.topMargin = ScreenUtils.toPx(25);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            nameView.setLineSpacing(ScreenUtils.toPx(10), 1.0f);

        }

    }

    /**
     * These setters keep the caller's list itself and do not notify. A list set here is used only
     * while videoList and every list ahead of it in getItemCount's order are empty.
     */
    public void setAixiyouVideoList(List<AxiyouVideoDataBean> aixiyouVideoList) {
        this.aixiyouVideoList = aixiyouVideoList;
    }

    public void setItemList(List<LiyueaoyunDataItemListBean> itemList) {
        this.itemList = itemList;
    }

    public void setXuanJiVideoSetList(List<PlayVodVideoCainixihuanListBean> xuanJiVideoSetList) {
        this.xuanJiVideoSetList = xuanJiVideoSetList;
    }

    /**
     * 设置物品点击的监听器
     *
     * @param listener
     */
    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null until setOnItemClickLitener is called; while it is null, bound rows get no click
     * handler.
     */
    OnItemClickLitener itemClickListener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
