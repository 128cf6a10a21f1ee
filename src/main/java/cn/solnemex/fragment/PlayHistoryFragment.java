/*
 * Shows the user's play history as two sections: live channels in a header list and on-demand
 * videos in the main list. A background thread reads both tables through their DAOs and keeps at
 * most three live entries. It then posts MSG_READ_DATA_SUCCESS to mHandler, which binds the data
 * on the handler's thread. The edit button puts both adapters into delete mode, delete-all empties
 * both tables after the dialog is confirmed, and tapping a row opens the matching play activity.
 * The flags mIsDeleteItemStatus, mIsPlayHistoryEmpty and mIsActivityAlive are shared by the click
 * handlers, the adapter callbacks and the load result.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.callback.DeleteAdapterItemCallback;
import cn.solnemex.adapter.my.LiveHisAdapter;
import cn.solnemex.adapter.my.PlayHistoryGridViewAdapter;
import cn.solnemex.beans.db.HisRecordDbBean;
import cn.solnemex.beans.db.LiveHisBean;
import cn.solnemex.db.HisRecordDao;
import cn.solnemex.db.LiveHisDao;
import cn.solnemex.dialog.DeleteCommitDialog;
import cn.solnemex.logs.Logs;
import cn.solnemex.views.MyListView;
import cn.solnemex.views.XListView;

import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类名称：cn.solnemex.fragment.PlayHistoryFragment</p>
 * <p>
 *     功能描述：播放历史fragment
 * </p>
 */
public class PlayHistoryFragment extends BaseFragment {

    /**
     * 数据库查询结果返回成功信号
     */
    private static final int MSG_READ_DATA_SUCCESS = 0x1;

    /**
     * 是否处于删除状态
     */
    private boolean mIsDeleteItemStatus = false;

    /**
     * 没有任何播放历史，是否为空
     */
    private boolean mIsPlayHistoryEmpty = false;

    /**
     * 展示状态的相对布局
     */
    private RelativeLayout mShowStatusRelativeLayout;
    /**
     * 编辑状态的相对布局
     */
    private RelativeLayout mEditStatusRelativeLayout;
    /**
     *  空集合数据容器布局
     */
    private RelativeLayout mEmptyContainerRelativeLayout;
    /**
     * 播放历史的上拉下拉刷新列表
     */
    private XListView mPlayHistoryXListView;
    /**
     * 播放历史的列表数据适配器
     */
    private PlayHistoryGridViewAdapter mPlayHistoryListViewAdapter;
    /**
     * 关闭fragment回调
     */
    FragmentAboveCloseCallback mFragmentAboveCloseCallback;
    /**
     * 播放历史从数据库get到的数据
     */
    private List<HisRecordDbBean> mHisRecordBeans;
    /**
     * 页面是否存活着
     */
    private boolean mIsActivityAlive = true;

    /**
     * Inflated from history_header; it holds the live list and both section titles, and is added
     * to mPlayHistoryXListView as a header so it scrolls above the video rows.
     */
    private View mHeadView;
    private MyListView mLiveHisListView;
    private LiveHisAdapter mLiveHisAdapter;
    /**
     * Holds at most three entries: the first three rows returned by LiveHisDao.queryInfo(), or all
     * of them when there are fewer than four.
     */
    private List<LiveHisBean> mLiveHisBeans;
    private TextView mLiveHisTextView;
    private TextView mVodHisTextView;

    /**
     * The host activity must implement FragmentAboveCloseCallback; otherwise the cast throws
     * ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment; the loader thread sends its result here so the views are touched only on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A load can finish after onDestroyView has nulled the views, so the message is
            // dropped once the view is gone.
            if (!mIsActivityAlive) {
                return;
            }
            switch (msg.what) {
                case MSG_READ_DATA_SUCCESS:
                    handleReadDataSuccess();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Runs once per load: it works out the empty flag, builds a fresh live adapter, sets both
     * section titles, passes the records to the video adapter, installs the delete callbacks and
     * finally chooses between the empty layout and the list.
     */
    private void handleReadDataSuccess() {
        // History counts as empty only when both sources have no rows; nothing in this class sets
        // the flag back to false.
        if ((mHisRecordBeans == null || mHisRecordBeans.size() == 0)&& mLiveHisBeans.size() == 0) {
            mIsPlayHistoryEmpty = true;
        }
        // The edit button treats a null mLiveHisAdapter as "data not loaded yet", so this
        // assignment is what enables edit mode.
        mLiveHisAdapter = new LiveHisAdapter(getActivity());
        mLiveHisAdapter.setItems(mLiveHisBeans);
        mLiveHisListView.setAdapter(mLiveHisAdapter);
        if(mLiveHisBeans.size() == 0){
            mLiveHisTextView.setVisibility(View.GONE);
        }else{
            mLiveHisTextView.setVisibility(View.VISIBLE);
        }
        if(mHisRecordBeans.size() == 0){
            mVodHisTextView.setVisibility(View.GONE);
        }else{
            mVodHisTextView.setVisibility(View.VISIBLE);
        }
        mPlayHistoryListViewAdapter.setItems(mHisRecordBeans);
        mPlayHistoryListViewAdapter.notifyDataSetChanged();
        // Called by the video adapter after it deletes a row; it re-checks the two lists this
        // fragment holds and refreshes the titles and layouts to match.
        mPlayHistoryListViewAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback() {
            @Override
            public void onDeleteItemCallback() {
                Logs.e("jsx==mHisRecordBeans==size==", mHisRecordBeans.size()+"");
                if ((mHisRecordBeans == null || mHisRecordBeans.size() == 0)&& mLiveHisBeans.size() == 0) {
                    mIsPlayHistoryEmpty = true;
                }
                // When both lists are empty it shows the empty layout, hides the list and leaves
                // edit mode by restoring the normal header bar.
                if(mIsPlayHistoryEmpty){
                    mEmptyContainerRelativeLayout.setVisibility(View.VISIBLE);
                    mPlayHistoryXListView.setVisibility(View.GONE);
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                }
                if(mHisRecordBeans == null || mHisRecordBeans.size() == 0){
                    mVodHisTextView.setVisibility(View.GONE);
                }else{
                    mVodHisTextView.setVisibility(View.VISIBLE);
                }
                if(mLiveHisBeans == null || mLiveHisBeans.size() == 0){
                    mLiveHisTextView.setVisibility(View.GONE);
                }else{
                    mLiveHisTextView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same handling as the video callback above, triggered when a live entry is deleted.
        mLiveHisAdapter.setDeleteItemCallback(new DeleteAdapterItemCallback() {
            @Override
            public void onDeleteItemCallback() {
                Logs.e("jsx==mHisRecordBeans==size==", mHisRecordBeans.size()+"");
                if ((mHisRecordBeans == null || mHisRecordBeans.size() == 0)&& mLiveHisBeans.size() == 0) {
                    mIsPlayHistoryEmpty = true;
                }
                if(mIsPlayHistoryEmpty){
                    mEmptyContainerRelativeLayout.setVisibility(View.VISIBLE);
                    mPlayHistoryXListView.setVisibility(View.GONE);
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                }
                if(mHisRecordBeans == null || mHisRecordBeans.size() == 0){
                    mVodHisTextView.setVisibility(View.GONE);
                }else{
                    mVodHisTextView.setVisibility(View.VISIBLE);
                }
                if(mLiveHisBeans == null || mLiveHisBeans.size() == 0){
                    mLiveHisTextView.setVisibility(View.GONE);
                }else{
                    mLiveHisTextView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Final switch: the empty container and the list are never shown at the same time.
        if (mIsPlayHistoryEmpty) {
            mEmptyContainerRelativeLayout.setVisibility(View.VISIBLE);
            mPlayHistoryXListView.setVisibility(View.GONE);
        } else {
            mEmptyContainerRelativeLayout.setVisibility(View.GONE);
            mPlayHistoryXListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The build order matters: the header and list come first, then the controls that use them,
     * and the load starts last.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.play_history_fragment_layout,
                container, false);
        // Returning true consumes every touch that no child handles, so taps on blank areas do not
        // reach views lying under this fragment.
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Must run before initView, which sets listeners on mPlayHistoryXListView and
        // mLiveHisListView created here.
        initHeaderView(parentView);
        initView(parentView);
        // onDestroyView sets this flag to false, so it is set again whenever the view is
        // recreated.
        mIsActivityAlive = true;
        initData();
        return parentView;
    }

    /**
     * 绑定布局文件，实现直播和点播历史列表
     * @param parentView
     */
    private void initHeaderView(View parentView) {
        // Inflated with no parent; addHeaderView below attaches it to the list.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.history_header, null);
        mLiveHisListView = (MyListView) mHeadView.findViewById(R.id.mlvLiveHis);
        mLiveHisTextView = (TextView) mHeadView.findViewById(R.id.tvLiveHis);
        mVodHisTextView = (TextView) mHeadView.findViewById(R.id.tvVodHis);
        mPlayHistoryXListView = (XListView) parentView.findViewById(R.id.play_history_list_view);
        mPlayHistoryListViewAdapter = new PlayHistoryGridViewAdapter(getActivity());
        // The header takes list positions ahead of the video records, which is why the item-click
        // handler subtracts an offset.
        mPlayHistoryXListView.addHeaderView(mHeadView);
        mPlayHistoryXListView.setAdapter(mPlayHistoryListViewAdapter);

    }

    /**
     * 初始化视图
     * @param parentView
     */
    private void initView(View parentView) {
        Button closeImageButton = (Button) parentView.findViewById(R.id.close_image_button);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host activity to close this fragment, identified by the "history" key.
                mFragmentAboveCloseCallback.onAboveFragmentClose("history");
            }
        });
        mShowStatusRelativeLayout = (RelativeLayout) parentView.findViewById(R.id.show_status_relative_layout);
        mEditStatusRelativeLayout = (RelativeLayout) parentView.findViewById(R.id.edit_status_relative_layout);
        // 播放历史列表   显示状态中的编辑按钮
        Button headEditButton = (Button) parentView.findViewById(R.id.head_edit_button);
        headEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode is ignored when there is no history, the history is not
                // loaded yet, or edit mode is already on.
                if (mIsPlayHistoryEmpty ||mIsDeleteItemStatus || mLiveHisAdapter == null) {
                    return;
                }
                mIsDeleteItemStatus = true;
                mShowStatusRelativeLayout.setVisibility(View.INVISIBLE);
                mEditStatusRelativeLayout.setVisibility(View.VISIBLE);
                // Both adapters switch to delete mode and redraw, so the two sections always share
                // the same edit state.
                mPlayHistoryListViewAdapter.setDeleleItemProperty(true);
                mPlayHistoryListViewAdapter.notifyDataSetChanged();
                mLiveHisAdapter.setDeleleItemProperty(true);
                mLiveHisAdapter.notifyDataSetChanged();
            }
        });
        // 播放历史列表   取消编辑按钮
        Button headCancelButton = (Button) parentView.findViewById(R.id.head_cancel_button);
        headCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts in edit mode; a second tap does nothing.
                if (mIsDeleteItemStatus) {
                    mIsDeleteItemStatus = false;
                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                    mPlayHistoryListViewAdapter.setDeleleItemProperty(false);
                    mPlayHistoryListViewAdapter.notifyDataSetChanged();
                    mLiveHisAdapter.setDeleleItemProperty(false);
                    mLiveHisAdapter.notifyDataSetChanged();
                }
            }
        });
        // 播放历史列表   编辑状态下的全部删除按钮，并跳出对话框提示
        Button headDeleteAllButton = (Button) parentView.findViewById(R.id.head_delete_all_button);
        headDeleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the dialog's confirm button is pressed.
                final DeleteCommitDialog deleteCommitDialog = new DeleteCommitDialog(
                        getActivity());
                deleteCommitDialog.setUserDefinedTitle(getResources()
                        .getString(R.string.delete_all_play_history));
                deleteCommitDialog.setOnCertainButtonClickListener(
                        new DeleteCommitDialog.OnCertainButtonClickListener() {
                            @Override
                            public void onCertainButtonClick() {
                                // Each table is emptied and its DAO closed, and the in-memory list
                                // is cleared so the adapter redraws with no rows.
                                HisRecordDao hisRecordDao = new HisRecordDao(getActivity());
                                hisRecordDao.deleteAll();
                                hisRecordDao.close();
                                mHisRecordBeans.clear();
                                mPlayHistoryListViewAdapter.notifyDataSetChanged();
                                LiveHisDao liveHisDao = new LiveHisDao(getActivity());
                                liveHisDao.deleteAll();
                                liveHisDao.close();
                                mLiveHisBeans.clear();
                                mLiveHisAdapter.notifyDataSetChanged();
                                // After deleting everything the empty state is certain, so the
                                // list is hidden and the header bar returns from edit mode to
                                // normal.
                                mIsPlayHistoryEmpty = true;
                                if (mIsPlayHistoryEmpty) {
                                    mEmptyContainerRelativeLayout.setVisibility(View.VISIBLE);
                                    mPlayHistoryXListView.setVisibility(View.GONE);
                                    mIsDeleteItemStatus = false;
                                    mShowStatusRelativeLayout.setVisibility(View.VISIBLE);
                                    mEditStatusRelativeLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
                deleteCommitDialog.show();
            }
        });
        mEmptyContainerRelativeLayout = (RelativeLayout) parentView.findViewById(R.id.container_empty_data_relative_layout);
        // Both pull gestures are turned off because the list only shows what was read from the
        // database.
        mPlayHistoryXListView.setPullLoadEnable(false);
        mPlayHistoryXListView.setPullRefreshEnable(false);
        mPlayHistoryXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3) {
                // Taps are ignored in edit mode; navigation waits until the click animation has
                // finished.
                if (!mIsDeleteItemStatus) {
                    LemonAnimationUtils.doingClickAnimation(view, new LemonAnimationUtils.DoingAnimationListener() {
                        @Override
                        public void onDoingAnimationEnd() {
                            // The code treats the first two list positions as rows ahead of the
                            // records, one of them being mHeadView. For example, the first video
                            // row arrives as position 2 and maps to mHisRecordBeans.get(0).
                            if(position>=2){
                                HisRecordDbBean hisRecordDbBean = mHisRecordBeans.get(position-2);
                                // The record's identifiers are passed as extras to
                                // VodPlayActivity; fromHis=true and the wch label mark that
                                // playback started from history.
                                Intent intent = new Intent();
                                intent.putExtra("vsetid", hisRecordDbBean.getVsetid());
                                intent.putExtra("listUrl", hisRecordDbBean.getListUrl());
                                intent.putExtra("category", hisRecordDbBean.getCategory());
                                intent.putExtra("cid", hisRecordDbBean.getCid());
                                intent.putExtra("hotUrl", hisRecordDbBean.getHotUrl());
                                intent.putExtra("vsetType", hisRecordDbBean.getVsetType());
                                intent.putExtra("wch", "播放历史");
                                intent.putExtra("fromHis", true);
                                intent.putExtra("pid", hisRecordDbBean.getPid());
                                intent.putExtra("title", hisRecordDbBean.getVideoTitle());
                                intent.putExtra("columnSo", hisRecordDbBean.getColumnSo());
                                intent.putExtra("vsetPageid", hisRecordDbBean.getVsetPageid());
                                intent.setClass(getActivity(), VodPlayActivity.class);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.task_slide_in_right,
                                                R.anim.task_slide_out_left);
                                // Records an analytics event under the video title with the
                                // history category.
                                MobileAppTracker.trackEvent(hisRecordDbBean.getVideoTitle(), "", "播放历史", 0, getActivity());
                            }
                        }
                    });
                }
            }
        });
        mLiveHisListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3) {
                if (!mIsDeleteItemStatus) {
                    // The animation runs on the inner clickable layout of the live row rather than
                    // on the whole row.
                    final View finalItemView = view.findViewById(R.id.live_click_animation_linear_layout);
                    LemonAnimationUtils.doingClickAnimation(finalItemView, new LemonAnimationUtils.DoingAnimationListener() {
                        @Override
                        public void onDoingAnimationEnd() {
                            // This list has no header rows, so position indexes the adapter's
                            // items directly.
                            List<LiveHisBean> items = mLiveHisAdapter.getItems();
                            LiveHisBean hisRecordDbBean = items.get(position);
                            Intent intent = new Intent();
                            Logs.e("jsx=111==liveURl ==", hisRecordDbBean.getLiveUrl()+"");
                            intent.putExtra("liveUrl", hisRecordDbBean.getLiveUrl());
                            intent.putExtra("p2pUrl", hisRecordDbBean.getP2pUrl());
                            intent.putExtra("shareURL", hisRecordDbBean.getShareUrl());
                            intent.putExtra("channelTitle", hisRecordDbBean.getShowChannel());
                            intent.putExtra("ChannelUrl", hisRecordDbBean.getChannelListUrl());
                            intent.putExtra("ChannelId", hisRecordDbBean.getChannelId());
                            intent.putExtra("ChannelCat", hisRecordDbBean.getCatTitle());
                            intent.putExtra("wch", "播放历史");
                            // Opens LivePlayActivity with the channel's URLs, share link and
                            // channel metadata.
                            intent.setClass(getActivity(), LivePlayActivity.class);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.task_slide_in_right,
                                    R.anim.task_slide_out_left);
                            // Records an analytics event under the channel name with the history
                            // category.
                            MobileAppTracker.trackEvent(hisRecordDbBean.getShowChannel(), "", "播放历史", 0, getActivity());
                        }
                    });
                }

            }
        });
    }

    /**
     * 执行播放历史数据从数据库读取操作
     */
    private void initData() {
        // Loading starts from onCreateView every time the view is built.
        readDataFromDB();
    }

    /**
     * 从数据库读取数据
     */
    private void readDataFromDB() {
        // Both database queries run off the UI thread; their results reach the views only through
        // mHandler.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    HisRecordDao hisRecordDao = new HisRecordDao(getActivity());
                    // Assigned on the worker thread and read on the handler's thread once
                    // MSG_READ_DATA_SUCCESS arrives.
                    mHisRecordBeans = hisRecordDao.queryInfo();
                    hisRecordDao.close();

                    LiveHisDao liveHisDao = new LiveHisDao(getActivity());
                    List<LiveHisBean> liveHisBeans = liveHisDao.queryInfo();
                    // This caps the live section at three entries. With 3 rows the query's list is
                    // kept as it is; with 5 rows only indices 0 to 2 are copied into a new list.
                    if(liveHisBeans.size()<4){
                        mLiveHisBeans = liveHisBeans;
                    }else{
                        mLiveHisBeans = new ArrayList<LiveHisBean>();
                        for (int i = 0; i < 3; i++) {
                            mLiveHisBeans.add(liveHisBeans.get(i));
                        }
                    }
                    liveHisDao.close();
                    // Sent only after both queries succeed; if either throws, the exception is
                    // printed, no message goes out, and the adapters never receive data.
                    mHandler.sendEmptyMessage(MSG_READ_DATA_SUCCESS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * The alive flag is cleared first so a load still in flight is dropped in handleMessage; then
     * the live adapter is told about the teardown and the view references are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsActivityAlive = false;
        if(mLiveHisAdapter!=null) {
            mLiveHisAdapter.setAcitvityDestory(true);
        }
        mShowStatusRelativeLayout = null;
        mEditStatusRelativeLayout = null;
        mEmptyContainerRelativeLayout = null;
        mPlayHistoryXListView = null;
        mPlayHistoryListViewAdapter = null;
        // The video list is emptied and dropped along with the views; a new onCreateView reloads
        // it from the database.
        if (mHisRecordBeans != null) {
            mHisRecordBeans.clear();
            mHisRecordBeans = null;
        }
    }



}
