/*
 * Feeds a RecyclerView on the play screen with a list whose leading rows are header cards,
 * followed by one card per AxiyouVideoDataBean. getItemViewType maps each position to an ITEM_TYPE
 * ordinal according to headerCount, and onCreateViewHolder turns that ordinal into one of four
 * holder classes. Each holder resizes its views once in its constructor through ScreenUtils.
 * onBindViewHolder fills the intro header from topicData and each video card from videoList at
 * position minus headerCount, attaching click listeners that receive this adapter. setParams must
 * supply the bottom fragment before video cards are bound, because binding reads its current vod
 * id, and before the selector card is created if that card is to receive it.
 */
package wd.android.app.ui.adapter;

import android.graphics.Color;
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

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanDataBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.PlayVideoXuanjiCardView;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class PlayAixiyouVideoBottomFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The ordinals of these constants are the integer view types, and both getItemViewType and
     * onCreateViewHolder compare through ordinal(), so the two stay matched whatever the
     * declaration order. Only the video card type repeats across many rows.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One,            //题头卡片(1个)
        ITEM_TYPE_Two,            //选集卡片(1个)
        ITEM_TYPE_Three,          //系列精选(1个)

        ITEM_TYPE_Four            //视频卡片(不定)
    }
    /**
     * Header card holder showing topic facts, a short and a full description, two alternative
     * cover images and an arrow row that receives PlayAixiyouExpandClickListener on bind.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout topLayout;
        LinearLayout bottomLayout;
        RelativeLayout controllerLayout;
        ImageView videoImage;
        TextView createrText;
        TextView createTimeText;
        TextView playCountText;
        TextView updateTimeText;
        TextView infoText5;

        ImageView coverImage;
        TextView introLabel;
        TextView descriptionText;
        TextView descriptionAllText;

        ImageView arrowImage;

        public MyViewHolder1(View v) {
            super(v);
            topLayout = (RelativeLayout) v.findViewById(R.id.topRela);
            bottomLayout = (LinearLayout) v.findViewById(R.id.bottomRela);
            controllerLayout = (RelativeLayout) v.findViewById(R.id.controllerRelativeLayout);

            videoImage = (ImageView) v.findViewById(R.id.imageVideo);
            createrText = (TextView) v.findViewById(R.id.textView1);
            createTimeText = (TextView) v.findViewById(R.id.textView2);
            playCountText = (TextView) v.findViewById(R.id.textView3);
            updateTimeText = (TextView) v.findViewById(R.id.textView4);
            infoText5 = (TextView) v.findViewById(R.id.textView5);

            coverImage = (ImageView) v.findViewById(R.id.imageVideo1);

            introLabel = (TextView) v.findViewById(R.id.jianjie);
            descriptionText = (TextView) v.findViewById(R.id.videoDescrition);
            descriptionAllText = (TextView) v.findViewById(R.id.videoDescritionAll);

            arrowImage = (ImageView) v.findViewById(R.id.img);

            applyHolder1Layout();

        }

        /**
         * Overrides the inflated margins and text sizes with ScreenUtils.toPx values. Text sizes
         * use COMPLEX_UNIT_PX, so the converted number is applied as raw pixels and not scaled
         * again. Each cast must match the parent layout type of that view in the layout file, or
         * it throws ClassCastException.
         */
        private void applyHolder1Layout() {
            //简介标题
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) introLabel.getLayoutParams();
            params.leftMargin = ScreenUtils.toPx(13);
            introLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            //视频01frame
            RelativeLayout.LayoutParams mPictureParams = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
            mPictureParams.leftMargin = ScreenUtils.toPx(13);
            mPictureParams.height = ScreenUtils.toPx(300);
            mPictureParams.width = ScreenUtils.toPx(240);

            //4:3封面
            RelativeLayout.LayoutParams mCover = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            // The cover gets the transposed size of videoImage, 300 wide by 240 high instead of
            // 240 by 300, giving the 4:3 landscape frame that binding shows when topicData is
            // present.
            mCover.leftMargin = ScreenUtils.toPx(13);
            mCover.height = ScreenUtils.toPx(240);
            mCover.width = ScreenUtils.toPx(300);
            //创建者
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) createrText.getLayoutParams();
            params1.topMargin = ScreenUtils.toPx(2);
            params1.leftMargin = ScreenUtils.toPx(24);
            createrText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));
            //创建时间
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) createTimeText.getLayoutParams();
            params2.topMargin = ScreenUtils.toPx(16);
            params2.leftMargin = ScreenUtils.toPx(24);
            createTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));
            //播放次数
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) playCountText.getLayoutParams();
            params3.topMargin = ScreenUtils.toPx(16);
            params3.leftMargin = ScreenUtils.toPx(24);
            playCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));
            //更新时间
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) updateTimeText.getLayoutParams();
            params4.topMargin = ScreenUtils.toPx(16);
            params4.leftMargin = ScreenUtils.toPx(24);
            updateTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) infoText5.getLayoutParams();
            params5.topMargin = ScreenUtils.toPx(16);
            params5.leftMargin = ScreenUtils.toPx(24);
            infoText5.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            //简介
            FrameLayout.LayoutParams params6 = (FrameLayout.LayoutParams) descriptionText.getLayoutParams();
            params6.topMargin = ScreenUtils.toPx(24);
            params6.leftMargin = ScreenUtils.toPx(13);
            params6.rightMargin = ScreenUtils.toPx(13);
            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            descriptionText.setLineSpacing(ScreenUtils.toPx(10), 1f);

            //完整简介
            FrameLayout.LayoutParams params7 = (FrameLayout.LayoutParams) descriptionAllText.getLayoutParams();
            params7.topMargin = ScreenUtils.toPx(24);
            params7.leftMargin = ScreenUtils.toPx(13);
            params7.rightMargin = ScreenUtils.toPx(13);
            descriptionAllText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            descriptionAllText.setLineSpacing(ScreenUtils.toPx(10), 1f);

            //箭头框
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) controllerLayout
                    .getLayoutParams();
            mParams.topMargin = ScreenUtils.toPx(16*3);
            mParams.leftMargin = ScreenUtils.toPx(13);
            mParams.rightMargin = ScreenUtils.toPx(13);
        }
    }
    /**
     * Selector card holder whose item view is the PlayVideoXuanjiCardView itself, built in code
     * rather than inflated, so no view lookups are needed.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        PlayVideoXuanjiCardView xuanjiCard;
        public MyViewHolder2(View v) {
            super(v);
            xuanjiCard = (PlayVideoXuanjiCardView) v;
            // bottomFrag is read here only, at creation. If setParams has not run yet the card
            // never receives the fragment, since onBindViewHolder does nothing for this holder.
            if(bottomFrag != null)    xuanjiCard.setGoPlayPressedVideo(bottomFrag);
        }
    }
    /**
     * Series picks holder: it only looks up its views, and binding leaves it untouched, so it
     * shows what its layout defines.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        View divider;
        TextView titleText;
        ImageView moreImage;

        public MyViewHolder3(View v) {
            super(v);
            divider = (View) UIUtils.findView(v, R.id.tiaoView);
            titleText = (TextView) UIUtils.findView(v, R.id.title);
            moreImage = (ImageView) UIUtils.findView(v, R.id.moreImageView);
        }
    }

    /**
     * Video card holder with an optional title strip (titleFrame) that carries either the plain
     * title bar or the bar with the more button, chosen per position during binding.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        ImageView videoImage;
        TextView videoName;
        RelativeLayout rootView;

        LinearLayout titleBar;
        View tiaoView;
        TextView titleText;

        FrameLayout titleFrame;
        RelativeLayout moreTitleBar;
        ImageView moreImage;

        public MyViewHolder4(View v) {
            super(v);
            moreImage=(ImageView) UIUtils.findView(v, R.id.moreImageView);
            moreTitleBar = (RelativeLayout) UIUtils.findView(v, R.id.moreTitleBar);
            titleFrame = (FrameLayout) UIUtils.findView(v, R.id.titleFrame);
            videoImage = (ImageView) UIUtils.findView(v, R.id.imageVideo);
            videoName = (TextView) UIUtils.findView(v, R.id.videoName);
            titleBar = (LinearLayout) UIUtils.findView(v, R.id.titleBar);
            tiaoView = (View) UIUtils.findView(v, R.id.tiaoView);
            titleText = (TextView) UIUtils.findView(v, R.id.title);
            rootView = (RelativeLayout) UIUtils.findView(v, R.id.rootView);
            applyHolder4Layout();
        }

        /**
         * Derives the thumbnail height from screen width. Example with a 1080 px wide screen:
         * round(1080 * 0.625) = 675, minus 164 gives 511, a quarter of that truncates to 127, and
         * round(127 * 210 / 280) = round(95.25) = 95.
         */
        private void applyHolder4Layout() {
            int width = ScreenUtils.getSWidth();
            int wVideo = Math.round(width * 0.625F) - 164;//覆盖图宽度
            wVideo =  (int) (0.25*wVideo);
            // Dividing by a float keeps the three-quarter ratio from being truncated by integer
            // division before rounding.
            int hVideo = Math.round(wVideo*210/(float)280);

            //标题frame
            RelativeLayout.LayoutParams mTitleParams = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
            mTitleParams.height = ScreenUtils.toPx(2*55);

            // 标题 设置竖条
            LinearLayout.LayoutParams mView = (LinearLayout.LayoutParams) tiaoView
                    .getLayoutParams();
            mView.height = ScreenUtils.toPx(2*18);
            mView.width = ScreenUtils.toPx(2*5);
            mView.topMargin = ScreenUtils.toPx(2*20);
            mView.leftMargin = ScreenUtils.toPx(13);

            // 标题字
            LinearLayout.LayoutParams mTitle = (LinearLayout.LayoutParams) titleText
                    .getLayoutParams();
            mTitle.leftMargin = ScreenUtils.toPx(10);
            mTitle.topMargin = ScreenUtils.toPx(20*2);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(2*20));

            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) moreImage
                    .getLayoutParams();
            mParams.topMargin = ScreenUtils.toPx(20*2);
            mParams.rightMargin = ScreenUtils.toPx(13);
            mParams.height = ScreenUtils.toPx(2*20);
            mParams.width = ScreenUtils.toPx(2*20);

            //图片
            RelativeLayout.LayoutParams mPictureParams = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
            // Only the height takes the computed value. The width stays as inflated, and wVideo
            // serves solely to derive hVideo.
            mPictureParams.height = hVideo;
            mPictureParams.leftMargin = ScreenUtils.toPx(13);
            mPictureParams.rightMargin = ScreenUtils.toPx(13);
            mPictureParams.topMargin = ScreenUtils.toPx(2*18);
            //视频名称
            RelativeLayout.LayoutParams mNameParams = (RelativeLayout.LayoutParams) videoName.getLayoutParams();
            mNameParams.height = ScreenUtils.toPx(40*2);
            mNameParams.leftMargin = ScreenUtils.toPx(13);
            mNameParams.rightMargin = ScreenUtils.toPx(13);
            mNameParams.topMargin = ScreenUtils.toPx(8*2);
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(16*2));
            videoName.setLineSpacing(ScreenUtils.toPx(3*2), 1f);
        }
    }



    /**
     * Set through setParams. It is read by MyViewHolder2 at creation and on every video card bind.
     */
    PlayVideoSetBottomCommonFrag bottomFrag;
    private FragmentActivity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, so getItemCount follows later changes the caller makes to this list.
     */
    List<AxiyouVideoDataBean> videoList;
    private  String albumId;
    private  String vodId;
    private AxiyouJingxuanDataBean topicData;
    private String typeName;
    private String subtitle;
    private String columnName;
    private String channelName;
    /**
     * Number of leading non-video rows. It selects the branch in getItemViewType and is the offset
     * subtracted from position to index videoList.
     */
    int headerCount = 1;
    private List<AxiyouJingxuanDataBean> jingxuanList = ObjectUtil.newArrayList();//系列精选
    private String areaCode;
    public PlayAixiyouVideoBottomFragAdapter(FragmentActivity activity,
                                            List<AxiyouVideoDataBean> videoList,
                                            List<AxiyouJingxuanDataBean> jingxuanList,
                                            String areaCode,
                                            String albumId,
                                            String typeName,
                                            String subtitle,
                                            String columnName,
                                            String ChannelName,
                                            String vodId,
                                            AxiyouJingxuanDataBean topicData) {

        // The inflater is created once here from the activity and reused for every inflated
        // holder.
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.videoList = videoList;
        this.areaCode = "CN06";
        this.albumId = albumId;
        this.vodId = vodId;
        this.topicData = topicData;
        this.typeName = typeName;
        this.subtitle = subtitle;
        this.columnName = columnName;
        this.channelName = ChannelName;
    }
    @Override
    public int getItemCount() {
        // Example: headerCount 1 and 8 videos give 9 rows, with positions 1 to 8 mapping to
        // videoList indexes 0 to 7. An empty list still yields the header row.
        return headerCount + videoList.size();
    }

    /**
     * 首先判断有几个头部项
     */
    @Override
    public int getItemViewType(int position) {
        // With headerCount 1 only position 0 is the header, and every other position falls through
        // to the video type at the end. With 2, position 1 becomes the series picks card when
        // there are no videos and the selector card otherwise. Any headerCount outside 1 to 3
        // makes every row a video card.
        if(headerCount == 1){
            if (position == 0) return ITEM_TYPE.ITEM_TYPE_One.ordinal();
        }
        else if (headerCount == 2){
            if (position == 0) return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            if (position == 1) {
                if(videoList.size() == 0) return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
                return ITEM_TYPE.ITEM_TYPE_Two.ordinal();//xuanji
            }
            return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
        }
        else if (headerCount == 3){
            if (position == 0) return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            if (position == 1) return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
            if (position == 2) return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
            return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
    }

    /**
     * 用来判断头是否显示
     */
    public boolean isHeader(int position) {
        // Tests position 0 alone, whatever headerCount is, which matches the intro header under
        // every branch of getItemViewType.
        return position == 0;
    }


    /**
     * Dispatches on holder class rather than view type. Selector and picks holders get nothing
     * here, so their content comes only from creation and their own views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder1) {
            /**
             * 简介显示
             */
            if (topicData != null) {
                ((MyViewHolder1) holder).createrText.setText("创建者：" + topicData.getUsername());
                ((MyViewHolder1) holder).createTimeText.setText("创建时间：" + topicData.getCreatetime());
                ((MyViewHolder1) holder).playCountText.setText("播放次数：" + topicData.getPlaycount());
                ((MyViewHolder1) holder).updateTimeText.setText("更新时间：" + topicData.getLastupdatedtime());
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);

                ((MyViewHolder1) holder).descriptionText.setText(topicData.getDescription());
                ((MyViewHolder1) holder).descriptionAllText.setText(topicData.getDescription());

                ((MyViewHolder1) holder).videoImage.setVisibility(View.GONE);//封面普通样式隐藏
                ((MyViewHolder1) holder).coverImage.setVisibility(View.VISIBLE);//显示4:3的封面样式
                GlideTool.loadImage(activity, topicData.getImgurl(), ((MyViewHolder1) holder).coverImage);
            }

            // The arrow reflects the current visibility of topLayout rather than a stored flag:
            // gone shows the down arrow, anything else the up arrow. A new listener holding this
            // adapter and the holder is attached on every bind.
            if (((MyViewHolder1) holder).topLayout.getVisibility() == View.GONE) {
                ((MyViewHolder1) holder).arrowImage
                        .setImageResource(R.drawable.duobianxing_down);
            } else {
                ((MyViewHolder1) holder).arrowImage
                        .setImageResource(R.drawable.duobianxing_up);
            }
            ((MyViewHolder1) holder).controllerLayout
                    .setOnClickListener(new PlayAixiyouExpandClickListener(this, holder));
        }

        else if(holder instanceof MyViewHolder2) {

        }
        else if(holder instanceof MyViewHolder3){

        }
        else if (holder instanceof MyViewHolder4) {
            //显示systembar
            if(position == 1){
                ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                ((MyViewHolder4)holder).titleBar.setVisibility(View.VISIBLE);
                ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.GONE);
            }
            else{
                /**
                 * 隐藏systemBar
                 */
                if(position==2 || position==3 || position==4){//前几项都隐藏，只有第5项才显示
                    ((MyViewHolder4)holder).titleFrame.setVisibility(View.INVISIBLE);
                    // Position 4 switches its strip to the more bar only when the list holds
                    // exactly 8 videos. For example, with 8 videos and headerCount 1, the fourth
                    // video shows the more bar; with 7 videos its strip stays invisible.
                    if(position == 4 && videoList.size()==8){//最后一项显示
                        ((MyViewHolder4)holder).titleFrame.setVisibility(View.VISIBLE);
                        ((MyViewHolder4)holder).titleBar.setVisibility(View.GONE);
                        ((MyViewHolder4)holder).moreTitleBar.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    ((MyViewHolder4)holder).titleFrame.setVisibility(View.GONE);
                }
            }

            ((MyViewHolder4)holder).moreImage.setOnClickListener(new AixiyouMoreClickListener(this));

            ((MyViewHolder4)holder).videoName.setText(videoList.get(position - headerCount).getTitle());
            GlideTool.loadImage4_3(activity,
                    videoList.get(position - headerCount).getThumbpath(),
                    ((MyViewHolder4)holder).videoImage);

            //如果是当前播放的vod,标志颜色为天蓝色
            if(bottomFrag.getCurrentVodId().equals(videoList.get(position - headerCount).getPlayid())){
                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#009be5"));
            }
            else{
                ((MyViewHolder4)holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
            }

            ((MyViewHolder4)holder).itemView.setOnClickListener(new AixiyouEpisodeClickListener(this, holder, position));
        }
    }


    /**
     * Maps a view type ordinal back to its holder. The header, picks and video layouts are
     * inflated against parent with attachToRoot false, as RecyclerView expects, while the selector
     * card is constructed directly from the activity.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        if(viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()){
            mViewHolder = new MyViewHolder1(inflater.inflate(R.layout.play_video_bottom_1_item, parent, false));
        }
        else if (viewType == ITEM_TYPE.ITEM_TYPE_Two.ordinal()) {
            PlayVideoXuanjiCardView playVideoXuanjiCardView = new PlayVideoXuanjiCardView(activity);
            mViewHolder = new MyViewHolder2(playVideoXuanjiCardView);
        }
        else if (viewType == ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
            mViewHolder = new MyViewHolder3(inflater.inflate(R.layout.play_video_bottom_3_item, parent, false));
        }
        else if (viewType == ITEM_TYPE.ITEM_TYPE_Four.ordinal()) {
            mViewHolder = new MyViewHolder4(inflater.inflate(R.layout.play_video_bottom_4_item, parent, false));
        }

        return mViewHolder;
    }
    /**
     * Supplies the fragment that video card binding and selector card creation depend on, so call
     * it before the list is first laid out.
     */
    public void setParams(PlayVideoSetBottomCommonFrag bottomFrag){
        this.bottomFrag = bottomFrag;
    }
}
