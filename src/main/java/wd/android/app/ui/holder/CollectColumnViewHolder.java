/*
 * Shows one collected column: its title, a 16:9 cover image and, in edit mode, a check mark.
 * setData fills the row. If the collection has no logo, the holder asks the video-list URL for the
 * column's first item, and CollectColumnImageListener receives the reply for the image view. In
 * edit mode a check-mark click goes to CollectColumnClickListener, and a click on the row itself
 * goes to CollectColumnPlayListener, which is told whether editing is on.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;
import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.MyImageView;

/**
 * 栏目的ViewHolder
 */
@NBSInstrumented
public class CollectColumnViewHolder extends BaseViewHolder implements View.OnClickListener {
    private MyImageView icon;
    ImageView editView;
    private TextView title;
    Context context;
    private LinearLayout container;

    public CollectColumnViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_collect_column_layout, parent, false);
        return new CollectColumnViewHolder(view);
    }

    @Override
    void bindViews(View view) {
        // The context is kept for the image loads in setData and requestLanmuItemDate.
        context = view.getContext();
        icon = (MyImageView) view.findViewById(R.id.iv_program_icon);
        editView = (ImageView) view.findViewById(R.id.iv_edit_view);
        title = (TextView) view.findViewById(R.id.tv_title);
        container = (LinearLayout) view.findViewById(R.id.column_collect_ll);
    }

    @Override
    void adjustLayout() {
        // The cast depends on the edit view's parent being a RelativeLayout in the item layout; if
        // the layout changes, this throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        // Sizes go through ScreenUtils.toPx, so the 50 by 50 check mark, the text size 32 and the
        // margins scale with the screen, not with density.
        params.height = ScreenUtils.toPx(50);
        params.width = ScreenUtils.toPx(50);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        LinearLayout.LayoutParams vv = (LinearLayout.LayoutParams) title.getLayoutParams();
        vv.topMargin = ScreenUtils.toPx(20);
        RecyclerView.LayoutParams cc = (RecyclerView.LayoutParams) container.getLayoutParams();
        // Padding is left 30, top 0, right 30, bottom 60, so the bottom gap separates rows.
        container.setPadding(ScreenUtils.toPx(30), 0, ScreenUtils.toPx(30), ScreenUtils.toPx(60));
    }

    @Override
    void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Row clicks are handled by the listener that setData attaches to itemView, not by this
        // body.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Fetches one entry of the column (p=1, n=1) by its vsid so that an image can be shown when
     * the collection has none. For example, lanmuId "abc" gives vlist_url +
     * "&p=1&n=1&g=1&vsid=abc".
     */
    public void requestLanmuItemDate(String lanmuId, ImageView imageView) {
        if (TextUtils.isEmpty(UrlData.vlist_url)) {
            // An empty vlist_url makes the image load with an empty address first; the request
            // below is still sent afterwards.
            GlideTool.loadImage_16_9(context, "", imageView);
        }
        HttpUtil.exec(UrlData.vlist_url + "&p=1&n=1&g=1&" + "vsid=" + lanmuId, new CollectColumnImageListener(this, imageView), true, false);
    }

    public void setData(Collect data, boolean isEditable, final OnCollectColumnEditListener listener) {
        // A null entry returns before any view is touched, so a recycled holder keeps showing the
        // previous row.
        if (data == null) {
            return;
        }
        title.setText(data.getObject_title());
        String object_logo = data.getObject_logo();
        // A null or empty logo triggers the network lookup; otherwise the logo loads directly at
        // 16:9.
        if (TextUtils.isEmpty(object_logo))
            requestLanmuItemDate(data.getObject_id(), icon);
        else
            GlideTool.loadImage_16_9(context, object_logo, icon);
        // The check mark mirrors data.isSelected() on every bind, so a recycled holder cannot keep
        // a stale tick.
        if (isEditable) {
            editView.setVisibility(View.VISIBLE);
            if (data.isSelected()) {
                editView.setImageResource(R.drawable.check);
            } else {
                editView.setImageResource(R.drawable.uncheck);
            }
            // New listeners are created on each bind so that they hold the current entry and edit
            // state, not those of the row the holder showed before.
            editView.setOnClickListener(new CollectColumnClickListener(this, listener, data));
        } else {
            editView.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new CollectColumnPlayListener(this, isEditable, data));
    }

    /**
     * Callback passed through to the check-mark listener, so the screen can react when an entry's
     * selection changes.
     */
    public interface OnCollectColumnEditListener {
        void onEdit();
    }
}
