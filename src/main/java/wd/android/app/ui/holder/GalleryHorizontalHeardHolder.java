/*
 * Lays out and binds a RecyclerView header row: one large gallery, two clickable hot items beside
 * it, and a spacer on each side of the small items. bindViews stores the context and all view
 * references. layoutViews, run through adjustLayout, splits the usable screen width among the
 * gallery, the items and the spacers, and it reads that context, so it needs bindViews to have run
 * first. setData fills the gallery and the first two hot items, and stores each item as its root's
 * tag. onClick reads that tag back to open the item's details.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianSevenItemInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.TuiJianTopBigGalleryView;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class GalleryHorizontalHeardHolder extends BaseViewHolder implements View.OnClickListener {

    private TuiJianTopBigGalleryView bigGalleryView;
    private ImageView hotImage1;
    private ImageView hotImage2;
    private TextView hotTitle1;
    private TextView hotTitle2;
    /**
     * Clickable item containers; bindTopItems stores each bound item as the view's tag, and
     * onClick reads it back.
     */
    private View hotImage1Root;
    private View hotImage2Root;

    /**
     * Gap views; layoutViews gives both the same width, half of the width left over after the
     * gallery and the small images.
     */
    private View leftSpacer;
    private View rightSpacer;

    /**
     * This holder's own context, set in bindViews from its item view.
     */
    private Context context;

    public GalleryHorizontalHeardHolder(View itemView) {
        super(itemView);
    }

    /**
     * Changes only the width and keeps the height from the layout.
     */
    private static void setViewWidth(int offsetPx, View view) {
        view.getLayoutParams().width = offsetPx;
    }

    /**
     * A null or empty list returns at once and leaves both slots as they were. Only indexes 0 and
     * 1 are bound, and later entries are ignored. With a single entry, the second slot keeps
     * whatever it showed before.
     */
    private void bindTopItems(List<TabTuiJianRightInfo> data) {
        if (data == null || data.size() < 1) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                hotImage1Root.setTag(data.get(i));
                // The text size is given in raw pixels, using the scaled value from
                // ScreenUtils.toPx(36).
                hotTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
                hotTitle1.setText(data.get(i).getTitle());

                GlideTool.loadImage(context, data.get(i).getImgUrl(), hotImage1, R.drawable.icon_gride);
            } else if (i == 1) {
                hotImage2Root.setTag(data.get(i));
                hotTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
                hotTitle2.setText(data.get(i).getTitle());

                GlideTool.loadImage(context, data.get(i).getImgUrl(), hotImage2, R.drawable.icon_gride);
            }
        }
    }

    /**
     * Keeps a 496:280 aspect with integer math, so the height is truncated; for example, width 462
     * gives 462*280/496 = 260.
     */
    private static void setSizeRatio280(int targetWidth, View view) {
        int height = targetWidth * 280 / 496;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = height;
    }

    /**
     * Passes the list through unchanged, with null as the middle argument.
     */
    private void bindBigGallery(List<BigImgInfo2> data) {
        bigGalleryView.loadData(context, null, data);
    }

    /**
     * Worked example, assuming sWidth 1920 and a margin of 40: usable width 1840, big =
     * 1840*1390/1975 = 1294, small = 1840*496/1975 = 462, each spacer = (1840-1294-462)/2 = 42.
     */
    private void layoutViews() {
        int marginXPX = (int) context.getResources().getDimension(R.dimen.screen_left_right_margin);
        int sWidth = ScreenUtils.getSWidth();
        int leftRightSpaceWidth = sWidth - marginXPX * 2;

        // The parts add up as 1390 for the gallery plus 496 for the small column, and the
        // remaining 89 parts go to the two spacers.
        int ratioTotal = 1975;
        // The product and the quotient are both int, so the division truncates before Math.round
        // sees the value.
        int bigWidth = Math.round(leftRightSpaceWidth * 1390 / ratioTotal);
        int smllWidth = Math.round(leftRightSpaceWidth * 496 / ratioTotal);
        int nullWidth = Math.round((leftRightSpaceWidth - bigWidth - smllWidth) / 2);

        setSizeRatio780(bigWidth, bigGalleryView);

        setSizeRatio280(smllWidth, hotImage1);
        setSizeRatio280(smllWidth, hotImage2);

        setViewWidth(nullWidth, leftSpacer);
        setViewWidth(nullWidth, rightSpacer);
    }

    /**
     * Keeps a 1390:780 aspect; a 1294-pixel width gives 1294*780/1390 = 726.
     */
    private void setSizeRatio780(int targetWidth, View view) {
        int height = targetWidth * 780 / 1390;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = height;
    }

    public static RecyclerView.ViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated with attachToRoot false, so the RecyclerView attaches it itself.
        return new GalleryHorizontalHeardHolder(inflater.inflate(R.layout.holder_one_header2, parent, false));
    }

    @Override
    void adjustLayout() {
        layoutViews();
    }

    @Override
    void bindViews(View itemView) {
        // Stored first, because layoutViews and the image loads read it.
        context = itemView.getContext();
        bigGalleryView = (TuiJianTopBigGalleryView) UIUtils.findView(itemView, R.id.MyCommonTopBigGalleryView2);
        hotImage1 = (ImageView) UIUtils.findView(itemView, R.id.hotImagel);
        hotImage2 = (ImageView) UIUtils.findView(itemView, R.id.hotImage2);

        hotTitle1 = (TextView) UIUtils.findView(itemView, R.id.hotTitle1);
        hotTitle2 = (TextView) UIUtils.findView(itemView, R.id.hotTitle2);

        hotImage1Root = UIUtils.findView(itemView, R.id.hotImage1Root);
        hotImage2Root = UIUtils.findView(itemView, R.id.hotImage2Root);

        leftSpacer = UIUtils.findView(itemView, R.id.nullView0);
        rightSpacer = UIUtils.findView(itemView, R.id.nullView1);
    }

    @Override
    void initListeners() {
        // Both roots share this listener, and onClick tells them apart only by their tags.
        hotImage1Root.setOnClickListener(this);
        hotImage2Root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the handler for the NBS event trace engine.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dispatches on the tag's type; bindTopItems sets TabTuiJianRightInfo tags, and a missing
        // tag or any other type does nothing.
        if (v.getTag() != null && v.getTag() instanceof TuiJianSevenItemInfo) {
            TuiJianSevenItemInfo item = (TuiJianSevenItemInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(v.getContext(), item);
        } else if (v.getTag() != null && v.getTag() instanceof TabTuiJianRightInfo) {
            TabTuiJianRightInfo item = (TabTuiJianRightInfo) v.getTag();
            QuickOpenPageHelper.openVTypeDetails(v.getContext(), item);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Binds the gallery first, then the hot items; a null or empty hot list leaves the item slots
     * unchanged.
     */
    public void setData(List<TabTuiJianRightInfo> hotItems, List<BigImgInfo2> bigImageGallery) {
        bindBigGallery(bigImageGallery);
        bindTopItems(hotItems);
    }

}
