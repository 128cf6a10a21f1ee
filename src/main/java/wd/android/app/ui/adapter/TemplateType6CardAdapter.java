/*
 * Renders JingXuanRightListInfo entries as fixed-size video cards with a title, a thumbnail, an
 * optional subtitle row and an optional top-left corner label. A bind first hides the subtitle row
 * and the label. It then passes the brief, or failing that the vset type, to SubtitleUtils
 * together with the row and its text view. The label is shown either from the entry's own text and
 * colour or from a fixed text and colour chosen by vtype. Every bound card gets a
 * VTypeClickListener for its entry, and setData only swaps the list reference, so callers refresh
 * the adapter themselves.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import wd.android.app.tool.SubtitleUtils;
import wd.android.app.tracker.TPage;

public class TemplateType6CardAdapter extends
        RecyclerView.Adapter<TemplateType6CardAdapter.MyViewHolder> {

    /**
     * Null until setData is called; getItemCount reports zero in that case.
     */
    private List<JingXuanRightListInfo> items;
    Context context;
    String sourceId;
    TPage page;
    private String selectedId = "-1";

    public TemplateType6CardAdapter(Context context, String sourceId, TPage page) {
        this.context = context;
        this.sourceId = sourceId;
        this.page = page;
    }

    /**
     * 解析颜色字符串，缺少#时自动补上，解析失败时返回黑色
     */
    private int parseColorSafely(String colorStr) {
        int defaultColor = Color.BLACK;
        try {
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
        return Color.parseColor(colorStr);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final JingXuanRightListInfo info = items.get(position);

        // A null entry leaves the recycled holder's views and click handler as they were last
        // bound.
        if (info != null) {
            holder.titleView.setText(items.get(position)
                    .getTitle());
            // Both are reset first because holders are recycled; the branches below re-show only
            // what this entry needs.
            holder.detailLayout.setVisibility(View.GONE);
            holder.cornerLabel.setVisibility(View.GONE);

            // A non-empty brief takes priority; the vset type is used only when the brief is
            // empty.
            if (!TextUtils.isEmpty(info.getBrief())) {
                SubtitleUtils.setBrief(holder.detailLayout, holder.detailView, info.getBrief());
            } else if (!TextUtils.isEmpty(info.getVsetType())) {
                SubtitleUtils.setVsetType(holder.detailLayout, holder.detailView, info.getVsetType());
            }

            //VSET左上角标签 JingXuanRightListInfo
            if (holder.cornerLabel != null && !TextUtils.isEmpty(info.getCornerStr())) {
                holder.cornerLabel.setVisibility(View.VISIBLE);
                holder.cornerLabel.setText(info.getCornerStr());
                if (!TextUtils.isEmpty(info.getCornerColour())) {
                    holder.cornerLabel.setBackgroundColor(parseColorSafely(info.getCornerColour()));
                }
            } else if (holder.cornerLabel != null) {
                //接口标识符与具体类型匹配
                if (TextUtils.equals(info.getVtype(), "11")) {
                    holder.cornerLabel.setVisibility(View.VISIBLE);
                    holder.cornerLabel.setText("投票");
                    holder.cornerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                    holder.cornerLabel.setBackgroundColor(parseColorSafely("#46C93C"));
                } else if (TextUtils.equals(info.getVtype(), "12")) {
                    holder.cornerLabel.setVisibility(View.VISIBLE);
                    holder.cornerLabel.setText("答题");
                    holder.cornerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                    holder.cornerLabel.setBackgroundColor(parseColorSafely("#EF7B48"));
                } else if (TextUtils.equals(info.getVtype(), "13")) {
                    holder.cornerLabel.setVisibility(View.VISIBLE);
                    holder.cornerLabel.setText("抽奖");
                    holder.cornerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                    holder.cornerLabel.setBackgroundColor(parseColorSafely("#EF7B48"));
                } else if (TextUtils.equals(info.getVtype(), "14")) {
                    holder.cornerLabel.setVisibility(View.VISIBLE);
                    holder.cornerLabel.setText("边看边聊");
                    holder.cornerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
                    holder.cornerLabel.setBackgroundColor(parseColorSafely("#0083cd"));
                }
            }

                // Runs for every non-null entry, whichever label branch was taken.
                GlideTool.loadImage4_3( context, items.get(position).getImgUrl(), holder.imageView);

            // A new listener per bind captures this entry, so a recycled card acts on the item it
            // currently shows.
            holder.itemView.setOnClickListener(new VTypeClickListener(this, info));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent; applyCardLayout casts rootView's params to RelativeLayout
        // params, so rootView must sit inside a RelativeLayout in this item layout.
        return new MyViewHolder(View.inflate(parent.getContext(),
                R.layout.play_vod_video_bottom_item, null));
    }

    public void setData(List<JingXuanRightListInfo> items) {
        this.items = items;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickListener = onItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView imageView;

        RelativeLayout rootLayout;

        private final TextView detailView;

        private final RelativeLayout detailLayout;

        private final TextView cornerLabel;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.videoName);
            imageView = (ImageView) view.findViewById(R.id.imageVideo);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rootView);
            detailView = (TextView) view.findViewById(R.id.more_seven_detail0);
            detailLayout = (RelativeLayout) view
                    .findViewById(R.id.rl_more_seven_detail0);
            cornerLabel = (TextView) view.findViewById(R.id.tv_leftLabel);
            applyCardLayout();
        }

        /**
         * Sizes are fixed in screen-scaled pixels: a 426-wide card with a 426 by 240 image, a
         * ratio of about 1.78 to 1, where the type-7 card uses a height of 320.
         */
        public void applyCardLayout() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout
                    .getLayoutParams();
            params.width = ScreenUtils.toPx(426);

            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView
                    .getLayoutParams();
            imageParams.width = ScreenUtils.toPx(426);
            imageParams.height = ScreenUtils.toPx(240);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) titleView
                    .getLayoutParams();
            params2.topMargin = ScreenUtils.toPx(12);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenUtils.toPx(32));

            detailLayout.getLayoutParams().height = ScreenUtils.toPx(50);
            detailView
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) detailView
                    .getLayoutParams();
            params3.leftMargin = ScreenUtils.toPx(14);
            //左上角标签
            cornerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            // The label's height and text size are set once here, while its text, visibility and
            // background are set on each bind.
            cornerLabel.getLayoutParams().height = ScreenUtils.toPx(40);
        }
    }
}
