/*
 * Builds the four guide pages in initView, each with a listener that wraps this activity, and
 * serves them from a fixed array through a FragmentPagerAdapter. initData keeps the incoming
 * "intent_page" object and clears the show-guide setting. Whichever page listener fires then leads
 * to jumpToMain, which forwards that object unchanged to MainActivity and closes the guide.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.bean.MainJumpInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.fragment.GuidFragment1;
import wd.android.app.ui.fragment.GuidFragment2;
import wd.android.app.ui.fragment.GuidFragment3;
import wd.android.app.ui.fragment.GuidFragment4;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * First-run guide: four swipeable pages (GuidFragment1..4). Their jump, practice and "enter now"
 * buttons all go to the main screen, which gets the same "intent_page" (version and push data)
 * that the start page gave this one. Once shown, the guide is not shown again.
 */
public class GuideActivity extends MyBaseActivity {
    /**
     * Read in initData and only passed on; it stays null when the start page sent no
     * "intent_page", and MainActivity then gets null.
     */
    private MainJumpInfo mainJumpInfo;

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // The guide has no presenter.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        GuidFragment1 fragment1 = new GuidFragment1();
        fragment1.setOnJumpListener(new GuideFragment1JumpListener(this));
        GuidFragment2 fragment2 = new GuidFragment2();
        fragment2.setOnJumpListener(new GuideFragment2JumpListener(this));
        GuidFragment3 fragment3 = new GuidFragment3();
        fragment3.setOnPracticeListener(new GuideFragment3PracticeListener(this));
        GuidFragment4 fragment4 = new GuidFragment4();
        fragment4.setOnJumpListener(new GuideFragment4EnterListener(this));
        // Final so the anonymous adapter can capture it; array order is swipe order, and getCount
        // is always 4.
        final Fragment[] pages = {fragment1, fragment2, fragment3, fragment4};

        ViewPager viewPager = (ViewPager) UIUtils.findView(rootView, R.id.guide_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mainJumpInfo = (MainJumpInfo) getIntent().getSerializableExtra("intent_page");
        // Cleared as soon as the guide opens, not when the user leaves it, so closing it with the
        // back key still skips it next time.
        SettingHelper.getInstance().setShowGuide(false);
    }

    /**
     * finish() after startActivity drops the guide from the back stack, so back from the main
     * screen does not return here.
     */
    void jumpToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intent_page", mainJumpInfo);
        startActivity(intent);
        finish();
    }
}
