/*
 * RecyclerView adapter for the episode picker in the player's offline download panel. It shows
 * numbered square cells for one of two lists, chosen by dataType: 1 uses VodXuanJiVideoListInfo
 * items keyed by vid, and 3 uses LiyueaoyunDataItemListBean items keyed by itemId. Each bind asks
 * HlsOfflineHelper whether the item's id has a finished or an unfinished download, and shows the
 * matching badge. It also highlights the cell whose id equals the selected id given at
 * construction. Callers supply data through setDatas or setAixiyouDatas and a click listener
 * through setOnItemClickLitener before rows are bound.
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

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.tool.ScreenUtils;

//播放界面离线缓存视频选集的adapter
public class play_video_download_xuanji_adapter extends RecyclerView.Adapter<play_video_download_xuanji_adapter.MyViewHolder> {
    private List<VodXuanJiVideoListInfo> xuanjiVideoList;
    private List<LiyueaoyunDataItemListBean> aixiyouDataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Selects which list is live. Any value other than 1 or 3 yields zero items, and the default
     * of 0 applies until a setter runs.
     */
    private int dataType;

    private String selectedId;//当前视频在分集中的id

    /**
     * Cell side in pixels, computed once per adapter. Width and height share it, so cells are
     * square.
     */
    private final int itemWidth;
    private final int itemHeight;
    OnItemClickLitener onItemClickLitener;

    public play_video_download_xuanji_adapter(Context context,String selectedVid) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        selectedId = selectedVid;
        // Fits four cells and five 40-unit gaps into 37.5% of the screen width. With getSWidth()
        // at 1920 and toPx(40) at 40, this gives (720 - 200) / 4 = 130.
        itemWidth = (int) ((ScreenUtils.getSWidth() * 0.375f - ScreenUtils.toPx(40) * 5) / 4f);
        itemHeight = itemWidth;
    }

    @Override
    public int getItemCount() {
        // Only the list that matches dataType is read, so that list must have been set together
        // with that type.
        if (dataType == 1) {
            return xuanjiVideoList.size();
        } else if (dataType == 3) {
            return aixiyouDataList.size();
        }
        return 0;
    }

    /**
     * Holds the id of the row being bound. Every bind overwrites it, and in this class it is read
     * only within the same bind.
     */
    private String currentVid;
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so both badges are cleared first and then shown again only from
        // this item's own status.
        holder.downloadedIcon.setVisibility(View.INVISIBLE);
        holder.downloadingIcon.setVisibility(View.INVISIBLE);

        if (dataType == 1) {
            currentVid = xuanjiVideoList.get(position).getVid();
        } else if (dataType == 3) {
            currentVid = aixiyouDataList.get(position).getItemId();
        }
        boolean downloadCompletedStatus = HlsOfflineHelper.getInstance().getDownloadCompletedStatus(currentVid);
        boolean downloadUnCompletedStatus = HlsOfflineHelper.getInstance().getDownloadUnCompletedStatus(currentVid);
        // The two status checks are independent, so both badges can be visible at once.
        if (downloadUnCompletedStatus) {
            holder.downloadingIcon.setVisibility(View.VISIBLE);
        }
        if (downloadCompletedStatus) {
            holder.downloadedIcon.setVisibility(View.VISIBLE);
        }

        if(dataType == 1) {
            // equals is called on the item's id, so that id must be non-null. A null selectedId
            // simply leaves every cell unhighlighted.
            if (xuanjiVideoList.get(position).getVid().equals(selectedId)) {
                holder.numText.setTextColor(Color.parseColor("#0095df"));
                holder.container.setBackgroundResource(R.drawable.search_text_pressed_background);
            } else {
                holder.numText.setTextColor(Color.parseColor("#333333"));
                holder.container.setBackgroundResource(R.drawable.search_text_background);
            }
        }
        if(dataType == 3) {
            if (aixiyouDataList.get(position).getItemId().equals(selectedId)) {
                holder.numText.setTextColor(Color.parseColor("#0095df"));
                holder.container.setBackgroundResource(R.drawable.search_text_pressed_background);
            } else {
                holder.numText.setTextColor(Color.parseColor("#333333"));
                holder.container.setBackgroundResource(R.drawable.search_text_background);
            }
        }
        // Labels are 1-based: position 0 shows "1".
        int number = position + 1;
        holder.numText.setText(number + "");
        // A click handler is attached only while a listener is set, so rows bound before
        // setOnItemClickLitener have none until they are rebound.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new PlayVideoDownloadXuanJiClickListener(this, holder));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.js_xuanji_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Caches the cell views and sizes them in pixels when the holder is created, so every cell
     * gets the same computed dimensions.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView numText;
        RelativeLayout container;
        ImageView downloadingIcon;
        ImageView downloadedIcon;
        FrameLayout statusLayout;
        public MyViewHolder(View view) {
            super(view);
            numText = ((TextView) view.findViewById(R.id.num));
            container = (RelativeLayout) view.findViewById(R.id.myRelative);
            downloadingIcon = (ImageView) view.findViewById(R.id.downloading);
            downloadedIcon = (ImageView) view.findViewById(R.id.downloaded);

            statusLayout= (FrameLayout) view.findViewById(R.id.fl_status);
            // The params are changed in place. The view has just been inflated with attachToRoot
            // false and is not yet attached, so the values apply at its first layout.
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) statusLayout.getLayoutParams();
            layoutParams.bottomMargin= ScreenUtils.toPx(6);
            layoutParams.rightMargin= ScreenUtils.toPx(6);


            ViewGroup.LayoutParams numTextLP = numText.getLayoutParams();
            numTextLP.width =itemWidth;
            numTextLP.height = itemHeight;
            // The size is given in raw pixels, so the toPx result is used as is and is not scaled
            // again as sp.
            numText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)ScreenUtils.toPx(32));
            RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams)container.getLayoutParams();
            containerLayoutParams.bottomMargin = ScreenUtils.toPx(40);

            ViewGroup.LayoutParams downloadingIconLP = downloadingIcon.getLayoutParams();
            downloadingIconLP.width=ScreenUtils.toPx(30);
            downloadingIconLP.height=ScreenUtils.toPx(30);

            ViewGroup.LayoutParams downloadedIconLP = downloadedIcon.getLayoutParams();
            downloadedIconLP.width=ScreenUtils.toPx(30);
            downloadedIconLP.height=ScreenUtils.toPx(30);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Neither setter notifies the adapter, so callers must refresh it after swapping the data or
     * the type. The list is kept by reference.
     */
    public void setAixiyouDatas(List<LiyueaoyunDataItemListBean> aixiyouDataList, int dataType) {
        this.aixiyouDataList = aixiyouDataList;
        this.dataType = dataType;
    }


    /**
     * dataType should be 1 for this list to be counted and bound; any other value leaves it
     * unread.
     */
    public void setDatas(List<VodXuanJiVideoListInfo> xuanjiVideoList, int dataType) {
        this.xuanjiVideoList = xuanjiVideoList;
        this.dataType = dataType;
    }
}
