/*
 * A RecyclerView adapter that shows one of four lists as titled cells, each with download-state
 * icons and a highlight for the selected id. Each setter stores one list and sets dataType, and
 * dataType then decides what getItemCount counts and which list onBindViewHolder reads. Each row's
 * id is checked with HlsOfflineHelper to show the finished and unfinished download icons. Taps go
 * through PlayVideoDownloadJiXuanClickListener to itemClickListener, which must be set before
 * binding for cells to get a click handler.
 */
package wd.android.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.telbemex.downloader.HlsOfflineHelper;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.tool.ScreenUtils;

public class play_video_download_jixuan_adapter extends RecyclerView.Adapter<play_video_download_jixuan_adapter.MyViewHolder> {
    /**
     * Only the list that matches dataType is read. The other lists keep whatever an earlier setter
     * stored.
     */
    private List<VodXuanJiVideoListInfo> xuanJiList;
    List<LiyueaoyunDataItemListBean> teJiList;
    private List<VsetSelectorItemInfo> lanMuList;
    private List<AxiyouVideoDataBean> aiXiYouList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set only in the constructor. Each row's id is compared with it to choose the highlighted
     * style.
     */
    private String selectedId;
    /**
     * Stays 0 until a setter runs. At 0, getItemCount returns 0 and no row is bound.
     */
    private int dataType;//1--选集；2--爱西柚；3--特辑；4--栏目
    /**
     * Package-private so that PlayVideoDownloadJiXuanClickListener can call it directly.
     */
    OnItemClickLitener itemClickListener;

    public play_video_download_jixuan_adapter(Context context, String selectedId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.selectedId = selectedId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout and the view type is ignored. The view is inflated
        // without attaching so the RecyclerView can add it itself.
        return new MyViewHolder(inflater.inflate(R.layout.jingxuan_item, viewGroup, false));
    }

    /**
     * One field shared by all binds and overwritten for each row. For dataType 4 it is also the id
     * compared with selectedId further down.
     */
    private String currentId;

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int i) {
        // Both icons are hidden first because holders are reused. Without this, a recycled cell
        // could keep the icon of the row it showed before.
        viewHolder.downloadedIcon.setVisibility(View.INVISIBLE);
        viewHolder.downloadingIcon.setVisibility(View.INVISIBLE);
        // The id used for download status depends on the type: vid for 1, uuid for 2, itemId for 3
        // and videoPlayID for 4.
        if (dataType == 1) {
            currentId = xuanJiList.get(i).getVid();

        } else if (dataType == 2) {
            currentId = aiXiYouList.get(i).getUuid();
        } else if (dataType == 3) {
            currentId = teJiList.get(i).getItemId();
        } else if (dataType == 4) {
            currentId = lanMuList.get(i).getVideoPlayID();
        }
        // The two statuses are checked separately, so both icons become visible if both calls
        // return true.
        boolean complete = HlsOfflineHelper.getInstance().getDownloadCompletedStatus(currentId);
        boolean download = HlsOfflineHelper.getInstance().getDownloadUnCompletedStatus(currentId);
        if (download) {
            viewHolder.downloadingIcon.setVisibility(View.VISIBLE);
        }
        if (complete) {
            viewHolder.downloadedIcon.setVisibility(View.VISIBLE);
        }

        // Both branches set the text colour and the background together, so a recycled cell never
        // keeps the old highlight. The selected row gets #0095df text and the pressed background.
        if (dataType == 1) {
            viewHolder.titleView.setText(xuanJiList.get(i).getT());
            if (xuanJiList.get(i).getVid().equals(selectedId)) {
                viewHolder.titleView.setTextColor(Color.parseColor("#0095df"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_pressed_background);
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_background);
            }

        }


        // Type 2 highlights by playid, while download status above uses uuid. For example, a row
        // with uuid "a" and playid "b" is highlighted when selectedId is "b", but its icons follow
        // "a".
        if (dataType == 2) {
            viewHolder.titleView.setText(aiXiYouList.get(i).getTitle());
            if (aiXiYouList.get(i).getPlayid().equals(selectedId)) {
                viewHolder.titleView.setTextColor(Color.parseColor("#0095df"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_pressed_background);

            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_background);

            }
        }
        // Type 3 uses itemId both for download status and for the highlight.
        if (dataType == 3) {
            viewHolder.titleView.setText(teJiList.get(i).getTitle());
            if (teJiList.get(i).getItemId().equals(selectedId)) {
                viewHolder.titleView.setTextColor(Color.parseColor("#0095df"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_pressed_background);
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_background);
            }
        }

        if (dataType == 4) {
            viewHolder.titleView.setText(lanMuList.get(i).getVideoTitle());
            // Type 4 compares the currentId set above, which is the row's videoPlayID.
            if (currentId.equals(selectedId)) {
                viewHolder.titleView.setTextColor(Color.parseColor("#0095df"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_pressed_background);
            } else {
                viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
                viewHolder.container.setBackgroundResource(R.drawable.search_text_background);
            }

        }
        // The handler is attached only if a listener exists at bind time. Setting the listener
        // later affects only cells bound after that.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new PlayVideoDownloadJiXuanClickListener(this, viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows dataType. For example, after setTeJiDatas with a 12-item list and type
        // 3, this returns 12.
        if (dataType == 1) {
            return xuanJiList.size();
        } else if (dataType == 2) {
            return aiXiYouList.size();
        } else if (dataType == 3) {
            return teJiList.size();
        } else if (dataType == 4) {
            return lanMuList.size();
        }
        return 0;
    }

    /**
     * None of the setters notify the RecyclerView, so the caller must refresh it. The dataType
     * passed in decides which list is read: setDatas(list, 2) would store xuanJiList but make the
     * adapter read aiXiYouList.
     */
    public void setAiXiYouDatas(List<AxiyouVideoDataBean> list, int dataType) {
        this.aiXiYouList = list;
        this.dataType = dataType;
    }

    public void setDatas(List<VodXuanJiVideoListInfo> list, int dataType) {
        this.xuanJiList = list;
        this.dataType = dataType;

    }

    public void setLanMuDatas(List<VsetSelectorItemInfo> list, int dataType) {
        this.lanMuList = list;
        this.dataType = dataType;
    }

    public void setTeJiDatas(List<LiyueaoyunDataItemListBean> list, int dataType) {
        teJiList = list;
        this.dataType = dataType;
    }

    /**
     * Must be called before rows are bound, because onBindViewHolder attaches click handlers only
     * when this field is set.
     */
    public void setOnItemClickLitener(OnItemClickLitener itemClickLitener) {
        this.itemClickListener = itemClickLitener;
    }
    /**
     * Receives the tapped row's item view and its layout position at tap time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }



 /**
  * Holds one cell's views and sizes them to the screen with ScreenUtils.toPx. It changes the
  * inflated views' own LayoutParams objects in place.
  */
 class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout container;
        private final RelativeLayout.LayoutParams titleLayoutParams;
        FrameLayout statusLayout;
        ImageView downloadingIcon;
        ImageView downloadedIcon;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.videoName);
            container = (RelativeLayout) view.findViewById(R.id.myRelative);
            downloadingIcon = (ImageView) view.findViewById(R.id.downloading);
            downloadedIcon = (ImageView) view.findViewById(R.id.downloaded);
            statusLayout = (FrameLayout) view.findViewById(R.id.fl_status);
            // The cast requires fl_status to sit inside a RelativeLayout. These params are the
            // view's own object, so setting the margins takes effect when the view is laid out.
            RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
            statusLayoutParams.bottomMargin = ScreenUtils.toPx(6);
            statusLayoutParams.rightMargin = ScreenUtils.toPx(6);
            // COMPLEX_UNIT_PX uses the toPx result as it is, without a further scaled-pixel
            // conversion.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
            titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            titleLayoutParams.leftMargin = ScreenUtils.toPx(38);
            titleLayoutParams.rightMargin = ScreenUtils.toPx(46);
            RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            containerLayoutParams.bottomMargin = ScreenUtils.toPx(40);
            ViewGroup.LayoutParams downloadedIconLayoutParams = downloadedIcon.getLayoutParams();
            downloadedIconLayoutParams.width = ScreenUtils.toPx(30);
            downloadedIconLayoutParams.height = ScreenUtils.toPx(30);
            ViewGroup.LayoutParams downloadingIconLayoutParams = downloadingIcon.getLayoutParams();
            downloadingIconLayoutParams.width = ScreenUtils.toPx(30);
            downloadingIconLayoutParams.height = ScreenUtils.toPx(30);
        }

    }
}
