/*
 * Shows a tabbed ViewPager for the right side of the play screen and passes a finish request from
 * its pager adapter up to the host activity. initView fills pagerItems and links the pager to the
 * SlidingTabLayout. Outside preview mode it holds two pages, both built from startInfo and
 * pageKey; in preview mode it holds none. onAttach stores the host as OnFinishActivity, so the
 * host must implement it.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.PagerItem;
import wd.android.app.ui.adapter.PlayVideoRightViewPagerAdapter;
import wd.android.custom.view.SlidingTabLayout;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class PlayVideoSetRightCommonFrag extends MyBaseFragment implements ContentFragment.OnFinishVodActivityListener {


    @SuppressLint("ValidFragment")
    public PlayVideoSetRightCommonFrag(Context context, boolean isPreview, MyStartPlayVideoSetInfo currentInfo, FragmentHelper fragmentHelper, String categoryName) {
        this.fragmentHelper = fragmentHelper;
        this.isPreview = isPreview;
        this.startInfo = currentInfo;
        this.pageKey = categoryName;
    }

    private ViewPager viewPager;

    private SlidingTabLayout tabLayout;

    private PlayVideoRightViewPagerAdapter pagerAdapter;

    private final String tuijianTag = "tuijian";
    private final String cainixihuanTag = "cainixihuan";
    private final String wangpailanmuTag = "wangpailanmu";
    private final String biankanbianliaoTag = "biankanbianliao";

    private List<PagerItem> pagerItems = ObjectUtil.newArrayList();

    private FragmentHelper fragmentHelper;

    private boolean isPreview;

    private String pageKey;
    private MyStartPlayVideoSetInfo startInfo;
    public OnFinishActivity onFinishActivity;

    /**
     * Replaces startInfo and pageKey; pages only see the new values when initView rebuilds
     * pagerItems.
     */
    public void MyStartPlayVideoSetInfo(MyStartPlayVideoSetInfo startInfo, String pageKey) {
        this.startInfo = startInfo;
        this.pageKey = pageKey;
    }


    @Override
    public void finishVodActivity() {
        // Forwards to the host; onFinishActivity stays null until onAttach runs.
        onFinishActivity.finishVodActivity();
    }

    public interface OnFinishActivity {
        void finishVodActivity();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // No presenter: this fragment fetches nothing itself.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.play_video_right_frag_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View mainView, Bundle savedInstanceState) {
        viewPager = (ViewPager) UIUtils.findView(mainView, R.id.id_view_pager);
        tabLayout = (SlidingTabLayout) UIUtils.findView(mainView, R.id.id_tab);

        // Cleared first so a repeated initView does not add the pages twice; the adapter is only
        // created while null, so later calls reuse it.
        pagerItems.clear();
        if (!isPreview) {
            pagerItems.add(new PagerItem("推荐", tuijianTag, startInfo, pageKey));
            pagerItems.add(new PagerItem("猜你喜欢", cainixihuanTag, startInfo, pageKey));
        }
        if (null == pagerAdapter) {
            pagerAdapter = new PlayVideoRightViewPagerAdapter(getActivity().
                    getSupportFragmentManager(), pagerItems, this);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);


    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnFinishActivity.
        onFinishActivity = (OnFinishActivity) activity;
    }
}
