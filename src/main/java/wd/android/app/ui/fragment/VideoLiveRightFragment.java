/*
 * Right-hand panel of the live screen: a fixed-mode TabLayout bound to a ViewPager whose pages
 * come from VideoLiveRightFragmentAdapter. newInstance stores the tab list in the arguments.
 * initView builds the adapter and hands it whatever chat and program listeners are held at that
 * moment, and initData then feeds it the list. Both setters must therefore run before the view is
 * created for the pages to receive them.
 */
package wd.android.app.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solnemex.R;

import java.io.Serializable;
import java.util.List;

import wd.android.app.bean.VideoLiveRightTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.LiveProgramFragmentAdapter;
import wd.android.app.ui.adapter.VideoLiveRightFragmentAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoLiveRightFragment extends MyBaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private VideoLiveRightFragmentAdapter adapter;
    private LiveChatFragment.OnLiveChatFragmentListener chatListener;
    private LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener programListener;
    private View topLine;
    private View bottomLine;
    public static VideoLiveRightFragment newInstance(List<VideoLiveRightTabInfo> infoList) {
        VideoLiveRightFragment fragment = new VideoLiveRightFragment();
        Bundle bundle = new Bundle();
        // The cast needs a list type that is Serializable; any other type throws
        // ClassCastException.
        bundle.putSerializable("accountData", (Serializable) infoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // No presenter is used for this panel.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_live_play_like2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created in initView, so this needs initView to have run first.
        List<VideoLiveRightTabInfo> list = (List<VideoLiveRightTabInfo>) getArguments().getSerializable("accountData");
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        viewPager = (ViewPager) UIUtils.findView(rootView, R.id.id_view_pager);
        tabLayout = (TabLayout) UIUtils.findView(rootView, R.id.id_tab);
        // All tabs share the width and none scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager keeps the pages nested inside this fragment.
        adapter = new VideoLiveRightFragmentAdapter(getChildFragmentManager());
        adapter.setOnLiveChatFragmentListener(chatListener);
        adapter.setOnLiveProgramFragmentAdapterListener(programListener);
        viewPager.setAdapter(adapter);
        // Tab titles are taken from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        topLine = UIUtils.findView(rootView, R.id.top_line);
        bottomLine = UIUtils.findView(rootView, R.id.bottom_line);
        adjustTabLayout();
    }

    /**
     * 调整Tab布局
     */
    private void adjustTabLayout(){
        // The cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        lp.height = ScreenUtils.toPx(108);
        lp.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(48));
        topLine.getLayoutParams().height = ScreenUtils.toPx(1);
        bottomLine.getLayoutParams().height = ScreenUtils.toPx(1);
    }

    public void setOnLiveChatFragmentListener(LiveChatFragment.OnLiveChatFragmentListener onLiveChatFragmentListener) {
        // Only stored here; the value is read once, when initView builds the adapter.
        this.chatListener = onLiveChatFragmentListener;
    }

    public void setOnLiveProgramFragmentAdapterListener(LiveProgramFragmentAdapter.OnLiveProgramFragmentAdapterListener onLiveProgramFragmentAdapterListener) {
        this.programListener = onLiveProgramFragmentAdapterListener;
    }
}
