/*
 * Feeds a RecyclerView with episode cells built from VodXuanJiVideoListInfo items, each showing a
 * 4:3 thumbnail and a title. The adapter keeps its own list, which the constructor fills and
 * setDatas extends. On each bind it asks the owning PlayVideoSetBottomCommonFrag for the current
 * vod id to choose the title color. Each view holder sizes its children once when it is created,
 * deriving the thumbnail height from a quarter of a fixed share of the screen width. Row clicks
 * are wired only if a listener was set before the row is bound.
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

public class PlayVideoSetType2FourCloumGridListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is owned by the adapter: the constructor and setDatas add the given elements here,
     * so later adds or removes on a caller's list do not change these rows.
     */
    private List<VodXuanJiVideoListInfo> items = ObjectUtil.newArrayList();

    private Context context;

    private LayoutInflater inflater;

    /**
     * Asked for getCurrentVodId on every bind to pick the highlight color, so it must be non-null
     * by the time rows are bound.
     */
    private PlayVideoSetBottomCommonFrag fragment;
    public static interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }

    /**
     * Read at bind time, so a listener set after rows are bound reaches only rows that are bound
     * later.
     */
    OnItemClickLitener itemClickListener;

    public PlayVideoSetType2FourCloumGridListAdapter(Context context,List<VodXuanJiVideoListInfo> list,PlayVideoSetBottomCommonFrag fragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        if (list!=null){
            items.addAll(list);
        }
        this.fragment=fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hides the title frame on every cell, then sets the name and thumbnail. The name is blue when
     * its vid equals the fragment's current vod id and grey otherwise.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHolder) holder).titleFrame.setVisibility(View.GONE) ;
        ((MyViewHolder) holder).videoName.setText(items.get(position).getT());
        GlideTool.loadImage4_3(context,items.get(position).getImg(),((MyViewHolder) holder).videoImage);
        // getCurrentVodId is the receiver of equals, so an item whose vid is null simply gets the
        // grey color.
        if (fragment.getCurrentVodId().equals(items.get(position).getVid())){
            ((MyViewHolder) holder).videoName.setTextColor(Color.parseColor("#009be5"));
        }else {
            ((MyViewHolder) holder).videoName.setTextColor(Color.parseColor("#8a8a8a"));
        }
        // A new listener object holding the adapter and this holder is attached per bind. With no
        // listener set, the view keeps whatever click listener an earlier bind gave it.
        if (itemClickListener != null) {
            ((MyViewHolder) holder).itemView.setOnClickListener(new Type2GridItemClickListener(this,holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return new MyViewHolder(
                inflater.inflate(R.layout.play_video_bottom_4_item,
                        parent, false));
    }

    /**
     * Appends to the rows already held and ignores null.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> list){
        if(null != list) {
            items.addAll(list);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener)
    {
        this.itemClickListener = onItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView videoName;
        ImageView videoImage;
        ImageView moreImage;
        FrameLayout titleFrame;
        LinearLayout titleBar;
        RelativeLayout moreTitleBar;
        TextView title;
        View sideBar ;

        public MyViewHolder(View itemView) {
            super(itemView);
            moreImage = (ImageView) UIUtils.findView(itemView,R.id.moreImageView) ;
            videoImage=(ImageView)itemView.findViewById(R.id.imageVideo);
            videoName=(TextView)itemView.findViewById(R.id.videoName);
            titleFrame = (FrameLayout)itemView.findViewById(R.id.titleFrame) ;
            titleBar = (LinearLayout)itemView.findViewById(R.id.titleBar) ;
            moreTitleBar = (RelativeLayout)itemView.findViewById(R.id.moreTitleBar) ;
            title = (TextView)itemView.findViewById(R.id.title) ;
            sideBar = UIUtils.findView(itemView,R.id.tiaoView) ;
            adjustLayout() ;
        }
        /**
         * Sizes every child in pixels through ScreenUtils. Only the thumbnail height depends on
         * the screen width; the other sizes are fixed toPx values.
         */
        private void adjustLayout(){
            // Worked example: a 1920 px screen gives round(1920 * 0.625) = 1200, and subtracting
            // the fixed 164 (12 + 42 + 12 + 84 + 14) leaves 1036.
            int width = Math.round(ScreenUtils.getSWidth() * 0.625f) - 12 - 42 - 12 - 84 - 14 ;
            // width / 4 is integer division done before round, so 1036 gives 259 per column.
            int onceCloumWidth = Math.round(width / 4);
            // The height is 210/280 of the column width, the 3:4 height-to-width ratio of a 4:3
            // thumbnail: 259 * 0.75 = 194.25, rounded to 194.
            int perHeight = Math.round(onceCloumWidth * 210.0f / 280.0f) ;

            ((RelativeLayout.LayoutParams)titleFrame.getLayoutParams()).height = ScreenUtils.toPx(110) ;

            // Each cast requires the child's parent in play_video_bottom_4_item to be the matching
            // layout type; any other parent type throws ClassCastException when the holder is
            // created.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) sideBar.getLayoutParams();
            p.height = ScreenUtils.toPx(36) ;
            p.width = ScreenUtils.toPx(10) ;
            p.topMargin = ScreenUtils.toPx(40) ;
            p.leftMargin = ScreenUtils.toPx(13) ;

            p = (LinearLayout.LayoutParams) title.getLayoutParams();
            p.leftMargin = ScreenUtils.toPx(10) ;
            p.topMargin = ScreenUtils.toPx(40) ;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));

            RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) moreImage.getLayoutParams();
            p2.topMargin = ScreenUtils.toPx(40) ;
            p2.rightMargin = ScreenUtils.toPx(13) ;
            p2.height = ScreenUtils.toPx(40) ;
            p2.width = ScreenUtils.toPx(40) ;

            RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) videoImage.getLayoutParams();
            p3.height = perHeight ;
            p3.leftMargin = ScreenUtils.toPx(13) ;
            p3.rightMargin = ScreenUtils.toPx(13) ;
            p3.topMargin = ScreenUtils.toPx(36) ;

            RelativeLayout.LayoutParams p4 = (RelativeLayout.LayoutParams) videoName.getLayoutParams();
            p4.height = ScreenUtils.toPx(80) ;
            p4.leftMargin = ScreenUtils.toPx(13) ;
            p4.rightMargin = ScreenUtils.toPx(13) ;
            p4.topMargin = ScreenUtils.toPx(16) ;
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            videoName.setLineSpacing(ScreenUtils.toPx(6) , 1.0f);
        }
    }
}
