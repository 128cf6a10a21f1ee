/*
 * Shows a list of CategoryListInfo, fixed at construction, as tiles of one image and one title.
 * onCreateViewHolder inflates a single item layout into a ZeroItemHolder, which applies its margin
 * and text size once. Each bind clears the title and click listener of the reused holder, loads
 * the item's image at 4:3, and restores title and listener only for items with a non-empty title.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.custom.view.percent.PercentRelativeLayout;
import wd.android.util.util.UIUtils;

public class TuiJianZeroFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private android.app.Activity activity;
    private boolean footerEnabled;
    private List<CategoryListInfo> categoryList;
    private LayoutInflater inflater;
    Context context;
    String sourceName;

    public TuiJianZeroFragmentAdapter(Context context, FragmentActivity activity, List<CategoryListInfo> categoryList1, String sourceName1) {
        this.activity = activity;
        this.context = context;
        categoryList = categoryList1;
        sourceName = sourceName1;
        if (this.activity != null) {
            inflater = activity.getLayoutInflater();
            inflater = LayoutInflater.from(activity);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list; there is no extra footer position.
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item's root layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.holder_zero_item, null);
        return new ZeroItemHolder(view);
    }

    public class ZeroItemHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView titleText;

        public ZeroItemHolder(View itemView) {
            super(itemView);
            coverImage = (ImageView) UIUtils.findView(itemView, R.id.iv_program);
            titleText = (TextView) UIUtils.findView(itemView, R.id.tv_program_title);
            ((PercentRelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = ScreenUtils.toPx(14);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        ZeroItemHolder zeroHolder = (ZeroItemHolder) holder;
        // Reused holders would otherwise show an earlier item's title and open its category on
        // click.
        zeroHolder.titleText.setText("");
        zeroHolder.coverImage.setOnClickListener(null);
        if (categoryList != null && categoryList.size() >= 1) {
            CategoryListInfo info = categoryList.get(position);
            if (info != null) {
                GlideTool.loadImage4_3(context, info.getImgUrl(), zeroHolder.coverImage);
                String title = info.getTitle();
                // Items with an empty title get neither title text nor a click listener.
                if (!TextUtils.isEmpty(title)) {
                    zeroHolder.titleText.setText(title);
                    // The listener captures this item and its title at bind time.
                    zeroHolder.coverImage.setOnClickListener(new TuiJianZeroCategoryClickListener(TuiJianZeroFragmentAdapter.this, info,title));
                }
            }
        }
    }

    /**
     * Only stores the flag; getItemCount here does not read it.
     */
    public void setIsEnableAddFoot(boolean isFooterEnable) {
        this.footerEnabled = isFooterEnable;
    }
}
