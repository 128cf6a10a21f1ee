/*
 * Renders VodXuanJiVideoSetZeroInfo entries as video cards using the same item layout as the
 * type-6 card adapter, showing only a name and an image. Each bind of a non-null entry sets the
 * name and loads the image through GlideTool. It also attaches a VTypeZeroClickListener tied to
 * that entry. The list is null until setData, which only swaps the reference, so callers refresh
 * the adapter themselves.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;

public class TemplateType7CardAdapter extends
        RecyclerView.Adapter<TemplateType7CardAdapter.MyViewHolder> {
    /**
     * Null until setData is called; getItemCount reports zero in that case.
     */
    private List<VodXuanJiVideoSetZeroInfo> items;
    Context context; String sourceId; TPage page;

    public TemplateType7CardAdapter(Context context, String sourceId, TPage page) {
        this.context = context; this.sourceId = sourceId; this.page = page;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        VodXuanJiVideoSetZeroInfo info = items.get(position);

        // A null entry leaves the recycled holder showing its previous name, image and click
        // handler.
        if (info != null) {
            holder.titleView.setText(items.get(position)
                    .getName());

            GlideTool.loadImage4_3(context, items.get(position).getImg(), holder.imageView);

            holder.itemView.setOnClickListener(new VTypeZeroClickListener(this, info));
        }

    }

    @Override
    public TemplateType7CardAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent; applyCardLayout relies on rootView being nested in a
        // RelativeLayout so that its params can be cast.
        return new TemplateType7CardAdapter.MyViewHolder(View.inflate(parent.getContext(),
                R.layout.play_vod_video_bottom_item, null));
    }


    public void setData(List<VodXuanJiVideoSetZeroInfo> items) {
        this.items = items;

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickListener = onItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView imageView;

        RelativeLayout rootLayout;

        private final TextView detailView;

        /**
         * The subtitle row is only sized in applyCardLayout; binding never fills it or changes its
         * visibility.
         */
        private final RelativeLayout detailLayout;



        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.videoName);
            imageView = (ImageView) view.findViewById(R.id.imageVideo);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootView);
            detailView = (TextView) view.findViewById(R.id.more_seven_detail0);
            detailLayout = (RelativeLayout) view
                    .findViewById(R.id.rl_more_seven_detail0);

            applyCardLayout();
        }

        /**
         * Same sizing as the type-6 card except that the image is 426 by 320, a 4:3 frame, and
         * there is no corner label to size.
         */
        public void applyCardLayout() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout
                    .getLayoutParams();
            params.width = ScreenUtils.toPx(426);

            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView
                    .getLayoutParams();
            imageParams.width = ScreenUtils.toPx(426);
            imageParams.height = ScreenUtils.toPx(320);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleView
                    .getLayoutParams();
            params2.topMargin = ScreenUtils.toPx(12);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.toPx(32));

            detailLayout.getLayoutParams().height = ScreenUtils.toPx(50);
            detailView
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) detailView
                    .getLayoutParams();
            params3.leftMargin = ScreenUtils.toPx(14);
        }
    }

}
