/*
 * Turns a list of MsgTagContentInfo entries into RecyclerView rows with four row layouts, chosen
 * per entry by who wrote it and by whether the map passed with it has a key equal to its tid.
 * setData and setMoreData build two parallel lists: mContentList holds the entries and mTypeList
 * holds their view types. Both loaders then merge the map into mContentMap, which row types 1 and
 * 3 read to fill a second "replay" block. Before an entry is kept, a local CommentLike record
 * looked up by itemId, tid and pid sets its agreed state and may raise its agree count. Clicks on
 * a row's add-message and agree images go out through the registered listener. Neither loader
 * calls a RecyclerView notify method itself, so rows change on screen only after one is called.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.CommentLike;
import com.handmark.pulltorefresh.library.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.global.Tag;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.CommentLikeModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Works through the X-suffixed hooks of XRecyclerView.XAdapter (getItemCountX,
 * onCreateViewHolderX, onBindViewHolderX) rather than overriding the plain RecyclerView.Adapter
 * methods for count, creation and binding.
 */
public class VideoHuDongLiveRightTopicTagFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder>{

    /**
     * Used to inflate every row layout and, from inside the inner holder classes, to resolve the
     * agree-count text colour on each bind.
     */
    private Context mContext;
    /**
     * Entries in display order; index i here must describe the same row as index i in mTypeList,
     * because onBindViewHolderX reads this list with the position whose type came from mTypeList.
     */
    private List<MsgTagContentInfo> mContentList = ObjectUtil.newArrayList();
    /**
     * Keyed by tid; filled only at the end of each load, from the map passed to that load. Holders
     * of types 1 and 3 fetch their replay author and message from here using the bound entry's own
     * tid.
     */
    private Map<String,MsgTagContentInfo> mContentMap = ObjectUtil.newHashMap();
    /**
     * View type per row, 0 to 3, matching the switch in onCreateViewHolderX; its size is the item
     * count reported to XRecyclerView.
     */
    private List<Integer> mTypeList = ObjectUtil.newArrayList();
    /**
     * Optional receiver of agree and send-message clicks; while it is null, both notify helpers do
     * nothing.
     */
    private OnVideoHuDongLiveRightTopicTagFragmentAdapterListener mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener;
    /**
     * Prefix for every CommentLike key built while loading; it stays "" until setItemId is called,
     * so setItemId must run before setData or setMoreData for the lookups to include it.
     */
    private String itemId="";

    /**
     * Keeps only the context; the lists start empty, so the adapter reports zero items until
     * setData or setMoreData fills them.
     */
    public VideoHuDongLiveRightTopicTagFragmentAdapter(Context context) {
        mContext=context;
    }
    /**
     * Forwards an agree tap only when a listener is set, the position is known and the entry is
     * not already agreed. getAdapterPosition yields RecyclerView.NO_POSITION (-1) while a holder's
     * position is unresolved, which the position>=0 test filters out. Because isAddAgree gates the
     * call, a second tap on an agreed row is silently ignored.
     */
    private void notifyAddAgreeClick(int position,MsgTagContentInfo tagContentInfo){
        if(mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener!=null && position>=0 && !tagContentInfo.isAddAgree()){
            mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener.addAgreeClick(position,tagContentInfo);
        }
    }
    /**
     * Forwards a send-message tap with the row's entry, with no state check; skipped only when no
     * listener is registered.
     */
    private void notifySendMessage(MsgTagContentInfo tagContentInfo){
        if(mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener!=null){
            mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener.sendMessage(tagContentInfo);
        }
    }
    /**
     * Row count for XRecyclerView is the number of kept entries, taken from mTypeList rather than
     * mContentList; the two have equal length after every load.
     */
    @Override
    public int getItemCountX() {
        return mTypeList.size();
    }

    /**
     * Looks the type up by position in mTypeList; the two log lines run on every call, so they
     * fire once per type query during layout and scrolling.
     */
    @Override
    public int getItemViewType(int position) {
        MyLog.e("position = "+position);
        MyLog.e("mTypeList = "+mTypeList.size());
        // Positions at or past the end of mTypeList get the base class's view type instead of
        // throwing; onCreateViewHolderX creates no holder for a type outside 0 to 3.
        return position<mTypeList.size()?mTypeList.get(position):super.getItemViewType(position);
    }

    /**
     * Binds the entry at the same index in mContentList, trusting that the holder was created for
     * mTypeList at that index.
     */
    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, final int position) {
        // Each holder class has its own setData, so the holder's runtime class picks which fields
        // are filled; a holder of any other class is left unbound.
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).setData(mContentList.get(position));
        }else if(holder instanceof MyViewHolder1){
            ((MyViewHolder1) holder).setData(mContentList.get(position));
        }else if(holder instanceof MyViewHolder2){
            ((MyViewHolder2) holder).setData(mContentList.get(position));
        }else if(holder instanceof MyViewHolder3){
            ((MyViewHolder3) holder).setData(mContentList.get(position));
        }
    }

    /**
     * Maps view types to layouts: 0 and 1 for entries by other users, 2 and 3 for the logged-in
     * user's own entries. Types 1 and 3 use layouts carrying the replay block. Any other type
     * leaves viewHolder null and returns it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup viewGroup,int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        switch (viewType){
            case 0:viewHolder=new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_video_hudong_right_topic_tag_item,viewGroup,false));break;
            case 1:viewHolder=new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.fragment_video_hudong_right_topic_tag_item1,viewGroup,false));break;
            case 2:viewHolder=new MyViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.fragment_video_hudong_right_topic_tag_item2,viewGroup,false));break;
            case 3:viewHolder=new MyViewHolder3(LayoutInflater.from(mContext).inflate(R.layout.fragment_video_hudong_right_topic_tag_item3,viewGroup,false));break;
        }
        return viewHolder;
    }
    /**
     * Row holder for type 0, an entry by another user whose tid is absent from the map. Its layout
     * is fixed in code, with the type image on the left side of the top block.
     */
    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{

        private final ImageView mTypeImage;
        private final View mTopRoot;
        private final TextView mTitleText;
        private final TextView mContentText;
        private final View mLineView;
        private final View mBottomRoot;
        private final TextView mTimeText;
        private final ImageView mAddMsgImage;
        private final TextView mAgreeCountText;
        private final ImageView mAgreeImage;

        /**
         * Entry from the latest setData call; click handling reads it, so a click always refers to
         * whatever entry the recycled holder currently shows.
         */
        private MsgTagContentInfo mTagContentInfo;

        /**
         * Finds the views once per holder, then overrides their sizes, margins and text sizes in
         * ScreenUtils.toPx units, so the XML values for these properties are replaced at creation
         * time.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTypeImage=(ImageView)UIUtils.findView(itemView, R.id.img_stype);
            mTopRoot=UIUtils.findView(itemView, R.id.relativeLayout_top_root);
            mTitleText=(TextView)UIUtils.findView(itemView, R.id.title);
            mContentText=(TextView)UIUtils.findView(itemView, R.id.content);
            mLineView= UIUtils.findView(itemView, R.id.lineView);
            mBottomRoot= UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            mTimeText=(TextView)UIUtils.findView(itemView, R.id.time);
            mAddMsgImage=(ImageView)UIUtils.findView(itemView, R.id.img_addmsg);
            mAgreeCountText=(TextView)UIUtils.findView(itemView, R.id.img_agree_count);
            mAgreeImage=(ImageView)UIUtils.findView(itemView, R.id.img_agree);


            // Padding order is left, top, right, bottom: 36, 36, 24, 36. The narrower right edge
            // is swapped to the left in the type 2 and 3 holders.
            mTopRoot.setPadding(ScreenUtils.toPx(36),ScreenUtils.toPx(36),ScreenUtils.toPx(24),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mTypeImage=(RelativeLayout.LayoutParams)mTypeImage.getLayoutParams();
            layoutParams_mTypeImage.width=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.height=ScreenUtils.toPx(36);
            // Right margin separates the type icon from the title; the own-entry holders use a
            // left margin here instead.
            layoutParams_mTypeImage.rightMargin=ScreenUtils.toPx(30);
            layoutParams_mTypeImage.topMargin=ScreenUtils.toPx(30);
            // Sizes are given in raw pixels (COMPLEX_UNIT_PX) because toPx has already scaled
            // them; passing the default unit would scale the number a second time.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mContentText=(RelativeLayout.LayoutParams)mContentText.getLayoutParams();
            layoutParams_mContentText.topMargin=ScreenUtils.toPx(24);
            layoutParams_mContentText.bottomMargin=ScreenUtils.toPx(24);
            mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));
            RelativeLayout.LayoutParams layoutParams_mAddMsgImage=(RelativeLayout.LayoutParams)mAddMsgImage.getLayoutParams();
            layoutParams_mAddMsgImage.width=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.height=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.leftMargin=ScreenUtils.toPx(30);
            RelativeLayout.LayoutParams layoutParams_mAgreeImage=(RelativeLayout.LayoutParams)mAgreeImage.getLayoutParams();
            layoutParams_mAgreeImage.width=ScreenUtils.toPx(48);
            layoutParams_mAgreeImage.height=ScreenUtils.toPx(48);
            RelativeLayout.LayoutParams layoutParams_mAgreeCountText=(RelativeLayout.LayoutParams)mAgreeCountText.getLayoutParams();
            layoutParams_mAgreeCountText.width=ScreenUtils.toPx(60);
            mAgreeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));

            // One-unit-high divider line, placed 36 units below the view above it.
            RelativeLayout.LayoutParams layoutParams_mLineView=(RelativeLayout.LayoutParams)mLineView.getLayoutParams();
            layoutParams_mLineView.height=ScreenUtils.toPx(1);
            layoutParams_mLineView.topMargin=ScreenUtils.toPx(36);
            // Only the add-message and agree images react to taps; the rest of the row has no
            // click handler set here.
            setClickListeners();
        }

        private void setClickListeners() {
            mAddMsgImage.setOnClickListener(this);
            mAgreeImage.setOnClickListener(this);
        }

        /**
         * Dispatches by view id: img_addmsg sends the bound entry out as a message request, and
         * img_agree reports an agree tap with the holder's current adapter position.
         */
        @Override
        public void onClick(View v) {
            // Enter and exit bracket the handling for the NBS tracing engine; every switch branch
            // falls through to the exit call, so new branches must not return early.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            switch(id){
                case R.id.img_addmsg:
                    notifySendMessage(mTagContentInfo);
                    break;
                case R.id.img_agree:
                    notifyAddAgreeClick(getAdapterPosition(),mTagContentInfo);
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Stores the entry for later clicks and fills the texts. An empty or null author or
         * message shows as an empty string, and an empty agree count shows as "0".
         */
        public void setData(MsgTagContentInfo tagContentInfo){
            mTagContentInfo=tagContentInfo;

            String author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String message = tagContentInfo.getMessage();
            String dateline = tagContentInfo.getDateline();
            String agree = tagContentInfo.getAgree();
            mTitleText.setText(TextUtils.isEmpty(author)?"":author);
            mContentText.setText(TextUtils.isEmpty(message)?"":message);
            // The dateline string is read as seconds and multiplied by 1000 to milliseconds before
            // formatting. For example, "60" becomes 60000 ms, which is then shown as "yyyy-MM-dd
            // HH:mm" in the formatter's time zone.
            mTimeText.setText(TimeUtils.getDateFormat(Utility.getLongFromString(dateline)*1000,"yyyy-MM-dd HH:mm"));
            mAgreeCountText.setText(TextUtils.isEmpty(agree)?"0":agree);


            // isAddAgree was set during loading from the local CommentLike record, so the icon
            // reflects this device's stored like, not a server field.
            boolean addAgree = tagContentInfo.isAddAgree();
            mAgreeImage.setImageResource(addAgree?R.drawable.icon_agree_c:R.drawable.icon_agree_n);
            // Agreed rows use icon_agree_c with colour card_view_huati_bg; all others use
            // icon_agree_n with normal_gray. Both are set on every bind so a recycled row never
            // keeps the previous entry's look.
            mAgreeCountText.setTextColor(mContext.getResources().getColor(addAgree?R.color.card_view_huati_bg:R.color.normal_gray));

        }
    }
    /**
     * Row holder for type 1, an entry by another user whose tid is a key in the map passed with
     * its load. It adds a replay block that shows the mapped entry's author and message.
     */
    @NBSInstrumented
    public class MyViewHolder1 extends RecyclerView.ViewHolder implements  View.OnClickListener{

        private final ImageView mTypeImage;
        private final View mTopRoot;
        private final TextView mTitleText;
        private final TextView mContentText;
        private final View mLineView;
        private final View mBottomRoot;
        private final TextView mTimeText;
        private final ImageView mAddMsgImage;
        private final TextView mAgreeCountText;
        private final ImageView mAgreeImage;
        /**
         * Views of the replay block, present only in the type 1 and type 3 layouts.
         */
        private final View mReplayRoot;
        private final TextView mReplayTitle;
        private final TextView mReplayContent;
        private MsgTagContentInfo mTagContentInfo;

        public MyViewHolder1(View itemView) {
            super(itemView);
            mTypeImage=(ImageView)UIUtils.findView(itemView, R.id.img_stype);
            mTopRoot=UIUtils.findView(itemView, R.id.relativeLayout_top_root);
            mTitleText=(TextView)UIUtils.findView(itemView, R.id.title);
            mContentText=(TextView)UIUtils.findView(itemView, R.id.content);
            mLineView= UIUtils.findView(itemView, R.id.lineView);
            mBottomRoot= UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            mTimeText=(TextView)UIUtils.findView(itemView, R.id.time);
            mAddMsgImage=(ImageView)UIUtils.findView(itemView, R.id.img_addmsg);
            mAgreeCountText=(TextView)UIUtils.findView(itemView, R.id.img_agree_count);
            mAgreeImage=(ImageView)UIUtils.findView(itemView, R.id.img_agree);
            mReplayRoot= UIUtils.findView(itemView, R.id.relativeLayout_replay);
            mReplayTitle=(TextView)UIUtils.findView(itemView, R.id.title_replay);
            mReplayContent=(TextView)UIUtils.findView(itemView, R.id.content_replay);


            mTopRoot.setPadding(ScreenUtils.toPx(36),ScreenUtils.toPx(36),ScreenUtils.toPx(24),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mTypeImage=(RelativeLayout.LayoutParams)mTypeImage.getLayoutParams();
            layoutParams_mTypeImage.width=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.height=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.rightMargin=ScreenUtils.toPx(30);
            layoutParams_mTypeImage.topMargin=ScreenUtils.toPx(30);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mContentText=(RelativeLayout.LayoutParams)mContentText.getLayoutParams();
            layoutParams_mContentText.topMargin=ScreenUtils.toPx(24);
            layoutParams_mContentText.bottomMargin=ScreenUtils.toPx(24);
            mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));
            RelativeLayout.LayoutParams layoutParams_mAddMsgImage=(RelativeLayout.LayoutParams)mAddMsgImage.getLayoutParams();
            layoutParams_mAddMsgImage.width=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.height=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.leftMargin=ScreenUtils.toPx(30);
            RelativeLayout.LayoutParams layoutParams_mAgreeImage=(RelativeLayout.LayoutParams)mAgreeImage.getLayoutParams();
            layoutParams_mAgreeImage.width=ScreenUtils.toPx(48);
            layoutParams_mAgreeImage.height=ScreenUtils.toPx(48);
            RelativeLayout.LayoutParams layoutParams_mAgreeCountText=(RelativeLayout.LayoutParams)mAgreeCountText.getLayoutParams();
            layoutParams_mAgreeCountText.width=ScreenUtils.toPx(60);
            mAgreeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));

            RelativeLayout.LayoutParams layoutParams_mLineView=(RelativeLayout.LayoutParams)mLineView.getLayoutParams();
            layoutParams_mLineView.height=ScreenUtils.toPx(1);
            layoutParams_mLineView.topMargin=ScreenUtils.toPx(36);

            // The replay block is padded 36, 24, 24, 36 (left, top, right, bottom) and keeps a
            // 24-unit bottom margin. Its title and message sizes (36 and 32) match the main title
            // and message.
            mReplayRoot.setPadding(ScreenUtils.toPx(36),ScreenUtils.toPx(24),ScreenUtils.toPx(24),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mReplayRoot=(RelativeLayout.LayoutParams)mReplayRoot.getLayoutParams();
            layoutParams_mReplayRoot.bottomMargin=ScreenUtils.toPx(24);
            RelativeLayout.LayoutParams layoutParams_mReplayContent=(RelativeLayout.LayoutParams)mReplayContent.getLayoutParams();
            layoutParams_mReplayContent.topMargin=ScreenUtils.toPx(24);
            mReplayContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mReplayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            setClickListeners();
        }

        private void setClickListeners() {
            mAddMsgImage.setOnClickListener(this);
            mAgreeImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            switch(id){
                case R.id.img_addmsg:
                    notifySendMessage(mTagContentInfo);
                    break;
                case R.id.img_agree:
                    notifyAddAgreeClick(getAdapterPosition(),mTagContentInfo);
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Fills the same fields as the type 0 holder, then adds the replay block from mContentMap.
         */
        public void setData(MsgTagContentInfo tagContentInfo){
            mTagContentInfo = tagContentInfo;
            String author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String message = tagContentInfo.getMessage();
            String dateline = tagContentInfo.getDateline();
            String agree = tagContentInfo.getAgree();
            mTitleText.setText(TextUtils.isEmpty(author)?"":author);
            mContentText.setText(TextUtils.isEmpty(message)?"":message);
            mTimeText.setText(TimeUtils.getDateFormat(Utility.getLongFromString(dateline)*1000,"yyyy-MM-dd HH:mm"));
            mAgreeCountText.setText(TextUtils.isEmpty(agree)?"0":agree);


            boolean addAgree = tagContentInfo.isAddAgree();
            mAgreeImage.setImageResource(addAgree?R.drawable.icon_agree_c:R.drawable.icon_agree_n);
            mAgreeCountText.setTextColor(mContext.getResources().getColor(addAgree?R.color.card_view_huati_bg:R.color.normal_gray));
            // The replay lookup uses the bound entry's own tid. Type 1 is given only when the map
            // of the same load contained that tid, and the load merges that map into mContentMap
            // before it returns.
            String tid = mTagContentInfo.getTid();
            MsgTagContentInfo msgTagContentInfo = mContentMap.get(tid);
            String message1 = msgTagContentInfo.getMessage();
            String author1 = msgTagContentInfo.getAuthor();
            // Empty or null author and message of the mapped entry show as empty strings, as in
            // the main block.
            mReplayTitle.setText(TextUtils.isEmpty(author1)?"":author1);
            mReplayContent.setText(TextUtils.isEmpty(message1)?"":message1);

        }

    }

    /**
     * Row holder for type 2, the logged-in user's own entry whose tid is absent from the map. It
     * mirrors type 0 horizontally: the wider padding and the icon margin are on the opposite side.
     */
    @NBSInstrumented
    public class MyViewHolder2 extends RecyclerView.ViewHolder implements  View.OnClickListener{

        private final ImageView mTypeImage;
        private final View mTopRoot;
        private final TextView mTitleText;
        private final TextView mContentText;
        private final View mLineView;
        private final View mBottomRoot;
        private final TextView mTimeText;
        private final ImageView mAddMsgImage;
        private final TextView mAgreeCountText;
        private final ImageView mAgreeImage;

        private MsgTagContentInfo mTagContentInfo;

        public MyViewHolder2(View itemView) {
            super(itemView);
            mTypeImage=(ImageView)UIUtils.findView(itemView, R.id.img_stype);
            mTopRoot=UIUtils.findView(itemView, R.id.relativeLayout_top_root);
            mTitleText=(TextView)UIUtils.findView(itemView, R.id.title);
            mContentText=(TextView)UIUtils.findView(itemView, R.id.content);
            mLineView= UIUtils.findView(itemView, R.id.lineView);
            mBottomRoot= UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            mTimeText=(TextView)UIUtils.findView(itemView, R.id.time);
            mAddMsgImage=(ImageView)UIUtils.findView(itemView, R.id.img_addmsg);
            mAgreeCountText=(TextView)UIUtils.findView(itemView, R.id.img_agree_count);
            mAgreeImage=(ImageView)UIUtils.findView(itemView, R.id.img_agree);


            // Padding 24, 36, 36, 36 (left, top, right, bottom), the left-right mirror of the type
            // 0 and type 1 holders.
            mTopRoot.setPadding(ScreenUtils.toPx(24),ScreenUtils.toPx(36),ScreenUtils.toPx(36),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mTypeImage=(RelativeLayout.LayoutParams)mTypeImage.getLayoutParams();
            layoutParams_mTypeImage.width=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.height=ScreenUtils.toPx(36);
            // A left margin instead of the right margin used for other users' rows keeps the
            // icon's gap on its other side.
            layoutParams_mTypeImage.leftMargin=ScreenUtils.toPx(30);
            layoutParams_mTypeImage.topMargin=ScreenUtils.toPx(30);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mContentText=(RelativeLayout.LayoutParams)mContentText.getLayoutParams();
            layoutParams_mContentText.topMargin=ScreenUtils.toPx(24);
            layoutParams_mContentText.bottomMargin=ScreenUtils.toPx(24);
            mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));
            RelativeLayout.LayoutParams layoutParams_mAddMsgImage=(RelativeLayout.LayoutParams)mAddMsgImage.getLayoutParams();
            layoutParams_mAddMsgImage.width=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.height=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.leftMargin=ScreenUtils.toPx(30);
            RelativeLayout.LayoutParams layoutParams_mAgreeImage=(RelativeLayout.LayoutParams)mAgreeImage.getLayoutParams();
            layoutParams_mAgreeImage.width=ScreenUtils.toPx(48);
            layoutParams_mAgreeImage.height=ScreenUtils.toPx(48);
            RelativeLayout.LayoutParams layoutParams_mAgreeCountText=(RelativeLayout.LayoutParams)mAgreeCountText.getLayoutParams();
            layoutParams_mAgreeCountText.width=ScreenUtils.toPx(60);
            mAgreeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));

            RelativeLayout.LayoutParams layoutParams_mLineView=(RelativeLayout.LayoutParams)mLineView.getLayoutParams();
            layoutParams_mLineView.height=ScreenUtils.toPx(1);
            layoutParams_mLineView.topMargin=ScreenUtils.toPx(36);

            setClickListeners();
        }

        private void setClickListeners() {
            mAddMsgImage.setOnClickListener(this);
            mAgreeImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            switch(id){
                case R.id.img_addmsg:
                    notifySendMessage(mTagContentInfo);
                    break;
                case R.id.img_agree:
                    notifyAddAgreeClick(getAdapterPosition(),mTagContentInfo);
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Same field filling and agree styling as the type 0 holder; no replay block exists in
         * this layout.
         */
        public void setData(MsgTagContentInfo tagContentInfo){
            mTagContentInfo=tagContentInfo;

            String author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String message = tagContentInfo.getMessage();
            String dateline = tagContentInfo.getDateline();
            String agree = tagContentInfo.getAgree();
            mTitleText.setText(TextUtils.isEmpty(author)?"":author);
            mContentText.setText(TextUtils.isEmpty(message)?"":message);
            mTimeText.setText(TimeUtils.getDateFormat(Utility.getLongFromString(dateline)*1000,"yyyy-MM-dd HH:mm"));
            mAgreeCountText.setText(TextUtils.isEmpty(agree)?"0":agree);


            boolean addAgree = tagContentInfo.isAddAgree();
            mAgreeImage.setImageResource(addAgree?R.drawable.icon_agree_c:R.drawable.icon_agree_n);
            mAgreeCountText.setTextColor(mContext.getResources().getColor(addAgree?R.color.card_view_huati_bg:R.color.normal_gray));
        }

    }
    /**
     * Row holder for type 3, the logged-in user's own entry whose tid is a key in the map. It
     * combines the mirrored type 2 layout with the replay block of type 1.
     */
    @NBSInstrumented
    public class MyViewHolder3 extends RecyclerView.ViewHolder implements  View.OnClickListener{

        private final ImageView mTypeImage;
        private final View mTopRoot;
        private final TextView mTitleText;
        private final TextView mContentText;
        private final View mLineView;
        private final View mBottomRoot;
        private final TextView mTimeText;
        private final ImageView mAddMsgImage;
        private final TextView mAgreeCountText;
        private final ImageView mAgreeImage;
        private final View mReplayRoot;
        private final TextView mReplayTitle;
        private final TextView mReplayContent;

        private MsgTagContentInfo mTagContentInfo;

        public MyViewHolder3(View itemView) {
            super(itemView);
            mTypeImage=(ImageView)UIUtils.findView(itemView, R.id.img_stype);
            mTopRoot=UIUtils.findView(itemView, R.id.relativeLayout_top_root);
            mTitleText=(TextView)UIUtils.findView(itemView, R.id.title);
            mContentText=(TextView)UIUtils.findView(itemView, R.id.content);
            mLineView= UIUtils.findView(itemView, R.id.lineView);
            mBottomRoot= UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            mTimeText=(TextView)UIUtils.findView(itemView, R.id.time);
            mAddMsgImage=(ImageView)UIUtils.findView(itemView, R.id.img_addmsg);
            mAgreeCountText=(TextView)UIUtils.findView(itemView, R.id.img_agree_count);
            mAgreeImage=(ImageView)UIUtils.findView(itemView, R.id.img_agree);
            mReplayRoot= UIUtils.findView(itemView, R.id.relativeLayout_replay);
            mReplayTitle=(TextView)UIUtils.findView(itemView, R.id.title_replay);
            mReplayContent=(TextView)UIUtils.findView(itemView, R.id.content_replay);


            // Mirrored padding as in type 2; the replay block below keeps the same padding as in
            // type 1.
            mTopRoot.setPadding(ScreenUtils.toPx(24),ScreenUtils.toPx(36),ScreenUtils.toPx(36),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mTypeImage=(RelativeLayout.LayoutParams)mTypeImage.getLayoutParams();
            layoutParams_mTypeImage.width=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.height=ScreenUtils.toPx(36);
            layoutParams_mTypeImage.leftMargin=ScreenUtils.toPx(30);
            layoutParams_mTypeImage.topMargin=ScreenUtils.toPx(30);
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mContentText=(RelativeLayout.LayoutParams)mContentText.getLayoutParams();
            layoutParams_mContentText.topMargin=ScreenUtils.toPx(24);
            layoutParams_mContentText.bottomMargin=ScreenUtils.toPx(24);
            mContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));
            RelativeLayout.LayoutParams layoutParams_mAddMsgImage=(RelativeLayout.LayoutParams)mAddMsgImage.getLayoutParams();
            layoutParams_mAddMsgImage.width=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.height=ScreenUtils.toPx(48);
            layoutParams_mAddMsgImage.leftMargin=ScreenUtils.toPx(30);
            RelativeLayout.LayoutParams layoutParams_mAgreeImage=(RelativeLayout.LayoutParams)mAgreeImage.getLayoutParams();
            layoutParams_mAgreeImage.width=ScreenUtils.toPx(48);
            layoutParams_mAgreeImage.height=ScreenUtils.toPx(48);
            RelativeLayout.LayoutParams layoutParams_mAgreeCountText=(RelativeLayout.LayoutParams)mAgreeCountText.getLayoutParams();
            layoutParams_mAgreeCountText.width=ScreenUtils.toPx(60);
            mAgreeCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(24));

            RelativeLayout.LayoutParams layoutParams_mLineView=(RelativeLayout.LayoutParams)mLineView.getLayoutParams();
            layoutParams_mLineView.height=ScreenUtils.toPx(1);
            layoutParams_mLineView.topMargin=ScreenUtils.toPx(36);

            // Replay block spacing identical to the type 1 holder.
            mReplayRoot.setPadding(ScreenUtils.toPx(36),ScreenUtils.toPx(24),ScreenUtils.toPx(24),ScreenUtils.toPx(36));
            RelativeLayout.LayoutParams layoutParams_mReplayRoot=(RelativeLayout.LayoutParams)mReplayRoot.getLayoutParams();
            layoutParams_mReplayRoot.bottomMargin=ScreenUtils.toPx(24);
            RelativeLayout.LayoutParams layoutParams_mReplayContent=(RelativeLayout.LayoutParams)mReplayContent.getLayoutParams();
            layoutParams_mReplayContent.topMargin=ScreenUtils.toPx(24);
            mReplayContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32));
            mReplayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36));
            setClickListeners();
        }

        private void setClickListeners() {
            mAddMsgImage.setOnClickListener(this);
            mAgreeImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            switch(id){
                case R.id.img_addmsg:
                    notifySendMessage(mTagContentInfo);
                    break;
                case R.id.img_agree:
                    notifyAddAgreeClick(getAdapterPosition(),mTagContentInfo);
                    break;
                default:
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Same steps as the type 1 holder's setData: main texts, agree styling, then the replay
         * block looked up by tid.
         */
        public void setData(MsgTagContentInfo tagContentInfo){
            mTagContentInfo = tagContentInfo;
            String author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String message = tagContentInfo.getMessage();
            String dateline = tagContentInfo.getDateline();
            String agree = tagContentInfo.getAgree();
            mTitleText.setText(TextUtils.isEmpty(author)?"":author);
            mContentText.setText(TextUtils.isEmpty(message)?"":message);
            mTimeText.setText(TimeUtils.getDateFormat(Utility.getLongFromString(dateline)*1000,"yyyy-MM-dd HH:mm"));
            mAgreeCountText.setText(TextUtils.isEmpty(agree)?"0":agree);


            boolean addAgree = tagContentInfo.isAddAgree();
            mAgreeImage.setImageResource(addAgree?R.drawable.icon_agree_c:R.drawable.icon_agree_n);
            mAgreeCountText.setTextColor(mContext.getResources().getColor(addAgree?R.color.card_view_huati_bg:R.color.normal_gray));
            // Safe to look up only because type 3 is assigned solely when the load's map contained
            // this tid.
            String tid = mTagContentInfo.getTid();
            MsgTagContentInfo msgTagContentInfo = mContentMap.get(tid);
            String message1 = msgTagContentInfo.getMessage();
            String author1 = msgTagContentInfo.getAuthor();
            mReplayTitle.setText(TextUtils.isEmpty(author1)?"":author1);
            mReplayContent.setText(TextUtils.isEmpty(message1)?"":message1);

        }

    }

    /**
     * Replaces all rows. The three collections are cleared first, then each entry in temList is
     * marked from local like records, given a type or dropped, and appended. Finally tempMap is
     * merged in. Entries are modified in place: setAddAgree and setAgree change the caller's
     * objects. The map is merged only after the loop, so the loop's type checks read tempMap
     * directly.
     */
    public  void  setData(List<MsgTagContentInfo> temList, Map<String,MsgTagContentInfo> tempMap){
        // All three are cleared together so no type or replay entry from the previous data
        // survives; an empty temList leaves the adapter with zero rows.
        mContentList.clear();
        mContentMap.clear();
        mTypeList.clear();
        for (int i = 0; i < temList.size(); i++) {

            MsgTagContentInfo msgTagContentInfo = temList.get(i);
            String pid = msgTagContentInfo.getPid();
            // Read once per entry, so a login change during the loop would split the list between
            // two users. TextUtils.equals treats two nulls as equal, so a null user id matches an
            // entry whose authorid is null.
            String userId = LoginHelper.getInstance().getUserId();
            String authorid = msgTagContentInfo.getAuthorid();
            String tid=msgTagContentInfo.getTid();
            String stype = msgTagContentInfo.getStype();
            // The key is itemId, tid and pid concatenated with no separator. For example, itemId
            // "A", tid "12" and pid "34" give "A1234".
            CommentLike commentLike=new CommentLike();
            commentLike.setKey(itemId+tid+pid);
            // A non-null result means this device has stored a like for the entry under that key;
            // null means none.
            CommentLike mCommentLikeDB = CommentLikeModel.newInstance().hasCommentLike(commentLike);
            if(mCommentLikeDB!=null){
                MyLog.e("position = "+i+"   "+"有本地记录");
                // The stored like marks the entry as agreed, which both disables further agree
                // taps in notifyAddAgreeClick and switches the row's icon and colour.
                msgTagContentInfo.setAddAgree(true);
                MyLog.e("mCommentLikeDB.getLikeNum() = "+mCommentLikeDB.getLikeNum());
                // The count only ever goes up to the stored value. For example, a server agree of
                // "5" with a stored likeNum of 6 becomes "6", while a server "7" stays "7".
                if(Utility.getLongFromString(msgTagContentInfo.getAgree())<mCommentLikeDB.getLikeNum()){
                    MyLog.e("position = "+i+"   "+"点赞数小于本地记录");
                    msgTagContentInfo.setAgree(""+ mCommentLikeDB.getLikeNum());
                }
            }else{
                MyLog.e("position = "+i+"   "+"无本地记录");
                // Set explicitly because the same objects may come back in a later load with a
                // flag left over from before.
                msgTagContentInfo.setAddAgree(false);
            }

            // Type table: own entry with tid in tempMap is 3 and without it is 2; another user's
            // entry with tid in tempMap is 1. Without it, the entry is dropped when its stype
            // equals Tag.stype1 or Tag.stype2, and gets type 0 otherwise.
            if(TextUtils.equals(userId,authorid)){
                if(tempMap.containsKey(tid)){
                    mTypeList.add(3);
                }else{
                    mTypeList.add(2);
                }
            } else{
                if(tempMap.containsKey(tid)){
                    mTypeList.add(1);
                }else{
                    // The continue runs before either list is appended, so a skipped entry leaves
                    // mContentList and mTypeList aligned. setMoreData skips the same way.
                    if(TextUtils.equals(stype,Tag.stype1) || TextUtils.equals(stype,Tag.stype2)){
                        // these entries are not shown at all
                        continue;
                    } else {
                        mTypeList.add(0);
                    }
                }
            }
            // Appended only after a type was added above; the same order holds in setMoreData.
            mContentList.add(msgTagContentInfo);
        }
        // Merges rather than replaces, although mContentMap was just cleared; a tid present in
        // both sources keeps the tempMap value.
        mContentMap.putAll(tempMap);
    }

    /**
     * Appends a further page without clearing, using the same marking and type rules as setData.
     * Positions of existing rows do not change, so new rows begin at the old item count.
     */
    public  void  setMoreData(List<MsgTagContentInfo> temList, Map<String,MsgTagContentInfo> tempMap){
        for (int i = 0; i < temList.size(); i++) {
            MsgTagContentInfo msgTagContentInfo = temList.get(i);
            String pid = msgTagContentInfo.getPid();
            // Same per-entry user lookup as in setData, including the null-equals-null behaviour
            // of TextUtils.equals.
            String userId = LoginHelper.getInstance().getUserId();
            String authorid = msgTagContentInfo.getAuthorid();
            String tid=msgTagContentInfo.getTid();
            String stype = msgTagContentInfo.getStype();
            CommentLike commentLike=new CommentLike();
            // Same key layout as in setData, so a like stored while viewing one page is found when
            // the entry appears in another.
            commentLike.setKey(itemId+tid+pid);
            CommentLike mCommentLikeDB = CommentLikeModel.newInstance().hasCommentLike(commentLike);
            if(mCommentLikeDB!=null){
                MyLog.e("position = "+i+"   "+"有本地记录");
                msgTagContentInfo.setAddAgree(true);
                MyLog.e("mCommentLikeDB.getLikeNum() = "+mCommentLikeDB.getLikeNum());
                // As in setData, the stored likeNum raises the count only when the server value is
                // lower.
                if(Utility.getLongFromString(msgTagContentInfo.getAgree())<mCommentLikeDB.getLikeNum()){
                    MyLog.e("position = "+i+"   "+"点赞数小于本地记录");
                    msgTagContentInfo.setAgree(""+ mCommentLikeDB.getLikeNum());
                }
            }else{
                MyLog.e("position = "+i+"   "+"无本地记录");
                msgTagContentInfo.setAddAgree(false);
            }

            // Type rules match setData. The tid test checks only this call's tempMap, not entries
            // merged into mContentMap by earlier loads, so a tid found only in an earlier map
            // still gives type 0 or 2 here.
            if(TextUtils.equals(userId,authorid)){
                if(tempMap.containsKey(tid)){
                    mTypeList.add(3);
                }else{
                    mTypeList.add(2);
                }
            } else{
                if(tempMap.containsKey(tid)){
                    mTypeList.add(1);
                }else{
                    if(TextUtils.equals(stype,Tag.stype1) || TextUtils.equals(stype,Tag.stype2)){
                        // these entries are not shown at all
                        continue;
                    } else {
                        mTypeList.add(0);
                    }
                }
            }
            mContentList.add(msgTagContentInfo);
        }
        // Every kept item got a type in the loop above and was added with it, so both lists stay
        // the same length.
        mContentMap.putAll(tempMap);
    }
    /**
     * Sets the prefix used for CommentLike keys in later loads; rows already loaded keep the
     * agreed state computed with the old prefix until the next setData.
     */
    public void setItemId(String ItemId) {
        this.itemId=ItemId;
    }
    /************************************************ 接口 *****************************************/
    public interface OnVideoHuDongLiveRightTopicTagFragmentAdapterListener{
       /**
        * Receives the adapter position and entry of a row whose agree image was tapped while not
        * yet agreed; any change to the entry becomes visible only after the caller rebinds that
        * row.
        */
       void addAgreeClick(int position,MsgTagContentInfo tagContentInfo);
        /**
         * Receives the entry whose add-message image was tapped, whatever its agreed state or row
         * type.
         */
        void sendMessage(MsgTagContentInfo tagContentInfo);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnVideoHuDongLiveRightTopicTagFragmentAdapterListener(OnVideoHuDongLiveRightTopicTagFragmentAdapterListener onVideoHuDongLiveRightTopicTagFragmentAdapterListener) {
        mOnVideoHuDongLiveRightTopicTagFragmentAdapterListener = onVideoHuDongLiveRightTopicTagFragmentAdapterListener;
    }
}
