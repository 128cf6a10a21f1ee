/*
 * Grid adapter for a dialog that lists VideoSetCardComInfo entries as an image with a title. The
 * title whose vodId matches the adapter's selected vodId is drawn in card_view_huati_bg and the
 * rest in white. The adapter keeps its own list, filled by copying in setData, and its own
 * selected vodId. A tap updates that vodId and hands the position and item to the listener. No
 * notify call follows a tap, so the highlight moves only when rows are rebound.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 弹出的对话框中的adapter
 */
public class VideoSetMenuDialogFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Never null: setData copies into this list rather than keeping the caller's.
     */
    private List<VideoSetCardComInfo> items = ObjectUtil.newArrayList();
    /**
     * Empty until setVodId or a tap; compared with each item's vodId through TextUtils.equals.
     */
    private String vodId = "";
    private OnVodMenuJingXuanFragmentAdapterListener listener;

    public interface OnVodMenuJingXuanFragmentAdapterListener {
        void onClick(View v, int position, VideoSetCardComInfo videoSetCardComInfo);
    }

    public VideoSetMenuDialogFragmentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 弹出的对话框中的item
     */
    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) UIUtils.findView(itemView, R.id.title);
            imageView = (ImageView) UIUtils.findView(itemView, R.id.image);

            applyLayoutSizes();
            setClickListener();
        }

        private void applyLayoutSizes() {
            // Generic LayoutParams, so the cast does not depend on the parent's layout type. Image
            // 456 by 342 and text size 38 are converted through ScreenUtils.toPx, with the text
            // size applied in COMPLEX_UNIT_PX.
            ViewGroup.LayoutParams iamgLayoutParams = imageView.getLayoutParams();
            iamgLayoutParams.width = ScreenUtils.toPx(456);
            iamgLayoutParams.height = ScreenUtils.toPx(342);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38));

        }

        private void setClickListener() {
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            int position = getAdapterPosition();
            // NO_POSITION (-1) while an update is pending; such a tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Only the stored selection changes here; colours on screen stay as they are until
            // rows rebind.
            vodId = items.get(position).getVodId();

            if (listener != null) {
                // The item comes from the adapter's own copy, the same list the row was bound
                // from.
                listener.onClick(v, position, items.get(position));
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        String title = items.get(position).getTitle();
        String url = items.get(position).getImgUrl();
        boolean isCheck = TextUtils.equals(vodId, items.get(position).getVodId());

        if (!TextUtils.isEmpty(title)) {
            viewHolder.textView.setText(title);
        }

        // GlideTool is given the URL, the target view and R.drawable.icon_gride.
        GlideTool.loadImage(mContext, url, ((MyViewHolder) holder).imageView, R.drawable.icon_gride);
        // The colour is set for both states on every bind, so a recycled cell never keeps an
        // earlier highlight.
        viewHolder.textView.setTextColor(viewHolder.textView.getResources().getColor(isCheck ? R.color.card_view_huati_bg : R.color.white));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item's root layout params from XML are not kept.
        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_jingxuan_grid_item, null);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * A null list is ignored and the current items stay; a non-null one replaces them by clear
     * plus copy. No notify is issued here.
     */
    public void setData(List<VideoSetCardComInfo> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    public void setOnVodMenuJingXuanFragmentAdapterListener(OnVodMenuJingXuanFragmentAdapterListener listener) {
        this.listener = listener;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
}
