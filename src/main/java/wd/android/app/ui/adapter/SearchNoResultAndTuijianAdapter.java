/*
 * Builds a "no results" screen with recommendations for an XRecyclerView. Position 0 is a toast
 * row and position 1 a title row reading 精彩推荐. After those come one card per channel, then one per
 * video set, then one per video, and card positions map to list indices with an offset of 2.
 * Channel cards send an HTTP request through HttpUtil.exec and hand the holder and position to
 * ChannelImageLoadListener. Video set and video cards load their images through GlideTool. setData
 * swaps all three lists and refreshes the list, and the click listener must be set before binding
 * for rows to get a SearchNoResultItemClickListener.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.ChannelInfoBean;
import wd.android.app.bean.SearchVideoBean;
import wd.android.app.bean.SearchVideoSetBean;
import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class SearchNoResultAndTuijianAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    /**
     * The ordinals serve as view type ids (0, 1 and 2), so reordering the constants changes which
     * layout each position gets.
     */
    public enum TYPE {
        TYPE_Toast,
        TYPE_Two,
        TYPE_Three
    }

    /**
     * Null until setOnItemClickLitener is called, and rows bound meanwhile get no click handler.
     */
    OnItemClickLitener itemClickListener;

    Context context;
    private LayoutInflater inflater;
    /**
     * Base URL for the channel request in onBindViewHolderX, which appends "&c=" and the channel
     * id.
     */
    private final String livingUrl= UrlData.living_url;
    /**
     * These lists start empty, so an adapter built with the one-argument constructors reports only
     * the two header rows.
     */
    List<ChannelInfoBean> channels = ObjectUtil.newArrayList();
    private List<SearchVideoSetBean> videoSets= ObjectUtil.newArrayList();
    private List<SearchVideoBean> videos= ObjectUtil.newArrayList();
    final String autoImgUrl = UrlData.autoimg_url;

    public SearchNoResultAndTuijianAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public SearchNoResultAndTuijianAdapter(FragmentActivity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The lists are stored by reference. Null lists count as empty in getItemCountX, but
     * onBindViewHolderX calls size() on channels and videoSets without a null check, so any card
     * row needs all lists non-null.
     */
    public SearchNoResultAndTuijianAdapter(final Context mContext, List<ChannelInfoBean> channels, List<SearchVideoSetBean> videoSets, List<SearchVideoBean> videos) {
        this.context=mContext;
        inflater= LayoutInflater.from(context);
        this.channels=channels;
        this.videoSets=videoSets;
        this.videos=videos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(final ViewGroup parent, int viewType) {

        // View types are matched by ordinal. A type outside the three returns null.
        if (viewType==TYPE.TYPE_Toast.ordinal()){
            return new MyToastHolder(inflater.inflate(R.layout.search_no_result_toast_layout,parent,false));
        }else if (viewType==TYPE.TYPE_Two.ordinal()){
            return new MyTitleTitViewHolder(inflater.inflate(R.layout.search_retsult_fragment_item_title,parent,false));
        }else if (viewType==TYPE.TYPE_Three.ordinal()){
            return new MyViewHolder(inflater.inflate(R.layout.search_nodata_fragment_item,parent,false));
        }
        return null;
    }

    /**
     * Used only for video set cards. It sizes the decoration strip to the card image's width and
     * clears the image's top margin. The width is (screen width - 224) / 4 in integer math, so
     * 1920 gives 1696 / 4 = 424, and Math.round receives an already truncated value.
     */
    private void layoutHolderViews(MyViewHolder holder) {
        int parentWidth = ScreenUtils.getSWidth();
        int daze = Math.round((parentWidth - 224) / 4);
        LinearLayout.LayoutParams zhuangshiWuLayout = (LinearLayout.LayoutParams) holder.decoration.getLayoutParams();
        zhuangshiWuLayout.leftMargin = ScreenUtils.toPx(24);
        zhuangshiWuLayout.rightMargin = ScreenUtils.toPx(24);
        zhuangshiWuLayout.topMargin = ScreenUtils.toPx(20);
        zhuangshiWuLayout.height = ScreenUtils.toPx(10);
        zhuangshiWuLayout.width = daze;
        LinearLayout.LayoutParams imgLayout = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
        imgLayout.topMargin = ScreenUtils.toPx(0);
    }

    @Override
    public int getItemCountX() {
        // Two header rows plus the three list sizes, with a null list counting as 0. For example,
        // 3 channels, 2 video sets and 4 videos give 11.
        return 2+(channels==null?0:channels.size())+
                (videoSets==null?0:videoSets.size())+(videos==null?0:videos.size());
    }

    @Override
    public int getItemViewTypeX(int position) {
        // Every position from 2 on shares TYPE_Three, and onBindViewHolderX decides from index
        // ranges whether that card shows a channel, a video set or a video.
        if(position == 0) {
            return TYPE.TYPE_Toast.ordinal();
        }else if(position == 1){
            return TYPE.TYPE_Two.ordinal();
        }else{
            return TYPE.TYPE_Three.ordinal();
        }
    }

    public boolean isFoot(int position) {
        // True only for the position one past the last row counted by getItemCountX.
        return  position == getItemCountX();
    }

    public boolean isHeader(int position) {
        // The first two positions are the toast and title rows.
        return position==0 || position==1;
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, final int i) {

        // The toast row has nothing to bind. The title row hides its number and count texts and
        // shows a fixed heading.
        if(holder instanceof MyToastHolder){

        }else if(holder instanceof MyTitleTitViewHolder){
            ((MyTitleTitViewHolder) holder).titleNumText.setVisibility(View.GONE);
            ((MyTitleTitViewHolder) holder).countText.setVisibility(View.GONE);
            ((MyTitleTitViewHolder) holder).totalText.setText("精彩推荐");
        }else if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).timeText.setVisibility(View.GONE);
            ((MyViewHolder) holder).channelLabel.setVisibility(View.GONE);
            //精彩推荐（视频）
            if(i-2 >= channels.size()+videoSets.size()) {
                // Videos follow channels and video sets, so the index subtracts both sizes and the
                // header offset. With 3 channels and 2 sets, i = 7 maps to video 0.
                SearchVideoBean recommendVideoInfo = videos.get(i - 2 - channels.size() - videoSets.size());
                ((MyViewHolder) holder).titleText.setText(recommendVideoInfo.getTitle());
                GlideTool.loadImage(context, recommendVideoInfo.getImgUrl(), ((MyViewHolder) holder).image);
            }
            //精彩推荐（节目组）
            if((i-2 >= channels.size()) && (i-2) < (channels.size()+videoSets.size())){
                // Video sets sit between channels and videos. With 3 channels, i = 5 maps to set 0
                // and i = 6 to set 1.
                SearchVideoSetBean recommendAlbumInfo = videoSets.get(i - 2 - channels.size());
                ((MyViewHolder) holder).decoration.setVisibility(View.VISIBLE);
                // The layout change runs on each bind of a video set card and persists in the
                // holder's views when the holder is reused.
                layoutHolderViews((MyViewHolder) holder);
                ((MyViewHolder) holder).titleText.setText(recommendAlbumInfo.getTitle());
                GlideTool.loadImage4_3(context, recommendAlbumInfo.getImgUrl(), ((MyViewHolder) holder).image);
            }
            //精彩推荐（直播）
            if((i-2) >= 0 && (i-2) < channels.size()){
                ((MyViewHolder) holder).channelLabel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).channelLabel.setText(channels.get(i-2).getTitle());
                // Sends a new request on every bind of a channel card. No image is set here; the
                // listener receives the holder and position i.
                HttpUtil.exec(livingUrl + "&c=" + channels.get(i-2).getChannelId(),new ChannelImageLoadListener(this,holder,i));

            }
        }
        // Attached after the content binding, for all three holder types.
        if(itemClickListener!=null)
            holder.itemView.setOnClickListener(new SearchNoResultItemClickListener(this,holder));
    }

    /**
     * Holds the toast row and sizes it once, when the holder is created.
     */
    class MyToastHolder extends  RecyclerView.ViewHolder{
        private LinearLayout toastLayout;
        private TextView toastText;
        public MyToastHolder(View itemView) {
            super(itemView);
            toastLayout= (LinearLayout) itemView.findViewById(R.id.search_no_result_toast_ll);
            toastText = (TextView) itemView.findViewById(R.id.search_no_result_toast_tv);
            applyLayout();
        }

        private void applyLayout(){
            // The cast works only if toastLayout is the item's root view, because only the root
            // gets RecyclerView.LayoutParams from inflating against the list.
            RecyclerView.LayoutParams toastLayoutParams = (RecyclerView.LayoutParams) toastLayout.getLayoutParams();
           toastLayoutParams.height = ScreenUtils.toPx(400);
            toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        }
    }

    /**
     * Holds the title row's divider and three text views, all sized once in the constructor.
     */
    class MyTitleTitViewHolder extends  RecyclerView.ViewHolder{

        View divider;
        TextView totalText;
        TextView titleNumText;
        TextView countText;

        public MyTitleTitViewHolder(View itemView) {
            super(itemView);
            divider= itemView.findViewById(R.id.tiaoView);
            totalText= (TextView) itemView.findViewById(R.id.totalTextView);
            titleNumText= (TextView) itemView.findViewById(R.id.titleNum);
            countText= (TextView) itemView.findViewById(R.id.geTextView);
            // Sizes are applied in the constructor, so they are fixed for the life of the holder.
            applyLayout();
        }

        private void applyLayout(){
            LinearLayout.LayoutParams dividerLayoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
            dividerLayoutParams.height = ScreenUtils.toPx(40);
            dividerLayoutParams.width = ScreenUtils.toPx(11);
            dividerLayoutParams.leftMargin = ScreenUtils.toPx(24);
            dividerLayoutParams.topMargin = ScreenUtils.toPx(57);
            dividerLayoutParams.bottomMargin = ScreenUtils.toPx(16);

            LinearLayout.LayoutParams totalTextLayoutParams = (LinearLayout.LayoutParams) totalText.getLayoutParams();
            totalTextLayoutParams.leftMargin = ScreenUtils.toPx(16);
            totalTextLayoutParams.topMargin = ScreenUtils.toPx(48);
            totalTextLayoutParams.bottomMargin = ScreenUtils.toPx(16);
            totalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams titleNumTextLayoutParams = (LinearLayout.LayoutParams) titleNumText.getLayoutParams();
            titleNumTextLayoutParams.topMargin = ScreenUtils.toPx(48);
            titleNumTextLayoutParams.bottomMargin = ScreenUtils.toPx(16);
            titleNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            LinearLayout.LayoutParams geTextLayoutParams = (LinearLayout.LayoutParams) countText.getLayoutParams();
            geTextLayoutParams.topMargin = ScreenUtils.toPx(48);
            geTextLayoutParams.bottomMargin = ScreenUtils.toPx(16);
            countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        }
    }

    /**
     * Card holder shared by channel, video set and video rows. Which views are visible depends on
     * the last bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        View decoration;
        ImageView image;
        TextView channelLabel;
        TextView timeText;
        TextView titleText;

        public MyViewHolder(View itemView) {
            super(itemView);
            decoration= itemView.findViewById(R.id.zhuangshiwu);
            image= (ImageView) itemView.findViewById(R.id.img);
            channelLabel= (TextView) itemView.findViewById(R.id.channelImg);
            timeText= (TextView) itemView.findViewById(R.id.time);
            titleText= (TextView) itemView.findViewById(R.id.title);
            applyLayout();
        }

        private void applyLayout(){
            // daze is the card width, (screen width - 224) / 4, and daze2 is three quarters of it,
            // giving a 4:3 image. A 1920 width gives 424 by 318.
            int daze = Math.round((ScreenUtils.getSWidth() - 224)/ 4);
            int daze2=  Math.round(daze*0.75f);

            LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            imgLayoutParams.height = daze2;
            imgLayoutParams.width  = daze;
            imgLayoutParams.leftMargin = ScreenUtils.toPx(24);
            imgLayoutParams.rightMargin = ScreenUtils.toPx(24);
            imgLayoutParams.topMargin = ScreenUtils.toPx(20);

            // The cast requires the channel label's parent to be a FrameLayout.
            FrameLayout.LayoutParams channelLabelLayoutParams = (FrameLayout.LayoutParams) channelLabel.getLayoutParams();
            // The label is a third of the card width and a ninth of it in height. 424 gives 141 by
            // 47 after the int casts.
            channelLabelLayoutParams.width =(int)(daze/3f);
            channelLabelLayoutParams.height =(int)(daze/3f/3f);
            channelLabelLayoutParams.leftMargin = ScreenUtils.toPx(24);
            channelLabelLayoutParams.topMargin = ScreenUtils.toPx(20);
            channelLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
            channelLabel.setPadding(ScreenUtils.toPx(10),0,ScreenUtils.toPx(10),0);

            RelativeLayout.LayoutParams titleTextLayoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            titleTextLayoutParams.height = ScreenUtils.toPx(85);
            titleTextLayoutParams.topMargin = ScreenUtils.toPx(16);
            titleTextLayoutParams.leftMargin = ScreenUtils.toPx(24);
            titleTextLayoutParams.rightMargin = ScreenUtils.toPx(24);

            // Adds toPx(10) of extra spacing between title lines on top of the normal line height.
            titleText.setLineSpacing(ScreenUtils.toPx(10), 1f);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        }

    }
    public interface OnItemClickLitener{
        void onItemClick(View v,int pos);
    }

    public void setOnItemClickLitener(OnItemClickLitener itemClickLitener){
        this.itemClickListener =itemClickLitener;
    }

    /**
     * All three lists are replaced together. Lists passed here must be non-null if any card rows
     * are shown, because binding reads their sizes directly.
     */
    public void setData(List<ChannelInfoBean> channels, List<SearchVideoSetBean> videoSets, List<SearchVideoBean> videos) {
        this.channels = channels;
        this.videoSets = videoSets;
        this.videos = videos;
        // Refreshes every row, because the position-to-list mapping shifts whenever any list size
        // changes.
        notifyDataSetChanged();
    }
}
