/*
 * Grid adapter for a RecyclerView of M3U8 download entries: it shows each entry's title, size,
 * progress, status and cover image, and in edit mode a per-item selection mark. Two lists are kept
 * side by side: dispDownloadList holds the entries to show, and downloadSelectedInfoList holds one
 * selection record per entry, matched by the entry's local M3U8 URL. Selection methods change
 * those records; onBindViewHolder reads them when a row is drawn. Start and pause requests change
 * an entry's status and then go to the control listener and to the handler built from this
 * adapter. The Activity passed to the constructor sets the item size that every view holder uses.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.app.bean.DownloadSelectedInfo;
import wd.android.app.tool.FileSizeUtil;
import wd.android.app.tool.Utility;
import wd.android.custom.MyManager;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class MyDownloadGridListAdapter extends RecyclerView.Adapter<MyDownloadGridListAdapter.MyViewHolder> {
    /**
     * Holds the views of one grid cell. It reads itemWidth and itemHeight from the adapter, which
     * the constructor has set before any holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout listItemRoot;
        private LinearLayout statusLayout;
        private ImageView listImage;
        private ImageView selectButton;
        private TextView titleView;
        private TextView haveDownloadSizeView;
        private TextView downloadStatusView;
        private ImageView downloadStatusLogo;
        private LinearLayout statusContainer;
        private TextView speedView;
        private TextView fileSizeView;
        private TextView percentView;
        private ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            listItemRoot = (LinearLayout) UIUtils.findView(itemView, R.id.listItemRoot);
            statusLayout = (LinearLayout) UIUtils.findView(itemView, R.id.statusLayout);
            progressBar = (ProgressBar) UIUtils.findView(itemView, R.id.down_progress);

            listImage = (ImageView) UIUtils.findView(itemView, R.id.listImg);
            selectButton = (ImageView) UIUtils.findView(itemView, R.id.selectBtn);

            titleView = (TextView) UIUtils.findView(itemView, R.id.title);
            fileSizeView = (TextView) UIUtils.findView(itemView, R.id.fileSize);

            haveDownloadSizeView = (TextView) UIUtils.findView(itemView, R.id.haveDownLoadfileSize);

            downloadStatusView = (TextView) UIUtils.findView(itemView, R.id.downloadStatus);
            downloadStatusLogo = (ImageView) UIUtils.findView(itemView, R.id.downloadStatusLogo);
            statusContainer = (LinearLayout) UIUtils.findView(itemView, R.id.statusL);

            speedView = (TextView) UIUtils.findView(itemView, R.id.speed);
            percentView = (TextView) UIUtils.findView(itemView, R.id.dld_percent);

            // Resizes the cover image and the root layout to the size computed for a four-column
            // grid. The cast assumes the image's parent is a FrameLayout in the inflated layout.
            FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) listImage.getLayoutParams();
            imgParams.width = itemWidth;
            imgParams.height = itemHeight;
            listImage.setLayoutParams(imgParams);
            listItemRoot.getLayoutParams().width=itemWidth;
        }
    }

    private Context context;
    /**
     * Kept as its own list: the constructor and setListData copy the caller's entries into it
     * rather than keeping the caller's list.
     */
    List<M3U8FileDownloadListInfo> dispDownloadList = ObjectUtil.newArrayList(); // 要显示的下载列表
    boolean atEditStatus ; // 是否处于编辑状态
    private boolean downloadIfAllPause ; // 是否全部处于暂停状态

    /**
     * Receives bind notifications and the selected count after select-all or select-none; may be
     * null, and every call site checks for that.
     */
    DownloadListAdapterListern adapterListener;

    /**
     * Receives start and pause requests from handleDownloadToggle; may be null, in which case only
     * the local status changes.
     */
    private DownloadListAdapterControlListern controlListener;
    /**
     * -1 until the constructor computes the real pixel size.
     */
    private int itemWidth = -1;
    private int itemHeight = -1;

    public void setmDownloadListAdapterControlListern(DownloadListAdapterControlListern controlListener) {
        this.controlListener = controlListener;
    }

    public List<M3U8FileDownloadListInfo> getmDispDownloadList() {
        return dispDownloadList;
    }

    /**
     * Stored for use outside the lines shown here; nothing in this adapter reads startType.
     */
    public void setStartType(int startType) {
        this.startType = startType;
    }

    int startType = 0;

    public void setmDownloadListAdapterListern(DownloadListAdapterListern adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface DownloadListAdapterControlListern {

        void startTsDownload(M3U8FileDownloadListInfo info);

        void pauseTsDownload(M3U8FileDownloadListInfo info);
    }

    public interface DownloadListAdapterListern {
        void notifyBindView(boolean flag);

        void getSeletedNum(int num);
    }

    /**
     * Clears the selection records first, then adds one unselected record for each non-null entry.
     * A null list leaves the adapter empty but still computes the item size.
     */
    public MyDownloadGridListAdapter(Context context, boolean isAllPause, List<M3U8FileDownloadListInfo> downloadList) {
        this.context = context;
        downloadSelectedInfoList.clear();
        if (downloadList != null) {
            dispDownloadList.clear();
            dispDownloadList.addAll(downloadList);
            if (downloadList.size() > 0) {
                for (int i = 0; i < downloadList.size(); i++) {
                    M3U8FileDownloadListInfo info = downloadList.get(i);
                    addSelectedInfo(info);
                }
            }
        }
        this.downloadIfAllPause=isAllPause;
        // Needs an Activity context, since it is cast to Activity. Four columns with five gaps:
        // for a 1920px screen and the 20px gap, (1920 - 5*20) / 4 = 455px per item.
        itemWidth=(Utility.getsW((Activity) context)-context.getResources().getDimensionPixelSize(R.dimen.px20)*5)/4;
        // Keeps a 456:290 image ratio with integer division, e.g. 455 * 290 / 456 = 289px.
        itemHeight=(itemWidth*290)/456;
    }

    /**
     * Replaces the shown entries but does not clear the selection records, so a selection made
     * before survives a refresh when the local URL matches. Records for entries that are no longer
     * shown stay until cleanSelectedList is called. This method does not notify the RecyclerView;
     * the caller must refresh it.
     */
    public void setListData(boolean isAllPause, List<M3U8FileDownloadListInfo> downloadList) {
        this.downloadIfAllPause=isAllPause;
        if (downloadList!=null){
            dispDownloadList.clear();
            dispDownloadList.addAll(downloadList);
            if(downloadList.size()>0){
                for (int i = 0; i < downloadList.size(); i++) {
                    M3U8FileDownloadListInfo info = downloadList.get(i);
                    addSelectedInfo(info);
                }
            }
        }
    }

    /**
     * Counts selected records across the whole selection list, which can include entries that are
     * no longer shown.
     */
    final int getSelectedCount() {
        int selectedNum = 0;
        if (downloadSelectedInfoList != null) {
            if (downloadSelectedInfoList.size() > 0) {
                for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                    DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                    if (selectedInfo != null
                            && selectedInfo.isSelected()) {
                        selectedNum++;
                    }
                }
            }
        }
        return selectedNum;
    }

    // 1 等待中, 2 下载中, 4 已暂停, 8 下载成功
    private int getStatusText(int state) {
        int statusText = R.string.download_error;
        switch (state) {
            case 1:
                statusText = R.string.download_waiting;
                break;
            case 2:
                statusText = R.string.download_running;
                break;
            case 4:
                statusText = R.string.download_paused;
                break;
            case 8:
                statusText = R.string.download_success;
                break;
        }
        return statusText;
    }

    /**
     * Parallel selection state, one DownloadSelectedInfo per entry, matched by local M3U8 URL
     * rather than by position.
     */
    private List<DownloadSelectedInfo> downloadSelectedInfoList = ObjectUtil.newArrayList();

    /**
     * Adds a new unselected record only if no record has the same non-empty local URL. An entry
     * whose local URL is empty never matches, so each call with such an entry adds another record.
     */
    private void addSelectedInfo(M3U8FileDownloadListInfo downloadListInfo) {
        if (downloadListInfo != null) {
            boolean isExist = false;
            if (downloadSelectedInfoList != null
                    && downloadSelectedInfoList.size() > 0) {
                for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                    DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                    if (selectedInfo != null
                            && selectedInfo.getmM3U8FileDownloadListInfo() != null
                            && !TextUtils.isEmpty(downloadListInfo.getM3u8LocalUrl())
                            && downloadListInfo.getM3u8LocalUrl().equals(selectedInfo.getmM3U8FileDownloadListInfo().getM3u8LocalUrl())) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist
                    && downloadSelectedInfoList != null) {
                DownloadSelectedInfo selectedInfo = new DownloadSelectedInfo();
                selectedInfo.setmM3U8FileDownloadListInfo(downloadListInfo);
                selectedInfo.setSelected(false);
                downloadSelectedInfoList.add(selectedInfo);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the layout's own root params are dropped. That is why
        // full-width and wrap-content params are set by hand just below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloading_list_adapter2, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(v);
    }

    /**
     * Starts or pauses one entry by index into dispDownloadList; the index must be valid or get
     * throws. Starting also clears the all-paused flag and saves false under "isDownloadAllPause"
     * in preferences. That way a single resumed item is not shown as paused by the all-pause
     * override in onBindViewHolder.
     */
    final void handleDownloadToggle(boolean canDownload, int downloadIndex, String m3u8Url) {
        if (canDownload) {
            MyLog.d("== devuser 20161105 一个m3u8文件对应的TS组合进行全部继续下载!!!");
            this.downloadIfAllPause = false;
            MyManager.getMyPreference().write("isDownloadAllPause", false);
            // Status 1 is the waiting code in getStatusText, so a resumed item shows as waiting
            // until its status is updated to 2.
            dispDownloadList.get(downloadIndex).setDownStatus(1);
            if (controlListener != null) {
                controlListener.startTsDownload(dispDownloadList.get(downloadIndex));
            }
            // Posts a what-code to the handler, which was built with this adapter, after the
            // status change so it sees the new state. Code 101 is used for start, 100 for pause.
            handler.getHandler().sendEmptyMessage(101);
        } else {
            MyLog.d("== devuser 20161105 一个m3u8文件对应的TS组合进行全部暂停下载!!!");
            dispDownloadList.get(downloadIndex).setDownStatus(4);
            if (controlListener != null) {
                controlListener.pauseTsDownload(dispDownloadList.get(downloadIndex));
            }
            handler.getHandler().sendEmptyMessage(100);
        }
    }

    /**
     * True only when a record with this exact non-empty local URL exists and is selected; an empty
     * or unknown URL gives false.
     */
    private boolean isUrlSelected(String urlSelected) {
        boolean isSelected = false;
        if (downloadSelectedInfoList != null && downloadSelectedInfoList.size() > 0) {
            for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                if (selectedInfo != null
                        && selectedInfo.getmM3U8FileDownloadListInfo() != null
                        && !TextUtils.isEmpty(selectedInfo.getmM3U8FileDownloadListInfo().getM3u8LocalUrl())
                        && selectedInfo.getmM3U8FileDownloadListInfo().getM3u8LocalUrl().equals(urlSelected)) {
                    if (selectedInfo.isSelected()) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }
        return isSelected;
    }

    /**
     * Flips the first record whose local URL matches and stops there. Neither the view nor the
     * listener is notified; the caller must refresh to show the new mark.
     */
    final void toggleSelected(String toggleUrl) {
        if (downloadSelectedInfoList != null && downloadSelectedInfoList.size() > 0) {
            for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                if (selectedInfo != null
                        && selectedInfo.getmM3U8FileDownloadListInfo() != null
                        && !TextUtils.isEmpty(selectedInfo.getmM3U8FileDownloadListInfo().getM3u8LocalUrl())
                        && selectedInfo.getmM3U8FileDownloadListInfo().getM3u8LocalUrl().equals(toggleUrl)) {
                    if (selectedInfo.isSelected()) {
                        selectedInfo.setSelected(false);
                    } else {
                        selectedInfo.setSelected(true);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only entering edit mode triggers a full rebind. Leaving it sets the flag alone, so selection
     * marks stay visible until the next bind.
     */
    public void setAtEditStatus(boolean editable) {
        this.atEditStatus = editable;
        if (editable) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes all selection records. Shown entries get no new records until setListData or the
     * constructor adds them, so their marks read as unselected and toggles find nothing.
     */
    public void cleanSelectedList() {
        downloadSelectedInfoList.clear();
    }

    public class ViewHolder {


    }

    /**
     * Logs the size at error level on every call; returns 0 for a null list.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (dispDownloadList != null) {
            MyLog.e("" + dispDownloadList.size());
            size = dispDownloadList.size();
        }
        return size;
    }

    /**
     * Created once per adapter and bound to it; handleDownloadToggle posts its status messages
     * here.
     */
    MyHandler handler = new MyDownloadMessageHandler(this);


    /**
     * Byte-based progress where -1 means the total is unknown, giving 0. For example, total 2048
     * and current 512 gives 100*512/2048 = 25. The product is computed in long before the
     * division.
     */
    public int getProgressValue(long total, long current) {
        return total == -1L ? 0 : (int) (100L * current / total);
    }

    /**
     * Segment-based percentage with integer division, so it rounds down. For example, 37 of 120
     * segments gives 3700/120 = 30. A total of zero or less returns 0 instead of dividing.
     */
    public int getProgressValue(int tstotal, int totalDownloadNum) {
        if (tstotal <= 0) {
            return 0;
        }
        Log.d("dlog", "MyDownloadGridListAdapter=====totalTsNums=" + tstotal);
        int a = totalDownloadNum * 100 / tstotal;
        return a;
    }

    /**
     * Marks every record selected, including records for entries no longer shown. It then redraws
     * all rows and reports the new count to the listener.
     */
    public void handleAllSelected() {
        if (downloadSelectedInfoList != null) {
            if (downloadSelectedInfoList.size() > 0) {
                for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                    DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                    if (selectedInfo != null) {
                        selectedInfo.setSelected(true);
                    }
                }
            }
            notifyDataSetChanged();
            if (adapterListener != null) {
                adapterListener.getSeletedNum(getSelectedCount());
            }
        }
    }

    /**
     * Mirror of handleAllSelected: clears every record, redraws, and reports the count, which is
     * then 0.
     */
    public void handleAllUnSelected() {
        if (downloadSelectedInfoList != null) {
            if (downloadSelectedInfoList.size() > 0) {
                for (int i = 0; i < downloadSelectedInfoList.size(); i++) {
                    DownloadSelectedInfo selectedInfo = downloadSelectedInfoList.get(i);
                    if (selectedInfo != null) {
                        selectedInfo.setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
            if (adapterListener != null) {
                adapterListener.getSeletedNum(getSelectedCount());
            }
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only status 4 sets this, and it is passed to the click listener so a tap can tell a
        // paused item from one that is still running.
        boolean itemPause = false;
        String selectedUrl = "";
        String m3u8RemoteUrl = "";
        // Skips the whole bind when the position is past the list or the entry is null, leaving
        // the recycled views as they were.
        if (dispDownloadList != null && position < dispDownloadList.size() && dispDownloadList.get(position) != null) {
            holder.titleView.setText(dispDownloadList.get(position).getTitle());
            long fileTotalSize = dispDownloadList.get(position).getFileTotalSize();
            // A size of zero or less means the total is not known yet, so placeholder text is
            // shown instead of a KB value.
            if (fileTotalSize <= 0) {
                holder.fileSizeView.setText("总大小正在计算");
            } else {
                holder.fileSizeView.setText((fileTotalSize / 1024) +  "KB)");
            }
            m3u8RemoteUrl = dispDownloadList.get(position).getM3u8RemoteUrl();
            dispDownloadList.get(position).getVodId();
            long haveDownLoadSize = dispDownloadList.get(position).getHaveDownloadSize();
            // Sizes in bytes are shown in KB by integer division, so 1536 bytes shows as 1.
            holder.haveDownloadSizeView.setText("(" + (haveDownLoadSize / 1024) + "KB/");
            int totalTsNums = 0;
            int haveDownloadNum = 0;
            int progressValue = 0;
            // Progress counts finished segments against the segment list's size. Without a segment
            // list it stays at 0%.
            if (dispDownloadList.get(position).getTsDownloadList() != null) {
                totalTsNums = dispDownloadList.get(position).getTsDownloadList().size();
                haveDownloadNum = dispDownloadList.get(position).getHaveDownloadNum();
                progressValue = getProgressValue(totalTsNums, haveDownloadNum);
            }

            holder.progressBar.setProgress(progressValue);
            holder.percentView.setText(progressValue + "%");

            int status = dispDownloadList.get(position).getDownStatus();
            if (status == 4) {
                itemPause = true;
            }
            Log.d("dlog", "loadadapter status=" + status);
            // Waiting or running items are shown as paused whenever the adapter-wide all-pause
            // flag is set, even though their own status is unchanged.
            if (status == 1
                    || status == 2) {
                if (downloadIfAllPause) {
                    holder.downloadStatusView.setText(getStatusText(4));
                    holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_stop);
                    holder.downloadStatusView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (status == 1) {
                        holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_waiting);
                        holder.downloadStatusView.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_loading);
                        holder.downloadStatusView.setTextColor(Color.parseColor("#009ce4"));
                    }
                    holder.downloadStatusView.setText(getStatusText(status));
                }
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusContainer.setVisibility(View.VISIBLE);
            } else if (status == 8) {
                holder.statusLayout.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.statusContainer.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(dispDownloadList.get(position).getM3u8LocalUrl())) {
                    Uri fileUri = Uri.parse(dispDownloadList.get(position).getM3u8LocalUrl());
                    double folderTotalSize = FileSizeUtil.getFileOrFilesSize(fileUri.getPath(),
                            3);
                    holder.fileSizeView.setText(folderTotalSize + "MB");
                }
            } else {
                // Covers paused and any other code that is not 1, 2 or 8. Among these, status 4
                // gets the stop icon; other codes get the loading icon and, through getStatusText,
                // the error text.
                if (downloadIfAllPause) {
                    holder.downloadStatusView.setText(getStatusText(4));
                    holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_stop);
                    holder.downloadStatusView.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (status == 1) {
                        holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_waiting);
                        holder.downloadStatusView.setTextColor(Color.parseColor("#ffffff"));
                    } else if (status == 4) {
                        holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_stop);
                        holder.downloadStatusView.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.downloadStatusLogo.setImageResource(R.drawable.ic_download_loading);
                        holder.downloadStatusView.setTextColor(Color.parseColor("#009ce4"));
                    }
                    holder.downloadStatusView.setText(getStatusText(status));
                }
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusContainer.setVisibility(View.VISIBLE);
            }
            // Loads the cover with a placeholder, caching the transformed result on disk.
            // Glide.with(context) is tied to the same Activity context used for sizing.
            Glide.with(context)
                    .load(dispDownloadList.get(position).getImgUrl())
                    .priority(Priority.HIGH)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.icon_gride)
                    .crossFade()
                    .listener(null)
                    .into(holder.listImage);



            // The selection mark appears only in edit mode and only for entries with a local URL,
            // since selection records are matched by that URL.
            if (atEditStatus) {
                if (TextUtils.isEmpty(dispDownloadList.get(position).getM3u8LocalUrl())) {
                    holder.selectButton.setVisibility(View.GONE);
                } else {
                    holder.selectButton.setVisibility(View.VISIBLE);
                    if (isUrlSelected(dispDownloadList.get(position).getM3u8LocalUrl())) {
                        holder.selectButton.setImageResource(R.drawable.download_deleted_selected);
                    } else {
                        holder.selectButton.setImageResource(R.drawable.download_deleted_unselected);
                    }
                }
            } else {
                holder.selectButton.setVisibility(View.GONE);
            }
            selectedUrl = dispDownloadList.get(position).getM3u8LocalUrl();
            // A new listener is attached on each bind, so it always carries this row's current
            // URL, position, pause flag and remote URL.
            holder.listItemRoot.setOnClickListener(new MyDownloadItemClickListener(MyDownloadGridListAdapter.this, selectedUrl, position, itemPause, m3u8RemoteUrl));
            if (adapterListener != null) {
                // Called once for each row bound, not once per full refresh.
                adapterListener.notifyBindView(true);
            }
        }
    }

    /**
     * Sets the adapter-wide flag and rewrites the status of each entry that has a remote URL: 4
     * when pausing all, 1 when resuming. Entries without a remote URL keep their status. No
     * refresh or listener call is made here, so the caller must notify the RecyclerView.
     */
    public void setDownloadIfAllPause(boolean downloadIfAllPause) {
        this.downloadIfAllPause = downloadIfAllPause;
        if (dispDownloadList != null && dispDownloadList.size() > 0) {
            for (int i = 0; i < dispDownloadList.size(); i++) {
                if (dispDownloadList.get(i) != null) {
                    if (!TextUtils.isEmpty(dispDownloadList.get(i).getM3u8RemoteUrl())) {
                        if (downloadIfAllPause) {
                            dispDownloadList.get(i).setDownStatus(4);
                        } else {
                            dispDownloadList.get(i).setDownStatus(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in counts and marks.
     */
    public List<DownloadSelectedInfo> getmDownloadSelectedInfoList() {
        return downloadSelectedInfoList;
    }
}
