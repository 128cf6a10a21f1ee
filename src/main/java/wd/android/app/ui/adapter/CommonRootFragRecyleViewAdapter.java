/*
 * Shows a feed of mixed cards, one per AllChannelsInfo entry. Each entry's frag type is used as
 * the view type, and CardViewTool maps that type to a card class, which is built by reflection.
 * Each new card is then wired with this adapter, the root fragment helper, both recycler views and
 * the vod-play listener. Type 17 is reserved for an empty-list placeholder. Type 16 is reserved
 * for an "all loaded" footer placed after the last entry when isEnableAddFoot is set. On bind,
 * each card receives its entry and the shared context through several loadViewData overloads,
 * including the two position-keyed maps filled through setCardInfoMap and setCardLoadingMap.
 */
package wd.android.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.tool.CardViewTool;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.CardViewLoadType;
import wd.android.app.ui.card.GridListLiveCardViewEx;
import wd.android.app.ui.card.LeftTitleAndRightTitleCardView;
import wd.android.app.ui.card.LoadAllDataDoneHintCardViewEx;
import wd.android.app.ui.card.MyBaseCardView;
import wd.android.app.ui.card.MyRecyclerViewHolder;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;

/**
 * 通用的 RootFragment  RecyclerView Grid  简单点可以理解为 Recycler 通用标准适配组件化 适配器
 *         RecyclerViewAdater
 */
public class CommonRootFragRecyleViewAdapter extends RecyclerView.Adapter<CommonRootFragRecyleViewAdapter.SubFragmentRecyleViewHolder> {
    protected static final String TAG = "CommonRootFragRecyleViewAdapter";
    /**
     * When true, getItemCount adds one row after the last entry, and that row is given view type
     * 16.
     */
    private boolean isEnableAddFoot = false;//是否显示底部view  加载全部完毕
    /**
     * 其他附加数据
     */
    private Map<Integer, Object> cardInfoMap = new HashMap<>();
    /**
     * 当前View的动态变化
     */
    private Map<Integer, CardViewLoadType> cardLoadingMap = new HashMap<>();
    /**
     * 用于 上下文
     */
    private Context context;
    /**
     * Passed to each card's loadViewData and to the footer hint card. It also sizes the empty
     * placeholder from the screen height.
     */
    private Activity activity;
    /**
     * RecycleView的  DataSet
     */
    private List<AllChannelsInfo> channels = null;
    /**
     * 点播 视频播放  接口
     */
    private VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern vodPlayListener;
    /**
     * Read at bind time, so a listener set later reaches cards on their next bind.
     */
    private LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern leftRightTitleListener;
    private GridListLiveCardViewEx.CardGridListLiveListener cardGridListener;
    private FragmentHelper fragmentHelper;
    /**
     * Handed to every created card. notifyItemChangedScrollStop also reads its scroll state.
     */
    private RecyclerView recyclerView;

    private PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private TabChannels tabChannels;

    /**
     * 构造方法
     */
    public CommonRootFragRecyleViewAdapter(Context context,
                                           Activity activity,
                                           List<AllChannelsInfo> channels,
                                           RecyclerView recyclerView,
                                           PullToRefreshRecyclerView pullToRefreshRecyclerView,
                                           TabChannels tabChannels,
                                           FragmentHelper helper) {
        this.context = context;
        this.activity = activity;
        this.channels = channels;
        this.fragmentHelper = helper;
        this.recyclerView = recyclerView;

        this.pullToRefreshRecyclerView = pullToRefreshRecyclerView;

        this.tabChannels = tabChannels;
    }

    /**
     * 判断当前 RecyclerView DataSet 空
     *
     * @param pos Integer
     * @return boolean true channels 为 null || channels.size <= 0
     */
    private boolean isListEmpty(int pos) {
        // The pos argument is ignored and the answer depends only on channels. If channels is an
        // empty list and the footer is on, getItemCount is 1 and position 0 gets type 17. If
        // channels is null, the count is 0 and nothing is shown.
        return channels == null || channels.size() == 0 ? true : false;
    }

    /**
     * 判断 当前 pos 是否为底部 Footer 位置
     *
     * @param pos Integer
     * @return boolean true pos = channels.size
     */
    private boolean isFooterPosition(int pos) {
        // Example: 5 entries with the footer on give a count of 6, and position 5 is the footer.
        return channels != null && isEnableAddFoot && (pos == channels.size());
    }

    /**
     * 工厂  通过工厂模式  创建相应的 卡片  VIEW ， 组件的  VIEW
     * <p/>
     *
     * @param type int 当前的  VIEW TYPE
     * @return View 当前 VIEW
     */
    private View createCardView(int type) {
        // If the lookup gives no class, the class has no public (Context) constructor, or
        // construction throws, the catch block leaves v null and null is returned.
        Class<?> clazz = CardViewTool.getInstance().getClassByFragType(type);
        View v = null;
        try {
            Constructor<?> c = clazz.getConstructor(new Class[]{Context.class});
            v = c == null ? v : (View) c.newInstance(new Object[]{context});
        } catch (Exception e) {

        }
        // The casts below assume every registered class is a MyBaseCardView. vodPlayListener is
        // captured only here, at creation, so it must be set before the holders are built.
        if (v != null) {
            ((MyBaseCardView) v).setRootFragmentHelper(this.fragmentHelper);
            ((MyBaseCardView) v).setRootFragmentRecyclerView(this.recyclerView);
            ((MyBaseCardView) v).setRootPullToRefreshRecyclerView(this.pullToRefreshRecyclerView);

            ((MyBaseCardView) v).setmVodPlayXuanji4ColumnGridListAdapterListern(this.vodPlayListener);
            ((MyBaseCardView) v).setRootFragAdapter(this);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return v;
    }

    /**
     * 追加 channelsInfo 并 notifyDataSetChanged
     *
     * @param otherChannelsInfo AllChannelsInfo
     */
    public void addMoreAllChannelsInfoList(List<AllChannelsInfo> otherChannelsInfo) {
        // Appends in place to the current list, which may be the same list the caller passed in. A
        // null argument still triggers a full refresh.
        if (otherChannelsInfo != null) {
            if (channels == null) {
                channels = ObjectUtil.newArrayList();
            }
            channels.addAll(otherChannelsInfo);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取 item 项目的数量
     *
     * @return int  0 = null  ||  isEnableAddFoot ? channels.size + 1 : channels.size
     */
    @Override
    public int getItemCount() {
        // Example: 5 entries give 5 without the footer and 6 with it. A null list gives 0 whatever
        // the footer flag is.
        int ret = channels != null ? (isEnableAddFoot ? channels.size() + 1 : channels.size()) : 0;
        return ret;
    }

    //实现获取ViewType的方法
    @Override
    public int getItemViewType(int position) {
        /**
         * 先判断 空
         */
        if (isListEmpty(position)) {
            // The empty check runs first, so an empty list with the footer on shows the
            // placeholder rather than the footer.
            return 17;
        }

        /**
         * 再判断 底部
         */
        if (isFooterPosition(position)) {
            return 16;
        }
        /**
         * 最后才   返回  channels中的 原有 ViewType
         */
        int ret = channels != null ? channels.get(position).getFragType() : 0;
        return ret;
    }

    /**
     * 当前item 且滑动屏幕停止下来后， 才 更新单个item
     *
     * @param position Integer
     */
    public void notifyItemChangedScrollStop(int position) {
        // The update is sent only while the RecyclerView is idle. During a drag or fling, nothing
        // is notified and this code never retries.
        if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            notifyItemChanged(position);
        }
    }



    /**
     * support multiple ViewType
     *
     * @param holder   SubFragmentRecyleViewHolder
     * @param position Integer
     */
    @Override
    public void onBindViewHolder(SubFragmentRecyleViewHolder holder, final int position) {
        // The footer card is fed a new empty AllChannelsInfo, since it has no entry of its own in
        // channels.
        if (holder.viewType == 16) {
            if (holder.cardView instanceof LoadAllDataDoneHintCardViewEx) {
                ((LoadAllDataDoneHintCardViewEx) holder.cardView).loadData(new AllChannelsInfo(), activity);
            }

            return;
        }

        // Rows of type -1 and 17 use plain empty layouts and take no data.
        if (holder.viewType == -1 || holder.viewType == 17) {//empty

            return;
        }

        // Every loadViewData overload below is called for each card, in this order. What each one
        // does is decided by the card class.
        MyBaseCardView baseCardView = (MyBaseCardView) holder.cardView;
        // Set on every bind, so a listener changed after creation still reaches the card.
        baseCardView.setRootFragCardGridListLiveListener(this.cardGridListener);
        baseCardView.loadViewData(channels.get(position), activity);
        baseCardView.loadViewData(channels.get(position), tabChannels, activity,false);
        baseCardView.loadViewData(channels.get(position), tabChannels, activity);

        baseCardView.loadViewData(channels.get(position), activity, this.leftRightTitleListener);
        baseCardView.loadViewData(channels.get(position), activity, this.fragmentHelper);

        // This last overload gets the whole list, the position and both shared maps, so the card
        // can read per-position loading state and extra data.
        baseCardView.loadViewData(cardLoadingMap, cardInfoMap, channels, position, activity);

    }

    @Override
    public SubFragmentRecyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubFragmentRecyleViewHolder viewHolder = null;
        // The empty placeholder is sized to half the screen height.
        if (viewType == 17) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_common_root_auto_view, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.getsH(this.activity) / 2));
            viewHolder = new SubFragmentRecyleViewHolder(viewType, view);
        } else if (viewType == -1) {
            //viewType -1
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_card_view, null);
            viewHolder = new SubFragmentRecyleViewHolder(-1, view);
        } else {
            // All other types build their view by reflection through createCardView.
            viewHolder = new SubFragmentRecyleViewHolder(viewType);
        }

        return viewHolder;
    }

    /**
     * 设置 RecycleView 数据源
     */
    public void setAllChannelsInfoList(List<AllChannelsInfo> allChannelsInfo) {
        // Only swaps the reference. No notify is sent, and the position-keyed maps are not
        // cleared.
        this.channels = allChannelsInfo;
    }

    public void setCardGridListLiveListener(GridListLiveCardViewEx.CardGridListLiveListener cardGridListLiveListener) {
        this.cardGridListener = cardGridListLiveListener;
    }

    /**
     * 设置 CardInfoMap
     */
    public void setCardInfoMap(int position, Object object) {
        // Keyed by adapter position. This class never removes entries, so the data stays tied to a
        // position, not to a particular entry.
        if (cardInfoMap != null) {
            cardInfoMap.put(position, object);
        }
    }

    /**
     * 设置 当前Card  LoadType
     */
    public void setCardLoadingMap(int position, CardViewLoadType cardViewLoadType) {
        if (cardLoadingMap != null) {
            cardLoadingMap.put(position, cardViewLoadType);
        }
    }

    /**
     * 设置  是否需要展示 Footer
     */
    public void setIsEnableAddFoot(boolean isEnableAddFoot) {
        // Changes the item count. The caller must notify the adapter afterwards.
        this.isEnableAddFoot = isEnableAddFoot;
    }

    public void setmLeftTitleAndRightTitleCardViewListern(LeftTitleAndRightTitleCardView.LeftTitleAndRightTitleCardViewListern mLeftTitleAndRightTitleCardViewListern) {
        this.leftRightTitleListener = mLeftTitleAndRightTitleCardViewListern;
    }

    public void setmVodPlayXuanji4ColumnGridListAdapterListern(VodPlayXuanji4ColumnGridListAdapter.VodPlayXuanji4ColumnGridListAdapterListern mVodPlayXuanji4ColumnGridListAdapterListern) {
        this.vodPlayListener = mVodPlayXuanji4ColumnGridListAdapterListern;
    }

    /**
     * 专门给RecycleView 传 ViewHolder传 cardView
     */
    public class SubFragmentRecyleViewHolder extends MyRecyclerViewHolder {
        /**
         * Kept on the holder because onBindViewHolder branches on it instead of calling
         * getItemViewType again.
         */
        int viewType;
        View cardView;

        public SubFragmentRecyleViewHolder(int viewType) {
            this(viewType, createCardView(viewType));
        }

        public SubFragmentRecyleViewHolder(int viewType, View cardView) {
            super(cardView);
            this.viewType = viewType;
            this.cardView = cardView;

            // Only MyBaseCardView instances are wired up. The inflated empty and footer layouts
            // skip this block unless they are cards themselves.
            if (cardView != null && cardView instanceof MyBaseCardView) {
                MyBaseCardView myBaseCardView = (MyBaseCardView) cardView;
                if (myBaseCardView != null) {
                    //先设置可用的，才可以调用
                    myBaseCardView.setMyRecyclerViewHolder(this);
                    myBaseCardView.initMyBaseCardView();
                }
            }
        }
    }
}
