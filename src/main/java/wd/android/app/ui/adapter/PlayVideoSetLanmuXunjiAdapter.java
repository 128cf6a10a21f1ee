/*
 * Fills a RecyclerView with video rows from a list of VodXuanJiVideoListInfo. It highlights the
 * row whose vid equals the id that the owning PlayVideoSetBottomCommonFrag reports as current. The
 * constructor copies the list in and setDatas appends to it, and neither call notifies the
 * RecyclerView. Each holder sizes its views once when it is created, and each bind hides the row's
 * title strip.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.PlayVideoSetBottomCommonFrag;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class PlayVideoSetLanmuXunjiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Never null, so getItemCount needs no null check. It holds the elements passed in, not the
     * caller's list.
     */
    private List<VodXuanJiVideoListInfo> videoList = ObjectUtil.newArrayList();
    private LayoutInflater layoutInflater;
    /**
     * Queried on every bind, so it must not be null and getCurrentVodId must not return null, or
     * the equals call throws.
     */
    private PlayVideoSetBottomCommonFrag fragment;

    public PlayVideoSetLanmuXunjiAdapter(Context context, List<VodXuanJiVideoListInfo> iVodXuanJiVideoListInfos, PlayVideoSetBottomCommonFrag fragment) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        if(iVodXuanJiVideoListInfos != null) {
            videoList.addAll(iVodXuanJiVideoListInfos);
        }
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * The title strip is hidden on every bind, so no row shows it, whichever holder is reused.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHolder) holder).titleFrame.setVisibility(View.GONE);
        ((MyViewHolder) holder).nameView.setText(videoList.get(position).getT());
        GlideTool.loadImage4_3(context, videoList.get(position).getImg(), ((MyViewHolder) holder).imageView);
        // The current id is re-read on each bind, so a change of current video only shows after
        // rows are rebound, for example by notifyDataSetChanged.
        if(fragment.getCurrentVodId().equals(videoList.get(position).getVid())){
            ((MyViewHolder) holder).nameView.setTextColor(Color.parseColor("#009be5"));
        }else{
            ((MyViewHolder) holder).nameView.setTextColor(Color.parseColor("#8a8a8a"));
        }

        // Read at bind time; a listener set later only reaches rows bound afterwards.
        if (itemClickListener != null){
            ((MyViewHolder) holder).itemView.setOnClickListener(new LanmuXunjiItemClickListener(this,holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses a different row layout from the right-side adapters; the view type is ignored.
        return new MyViewHolder(layoutInflater.inflate(R.layout.play_video_bottom_4_item, parent, false));
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice. A null
     * argument is ignored. The caller must notify the adapter for the new rows to appear.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> datas){
        if(datas != null){
            this.videoList.addAll(datas);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        FrameLayout titleFrame;
        LinearLayout titleBar;
        RelativeLayout moreTitleBar;
        TextView titleView;
        View barView;
        ImageView moreImageView;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Every view looked up here must exist in play_video_bottom_4_item, because
            // adjustLayout reads each one's layout params straight away.
            moreImageView = UIUtils.findView(itemView, R.id.moreImageView);
            imageView = (ImageView) itemView.findViewById(R.id.imageVideo);
            nameView = (TextView) itemView.findViewById(R.id.videoName);
            titleFrame = (FrameLayout) itemView.findViewById(R.id.titleFrame);
            titleBar = (LinearLayout) itemView.findViewById(R.id.titleBar);
            moreTitleBar = (RelativeLayout) itemView.findViewById(R.id.moreTitleBar);
            titleView = (TextView) itemView.findViewById(R.id.title);
            barView = UIUtils.findView(itemView, R.id.tiaoView);

            adjustLayout();
        }

        /**
         * The casts require titleFrame, moreImageView, imageView and nameView to sit in
         * RelativeLayouts, and barView and titleView to sit in LinearLayouts.
         */
        @SuppressWarnings("deprecation")
        private void adjustLayout() {

            // The arithmetic is integer: Math.round returns an int and the division by 4
            // truncates. Example with getSWidth() = 1920: 1920 × 0.625 = 1200, 1200 − 164 = 1036
            // and 1036 / 4 = 259. The height is then 259 × 210 / 280 = 194.25, which rounds to
            // 194.
            int width = Math.round((Math.round(ScreenUtils.getSWidth() * 0.625F) - 164) / 4);
            int height = Math.round(width * 210.0F / 280.0F);

            RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) titleFrame.getLayoutParams();
            fl.height = ScreenUtils.toPx(110);

            LinearLayout.LayoutParams pvLp = (LinearLayout.LayoutParams) barView.getLayoutParams();
            pvLp.height = ScreenUtils.toPx(36);
            pvLp.width = ScreenUtils.toPx(10);
            pvLp.topMargin = ScreenUtils.toPx(40);
            pvLp.leftMargin = ScreenUtils.toPx(13);

            LinearLayout.LayoutParams pLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            pLp.leftMargin = ScreenUtils.toPx(10);
            pLp.topMargin = ScreenUtils.toPx(40);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            RelativeLayout.LayoutParams tvpLp = (RelativeLayout.LayoutParams) moreImageView.getLayoutParams();
            tvpLp.topMargin = ScreenUtils.toPx(40);
            tvpLp.rightMargin = ScreenUtils.toPx(13);
            tvpLp.height = ScreenUtils.toPx(40);
            tvpLp.width = ScreenUtils.toPx(40);

            RelativeLayout.LayoutParams ivpLp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Only the height is set here; the image's width follows from the layout and these
            // side margins.
            ivpLp.height = height;
            ivpLp.leftMargin = ScreenUtils.toPx(13);
            ivpLp.rightMargin = ScreenUtils.toPx(13);
            ivpLp.topMargin = ScreenUtils.toPx(36);

            RelativeLayout.LayoutParams nvpLp = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
            nvpLp.height = ScreenUtils.toPx(80);
            nvpLp.leftMargin = ScreenUtils.toPx(13);
            nvpLp.rightMargin = ScreenUtils.toPx(13);
            nvpLp.topMargin = ScreenUtils.toPx(16);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            nameView.setLineSpacing(ScreenUtils.toPx(6),1.0f);
        }
    }

    /**
     * 设置物品点击的监听器
     *
     * @param listener
     */
    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.itemClickListener = listener;
    }
    /**
     * Null until set; while it is null, rows get no click handler.
     */
    OnItemClickLitener itemClickListener;
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
