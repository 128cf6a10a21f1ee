/*
 * Shows a vertical list of up to four rows: a details row, a PlayVideoXuanjiCardView row filled
 * from the primary list, a title row for the secondary list, and a four-column grid of that
 * secondary list. The constructor fixes sectionCount from which lists are empty, and getItemCount
 * and getItemViewType turn that count into a row order. onCreateViewHolder builds one holder class
 * per view type, and onBindViewHolder fills each row by holder class. The card view and the grid
 * adapter are kept in fields, so updateXuanjiCardView and the listeners that receive this adapter
 * can reach them. setParams has to run before rows are created for the card and grid to get the
 * fragment.
 */
package wd.android.app.ui.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
 * Row content depends on channelCode and on whether each of the two lists is empty; both lists
 * must be non-null because the constructor calls size() on them.
 */
public class PlayVideoBottomFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FragmentActivity activity;
    private LayoutInflater inflater;
    /**
     * Data for the card row (view type Two); handed to the card once, on its first bind.
     */
    private List<VodXuanJiVideoListInfo> primaryList;
    /**
     * Data for the title row (Three) and the grid row (Four); its size also decides whether a grid
     * row exists.
     */
    List<VodXuanJiVideoListInfo>secondaryList;
    /**
     * Number of rows before the grid row: 1, 2 or 3, set once in the constructor and never
     * recomputed if the lists change later.
     */
    private int sectionCount = 0;
    /**
     * Compared against fixed codes in onBindViewHolder to choose the labels, hidden lines and
     * image view of the details row.
     */
    private String channelCode;
    private String categoryName;
    private VodXuanJiVideoSetInfo setInfo;
    /**
     * Holds the card created most recently by onCreateViewHolder; it stays null until a type Two
     * row is created.
     */
    PlayVideoXuanjiCardView xuanjiCardView;
    PlayVideoSetBottomCommonFrag commonFragment;
    /**
     * Replaced by a new instance every time a grid row is bound.
     */
    PlayVideoSetType2FourCloumGridListAdapter gridAdapter;
    /**
     * Adapter-wide flag, so setDatas runs for only the first bind of any card row.
     */
    private boolean cardDataPending=true;


    /**
     * The ordinals 0 to 3 serve as RecyclerView view types in both getItemViewType and
     * onCreateViewHolder, so reordering the constants changes both consistently.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One,
        ITEM_TYPE_Two,
        ITEM_TYPE_Three,
        ITEM_TYPE_Four
    }

    public PlayVideoBottomFragAdapter(FragmentActivity activity, List<VodXuanJiVideoListInfo> primaryList,List<VodXuanJiVideoListInfo>secondaryList, String channelCode, String categoryName, VodXuanJiVideoSetInfo setInfo) {
        this.activity = activity;
         inflater = LayoutInflater.from(activity);
        this.primaryList = primaryList;
        this.secondaryList=secondaryList;
        this.channelCode = channelCode;
        this.categoryName = categoryName;
        this.setInfo = setInfo;

        // Example: primary 5 and secondary 8 give 3; both empty give 1; primary 5 and secondary 0,
        // or primary 0 and secondary 8, give 2.
        if (primaryList.size() != 0 && secondaryList.size() != 0) {
            sectionCount = 3;
        } else if (primaryList.size() == 0 && secondaryList.size() == 0) {
            sectionCount = 1;
        } else {
            sectionCount = 2;
        }
    }

    @Override
    public int getItemCount() {
        // The grid row is added only when secondaryList has entries. Example: primary 0 and
        // secondary 8 give sectionCount 2 plus 1, so 3 rows: details, title and grid.
        if (secondaryList!=null&& secondaryList.size()>0){
            return sectionCount+1;
        }else {
            return sectionCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Traces: sectionCount 3 gives One, Two, Three, Four; 2 with primary empty gives One,
        // Three, Four; 2 with secondary empty gives One, Two; 1 gives One.
        if (sectionCount == 1) {
            if (position == 0) {
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            }
        } else if (sectionCount == 2) {
            if (position == 0) {
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            } else if (position == 1) {
                // With sectionCount 2, an empty primaryList means the secondary list is the
                // non-empty one, so row 1 is its title row rather than the card.
                if (primaryList.size() == 0) {
                    return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
                } else {
                    return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
                }
            } else {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            }
        } else if (sectionCount == 3) {
            if (position == 0) {
                return ITEM_TYPE.ITEM_TYPE_One.ordinal();
            } else if (position == 1) {
                return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
            } else if (position == 2) {
                return ITEM_TYPE.ITEM_TYPE_Three.ordinal();
            } else {
                return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
            }
        }
        // Reached for positions past row 0 when sectionCount is 1; getItemCount does not produce
        // such positions.
        return ITEM_TYPE.ITEM_TYPE_Four.ordinal();
    }

    /**
     * Reads no state and returns true for every position.
     */
    public boolean isHeader(int position) {

        return true;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder1) {

            // Each channel group is a separate if, but no code appears in two groups, so at most
            // one group sets the five info lines. A code in none of the groups leaves the lines as
            // inflated.
            if ("CN06".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("导演：" + setInfo.getZero().getDy());
                ((MyViewHolder1) holder).infoText3.setText("主演：" + setInfo.getZero().getZy());
                ((MyViewHolder1) holder).infoText4.setText("地区：" + setInfo.getZero().getCd());
                ((MyViewHolder1) holder).infoText5.setText("集数：" + setInfo.getZero().getJs());
            }
            // These five codes share one set of labels and hide the fifth line.
            if ("CN22".equals(channelCode) ||
                    "CN26".equals(channelCode) ||
                    "CN27".equals(channelCode) ||
                    "CNX1000".equals(channelCode) ||
                    "LANMU=1".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("频道：" + setInfo.getZero().getSbpd());
                ((MyViewHolder1) holder).infoText3.setText("主讲人：" + setInfo.getZero().getZcr());
                ((MyViewHolder1) holder).infoText4.setText("播出时间：" + setInfo.getZero().getSbsj());
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);
            }
            // Shows the "时长：" label with no value appended.
            if ("CN07".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("导演：" + setInfo.getZero().getDy());
                ((MyViewHolder1) holder).infoText3.setText("主演：" + setInfo.getZero().getZy());
                ((MyViewHolder1) holder).infoText4.setText("地区：" + setInfo.getZero().getCd());
                ((MyViewHolder1) holder).infoText5.setText("时长：");
            }
            if ("CN05".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("主持人：" + setInfo.getZero().getZcr());
                ((MyViewHolder1) holder).infoText3.setText("首播时间：" + setInfo.getZero().getSbsj());
                ((MyViewHolder1) holder).infoText4.setText("首播频道：" + setInfo.getZero().getSbpd());
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);
            }

            if ("CN08".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("地区：" + setInfo.getZero().getCd());
                ((MyViewHolder1) holder).infoText3.setText("集数：" + setInfo.getZero().getJs());
                ((MyViewHolder1) holder).infoText4.setText("年份：" + setInfo.getZero().getNf());
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);
            }

            if ("CN09".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setText("类型：" + setInfo.getZero().getFl());
                ((MyViewHolder1) holder).infoText2.setText("地区：" + setInfo.getZero().getCd());
                ((MyViewHolder1) holder).infoText3.setText("年份：" + setInfo.getZero().getNf());
                ((MyViewHolder1) holder).infoText4.setVisibility(View.GONE);
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);
            }
            // An empty channelCode is treated like CN61 and CN00: all five info lines are hidden.
            if ("CN61".equals(channelCode) ||
                    "CN00".equals(channelCode) ||
                    "".equals(channelCode)) {
                ((MyViewHolder1) holder).infoText1.setVisibility(View.GONE);
                ((MyViewHolder1) holder).infoText2.setVisibility(View.GONE);
                ((MyViewHolder1) holder).infoText3.setVisibility(View.GONE);
                ((MyViewHolder1) holder).infoText4.setVisibility(View.GONE);
                ((MyViewHolder1) holder).infoText5.setVisibility(View.GONE);

            }
            // TextUtils.isEmpty covers both null and "", so either one shows "无" in the short and
            // the full description.
            if (TextUtils.isEmpty(setInfo.getZero().getDesc())){
                ((MyViewHolder1) holder).descriptionText.setText("无");
                ((MyViewHolder1) holder).descriptionAllText.setText("无");
            }else {
                ((MyViewHolder1) holder).descriptionText.setText(setInfo.getZero().getDesc());
                ((MyViewHolder1) holder).descriptionAllText.setText(setInfo.getZero().getDesc());
            }

            // The codes in this list draw the image into videoImage1; every other code, CN26, CN27
            // and CNX1000 included, uses videoImage, which applyLayout sizes to toPx(240) by
            // toPx(300).
            if (!"CN22".equals(channelCode) && !"CN05".equals(channelCode) &&
                    !"CN61".equals(channelCode) && !"CN00".equals(channelCode) &&
                    !"".equals(channelCode) && !"LANMU=1".equals(channelCode)) {
                ((MyViewHolder1) holder).videoImage.setVisibility(View.VISIBLE);
                ((MyViewHolder1) holder).videoImage1.setVisibility(View.GONE);
                GlideTool.loadImage(activity, setInfo.getZero().getImg(), ((MyViewHolder1) holder).videoImage);
            }else {
                ((MyViewHolder1) holder).videoImage.setVisibility(View.GONE);
                ((MyViewHolder1) holder).videoImage1.setVisibility(View.VISIBLE);
                GlideTool.loadImage(activity, setInfo.getZero().getImg(), ((MyViewHolder1) holder).videoImage1);
            }

            // The arrow follows the current visibility of topLayout at bind time: down while it is
            // GONE, up otherwise. The controller row's click listener is then built from this
            // adapter and the holder.
            if (((MyViewHolder1) holder).topLayout.getVisibility()==View.GONE){
                ((MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_down);
            }else {
                ((MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_up);
            }


            ((MyViewHolder1) holder).controllerLayout.setOnClickListener(new ExpandToggleClickListener(this,holder));




        } else if (holder instanceof MyViewHolder2) {
             // the episode card is filled only once
             if (cardDataPending){
                 ((MyViewHolder2) holder).cardView.setDatas(primaryList);
                 // Once cleared, later binds of row Two skip setDatas, including binds into a card
                 // that onCreateViewHolder creates afterwards.
                 cardDataPending=false;
             }

        } else if (holder instanceof MyViewHolder3) {
            // The more image appears only when the secondary list has exactly 8 entries; 7 or 9
            // hide it.
            if (secondaryList.size()==8){
                ((MyViewHolder3) holder).moreImage.setVisibility(View.VISIBLE);
            }else {
                ((MyViewHolder3) holder).moreImage.setVisibility(View.GONE);
            }

            ((MyViewHolder3) holder).moreImage.setOnClickListener(new MoreJingxuanClickListener(this));
        } else if (holder instanceof MyViewHolder4) {

             ((MyViewHolder4) holder).container.setVisibility(View.GONE);

             // Takes commonFragment as it is at bind time, so it is null if setParams has not run
             // yet.
             gridAdapter = new PlayVideoSetType2FourCloumGridListAdapter(activity, secondaryList,commonFragment);


            // Four grid columns; eight entries, for example, fill two rows.
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            ((MyViewHolder4) holder).recyclerView.setLayoutManager(manager);
            ((MyViewHolder4) holder).recyclerView.setAdapter(gridAdapter);
            // The listener receives this adapter rather than the grid adapter.
            gridAdapter.setOnItemClickLitener(new XuanjiItemClickListener(this));


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type outside the four ordinals; getItemViewType returns only those
        // four.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE.ITEM_TYPE_One.ordinal()) {
            View view = inflater.inflate(R.layout.play_video_bottom_1_item, parent, false);
            holder = new MyViewHolder1(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Two.ordinal()) {
            // The card is built in code rather than inflated, and it is stored so that
            // updateXuanjiCardView can reach the newest one.
            xuanjiCardView=new PlayVideoXuanjiCardView(activity);
            View view = xuanjiCardView;
            holder = new MyViewHolder2(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Three.ordinal()) {
            View view = inflater.inflate(R.layout.play_video_bottom_3_item, parent, false);
            holder = new MyViewHolder3(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_Four.ordinal()) {
            View view = inflater.inflate(R.layout.lanmu_xuanji_layout, parent, false);
            holder = new MyViewHolder4(view);
        }
        return holder;
    }



    /**
     * MyViewHolder2 reads commonFragment in its constructor and row Four reads it on bind, so this
     * call must come before those rows are created and bound.
     */
    public void setParams(PlayVideoSetBottomCommonFrag commonFragment) {
        this.commonFragment=commonFragment;
     }

    /**
     * Does nothing until a type Two row has been created; afterwards it acts only on the card
     * created most recently.
     */
    public void updateXuanjiCardView( ){        if(xuanjiCardView!=null){
            xuanjiCardView.updateCurrentItem(  );
        }    }

    /**
     * Holds the details row. Every view comes from play_video_bottom_1_item, and applyLayout
     * resizes them once, when the holder is created.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout topLayout;
        LinearLayout bottomLayout;
        RelativeLayout controllerLayout;
        ImageView videoImage;
        ImageView videoImage1;
        TextView infoText1, infoText2, infoText3, infoText4, infoText5;
        TextView introText;
        TextView descriptionText;
        TextView descriptionAllText;
        ImageView arrowImage;

        public MyViewHolder1(View view) {
            super(view);

            topLayout = (RelativeLayout) view.findViewById(R.id.topRela);
            bottomLayout = (LinearLayout) view.findViewById(R.id.bottomRela);
            controllerLayout = (RelativeLayout) view.findViewById(R.id.controllerRelativeLayout);
            videoImage = (ImageView) view.findViewById(R.id.imageVideo);
            videoImage1 = (ImageView) view.findViewById(R.id.imageVideo1);
            infoText1 = (TextView) view.findViewById(R.id.textView1);
            infoText2 = (TextView) view.findViewById(R.id.textView2);
            infoText3 = (TextView) view.findViewById(R.id.textView3);
            infoText4 = (TextView) view.findViewById(R.id.textView4);
            infoText5 = (TextView) view.findViewById(R.id.textView5);
            introText = (TextView) view.findViewById(R.id.jianjie);
            descriptionText = (TextView) view.findViewById(R.id.videoDescrition);
            descriptionAllText = (TextView) view.findViewById(R.id.videoDescritionAll);
            arrowImage = (ImageView) view.findViewById(R.id.img);
            // Runs in the constructor, before the row is first laid out, so the layout params it
            // changes in place take effect without a call to setLayoutParams.
            applyLayout();
        }

        /**
         * Each cast assumes the parent type used in the layout file: LinearLayout for the intro
         * text, the controller row and the info lines, FrameLayout for both description texts, and
         * RelativeLayout for videoImage. Any other parent makes the cast throw ClassCastException.
         */
        private void applyLayout(){
            LinearLayout.LayoutParams introlp = (LinearLayout.LayoutParams) introText.getLayoutParams();
            introlp.leftMargin= ScreenUtils.toPx(13);
            // COMPLEX_UNIT_PX makes the value from toPx the text size in raw pixels, so no further
            // density scaling is applied.
            introText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

            FrameLayout.LayoutParams deslp = (FrameLayout.LayoutParams) descriptionText.getLayoutParams();
            deslp.topMargin=ScreenUtils.toPx(24);
            deslp.leftMargin= ScreenUtils.toPx(13);
            deslp.rightMargin= ScreenUtils.toPx(13);

            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            // The extra spacing from toPx(10) is added between lines; the multiplier of 1.0 leaves
            // the normal line height unchanged.
            descriptionText.setLineSpacing(ScreenUtils.toPx(10), 1.0f);

            FrameLayout.LayoutParams deslpAll = (FrameLayout.LayoutParams) descriptionAllText.getLayoutParams();
            deslpAll.topMargin=ScreenUtils.toPx(24);
            deslpAll.leftMargin= ScreenUtils.toPx(13);
            deslpAll.rightMargin= ScreenUtils.toPx(13);

            descriptionAllText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            descriptionAllText.setLineSpacing(ScreenUtils.toPx(10), 1.0f);

            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) controllerLayout.getLayoutParams();
            llp.height=ScreenUtils.toPx(34);
            llp.topMargin=ScreenUtils.toPx(48);
            llp.leftMargin=ScreenUtils.toPx(13);
            llp.rightMargin=ScreenUtils.toPx(13);

            // Only videoImage gets a fixed size; videoImage1 keeps the size from the layout file.
            RelativeLayout.LayoutParams ivlp = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
            ivlp.leftMargin=ScreenUtils.toPx(13);
            ivlp.height=ScreenUtils.toPx(300);
            ivlp.width=ScreenUtils.toPx(240);

            // The first info line gets a top margin of toPx(2), while the other four get toPx(16).
            LinearLayout.LayoutParams infotext1Lp = (LinearLayout.LayoutParams) infoText1.getLayoutParams();
            infotext1Lp.topMargin=ScreenUtils.toPx(2);
            infotext1Lp.leftMargin=ScreenUtils.toPx(24);
            infoText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams infotext2Lp = (LinearLayout.LayoutParams) infoText2.getLayoutParams();
            infotext2Lp.topMargin=ScreenUtils.toPx(16);
            infotext2Lp.leftMargin=ScreenUtils.toPx(24);
            infoText2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams infotext3Lp = (LinearLayout.LayoutParams) infoText3.getLayoutParams();
            infotext3Lp.topMargin=ScreenUtils.toPx(16);
            infotext3Lp.leftMargin=ScreenUtils.toPx(24);
            infoText3.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams infotext4Lp = (LinearLayout.LayoutParams) infoText4.getLayoutParams();
            infotext4Lp.topMargin=ScreenUtils.toPx(16);
            infotext4Lp.leftMargin=ScreenUtils.toPx(24);
            infoText4.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams infotext5Lp = (LinearLayout.LayoutParams) infoText5.getLayoutParams();
            infotext5Lp.topMargin=ScreenUtils.toPx(16);
            infotext5Lp.leftMargin=ScreenUtils.toPx(24);
            infoText5.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

        }


    }

    /**
     * Wraps the card itself as the row view, so the constructor can cast the view directly.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        PlayVideoXuanjiCardView cardView;


        public MyViewHolder2(View view) {
            super(view);
            // Works only because onCreateViewHolder passes a PlayVideoXuanjiCardView as the view.
            cardView = (PlayVideoXuanjiCardView) view;
            // If setParams has not been called yet, this card never receives the fragment, since
            // the check runs only at construction.
            if (commonFragment!=null){
                cardView.setGoPlayPressedVideo(commonFragment);
            }
        }

    }

    /**
     * Holds the title row for the secondary list, inflated from play_video_bottom_3_item.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        View divider;
        TextView titleView;
        ImageView moreImage;

        public MyViewHolder3(View view) {
            super(view);
            divider = UIUtils.findView(view, R.id.tiaoView);
            titleView = (TextView) UIUtils.findView(view, R.id.title);
            moreImage = (ImageView) UIUtils.findView(view, R.id.moreImageView);
            applyLayout();
        }

        /**
         * All three casts expect the views to sit directly in a RelativeLayout.
         */
        private void applyLayout(){
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            lp1.leftMargin=ScreenUtils.toPx(13);
            lp1.topMargin=ScreenUtils.toPx(48);
            lp1.height=ScreenUtils.toPx(40);
            // The divider is toPx(10) wide and toPx(40) tall, the same height as the more image
            // beside the title.
            lp1.width=ScreenUtils.toPx(10);
            
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            lp2.topMargin=ScreenUtils.toPx(38);
            lp2.leftMargin=ScreenUtils.toPx(10);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));
            
            RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) moreImage.getLayoutParams();
            lp3.height=ScreenUtils.toPx(40);
            lp3.width=ScreenUtils.toPx(40);
            lp3.topMargin=ScreenUtils.toPx(40);
            lp3.rightMargin=ScreenUtils.toPx(13);
        }
    }

    /**
     * Holds the grid row; onBindViewHolder gives its nested RecyclerView a new adapter and layout
     * manager on every bind.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {


        RecyclerView recyclerView;
        RelativeLayout container;

        public MyViewHolder4(View view) {
            super(view);

            recyclerView = (RecyclerView) UIUtils.findView(view, R.id.myRecyclerview);
            // onBindViewHolder sets this view to GONE on every bind of the row.
            container = (RelativeLayout) UIUtils.findView(view, R.id.myLin);
        }
    }


}
