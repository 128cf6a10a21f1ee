/*
 * Shows up to three live channel tiles plus a fourth tile with its own fixed click listener. Each
 * channel tile gets a snapshot image and a click listener, and once schedule entries are known, a
 * title and a progress bar as well. loadData reuses schedule entries stored in the info's
 * multiplex object. When that object is null, it calls loadLiveItems to request channel 0's
 * schedule, and the listener for that request holds this card, the shared result list and both
 * indexes. The map-based loadData chooses between a previously loaded AllChannelsInfo and the list
 * entry at the position. initView must run before any load, because every method indexes the
 * arrays it fills.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.android.wonderokhttp.http.HttpUtil;

import java.util.List;
import java.util.Map;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.global.UrlData;
import wd.android.app.tool.GlideTool;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.CommonRootFragRecyleViewAdapter;
import wd.android.util.util.ObjectUtil;

/**
 * 直播列表
 */
public class GridListLiveCardViewEx extends MyBaseCardView {
    /**
     * These arrays have four slots, matching the layout's 0 to 3 ids. rootViews[3] is the
     * separately wired tile, and only three progress bars exist, so slot 3 never shows progress.
     */
    private TextView[] subtitleViews = new TextView[4];
    ImageView[] iconViews = new ImageView[4];
    View[] rootViews = new View[4];
    private ProgressBar[] progressBars = new ProgressBar[4];
    private LinearLayout rootLayout;
    /**
     * Set through setAdapter and may stay null; loadLiveItems then sends its request without
     * recording a loading state.
     */
    CommonRootFragRecyleViewAdapter adapter;
    /**
     * Set by setCardGridListLiveListener; package-private, like iconViews and rootViews.
     */
    CardGridListLiveListener listener;

    public GridListLiveCardViewEx(Context context) {
        this(context, null);
    }

    public GridListLiveCardViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListLiveCardViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void initView() {
        View convertView = View.inflate(getContext(), R.layout.card_view_live_gird_list_item, this);
        rootLayout = (LinearLayout) findViewById(convertView, R.id.ll_card_view_root);

        ImageView iconImageView0 = (ImageView) findViewById(convertView, R.id.iv_icon0);
        ImageView iconImageView1 = (ImageView) findViewById(convertView, R.id.iv_icon1);
        ImageView iconImageView2 = (ImageView) findViewById(convertView, R.id.iv_icon2);
        ImageView iconImageView3 = (ImageView) findViewById(convertView, R.id.iv_icon3);

        iconViews[0] = iconImageView0;
        iconViews[1] = iconImageView1;
        iconViews[2] = iconImageView2;
        iconViews[3] = iconImageView3;

        TextView subtitleTextView0 = (TextView) findViewById(convertView, R.id.tv_subtitle0);
        TextView subtitleTextView1 = (TextView) findViewById(convertView, R.id.tv_subtitle1);
        TextView subtitleTextView2 = (TextView) findViewById(convertView, R.id.tv_subtitle2);
        TextView subtitleTextView3 = (TextView) findViewById(convertView, R.id.tv_subtitle3);

        subtitleViews[0] = subtitleTextView0;
        subtitleViews[1] = subtitleTextView1;
        subtitleViews[2] = subtitleTextView2;
        subtitleViews[3] = subtitleTextView3;

        View rootTextView0 = findViewById(convertView, R.id.ll_root0);
        View rootTextView1 = findViewById(convertView, R.id.ll_root1);
        View rootTextView2 = findViewById(convertView, R.id.ll_root2);
        View rootTextView3 = findViewById(convertView, R.id.ll_root3);

        rootViews[0] = rootTextView0;
        rootViews[1] = rootTextView1;
        rootViews[2] = rootTextView2;
        rootViews[3] = rootTextView3;

        ProgressBar progressBar0 = (ProgressBar) findViewById(convertView, R.id.progressBar0);
        ProgressBar progressBar1 = (ProgressBar) findViewById(convertView, R.id.progressBar1);
        ProgressBar progressBar2 = (ProgressBar) findViewById(convertView, R.id.progressBar2);

        progressBars[0] = progressBar0;
        progressBars[1] = progressBar1;
        progressBars[2] = progressBar2;

        // The fourth root gets its click listener only here. loadData never passes an index above
        // 2, and loadChannelItem sets listeners on the icons rather than the roots, so this
        // listener is never replaced.
        rootViews[3].setOnClickListener(new GridListLiveMoreClickListener(this));
    }

    @Override
    public void loadData(Map<Integer, CardViewLoadType> map, Map<Integer, Object> loadedLiveMap, List<AllChannelsInfo> list, int position, Activity activity) {
        CardViewLoadType type = map.get(position);
        // Cached data is used only when the state for this position is LOADING_END and
        // loadedLiveMap holds an object there. A missing state or LOADING_START falls back to
        // list.get(position). map and loadedLiveMap must be non-null.
        if (type != null && type.equals(CardViewLoadType.LOADING_END) && loadedLiveMap.get(position) != null) {
            /*该控件已加载完成，使用缓存的数据*/
            AllChannelsInfo allChannelsInfo = (AllChannelsInfo) loadedLiveMap.get(position);
            loadData(allChannelsInfo, position, activity);
        } else {
            loadData(list.get(position), position, activity);
        }
    }

    @Override
    public void loadData(AllChannelsInfo info, int postion, Activity activity) {
        // At least two channels are needed; with zero or one, the method returns and nothing is
        // drawn.
        if (info == null || info.getGridListLiveListchannelListItemInfo() == null || info.getGridListLiveListchannelListItemInfo().size()
                <= 1) {
            return;
        }
        /*控件和数据都填好*/

       /*先用默认的界面加载一遍*/
        for (int i = 0; i < info.getGridListLiveListchannelListItemInfo().size() && i < rootViews.length - 1; i++) {
            // This first pass uses a null schedule, so it sets only images, click listeners and
            // visibility. It covers up to three channels, because i stops at rootViews.length - 1
            // = 3.
            loadChannelItem(activity, info.getGridListLiveListchannelListItemInfo(), null, i);
        }
        List<LiveGridListInfo> liveGridListInfoList = ObjectUtil.newArrayList();

        // The multiplex object serves as the schedule cache. Null triggers a request for channel
        // 0, a List is reused, and any other type leaves the tiles as the first pass drew them.
        Object multiplex = info.getObjMultiplex();
        if (multiplex == null) {
            /*请求直播节目单数据*/
            loadLiveItems(info, postion, liveGridListInfoList, info.getGridListLiveListchannelListItemInfo(), 0);
        } else if (multiplex instanceof List) {
            List<?> liveGridListInfos = (List<?>) multiplex;
            for (int i = 0; i < liveGridListInfos.size(); i++) {
                // Elements of other types are skipped, so the filtered list can be shorter than
                // the channel list; later slots then get no title or progress.
                if (liveGridListInfos.get(i) instanceof LiveGridListInfo) {
                    LiveGridListInfo liveGridListInfo = (LiveGridListInfo) liveGridListInfos.get(i);
                    liveGridListInfoList.add(liveGridListInfo);
                }
            }


            /*用已有的节目单数据填充*/
            loadChannelItem(activity, info.getGridListLiveListchannelListItemInfo(), liveGridListInfoList, 0);
            if (info.getGridListLiveListchannelListItemInfo().size() > 1) {
                loadChannelItem(activity, info.getGridListLiveListchannelListItemInfo(), liveGridListInfoList, 1);
            } else {
                rootViews[1].setVisibility(View.INVISIBLE);
            }
            if (info.getGridListLiveListchannelListItemInfo().size() > 2) {
                loadChannelItem(activity, info.getGridListLiveListchannelListItemInfo(), liveGridListInfoList, 2);
            } else {
                rootViews[2].setVisibility(View.INVISIBLE);
            }
        }

    }


    /*加载一组节目单*/
    final void loadChannelItem(Activity activity, List<ChannelListItemInfo> listItemInfos, List<LiveGridListInfo> liveGridListInfoList, int j) {
        // Negative indexes do nothing. For other indexes, each step checks its own array and list
        // bounds, and a step that would overrun is simply skipped.
        if (j < 0) {
            return;
        }
        if (j < rootViews.length) {
            rootViews[j].setVisibility(View.VISIBLE);
        }
        if (activity != null && listItemInfos != null && j < listItemInfos.size() && j < iconViews.length) {
            GlideTool.loadImage(activity, buildImageUrl(listItemInfos.get(j)), iconViews[j], R.drawable.icon_gride);
            iconViews[j].setOnClickListener(new GridListLiveItemClickListener(this, j, listItemInfos, activity));
        }

        // progressBars has three slots, so j = 3 never updates progress even when schedule data
        // exists for it.
        if (liveGridListInfoList != null && j < progressBars.length && j < liveGridListInfoList.size()) {
            updateProgress(progressBars[j], liveGridListInfoList.get(j));
        }
        if (liveGridListInfoList != null && j < subtitleViews.length && j < liveGridListInfoList.size()) {
            subtitleViews[j].setText(liveGridListInfoList.get(j).getT());
        }
    }


    /*加载一组数据*/
    final void loadLiveItems(final AllChannelsInfo info, final int postion, final List<LiveGridListInfo> liveGridListInfoList, final List<ChannelListItemInfo> liveGridListInfos1, final int position) {

        // An empty channel list sends no request and leaves the loading state unchanged.
        if (liveGridListInfos1 == null || liveGridListInfos1.size() < 1) {
            return;
        }

        // position picks which channel to request, while postion is the card's adapter position
        // used for the loading state; loadData passes 0 as position.
        String liveUrl = buildLiveUrl(liveGridListInfos1.get(position));
        /*控制该控件是等待状态还是加载状态*/
        if (adapter != null) {
            adapter.setCardLoadingMap(postion, CardViewLoadType.LOADING_START);
        }
        HttpUtil.exec(liveUrl, new LiveGridListLoadListener(this, liveGridListInfoList, position, liveGridListInfos1, info, postion));
    }

    /*拼接直播节目单请求地址*/
    private String buildLiveUrl(ChannelListItemInfo channelListItemInfo) {
        if (channelListItemInfo == null) {
            return "";
        }
        // A null channel gives an empty address; channel id "c1" yields living_url followed by
        // "&c=c1".
        return UrlData.living_url + "&c=" + channelListItemInfo.getChannelId();
    }

    /**
     * Null, empty or unparsable text yields 0: "12a" gives 0, and "42" gives 42.
     */
    private int parseIntOrZero(String in) {
        int value = 0;
        if (!TextUtils.isEmpty(in)) {
            try {
                value = Integer.parseInt(in);
            } catch (Exception e) {
                value = 0;
            }
        }
        return value;
    }

    private void updateProgress(ProgressBar progressBar, LiveGridListInfo info) {
        if (progressBar == null) {
            return;
        }
        if (info == null) {
            return;
        }

        String maxStr = info.getInte();
        String minStr = info.getInts();
        String progressStr = info.getD();

        /*解析出上述数字*/
        int max = parseIntOrZero(maxStr);
        int min = parseIntOrZero(minStr);
        int progress = parseIntOrZero(progressStr);

        // Values are shifted so that getInts becomes zero. With getInts "100", getInte "160" and
        // getD "130", the bar gets max 60 and progress 30.
        int maxTmp = max - min;
        int progressTmp = progress - min;
        // A span of zero or less, or a progress past the end, leaves the bar untouched. A missing
        // getInte parses to 0, which makes the span non-positive whenever getInts is 0 or more.
        if (maxTmp <= 0 || maxTmp < progressTmp) {
            //数字不合法，不更新进度条
            return;
        } else {

            progressBar.setMax(maxTmp);
            // A progress at or before the start (getD at or below getInts) sets only the max and
            // leaves the bar's previous progress value.
            if (progressTmp > 0) {
                progressBar.setProgress(progressTmp);
            }
        }
    }

    /*拼接频道直播截图地址*/
    @NonNull
    private String buildImageUrl(ChannelListItemInfo bean) {
        // The current time, to the second, is part of the query, so the address differs from one
        // second to the next.
        return UrlData.autoimg_url + bean.getChannelId() + "_01.png?livingrnd=" + Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss") + "_0000";
    }

    @Override
    public void setAdapter(CommonRootFragRecyleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setCardGridListLiveListener(CardGridListLiveListener listener) {
        this.listener = listener;
    }

    /**
     * Callback with a single view argument, supplied from outside through
     * setCardGridListLiveListener.
     */
    public interface CardGridListLiveListener {
        void onMoreLiveClick(View v);
    }

}
