/*
 * Text-only version of the live-entry list: each HuDongLiveListInfo row shows a title, and the row
 * whose URL equals liveUrl gets a colour and a badge. Taps are forwarded, with the adapter
 * position and the entry, to an OnVideoHuDongMenuRemark2DialogAdapterListener, and the adapter
 * changes no selection itself. liveUrl and the entries are read at bind time, so setLiveUrl and
 * setData affect only rows bound afterwards.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.HuDongLiveListInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoHuDongMenuRemark2DialogAdapter extends RecyclerView.Adapter {
    private Context context;
    private String liveUrl;
    private List<HuDongLiveListInfo> items = ObjectUtil.newArrayList();
    private OnVideoHuDongMenuRemark2DialogAdapterListener listener;

    public VideoHuDongMenuRemark2DialogAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHuDongMenuRemark2DialogAdapter.MyViewHolder viewHolder = (VideoHuDongMenuRemark2DialogAdapter.MyViewHolder) holder;
        viewHolder.setData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_hudong_menu_remark2_item, parent, false);
        VideoHuDongMenuRemark2DialogAdapter.MyViewHolder holder = new VideoHuDongMenuRemark2DialogAdapter.MyViewHolder(view);
        return holder;
    }

    public void setData(List<HuDongLiveListInfo> data) {
        items.clear();
        items.addAll(data);
    }

    public void setLiveUrl(String url) {
        this.liveUrl = url;
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView title;
        private final View selectorRoot;
        private final TextView selectorText;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) UIUtils.findView(itemView, R.id.title);
            selectorRoot = UIUtils.findView(itemView, R.id.relativeLayout_root_selector);
            selectorText = (TextView) UIUtils.findView(itemView, R.id.text_selector);

            applySizes();
            bindClickListener();
        }

        /**
         * Runs once per holder. The title is given a height of 162 and padding of 24 on every
         * side, all converted through ScreenUtils.toPx. The casts need the title and the selector
         * text to be direct children of a RelativeLayout.
         */
        private void applySizes() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
            params.height = ScreenUtils.toPx(162);
            title.setPadding(ScreenUtils.toPx(24), ScreenUtils.toPx(24), ScreenUtils.toPx(24), ScreenUtils.toPx(24));

            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));

            RelativeLayout.LayoutParams selectorParams = (RelativeLayout.LayoutParams) selectorText.getLayoutParams();
            selectorParams.width = ScreenUtils.toPx(96);
            selectorParams.height = ScreenUtils.toPx(36);
            // These two margins are assigned as given, not passed through ScreenUtils.toPx like
            // the other sizes.
            selectorParams.topMargin = 6;
            selectorParams.rightMargin = 6;

            selectorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
        }

        private HuDongLiveListInfo item;

        private void bindClickListener() {
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v,this);
                // The tap is dropped when no listener is set, or when getAdapterPosition is -1
                // (NO_POSITION), as happens while a row is being removed or before a data change
                // has been laid out.
                if (null != listener && getAdapterPosition()>=0) {
                listener.onItemClick(getAdapterPosition(), item);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public void setData(HuDongLiveListInfo item) {
            this.item = item;
            String localUrl = item.getLiveUrl();
            String title = item.getLiveTitle();
            this.title.setText(TextUtils.isEmpty(title) ? "" : title);
            // TextUtils.equals is null-safe and treats two nulls as equal, so while liveUrl is
            // unset an entry with a null URL matches. A matching row gets card_view_huati_bg and a
            // visible badge. Any other row gets video_hudong_item_text_color and no badge, which
            // clears state left on a recycled row.
            this.title.setTextColor(context.getResources().getColor(TextUtils.equals(localUrl, liveUrl) ? R.color.card_view_huati_bg : R.color.video_hudong_item_text_color));
            selectorRoot.setVisibility(TextUtils.equals(localUrl, liveUrl) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Stores the listener that each holder's onClick reads. Passing null stops taps from being
     * reported.
     */
    public void setOnVideoHuDongMenuDialogAdapterListener(OnVideoHuDongMenuRemark2DialogAdapterListener listener) {
        this.listener = listener;

    }

    public interface OnVideoHuDongMenuRemark2DialogAdapterListener {
        void onItemClick(int position, HuDongLiveListInfo item);
    }
}
