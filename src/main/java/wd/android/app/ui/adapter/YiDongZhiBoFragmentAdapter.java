/*
 * Binds live-stream entries into cards for an XRecyclerView. Each card shows a cover image, a
 * title, a date, a colored state badge, and an audience phrase chosen by liveState. setData takes
 * the list from a channel info object and setMoreData appends a later page to it. Card dimensions
 * are derived from the screen width once per holder, and a click on a card is handed to
 * YiDongZhiBoDetailClickListener with the adapter and the bound entry.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;

import wd.android.app.bean.YiDongZhiBoChannlsInfo;
import wd.android.app.bean.YiDongZhiBoChannlsLiveListsInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.utils.TimeUtils;

public class YiDongZhiBoFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCountX then reports zero.
     */
    private List<YiDongZhiBoChannlsLiveListsInfo> liveList;
    Context context;
    String channelId;
    TPage page;
    private LayoutInflater inflater;
    private YiDongZhiBoChannlsInfo channelInfo;

    public YiDongZhiBoFragmentAdapter(Context context, String channelId, TPage page) {
        this.context = context;
        this.channelId = channelId;
        this.page = page;
        // The inflater is built once from the constructor's context and reused for every card.
        inflater = LayoutInflater.from(context);

    }

    /**
     * XAdapter's count; a null list yields 0.
     */
    public int getItemCountX() {
        return liveList == null ? 0 : liveList.size();
    }

    /**
     * The count views are made visible first because a recycled card may have had them hidden for
     * an entry with no count. Binding stops early on an empty list.
     */
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder2) holder).headCountView.setVisibility(View.VISIBLE);
        ((MyHolder2) holder).headCountIcon.setVisibility(View.VISIBLE);
        if (liveList == null || liveList.size() <= 0) {
            return;
        }
        YiDongZhiBoChannlsLiveListsInfo mYiDongZhiBoChannlsLiveListsInfo = liveList.get(position);
        ((MyHolder2) holder).titleView.setText(mYiDongZhiBoChannlsLiveListsInfo.getCovertitle());
        String liveState = mYiDongZhiBoChannlsLiveListsInfo.getLiveState();
        String num = mYiDongZhiBoChannlsLiveListsInfo.getNum();
        // With no count, both the count text and its icon are hidden. The state branch below still
        // writes the text, but the views stay hidden.
        if (TextUtils.isEmpty(num)) {
            ((MyHolder2) holder).headCountView.setVisibility(View.GONE);
            ((MyHolder2) holder).headCountIcon.setVisibility(View.GONE);
        }

        // liveState: 0 即将开始, 1 正在直播, 3 精彩回看
        if (TextUtils.equals(liveState, "0")) {
            ((MyHolder2) holder).categoryView.setText("即将开始");
            ((MyHolder2) holder).categoryView.setBackgroundColor(Color.parseColor("#666666"));
            ((MyHolder2) holder).headCountView.setText(num + "人想看");
        } else if (TextUtils.equals(liveState, "1")) {
            ((MyHolder2) holder).categoryView.setText("正在直播");
            ((MyHolder2) holder).categoryView.setBackgroundColor(Color.parseColor("#eb4d4c"));
            ((MyHolder2) holder).headCountView.setText(num + "人正在看");
        } else if (TextUtils.equals(liveState, "3")) {
            ((MyHolder2) holder).categoryView.setText("精彩回看");
            ((MyHolder2) holder).categoryView.setBackgroundColor(Color.parseColor("#0195df"));
            ((MyHolder2) holder).headCountView.setText(num + "人已看");
        }
        ((MyHolder2) holder).timeView.setText(TimeUtils.getDate(mYiDongZhiBoChannlsLiveListsInfo.getLiveDate()));

        // Loads the cover through GlideTool's 16:9 path into the card's image view.
        GlideTool.loadImage_16_9(context, mYiDongZhiBoChannlsLiveListsInfo.getCoverimg(), ((MyHolder2) holder).imageView);

        ((MyHolder2) holder).itemView.setOnClickListener(new YiDongZhiBoDetailClickListener(this, mYiDongZhiBoChannlsLiveListsInfo));
    }

    /**
     * Inflating against the parent without attaching keeps the item root's XML layout params.
     */
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        return new MyHolder2(inflater.inflate(R.layout.yidong_zhibo_list_item_layout, parent, false));
    }

    /**
     * Card holder; the RelativeLayout.LayoutParams casts in adjustLayout require each of those
     * views to sit inside a RelativeLayout.
     */
    class MyHolder2 extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TextView headCountView;
        TextView categoryView;
        ImageView imageView;
        RelativeLayout frameLayout;
        RelativeLayout rootView;
        RelativeLayout bottomView;
        RelativeLayout descView;
        ImageView timeIcon;
        ImageView headCountIcon;

        public MyHolder2(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            this.headCountView = (TextView) itemView.findViewById(R.id.head_count);
            this.categoryView = (TextView) itemView.findViewById(R.id.category);
            this.imageView = (ImageView) itemView.findViewById(R.id.img);
            this.frameLayout = (RelativeLayout) itemView.findViewById(R.id.mFrame);
            this.rootView = (RelativeLayout) itemView.findViewById(R.id.rootView);
            this.bottomView = (RelativeLayout) itemView.findViewById(R.id.bottomView);
            this.descView = (RelativeLayout) itemView.findViewById(R.id.rl_desc);
            this.timeIcon = (ImageView) itemView.findViewById(R.id.iv_time);
            this.headCountIcon = (ImageView) itemView.findViewById(R.id.iv_head_count);
            adjustLayout();
        }

        /**
         * The card width is half the screen width minus 30 scaled units, and the image height is
         * width × 340 / 960. Example: a 1080 px screen with toPx(30) = 30 gives imgW 510 and imgH
         * 180.625, which becomes 180 px when cast to int.
         */
        public void adjustLayout() {
            int imgW = ScreenUtils.getSWidth() / 2 - ScreenUtils.toPx(30);
            float imgH = (float) imgW * 340f / 960f;
            float desH = (float) imgW * 452f / 960f - imgH;

            LayoutParams rootLP = (LayoutParams) rootView.getLayoutParams();
            rootLP.leftMargin = ScreenUtils.toPx(18);
            rootLP.rightMargin = ScreenUtils.toPx(18);

            LayoutParams rlLp = (LayoutParams) frameLayout.getLayoutParams();
            // Only the height is fixed here; the width is left to the layout, so the frame keeps
            // its 340:960 ratio only as far as that width matches imgW.
            rlLp.height = (int) imgH;

            LayoutParams titleLp = (LayoutParams) titleView.getLayoutParams();
            titleLp.topMargin = ScreenUtils.toPx(12);

            // All text sizes are in raw pixels scaled from design values, so they do not follow
            // the system font scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            headCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            categoryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            categoryView.setPadding(ScreenUtils.toPx(12), ScreenUtils.toPx(2), ScreenUtils.toPx(12), ScreenUtils.toPx(2));

            LayoutParams timeIconLp = (LayoutParams) timeIcon.getLayoutParams();
            timeIconLp.height = ScreenUtils.toPx(30);
            timeIconLp.width = ScreenUtils.toPx(30);
            timeIconLp.rightMargin = ScreenUtils.toPx(18);

            LayoutParams headCountIconLp = (LayoutParams) headCountIcon.getLayoutParams();
            headCountIconLp.height = ScreenUtils.toPx(32);
            headCountIconLp.width = ScreenUtils.toPx(32);
            headCountIconLp.rightMargin = ScreenUtils.toPx(18);

            LayoutParams desParams = (LayoutParams) descView.getLayoutParams();
            desParams.topMargin = ScreenUtils.toPx(12);
        }
    }

    /**
     * data must be non-null. liveList becomes whatever getLiveList returns, possibly null, and no
     * refresh is triggered here.
     */
    public void setData(YiDongZhiBoChannlsInfo data) {
        this.channelInfo = data;
        this.liveList = data.getLiveList();
    }

    /**
     * Appends only when a list already exists and the new page is non-empty; otherwise the page is
     * dropped. moreData itself must be non-null, and the caller must notify the view.
     */
    public void setMoreData(YiDongZhiBoChannlsInfo moreData) {
        if (liveList != null) {
            if (moreData.getLiveList() != null && moreData.getLiveList().size() > 0) {
                liveList.addAll(moreData.getLiveList());
            }
        }
    }
}
