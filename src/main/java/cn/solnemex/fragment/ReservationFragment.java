/*
 * Shows the user's live-video reservations on three swipeable pages, for items still reserved, now
 * playing and timed out, each with its own grid and an empty-data layout, plus a header that can
 * switch every grid into a delete mode. onCreateView builds the views and then calls
 * readDataFromDB. That method loads all reservations on a worker thread, sorts each into one of
 * three lists by its status at the application's current time, and posts MSG_READ_DATA_SUCCESS.
 * handleReadDataSuccess then gives the lists to the adapters and shows either the grid or the
 * empty layout on each page. Three empty flags and mIsDeleteItemStatus are shared by the header
 * buttons, the delete-all dialog and each adapter's delete callback; tab clicks and swipes both go
 * through selectReserving, selectPlaying and selectTimeout, which recolor the tabs.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.adapter.my.LiveReserveGridViewAdapter;
import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.db.MyReservationDao;
import cn.solnemex.dialog.DeleteCommitDialog;
import cn.solnemex.logs.Logs;
import cn.solnemex.views.MyGridview;

import com.alnonia.mobiledissector.MobileAppTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the click listener for only the three tab buttons; every other button in
 * initView gets its own anonymous listener, so onClick only has to tell those three apart.
 */
public class ReservationFragment extends BaseFragment implements View.OnClickListener
{
    // 数据加载完成消息
    private static final int MSG_READ_DATA_SUCCESS = 0x01;

    /**
     * Set in onCreateView before the loader thread starts, because readDataFromDB takes the
     * current time from it to decide each reservation's status.
     */
    private MainApplication mApplication;

    // 删除状态的标志
    private boolean mIsDeleteItemStatus = false;

    // 标题栏部分，查看状态的RelativeLayout
    private RelativeLayout mShowStatusRelativeLayout;

    // 标题栏部分，编辑（删除）状态的RelativeLayout
    private RelativeLayout mEditStatusRelativeLayout;

    // 正在预约页，数据是否为空及空数据布局
    private boolean mIsReservingDataEmpty = false;

    /**
     * Empty-data layout of page 0, shown in place of mReservingScrollView while
     * mIsReservingDataEmpty is true.
     */
    private RelativeLayout mReservingNoDataRelativeLayout;

    // 正在播放页，数据是否为空及空数据布局
    private boolean mIsPlayingDataEmpty = false;

    /**
     * Empty-data layout of page 1, shown in place of mPlayingScrollView while mIsPlayingDataEmpty
     * is true.
     */
    private RelativeLayout mPlayingNoDataRelativeLayout;

    // 预约视频播放超时，数据为空的布局
    private boolean mIsTimeoutDataEmpty = false;

    /**
     * Empty-data layout of page 2, shown in place of mTimeoutScrollView while mIsTimeoutDataEmpty
     * is true.
     */
    private RelativeLayout mTimeoutNoDataRelativeLayout;

    // 视频预约-正在预约状态，布局
    private List<ReservationBean> mReservingGridViewAdapterBeans = new ArrayList<ReservationBean>();

    /**
     * Root of page 0, inflated from live_reservation_pager_item. All three pages inflate that same
     * layout, so each page's children share IDs and must be looked up inside their own page root,
     * not through the fragment's root view.
     */
    private LinearLayout mReservingLinearLayout;

    private ScrollView mReservingScrollView;

    private MyGridview mReservingGridView;

    private LiveReserveGridViewAdapter mReservingGridViewAdapter;

    // 视频预约-正在播放状态，布局
    private List<ReservationBean> mPlayingGridViewAdapterBeans = new ArrayList<ReservationBean>();

    private LinearLayout mPlayingLinearLayout;

    private ScrollView mPlayingScrollView;

    private MyGridview mPlayingGridView;

    private LiveReserveGridViewAdapter mPlayingGridViewAdapter;

    // 视频预约-播放超时状态，布局
    private List<ReservationBean> mTimeoutGridViewAdapterBeans = new ArrayList<ReservationBean>();

    private LinearLayout mTimeoutLinearLayout;

    private ScrollView mTimeoutScrollView;

    private MyGridview mTimeoutGridView;

    private LiveReserveGridViewAdapter mTimeoutGridViewAdapter;

    private Button mReservingButton;

    private Button mPlayingButton;

    private Button mTimeoutButton;

    /**
     * Holds the three page roots in the order reserving, playing, timeout; onPageSelected and
     * onClick both depend on indices 0, 1 and 2 meaning exactly that order.
     */
    private ViewPager mViewPager;

    // 从数据库读到的缓存数据
    private List<ReservationBean> mLiveReservationBeansTogether;

    /**
     * Gate for mHandler: a message is handled only while this is true; otherwise it is dropped
     * without touching any view.
     */
    private boolean mIsActivityAlive = true;

    /**
     * Built in a field initializer, so the handler is bound to the looper of the thread that
     * constructs the fragment. The loader thread posts to it so that the adapter and view updates
     * in handleReadDataSuccess run on that thread rather than on the worker.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (mIsActivityAlive)
            {
                switch (msg.what)
                {
                case MSG_READ_DATA_SUCCESS: // 数据读取成功
                    handleReadDataSuccess();
                    break;
                default: // 其他数据
                    // Any code other than MSG_READ_DATA_SUCCESS is passed to Handler's default
                    // handling.
                    super.handleMessage(msg);
                    break;
                }
            }
        }

    };

    // 数据加载成功，处理
    private void handleReadDataSuccess()
    {
        // 正在预约内容
        mReservingGridViewAdapter.setItems(mReservingGridViewAdapterBeans);
        // Each adapter receives the fragment's own list object and is refreshed at once. The empty
        // check looks only at the list's size. Example: with 2 reserved, 0 playing and 3 timed
        // out, only mIsPlayingDataEmpty is set here, so below only the playing page swaps its grid
        // for the empty layout.
        mReservingGridViewAdapter.notifyDataSetChanged();
        // A non-empty list leaves its flag unchanged; the flag is only ever set to true in this
        // method.
        if (0 == mReservingGridViewAdapterBeans.size())
        {
            mIsReservingDataEmpty = true;
        }

        // 正在播放内容
        mPlayingGridViewAdapter.setItems(mPlayingGridViewAdapterBeans);
        mPlayingGridViewAdapter.notifyDataSetChanged();
        if (0 == mPlayingGridViewAdapterBeans.size())
        {
            mIsPlayingDataEmpty = true;
        }

        // 播放超时内容
        mTimeoutGridViewAdapter.setItems(mTimeoutGridViewAdapterBeans);
        mTimeoutGridViewAdapter.notifyDataSetChanged();
        if (0 == mTimeoutGridViewAdapterBeans.size())
        {
            mIsTimeoutDataEmpty = true;
        }

        // Each page shows exactly one of its scroll view (which holds the grid) and its empty-data
        // layout. GONE also removes the hidden one from the layout, so it takes up no space.
        if (mIsReservingDataEmpty)
        {
            mReservingScrollView.setVisibility(View.GONE);
            mReservingNoDataRelativeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mReservingScrollView.setVisibility(View.VISIBLE);
            mReservingNoDataRelativeLayout.setVisibility(View.GONE);
        }
        if (mIsPlayingDataEmpty)
        {
            mPlayingScrollView.setVisibility(View.GONE);
            mPlayingNoDataRelativeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mPlayingScrollView.setVisibility(View.VISIBLE);
            mPlayingNoDataRelativeLayout.setVisibility(View.GONE);
        }
        if (mIsTimeoutDataEmpty)
        {
            mTimeoutScrollView.setVisibility(View.GONE);
            mTimeoutNoDataRelativeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            mTimeoutScrollView.setVisibility(View.VISIBLE);
            mTimeoutNoDataRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onAttach. The close button reports through it with the tag "reservation".
     */
    FragmentAboveCloseCallback mFragmentAboveCloseCallback;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Because of this cast, the host activity must implement FragmentAboveCloseCallback; any
        // other activity makes onAttach throw ClassCastException.
        mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(
                R.layout.live_reservation_fragment_layout, container, false);
        // Returning true consumes every touch that reaches the root, so taps on blank parts of
        // this fragment are not passed on to views behind it.
        rootView.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        // The order matters. mApplication has to be set before initData starts the thread that
        // reads it, and initView has to run first because selectReserving colors the tab buttons
        // and the success message uses the adapters and views that initView creates.
        mApplication = (MainApplication) getActivity().getApplication();

        // 初始化UI
        initView(rootView);
        // 读取缓存，并展示在UI上
        initData();
        // 缺省选中正在预约页
        selectReserving();
        return rootView;
    }

    private void initView(View rootView)
    {
        // The close button does no cleanup of its own; it only notifies the host through the
        // callback.
        Button closeImageButton = (Button) rootView.findViewById(R.id.close_image_button);
        closeImageButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                mFragmentAboveCloseCallback.onAboveFragmentClose("reservation");
            }
        });

        // 标题栏部分
        mShowStatusRelativeLayout = (RelativeLayout) rootView
                .findViewById(R.id.show_status_relative_layout);
        mEditStatusRelativeLayout = (RelativeLayout) rootView
                .findViewById(R.id.edit_status_relative_layout);
        // The edit button puts all three pages into delete mode together.
        Button headEditButton = (Button) rootView.findViewById(R.id.head_edit_button);
        headEditButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 如果是空数据，不进入删除模式
                if (mIsReservingDataEmpty && mIsPlayingDataEmpty && mIsTimeoutDataEmpty)
                {
                    // With all three pages empty there is nothing to delete, so the click is
                    // ignored and the header stays in view mode.
                    return;
                }

                // Delete mode can be entered only from view mode. The header bars swap, and
                // INVISIBLE keeps the hidden bar's space so the header does not shift. Each
                // adapter's delete-item property is switched on and refreshed so the visible cells
                // redraw.
                if (!mIsDeleteItemStatus)
                {
                    mIsDeleteItemStatus = true;

                    // 对标题栏进行处理
                    mShowStatusRelativeLayout.setVisibility(View.INVISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mReservingGridViewAdapter.setDeleleItemProperty(true);
                    mReservingGridViewAdapter.notifyDataSetChanged();
                    mPlayingGridViewAdapter.setDeleleItemProperty(true);
                    mPlayingGridViewAdapter.notifyDataSetChanged();
                    mTimeoutGridViewAdapter.setDeleleItemProperty(true);
                    mTimeoutGridViewAdapter.notifyDataSetChanged();
                }
            }
        });

        Button headCancelButton = (Button) rootView.findViewById(R.id.head_cancel_button);
        headCancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel works only while in delete mode and exactly reverses the edit button: the
                // view bar comes back and every adapter's delete-item property is switched off.
                if (mIsDeleteItemStatus)
                {
                    mIsDeleteItemStatus = false;

                    // 对标题栏进行处理
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                    mReservingGridViewAdapter.setDeleleItemProperty(false);
                    mReservingGridViewAdapter.notifyDataSetChanged();
                    mPlayingGridViewAdapter.setDeleleItemProperty(false);
                    mPlayingGridViewAdapter.notifyDataSetChanged();
                    mTimeoutGridViewAdapter.setDeleleItemProperty(false);
                    mTimeoutGridViewAdapter.notifyDataSetChanged();
                }
            }
        });

        // 全部删除
        Button headDeleteAllButton = (Button) rootView.findViewById(R.id.head_delete_all_button);
        // Nothing is removed when the button is tapped; the dialog's certain button runs the
        // deletion.
        headDeleteAllButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DeleteCommitDialog deleteCommitDialog = new DeleteCommitDialog(getActivity());
                String deleteShowStr = getResources().getString(R.string.delete_all_reserve_video);
                deleteCommitDialog.setUserDefinedTitle(deleteShowStr);
                deleteCommitDialog
                        .setOnCertainButtonClickListener(new DeleteCommitDialog.OnCertainButtonClickListener()
                        {
                            @Override
                            public void onCertainButtonClick()
                            {

                                // Step1: 清空数据库
                                MyReservationDao myReservationDao = new MyReservationDao(
                                        getActivity());
                                // Every stored reservation is removed on the thread that delivers
                                // the dialog click, and the DAO is closed right after.
                                myReservationDao.deleteAll();
                                myReservationDao.close();

                                // Step2: 清除GridView数据，并更改其他参数
                                mIsReservingDataEmpty = true;
                                // The fragment's lists are cleared and each adapter is told to
                                // refresh, with every empty flag set on the line before.
                                mReservingGridViewAdapterBeans.clear();
                                mReservingGridViewAdapter.notifyDataSetChanged();

                                mIsPlayingDataEmpty = true;
                                mPlayingGridViewAdapterBeans.clear();
                                mPlayingGridViewAdapter.notifyDataSetChanged();

                                mIsTimeoutDataEmpty = true;
                                mTimeoutGridViewAdapterBeans.clear();
                                mTimeoutGridViewAdapter.notifyDataSetChanged();

                                // All three flags were just set to true, so this branch always
                                // runs: every page switches to its empty layout and the header
                                // goes back to view mode.
                                if (mIsReservingDataEmpty && mIsPlayingDataEmpty
                                        && mIsTimeoutDataEmpty)
                                {
                                    // 数据为空，显示为没有数据的空布局
                                    mReservingScrollView.setVisibility(View.GONE);
                                    mReservingNoDataRelativeLayout.setVisibility(View.VISIBLE);
                                    mPlayingScrollView.setVisibility(View.GONE);
                                    mPlayingNoDataRelativeLayout.setVisibility(View.VISIBLE);
                                    mTimeoutScrollView.setVisibility(View.GONE);
                                    mTimeoutNoDataRelativeLayout.setVisibility(View.VISIBLE);

                                    // 页面切换为非编辑模式
                                    mIsDeleteItemStatus = false;
                                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                deleteCommitDialog.show();
            }
        });

        // The three tab buttons share this fragment's onClick, which compares the clicked view
        // against these fields.
        mReservingButton = (Button) rootView.findViewById(R.id.reservate_button);
        mReservingButton.setOnClickListener(this);
        mPlayingButton = (Button) rootView.findViewById(R.id.playing_button);
        mPlayingButton.setOnClickListener(this);
        mTimeoutButton = (Button) rootView.findViewById(R.id.timeout_button);
        mTimeoutButton.setOnClickListener(this);

        // 视频预约部分
        mViewPager = (ViewPager) rootView.findViewById(R.id.reservation_view_pager);
        initViewPager();
    }

    // 初始化ViewPager相关操作，主要是ViewPager的三个页面
    private void initViewPager()
    {
        // Builds the three pages from the same item layout, each with its own
        // LiveReserveGridViewAdapter tagged with a LiveReserveStatus. The pages are added to
        // viewList in the order reserving, playing, timeout, which page indices 0 to 2 stand for.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        List<View> viewList = new ArrayList<View>();

        // 正在预约布局
        mReservingLinearLayout = (LinearLayout) inflater.inflate(
                R.layout.live_reservation_pager_item, null);
        mReservingNoDataRelativeLayout = (RelativeLayout) mReservingLinearLayout
                .findViewById(R.id.container_empty_data_relative_layout);
        mReservingScrollView = (ScrollView) mReservingLinearLayout
                .findViewById(R.id.live_scroll_view);
        // OVER_SCROLL_NEVER turns off the over-scroll effect at the ends of this page's scroll
        // view; the other two pages set the same mode.
        mReservingScrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        mReservingGridView = (MyGridview) mReservingLinearLayout
                .findViewById(R.id.live_reservation_grid_view);
        mReservingGridViewAdapter = new LiveReserveGridViewAdapter(getActivity());
        mReservingGridViewAdapter.setLiveReserveStatus(LiveReserveGridViewAdapter.LiveReserveStatus.RESERVE);
        mReservingGridViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback()
        {

            @Override
            public void onDeleteItemCallback()
            {
                // Runs when the reserving adapter fires its delete callback. This page's empty
                // flag is set only when the fragment's own list for the page has size 0.
                if (0 == mReservingGridViewAdapterBeans.size())
                {
                    mReservingScrollView.setVisibility(View.GONE);
                    mReservingNoDataRelativeLayout.setVisibility(View.VISIBLE);
                    mIsReservingDataEmpty = true;
                }

                // Delete mode is left only once all three pages are empty; while any page still
                // has items, the edit header stays.
                if (mIsReservingDataEmpty && mIsPlayingDataEmpty && mIsTimeoutDataEmpty)
                {
                    // 页面切换为非编辑模式
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);

                }
            }
        });

        // No item click listener is set on the reserving grid; only the playing and timeout grids
        // get one below.
        mReservingGridView.setAdapter(mReservingGridViewAdapter);
        viewList.add(mReservingLinearLayout);

        // 正在播放布局
        mPlayingLinearLayout = (LinearLayout) inflater.inflate(R.layout.live_reservation_pager_item,
                null);
        mPlayingNoDataRelativeLayout = (RelativeLayout) mPlayingLinearLayout
                .findViewById(R.id.container_empty_data_relative_layout);
        mPlayingScrollView = (ScrollView) mPlayingLinearLayout.findViewById(R.id.live_scroll_view);
        mPlayingScrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        mPlayingGridView = (MyGridview) mPlayingLinearLayout
                .findViewById(R.id.live_reservation_grid_view);
        mPlayingGridViewAdapter = new LiveReserveGridViewAdapter(getActivity());
        mPlayingGridViewAdapter.setLiveReserveStatus(LiveReserveGridViewAdapter.LiveReserveStatus.PLAYING);
        mPlayingGridViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback()
        {

            @Override
            public void onDeleteItemCallback()
            {
                // Same check as the reserving callback, but for the playing list and the playing
                // page's views.
                if (0 == mPlayingGridViewAdapterBeans.size())
                {
                    mPlayingScrollView.setVisibility(View.GONE);
                    mPlayingNoDataRelativeLayout.setVisibility(View.VISIBLE);
                    mIsPlayingDataEmpty = true;
                }

                if (mIsReservingDataEmpty && mIsPlayingDataEmpty && mIsTimeoutDataEmpty)
                {
                    // 页面切换为非编辑模式
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);

                }
            }
        });

        mPlayingGridView.setAdapter(mPlayingGridViewAdapter);

        mPlayingGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The bean is taken from the adapter's items at the clicked position, so the index
                // refers to what the adapter holds rather than to the fragment's list.
                List<ReservationBean> beans = mPlayingGridViewAdapter.getItems();
                ReservationBean bean = beans.get(position);
                Intent intent = new Intent();
                // Concatenating "" turns a null live URL into the text "null", so the log call
                // always receives a non-null string.
                Logs.e("jsx=111==liveURl ==", bean.getLiveUrl() + "");
                // The bean's live, P2P, share and channel data go to the player as extras under
                // fixed string keys, together with fixed tag and wch values.
                intent.putExtra("liveUrl", bean.getLiveUrl());
                intent.putExtra("p2pUrl", bean.getP2pUrl());
                intent.putExtra("shareURL", bean.getShareUrl());
                intent.putExtra("channelTitle", bean.getShowChannel());
                intent.putExtra("ChannelUrl", bean.getChannelListUrl());
                intent.putExtra("ChannelId", bean.getChannel());
                intent.putExtra("tag", "直播预约");
                intent.putExtra("wch", "直播_预约");
                // 跳转到直播播放页
                intent.setClass(getActivity(), LivePlayActivity.class);
                startActivity(intent);
                // overridePendingTransition has to be called right after startActivity so that the
                // slide animations apply to that transition.
                getActivity().overridePendingTransition(R.anim.task_slide_in_right,
                        R.anim.task_slide_out_left);

                // 上报统计事件
                MobileAppTracker.trackEvent(bean.getShowChannel(), "", "直播预约", 0, getActivity());
            }
        });

        viewList.add(mPlayingLinearLayout);

        // 播放超时布局
        mTimeoutLinearLayout = (LinearLayout) inflater.inflate(
                R.layout.live_reservation_pager_item, null);
        mTimeoutNoDataRelativeLayout = (RelativeLayout) mTimeoutLinearLayout
                .findViewById(R.id.container_empty_data_relative_layout);
        mTimeoutScrollView = (ScrollView) mTimeoutLinearLayout.findViewById(R.id.live_scroll_view);
        mTimeoutScrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        mTimeoutGridView = (MyGridview) mTimeoutLinearLayout
                .findViewById(R.id.live_reservation_grid_view);
        mTimeoutGridViewAdapter = new LiveReserveGridViewAdapter(getActivity());
        mTimeoutGridViewAdapter.setLiveReserveStatus(LiveReserveGridViewAdapter.LiveReserveStatus.TIMEOUT);
        mTimeoutGridViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback()
        {

            @Override
            public void onDeleteItemCallback()
            {
                // Same check as the reserving callback, but for the timeout list and the timeout
                // page's views.
                if (0 == mTimeoutGridViewAdapterBeans.size())
                {
                    mTimeoutScrollView.setVisibility(View.GONE);
                    mTimeoutNoDataRelativeLayout.setVisibility(View.VISIBLE);
                    mIsTimeoutDataEmpty = true;
                }

                if (mIsReservingDataEmpty && mIsPlayingDataEmpty && mIsTimeoutDataEmpty)
                {
                    // 页面切换为非编辑模式
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        mTimeoutGridView.setAdapter(mTimeoutGridViewAdapter);
        // Timed-out reservations also open the live player, with the same extras, animation and
        // tracking event as the playing page.
        mTimeoutGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                List<ReservationBean> beans = mTimeoutGridViewAdapter.getItems();
                ReservationBean bean = beans.get(position);
                Intent intent = new Intent();
                Logs.e("jsx=111==liveURl ==", bean.getLiveUrl() + "");
                intent.putExtra("liveUrl", bean.getLiveUrl());
                intent.putExtra("p2pUrl", bean.getP2pUrl());
                intent.putExtra("shareURL", bean.getShareUrl());
                intent.putExtra("channelTitle", bean.getShowChannel());
                intent.putExtra("ChannelUrl", bean.getChannelListUrl());
                intent.putExtra("ChannelId", bean.getChannel());
                intent.putExtra("tag", "直播预约");
                intent.putExtra("wch", "直播_预约");

                // 跳转到直播播放页
                intent.setClass(getActivity(), LivePlayActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.task_slide_in_right,
                        R.anim.task_slide_out_left);

                // 上报统计事件
                MobileAppTracker.trackEvent(bean.getShowChannel(), "", "直播预约", 0, getActivity());
            }
        });

        viewList.add(mTimeoutLinearLayout);

        // The page-change listener keeps the tab colors in step with swipes.
        mViewPager.setAdapter(new MyPagerAdapter(viewList));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /* ViewPager的切换页面的监听器类 */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int arg0)
        {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {
        }

        /**
         * Maps the selected page index to its tab coloring. It fires for swipes and also for
         * setCurrentItem calls from onClick whenever the page actually changes. Any index other
         * than 0, 1 or 2 changes nothing.
         */
        @Override
        public void onPageSelected(int position)
        {
            if (0 == position)
            {
                selectReserving();
            }
            else if (1 == position)
            {
                selectPlaying();
            }
            else if (2 == position)
            {
                selectTimeout();
            }
        }

    }

    // 视频预约界面的适配器类，使用ViewPager实现滑动效果
    private static class MyPagerAdapter extends PagerAdapter
    {
        /**
         * The page views are all built up front in initViewPager and are never recreated;
         * instantiateItem re-adds the same view object that destroyItem removed earlier.
         */
        private List<View> mViews = null;

        public MyPagerAdapter(List<View> _views)
        {
            mViews = _views;
        }

        @Override
        public int getCount()
        {
            // Three, the number of pages added in initViewPager.
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // Identity comparison is enough because instantiateItem returns the page view itself
            // as the page's key object.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // PagerAdapter's default returns POSITION_UNCHANGED, so a data change never moves or
            // drops pages.
            return super.getItemPosition(object);
        }

        /**
         * Detaches the page when the pager no longer keeps it; the view stays in mViews so it can
         * be attached again.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position)
        {
            ((ViewPager) container).addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1)
        {
        }

        @Override
        public Parcelable saveState()
        {
            // Returning null means no pager adapter state is saved, and restoreState ignores
            // whatever it is passed.
            return null;
        }

        @Override
        public void startUpdate(View container)
        {
        }

        @Override
        public void finishUpdate(View container)
        {
        }

    }

    private void initData()
    {
        // Loading only starts the worker thread; the pages are filled later, when
        // MSG_READ_DATA_SUCCESS is handled.
        readDataFromDB();
    }

    private void readDataFromDB()
    {
        // The lists are cleared on the calling thread before the worker starts, so a repeated load
        // does not append duplicates to results from an earlier one.
        mReservingGridViewAdapterBeans.clear();
        mPlayingGridViewAdapterBeans.clear();
        mTimeoutGridViewAdapterBeans.clear();
        Thread thread = new Thread()
        {
            @Override
            public void run()
            {
                // If anything in this block throws, the catch below discards the exception and no
                // success message is posted, so the pages keep whatever they showed before.
                try
                {
                    // Step1: 进行读缓存操作
                    MyReservationDao myReservationDao = new MyReservationDao(getActivity());
                    // The query result is stored in a field and then walked by index; its size is
                    // read once, before the loop.
                    mLiveReservationBeansTogether = myReservationDao.queryInfo();
                    myReservationDao.close();

                    // Step2：将所有的直播预约信息进行归属
                    long curTime = mApplication.getCurTime();

                    // curTime is read once before the loop, so every bean is classified against
                    // the same instant, even when the loop runs across a status boundary.
                    int reservationSize = mLiveReservationBeansTogether.size();
                    for (int i = 0; i < reservationSize; i++)
                    {
                        ReservationBean bean = mLiveReservationBeansTogether.get(i);
                        // Each bean's status is worked out from curTime. A status that matches
                        // none of the three branches below leaves that bean off every page.
                        ReservationBean.ReservationStatus reservationStatus = bean.getReservationVideoStatus(curTime);

                        if (reservationStatus == ReservationBean.ReservationStatus.RESERVATING)
                        {
                            // 正在预约内容
                            mReservingGridViewAdapterBeans.add(bean);
                        }
                        else if (reservationStatus == ReservationBean.ReservationStatus.PLAYING)
                        {
                            // 正在播放内容
                            mPlayingGridViewAdapterBeans.add(bean);
                        }
                        else if (reservationStatus == ReservationBean.ReservationStatus.TIMEOUT)
                        {
                            // 播放超时内容
                            mTimeoutGridViewAdapterBeans.add(bean);
                        }
                    }

                    // Step3: 数据读取成功
                    mHandler.sendEmptyMessage(MSG_READ_DATA_SUCCESS);
                }
                catch (Exception e)
                {
                }
            }
        };
        // The worker is started and not kept; nothing joins or cancels it.
        thread.start();
    }

    /**
     * The selected tab is set to blue and then immediately to text_selected, so the second call
     * sets the color that shows. The other two tabs turn white.
     */
    private void selectReserving()
    {
        Resources res = getResources();
        mReservingButton.setTextColor(res.getColor(R.color.blue));
        mReservingButton.setTextColor(res.getColor(R.color.text_selected));
        mPlayingButton.setTextColor(res.getColor(R.color.white));
        mTimeoutButton.setTextColor(res.getColor(R.color.white));
    }

    private void selectPlaying()
    {
        // Same pattern as selectReserving, with the playing tab as the selected one.
        Resources res = getResources();
        mReservingButton.setTextColor(res.getColor(R.color.white));
        mPlayingButton.setTextColor(res.getColor(R.color.blue));
        mPlayingButton.setTextColor(res.getColor(R.color.text_selected));
        mTimeoutButton.setTextColor(res.getColor(R.color.white));
    }

    private void selectTimeout()
    {
        // Same pattern as selectReserving, with the timeout tab as the selected one.
        Resources res = getResources();
        mReservingButton.setTextColor(res.getColor(R.color.white));
        mPlayingButton.setTextColor(res.getColor(R.color.white));
        mTimeoutButton.setTextColor(res.getColor(R.color.blue));
        mTimeoutButton.setTextColor(res.getColor(R.color.text_selected));
    }

    @Override
    public void onClick(View v)
    {
        // Recolors the tabs first and then switches the page. When the page changes,
        // setCurrentItem also triggers onPageSelected, which applies the same coloring again, so
        // clicks and swipes end in the same state.
        if (v == mReservingButton)
        {
            selectReserving();
            mViewPager.setCurrentItem(0);
        }
        else if (v == mPlayingButton)
        {
            selectPlaying();
            mViewPager.setCurrentItem(1);
        }
        else if (v == mTimeoutButton)
        {
            selectTimeout();
            mViewPager.setCurrentItem(2);
        }
    }
}
