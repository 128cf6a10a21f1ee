/*
 * Builds the scrolling list shown under a playing video: a header row with the program's details
 * and description, then a grid of episode (选集) cells and a grid of featured (精选) cells. The owner
 * passes the header data and limits to the constructor. It must then call setXuanjiDatas,
 * setJingxuanDatas and setParams before the RecyclerView counts or binds rows, because
 * getItemCount and the cell binding read those fields directly. getItemViewType maps each position
 * to an ITEM_TYPE ordinal, onCreateViewHolder turns that ordinal into one of four holders, and
 * onBindViewHolder fills the holder by position. A grid position becomes a list index by
 * subtracting headerCount and, for featured cells, the episode count; section titles sit at fixed
 * positions that assume one header row.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.PlayVideoXuanjiCardView;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.util.util.UIUtils;

/**
 * The adapter keeps one flat position space. Position 0 is the optional header, followed by the
 * episode cells and then the featured cells. Both the view type and the data index are worked out
 * from the position alone.
 */
public class PlayVideoBottomFragAdapter1 extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {


    /**
     * Lets the episode card receive its list only on the first bind of a type-Two row; later binds
     * keep whatever the card already holds, and nothing in this class sets the flag back to true.
     */
    private boolean needSetDatas = true;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Chooses which metadata labels the header fills and whether it uses the wide or the tall
     * cover image.
     */
    private String channelCode;
    private String column;
    /**
     * Header source. When it is null the constructor drops the header row, so the header binding,
     * which calls getZero() with no null check of its own, only runs while this is set.
     */
    private VodXuanJiVideoSetInfo videoSetInfo;
    /**
     * Number of rows before the first grid cell, subtracted from a position to get a list index.
     * This class sets it only to 1 or 0, and the fixed title positions in onBindViewHolder (1, 5,
     * 9 and so on) assume it is 1.
     */
    int headerCount=1;
    /**
     * Must be set before grid cells are bound, for getCurrentVodId, and before a type-Two holder
     * is created, so the card gets its play callback.
     */
    PlayVideoSetBottomCommonFrag commonFrag;
    List<VodXuanJiVideoListInfo> xuanjiList;
    /**
     * Compared only with 8: above 8, the fourth episode cell shows the "more" bar instead of an
     * empty title frame.
     */
    int xuanjiLimit;
    List<VodXuanJiVideoListInfo> jingxuanList;
    /**
     * Same rule as xuanjiLimit, applied to the fourth cell of the featured section.
     */
    private int jingxuanLimit;

    public PlayVideoBottomFragAdapter1(Context context, String code, String column, VodXuanJiVideoSetInfo videoSetInfo,
                                       int xuanjiLimit, int jingxuanLimit) {
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        this.channelCode=code;
        this.column=column;
        this.videoSetInfo=videoSetInfo;
        this.xuanjiLimit=xuanjiLimit;
        this.jingxuanLimit=jingxuanLimit;
        // With no detail object there is nothing for the header to show, so counts and view types
        // start directly with grid cells.
        if(videoSetInfo==null){
            headerCount=0;
        }
    }

    @Override
    public int getItemCount() {
        // Both lists must already be set through their setters, or this dereferences null.
        // Example: one header, 8 episodes and 4 featured items give 13 rows.
        return headerCount+jingxuanList.size()+xuanjiList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With headerCount 1, only position 0 is the header (ITEM_TYPE_One), and every other
        // position falls through to ITEM_TYPE_Four. With headerCount 0 every position is
        // ITEM_TYPE_Four.
        if(headerCount==1){
            if(position==0){
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            }
        }else if(headerCount==2){
            if(position==0){
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            }else if(position==1){
                // In the two-row layout, position 1 becomes the empty type-Three row when there
                // are no episodes, so the episode card is never shown without data.
                if(xuanjiList.size()==0){
                    return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
                }
                return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
            }
            return  ITEM_TYPE.ITEM_TYPE_Four.ordinal();
        }else if(headerCount==3){
            if(position==0){
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            }else if(position==1){
                return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
            }else if(position==2){
                return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
            }
            return  ITEM_TYPE.ITEM_TYPE_Four.ordinal();
        }
        return  ITEM_TYPE.ITEM_TYPE_Four.ordinal();
    }

    public boolean isHeader(int position) {
        // True only for position 0 and only when a header row exists.
        return position == 0&&headerCount!=0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder1){
            // The channel checks below are separate ifs over distinct codes, so at most one label
            // set applies. A code that is not listed leaves the five lines as the layout inflated
            // them.
            if ("CN06".equals(channelCode)) {
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("导演："+videoSetInfo.getZero().getDy());
                ((MyViewHolder1)holder).line3Text.setText("主演："+videoSetInfo.getZero().getZy());
                ((MyViewHolder1)holder).line4Text.setText("地区："+videoSetInfo.getZero().getCd());
                ((MyViewHolder1)holder).line5Text.setText("集数："+videoSetInfo.getZero().getJs());
            }
            // These codes show type, channel, host and air time, and hide the fifth line.
            if ("CN22".equals(channelCode)
                    || "CN26".equals(channelCode)
                    || "CN27".equals(channelCode)
                    ||"CNX1000".equals(channelCode)
                    ||"LANMU=1".equals(channelCode)
                    || "CN02".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("频道："+videoSetInfo.getZero().getSbpd());
                ((MyViewHolder1)holder).line3Text.setText("主持人："+videoSetInfo.getZero().getZcr());
                ((MyViewHolder1)holder).line4Text.setText("播出时间："+videoSetInfo.getZero().getSbsj());
                ((MyViewHolder1)holder).line5Text.setVisibility(View.GONE);
            }
            // Same labels as CN06, except the fifth line shows a duration label with no value
            // after it.
            if ("CN07".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("导演："+videoSetInfo.getZero().getDy());
                ((MyViewHolder1)holder).line3Text.setText("主演："+videoSetInfo.getZero().getZy());
                ((MyViewHolder1)holder).line4Text.setText("地区："+videoSetInfo.getZero().getCd());
                ((MyViewHolder1)holder).line5Text.setText("时长：");
            }
            if ("CN05".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("主持人："+videoSetInfo.getZero().getZcr());
                ((MyViewHolder1)holder).line3Text.setText("首播时间："+videoSetInfo.getZero().getSbsj());
                ((MyViewHolder1)holder).line4Text.setText("首播频道："+videoSetInfo.getZero().getSbpd());
                ((MyViewHolder1)holder).line5Text.setVisibility(View.GONE);
            }
            if ("CN08".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("地区："+videoSetInfo.getZero().getCd());
                ((MyViewHolder1)holder).line3Text.setText("集数："+videoSetInfo.getZero().getJs());
                ((MyViewHolder1)holder).line4Text.setText("年份："+videoSetInfo.getZero().getNf());
                ((MyViewHolder1)holder).line5Text.setVisibility(View.GONE);
            }
            // Only three labels apply here, so lines four and five are hidden.
            if ("CN09".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1)holder).line2Text.setText("地区："+videoSetInfo.getZero().getCd());
                ((MyViewHolder1)holder).line3Text.setText("年份："+videoSetInfo.getZero().getNf());
                ((MyViewHolder1)holder).line4Text.setVisibility(View.GONE);
                ((MyViewHolder1)holder).line5Text.setVisibility(View.GONE);
            }

            // These codes show no metadata lines at all, leaving the image and description.
            if ("CN61".equals(channelCode)
                    ||"CN00".equals(channelCode)
                    ||"".equals(channelCode)){
                ((MyViewHolder1)holder).line1Text.setVisibility(View.GONE);
                ((MyViewHolder1)holder).line2Text.setVisibility(View.GONE);
                ((MyViewHolder1)holder).line3Text.setVisibility(View.GONE);
                ((MyViewHolder1)holder).line4Text.setVisibility(View.GONE);
                ((MyViewHolder1)holder).line5Text.setVisibility(View.GONE);

            }
            // The short and full description views get the same text. TextUtils.isEmpty treats
            // both null and "" as empty, and then "无" is shown in both.
            if(videoSetInfo!=null){
                if(TextUtils.isEmpty(videoSetInfo.getZero().getDesc())){
                    ((MyViewHolder1)holder).descText.setText("无");
                    ((MyViewHolder1)holder).descAllText.setText("无");
                }else {
                    ((MyViewHolder1)holder).descText.setText(videoSetInfo.getZero().getDesc());
                    ((MyViewHolder1)holder).descAllText.setText(videoSetInfo.getZero().getDesc());
                }
            }
            // These codes use the landscape cover, which adjustLayout sizes 300 wide by 240 high.
            // Every other code uses the portrait cover, 240 wide by 300 high. The unused view is
            // set GONE so it takes no space.
            if ("CN22".equals(channelCode)
                    || "CN05".equals(channelCode)
                    || "CN61".equals(channelCode)
                    ||"CN00".equals(channelCode)
                    ||"".equals(channelCode)
                    ||"LANMU=1".equals(channelCode)
                    || "CN02".equals(channelCode)){
                ((MyViewHolder1)holder).videoImage.setVisibility(View.GONE);
                ((MyViewHolder1)holder).videoImageWide.setVisibility(View.VISIBLE);
                GlideTool.loadImage(context,videoSetInfo.getZero().getImg(),((MyViewHolder1)holder).videoImageWide);
            }else {
                ((MyViewHolder1)holder).videoImage.setVisibility(View.VISIBLE);
                ((MyViewHolder1)holder).videoImageWide.setVisibility(View.GONE);
                GlideTool.loadImage(context,videoSetInfo.getZero().getImg(),((MyViewHolder1)holder).videoImage);
            }

            // The arrow follows topLayout's current visibility, so each rebind redraws the icon
            // that matches whatever state topLayout is in.
            if(((MyViewHolder1)holder).topLayout.getVisibility()==View.GONE){
                ((MyViewHolder1)holder).expandIcon.setImageResource(R.drawable.duobianxing_down);
            }else {
                ((MyViewHolder1)holder).expandIcon.setImageResource(R.drawable.duobianxing_up);
            }

            ((MyViewHolder1)holder).controllerLayout.setOnClickListener(new ExpandToggleAdapter1ClickListener(this,holder));
        }else if(holder instanceof MyViewHolder2){
            // Only the first bind pushes the list into the card; any later change to xuanjiList
            // does not reach it through this path.
            if(needSetDatas){
                ((MyViewHolder2)holder).xuanjiCard.setDatas(xuanjiList);
                needSetDatas=false;
            }
        }else if(holder instanceof MyViewHolder3){
        }else if(holder instanceof MyViewHolder4){
            // Read once per bind and compared with each cell's vid to highlight the item now
            // playing; commonFrag must be set by this point.
            String currentVodId = commonFrag.getCurrentVodId();
            if(xuanjiList.size()>0){
                // With one header row, position 1 is the first grid cell and carries the episode
                // title bar.
                if(position==1){// title
                    ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                    ((MyViewHolder4)holder).titleBar.setVisibility(View.VISIBLE);
                    ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.GONE);
                    ((MyViewHolder4)holder).titleText.setText("选集");
                }else {
                    // With 8 episodes, positions 2 to 4 keep the title frame INVISIBLE so they
                    // take the same height as position 1. Position 4 swaps in the "more" bar when
                    // xuanjiLimit is above 8. Positions 5 to 8 drop the frame with GONE.
                    if (xuanjiList.size()==8) {
                        if(position==2||position==3||position==4){
                            ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                            if(position==4){
                                if(xuanjiLimit>8)
                                {        ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                                    ((MyViewHolder4)holder).titleBar.setVisibility(View.GONE);
                                    ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        else if(position==5||position==6||position==7||position==8){
                            ((MyViewHolder4)holder).titleFrame.setVisibility(View.GONE);

                        }
                    }else  {
                        // With exactly 4 episodes, positions 2 to 4 get the invisible frame and no
                        // "more" bar is offered.
                        if (xuanjiList.size()==4) {
                            if(position==2||position==3||position==4)
                                ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }if(jingxuanList.size()>0){
                // The featured title comes right after the episodes: position 5 after four, 9
                // after eight, and 1 when there are none. The next three cells keep an invisible
                // frame, and the last of them (8, 12 or 4) shows "more" when jingxuanLimit is
                // above 8. Later positions drop the frame.
                if (xuanjiList.size()==4) {//精选title
                    if(position==5){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).titleBar.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.GONE);
                        ((MyViewHolder4)holder).titleText.setText("精选");
                    }else  if(position==6||position==7||position==8){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                        if(position==8){
                            if(jingxuanLimit>8){
                                ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                                ((MyViewHolder4)holder).titleBar.setVisibility(View.GONE);
                                ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(position>8){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.GONE);
                    }
                }else if (xuanjiList.size()==8) {
                    if(position==9){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).titleBar.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.GONE);
                        ((MyViewHolder4)holder).titleText.setText("精选");
                    }else if(position==10||position==11||position==12){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                        if(position==12){
                            if(jingxuanLimit>8){
                                ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                                ((MyViewHolder4)holder).titleBar.setVisibility(View.GONE);
                                ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(position>12){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.GONE);
                    }
                }
                else if(xuanjiList.size()==0){//只有精选，没有选集
                    // With no episodes, the featured section starts at the first grid position.
                    if(position==1){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).titleBar.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.GONE);
                        ((MyViewHolder4)holder).titleText.setText("精选");
                    }else if(position==2||position==3||position==4){
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                        if(position==4){
                            if(jingxuanLimit>8){
                                ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                                ((MyViewHolder4)holder).titleBar.setVisibility(View.GONE);
                                ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.GONE);
                    }
                }
            }
            //选集列表
            if (xuanjiList.size() > 0) {
                // The episode index is position minus headerCount. Example: position 3 with one
                // header is episode index 2. Positions past the last episode fall to the featured
                // branch.
                if (position - headerCount < xuanjiList.size()) {

                    // An episode with an empty vid is drawn as a blank cell, with both image and
                    // name hidden.
                    if (TextUtils.isEmpty(xuanjiList.get(position - headerCount).getVid())) {
                        ((MyViewHolder4)holder).videoImage.setVisibility(View.GONE);
                        ((MyViewHolder4)holder).videoName.setVisibility(View.GONE);
                    } else {
                        ((MyViewHolder4)holder).videoImage.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).videoName.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).videoName.setText(xuanjiList.get(position - headerCount).getT());
                        GlideTool.loadImage(context, xuanjiList.get(position - headerCount).getImg(),((MyViewHolder4)holder).videoImage);

                        // The cell whose vid matches the playing id gets the highlight colour
                        // #009be5; every other cell gets grey #8a8a8a.
                        if (currentVodId.equals(xuanjiList.get(position - headerCount).getVid())){
                            ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#009be5"));

                        }else {
                            ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
                        }
                    }
                } else {
                    //精选列表
                    if(jingxuanList.size()>0){
                        ((MyViewHolder4)holder).videoImage.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).videoName.setVisibility(View.VISIBLE);
                        // The offsets skip the header rows plus the 4 or 8 选集 cells. For
                        // example, position 9 with one header and eight 选集 items is 精选 index 0.
                        if (xuanjiList.size() == 4) {
                            ((MyViewHolder4)holder).videoName.setText(jingxuanList.get(position - headerCount - 4).getT());
                            // With four episodes, position 6 maps to featured index 6 − 1 − 4 = 1.
                            GlideTool.loadImage(context,jingxuanList.get(position - headerCount - 4).getImg(),((MyViewHolder4)holder).videoImage);
                            if (currentVodId.equals(jingxuanList.get(position - headerCount - 4).getVid())){
                                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#009be5"));
                            }else {
                                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
                            }
                        }
                        // Offsets exist only for episode counts of 4 and 8. The two checks exclude
                        // each other, so at most one of them binds the cell.
                        if (xuanjiList.size() == 8) {
                            ((MyViewHolder4)holder).videoName.setText(jingxuanList.get(position - headerCount - 8).getT());
                            GlideTool.loadImage(context,jingxuanList.get(position - headerCount - 8).getImg(),((MyViewHolder4)holder).videoImage);
                            if (currentVodId.equals(jingxuanList.get(position - headerCount - 8).getVid())){
                                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#009be5"));
                            }else {
                                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
                            }
                        }
                    }

                }
            } else {
                //只有精选列表，没有选集列表
                if(jingxuanList.size()>0){
                    ((MyViewHolder4)holder).videoImage.setVisibility(View.VISIBLE);
                    ((MyViewHolder4)holder).videoName.setVisibility(View.VISIBLE);
                    ((MyViewHolder4)holder).videoName.setText(jingxuanList.get(position - headerCount).getT());
                    // With no episodes the featured index is position minus headerCount. Example:
                    // position 1 with one header is featured index 0.
                    GlideTool.loadImage(context, jingxuanList.get(position - headerCount).getImg(),((MyViewHolder4)holder).videoImage);
                    if (currentVodId.equals(jingxuanList.get(position - headerCount).getVid())){
                        ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#009be5"));
                    }else {
                        ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
                    }
                }
            }
            //条目点击事件
            ((MyViewHolder4)holder).itemView.setOnClickListener(new XuanjiSetItemClickListener(this,position,holder));
            //查看更多点击事件
            ((MyViewHolder4)holder).moreTitleBar.setOnClickListener(new MoreJingxuanAdapter1ClickListener(this,holder));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each ITEM_TYPE ordinal from getItemViewType selects its holder. Any other value returns
        // null.
        if(viewType==ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
            return new MyViewHolder1(inflater.inflate(R.layout.play_video_bottom_1_item, parent, false));
        }else if(viewType==ITEM_TYPE.ITEM_TYPE_Two.ordinal()) {
            // Type Two inflates the same layout file as the grid cells, and MyViewHolder2 treats
            // the inflated root itself as the card.
            return new MyViewHolder2(inflater.inflate(R.layout.play_video_bottom_4_item, parent, false));
        }else if(viewType==ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
            return new MyViewHolder3(inflater.inflate(R.layout.play_video_bottom_3_item, parent, false));
        }else if(viewType==ITEM_TYPE.ITEM_TYPE_Four.ordinal()){
            return new MyViewHolder4(inflater.inflate(R.layout.play_video_bottom_4_item, parent, false));
        }else return null;
    }
    /**
     * Header row holder. It caches the detail views once and sizes them in its constructor, so
     * binding only sets text, images and visibility.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        RelativeLayout topLayout;
        LinearLayout bottomLayout;
        RelativeLayout controllerLayout;
        ImageView videoImage;
        ImageView videoImageWide;
        TextView line1Text;
        TextView line2Text;
        TextView line3Text;
        TextView line4Text;
        TextView line5Text;
        TextView introText;
        TextView descText;
        TextView descAllText;
        ImageView expandIcon;


        public MyViewHolder1(View view) {
            super(view);
            topLayout = (RelativeLayout) view.findViewById(R.id.topRela);
            bottomLayout = (LinearLayout) view.findViewById(R.id.bottomRela);
            controllerLayout = (RelativeLayout) view.findViewById(R.id.controllerRelativeLayout);
            videoImage = (ImageView) view.findViewById(R.id.imageVideo);
            videoImageWide = (ImageView) view.findViewById(R.id.imageVideo1);
            line1Text = (TextView) view.findViewById(R.id.textView1);
            line2Text = (TextView) view.findViewById(R.id.textView2);
            line3Text = (TextView) view.findViewById(R.id.textView3);
            line4Text = (TextView) view.findViewById(R.id.textView4);
            line5Text = (TextView) view.findViewById(R.id.textView5);
            introText = (TextView) view.findViewById(R.id.jianjie);
            descText = (TextView) view.findViewById(R.id.videoDescrition);
            descAllText = (TextView) view.findViewById(R.id.videoDescritionAll);
            expandIcon = (ImageView) view.findViewById(R.id.img);
            // Sizing runs once when the holder is created, not on each bind.
            adjustLayout();
        }

        /**
         * Each LayoutParams cast must match the parent type of that view in
         * play_video_bottom_1_item, or holder creation throws ClassCastException. Text sizes use
         * COMPLEX_UNIT_PX, so the value from ScreenUtils.toPx is taken as raw pixels with no
         * further scaling.
         */
        private void adjustLayout(){
            ((LinearLayout.LayoutParams)introText.getLayoutParams()).leftMargin= ScreenUtils.toPx(13);
            introText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).leftMargin= ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).height=ScreenUtils.toPx(300);
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).width=ScreenUtils.toPx(240);

            ((RelativeLayout.LayoutParams)videoImageWide.getLayoutParams()).leftMargin= ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoImageWide.getLayoutParams()).height=ScreenUtils.toPx(240);
            ((RelativeLayout.LayoutParams)videoImageWide.getLayoutParams()).width=ScreenUtils.toPx(300);

            ((LinearLayout.LayoutParams)line1Text.getLayoutParams()).topMargin=ScreenUtils.toPx(2);
            ((LinearLayout.LayoutParams)line1Text.getLayoutParams()).leftMargin=ScreenUtils.toPx(24);
            line1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            ((LinearLayout.LayoutParams)line2Text.getLayoutParams()).topMargin=ScreenUtils.toPx(16);
            ((LinearLayout.LayoutParams)line2Text.getLayoutParams()).leftMargin=ScreenUtils.toPx(24);
            line2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            ((LinearLayout.LayoutParams)line3Text.getLayoutParams()).topMargin=ScreenUtils.toPx(16);
            ((LinearLayout.LayoutParams)line3Text.getLayoutParams()).leftMargin=ScreenUtils.toPx(24);
            line3Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            ((LinearLayout.LayoutParams)line4Text.getLayoutParams()).topMargin=ScreenUtils.toPx(16);
            ((LinearLayout.LayoutParams)line4Text.getLayoutParams()).leftMargin=ScreenUtils.toPx(24);
            line4Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            ((LinearLayout.LayoutParams)line5Text.getLayoutParams()).topMargin=ScreenUtils.toPx(16);
            ((LinearLayout.LayoutParams)line5Text.getLayoutParams()).leftMargin=ScreenUtils.toPx(24);
            line5Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            ((FrameLayout.LayoutParams)descText.getLayoutParams()).topMargin=ScreenUtils.toPx(24);
            ((FrameLayout.LayoutParams)descText.getLayoutParams()).leftMargin=ScreenUtils.toPx(13);
            ((FrameLayout.LayoutParams)descText.getLayoutParams()).rightMargin=ScreenUtils.toPx(13);
            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            // setLineSpacing adds this many extra pixels between lines and keeps the normal
            // multiplier of 1.
            descText.setLineSpacing(ScreenUtils.toPx(10), 1);

            ((FrameLayout.LayoutParams)descAllText.getLayoutParams()).topMargin=ScreenUtils.toPx(24);
            ((FrameLayout.LayoutParams)descAllText.getLayoutParams()).leftMargin=ScreenUtils.toPx(13);
            ((FrameLayout.LayoutParams)descAllText.getLayoutParams()).rightMargin=ScreenUtils.toPx(13);
            descAllText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            descAllText.setLineSpacing(ScreenUtils.toPx(10), 1);

            ((LinearLayout.LayoutParams)controllerLayout.getLayoutParams()).topMargin=ScreenUtils.toPx(48);
            ((LinearLayout.LayoutParams)controllerLayout.getLayoutParams()).leftMargin=ScreenUtils.toPx(13);
            ((LinearLayout.LayoutParams)controllerLayout.getLayoutParams()).rightMargin=ScreenUtils.toPx(13);
        }

    }
    /**
     * Holder for the episode card row. The card is wired to commonFrag only if setParams ran
     * before this holder was built.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        PlayVideoXuanjiCardView xuanjiCard;
        public MyViewHolder2(View view) {
            super(view);
            xuanjiCard = (PlayVideoXuanjiCardView) view;
            if(commonFrag!=null){
                xuanjiCard.setGoPlayPressedVideo(commonFrag);
            }
        }

    }
    /**
     * Type Three binds nothing and shows its layout as inflated.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {

        public MyViewHolder3(View view) {
            super(view);

        }
    }
    /**
     * One grid cell with its own title frame above the image. Binding shows that frame as a
     * section title, an invisible spacer, a "more" bar, or hides it, depending on position.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        ImageView moreImage;
        ImageView videoImage;
        TextView videoName;
        LinearLayout titleBar;
        RelativeLayout moreTitleBar;
        TextView titleText;
        FrameLayout titleFrame;
        View divider;

        public MyViewHolder4(View view) {
            super(view);
            moreImage= UIUtils.findView(view,R.id.moreImageView);
            videoImage = (ImageView) view.findViewById(R.id.imageVideo);
            videoName = (TextView) view.findViewById(R.id.videoName);
            titleFrame= (FrameLayout) view.findViewById(R.id.titleFrame);
            titleBar = (LinearLayout) view.findViewById(R.id.titleBar);
            moreTitleBar= (RelativeLayout) view.findViewById(R.id.moreTitleBar);
            titleText = (TextView) view.findViewById(R.id.title);
            divider= UIUtils.findView(view,R.id.tiaoView);
            adjustLayout();
        }

        private void adjustLayout() {
            // The cell height comes from a share of the screen width. Example: a 1080 px width
            // gives 675, minus 164 is 511, and integer division by 4 gives 127 before Math.round.
            // The 210/280 ratio then gives a height of round(95.25) = 95. Only this height is
            // applied to the image; its width is left to the layout.
            int width = Math.round(ScreenUtils.getSWidth() * 0.625f);
            int textWidth=width-164;
            int videoWidth=Math.round(textWidth/4);
            int videoHeight=Math.round(videoWidth*210.0f/280.0f);
            ((RelativeLayout.LayoutParams)titleFrame.getLayoutParams()).height= ScreenUtils.toPx(110);

            // The divider's parent must be a LinearLayout for this cast to hold.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();

            layoutParams.height=ScreenUtils.toPx(36);
            layoutParams.width=ScreenUtils.toPx(10);
            layoutParams.topMargin=ScreenUtils.toPx(40);
            layoutParams.leftMargin=ScreenUtils.toPx(13);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) titleText.getLayoutParams();

            layoutParams1.leftMargin=ScreenUtils.toPx(10);
            layoutParams1.topMargin=ScreenUtils.toPx(40);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
            ((RelativeLayout.LayoutParams)moreImage.getLayoutParams()).topMargin= ScreenUtils.toPx(40);
            ((RelativeLayout.LayoutParams)moreImage.getLayoutParams()).rightMargin= ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)moreImage.getLayoutParams()).height= ScreenUtils.toPx(40);
            ((RelativeLayout.LayoutParams)moreImage.getLayoutParams()).width= ScreenUtils.toPx(40);
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).height=videoHeight;
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).leftMargin=ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).rightMargin=ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoImage.getLayoutParams()).topMargin=ScreenUtils.toPx(36);
            ((RelativeLayout.LayoutParams)videoName.getLayoutParams()).height=ScreenUtils.toPx(80);
            ((RelativeLayout.LayoutParams)videoName.getLayoutParams()).leftMargin=ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoName.getLayoutParams()).rightMargin=ScreenUtils.toPx(13);
            ((RelativeLayout.LayoutParams)videoName.getLayoutParams()).topMargin=ScreenUtils.toPx(16);
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            videoName.setLineSpacing(ScreenUtils.toPx(6), 1);
        }
    }

    /**
     * The ordinals serve as the integer view types in both getItemViewType and onCreateViewHolder,
     * so the two stay consistent if the constants are reordered.
     */
    public enum ITEM_TYPE{
        ITEM_TYPE_One,
        ITEM_TYPE_Two,
        ITEM_TYPE_Three,
        ITEM_TYPE_Four
    }
    /**
     * Stores the caller's list reference and makes no notify call, so the caller must refresh the
     * adapter afterwards. needSetDatas is not reset here.
     */
    public void setXuanjiDatas(List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos) {
        this.xuanjiList=vodXuanJiVideoListInfos;

    }
    /**
     * Must come before view holders are created and bound, since MyViewHolder2 and the grid
     * binding both read commonFrag.
     */
    public  void  setParams(PlayVideoSetBottomCommonFrag playVideoSetBottomCommonFrag){
        commonFrag=playVideoSetBottomCommonFrag;
    }
    /**
     * Stores the reference without a notify call, like setXuanjiDatas. It must be set before
     * getItemCount runs.
     */
    public void setJingxuanDatas(List<VodXuanJiVideoListInfo> vodXuanJiJingxuanVideoListInfos) {
        this.jingxuanList = vodXuanJiJingxuanVideoListInfos;
    }
}
