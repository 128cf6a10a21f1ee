/*
 * Shows live TV channels from AllChannelsInfo in a three-column grid sized from the screen width,
 * and hides the card when the list is null or empty. initView computes the grid width and spacing
 * and sets the layout manager once. loadData attaches a new adapter wired to the shared
 * LiveItemClickListener. When the data has no objMultiplex, loadData also starts an HttpUtil
 * request for the first channel, passing a LiveGridListLoader built with a new empty list, the
 * position and the channel list.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.CommonTVLive3ColumnGridListAdapter;
import wd.android.util.util.ObjectUtil;

public class TvLive3ColumnGridListCardViewEx extends MyBaseCardView {

    private RecyclerView recyclerView;
    private LinearLayout container;

    /**
     * Name of the last data set shown; it is set only when the live list is non-empty.
     */
    String title;

    CommonTVLive3ColumnGridListAdapter adapter;
    /**
     * One listener instance, built with this card, is reused for every adapter that loadData
     * creates.
     */
    private CommonTVLive3ColumnGridListAdapter.OnCommonTVLiveAdapterListener listener = new LiveItemClickListener(this);

    public TvLive3ColumnGridListCardViewEx(Context context) {
        this(context, null);
    }

    public TvLive3ColumnGridListCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 电视直播
    public TvLive3ColumnGridListCardViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null or empty channel list makes no request; otherwise pos must be a valid index, because
     * channelList.get(pos) is called without a bound check.
     */
    final void loadChannelInfo(
            final List<LiveGridListInfo> datas,
            final List<ChannelListItemInfo> channelList,
            final int pos) {
        if(channelList==null || channelList.size()<1){
            return;
        }
        HttpUtil.exec(buildChannelUrl(channelList.get(pos)), new LiveGridListLoader(this, datas, pos, channelList));
    }

    /**
     * Appends the channel id as the c parameter with only a leading '&', so UrlData.living_url
     * must already carry a query string; a null channel yields an empty string.
     */
    private String buildChannelUrl(ChannelListItemInfo channel) {
        if(channel==null){
            return "";
        }
        return UrlData.living_url + "&c=" + channel.getChannelId();
    }

    /**
     * Joins the base URL, the channel id, '_01.png' and a livingrnd value built from the current
     * time plus '_0000', which changes every second. The channel must be non-null, since there is
     * no check here.
     */
    final String buildImageUrl(ChannelListItemInfo channel) {
        return UrlData.autoimg_url + channel.getChannelId()
                + "_01.png?livingrnd="
                + Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss") + "_0000";
    }

    @Override
    public void initView() {

        // Usable width is the display width minus twice Utility.dp2px of 20; if that is 60, a
        // 1080-pixel display gives 960. The cast requires the card's context to be an Activity.
        int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth()
                - Utility.dp2px((Activity) getContext(), 20) * 2;// 显示屏宽度（像素）

        // Spacing is 2.1% of the usable width, rounded to the nearest integer by adding 0.5 before
        // the cast: 960 × 0.021 = 20.16, giving 20.
        int horizontalSpacing = (int) (screenWidth * 0.021 + 0.5);//图片间的间距

        View.inflate(getContext(), R.layout.card_view_tv_live_3_column_gridlist, this);
        container = (LinearLayout) this.findViewById(this, R.id.tvLive3ColumnGridListL);
        recyclerView = (RecyclerView) findViewById(this, R.id.tvLive3ColumnGridListView);

        recyclerView.setHasFixedSize(true);// 优化性能。同时不影响布局。
        // 创建一个网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The grid is made one spacing wider than the usable width, for example 960 + 20 = 980,
        // with the same spacing handed to the decoration below.
        layoutParams.width = screenWidth+horizontalSpacing;
        recyclerView.setLayoutParams(layoutParams);
        // 设置间距
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(horizontalSpacing, 3);
        dividerItemDecoration1.setBottom(true);
        dividerItemDecoration1.setRight(true);
        recyclerView.addItemDecoration(dividerItemDecoration1);
    }

    @Override
    public void loadData(AllChannelsInfo data, Activity activity) {
        if (data != null && data.getLiveTVList() != null && data.getLiveTVList().size() > 0) {
            title = data.getName();
            adapter = new CommonTVLive3ColumnGridListAdapter(activity, data.getLiveTVList());
            adapter.setOnCommonTVLiveAdapterListener(listener);
            recyclerView.setAdapter(adapter);
            container.setVisibility(View.VISIBLE);

            // The first-channel request runs only when objMultiplex is null, always starting at
            // position 0 with a fresh empty list.
            if(data.getObjMultiplex()==null){
                loadChannelInfo(ObjectUtil.<LiveGridListInfo>newArrayList(),data.getLiveTVList(),0);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
