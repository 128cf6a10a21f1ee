/*
 * Shows a list of messages in a RecyclerView and picks one of three row layouts by how many
 * pictures each message has: none, exactly one, or two and more. setData replaces the list and
 * setMoreData appends to it. Both look up each message in the local like cache under the key
 * itemId + tid + pid, mark whether it was already liked, raise its like count to the cached number
 * when that number is higher, and record the row type in positionTypes. getItemViewType and
 * onBindViewHolderX read those recorded types, and onCreateViewHolderX builds the matching holder.
 * Holders turn taps on the like icon, the reply icon and the pictures into calls on the single
 * registered listener, so setItemId must be called before loading data for the cache keys to
 * include it.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import wd.android.app.bean.MsgTagContentPicInfo;
import wd.android.app.model.CommentLikeModel;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 视频直播互动时右侧消息标签的适配器
 */
public class VideoHuDongLiveRightMsgTagFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, to load pictures through GlideTool and to read the like-count colors.
     */
    private Context context;
    /**
     * Adapter-owned list. Items are copied in with addAll, so the caller's list object is never
     * stored, but the item objects are shared and their like fields are changed here.
     */
    private List<MsgTagContentInfo> messages = ObjectUtil.newArrayList();

    /**
     * Single receiver of row actions. While it is null, the dispatch methods drop every event.
     */
    private OnVideoHuDongLiveRightMsgTagFragmentAdapterListener listener;
    /**
     * Row type by adapter position: 0 for no pictures, 1 for one, 2 for two or more. Keys run
     * without gaps from 0 to messages.size() - 1, which lets getItemViewType use the map size as a
     * range check.
     */
    private Map<Integer, Integer> positionTypes = ObjectUtil.newHashMap();
    /**
     * Prefix of every like cache key built in setData and setMoreData.
     */
    private String itemId = "";

    public VideoHuDongLiveRightMsgTagFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts only the messages. The type map gets exactly one entry per message, so both sizes
     * match after setData or setMoreData.
     */
    @Override
    public int getItemCountX() {
        return messages.size();
    }

    /**
     * 获取当前item的类型, 目前存在三种类型(0: 无图, 1: 一张图, 2: 多张图)
     * 每个类型都有自己特定的布局layout文件
     *
     * @param position item下标
     * @return 已记录的类型, 未记录时返回父类的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Because keys are contiguous from 0, the size test is a range check. With 5 messages the
        // keys are 0 to 4, so position 4 returns its recorded type and position 5 falls back to
        // the parent's type.
        if (position < positionTypes.size()) {
            return positionTypes.get(position);
        }
        return super.getItemViewType(position);
    }

    /**
     * The holder is cast by the recorded type, so the classes built in onCreateViewHolderX for
     * types 0, 1 and 2 must stay paired with these casts, or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, int position) {
        // The map value is unboxed to int, so every message position must have a recorded entry
        // before it is bound.
        int viewType = positionTypes.get(position);
        switch (viewType) {
            case 0:
                ((MyViewHolder0) holder).setData(messages.get(position));
                break;

            case 1:
                ((MyViewHolder1) holder).setData(messages.get(position));
                break;

            case 2:
                ((MyViewHolder2) holder).setData(messages.get(position));
                break;
        }
    }

    /**
     * Inflates one of three row layouts without attaching it to the parent, since RecyclerView
     * attaches rows itself. For any other type the holder stays null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = null;
        switch (viewType) {
            case 0:
                convertView = inflater.inflate(R.layout.fragment_video_hudong_right_msg_tag_item, parent, false);
                holder = new MyViewHolder0(convertView);
                break;

            case 1:
                convertView = inflater.inflate(R.layout.fragment_video_hudong_right_msg_tag_item_1, parent, false);
                holder = new MyViewHolder1(convertView);
                break;

            case 2:
                convertView = inflater.inflate(R.layout.fragment_video_hudong_right_msg_tag_item_2, parent, false);
                holder = new MyViewHolder2(convertView);
                break;
        }
        return holder;
    }

    /*---------------------------------------   Listener Dispatch And Setter  ----------------------------------------------*/

    private void dispatchAddAgree(final int position, MsgTagContentInfo tagContentInfo) {
        if (listener != null) {
            // getAdapterPosition gives RecyclerView.NO_POSITION, which is -1, while a row has no
            // adapter position, so such taps are dropped.
            if (position >= 0) {
                // A message already marked liked is not forwarded again, so a second tap on a
                // liked row does nothing here. The adapter never sets the flag on click itself.
                if (!tagContentInfo.isAddAgree()) {
                    listener.addAgreeClick(position, tagContentInfo);
                }
            }

        }
    }

    /**
     * Passes the whole message, so the listener cannot tell which of several pictures was tapped.
     */
    private void dispatchOpenImage(MsgTagContentInfo tagContentInfo) {
        if (listener != null) {
            listener.openImgActivity(tagContentInfo);
        }
    }

    /**
     * Reached from the reply icon, which all three row types have.
     */
    private void dispatchSendMessage(MsgTagContentInfo tagContentInfo) {
        if (listener != null) {
            listener.sendMessage(tagContentInfo);
        }
    }

    /**
     * Callbacks for row actions, each carrying the bound message object.
     */
    public interface OnVideoHuDongLiveRightMsgTagFragmentAdapterListener {
        /**
         * Gets the adapter position read at tap time along with the message, only for messages not
         * yet marked liked.
         */
        void addAgreeClick(int position, MsgTagContentInfo tagContentInfo);

        /**
         * Called from picture taps, which exist only in type 1 and type 2 rows.
         */
        void openImgActivity(MsgTagContentInfo tagContentInfo);

        void sendMessage(MsgTagContentInfo tagContentInfo);
    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setOnVideoHuDongLiveRightMsgTagFragmentAdapterListener(OnVideoHuDongLiveRightMsgTagFragmentAdapterListener listener) {
        this.listener = listener;
    }

    /*---------------------------------------   ViewHolders  ----------------------------------------------*/

    @NBSInstrumented
    public class MyViewHolder0 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView typeIcon;

        private final Button topButton;

        private final TextView titleView;
        private final TextView contentView;
        private final View lineView;
        private final View bottomRootView;

        private final TextView timeView;
        private final ImageView addMsgView;
        private final TextView agreeCountView;
        private final ImageView agreeView;
        /**
         * Copy of the message's liked flag taken in setData. The click path reads the flag from
         * info instead.
         */
        private boolean addAgree = false;

        /**
         * Message bound last. Clicks forward this object, so each bind must go through setData.
         */
        private MsgTagContentInfo info;

        /**
         * Holder for rows without pictures. The constructor finds the views, resizes them and
         * attaches click handlers once, so a recycled holder keeps its sizes and listeners and
         * only setData runs per bind.
         */
        public MyViewHolder0(View itemView) {
            super(itemView);
            typeIcon = (ImageView) UIUtils.findView(itemView, R.id.img_stype);
            topButton = (Button) UIUtils.findView(itemView, R.id.btn_top);
            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            contentView = (TextView) UIUtils.findView(itemView, R.id.content);
            lineView = UIUtils.findView(itemView, R.id.lineView);
            bottomRootView = UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            timeView = (TextView) UIUtils.findView(itemView, R.id.time);
            addMsgView = (ImageView) UIUtils.findView(itemView, R.id.img_addmsg);
            agreeCountView = (TextView) UIUtils.findView(itemView, R.id.img_agree_count);
            agreeView = (ImageView) UIUtils.findView(itemView, R.id.img_agree);

            applyLayout();
            bindListeners();
        }

        /**
         * 重新设置控件的宽高等属性
         */
        private void applyLayout() {
            {
                // Each block casts to RelativeLayout.LayoutParams, so these views must be direct
                // children of a RelativeLayout in the row layout. The params are changed in place
                // before the row is first measured.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeIcon.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(36);
                layoutParams.height = ScreenUtils.toPx(36);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topButton.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(72);
                layoutParams.height = ScreenUtils.toPx(36);
                // With COMPLEX_UNIT_PX the toPx result is taken as raw pixels and is not scaled
                // again as sp.
                topButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.toPx(24);
                layoutParams.bottomMargin = ScreenUtils.toPx(24);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
                layoutParams.leftMargin = ScreenUtils.toPx(66);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            }

            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addMsgView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeCountView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(60);
            }

            agreeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                layoutParams.height = ScreenUtils.toPx(1);
                layoutParams.topMargin = ScreenUtils.toPx(36);
            }

        }

        private void bindListeners() {
            // Only the like and reply icons take taps in this row type. The holder is their shared
            // listener and tells them apart by view id.
            agreeView.setOnClickListener(this);
            addMsgView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tracing engine's enter and exit calls bracket the handling, so any early return
            // added between them would skip the exit call.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.img_agree:
                    // The position is read at tap time, so it reflects moves since the row was
                    // bound.
                    dispatchAddAgree(getAdapterPosition(), info);
                    break;
                case R.id.img_addmsg:
                    dispatchSendMessage(info);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Fills the row from one message and keeps it in info for clicks. An empty author or
         * message shows as empty text, and an empty like count shows as 0.
         */
        public void setData(MsgTagContentInfo tagContentInfo) {
            info = tagContentInfo;
            String _author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String _message = tagContentInfo.getMessage();
            String _dateline = tagContentInfo.getDateline();
            String _agree = tagContentInfo.getAgree();
            boolean isTop = tagContentInfo.isTop();

            titleView.setText(TextUtils.isEmpty(_author) ? "" : _author);
            contentView.setText(TextUtils.isEmpty(_message) ? "" : _message);
            // The dateline is parsed into a number treated as seconds and multiplied by 1000 to
            // get milliseconds. For example, "1500000000" becomes 1500000000000 before formatting
            // as year-month-day hour:minute.
            timeView.setText(TimeUtils.getDateFormat(Utility.getLongFromString(_dateline) * 1000l, "yyyy-MM-dd HH:mm"));

            agreeCountView.setText(TextUtils.isEmpty(_agree) ? "0" : _agree);

            addAgree = tagContentInfo.isAddAgree();
            // Both branches set the icon and the count color, so a recycled row never keeps the
            // previous message's liked look.
            agreeView.setImageResource(addAgree ? R.drawable.icon_agree_c : R.drawable.icon_agree_n);
            agreeCountView.setTextColor(context.getResources().getColor(addAgree ? R.color.card_view_huati_bg : R.color.normal_gray));
            // INVISIBLE rather than GONE keeps the space the top button takes in the layout for
            // rows where isTop is false.
            topButton.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Holder for rows with exactly one picture. It repeats the views, sizes and click handling of
     * the no-picture holder and adds one picture view.
     */
    @NBSInstrumented
    public class MyViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView typeIcon;

        private final Button topButton;

        private final TextView titleView;
        private final TextView contentView;
        private final View lineView;
        private final View bottomRootView;

        private final TextView timeView;
        private final ImageView addMsgView;
        private final TextView agreeCountView;
        private final ImageView agreeView;
        /**
         * Single picture view. It takes taps and is resized only by a bottom margin.
         */
        private final ImageView iconView;

        private boolean addAgree = false;

        private MsgTagContentInfo info;

        public MyViewHolder1(View itemView) {
            super(itemView);
            typeIcon = (ImageView) UIUtils.findView(itemView, R.id.img_stype);
            topButton = (Button) UIUtils.findView(itemView, R.id.btn_top);
            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            contentView = (TextView) UIUtils.findView(itemView, R.id.content);
            lineView = UIUtils.findView(itemView, R.id.lineView);
            bottomRootView = UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            timeView = (TextView) UIUtils.findView(itemView, R.id.time);
            addMsgView = (ImageView) UIUtils.findView(itemView, R.id.img_addmsg);
            agreeCountView = (TextView) UIUtils.findView(itemView, R.id.img_agree_count);
            agreeView = (ImageView) UIUtils.findView(itemView, R.id.img_agree);
            iconView = (ImageView) UIUtils.findView(itemView, R.id.img_icon);

            applyLayout();
            bindListeners();
        }

        /**
         * 重新设置控件的宽高等属性
         */
        private void applyLayout() {
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeIcon.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(36);
                layoutParams.height = ScreenUtils.toPx(36);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topButton.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(72);
                layoutParams.height = ScreenUtils.toPx(36);
                topButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.toPx(24);
                layoutParams.bottomMargin = ScreenUtils.toPx(24);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
                layoutParams.leftMargin = ScreenUtils.toPx(66);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            }

            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addMsgView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeCountView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(60);
            }

            agreeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                // The picture view, like the others here, must be a direct child of a
                // RelativeLayout for this cast.
                layoutParams.bottomMargin = ScreenUtils.toPx(24);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                layoutParams.height = ScreenUtils.toPx(1);
                layoutParams.topMargin = ScreenUtils.toPx(36);
            }

        }

        private void bindListeners() {
            agreeView.setOnClickListener(this);
            addMsgView.setOnClickListener(this);
            // The picture joins the like and reply icons as a tap target dispatched by id in
            // onClick.
            iconView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.img_agree:
                    dispatchAddAgree(getAdapterPosition(), info);
                    break;
                case R.id.img_addmsg:
                    dispatchSendMessage(info);
                    break;
                case R.id.img_icon:
                    dispatchOpenImage(info);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(MsgTagContentInfo tagContentInfo) {
            info = tagContentInfo;
            String _author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String _message = tagContentInfo.getMessage();
            String _dateline = tagContentInfo.getDateline();
            String _agree = tagContentInfo.getAgree();

            List<MsgTagContentPicInfo> pics = tagContentInfo.getPics();
            // Only the first picture is read. Type 1 is recorded only when the list has exactly
            // one entry, so index 0 exists whenever this holder is bound through the recorded
            // types.
            String _img_url = pics.get(0).getUrl();

            boolean isTop = tagContentInfo.isTop();

            titleView.setText(TextUtils.isEmpty(_author) ? "" : _author);
            contentView.setText(TextUtils.isEmpty(_message) ? "" : _message);
            timeView.setText(TimeUtils.getDateFormat(Utility.getLongFromString(_dateline) * 1000l, "yyyy-MM-dd HH:mm"));

            agreeCountView.setText(TextUtils.isEmpty(_agree) ? "0" : _agree);

            // A new load is started on every bind, so a recycled view is given the current
            // message's picture.
            GlideTool.loadImage_16_9(context, _img_url, iconView);

            addAgree = tagContentInfo.isAddAgree();
            agreeView.setImageResource(addAgree ? R.drawable.icon_agree_c : R.drawable.icon_agree_n);
            agreeCountView.setTextColor(context.getResources().getColor(addAgree ? R.color.card_view_huati_bg : R.color.normal_gray));
            topButton.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Holder for rows with two or more pictures. It shows up to three thumbnails inside a
     * LinearLayout separated by two spacer views whose widths are set in applyLayout.
     */
    @NBSInstrumented
    public class MyViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView typeIcon;

        private final Button topButton;

        private final TextView titleView;
        private final TextView contentView;
        private final View lineView;
        private final View bottomRootView;

        private final TextView timeView;
        private final ImageView addMsgView;
        private final TextView agreeCountView;
        private final ImageView agreeView;

        private final ImageView icon0View;
        private final ImageView icon1View;
        private final ImageView icon2View;

        /**
         * Container of the three pictures; only its bottom margin is adjusted.
         */
        private final View imageRootView;

        /**
         * Spacer views between the pictures, both set to the same converted width.
         */
        private final View firstNullView;
        private final View secondNullView;

        private boolean addAgree = false;

        private MsgTagContentInfo info;

        public MyViewHolder2(View itemView) {
            super(itemView);
            typeIcon = (ImageView) UIUtils.findView(itemView, R.id.img_stype);
            topButton = (Button) UIUtils.findView(itemView, R.id.btn_top);
            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            contentView = (TextView) UIUtils.findView(itemView, R.id.content);
            lineView = UIUtils.findView(itemView, R.id.lineView);
            bottomRootView = UIUtils.findView(itemView, R.id.relativeLayout_bottom_root);
            timeView = (TextView) UIUtils.findView(itemView, R.id.time);
            addMsgView = (ImageView) UIUtils.findView(itemView, R.id.img_addmsg);
            agreeCountView = (TextView) UIUtils.findView(itemView, R.id.img_agree_count);
            agreeView = (ImageView) UIUtils.findView(itemView, R.id.img_agree);

            icon0View = (ImageView) UIUtils.findView(itemView, R.id.img_icon0);
            icon1View = (ImageView) UIUtils.findView(itemView, R.id.img_icon1);
            icon2View = (ImageView) UIUtils.findView(itemView, R.id.img_icon2);

            imageRootView = UIUtils.findView(itemView, R.id.linearLayout_img_root);

            firstNullView = UIUtils.findView(itemView, R.id.nullView0);
            secondNullView = UIUtils.findView(itemView, R.id.nullView1);

            applyLayout();
            bindListeners();
        }

        /**
         * 重新设置控件的宽高等属性
         */
        private void applyLayout() {
            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeIcon.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(36);
                layoutParams.height = ScreenUtils.toPx(36);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topButton.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(72);
                layoutParams.height = ScreenUtils.toPx(36);
                topButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams.topMargin = ScreenUtils.toPx(24);
                layoutParams.bottomMargin = ScreenUtils.toPx(24);
                layoutParams.rightMargin = ScreenUtils.toPx(30);
                layoutParams.leftMargin = ScreenUtils.toPx(66);
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            }

            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) addMsgView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
                layoutParams.leftMargin = ScreenUtils.toPx(30);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(48);
                layoutParams.height = ScreenUtils.toPx(48);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) agreeCountView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(60);
            }

            agreeCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            {
                // The picture container sits in a RelativeLayout, while the spacers below are
                // children of a LinearLayout, hence the different param classes.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageRootView.getLayoutParams();
                layoutParams.bottomMargin = ScreenUtils.toPx(24);
            }

            {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstNullView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(12);
            }

            {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) secondNullView.getLayoutParams();
                layoutParams.width = ScreenUtils.toPx(12);
            }

            {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                layoutParams.height = ScreenUtils.toPx(1);
                layoutParams.topMargin = ScreenUtils.toPx(36);
            }

        }

        private void bindListeners() {
            agreeView.setOnClickListener(this);
            addMsgView.setOnClickListener(this);

            // All three picture views share this holder as click listener, whether or not they are
            // visible.
            icon0View.setOnClickListener(this);
            icon1View.setOnClickListener(this);
            icon2View.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.img_agree:
                    dispatchAddAgree(getAdapterPosition(), info);
                    break;
                case R.id.img_addmsg:
                    dispatchSendMessage(info);
                    break;
                // All three pictures lead to the same callback with the whole message.
                case R.id.img_icon0:
                case R.id.img_icon1:
                case R.id.img_icon2:
                    dispatchOpenImage(info);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(MsgTagContentInfo tagContentInfo) {
            info = tagContentInfo;
            String _author = tagContentInfo.getAuthor();
            tagContentInfo.getDisagree();
            String _message = tagContentInfo.getMessage();
            String _dateline = tagContentInfo.getDateline();
            String _agree = tagContentInfo.getAgree();

            boolean isTop = tagContentInfo.isTop();

            List<MsgTagContentPicInfo> pics = tagContentInfo.getPics();

            titleView.setText(TextUtils.isEmpty(_author) ? "" : _author);
            contentView.setText(TextUtils.isEmpty(_message) ? "" : _message);
            timeView.setText(TimeUtils.getDateFormat(Utility.getLongFromString(_dateline) * 1000l, "yyyy-MM-dd HH:mm"));

            agreeCountView.setText(TextUtils.isEmpty(_agree) ? "0" : _agree);

            addAgree = tagContentInfo.isAddAgree();
            agreeView.setImageResource(addAgree ? R.drawable.icon_agree_c : R.drawable.icon_agree_n);
            agreeCountView.setTextColor(context.getResources().getColor(addAgree ? R.color.card_view_huati_bg : R.color.normal_gray));
            topButton.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);

            // All three are hidden first because holders are recycled. A row that earlier showed
            // three pictures would otherwise keep its old third picture when bound to a message
            // with two.
            icon0View.setVisibility(View.INVISIBLE);
            icon1View.setVisibility(View.INVISIBLE);
            icon2View.setVisibility(View.INVISIBLE);

            // Shows at most three pictures in list order. With 2 pictures, icon0 and icon1 become
            // visible and icon2 stays hidden; with 5, only the first three are shown.
            for (int i = 0; i < pics.size() && i < 3; i++) {
                String picUrl = pics.get(i).getUrl();
                ImageView imageView = null;
                switch (i) {
                    case 0:
                        imageView = icon0View;
                        break;
                    case 1:
                        imageView = icon1View;
                        break;
                    case 2:
                        imageView = icon2View;
                        break;
                }

                // The switch covers i from 0 to 2, which is the whole range the loop bound allows.
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    GlideTool.loadImage_16_9(context, picUrl, imageView);
                }

            }

        }
    }

    /*---------------------------------------------------------------------------------------*/

    public void setData(List<MsgTagContentInfo> list) {
        // Both collections are cleared together so the type map keeps matching list indices from
        // 0.
        messages.clear();
        positionTypes.clear();

        // Items are appended first so the loop below can read and update them by index.
        messages.addAll(list);

        for (int i = 0; i < messages.size(); i++) {
            List<MsgTagContentPicInfo> pics = messages.get(i).getPics();

            String pid = messages.get(i).getPid();
            String tid = messages.get(i).getTid();


            CommentLike mCommentLikeDB = new CommentLike();
            // The cache key is the plain concatenation of itemId, tid and pid. For example, itemId
            // "A", tid "7" and pid "9" give "A79".
            mCommentLikeDB.setKey(itemId + tid + pid);

            // 数据库中有当前项的缓存
            CommentLike storeDb = CommentLikeModel.newInstance().hasCommentLike(mCommentLikeDB);
            // A cached like marks the row liked, which makes dispatchAddAgree ignore later taps on
            // it and makes the holder show the liked icon.
            if (storeDb != null) {
                MyLog.e("position = " + i + "   " + "有本地记录");
                messages.get(i).setAddAgree(true);
                MyLog.e("mCommentLikeDB.getLikeNum() = " + storeDb.getLikeNum());
                // The server count is raised to the cached count only when it is lower. For
                // example, agree "12" with a cached 13 shows 13, while "15" stays 15.
                if (Utility.getLongFromString(messages.get(i).getAgree()) < storeDb.getLikeNum()) {
                    MyLog.e("position = " + i + "   " + "点赞数小于本地记录");
                    messages.get(i).setAgree("" + storeDb.getLikeNum());
                }
            } else {
                MyLog.e("position = " + i + "   " + "无本地记录");
                // Set explicitly so an item object reused from an earlier load does not keep an
                // old flag.
                messages.get(i).setAddAgree(false);
            }

            // A null picture list is treated like an empty one and gets type 0; continue skips the
            // size switch, which would need a list.
            if (pics == null) {
                positionTypes.put(i, 0);
                continue;
            }
            // 0 pictures give type 0, 1 gives type 1, and any larger count gives type 2.
            switch (pics.size()) {
                case 0:
                    positionTypes.put(i, 0);
                    break;

                case 1:
                    positionTypes.put(i, 1);
                    break;

                default:
                    positionTypes.put(i, 2);
                    break;
            }
        }
    }

    /**
     * Only affects lookups in later setData or setMoreData calls; rows already loaded keep their
     * liked flags.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Appends a page of messages after the existing ones, with the same like cache check and type
     * assignment as setData.
     */
    public void setMoreData(List<MsgTagContentInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            List<MsgTagContentPicInfo> pics = list.get(i).getPics();
            // messages is not grown until after the loop, so messages.size() stays the old count
            // and new types land right after the existing ones. With 10 existing rows, the third
            // new item gets index 12.
            int index = messages.size() + i;

            {

                String pid = list.get(i).getPid();
                String tid = list.get(i).getTid();
                CommentLike mCommentLikeDB = new CommentLike();
                // Same key format as in setData, so a like cached for one page is found again when
                // the message reappears.
                mCommentLikeDB.setKey(itemId + tid + pid);

                // 数据库中有当前项的缓存
                CommentLike storeDb = CommentLikeModel.newInstance().hasCommentLike(mCommentLikeDB);
                if (storeDb != null) {
                    list.get(i).setAddAgree(true);
                    if (Utility.getLongFromString(list.get(i).getAgree()) < storeDb.getLikeNum()) {
                        list.get(i).setAgree("" + storeDb.getLikeNum());
                    }
                } else {
                    list.get(i).setAddAgree(false);
                }

            }

            // Same type rules as setData, but keyed by the shifted index rather than the position
            // in the page.
            if (pics == null) {
                positionTypes.put(index, 0);
                continue;
            }
            switch (pics.size()) {
                case 0:
                    positionTypes.put(index, 0);
                    break;

                case 1:
                    positionTypes.put(index, 1);
                    break;

                default:
                    positionTypes.put(index, 2);
                    break;
            }
        }

        // Appended last so the index computation above sees the old size. By this point the type
        // map already has an entry for every new position.
        messages.addAll(list);
    }

}
