/*
 * Lists recommended video sets in an XRecyclerView, each row with a 4:3 thumbnail, a title and a
 * description, and opens the tapped set as a video-set page. setData installs the list and
 * setMoreData appends further pages into that same list. setVideoSetDetailInfo supplies the
 * current set, whose category id and video type are copied into each page that is opened. A row's
 * entry travels from onBindViewHolderX to the click handler through the view tag. Before opening a
 * page, the handler checks the context and the network and finishes the hosting Activity when
 * there is one.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

public class VideoSetRightTuiJianChildComFragmentAdapter extends XRecyclerView.XAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VodXuanJiVideoSetZeroInfo> items;
    private VideoSetDetailInfo detailInfo;

    public VideoSetRightTuiJianChildComFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCountX() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolderX(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        VodXuanJiVideoSetZeroInfo info = items.get(position);
        // The click handler reads the entry back from this tag, so the tag is reset on every bind.
        viewHolder.itemView.setTag(info);
        // An empty name or description leaves the previous text in place on a recycled row.
        if (!TextUtils.isEmpty(info.getName())) {
            viewHolder.titleView.setText(info.getName());
        }
        if (!TextUtils.isEmpty(info.getDesc())) {
            viewHolder.descView.setText(info.getDesc());
        }
        String img = info.getImg();
        GlideTool.loadImage4_3(context, img, viewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderX(ViewGroup parent, int viewType) {
        // Inflated without a parent, so full width and wrapped height are set explicitly.
        View view = View.inflate(parent.getContext(), R.layout.video_set_right_tuijian_item_1, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View           rootView;
        LinearLayout   itemRoot;
        TextView       titleView;
        TextView       descView;
        ImageView      imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootV);
            this.titleView = (TextView) itemView.findViewById(R.id.title1);
            this.descView = (TextView) itemView.findViewById(R.id.title2);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgLogo);
            applyItemLayout();
            bindClickListener();
        }

        private void bindClickListener() {
            this.rootView.setOnClickListener(this);
        }

        /**
         * This is the same sizing as the guess-you-like row: a 336 by 252 image box (4:3) with a
         * 20 right margin, a title at 36 and a description at 32 with a 20 top margin, all passed
         * through ScreenUtils.toPx. The LinearLayout casts require these views to be direct
         * children of a LinearLayout.
         */
        private void applyItemLayout() {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
            layoutParams1.width = ScreenUtils.toPx(336);
            layoutParams1.height = ScreenUtils.toPx(252);
            layoutParams1.rightMargin = ScreenUtils.toPx(20);

            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            this.descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

            LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams) this.descView.getLayoutParams();
            descParams.topMargin = ScreenUtils.toPx(20);
        }

        @Override
        public void onClick(View v) {
            // onClickEventExit is called on each return path to keep the trace calls paired.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (context == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (!Utility.isNetworkAvailable(context)) {
                Toast.makeText(context, context.getString(R.string.network_no_available),
                        Toast.LENGTH_SHORT).show();
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Finishes the current Activity first, then opens the selected set with the same
            // context.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            VodXuanJiVideoSetZeroInfo info = (VodXuanJiVideoSetZeroInfo) v.getTag();
            // This local detailInfo shadows the adapter field, which is reached through the
            // qualified this below.
            VideoSetDetailInfo detailInfo = new VideoSetDetailInfo();
            detailInfo.setTitle(info.getName());
            detailInfo.setImgUrl(info.getImg());
            detailInfo.setvSetId(info.getVsid());
            // The category id and video type come from the adapter's current set. Both fall back
            // to empty strings when setVideoSetDetailInfo has not been called.
            detailInfo.setvSetCid(VideoSetRightTuiJianChildComFragmentAdapter.this.detailInfo == null ? "" : VideoSetRightTuiJianChildComFragmentAdapter.this.detailInfo.getvSetCid());
            detailInfo.setvType(VideoSetRightTuiJianChildComFragmentAdapter.this.detailInfo == null ? "" : VideoSetRightTuiJianChildComFragmentAdapter.this.detailInfo.getvType());
            // Uses the same breadcrumb root as the guess-you-like list but ends with the
            // recommendation label.
            String breadcrumb = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb("播放页推荐", "点播"), "推荐");

            detailInfo.setBreadcrumb(breadcrumb);
            // Opens a video-set page, whereas the guess-you-like list opens a single vod.
            QuickOpenPageHelper.playVideoSet(context, detailInfo);
            MyLog.e("面包屑路径：" + breadcrumb);

            PairAttr attr = PairAttr.create()
                    .setPage("点播底层页")
                    .setColumn("")
                    .setPosition("")
                    .setType("点击")
                    .setContentID(info.getVsid());
            // Reports the click under the entry name, with its video-set id as the content ID.
            CBoxAppAgent.onEvent((Activity)context, info.getName(), attr);

            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Stores the caller's list by reference, and setMoreData later appends into this same list.
     */
    public void setData(List<VodXuanJiVideoSetZeroInfo> data) {
        this.items = data;
    }

    /**
     * Appends only when a list was already set and data is non-null, so a call made before setData
     * drops the page. No refresh is triggered here.
     */
    public void setMoreData(List<VodXuanJiVideoSetZeroInfo> data) {
        if (items != null && data != null) {
            items.addAll(data);
        }
    }

    public void setVideoSetDetailInfo(VideoSetDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }



}
