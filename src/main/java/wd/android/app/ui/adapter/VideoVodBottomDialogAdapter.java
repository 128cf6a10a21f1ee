/*
 * Shows PlayVodVideoCainixihuanListBean entries as rows of a 4:3 image and a title, and passes row
 * taps to an optional OnVideoSetComDialogAdapterListener. setData only swaps the list reference
 * and makes no notify call, so the caller must refresh the view. onBindViewHolder stores each
 * row's position as its view tag, and MyViewHolder.onClick reads that tag back to fetch the bean.
 * The list must therefore not change between binding and a tap.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class VideoVodBottomDialogAdapter extends BaseStateAdapter {
    private Context context;
    private List<PlayVodVideoCainixihuanListBean> beans;
    private OnVideoSetComDialogAdapterListener listener;


    public VideoVodBottomDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows.
        return beans == null ? 0 : beans.size();
    }

    public void setData(List<PlayVodVideoCainixihuanListBean> lists) {
        this.beans = lists;
    }

    @Override
    public void onBindViewHolder(BaseStateAdapter.BaseStateAdapterViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        PlayVodVideoCainixihuanListBean bean = beans.get(position);
        // onClick turns this tag back into an index into beans.
        myViewHolder.itemView.setTag(position);
        // An empty title leaves whatever text the recycled row showed before.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            myViewHolder.titleView.setText(bean.getTitle());
        }
        if (context != null) {
            // Resetting to black on each bind clears a highlight that updateItemViewState may have
            // left on a recycled row.
            myViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
        }
        String imgUrl = bean.getImgUrl();
        GlideTool.loadImage4_3(context, imgUrl, myViewHolder.logoView);
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, the row gets no layout params from its XML root, so the next
        // line sets them.
        View view = View.inflate(parent.getContext(), R.layout.dialog_video_set_aixiyou_more_item, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void setItemCheck(int adapterPosition, boolean v) {
    }


    @NBSInstrumented
    public class MyViewHolder extends BaseStateAdapter.BaseStateAdapterViewHolder implements View.OnClickListener {
        TextView titleView;
        ImageView logoView;
        View rootView;
        LinearLayout itemRootLayout;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            itemRootLayout = (LinearLayout) view.findViewById(R.id.itemRootV);
            titleView = (TextView) view.findViewById(R.id.title1);
            logoView = (ImageView) view.findViewById(R.id.imgLogo);
            applyLayoutSizes();
            bindClickListener();
        }
        private void bindClickListener() {
            rootView.setOnClickListener(this);
        }
        private void applyLayoutSizes() {
            // The cast requires imgLogo's parent in the row layout to be a LinearLayout, or it
            // throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            // 336 by 252 is a 4:3 box (336 / 252 = 1.33), matching the loadImage4_3 call in
            // onBindViewHolder.
            layoutParams.width = ScreenUtils.toPx(336);
            layoutParams.height = ScreenUtils.toPx(252);
            layoutParams.rightMargin = ScreenUtils.toPx(20);
            // COMPLEX_UNIT_PX takes the toPx result as raw pixels, so it is not scaled a second
            // time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));

        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int position = (int) v.getTag();
            PlayVodVideoCainixihuanListBean bean = beans.get(position);
            // With no listener set the tap is dropped, yet the trace enter and exit calls still
            // pair up.
            if (listener != null) listener.onClick(v, bean, position);
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        protected void updateItemViewState(boolean b) {
            // true picks card_view_huati_bg and false picks black; nothing changes while context
            // is null.
            if (context != null) {
                titleView.setTextColor(b ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.black));
            }
        }
    }

    public interface OnVideoSetComDialogAdapterListener {
        void onClick(View v, PlayVodVideoCainixihuanListBean bean, int position);
    }

    public void setOnVideoSetComDialogAdapterListener(OnVideoSetComDialogAdapterListener listener) {
        this.listener = listener;
    }
}
