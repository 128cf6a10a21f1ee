/*
 * Shows PlayVodVideoCainixihuanListBean entries as cells with a 4:3 thumbnail and a title, one
 * cell per item. setData replaces the whole list. Each view holder fixes its own width from the
 * small vod window width when it is created. The holder also acts as its own click listener and
 * passes the clicked position to the OnItemClickLitener if one is set. NBSEventTraceEngine enter
 * and exit calls bracket each click for tracing.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.PlayVodVideoCainixihuanListBean;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;

public class PlayVodVideoBottomCommonFragAdapter extends
        RecyclerView.Adapter<PlayVodVideoBottomCommonFragAdapter.MyViewHolder> {

    public interface OnItemClickLitener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickLitener itemClickListener;

    private Context context;

    /**
     * This list object is never replaced; setData clears it and refills it, so the adapter never
     * holds the caller's list.
     */
    private List<PlayVodVideoCainixihuanListBean> items = ObjectUtil.newArrayList();

    public PlayVodVideoBottomCommonFragAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // An empty or null title is shown as an empty string.
        holder.videoName.setText(TextUtils.isEmpty(items.get(position).getTitle())?"":items.get(position).getTitle());
        GlideTool.loadImage4_3(context, items.get(position).getImgUrl(), holder.videoImage);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.play_vod_video_bottom_item2,
                        parent, false));
    }

    /**
     * Clears and refills in place, so item positions restart from zero with the new data.
     */
    public void setData(List<PlayVodVideoCainixihuanListBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener)
    {
        this.itemClickListener = onItemClickLitener;
    }

    @NBSInstrumented
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView videoName;
        private ImageView videoImage;
        private RelativeLayout rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            videoName=(TextView)itemView.findViewById(R.id.videoName);
            videoImage=(ImageView)itemView.findViewById(R.id.imageVideo);
            rootView = (RelativeLayout)itemView.findViewById(R.id.rootView) ;
            adjustLayout() ;
            bindClickListener() ;
        }
        private void bindClickListener(){
            itemView.setOnClickListener(this);
        }
        /**
         * Runs once per holder, in its constructor, so every cell created afterwards gets the
         * width computed from the window size at that moment.
         */
        public void adjustLayout(){
            int viewWidth = ScreenUtils.getVodSmallWindowVideoWidth() ;
            //窗口宽度 - 两边左右的padding宽度 - 列间距  除以 列数
            int onceCloumWidth = Math.round((viewWidth - ScreenUtils.toPx(22) * 4 - ScreenUtils.toPx(36)) / 4.25f);
            ((RelativeLayout.LayoutParams)rootView.getLayoutParams()).width = onceCloumWidth ;
            //第二层控制 视频title的顶部间距
            ((RelativeLayout.LayoutParams)videoName.getLayoutParams()).topMargin = ScreenUtils.toPx(12) ;
            //第二层控制 视频title的文字大小
            videoName.setTextSize(TypedValue.COMPLEX_UNIT_PX , ScreenUtils.toPx(32)) ;
        }

        /**
         * getLayoutPosition returns RecyclerView.NO_POSITION (-1) when the holder is not laid out,
         * and the check skips those clicks. The listener is read from the adapter at click time,
         * so one set after binding still gets clicks.
         */
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int position = getLayoutPosition();
            if (itemClickListener != null && position >= 0)
            {
                itemClickListener.onItemClick(itemView, position);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
