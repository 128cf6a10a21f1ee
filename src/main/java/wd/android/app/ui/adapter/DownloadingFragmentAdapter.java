/*
 * Displays download records (HlsOffline) in a RecyclerView grid that is four cells wide, with each
 * cell's size worked out once in the constructor from the screen width. The adapter owns
 * offlineList: setData copies rows into it, and removeItem, updateItem and delSelectItem change it
 * in place without notifying the RecyclerView. onBindViewHolder fills in the edit-mode select
 * button, the size text, the title, the thumbnail and the click handler. It then calls
 * ViewHolder.update, which sets the status label, icon and progress drawable and tells the
 * listener whether any row is downloading. The listener is called with no null check from binding
 * and from setSelectAll, so it must be set before either runs.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.AbstractDownloadableVideoItem;

import java.math.BigDecimal;
import java.util.List;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class DownloadingFragmentAdapter extends RecyclerView.Adapter<DownloadingFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Placeholder width; the constructor replaces it before any ViewHolder exists, and ViewHolder
     * reads it to size the picture, cover, progress bar and download strip.
     */
    private int itemWidth = 200;
    private int itemHeight = 300;

    /**
     * getOfflineList returns this same instance, so edits made through it change what is shown the
     * next time the adapter is notified.
     */
    List<HlsOffline> offlineList = ObjectUtil.newArrayList();
    /**
     * Read only in onBindViewHolder to show or hide each row's select button; setEnableEdit is the
     * only shown writer.
     */
    boolean editable = false;
    private boolean showProgress = true;
    OnDownloadListAdapterListern listener;

    /**
     * Looks up each child view once and sizes it from the outer itemWidth/itemHeight and from
     * fixed design sizes passed through ScreenUtils.toPx.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;

        private TextView titleView;
        private ImageView picView;
        private ImageView coverView;
        private LinearLayout statusLayout;
        private View statusLogo;
        private TextView statusTitle;
        View selectButton;

        private LinearLayout downloadLayout;
        private TextView percentView;
        private TextView sizeView;
        private TextView speedView;

        private final RelativeLayout downloadContainer;
        private ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) UIUtils.findView(view,R.id.layout);
            titleView = (TextView) UIUtils.findView(view,R.id.title);
            picView = (ImageView) UIUtils.findView(view,R.id.pic);
            coverView = (ImageView) UIUtils.findView(view,R.id.iv_cover);
            statusLayout = (LinearLayout) UIUtils.findView(view,R.id.status_layout);
            statusLogo = UIUtils.findView(view,R.id.status_logo);
            statusTitle = (TextView)UIUtils.findView(view,R.id.status_title);
            selectButton = UIUtils.findView(view,R.id.select_btn);

            downloadLayout = (LinearLayout) UIUtils.findView(view,R.id.download_layout);
            percentView = (TextView)UIUtils.findView(view,R.id.download_percent);
            sizeView = (TextView)UIUtils.findView(view,R.id.download_size);
            speedView = (TextView)UIUtils.findView(view,R.id.speed);

            downloadContainer = (RelativeLayout) UIUtils.findView(view,R.id.rl_download_layout);
            progressBar = (ProgressBar) UIUtils.findView(view,R.id.down_progress);

            // Puts a placeholder image in the thumbnail; onBindViewHolder later loads the row's
            // real picture into the same view.
            GlideTool.loadImage_default_4_3(context, picView);
            // Picture and cover get the same width and height so the cover lies exactly over the
            // thumbnail.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) picView.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            picView.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
            lp1.width = itemWidth;
            lp1.height = itemHeight;
            coverView.setLayoutParams(lp1);
            onMeaseureView(view);
        }


        /**
         * Each LayoutParams object is changed in place with no setLayoutParams call. This runs
         * from the constructor, before the first layout, so the new values apply at that first
         * layout.
         */
        public void onMeaseureView(View view){
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
           RelativeLayout.LayoutParams lp2= (RelativeLayout.LayoutParams)titleView.getLayoutParams();
            lp2.topMargin = ScreenUtils.toPx(12);

            LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) statusLogo.getLayoutParams();
            lp3.height = ScreenUtils.toPx(72);
            lp3.width = ScreenUtils.toPx(72);

            statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            LinearLayout.LayoutParams lp4= (LinearLayout.LayoutParams)statusTitle.getLayoutParams();
            lp4.topMargin = ScreenUtils.toPx(19);

            RelativeLayout.LayoutParams llp5 = (RelativeLayout.LayoutParams) selectButton.getLayoutParams();
            llp5.height = ScreenUtils.toPx(50);
            llp5.width = ScreenUtils.toPx(50);


            // Progress bar and download strip use the full item width so they line up under the
            // thumbnail.
            RelativeLayout.LayoutParams llp6 = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            llp6.height = ScreenUtils.toPx(10);
            llp6.width = itemWidth;

            ViewGroup.LayoutParams llp7 = downloadContainer.getLayoutParams();
            llp7.height = ScreenUtils.toPx(54);
            llp7.width = itemWidth;

            // tv1 is not kept in the holder because it is only resized here.
            TextView tv1 = (TextView) UIUtils.findView(view,R.id.download_tv1);
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));

            percentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            sizeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));
            speedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26));

            LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) tv1.getLayoutParams();
            lp8.leftMargin = ScreenUtils.toPx(22);

            LinearLayout.LayoutParams lp9 = (LinearLayout.LayoutParams) percentView.getLayoutParams();
            lp9.leftMargin = ScreenUtils.toPx(22);
        }

        /**
         * Refreshes a bound row's progress text and status look, then scans the whole list for an
         * active download; a null offline does nothing.
         */
        public void update(HlsOffline offline) {
            if ( offline != null) {
                // A negative total size hides the download-info strip; this repeats the same check
                // made in onBindViewHolder.
                if (offline.getTotalSize() < 0) {
                    downloadContainer.setVisibility(View.GONE);
                } else {
                    downloadContainer.setVisibility(View.VISIBLE);
                }
                if (sizeView != null) {
                    Log.e("xsr","offline.getTotalSize() = " + offline.getTotalSize() + "offline.getDownloadSize() = "  + offline.getDownloadSize());
                    // Both sizes are divided by 1024 and labelled M, so a stored 51200 shows as
                    // 50.01M after formatSize.
                    sizeView.setText(formatSize(offline.getDownloadSize()/1024F) + "M / " + formatSize(offline.getTotalSize()/1024F) + "M");
                    // Percent is truncated, not rounded: 25600 of 102400 gives 25%, and 99.9
                    // becomes 99.
                    percentView.setText((int)(offline.getDownloadSize() * 100F / offline.getTotalSize()) + "%");
                    progressBar.setProgress((int)(offline.getDownloadSize() * 100F / offline.getTotalSize()));
                }

                // Status codes map to labels meaning waiting, paused, caching and download
                // complete. PAUSED, ERROR and NONE share the paused label, the stop icon and the
                // waiting progress drawable, and only DOWNLOADING gets blue text and the active
                // drawable. COMPLETED sets only the label text and colour.
                int status = offline.getStatus();
                if(status == AbstractDownloadableVideoItem.DownloadStatus.PENDING.getCode()) {
                    statusTitle.setText("等待中");
                    statusTitle.setTextColor(Color.parseColor("#ffffff"));
                    statusLogo.setBackgroundResource(R.drawable.ic_download_waiting);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(
                            R.drawable.dld_progress_waiting_layer));

                } else if (status == AbstractDownloadableVideoItem.DownloadStatus.PAUSED.getCode()){
                    statusTitle.setText("暂停中");
                    statusTitle.setTextColor(Color.parseColor("#ffffff"));
                    statusLogo.setBackgroundResource(R.drawable.ic_download_stop);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(
                            R.drawable.dld_progress_waiting_layer));
                } else if (status == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()) {
                    statusTitle.setText("缓存中");
                    statusTitle.setTextColor(Color.parseColor("#0096e0"));
                    statusLogo.setBackgroundResource(R.drawable.ic_download_buffer);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(
                            R.drawable.dld_progress_layer));
                } else if (status == AbstractDownloadableVideoItem.DownloadStatus.COMPLETED.getCode()) {
                    statusTitle.setText("下载完成");
                    statusTitle.setTextColor(Color.parseColor("#ffffff"));
                    statusLayout.setVisibility(View.VISIBLE);
                } else if (status == AbstractDownloadableVideoItem.DownloadStatus.ERROR.getCode()) {
                    statusTitle.setText("暂停中");
                    statusTitle.setTextColor(Color.parseColor("#ffffff"));
                    statusLogo.setBackgroundResource(R.drawable.ic_download_stop);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(
                            R.drawable.dld_progress_waiting_layer));
                } else if (status == AbstractDownloadableVideoItem.DownloadStatus.NONE.getCode()) {
                    statusTitle.setText("暂停中");
                    statusTitle.setTextColor(Color.parseColor("#ffffff"));
                    statusLogo.setBackgroundResource(R.drawable.ic_download_stop);
                    statusLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(
                            R.drawable.dld_progress_waiting_layer));
                }

                //判断有无正在下载的
                for (int i = 0; i < offlineList.size();i++) {
                    if (offlineList.get(i).getStatus() == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()) {
                        listener.isHaveDownloading(true);
                        return;
                    } else if (i == offlineList.size()-1){
                        listener.isHaveDownloading(false);
                    }
                }
            }
        }


    }

    public interface OnDownloadListAdapterListern{
        /**
         * 记录选中数目
         */
        void getSeletedNum(int number, int totalNumber);

        /**
         * 是否有正在下载的
         */
        void isHaveDownloading(boolean flag);
    }

    /**
     * Four columns with five 36-unit gaps: width = (screenWidth - 5·toPx(36)) / 4, height =
     * width·350/457. For a 1920 px screen where toPx(36) is 36, width = (1920-180)/4 = 435 and
     * height = 152250/457 ≈ 333.
     */
    public DownloadingFragmentAdapter(Context context) {
        this.context = context;
        this.itemWidth = (int) ((ScreenUtils.getSWidth() - ScreenUtils.toPx(36)*5.0f)/4.0f);
        itemHeight = (int) (itemWidth * 350.0f/457.0f);
    }


    /**
     * Rounds half-up to two decimals, then strips the leading digits and dot to read the fraction
     * digits as a number. If that number is below 100 it adds 0.01 and rounds again: 50.0 gives
     * fraction "0" and returns 50.01, and 1.234 becomes 1.23, then fraction 23, then 1.24. If
     * parsing the fraction throws, any value below 1 is returned as 0.01.
     */
    private double formatSize(double size) {
        BigDecimal sbd = new BigDecimal(size);
        size= sbd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        try {
            String sizeStr = String.valueOf(size);
            String regex = "[\\d]+[\\.]";
            sizeStr = sizeStr.replaceAll(regex, "");
            BigDecimal bigDecimal = new BigDecimal(sizeStr);
            if(bigDecimal.longValue() < 100)
            {
                sbd = new BigDecimal(size+0.01);
                size= sbd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        } catch (Exception e) {
            if(size < 1)
            {	// 大小小于1时设置为 0.01
                size =0.01;
            }
        }
        return size;
    }
    /**
     * Removes checked rows in place and returns them in list order. The index is not advanced
     * after a removal because the next row has shifted into slot i. No notify call is made here.
     */
    public List<HlsOffline> delSelectItem(){
        List<HlsOffline> selectList = ObjectUtil.newArrayList();
        int i =0;
        while (i< offlineList.size()){
            if (offlineList.get(i).isChecked()) {
                HlsOffline sub= offlineList.remove(i);
                selectList.add(sub);
                continue;
            }else {
                i++;
            }

        }
        return selectList;
    }

    @Override
    public int getItemCount() {
        return offlineList == null ? 0:offlineList.size();
    }

    public List<HlsOffline> getOfflineList() {
        return offlineList;
    }

    /**
     * 获取选中的节目数
     */
    public int getSeltetedNum() {
        int count = 0;
        for (int i = 0; i< offlineList.size(); i++) {
            if (offlineList.get(i).isChecked()) {
                count ++;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final HlsOffline offline = offlineList.get(position);

        if (editable) {
            holder.selectButton.setVisibility(View.VISIBLE);
        } else {
            holder.selectButton.setVisibility(View.GONE);
        }

        // The showProgress choice for downloadContainer is overridden right below by the
        // total-size check; only progressBar visibility depends on showProgress alone.
        if (showProgress) {
            holder.downloadContainer.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.downloadContainer.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
        }

        //隐藏下载进度条
        if (offline.getTotalSize() < 0) {
            holder.downloadContainer.setVisibility(View.GONE);
        } else {
            holder.downloadContainer.setVisibility(View.VISIBLE);
        }
        holder.sizeView.setText(formatSize(offline.getDownloadSize()/1024F) + "M / " + formatSize(offline.getTotalSize()/1024F) + "M");

        if (offline.isChecked()) {
            holder.selectButton.setBackgroundResource(R.drawable.download_deleted_selected);
        } else {
            holder.selectButton.setBackgroundResource(R.drawable.download_deleted_unselected);
        }
        // Two lines are reset on every bind because a recycled holder may carry whatever the
        // posted runnables left on its title.
        holder.titleView.setLines(2);
        holder.titleView.setText(offline.getTitle());

        //最后一行title两行显示
        final TextView view = holder.titleView;
        // i is count mod 4, the number of cells in a partial last row. For count 10, i = 2, so
        // positions 8 and 9 take the first runnable. When count is a multiple of 4, i = 0 and this
        // branch never matches, so the else handles the last four positions: for count 8 that is
        // positions 4 to 7.
        int count = offlineList.size();
        int i = count - count/4*4;
        if (position >= count - i) {
            Log.e("xsr","position = " + position + ", count - i = " + (count - i));
            // post queues the runnable on the view's UI thread, so it runs after this bind returns
            // rather than inside it.
            view.post(new DownloadingFragmentLineLimitRunnable(this,view));
        } else {
            if (0 == count%4 && position >= (count - 4)) {
                view.post(new DownloadingFragmentLineLimitRunnable2(this,view));
            }
        }

        GlideTool.loadImage4_3(context, offline.getPic(), holder.picView);

        //通知activity编辑按钮状态
        listener.getSeletedNum(getSeltetedNum(), offlineList.size());

        holder.itemLayout.setOnClickListener(new DownloadingFragmentClickListener(this,offline, holder));

        // Called last, so update's status and progress settings come after the general row setup
        // above.
        holder.update(offline);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloading,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Matches by URL and removes the first match, returning its former index, or -1 when not found
     * or when item is null. equals is called on the given item's URL, so that URL must not be
     * null.
     */
    public int removeItem(HlsOffline item) {
        if (item != null) {
            String url = item.getUrl();
            for (int i = 0; i < offlineList.size(); i++) {
                if (url.equals(offlineList.get(i).getUrl())) {
                    offlineList.remove(i);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen; null just empties the list.
     */
    public void setData(List<HlsOffline> offlineList) {
        this.offlineList.clear();
        if (offlineList != null) {
            this.offlineList.addAll(offlineList);
        }
    }

    /**
     * Entering edit mode clears every check and leaving it checks every row; either way the
     * listener gets the new counts through setSelectAll.
     */
    public void setEnableEdit(boolean isEditable){
        editable = isEditable;
        if(isEditable) {
            //全不选
            this.setSelectAll(false);
        } else {
            //不可编辑,全选
            this.setSelectAll(true);
        }
    }

    public void setOnDownloadListAdapterListern(OnDownloadListAdapterListern listern){
        this.listener =listern;

    }

    /**
     * Sets every row's checked flag, then reports either all rows or none as selected, out of the
     * total.
     */
    public void setSelectAll(boolean flag) {
        for(int i = 0; i < offlineList.size(); ++i) {
            offlineList.get(i).setChecked(flag);
        }
        if(flag) {
            listener.getSeletedNum(offlineList.size(), offlineList.size());
        } else {
            listener.getSeletedNum(0, offlineList.size());
        }
    }

    /**
     * Replaces the first row whose URL matches with the given item at the same index and returns
     * that index, or -1 when none matches or item is null.
     */
    public int updateItem(HlsOffline item) {
        if (item != null) {
            String url = item.getUrl();
            for (int i = 0; i < offlineList.size(); i++) {
                if (url.equals(offlineList.get(i).getUrl())) {
                    offlineList.remove(i);
                    offlineList.add(i, item);
                    return i;
                }
            }
        }
        return -1;
    }
}
