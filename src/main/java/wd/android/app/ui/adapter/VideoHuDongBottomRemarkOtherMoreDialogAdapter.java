/*
 * Backs a dialog list of ItemListInfo entries, each drawn as a 16:9 thumbnail beside a title;
 * tapping a row opens that entry's detail page through QuickOpenPageHelper. The adapter uses the
 * raw RecyclerView.ViewHolder type, so onBindViewHolder casts each holder back to MyViewHolder.
 * That cast works because onCreateViewHolder builds only that type. Each holder keeps the last
 * entry bound to it, so a tap opens the entry the row currently shows rather than the one it was
 * created for.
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

import wd.android.app.bean.ItemListInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoHuDongBottomRemarkOtherMoreDialogAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ItemListInfo> items = ObjectUtil.newArrayList();

    public VideoHuDongBottomRemarkOtherMoreDialogAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.setData(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item root keeps its layout
        // params from the XML, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_hudong_remark_other_more_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setData(List<ItemListInfo> data) {
        items.clear();
        items.addAll(data);
    }

    @NBSInstrumented
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        /**
         * Runs once per holder, at creation. The image is fixed at 288 by 162 (16:9) through
         * ScreenUtils.toPx, with a right margin that separates it from the title. The cast
         * requires the image to sit directly in a RelativeLayout.
         */
        private void applySizes() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            params.height = ScreenUtils.toPx(162);
            params.width = ScreenUtils.toPx(288);
            params.rightMargin = ScreenUtils.toPx(24);

            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        }

        private void bindClickListener() {
            itemRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v,this);
                // Only the item root is given this listener, so the item_root case is the one
                // reached.
                switch (v.getId()) {
                case R.id.item_root:
                    QuickOpenPageHelper.openVTypeDetails(context, item);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        private ItemListInfo item;

        public void setData(ItemListInfo item) {
            this.item = item;
            // A null or empty title is shown as an empty string, which also clears any text left
            // over from the entry this recycled row showed before.
            String title_ = item.getTitle();
            title.setText(TextUtils.isEmpty(title_) ? "" : title_);
            String imgUrl = item.getImgUrl();
            GlideTool.loadImage_16_9(context, imgUrl, image);
        }
    }
}
