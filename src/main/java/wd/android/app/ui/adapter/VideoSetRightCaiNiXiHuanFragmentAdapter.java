/*
 * Shows a list of VodXuanJiVideoSetZeroInfo entries as RecyclerView rows, each with a fixed-size
 * 4:3 thumbnail and a title, and turns a tap into playback of that entry. The caller hands the
 * list in through setData, and getItemCount and onBindViewHolder read it by position. Each bound
 * row stores its entry as the view tag, so the holder's click handler can recover it without an
 * index. On click the handler checks the context and the network, finishes the hosting Activity
 * when there is one, opens the chosen video with a breadcrumb and reports a click event.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAgent;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.util.util.MyLog;

public class VideoSetRightCaiNiXiHuanFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<VodXuanJiVideoSetZeroInfo> items;
    private VideoSetDetailInfo detailInfo;

    public VideoSetRightCaiNiXiHuanFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        VodXuanJiVideoSetZeroInfo info = items.get(position);
        // The click handler reads this tag back from the clicked view, which is this same
        // itemView. The tag is set on every bind so that a recycled row opens its current entry
        // rather than an earlier one.
        viewHolder.itemView.setTag(info);
        // An empty or null name leaves the title text as it was, so a recycled row can keep an
        // earlier entry's title.
        if (!TextUtils.isEmpty(info.getName())) {
            viewHolder.titleView.setText(info.getName());
        }
        // The second text line is cleared on every bind, so this list never shows a description.
        viewHolder.descView.setText("");
        String img = info.getImg();
        GlideTool.loadImage4_3(context, img, viewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so no layout params come from the XML root; the next line gives
        // the row full width and content height.
        View view = View.inflate(parent.getContext(), R.layout.video_set_right_cainixihuan_item, null);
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

        /**
         * View lookups and sizing run once per holder here rather than on each bind, since the
         * views are reused across positions.
         */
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
         * The casts require the image and description views to sit directly inside a LinearLayout.
         * The params objects are changed in place without setLayoutParams, which takes effect
         * because the holder is built before its first layout pass. The 336 by 252 image box is a
         * 4:3 ratio (336 / 252 = 1.33), matching the 4:3 image load used in binding.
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
            // Every return path below calls onClickEventExit, so each enter call is paired with an
            // exit.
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
            // The current Activity is finished before the new video is opened with the same
            // context.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            VodXuanJiVideoSetZeroInfo info = (VodXuanJiVideoSetZeroInfo) v.getTag();
            VideoVodDetailInfo detailInfo = new VideoVodDetailInfo();
            detailInfo.setTitle(info.getName());
            detailInfo.setImgUrl(info.getImg());
            detailInfo.setvSetId(info.getVsid());
            detailInfo.setVodId(info.getVid());
            // Builds a nested breadcrumb from three fixed labels, the last of which marks this
            // list as the source.
            String breadcrumb = CBoxAgent.appendCrumb(CBoxAgent.appendCrumb("播放页推荐", "点播"), "猜你喜欢");
            detailInfo.setBreadcrumb(breadcrumb);
            QuickOpenPageHelper.playVodVideo(context, detailInfo);
            MyLog.e("面包屑路径：" + breadcrumb);

            PairAttr attr = PairAttr.create()
                    .setPage("点播底层页")
                    .setColumn("")
                    .setPosition("")
                    .setType("点击")
                    .setContentID(info.getVsid());
            // Reports the click under the entry name, with the attributes above carrying its
            // video-set id as the content ID.
            CBoxAppAgent.onEvent((Activity)context, info.getName(), attr);

            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Keeps the caller's list by reference and triggers no refresh of the RecyclerView.
     */
    public void setData(List<VodXuanJiVideoSetZeroInfo> data) {
        this.items = data;
    }

    public void setVideoSetDetailInfo(VideoSetDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
    }



}
