/*
 * Lists channels in a RecyclerView. Each row shows two title lines with a placeholder for missing
 * text, a start-end time range, a 4:3 logo and a progress bar. The bar shows how far the current
 * program has run, computed from three numeric strings on the item. Helpers that guard null views
 * and empty strings fill each row. A click is wrapped in a ZhiBoItemClickListener built with the
 * adapter and the row position.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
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

import wd.android.app.bean.ZhiBoChannelListItemInfo;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;

public class ZhiBoFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor; a null list yields zero rows.
     */
    List<ZhiBoChannelListItemInfo> channelList;
    OnZhiBoFragmentAdapterListener listener;
    /**
     * Set only by the three-argument constructor and null otherwise.
     */
    private String groupName;

    public ZhiBoFragmentAdapter(FragmentActivity activity, List<ZhiBoChannelListItemInfo> channelList) {
        context = activity;
        this.channelList = channelList;
    }

    public ZhiBoFragmentAdapter(FragmentActivity activity, List<ZhiBoChannelListItemInfo> channelList, String groupName) {
        context = activity;
        this.channelList = channelList;
        this.groupName = groupName;
    }

    /**
     * Returns 0 for null, empty or unparseable input, including values beyond int range. Example:
     * "12a" gives 0 and "45" gives 45.
     */
    private int parseIntSafe(String value) {
        int result = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * The bar's range is inte - ints, and its fill is d - ints. Example: ints 100, inte 400 and d
     * 250 give max 300 and progress 150, and the bar is shown. When progress is 0 or less, or the
     * span is not positive or is smaller than progress, the bar's visibility and progress are left
     * untouched.
     */
    private void updateProgress(ProgressBar progressBar, ZhiBoChannelListItemInfo info) {
        if (progressBar == null) {
            return;
        }
        if (info == null) {
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        String s = info.getInts();
        String e = info.getInte();
        String d = info.getD();
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(e) && !TextUtils.isEmpty(d)) {
            int start = parseIntSafe(s);
            int end = parseIntSafe(e);
            int doneSeconds = parseIntSafe(d);
            int totalSeconds = end - start;
            int progress = doneSeconds - start;
            // Requires a positive span, and a progress that does not run past it, before the bar
            // is configured.
            if (totalSeconds > 0 && totalSeconds >= progress) {
                progressBar.setMax(totalSeconds);
                if (progress > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or empty text becomes the placeholder 暂无节目单; a null view is skipped.
     */
    private void setTextOrDefault(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        String value = TextUtils.isEmpty(text) ? "暂无节目单" : text;
        textView.setText(value);
    }

    /**
     * If either bound is empty the view is made INVISIBLE, so it keeps its space. Otherwise it
     * shows both joined by a dash, e.g. "10:00" and "11:00" become "10:00-11:00".
     */
    private void setRangeText(TextView textView, String start, String end) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(start + "-" + end);
        }
    }

    @Override
    public int getItemCount() {
        return channelList != null ? channelList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first line takes the item's getTitle and the second its getT; each falls back to the
        // placeholder.
        setTextOrDefault(((MyViewHolder) holder).titleView1, channelList.get(position).getTitle());
        setTextOrDefault(((MyViewHolder) holder).titleView2, channelList.get(position).getT());
        setRangeText(((MyViewHolder) holder).timeView, channelList.get(position).getS(), channelList.get(position).getE());
        String imgUrl = channelList.get(position).getLiveImgUrl();
        // The logo is loaded only when a URL is present.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideTool.loadImage4_3(context, imgUrl, ((MyViewHolder) holder).logoView);
        }
        // Progress is computed from the same item as the texts, so the row and the bar always
        // describe one channel.
        updateProgress(((MyViewHolder) holder).progressBar, channelList.get(position));
        ((MyViewHolder) holder).itemRoot.setOnClickListener(new ZhiBoItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root's XML layout params are not applied.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhibo_fragment_list_item, null);
        return new MyViewHolder(rootView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        TextView titleView1;
        TextView titleView2;
        ImageView logoView;
        ProgressBar progressBar;
        TextView timeView;
        LinearLayout titleRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRootL);
            titleView1 = (TextView) itemView.findViewById(R.id.tvTitle1);
            titleView2 = (TextView) itemView.findViewById(R.id.tvTitle2);
            logoView = (ImageView) itemView.findViewById(R.id.tvLogo);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar0);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            titleRoot = (LinearLayout) itemView.findViewById(R.id.title_root);
            adjustLayout();
        }

        /**
         * The logo is fixed at 320 × 240 scaled units, a 4:3 box matching loadImage4_3. The
         * progress bar shares that width so it lines up under the logo. The cast requires
         * titleView2's parent to be a LinearLayout.
         */
        private void adjustLayout() {
            ViewGroup.LayoutParams logoViewLayoutParams = logoView.getLayoutParams();
            logoViewLayoutParams.width = ScreenUtils.toPx(320);
            logoViewLayoutParams.height = ScreenUtils.toPx(240);
            ViewGroup.LayoutParams progressBarLayoutParams = progressBar.getLayoutParams();
            progressBarLayoutParams.width = ScreenUtils.toPx(320);
            progressBarLayoutParams.height = ScreenUtils.toPx(10);
            titleView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            LinearLayout.LayoutParams title2Params = (LinearLayout.LayoutParams) titleView2.getLayoutParams();
            title2Params.topMargin = ScreenUtils.toPx(20);
            titleRoot.setPadding(ScreenUtils.toPx(15), ScreenUtils.toPx(15), ScreenUtils.toPx(15), ScreenUtils.toPx(15));
        }
    }

    /**
     * Stores the callback in the package-visible listener field.
     */
    public void setOnCommonTVLiveAdapterListener(OnZhiBoFragmentAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the clicked view and the row's channel item.
     */
    public interface OnZhiBoFragmentAdapterListener {
        void onItemClick(View v, ZhiBoChannelListItemInfo listInfo);
    }
}
