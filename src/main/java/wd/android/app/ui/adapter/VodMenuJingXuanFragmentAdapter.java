/*
 * Fills a grid from an IRecycleViewItemDataAdapter that supplies the count, title, image URL and
 * checked state for each position, so this class holds no item list of its own. setItemCheck
 * forwards only the position to dataAdapter.setCheck and ignores the boolean. onBindViewHolder
 * asks isCheck for each position to color the title. A tap on a cell reads the position from the
 * cell's tag, reports it with dataAdapter to the listener, and only then calls the adapter-level
 * updateItemViewState.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.card.IRecycleViewItemDataAdapter;
import wd.android.util.util.UIUtils;

public class VodMenuJingXuanFragmentAdapter extends BaseStateAdapter {
    private IRecycleViewItemDataAdapter dataAdapter;
    private Context context;
    private OnVodMenuJingXuanFragmentAdapterListener listener;

    public VodMenuJingXuanFragmentAdapter(Context context, IRecycleViewItemDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null dataAdapter gives an empty grid, and the bind and check methods skip their work
        // in that case.
        return dataAdapter == null ? 0 : dataAdapter.getCount();
    }

    @Override
    public void onBindViewHolder(BaseStateAdapterViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        if (dataAdapter != null) {
            // getItemTitle is called twice, once to test and once to show; an empty title keeps
            // the recycled cell's old text.
            if (!TextUtils.isEmpty(dataAdapter.getItemTitle(position))) {
                myViewHolder.textView.setText(dataAdapter.getItemTitle(position));
            }


            // onClick reads this tag back as the position it passes to the listener.
            myViewHolder.itemView.setTag(position);

            GlideTool.loadImage(context, dataAdapter.getImgUrl(position), ((MyViewHolder) holder).imageView, R.drawable.icon_gride);

            // The color is set on each bind so a recycled cell never keeps another item's
            // highlight.
            boolean check = dataAdapter.isCheck(position);
            if (check) {
                myViewHolder.textView.setTextColor(myViewHolder.textView.getResources().getColor(R.color.card_view_huati_bg));
            } else {
                myViewHolder.textView.setTextColor(myViewHolder.textView.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public BaseStateAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.fragment_vod_menu_jingxuan_grid_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void setItemCheck(int adapterPosition, boolean v) {
        if (dataAdapter != null) {
            // Whatever setCheck changes for other positions is decided by dataAdapter; v is not
            // passed on.
            dataAdapter.setCheck(adapterPosition);
        }
    }

    @NBSInstrumented
    public class MyViewHolder extends BaseStateAdapterViewHolder implements View.OnClickListener {
        public TextView textView;
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) UIUtils.findView(view, R.id.title);
            imageView = (ImageView) UIUtils.findView(view, R.id.image);
            applyLayoutSizes();
            bindClickListener();
        }

        private void bindClickListener() {
            // The whole cell, not only the image, takes the tap.
            itemView.setOnClickListener(this);
        }

        private void applyLayoutSizes() {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(456);
            layoutParams.height = ScreenUtils.toPx(340);
            // 35 is used as raw pixels, unlike the image size, which goes through toPx.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int position = (int) v.getTag();
            // The listener gets the dataAdapter itself, so it can read item data for the tapped
            // position.
            if (listener != null) listener.onClick(v, position, dataAdapter);
            VodMenuJingXuanFragmentAdapter.this.updateItemViewState(position);
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        protected void updateItemViewState(boolean b) {
            // Both colors come from context; with a null context the title color is left as it is.
            if (context != null) {
                textView.setTextColor(b ? context.getResources().getColor(R.color.card_view_huati_bg) : context.getResources().getColor(R.color.white));
            }
        }

    }


    public interface OnVodMenuJingXuanFragmentAdapterListener {
        void onClick(View v, int position, IRecycleViewItemDataAdapter dataAdapter);
    }

    public void setOnVodMenuJingXuanFragmentAdapterListener(OnVodMenuJingXuanFragmentAdapterListener listener) {
        this.listener = listener;
    }
}
