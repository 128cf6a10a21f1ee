/*
 * Shows rows with a name, a description and an image from a list of VodXuanJiVideoSetZeroInfo in a
 * RecyclerView. It uses the same row layout as PlayVideoMoreListAdapter and also sizes the
 * description text. The adapter holds the caller's list itself, and update swaps in a new list and
 * rebinds all rows. A click handler is attached at bind time only when a listener has already been
 * set.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class PlayVideoRightTuijianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind ever reads it.
     */
    private List<VodXuanJiVideoSetZeroInfo> itemList;
    private LayoutInflater layoutInflater;

    public PlayVideoRightTuijianAdapter(Context context,List<VodXuanJiVideoSetZeroInfo> itemList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0:itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates MyViewHolder1, so as the code stands this check is
        // always true.
        if ( holder instanceof MyViewHolder1) {
            ((MyViewHolder1) holder).nameView.setText(itemList.get(position).getName());
            ((MyViewHolder1) holder).descView.setText(itemList.get(position).getPlaydesc());
            GlideTool.loadImage4_3(context, itemList.get(position).getImg(), ((MyViewHolder1) holder).imageView);

            if (itemClickListener != null){
                // Read at bind time, so a listener set later only reaches rows bound after that
                // point.
                holder.itemView.setOnClickListener(new TuijianItemClickListener(this,holder));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder1(layoutInflater.inflate(R.layout.play_video_right_tuijian_item, parent, false));
    }

    /**
     * Replaces the reference rather than copying it, then notifies so that every visible row is
     * rebound. Passing null empties the list.
     */
    public void update(List<VodXuanJiVideoSetZeroInfo> itemList){
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView  titleView;
        TextView  nameView;
        ImageView imageView;
        TextView  descView;
        View      lineView;


        public MyViewHolder1(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.title);
            nameView = (TextView) view.findViewById(R.id.videoName);
            imageView = (ImageView) view.findViewById(R.id.imageVideo);
            descView = (TextView) view.findViewById(R.id.videoDesc);
            lineView = view.findViewById(R.id.line);

            adjustLayout();
        }

        /**
         * Sizing matches PlayVideoMoreListAdapter, plus the description, which gets smaller text
         * (28 against 32) and tighter line spacing (8 against 10). Example with getSWidth() =
         * 1080: 1080 × 0.375 = 405, and 405 × 288 / 705 ≈ 165.4 rounds to 165 wide. Then 165 × 215
         * / 288 ≈ 123.2 rounds to 123 high.
         */
        @SuppressWarnings("deprecation")
        private void adjustLayout() {
            int width = Math.round(Math.round(ScreenUtils.getSWidth() * 0.375F) * 288.0F / 705.0F);
            int height = Math.round(width * 215.0F / 288.0F);
            LinearLayout.LayoutParams llLp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            llLp.leftMargin = ScreenUtils.toPx(38);
            llLp.topMargin = ScreenUtils.toPx(102);
            llLp.height = ScreenUtils.toPx(40);
            llLp.width = ScreenUtils.toPx(10);

            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleLp.leftMargin = ScreenUtils.toPx(14);
            titleLp.topMargin = ScreenUtils.toPx(92);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));


            RelativeLayout.LayoutParams ivLp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            ivLp.leftMargin = ScreenUtils.toPx(38);
            ivLp.topMargin = ScreenUtils.toPx(25);
            ivLp.width = width;
            ivLp.height = height;

            LinearLayout.LayoutParams nameIp = (LinearLayout.LayoutParams) nameView.getLayoutParams();
            nameIp.leftMargin = ScreenUtils.toPx(22);
            nameIp.rightMargin = ScreenUtils.toPx(38);
            nameIp.topMargin = ScreenUtils.toPx(25);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            nameView.setLineSpacing(ScreenUtils.toPx(10),1.0f);

            LinearLayout.LayoutParams descIp = (LinearLayout.LayoutParams) descView.getLayoutParams();
            descIp.leftMargin = ScreenUtils.toPx(22);
            descIp.rightMargin = ScreenUtils.toPx(38);
            descIp.topMargin = ScreenUtils.toPx(25);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            descView.setLineSpacing(ScreenUtils.toPx(8),1.0f);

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
