/*
 * Shows selectable thumbnails with titles in a dialog list and gives the checked item's title a
 * second colour. Each bound row stores its position as a tag. On click, the holder passes that
 * position to the base class's updateItemViewState and then hands the bean and position to the
 * registered listener. The checked state lives in each LiyueaoyunDataItemListBean: setItemCheck
 * writes it and every bind reads it back. The holder's updateItemViewState(boolean) recolours a
 * row that is already on screen.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class VideoSetTeJiDialogAdapter extends BaseStateAdapter {

    private Context context;
    private List<LiyueaoyunDataItemListBean> items;
    /**
     * Optional: when it is null, clicks still reach updateItemViewState.
     */
    private OnVideoSetComDialogAdapterListener listener;

    public interface OnVideoSetComDialogAdapterListener {
        void onClick(View view, LiyueaoyunDataItemListBean bean, int position);
    }

    public VideoSetTeJiDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        LiyueaoyunDataItemListBean bean = items.get(position);
        boolean isCheck = bean.isCheck();
        // The position is tagged rather than the bean; the click handler uses it to index items
        // and to update the selection.
        viewHolder.itemView.setTag(position);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.titleView.setText(bean.getTitle());
        }
        // The colour is applied on every bind, so recycled rows show the bean's current check
        // flag. With a null context the colour is left as it was.
        if (context != null) {
            viewHolder.titleView.setTextColor(isCheck ?
                    context.getResources().getColor(R.color.card_view_huati_bg) :
                    context.getResources().getColor(R.color.black));
        }
        String img = bean.getImgUrl();
        GlideTool.loadImage4_3(context, img, viewHolder.imageView);
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so full width and wrapped height are set explicitly.
        View view = View.inflate(parent.getContext(), R.layout.dialog_video_set_aixiyou_more_item, null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @NBSInstrumented
    public class MyViewHolder extends BaseStateAdapterViewHolder implements View.OnClickListener {

        View           rootView;
        LinearLayout   itemRoot;
        TextView       titleView;
        ImageView      imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootV);
            this.titleView = (TextView) itemView.findViewById(R.id.title1);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgLogo);
            applyItemLayout();
            bindClickListener();
        }

        private void bindClickListener() {
            this.rootView.setOnClickListener(this);
        }

        /**
         * The image box is 350 by 260 with a 25 right margin and the title size is 35, all
         * converted through ScreenUtils.toPx. The cast requires the image's parent to be a
         * LinearLayout.
         */
        private void applyItemLayout() {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
            layoutParams1.width = ScreenUtils.toPx(350);
            layoutParams1.height = ScreenUtils.toPx(260);
            layoutParams1.rightMargin = ScreenUtils.toPx(25);

            this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Unboxing needs the tag set in onBindViewHolder, so this relies on the row having
            // been bound.
            int position = (Integer) v.getTag();
            Log.e("devc", "positionpositionposition==" + position);
            // The selection state is updated before the listener runs, so the listener sees it
            // already in place.
            VideoSetTeJiDialogAdapter.this.updateItemViewState(position);
            LiyueaoyunDataItemListBean bean = items.get(position);
            if (listener != null) {
                listener.onClick(v, bean, position);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        protected void updateItemViewState(boolean isCheck) {
            if (context != null) {
                titleView.setTextColor(isCheck ?
                        context.getResources().getColor(R.color.card_view_huati_bg) :
                        context.getResources().getColor(R.color.black));
            }
        }
    }

    public void setData(List<LiyueaoyunDataItemListBean> data) {
        this.items = data;
    }

    @Override
    public void setItemCheck(int position, boolean isCheck) {
        Log.e("dev", "position = " + position + ";isCheck = " + isCheck);
        items.get(position).setCheck(isCheck);
    }

    /**
     * Replaces any earlier listener, and null turns the click callbacks off.
     */
    public void setOnVideoSetComDialogAdapterListener(OnVideoSetComDialogAdapterListener listener) {
        this.listener = listener;
    }

}
