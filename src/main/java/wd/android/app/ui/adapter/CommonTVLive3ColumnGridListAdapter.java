/*
 * Renders live TV channels in three-column full-screen grid cells. Each cell shows the channel
 * title, the current program name, a "start-end" time text, a 4:3 image, and a progress bar for
 * how far the current program has run. When each holder is created, fixed pixel sizes scaled by
 * ScreenUtils.toPx are applied to the image, bar and text. Each bind attaches a click listener
 * built from this adapter and the row's position. The adapter also holds an
 * OnCommonTVLiveAdapterListener, set through its setter.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

/**
 * 通用的 3列全屏展示的TV RecycleView 适配器
 * 适用范围 : TV版的 直播用
 */
public class CommonTVLive3ColumnGridListAdapter extends RecyclerView.Adapter<CommonTVLive3ColumnGridListAdapter.MyViewHolder> {
    /**
     * 直播数据
     */
    List<ChannelListItemInfo> channels;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Package-private and null until setOnCommonTVLiveAdapterListener is called.
     */
    OnCommonTVLiveAdapterListener listener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   直播数据
     */
    public CommonTVLive3ColumnGridListAdapter(Context context, List<ChannelListItemInfo> items) {
        this.context = context;
        this.channels = items;
    }

    @Override
    public int getItemCount() {
        int ret = channels != null ? channels.size() : 0;
        return ret;
    }

    /**
     * Example: "42" gives 42. Null, "", "4x" or a number outside the int range all give 0, because
     * the parse failure is caught.
     */
    private int toInt(String t) {
        int ret = 0;
        if (!TextUtils.isEmpty(t)) {
            try {
                ret = Integer.parseInt(t);
            } catch (Exception ne) {

            }
        }
        return ret;
    }

    private void updateProgress(ProgressBar progressBar, ChannelListItemInfo channelListItemInfo) {
        if (progressBar != null) {
            if (channelListItemInfo == null) {
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // All three strings must be non-empty, or the bar is hidden before any parsing
            // happens.
            String ints = channelListItemInfo.getInts();
            String inte = channelListItemInfo.getInte();
            String d = channelListItemInfo.getD();

            if (TextUtils.isEmpty(ints) || TextUtils.isEmpty(inte) || TextUtils.isEmpty(d)) {
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // A string that is not numeric becomes 0 through toInt, and is then checked by the
            // same range test as any other value.
            int startTime = toInt(ints);
            int endTime = toInt(inte);
            int currentTime = toInt(d);
            int totalTime = endTime - startTime;
            int progress = currentTime - startTime;
            // Example: ints 1000, inte 4600, d 2800 gives max 3600 and progress 1800, half full.
            // The bar is shown only when the span is positive, d is not past the end and d is
            // after the start. In every other case it is hidden and its progress is reset to 0.
            if (totalTime > 0 && totalTime >= progress && progress > 0) {
                progressBar.setMax(totalTime);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
                progressBar.setProgress(0);
            }
        }
    }

    private void setTextOrEmpty(TextView textView, String text) {
        if (textView != null) {
            // Null or empty text becomes "", so a recycled cell never keeps the previous row's
            // text.
            textView.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    private void setRangeText(TextView rangeText, String start, String end) {
        if (rangeText != null) {
            // Example: start "20:00" and end "21:00" give "20:00-21:00". If either one is empty,
            // both are cleared and the text is just "-".
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                start = "";
                end = "";
            }
            rangeText.setText(start + "-" + end);
        }
    }


    /**
     * 绑定数据至ViewHolder
     *
     * @param holder   MyViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        setTextOrEmpty(holder.title, channels.get(position).getTitle());
        //当前节目名称
        setTextOrEmpty(holder.subtitle, channels.get(position).getT());
        setRangeText(holder.timeText, channels.get(position).getS(), channels.get(position).getE());
        String imgUrl = channels.get(position).getLiveImgUrl();
        // No Glide request is made for an empty URL.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideTool.loadImage4_3(context, imgUrl, holder.logo);
        }
        updateProgress(holder.progressBar, channels.get(position));
        // A new listener is built on each bind and holds the position as it was at bind time.
        holder.root.setOnClickListener(new CommonTVLive3ItemClickListener(this, position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_tv_live_3_column_grid_list_item, null);
        return new MyViewHolder(view);
    }


    /**
     * 设置RecycleView 适配的条目数据集
     *
     * @param items List<ChannelListItemInfo>  RecycleView相关条目数据集
     */
    public void setListData(List<ChannelListItemInfo> items) {
        this.channels = items;
    }

    /**
     * 设置  CommonTVLive3ColumnGridListAdapter 条目点击后的监听器
     *
     * @param listener OnCommonTVLiveAdapterListener 当前Adapter相关的业务需要实现的 接口和 回调
     */
    public void setOnCommonTVLiveAdapterListener(OnCommonTVLiveAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder 持有类
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 整个条目的Root
         */
        LinearLayout root;
        /**
         * 电台标题
         */
        TextView title;
        /**
         * 电台当前播放节目名称
         */
        TextView subtitle;
        /**
         *  条目上的图片logo
         */
        ImageView logo;
        ProgressBar progressBar;
        TextView timeText;
        private final View titleRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.itemRootL);
            title = (TextView) itemView.findViewById(R.id.tvTitle1);
            subtitle = (TextView) itemView.findViewById(R.id.tvTitle2);
            logo = (ImageView) itemView.findViewById(R.id.tvLogo);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar0);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            titleRoot = itemView.findViewById(R.id.title_root);
            // Uses the adapter's context to load the default 4:3 image once, when the holder is
            // created.
            GlideTool.loadImage_default_4_3(context, logo);
            adjustSizes();
        }

        /**
         * The logo becomes 320x240 scaled units, a 4:3 ratio, and the bar gets the same 320 width
         * so it lines up under the image. The params are changed in place without calling
         * setLayoutParams, which works because the view is not yet laid out. The topMargin cast
         * requires the subtitle's parent to be a LinearLayout.
         */
        private void adjustSizes() {
            ViewGroup.LayoutParams layoutParams = logo.getLayoutParams();
            layoutParams.width = ScreenUtils.toPx(320);
            layoutParams.height = ScreenUtils.toPx(240);
            ViewGroup.LayoutParams progressParams = progressBar.getLayoutParams();
            progressParams.width = ScreenUtils.toPx(320);
            progressParams.height = ScreenUtils.toPx(10);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(25));
            timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(25));
            ((LinearLayout.LayoutParams) subtitle.getLayoutParams()).topMargin = ScreenUtils.toPx(20);
            titleRoot.setPadding(ScreenUtils.toPx(15), ScreenUtils.toPx(15), ScreenUtils.toPx(15), ScreenUtils.toPx(15));
        }
    }

    /**
     * 当前额外的 用于  业务接口
     */
    public interface OnCommonTVLiveAdapterListener {
        /**
         * 点击某个Item后的回调方法
         *
         * @param v    View  全屏通用的适配器item点击的 当前视图
         * @param info ChannelListItemInfo 全屏通用的   RecycleView 适配器数据条目
         */
        void onItemClick(View v, ChannelListItemInfo info);
    }

    public class ViewHolder {

    }
}
