/*
 * Shows a list of ItemListInfo entries as rows, each with a 16:9 thumbnail and a title, and opens
 * the entry's detail page when a row is tapped. The adapter keeps its own copy of the entries.
 * onBindViewHolder hands one entry per position to the holder, which stores it so its click
 * handler can pass the same entry to QuickOpenPageHelper. Sizes are applied once when a holder is
 * created, so rebinding only changes the text and the image.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.ItemListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoHuDongBottomRemarkOtherFragmentAdapter extends RecyclerView.Adapter<VideoHuDongBottomRemarkOtherFragmentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Filled only by setData. getItemCount and onBindViewHolder both read it, so a position is
     * valid while it is below items.size().
     */
    private List<ItemListInfo> items = ObjectUtil.newArrayList();

    public VideoHuDongBottomRemarkOtherFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the item root's own layout width and height
        // attributes are not applied, and RecyclerView gives the row its default layout params.
        return new MyViewHolder(
                View.inflate(parent.getContext(), R.layout.fragment_video_hudong_remark_other_item, null)
        );
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter.
     */
    public void setData(List<ItemListInfo> data) {
        items.clear();
        items.addAll(data);
    }

    @NBSInstrumented
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final View itemRoot;
        private final TextView title;
        private final ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemRoot = UIUtils.findView(itemView, R.id.item_root);
            title = (TextView) UIUtils.findView(itemView, R.id.title);
            image = (ImageView) UIUtils.findView(itemView, R.id.imageView);
            applySizes();
            bindClickListener();
        }

        private void bindClickListener() {
            itemRoot.setOnClickListener(this);
        }

        public void applySizes() {
            // The image and the title must be direct children of a RelativeLayout, or these casts
            // throw. A 288 by 162 box is a 16:9 shape, the same shape the image is loaded in.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            params.height = ScreenUtils.toPx(162);
            params.width = ScreenUtils.toPx(288);

            RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            textParams.topMargin = ScreenUtils.toPx(20);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        }

        private ItemListInfo item;

        public void bind(ItemListInfo item) {
            this.item = item;
            title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            GlideTool.loadImage_16_9(context, item.getImgUrl(), image);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.item_root:
                    QuickOpenPageHelper.openVTypeDetails(context, item);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
