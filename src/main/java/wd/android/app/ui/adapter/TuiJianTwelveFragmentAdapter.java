/*
 * Shows a list of JingXuanRightListInfo in one of two layouts, picked by the layoutType string
 * given at construction. "12" inflates the twelve item layout and loads 16:9 images; "13" inflates
 * the three item layout and loads 4:5 images. Because layoutType alone picks both holder and
 * binder, all items of one adapter share one holder class and getItemViewType is not needed. Each
 * bind stores the item as the root view's tag and attaches a new click listener built with this
 * adapter; the listener class differs by layout. setData supplies the list and the context used
 * for image loading.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.util.util.UIUtils;

/**
 * Description: 精选推荐位adapter
 */
public class TuiJianTwelveFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both hold the most recently bound holder and are overwritten on every bind.
     */
    private ThreeViewHolder threeHolder;
    private TwelveViewHolder twelveHolder;
    private Activity activity;
    /**
     * Compared with "12" and "13" in both onCreateViewHolder and onBindViewHolder, so it must not
     * change after holders exist.
     */
    private String layoutType;
    private Context context;

    private List<JingXuanRightListInfo> dataList;
    String crumb;
    TPage pageInfo;

    public TuiJianTwelveFragmentAdapter(Context context, FragmentActivity activity, String layoutType, String crumb, TPage pageInfo) {
        this.activity = activity;
        this.context = context;
        this.layoutType = layoutType;
        this.crumb = crumb;
        this.pageInfo = pageInfo;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return dataList != null && dataList.size() >= 1 ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TextUtils.equals("12", layoutType)) {
            bindTwelveHolder(holder, position);
        } else if (TextUtils.equals("13", layoutType)) {
            bindThreeHolder(holder, position);
        }
    }

    private void bindTwelveHolder(RecyclerView.ViewHolder holder, int position) {
        twelveHolder = (TwelveViewHolder) holder;
        // Holders are reused, so the brief area is hidden and the title cleared first; each comes
        // back only when this item has one.
        twelveHolder.detailContainer.setVisibility(View.GONE);
        twelveHolder.textView.setText("");
        if (dataList != null && dataList.size() >= 1) {
            JingXuanRightListInfo jingXuanRightListInfo = dataList.get(position);
            // The tag is set before the null check, so a null entry leaves a null tag and keeps
            // whatever click listener the reused view already had.
            twelveHolder.pr_root.setTag(jingXuanRightListInfo);
            if (jingXuanRightListInfo != null) {
                if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                    twelveHolder.detailContainer.setVisibility(View.VISIBLE);
                    twelveHolder.briefText.setText(jingXuanRightListInfo.getBrief());
                }
                GlideTool.loadImage_16_9(context, jingXuanRightListInfo.getImgUrl(), ((TwelveViewHolder) holder).imageView);
                String title = jingXuanRightListInfo.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    twelveHolder.textView.setText(title);
                }
                // A new listener per bind, given only the adapter.
                twelveHolder.pr_root.setOnClickListener(new TuiJianTwelveVTypeClickListener(TuiJianTwelveFragmentAdapter.this));
            }
        }
    }

    private void bindThreeHolder(RecyclerView.ViewHolder holder, int position) {
        threeHolder = (ThreeViewHolder) holder;
        // Same reset as in bindTwelveHolder, since holders are reused and the brief and title must
        // not carry over.
        threeHolder.detailContainer.setVisibility(View.GONE);
        threeHolder.textView.setText("");
        if (dataList != null && dataList.size() >= 1) {
            JingXuanRightListInfo jingXuanRightListInfo = dataList.get(position);
            threeHolder.pr_root.setTag(jingXuanRightListInfo);
            if (jingXuanRightListInfo != null) {
                if (!TextUtils.isEmpty(jingXuanRightListInfo.getBrief())) {
                    threeHolder.detailContainer.setVisibility(View.VISIBLE);
                    threeHolder.briefText.setText(jingXuanRightListInfo.getBrief());
                }
                // Loads at 4:5, while the holder constructor first shows the default 4:3 image.
                GlideTool.loadImage4_5(context, jingXuanRightListInfo.getImgUrl(), ((ThreeViewHolder) holder).imageView);
                String title = jingXuanRightListInfo.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    threeHolder.textView.setText(title);
                }
                threeHolder.pr_root.setOnClickListener(new TuiJianTwelveTagClickListener(TuiJianTwelveFragmentAdapter.this));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (TextUtils.equals("12", layoutType)) {
            // Inflated with a null parent, so the item's root layout params from XML are not
            // resolved against the RecyclerView.
            View view0 = View.inflate(parent.getContext(), R.layout.fragment_tuijian_twelve_layout_item, null);
            viewHolder = new TwelveViewHolder(view0);
        } else if (TextUtils.equals("13", layoutType)) {
            View view1 = View.inflate(parent.getContext(), R.layout.fragment_tuijian_three_layout_item, null);
            viewHolder = new ThreeViewHolder(view1);
        } else {
            viewHolder = new TwelveViewHolder(null);
        }
        return viewHolder;
    }

    /**
     * Looks up its views once and applies sizes converted by ScreenUtils.toPx: 50 for the brief
     * container height, 32 and 28 for title and brief text size, 14 for the brief's left margin.
     */
    public class TwelveViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;
        public PercentRelativeLayout pr_root;
        private final TextView briefText;
        private final RelativeLayout detailContainer;

        public TwelveViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) UIUtils.findView(itemView, R.id.iv_icon);
            textView = (TextView) UIUtils.findView(itemView, R.id.tv_title);
            pr_root = (PercentRelativeLayout) UIUtils.findView(itemView, R.id.pr_root);
            briefText = (TextView) UIUtils.findView(itemView,R.id.more_seven_detail0);
            detailContainer = (RelativeLayout) UIUtils.findView(itemView, R.id.rl_more_seven_detail0);
            ViewGroup.LayoutParams containerParams = detailContainer.getLayoutParams();
            containerParams.height = ScreenUtils.toPx(50);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            briefText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            RelativeLayout.LayoutParams briefParams = (RelativeLayout.LayoutParams) briefText.getLayoutParams();
            briefParams.leftMargin = ScreenUtils.toPx(14);
            // Uses the adapter's context field at creation time, which setData may have replaced.
            GlideTool.loadImage_default_4_3(context,imageView);
        }
    }
    /**
     * Same lookups and sizing as TwelveViewHolder; only the inflated layout differs.
     */
    public class ThreeViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;
        public PercentRelativeLayout pr_root;
        private final TextView briefText;
        private final RelativeLayout detailContainer;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) UIUtils.findView(itemView, R.id.iv_icon);
            textView = (TextView) UIUtils.findView(itemView, R.id.tv_title);
            pr_root = (PercentRelativeLayout) UIUtils.findView(itemView, R.id.pr_root);
            briefText = (TextView) UIUtils.findView(itemView,R.id.more_seven_detail0);
            detailContainer = (RelativeLayout) UIUtils.findView(itemView, R.id.rl_more_seven_detail0);
            ViewGroup.LayoutParams containerParams = detailContainer.getLayoutParams();
            containerParams.height = ScreenUtils.toPx(50);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            briefText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            RelativeLayout.LayoutParams briefParams = (RelativeLayout.LayoutParams) briefText.getLayoutParams();
            briefParams.leftMargin = ScreenUtils.toPx(14);
            GlideTool.loadImage_default_4_3(context,imageView);
        }
    }
    public void setData(Context context, List<JingXuanRightListInfo> dataList1) {
        // Keeps the given list reference and context; the adapter is not notified, so the caller
        // must refresh the RecyclerView.
        this.context = context;
        dataList = dataList1;
    }

}
