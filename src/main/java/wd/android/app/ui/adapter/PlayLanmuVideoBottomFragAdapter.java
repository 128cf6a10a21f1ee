/*
 * Shows a three-row detail panel under a playing video inside a RecyclerView: row 0 is an info
 * card with a cover image and description, row 1 is a grid of episodes, and row 2 is a grid of
 * picked clips with a date search. getItemViewType maps each position to an ITEM_TYPE ordinal,
 * onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills it.
 * The two grid lists and the fragment must be set through the setters before rows 1 and 2 bind,
 * because binding reads them directly. The public adapter field is shared between the row 2 bind
 * and updateJingxuanList, which uses it to refresh that grid in place.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.UIUtils;

/**
 * Each click is handled by a separate listener object that gets this adapter, and sometimes the
 * holder, so it can read the fields below.
 */
public class PlayLanmuVideoBottomFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * getItemCount returns this value and nothing in this class changes it, so only positions 0 to
     * 2 are ever bound.
     */
    private int itemCount=3;
    private boolean expanded = true;
    private LayoutInflater inflater;
    Context context;
    private String channelCode;
    private String title;
    private VodXuanJiVideoSetInfo videoSetInfo;
    /**
     * Episode list for row 1; onBindViewHolder calls size() on it, so it has to be set before that
     * row binds.
     */
    List<VodXuanJiVideoListInfo> xuanjiDatas;
    /**
     * Handed to every inner grid adapter created during binding.
     */
    PlayVideoSetBottomCommonFrag commonFrag;
    /**
     * Clip list for row 2; it is also replaced through updateJingxuanList.
     */
    List<VodXuanJiVideoListInfo> jingxuanDatas;
    /**
     * startIndex and endIndex are only stored by the constructor; no shown method reads them.
     */
    private int startIndex;
    private int endIndex;

    /**
     * Stores the inputs for the info card only. The grid lists and the fragment come later through
     * the setters.
     */
    public PlayLanmuVideoBottomFragAdapter(Context context,String channelCode,String title,
                                           VodXuanJiVideoSetInfo videoSetInfo
            ,int startIndex,int endIndex) {
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.channelCode=channelCode;
        this.title=title;
        this.videoSetInfo=videoSetInfo;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public enum ITEM_TYPE{
        ITEM_TYPE_One,
        ITEM_TYPE_Two,
        ITEM_TYPE_Three,
        ITEM_TYPE_Four,
    }
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to the ordinals of ITEM_TYPE_One to ITEM_TYPE_Three, and any
        // other position gives -1. No position produces the ITEM_TYPE_Four ordinal.
        int type= position==0 ? ITEM_TYPE.ITEM_TYPE_One.ordinal() : position==1 ? ITEM_TYPE.ITEM_TYPE_Two.ordinal() : position==2 ? ITEM_TYPE.ITEM_TYPE_Three.ordinal() : -1;
        return type;
    }
    /**
     * Returns true for every position, whatever is passed in.
     */
    public boolean isHeader(int position) {
        return true;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 0 info card: metadata lines, description, cover image and collapse arrow.
        if(holder instanceof MyViewHolder1) {
            // Only the listed channel codes fill the four labelled metadata lines and hide the
            // fifth. For any other code the TextViews keep whatever the layout or an earlier bind
            // left in them.
            if("CN22".equals(channelCode)||"CN26".equals(channelCode)||"CN27".equals(channelCode)
                    ||"CNX1000".equals(channelCode)||"LANMU=1".equals(channelCode)||"CN02".equals(channelCode)){
                ((MyViewHolder1) holder).typeText.setText("类型："+videoSetInfo.getZero().getFl());
                ((MyViewHolder1) holder).channelText.setText("频道："+videoSetInfo.getZero().getSbpd());
                ((MyViewHolder1) holder).hostText.setText("主持人："+videoSetInfo.getZero().getZcr());
                ((MyViewHolder1) holder).timeText.setText("播出时间："+videoSetInfo.getZero().getSbsj());
                ((MyViewHolder1) holder).extraText.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats both null and "" as empty, and either case shows a fixed
            // placeholder. Both description views get the same string, so whichever one the layout
            // shows is current.
            if (videoSetInfo != null){
                if(TextUtils.isEmpty(videoSetInfo.getZero().getDesc())){
                    ((MyViewHolder1) holder).descText.setText("无");
                    ((MyViewHolder1) holder).descAllText.setText("无");
                }else {
                    ((MyViewHolder1) holder).descText.setText(videoSetInfo.getZero().getDesc());
                    ((MyViewHolder1) holder).descAllText.setText(videoSetInfo.getZero().getDesc());
                }
            }
            // The listed codes use the alternate ImageView, sized 300 wide by 240 high by
            // applyLayout. Every other code uses the main one, sized 240 wide by 300 high. Exactly
            // one of the two is made visible.
            if("CN22".equals(channelCode) || "CN05".equals(channelCode) || "CN61".equals(channelCode) || "CN00".equals(channelCode)||
                    "".equals(channelCode) || "LANMU=1".equals(channelCode) || "CN02".equals(channelCode)) {
                ((MyViewHolder1) holder).videoImage.setVisibility(View.GONE);
                ((MyViewHolder1) holder).videoImageAlt.setVisibility(View.VISIBLE);
                GlideTool.loadImage(context, videoSetInfo.getZero().getImg(), ((MyViewHolder1) holder).videoImageAlt);
            }else {
                ((MyViewHolder1) holder).videoImage.setVisibility(View.VISIBLE);
                ((MyViewHolder1) holder).videoImageAlt.setVisibility(View.GONE);
                GlideTool.loadImage(context, videoSetInfo.getZero().getImg(), ((MyViewHolder1) holder).videoImage);
            }
            // The arrow follows topLayout's visibility at bind time: down when it is GONE, up
            // otherwise. The holder goes to the click listener so a click can act on these same
            // views.
            if(((MyViewHolder1) holder).topLayout.getVisibility()==View.GONE){
                ((MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_down);
            }else{
                ((MyViewHolder1) holder).arrowImage.setImageResource(R.drawable.duobianxing_up);
            }
            ((MyViewHolder1) holder).controllerLayout.setOnClickListener(new LanmuExpandClickListener(this,holder));
        }else if(holder instanceof MyViewHolder2){
            // A new inner adapter is built on every bind and kept only in this local variable, so
            // nothing outside this branch can refresh the episode grid.
            PlayVideoSetLanmuXunjiAdapter adapter = new PlayVideoSetLanmuXunjiAdapter(context,
                    xuanjiDatas,commonFrag);
            // Four columns, so eight items fill exactly two rows.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            ((MyViewHolder2) holder).recyclerView.setLayoutManager(manager);
            ((MyViewHolder2) holder).recyclerView.setAdapter(adapter);
            // Fewer than 8 items hides the more button and 8 or more shows it. For example, 7
            // episodes means no button and 8 episodes means the button appears.
            if (xuanjiDatas.size() < 8) {
                ((MyViewHolder2) holder).moreImage.setVisibility(View.GONE);
            }else{
                ((MyViewHolder2) holder).moreImage.setVisibility(View.VISIBLE);
            }
            ((MyViewHolder2) holder).moreImage.setOnClickListener
                    (new LanmuMoreClickListener(this));
            // The item listener gets this same local adapter, so it works with the grid bound
            // here.
            adapter.setOnItemClickLitener(new LanmuXuanjiItemClickListener(this,adapter));
        }else if(holder instanceof MyViewHolder3){

            // Stored in the shared field, so a later updateJingxuanList pushes new data into the
            // grid of the most recently bound row 2.
            adapter = new PlayVideoSetLanmuXunjiAdapter(context,jingxuanDatas,commonFrag);
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            ((MyViewHolder3) holder).recyclerView.setLayoutManager(manager);
            ((MyViewHolder3) holder).recyclerView.setAdapter(adapter);
            // This listener gets only the adapter, so it has to reach the grid through the shared
            // field.
            adapter.setOnItemClickLitener(new LanmuXuanjiAdapterItemClickListener(this));
            ((MyViewHolder3) holder).date.setText(TimeUtils.getDate1(System.currentTimeMillis()+""));

            ((MyViewHolder3) holder).date.setOnClickListener(new LanmuDatePickerClickListener(this,holder));

            ((MyViewHolder3) holder).findButton.setOnClickListener(new LanmuSearchByDateClickListener(this,holder));
        }else if(holder instanceof  MyViewHolder4){

        }
    }
    /**
     * Null until row 2 has been bound at least once; updateJingxuanList checks for this.
     */
    public PlayVideoSetLanmuXunjiAdapter adapter;

    /**
     * dateFormat and dateStampFormat both use the "yyyy-MM-dd" pattern, while timeFormat formats
     * times of day. All three use the default locale because none is passed.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Created once with the adapter, so it starts at the construction time and not at bind time.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private DateFormat dateStampFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Holds the views of the row 0 info card. Its sizing is applied once, when the holder is
     * created, not on each bind.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder{
        RelativeLayout topLayout;
        LinearLayout bottomLayout;
        RelativeLayout controllerLayout;
        ImageView videoImage;
        ImageView videoImageAlt;
        TextView typeText;
        TextView channelText;
        TextView hostText;
        TextView timeText;
        TextView extraText;
        TextView introLabel;
        TextView descText;
        TextView descAllText;
        ImageView arrowImage;
        public MyViewHolder1(View itemView) {
            super(itemView);
            topLayout= (RelativeLayout) itemView.findViewById(R.id.topRela);
            bottomLayout= (LinearLayout) itemView.findViewById(R.id.bottomRela);
            controllerLayout= (RelativeLayout) itemView.findViewById(R.id.controllerRelativeLayout);
            videoImage= (ImageView) itemView.findViewById(R.id.imageVideo);
            videoImageAlt= (ImageView) itemView.findViewById(R.id.imageVideo1);
            typeText= (TextView) itemView.findViewById(R.id.textView1);
            channelText= (TextView) itemView.findViewById(R.id.textView2);
            hostText= (TextView) itemView.findViewById(R.id.textView3);
            timeText= (TextView) itemView.findViewById(R.id.textView4);
            extraText= (TextView) itemView.findViewById(R.id.textView5);
            introLabel= (TextView) itemView.findViewById(R.id.jianjie);
            descText= (TextView) itemView.findViewById(R.id.videoDescrition);
            descAllText= (TextView) itemView.findViewById(R.id.videoDescritionAll);
            arrowImage= (ImageView) itemView.findViewById(R.id.img);
            applyLayout();
        }
        /**
         * Each cast assumes the view's parent type in play_video_bottom_1_item; if a parent
         * changes, this throws ClassCastException. Text sizes use COMPLEX_UNIT_PX, so the values
         * from ScreenUtils.toPx are taken as raw pixels.
         */
        private void applyLayout(){
            LinearLayout.LayoutParams introLabel_layoutParam = (LinearLayout.LayoutParams)introLabel.getLayoutParams();
            introLabel_layoutParam.leftMargin = ScreenUtils.toPx(13);
            introLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            RelativeLayout.LayoutParams videoImage_layoutParam = (RelativeLayout.LayoutParams)videoImage.getLayoutParams();
            videoImage_layoutParam.leftMargin = ScreenUtils.toPx(13);
            // Portrait frame (width 240, height 300), while the alternate image below uses the
            // swapped landscape frame.
            videoImage_layoutParam.height = ScreenUtils.toPx(300);
            videoImage_layoutParam.width = ScreenUtils.toPx(240);

            RelativeLayout.LayoutParams videoImageAlt_layoutParam = (RelativeLayout.LayoutParams)videoImageAlt.getLayoutParams();
            videoImageAlt_layoutParam.leftMargin = ScreenUtils.toPx(13);
            videoImageAlt_layoutParam.height = ScreenUtils.toPx(240);
            videoImageAlt_layoutParam.width = ScreenUtils.toPx(300);

            LinearLayout.LayoutParams typeText_layoutParam = (LinearLayout.LayoutParams)typeText.getLayoutParams();
            typeText_layoutParam.topMargin = ScreenUtils.toPx(2);
            typeText_layoutParam.leftMargin = ScreenUtils.toPx(24);
            typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams channelText_layoutParam = (LinearLayout.LayoutParams)channelText.getLayoutParams();
            channelText_layoutParam.topMargin = ScreenUtils.toPx(16);
            channelText_layoutParam.leftMargin = ScreenUtils.toPx(24);
            channelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams hostText_layoutParam = (LinearLayout.LayoutParams)hostText.getLayoutParams();
            hostText_layoutParam.topMargin = ScreenUtils.toPx(16);
            hostText_layoutParam.leftMargin = ScreenUtils.toPx(24);
            hostText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams timeText_layoutParam = (LinearLayout.LayoutParams)timeText.getLayoutParams();
            timeText_layoutParam.topMargin = ScreenUtils.toPx(16);
            timeText_layoutParam.leftMargin = ScreenUtils.toPx(24);
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            LinearLayout.LayoutParams extraText_layoutParam = (LinearLayout.LayoutParams)extraText.getLayoutParams();
            extraText_layoutParam.topMargin = ScreenUtils.toPx(16);
            extraText_layoutParam.leftMargin = ScreenUtils.toPx(24);
            extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));

            FrameLayout.LayoutParams descText_layoutParam = (FrameLayout.LayoutParams)descText.getLayoutParams();
            descText_layoutParam.topMargin = ScreenUtils.toPx(24);
            descText_layoutParam.leftMargin = ScreenUtils.toPx(13);
            descText_layoutParam.rightMargin = ScreenUtils.toPx(13);
            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            // Adds fixed extra spacing between lines and keeps the multiplier at 1, so the line
            // height grows by a constant amount.
            descText.setLineSpacing(ScreenUtils.toPx(10),1);

            FrameLayout.LayoutParams descAllText_layoutParam = (FrameLayout.LayoutParams)descAllText.getLayoutParams();
            descAllText_layoutParam.topMargin = ScreenUtils.toPx(24);
            descAllText_layoutParam.leftMargin = ScreenUtils.toPx(13);
            descAllText_layoutParam.rightMargin = ScreenUtils.toPx(13);
            descAllText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));
            descAllText.setLineSpacing(ScreenUtils.toPx(10),1);

            // The collapse control gets a larger top margin than the text rows above it.
            LinearLayout.LayoutParams controllerLayout_layoutParam = (LinearLayout.LayoutParams)controllerLayout.getLayoutParams();
            controllerLayout_layoutParam.topMargin = ScreenUtils.toPx(48);
            controllerLayout_layoutParam.leftMargin = ScreenUtils.toPx(13);
            controllerLayout_layoutParam.rightMargin = ScreenUtils.toPx(13);
        }
    }
    /**
     * Holds row 1: a title strip, the episode grid and the more button.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder{
        View stripView;
        TextView title;
        RecyclerView recyclerView;
        ImageView moreImage;
        public MyViewHolder2(View itemView) {
            super(itemView);
            stripView = UIUtils.findView(itemView,R.id.tiaoView);
            title = UIUtils.findView(itemView,R.id.title);
            recyclerView = UIUtils.findView(itemView,R.id.myRecyclerview);
            moreImage = UIUtils.findView(itemView, R.id.moreImageView);

            applyLayout();
        }
        /**
         * The casts assume RelativeLayout parents in lanmu_xuanji_layout. The strip is a narrow
         * bar, 10 wide and 36 high, beside the title.
         */
        private void applyLayout(){
            RelativeLayout.LayoutParams stripView_layoutParams =
                    (RelativeLayout.LayoutParams) stripView.getLayoutParams();

            stripView_layoutParams.leftMargin = ScreenUtils.toPx(13);
            stripView_layoutParams.height = ScreenUtils.toPx(36);
            stripView_layoutParams.width = ScreenUtils.toPx(10);
            stripView_layoutParams.topMargin = ScreenUtils.toPx(50);

            RelativeLayout.LayoutParams title_layoutParams =
                    (RelativeLayout.LayoutParams) title.getLayoutParams();
            title_layoutParams.leftMargin = ScreenUtils.toPx(10);
            title_layoutParams.topMargin = ScreenUtils.toPx(40);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));

            RelativeLayout.LayoutParams moreImage_layoutParams =
                    (RelativeLayout.LayoutParams) moreImage.getLayoutParams();
            moreImage_layoutParams.topMargin = ScreenUtils.toPx(40);
            moreImage_layoutParams.rightMargin = ScreenUtils.toPx(13);
            moreImage_layoutParams.height = ScreenUtils.toPx(40);
            moreImage_layoutParams.width = ScreenUtils.toPx(40);
        }
    }
    /**
     * Holds row 2: a title strip, the date picker text, the search button and the clip grid.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder{
        View stripView;
        TextView title,dateSearchLabel,date;
        Button findButton;
        RecyclerView recyclerView;
        LinearLayout chooseTimeLayout;
        public MyViewHolder3(View itemView) {
            super(itemView);
            stripView = UIUtils.findView(itemView,R.id.tiaoView);
            title = UIUtils.findView(itemView,R.id.title);
            dateSearchLabel = UIUtils.findView(itemView,R.id.riqichazhao);
            date = UIUtils.findView(itemView,R.id.riqi);
            findButton = UIUtils.findView(itemView,R.id.findBtn);
            recyclerView = UIUtils.findView(itemView,R.id.myRecyclerview);
            chooseTimeLayout = UIUtils.findView(itemView,R.id.chooseTimeLinearLayout);
            applyLayout();
        }
        private void applyLayout(){
            // The picker width is five eighths of the screen width minus a fixed 600. For example,
            // a 1920 screen gives 1200 - 600 = 600. heightValue from the 660:360 ratio would be
            // 327 for that case.
            int widthValue = Math.round(Math.round(ScreenUtils.getSWidth() * 5 / 8f) - 600);
            int heightValue = Math.round(360 * widthValue / 660f);

            LinearLayout.LayoutParams chooseTimeLayout_layoutParams =
                    (LinearLayout.LayoutParams) chooseTimeLayout.getLayoutParams();
            // Set directly in pixels, without ScreenUtils.toPx, unlike the other sizes in this
            // holder. A screen narrower than 960 makes it negative.
            chooseTimeLayout_layoutParams.width = widthValue;

            RelativeLayout.LayoutParams stripView_layoutParams =
                    (RelativeLayout.LayoutParams) stripView.getLayoutParams();
            stripView_layoutParams.leftMargin = ScreenUtils.toPx(13);
            stripView_layoutParams.height = ScreenUtils.toPx(36);
            stripView_layoutParams.width = ScreenUtils.toPx(10);
            stripView_layoutParams.topMargin = ScreenUtils.toPx(50);

            RelativeLayout.LayoutParams title_layoutParams =
                    (RelativeLayout.LayoutParams) title.getLayoutParams();
            title_layoutParams.leftMargin = ScreenUtils.toPx(10);
            title_layoutParams.topMargin = ScreenUtils.toPx(40);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));

            LinearLayout.LayoutParams dateSearchLabel_layoutParams =
                    (LinearLayout.LayoutParams) dateSearchLabel.getLayoutParams();
            dateSearchLabel_layoutParams.topMargin = ScreenUtils.toPx(48);
            dateSearchLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));

            LinearLayout.LayoutParams date_layoutParams =
                    (LinearLayout.LayoutParams) date.getLayoutParams();
            date_layoutParams.topMargin = ScreenUtils.toPx(45);
            date_layoutParams.leftMargin = ScreenUtils.toPx(15);
            date.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(28));

            RelativeLayout.LayoutParams findButton_layoutParams =
                    (RelativeLayout.LayoutParams) findButton.getLayoutParams();
            // The casts in this method mix LinearLayout and RelativeLayout params, so they depend
            // on each view's exact parent in lanmu_jingxuan_layout.
            findButton_layoutParams.leftMargin = ScreenUtils.toPx(100);
            findButton_layoutParams.topMargin = ScreenUtils.toPx(20);
            findButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30));
        }
    }
    /**
     * Holds the layout of play_video_bottom_4_item: a title bar with a more button, and one image
     * with a name below it.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder{
        ImageView moreImage;
        ImageView videoImage;
        TextView videoName;
        LinearLayout titleBar;
        RelativeLayout moreTitleBar;
        FrameLayout titleFrame;
        TextView title;
        View stripView;
        public MyViewHolder4(View itemView) {
            super(itemView);
            moreImage = (ImageView) UIUtils.findView(itemView,R.id.moreImageView);
            videoImage = (ImageView) itemView.findViewById(R.id.imageVideo);
            videoName = (TextView) itemView.findViewById(R.id.videoName);
            titleFrame = (FrameLayout) itemView.findViewById(R.id.titleFrame);
            titleBar = (LinearLayout) itemView.findViewById(R.id.titleBar);
            moreTitleBar= (RelativeLayout) itemView.findViewById(R.id.moreTitleBar);
            title = (TextView) itemView.findViewById(R.id.title);
            stripView= (View) UIUtils.findView(itemView,R.id.tiaoView);
            applyLayout();
        }
        private void applyLayout(){
            // Five eighths of the screen width, minus 164, split into four parts. For a 1920
            // screen: 1200 - 164 = 1036, and 1036 / 4 = 259 by integer division.
            int widthValue = Math.round(ScreenUtils.getSWidth()*5/8f);
            int singleValue = 164;
            widthValue = Math.round((widthValue-singleValue)/4);
            // Keeps a 280:210 (4:3) shape. For example, a width of 259 gives 259 * 210 / 280 =
            // 194.25, which rounds to 194.
            int heightValue = Math.round(widthValue * 210 / 280f);

            RelativeLayout.LayoutParams titleFrame_layoutParams =
                    (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
            titleFrame_layoutParams.height = ScreenUtils.toPx(110);

            LinearLayout.LayoutParams stripView_layoutParams =
                    (LinearLayout.LayoutParams) stripView.getLayoutParams();
            stripView_layoutParams.height = ScreenUtils.toPx(36);
            stripView_layoutParams.width = ScreenUtils.toPx(10);
            stripView_layoutParams.topMargin = ScreenUtils.toPx(40);
            stripView_layoutParams.leftMargin = ScreenUtils.toPx(13);

            LinearLayout.LayoutParams title_layoutParams =
                    (LinearLayout.LayoutParams) title.getLayoutParams();
            title_layoutParams.leftMargin = ScreenUtils.toPx(10);
            title_layoutParams.topMargin = ScreenUtils.toPx(40);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(40));


            RelativeLayout.LayoutParams moreImage_layoutParams =
                    (RelativeLayout.LayoutParams) moreImage.getLayoutParams();
            moreImage_layoutParams.topMargin = ScreenUtils.toPx(40);
            moreImage_layoutParams.rightMargin = ScreenUtils.toPx(13);
            moreImage_layoutParams.height = ScreenUtils.toPx(40);
            moreImage_layoutParams.width = ScreenUtils.toPx(40);

            RelativeLayout.LayoutParams videoImage_layoutParam = (RelativeLayout.LayoutParams)videoImage.getLayoutParams();
            // Only the height is set from the computed size; the width comes from the layout and
            // the margins.
            videoImage_layoutParam.height = heightValue;
            videoImage_layoutParam.leftMargin = ScreenUtils.toPx(13);
            videoImage_layoutParam.rightMargin = ScreenUtils.toPx(13);
            videoImage_layoutParam.topMargin = ScreenUtils.toPx(36);


            RelativeLayout.LayoutParams videoName_layoutParam = (RelativeLayout.LayoutParams)videoName.getLayoutParams();
            videoName_layoutParam.height = ScreenUtils.toPx(80);
            videoName_layoutParam.leftMargin = ScreenUtils.toPx(13);
            videoName_layoutParam.rightMargin = ScreenUtils.toPx(13);
            videoName_layoutParam.topMargin = ScreenUtils.toPx(16);
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            videoName.setLineSpacing(ScreenUtils.toPx(6),1);

        }
    }
    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself. An unknown
     * type, such as the -1 from getItemViewType, returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType== ITEM_TYPE.ITEM_TYPE_One.ordinal()){
            return new MyViewHolder1(inflater.inflate(R.layout.play_video_bottom_1_item,parent,false));
        }else if(viewType== ITEM_TYPE.ITEM_TYPE_Two.ordinal()){
            return new MyViewHolder2(inflater.inflate(R.layout.lanmu_xuanji_layout,parent,false));
        }else if(viewType== ITEM_TYPE.ITEM_TYPE_Three.ordinal()){
            return new MyViewHolder3(inflater.inflate(R.layout.lanmu_jingxuan_layout,parent,false));
        }else if(viewType== ITEM_TYPE.ITEM_TYPE_Four.ordinal()){
            return new MyViewHolder4(inflater.inflate(R.layout.play_video_bottom_4_item,parent,false));
        }
        return null;
    }

    /**
     * Only stores the reference. Use updateJingxuanList if row 2 is already bound and the grid
     * must refresh.
     */
    public void setJingxuanDatas(List<VodXuanJiVideoListInfo> jingxuanDatas) {
        this.jingxuanDatas = jingxuanDatas;
    }

    /**
     * Must be called before rows 1 and 2 bind, because the inner adapters get the fragment at
     * construction.
     */
    public void setParams(PlayVideoSetBottomCommonFrag commonFrag) {
        this.commonFrag = commonFrag;
    }

    /**
     * Only stores the reference. Row 1 sees a new list on its next bind, because its grid adapter
     * is not kept.
     */
    public void setXuanjiDatas(List<VodXuanJiVideoListInfo> xuanjiDatas) {
        this.xuanjiDatas = xuanjiDatas;
    }
    /**
     * Always stores the list so a later bind uses it. If row 2 has already been bound, the list
     * also goes to that grid's adapter, which is then told to redraw.
     */
    public void updateJingxuanList(List<VodXuanJiVideoListInfo> jingxuanDatas){
        this.jingxuanDatas = jingxuanDatas;
        if(adapter!=null){
            adapter.setDatas(jingxuanDatas);
            adapter.notifyDataSetChanged();
        }
    }

}
