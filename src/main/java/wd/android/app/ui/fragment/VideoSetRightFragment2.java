/*
 * Root of a tabbed page list whose tabs come from the VideoSetRightInfo list stored by
 * newInstance. initView finds the pager and tab strip and sizes them. initData then creates the
 * pager adapter, fills it with the list and links the tabs, so it relies on viewPager from
 * initView. Without arguments the pager gets no adapter and no tabs appear.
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

import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.VideoSetRightFragmentAdapter2;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.BaseFragment;
import wd.android.util.util.UIUtils;

/**
 *  标签页列表的根Fragment
 *
 */
public class VideoSetRightFragment2 extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private VideoSetRightFragmentAdapter2 pagerAdapter;

    private View topLine, bottomLine; // 两条上下的线

    public static VideoSetRightFragment2 newInstance(List<VideoSetRightInfo> tabItems) {
        VideoSetRightFragment2 fragment = new VideoSetRightFragment2();

        Bundle args = new Bundle();
        // The cast throws ClassCastException if the List implementation is not Serializable;
        // initData reads the list back under the same key.
        args.putSerializable("accountData", (Serializable) tabItems);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter iPresenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_set_right;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            List<VideoSetRightInfo> data = (List<VideoSetRightInfo>) getArguments().getSerializable(
                    "accountData");

            // Built here rather than in initView because the data comes from arguments. It is a
            // child-manager adapter, so its pages belong to this fragment.
            pagerAdapter = new VideoSetRightFragmentAdapter2(getChildFragmentManager());
            pagerAdapter.setData(data);
            viewPager.setAdapter(pagerAdapter);
            // Linked after setAdapter so the tabs are built from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        viewPager = (ViewPager) UIUtils.findView(contentView, R.id.id_view_pager);
        tabLayout = (TabLayout) UIUtils.findView(contentView, R.id.id_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED); // 固定标签

        // ViewPager raises a limit of 0 to 1, so neighbouring pages are still kept.
        viewPager.setOffscreenPageLimit(0);

        topLine = UIUtils.findView(contentView, R.id.top_line);
        bottomLine = UIUtils.findView(contentView, R.id.bottom_line);
        adjustTabLayout();
    }

    // 整体适配
    private void adjustTabLayout() {
        // tabLayout must sit in a RelativeLayout, and topLine and bottomLine must already be
        // found, or this throws.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabLayout
                .getLayoutParams();
        lp.height = ScreenUtils.toPx(54 * 2);
        lp.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(48));// 标签文字大小
        topLine.getLayoutParams().height = ScreenUtils.toPx(1);
        bottomLine.getLayoutParams().height = ScreenUtils.toPx(1);
    }

}
