/*
 * Binds a list of AxiyouVideoDataBean items into rows that show a title and a thumbnail, tinting
 * the title when the bean's own check flag is set. Selection state lives in each bean:
 * setItemCheck writes the flag and onBindViewHolder reads it back, so a row shows a new state once
 * it is rebound or its holder's updateItemViewState(boolean) runs. A tap reads the row position
 * from the view tag written at bind time and passes it to the base adapter's
 * updateItemViewState(int). It then reports the bean and position to the listener. Until setData
 * supplies a list the row count is zero.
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

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class VideoSetAiXiYouDialogAdapter extends BaseStateAdapter {
    private Context context;
    /**
     * Optional; onClick checks for null before calling it, so taps still update state when none is
     * set.
     */
    private OnVideoSetComDialogAdapterListener listener;

    /**
     * Held by reference from setData; null until then.
     */
    private List<AxiyouVideoDataBean> items;

    public VideoSetAiXiYouDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind can index into it before setData runs.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        AxiyouVideoDataBean axiyouVideoDataBean = items.get(position);
        boolean check = axiyouVideoDataBean.isCheck();

        // The position is stored as the tag so onClick can read it back; a recycled view is given
        // a fresh tag on every bind.
        myHolder.itemView.setTag(position);
        String title = axiyouVideoDataBean.getTitle();
        // Only a non-empty title is written; otherwise the TextView keeps whatever text it already
        // holds.
        if (!TextUtils.isEmpty(title)) {
            myHolder.titleView.setText(title);
        }
        // Checked beans get card_view_huati_bg and the rest black, the same two colours the
        // holder's updateItemViewState uses, so both paths colour a row alike.
        if (context != null) {
            myHolder.titleView.setTextColor(check ? context.getResources().
                    getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.black));
        }

        String imgUrl = axiyouVideoDataBean.getThumbpath();
        // GlideTool is given the thumbpath URL and the logo view to load into.
        GlideTool.loadImage4_3(context, imgUrl, myHolder.logoView);
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's own root params, so width MATCH_PARENT and
        // height WRAP_CONTENT are set by hand on the next lines.
        View view = View.inflate(parent.getContext(), R.layout.dialog_video_set_aixiyou_more_item, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }

    @NBSInstrumented
    public class MyViewHolder extends BaseStateAdapterViewHolder implements View.OnClickListener {

        LinearLayout itemRoot;
        TextView titleView;
        ImageView logoView;
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootV);
            titleView = (TextView) itemView.findViewById(R.id.title1);
            logoView = (ImageView) itemView.findViewById(R.id.imgLogo);

            applyLayoutSizes();
            setClickListener();
        }

        private void setClickListener() {
            rootView.setOnClickListener(this);
        }

        /**
         * The cast requires the logo's parent in the layout to be a LinearLayout. Each size goes
         * through ScreenUtils.toPx, and the text size is set in COMPLEX_UNIT_PX so the converted
         * value is used as is. The params are edited in place from the constructor, before the
         * view is first laid out.
         */
        private void applyLayoutSizes() {

            LinearLayout.LayoutParams logolayoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
            logolayoutParams.width = ScreenUtils.toPx(350);
            logolayoutParams.height = ScreenUtils.toPx(260);
            logolayoutParams.rightMargin = ScreenUtils.toPx(25);

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35));
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Unboxes the Integer tag written by the latest onBindViewHolder for this view.
            int position = (int) v.getTag();
            Log.e("lmfc", "positionpositionposition==" + position);
            // The qualified call reaches the outer adapter's updateItemViewState(int), not this
            // holder's boolean override of the same name.
            VideoSetAiXiYouDialogAdapter.this.updateItemViewState(position);

            // Looked up after the state update, so the listener receives the bean as it stands
            // after that call.
            AxiyouVideoDataBean axiyouVideoDataBean = items.get(position);

            if (listener != null) {
                listener.onClick(v, axiyouVideoDataBean, position);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        /**
         * Recolours only this row's title with the same checked and unchecked colours as
         * onBindViewHolder.
         */
        @Override
        protected void updateItemViewState(boolean isChecked) {

            if (context != null) {
                titleView.setTextColor(isChecked ? context.getResources().
                        getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.black));
            }
        }

    }

    /**
     * Keeps the caller's list reference, not a copy, and issues no notify, so rows already on
     * screen change only once they are rebound.
     */
    public void setData(List<AxiyouVideoDataBean> items) {
        this.items = items;
    }

    public interface OnVideoSetComDialogAdapterListener {
        void onClick(View v, AxiyouVideoDataBean axiyouVideoDataBean, int position);
    }

    /**
     * Writes the flag onto the bean itself, so it survives rebinding and is what onBindViewHolder
     * reads. It needs a list set and a position in range.
     */
    @Override
    public void setItemCheck(int position, boolean isCheck) {
        Log.e("lmf", "position = " + position + ";isCheck = " + isCheck);
        items.get(position).setCheck(isCheck);
    }

    public void setOnVideoSetComDialogAdapterListener(OnVideoSetComDialogAdapterListener listener) {
        this.listener = listener;
    }

}
