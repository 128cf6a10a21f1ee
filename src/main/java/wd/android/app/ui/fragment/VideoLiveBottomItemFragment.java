/*
 * Shows one day's program list for a channel in a vertical RecyclerView. initView builds the list
 * and its adapter, getPresenter creates the presenter, and initData reads the
 * VideoLiveBottomTabInfo from the arguments and asks the presenter to load that day. The presenter
 * reports back through refreshAdapter with the programs, or through onFail, which swaps the list
 * for a message text. A stored playback time is shared with the adapter and used to scroll to the
 * program airing at that time. A channel name reported by the presenter is passed to both the
 * adapter and the host listener.
 */
package wd.android.app.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.VideoLiveBottomTabInfo;
import wd.android.app.presenter.VideoLiveBottomItemFragmentPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.VideoLiveBottomItemFragmentAdapter;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.IVideoLiveBottomItemFragmentView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

public class VideoLiveBottomItemFragment extends MyBaseFragment implements IVideoLiveBottomItemFragmentView {

    private RecyclerView recyclerView;
    VideoLiveBottomItemFragmentAdapter adapter;

    private TextView toastText;

    /**
     * Keeps its own copy of the last loaded list so setCurrentTime with flag true can search it
     * for the airing program; the adapter receives the presenter's list itself.
     */
    private List<LiveProgramListInfo> data = ObjectUtil.newArrayList();

    private VideoLiveBottomItemFragmentPresenter presenter;
    public static VideoLiveBottomItemFragment newInstance(VideoLiveBottomTabInfo accountData) {
        VideoLiveBottomItemFragment fragment = new VideoLiveBottomItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", accountData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_live_bottom_item;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // Kept in a field because initData calls loadData on it, so this must run before initData.
        this.presenter = new VideoLiveBottomItemFragmentPresenter(mActivity,this);
        return this.presenter;
    }

    @Override
    public void initView(View fragmentRootView, Bundle savedInstanceState) {
        toastText = UIUtils.findView(fragmentRootView,R.id.myToastTextView);
        toastText.setVisibility(View.GONE);

        recyclerView = UIUtils.findView(fragmentRootView,R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoLiveBottomItemFragmentAdapter(mActivity);

        // Carries over any time set through setCurrentTime before the view existed, while adapter
        // was still null.
        adapter.setCurrentTime(currentTime);

        recyclerView.setAdapter(adapter);

        adapter.setOnVideoLiveBottomItemFragmentAdapterListener(new LiveBottomItemClickListener(this));

        // Adds fixed left, right and top spacing to every row, and bottom spacing only on the last
        // row, so the list ends with a gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);// 当前位置
                int itemCount = parent.getAdapter().getItemCount();// item总数

                outRect.left = ScreenUtils.toPx(46);
                outRect.right = ScreenUtils.toPx(146);
                outRect.top = ScreenUtils.toPx(12);

                if(itemCount-1 == childAdapterPosition) {
                    outRect.bottom = ScreenUtils.toPx(20);
                }

            }
        });

        toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
    }

    private LinearLayoutManager layoutManager;
    String channelId;

    @Override
    public void initData(Bundle savedInstanceState) {
        VideoLiveBottomTabInfo accountData = (VideoLiveBottomTabInfo) getArguments().getSerializable("accountData");

        // Reads the arguments that newInstance wrote under the same key; adapter must already
        // exist from initView.
        channelId = accountData.getChannelId();
        adapter.setVideoLiveBottomTabInfo(accountData);

        presenter.loadData(accountData);
    }

    @Override
    public void onFail() {
        // On failure, the message text replaces the list; refreshAdapter reverses both
        // visibilities.
        toastText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void refreshAdapter(List<LiveProgramListInfo> oneDayLiveProgramList) {
        toastText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        data.clear();
        data.addAll(oneDayLiveProgramList);

        adapter.setData(oneDayLiveProgramList);
        adapter.notifyDataSetChanged();

        // st and et are parsed as seconds and multiplied by 1000 to compare with the millisecond
        // currentTime. The start is inclusive and the end exclusive, so a time equal to one
        // program's end belongs to the next program. When the airing item is at an index i above
        // 3, the list scrolls to i-3 to keep three earlier programs above it, so index 10 scrolls
        // to 7. At index 3 or below, it scrolls to i itself. The loop does not stop at a match, so
        // with overlapping programs the last match decides.
        for(int i=0;i<oneDayLiveProgramList.size();i++){
            LiveProgramListInfo liveProgramListInfo = oneDayLiveProgramList.get(i);

            long startTime = Utility.getLongFromString(liveProgramListInfo.getSt())*1000;
            long endTime = Utility.getLongFromString(liveProgramListInfo.getEt())*1000;

            boolean b = currentTime >= startTime && currentTime < endTime;

            if(b) {
                if ((i - 3) > 0) {
                    layoutManager.scrollToPositionWithOffset(i-3, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        }
    }

    public void showPostCardDialog(String reviewUrl) {
        PostCardDialog postCardDialog = new PostCardDialog();
        postCardDialog.setContent(reviewUrl);
        // The dialog is shown only when mFragmentHelper exists, and a new dialog is built on every
        // call.
        if (mFragmentHelper != null && !postCardDialog.isAdded()) {
            mFragmentHelper.showDialog(null,postCardDialog);
        }
    }

    @Override
    public void refreshChannelName(String channelName) {
        if(listener != null) {
            listener.refreshChannelName(channelName);
        }
        if(adapter != null) {
            adapter.setChannelName(channelName);
        }
    }

    OnVideoLiveBottomItemFragmentListener listener;
    public void setOnVideoLiveBottomItemFragmentListener(OnVideoLiveBottomItemFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks; this fragment forwards refreshChannelName to the listener.
     */
    public interface OnVideoLiveBottomItemFragmentListener {
        void onLiveClick();
        void onBackClick(LiveProgramListInfo liveProgramListInfo);
        void refreshChannelName(String channelName);
    }

    boolean btnClick;
    public void setBtnClick(boolean btnClick) {
        this.btnClick = btnClick;
    }

    private long currentTime = TimeUtils.currentTimeMillis();
    /**
     * Stores the time and, once initView has created the adapter, redraws the list with it; it
     * does not scroll.
     */
    public void setCurrentTime(long timestamp) {
        currentTime = timestamp;
        if(adapter != null) {
            adapter.setCurrentTime(currentTime);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like the one-argument form, and when flag is true it also scrolls to the program
     * airing at the new time, using the same offset rule as refreshAdapter; with no loaded data,
     * nothing scrolls.
     */
    public void setCurrentTime(long timestamp, boolean flag) {
        currentTime = timestamp;
        if(adapter != null) {
            adapter.setCurrentTime(currentTime);
            adapter.notifyDataSetChanged();

            if(flag) {
                for (int i = 0; i < data.size(); i++) {
                    LiveProgramListInfo liveProgramListInfo = data.get(i);
                    long startTime = Utility.getLongFromString(liveProgramListInfo.getSt()) * 1000;
                    long endTime = Utility.getLongFromString(liveProgramListInfo.getEt()) * 1000;

                    boolean b = currentTime >= startTime && currentTime < endTime;

                    if (b) {
                        if ((i - 3) > 0) {
                            layoutManager.scrollToPositionWithOffset(i - 3, 0);
                        } else {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                        }
                    }
                }
            }
        }
    }
}
