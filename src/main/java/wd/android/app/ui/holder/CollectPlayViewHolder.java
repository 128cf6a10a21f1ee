/*
 * Shows one collected playback item: a 16:9 image, a title and, in edit mode, a check mark. The
 * image always loads straight from the collection's logo; there is no network fallback, unlike the
 * column and series holders. Check-mark clicks go to CollectPlayEditClickListener and row clicks
 * to CollectPlayClickListener, which is told whether editing is on.
 */
package wd.android.app.ui.holder;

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

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.MyImageView;

/**
 * 点播剧的ViewHolder
 */
@NBSInstrumented
public class CollectPlayViewHolder extends BaseViewHolder implements View.OnClickListener {
    private MyImageView icon;
    ImageView editView;
    private TextView title;
    Context context;
    private LinearLayout container;

    public CollectPlayViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_collect_play_layout, parent, false);
        return new CollectPlayViewHolder(view);
    }

    @Override
    void bindViews(View view) {
        context = view.getContext();
        icon = (MyImageView) view.findViewById(R.id.iv_program_icon);
        editView = (ImageView) view.findViewById(R.id.iv_edit_view);
        title = (TextView) view.findViewById(R.id.tv_title);
        container = (LinearLayout) view.findViewById(R.id.play_collect_ll);
    }

    @Override
    void adjustLayout() {
        // The check mark is set to toPx(50) square; this depends on the edit view's parent being a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        params.height = ScreenUtils.toPx(50);
        params.width = ScreenUtils.toPx(50);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        LinearLayout.LayoutParams vv = (LinearLayout.LayoutParams) title.getLayoutParams();
        vv.topMargin = ScreenUtils.toPx(20);
        RecyclerView.LayoutParams cc = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Padding of 30 at the sides and 60 at the bottom separates the tiles, matching the column
        // holder.
        container.setPadding(ScreenUtils.toPx(30), 0, ScreenUtils.toPx(30), ScreenUtils.toPx(60));
    }

    @Override
    void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Row clicks reach the listener that setData attaches to itemView, not this body.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    public void setData(Collect data, boolean isEditable, final OnCollectPlayEditListener listener) {
        // A null entry returns early, which leaves the recycled holder's earlier contents on
        // screen.
        if (data == null) {
            return;
        }
        title.setText(data.getObject_title());
        String object_logo = data.getObject_logo();
        // The logo loads as it is, even when it is empty, and nothing else is requested.
        GlideTool.loadImage_16_9(context, object_logo, icon);
        if (isEditable) {
            editView.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                editView.setImageResource(R.drawable.check);
            } else {
                editView.setImageResource(R.drawable.uncheck);
            }
            // The arguments here are ordered holder, data, listener, whereas the other holders
            // pass the listener before the data.
            editView.setOnClickListener(new CollectPlayEditClickListener(this, data, listener));
        } else {
            editView.setVisibility(View.GONE);
        }
        // A new row listener is made on each bind, so it holds this entry and the current edit
        // state.
        itemView.setOnClickListener(new CollectPlayClickListener(this, isEditable, data));
    }

    /**
     * Callback given to the edit-mode listener, so the owning screen can react when a play item's
     * selection changes.
     */
    public interface OnCollectPlayEditListener {
        void onEdit();
    }
}
