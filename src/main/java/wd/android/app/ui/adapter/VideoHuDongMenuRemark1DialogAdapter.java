/*
 * Lists HuDongLiveListInfo entries in a dialog, each with a thumbnail and a title, and highlights
 * the entry whose URL equals the current liveUrl. The adapter does not act on a selection itself:
 * a tap reports the position and the entry to the registered
 * OnVideoHuDongMenuDialogAdapterListener, which decides what to do. liveUrl and the entry list are
 * both read during binding, so changes made through setLiveUrl or setData show only on rows bound
 * after the call.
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

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoHuDongMenuRemark1DialogAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The URL of the entry to highlight. Each entry's getLiveUrl is compared with it during
     * binding.
     */
    private String liveUrl;
    private List<HuDongLiveListInfo> items = ObjectUtil.newArrayList();
    private OnVideoHuDongMenuDialogAdapterListener listener;

    public VideoHuDongMenuRemark1DialogAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHuDongMenuRemark1DialogAdapter.MyViewHolder viewHolder = (VideoHuDongMenuRemark1DialogAdapter.MyViewHolder) holder;
        viewHolder.setData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_hudong_menu_remark1_item, parent, false);
        VideoHuDongMenuRemark1DialogAdapter.MyViewHolder holder = new VideoHuDongMenuRemark1DialogAdapter.MyViewHolder(view);
        return holder;
    }

    public void setData(List<HuDongLiveListInfo> data) {
        items.clear();
        items.addAll(data);
    }

    /**
     * Only stores the value. Rows that are already bound keep their highlight until they are bound
     * again.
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
         * Runs once per holder. The image box is 288 by 162 (16:9) and the selector badge is 96 by
         * 36, all converted with ScreenUtils.toPx. Both casts need the image and the selector text
         * to be direct children of a RelativeLayout.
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

        private HuDongLiveListInfo item;

        private void bindClickListener() {
            // The listener is set on the whole row, so a tap anywhere on the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v,this);
                // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or
                // before a data change has been laid out, so such taps are dropped. Taps are also
                // dropped when no listener is set.
                if (null != listener && getAdapterPosition()>=0) {
                listener.onItemClick(getAdapterPosition(), item);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(HuDongLiveListInfo item) {
            this.item = item;
            String imgUrl = item.getLiveImage();
            String localUrl = item.getLiveUrl();
            String title = item.getLiveTitle();
            GlideTool.loadImage_16_9(context, imgUrl, this.image);
            this.title.setText(TextUtils.isEmpty(title) ? "" : title);
            // The match uses TextUtils.equals, which is null-safe and treats two nulls as equal,
            // so while liveUrl is unset an entry with a null URL is still highlighted. A matching
            // row gets the card_view_huati_bg colour and a visible badge. Any other row gets white
            // text and no badge, which resets a recycled row.
            this.title.setTextColor(context.getResources().getColor(TextUtils.equals(localUrl, liveUrl) ? R.color.card_view_huati_bg : R.color.white));
            selectorRoot.setVisibility(TextUtils.equals(localUrl, liveUrl) ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnVideoHuDongMenuDialogAdapterListener(OnVideoHuDongMenuDialogAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the dialog's owner to react to a chosen entry. The position is the adapter
     * position at the moment of the tap.
     */
    public interface OnVideoHuDongMenuDialogAdapterListener {
        void onItemClick(int position, HuDongLiveListInfo item);
    }
}
