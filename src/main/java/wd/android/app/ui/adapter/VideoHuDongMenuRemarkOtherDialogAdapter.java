/*
 * Lists ItemListInfo entries in a dialog, using the same thumbnail-and-title row layout as the
 * first menu dialog, and marks the entry whose play URL equals liveUrl. Unlike the two live-list
 * adapters, it takes no listener: a tap goes straight to QuickOpenPageHelper.openVTypeDetails with
 * the entry bound to that row. liveUrl and the entries are read at bind time, so setLiveUrl and
 * setData apply only to rows bound afterwards.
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

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoHuDongMenuRemarkOtherDialogAdapter extends RecyclerView.Adapter {
    private Context context;
    private String liveUrl;
    /**
     * Replaced as a whole by setData. getItemCount and onBindViewHolder index into it.
     */
    private List<ItemListInfo> items = ObjectUtil.newArrayList();

    public VideoHuDongMenuRemarkOtherDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHuDongMenuRemarkOtherDialogAdapter.MyViewHolder viewHolder = (VideoHuDongMenuRemarkOtherDialogAdapter.MyViewHolder) holder;
        viewHolder.setData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses dialog_video_hudong_menu_remark1_item, so every id that MyViewHolder looks up
        // must exist in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_hudong_menu_remark1_item, parent, false);
        VideoHuDongMenuRemarkOtherDialogAdapter.MyViewHolder holder = new VideoHuDongMenuRemarkOtherDialogAdapter.MyViewHolder(view);
        return holder;
    }

    public void setData(List<ItemListInfo> data) {
        items.clear();
        items.addAll(data);
    }

    /**
     * Only stores the value. Existing rows keep their badge until they are bound again.
     */
    public void setLiveUrl(String url) {
        this.liveUrl = url;
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView title;
        private final View selectorRoot;
        private final TextView selectorText;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) UIUtils.findView(itemView, R.id.imageView);
            title = (TextView) UIUtils.findView(itemView, R.id.title);
            selectorRoot = UIUtils.findView(itemView, R.id.relativeLayout_root_selector);
            selectorText = (TextView) UIUtils.findView(itemView, R.id.text_selector);

            applySizes();
            bindClickListener();
        }

        /**
         * Runs once per holder. It sets a 288 by 162 (16:9) image with a right margin, a 96 by 36
         * badge, and text sizes of 32 and 26, all through ScreenUtils.toPx. The casts need the
         * image and the badge text to be direct children of a RelativeLayout.
         */
        private void applySizes() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            params.width = ScreenUtils.toPx(288);
            params.height = ScreenUtils.toPx(162);
            params.rightMargin = ScreenUtils.toPx(24);

            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

            RelativeLayout.LayoutParams selectorParams = (RelativeLayout.LayoutParams) selectorText.getLayoutParams();
            selectorParams.width = ScreenUtils.toPx(96);
            selectorParams.height = ScreenUtils.toPx(36);

            selectorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        }

        /**
         * setData sets this on every bind, and onClick reads it, so a recycled row opens the entry
         * it currently shows.
         */
        private ItemListInfo item;

        private void bindClickListener() {
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v,this);
                // There is no position check here: the tap opens whichever entry was last bound to
                // this holder.
                QuickOpenPageHelper.openVTypeDetails(context,item);
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(ItemListInfo item) {
            this.item = item;
            String imgUrl = item.getImgUrl();
            // The play URL, not the image URL, is the value compared with liveUrl below.
            String localUrl = item.getVideoPlayUrl();
            String title = item.getTitle();
            GlideTool.loadImage_16_9(context, imgUrl, this.image);
            this.title.setText(TextUtils.isEmpty(title) ? "" : title);
            // The entry's play URL is compared with liveUrl; with no liveUrl set no row is marked.
            // Colour and badge visibility are reset on every bind for recycled rows.
            boolean playing = !TextUtils.isEmpty(liveUrl) && TextUtils.equals(localUrl, liveUrl);
            this.title.setTextColor(context.getResources().getColor(playing ? R.color.card_view_huati_bg : R.color.white));
            selectorRoot.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
