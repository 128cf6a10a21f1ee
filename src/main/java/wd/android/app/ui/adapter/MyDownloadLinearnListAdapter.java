/*
 * Drives a RecyclerView of offline downloads held in an HlsOffline list. onBindViewHolder fills a
 * row's title, selection box and size text, then hands the item to the holder's update. update
 * sets the percent, the progress bar and a status label, and picks one of two colour schemes. The
 * list is the caller's own object: setData keeps it by reference, and updateItem, removeItem and
 * delSelectItem change it in place without calling any notify method, so the caller must refresh
 * the adapter afterwards. Selection lives on each item's checked flag, and each bind and
 * setAllSelected report the checked and total counts to the listener.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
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

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class MyDownloadLinearnListAdapter extends RecyclerView.Adapter<MyDownloadLinearnListAdapter.MyViewHolder> {
    /**
     * Receives selection counts and whether any row is downloading; setAllSelected,
     * onBindViewHolder and update call it without a null check, so it must be assigned before the
     * first bind.
     */
    OnDownloadListAdapterListern listener;
    /**
     * When true, rows show the select button; changing it only affects rows bound afterwards, so
     * the caller has to refresh the list.
     */
    boolean editStatus;
    List<HlsOffline> offlineList;
    private Context context;
    private boolean selectAll;


    public interface OnDownloadListAdapterListern {
        void getSeletedNum(int num, int sum);
        void isHaveDownloading(boolean isHaveDownloading);
    }

    public void setOnDownloadListAdapterListern(OnDownloadListAdapterListern l)
    {
        listener = l;
    }


    public MyDownloadLinearnListAdapter(Context context, List<HlsOffline> dataList) {
        this.context = context;
        this.offlineList = dataList;
    }



    /**
     * Leaves the list null, so getItemCount reports 0 until setData supplies one; the other list
     * methods need that list to be set.
     */
    public MyDownloadLinearnListAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    public void setAtEditStatus(boolean edit) {
        editStatus = edit;
    }

    /**
     * Sets every item's checked flag and reports either all or none as selected. Rows show the
     * change only after the adapter is refreshed. Example: with 5 items, select=true reports (5,
     * 5) and false reports (0, 5).
     */
    public void setAllSelected(boolean select) {
        selectAll = select;
        for (int i = 0; i < offlineList.size(); i++) {
            offlineList.get(i).setChecked(select);
        }
        if (select) {
            listener.getSeletedNum(offlineList.size(), offlineList.size());
        } else {
            listener.getSeletedNum(0, offlineList.size());
        }
    }

    /**
     * Rounds to two decimals half up, then reads the digits after the point and, if they are less
     * than 100, adds 0.01 and rounds again. Example: 3.456 becomes 3.46, its fraction text "46" is
     * 46, so the result is 3.47; 2.0 prints as "2.0", its fraction is 0, so the result is 2.01.
     */
    private double formatSize(double size)
    {
        size = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        try
        {
            // Deletes the leading digits and the decimal point, leaving only the fraction digits
            // of the printed double.
            String str = String.valueOf(size).replaceAll("[\\d]+[\\.]","");
            BigDecimal bigDecimal = new BigDecimal(str);
            if(bigDecimal.longValue() < 100)
            {
                size += 0.01;
                size = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        catch(Exception ex)
        {
            // If the fraction text cannot be parsed, values below 1 are shown as 0.01 and larger
            // values keep their first rounding.
            if(size < 1)
            {
                size = 0.01;
            }
        }
        return size;
    }

    /**
     * Counts items whose checked flag is set; this walks the whole list and runs on every bind.
     */
    public int getSeltetedNum() {
        int num = 0;
        for (int i = 0; i < offlineList.size(); i++) {
            if (offlineList.get(i).isChecked()) {
                num++;
            }
        }
        return num;
    }

    @Override
    public int getItemCount() {
        if (offlineList != null) {
            return offlineList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HlsOffline offline = offlineList.get(position);
        // The select button's visibility is set on each bind, because a recycled row may still
        // carry the other setting.
        if (editStatus) {
            holder.selectBtn.setVisibility(View.VISIBLE);
        } else {
            holder.selectBtn.setVisibility(View.GONE);
        }
        // A negative total size hides the whole size and progress block.
        if (offline.getTotalSize() < 0) {
            holder.statusLayout.setVisibility(View.GONE);
        } else {
            holder.statusLayout.setVisibility(View.VISIBLE);
        }
        // Both sizes are divided by 1024 and passed through formatSize before the M suffix; update
        // writes the same text again.
        holder.fileSizeText.setText(formatSize(offline.getDownloadSize() / 1024.0f) +"M / " + formatSize(offline.getTotalSize() / 1024.0f) + "M");
        if (offline.isChecked()) {
            holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_selected);
        } else {
            holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_unselected);
        }
        holder.titleText.setText(offline.getTitle());
        // Pushes the current checked count and the total to the listener on each bind, so the
        // host's counter follows the data whenever rows are rebound.
        listener.getSeletedNum(getSeltetedNum(),offlineList.size());
        // A new click listener is attached on each bind, so it holds this bind's item and holder
        // rather than those of the row's earlier use.
        holder.itemRoot.setOnClickListener(new DownloadStatusClickListener(this, offline,holder));
        holder.update(offline);
    }

    /**
     * Styles a row as actively downloading: highlight colours on the texts, the active progress
     * drawable, and the downloading background on the given view.
     */
    public void downloadingStatus(TextView title,TextView yixiazai,TextView filesize,TextView percent,TextView status, ProgressBar progressBar, RelativeLayout contentRoot)
    {
        title.setTextColor(Color.parseColor("#0096e0"));
        yixiazai.setTextColor(Color.parseColor("#9cd8f5"));
        filesize.setTextColor(Color.parseColor("#9cd8f5"));
        percent.setTextColor(Color.parseColor("#9cd8f5"));
        status.setTextColor(Color.parseColor("#0096e0"));


        progressBar.setProgressDrawable(context.getResources().getDrawable((R.drawable.dld_progress_layer)));

        contentRoot.setBackgroundResource(R.drawable.downloading_background);
    }

    /**
     * Styles a row for every state other than downloading, with one grey colour on all texts, the
     * waiting progress drawable and the waiting background.
     */
    public void downloadStopStatus(TextView title,TextView yixiazai,TextView filesize,TextView percent,TextView status, ProgressBar progressBar, RelativeLayout contentRoot)
    {
        title.setTextColor(Color.parseColor("#676767"));
        yixiazai.setTextColor(Color.parseColor("#676767"));
        filesize.setTextColor(Color.parseColor("#676767"));
        percent.setTextColor(Color.parseColor("#676767"));
        status.setTextColor(Color.parseColor("#676767"));

        progressBar.setProgressDrawable(context.getResources().getDrawable((R.drawable.dld_progress_waiting_layer)));
        contentRoot.setBackgroundResource(R.drawable.downloading_waiting_background);
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView fileSizeText;
        private RelativeLayout itemRoot;
        private ImageView statusLogo;
        private TextView statusText;
        private LinearLayout statusLayout;
        private TextView speedText;
        private ProgressBar progressBar;
        private RelativeLayout imgRoot;
        ImageView selectBtn;
        private TextView percentText,yixiazaiText;
        private final RelativeLayout contentRoot;
        private LinearLayout statusL;

        /**
         * Looks up the row's views and sets their heights, margins, paddings and text sizes in
         * pixels through ScreenUtils.toPx, overriding what the layout gave them.
         */
        public MyViewHolder(View view) {
            super(view);
            this.itemRoot = UIUtils.findView(view, R.id.listItemRoot);
            this.statusLayout = UIUtils.findView(view, R.id.statusLayout);
            this.progressBar = UIUtils.findView(view, R.id.down_progress);
            this.selectBtn = UIUtils.findView(view, R.id.selectBtn);
            this.titleText = UIUtils.findView(view, R.id.title);
            this.imgRoot = UIUtils.findView(view, R.id.listImgRoot);
            this.fileSizeText = UIUtils.findView(view, R.id.haveDownLoad2FileSize);
            this.statusText = UIUtils.findView(view, R.id.downloadStatus);
            this.statusLogo = UIUtils.findView(view, R.id.downloadStatusLogo);
            this.statusL = UIUtils.findView(view, R.id.statusL);

            this.speedText = UIUtils.findView(view, R.id.speed);
            this.percentText = UIUtils.findView(view, R.id.dld_percent);
            this.yixiazaiText = UIUtils.findView(view, R.id.yixiazai);
            this.contentRoot = UIUtils.findView(view, R.id.rl_content);

            progressBar.getLayoutParams().height = ScreenUtils.toPx(10);
            // Layout params are edited in place; the casts rely on these views sitting in
            // RelativeLayout or LinearLayout parents in downloading_item.
            RelativeLayout.LayoutParams hl = (RelativeLayout.LayoutParams) contentRoot.getLayoutParams();
            hl.height = ScreenUtils.toPx(134);

            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
            titleText.setPadding(ScreenUtils.toPx(36), 0, 0, 0);

            statusLayout.setPadding(ScreenUtils.toPx(20),0,0,0);

            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleText.getLayoutParams();
            titleParams.bottomMargin = ScreenUtils.toPx(20);

            yixiazaiText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
            fileSizeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
            percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(20));
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));

            ViewGroup.LayoutParams logoParams = statusLogo.getLayoutParams();
            logoParams.width = ScreenUtils.toPx(32);
            logoParams.height = ScreenUtils.toPx(32);

            RelativeLayout.LayoutParams selectBtnParams = (RelativeLayout.LayoutParams)selectBtn.getLayoutParams();
            selectBtnParams.width = ScreenUtils.toPx(48);
            selectBtnParams.height = ScreenUtils.toPx(48);
            selectBtnParams.rightMargin = ScreenUtils.toPx(20);

            RelativeLayout.LayoutParams statusLparams = (RelativeLayout.LayoutParams)statusL.getLayoutParams();
            statusLparams.rightMargin = ScreenUtils.toPx(15);

        }

        /**
         * Refreshes size, percent and progress, maps the status code to a label, a logo and a
         * colour scheme, and finally tells the listener whether any item in the whole list is
         * downloading.
         */
        public void update(HlsOffline offline) {
            if (offline != null) {
                if (offline.getTotalSize() < 0) {
                    statusLayout.setVisibility(View.GONE);
                } else {
                    statusLayout.setVisibility(View.VISIBLE);
                }
                if(fileSizeText !=null) {
                    fileSizeText.setText(formatSize(offline.getDownloadSize() / 1024.0f) + "M / " + formatSize(offline.getTotalSize() / 1024.0f) + "M");
                    // Percent is downloaded times 100 over total, truncated to an int; for 512 of
                    // 2048 it shows 25% and the bar gets 25.
                    percentText.setText((int)(offline.getDownloadSize()*100.0f/offline.getTotalSize()) + "%");
                    progressBar.setProgress((int)(offline.getDownloadSize()*100.0f/offline.getTotalSize()));
                }
                int status = offline.getStatus();
                Log.e("xsr","status = "+status);
                // Only DOWNLOADING uses downloadingStatus; each other listed code uses
                // downloadStopStatus. imgRoot, not contentRoot, is the view whose background is
                // changed.
                if(status == AbstractDownloadableVideoItem.DownloadStatus.PENDING.getCode()){
                    statusText.setText("等待中");
                    statusLogo.setBackgroundResource(R.drawable.ic_download_dialog_waiting);

                    downloadStopStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);

                }else if(status == AbstractDownloadableVideoItem.DownloadStatus.PAUSED.getCode()){
                    statusText.setText("暂停中");
                    statusLogo.setBackgroundResource(R.drawable.ic_download_dialog_stop);

                    downloadStopStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);
                }else if(status == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()){
                    statusText.setText("缓存中");
                    statusLogo.setBackgroundResource(R.drawable.ic_download_dialog_loading);

                    downloadingStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);
                }else if(status == AbstractDownloadableVideoItem.DownloadStatus.COMPLETED.getCode()){
                    statusText.setText("下载完成");
                    // Resource 0 removes the logo for completed items.
                    statusLogo.setBackgroundResource(0);

                    downloadStopStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);
                }else if(status == AbstractDownloadableVideoItem.DownloadStatus.ERROR.getCode()){

                    statusText.setText("下载错误");

                    downloadStopStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);
                }else if(status == AbstractDownloadableVideoItem.DownloadStatus.NONE.getCode()){
                    statusText.setText("未知");

                    downloadStopStatus(this.titleText, this.yixiazaiText, this.fileSizeText, this.percentText, statusText, this.progressBar, imgRoot);

                }

                // Reports true at the first DOWNLOADING item and stops. False is sent only on
                // reaching the last item without finding one, and an empty list sends nothing.
                for (int i = 0; i < offlineList.size(); i++) {
                    if(offlineList.get(i).getStatus() == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()){
                        listener.isHaveDownloading(true);
                        return;
                    }else if(i == offlineList.size()-1){
                        listener.isHaveDownloading(false);
                    }
                }
            }
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloading_item, null);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    /**
     * Keeps the caller's list by reference and does not notify; the edit methods below change this
     * same list.
     */
    public void setData(List<HlsOffline> dataList) {
        this.offlineList = dataList;
    }

    /**
     * Finds the item with the same URL, replaces it at that index and returns the index so the
     * caller can refresh just that row. Returns -1 when the argument or the list is null or no URL
     * matches.
     */
    public int updateItem(HlsOffline offline) {
        if (offline != null) {
            String url = offline.getUrl();
            if (offlineList != null) {
                for (int i = 0; i < offlineList.size(); i++) {
                    String url2 = offlineList.get(i).getUrl();
                    if (url.equals(url2)) {
                        offlineList.remove(i);
                        offlineList.add(i, offline);
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Removes the first item whose URL matches and returns its former index, or -1 if none
     * matches; the list must already be set.
     */
    public int removeItem(HlsOffline offline) {
        if (offline != null) {
            String url = offline.getUrl();
            for (int i = 0; i < offlineList.size(); i++) {
                String url2 = offlineList.get(i).getUrl();
                if (url.equals(url2)) {
                    offlineList.remove(i);
                    return i;
                }
            }
        }
        return -1;
    }

    public List<HlsOffline> getOfflineList() {
        return offlineList;
    }

    /**
     * Moves each checked item out of the list into a new list, keeping their order, and returns
     * that new list.
     */
    public List<HlsOffline> delSelectItem() {
        List<HlsOffline> list = ObjectUtil.newArrayList();
        //如果是选中的,删除,不是,不删除.
        for (int i = 0; i < offlineList.size(); ) {
            // The index advances only when nothing is removed, because a removal shifts the next
            // item into the same index. Example: [a checked, b checked, c] removes a at 0, then b
            // at 0, keeps c, and returns [a, b].
            HlsOffline hlsOffline = offlineList.get(i);
            if (hlsOffline.isChecked()) {
                //删除
                HlsOffline remove = offlineList.remove(i);
                list.add(remove);
            } else {
                //不删除,继续循环
                i++;
            }
        }
        return list;
    }
}
