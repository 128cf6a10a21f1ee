/*
 * Hosts the home screen: a top bar, a bottom bar of six tabs and a body area that holds one
 * fragment per tab. The six Chinese tab names serve as bottom-bar labels, as fragment tags and as
 * the keys that initData, createTabFragment and showTab compare against, so they must stay
 * identical everywhere. showTab calls switchFragment, which hides the previous tab's fragment and
 * shows or creates the next one, while currentTabName and currentFragment record what is on
 * screen. initData also acts on a MainJumpInfo from the launching intent, either picking a tab or
 * opening a page directly. Back presses go through an optional listener before a two-press exit.
 */
package wd.android.app.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.eventbus.MessageEvent;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.presenter.MainActivityPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.HomeFragment;
import wd.android.app.ui.fragment.HomeHuDongFragment;
import wd.android.app.ui.fragment.HomeLanMuFragment;
import wd.android.app.ui.fragment.HomeMyFragment;
import wd.android.app.ui.fragment.HomeOfflineFragment;
import wd.android.app.ui.fragment.HomeTuiJianFragment;
import wd.android.app.ui.fragment.HomeZhiBoFragment;
import wd.android.app.ui.fragment.ZhiboYangShiFragment;
import wd.android.app.ui.fragment.dialog.UpdateDialog;
import wd.android.custom.view.HomeBottomTabView;
import wd.android.custom.view.HomeTopBarView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * 主界面
 *
 */
@NBSInstrumented
public class MainActivity extends MyBaseActivity
        implements TraceFieldInterface {

    /**
     * Name of the tab shown last. It starts empty, so the first switch finds no fragment under
     * that tag and hides nothing. showTab changes it as its last step, and a recreated activity
     * takes it back from the saved state.
     */
    private String currentTabName = "";
    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at 0 puts
     * the first press outside the 2000 ms window, so the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Fragment of the tab on screen, set only by showTab. initData treats null as "no tab shown
     * yet", and onActivityResult checks its type.
     */
    private HomeFragment currentFragment;
    private FragmentManager fragmentManager;
    HomeBottomTabView bottomTabView;
    HomeTopBarView topBarView;
    private RelativeLayout topBarContainer;
    private View mainStatusBar;
    private View myStatusBar;
    /**
     * Sub-tab requested by a flag-1 jump. showTab hands it to the fragment it shows and then
     * resets it to empty, so it applies to one switch only.
     */
    private String secondTab;

    /**
     * Finds both fragments by tag in one transaction: it hides the old one, then shows the new one
     * if it exists or creates and adds it under its tag in R.id.home_body. Reselecting the shown
     * tab finds the same fragment for both tags, and the show comes after the hide, so it stays
     * visible. It needs fragmentManager from onBeforeContentView.
     */
    private Fragment switchFragment(String fromTab, String toTab) {
        Fragment fromFragment = fragmentManager.findFragmentByTag(fromTab);
        Fragment toFragment = fragmentManager.findFragmentByTag(toTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fromFragment != null) {
            transaction.hide(fromFragment);
        }
        if (toFragment != null) {
            transaction.show(toFragment);
        } else {
            toFragment = createTabFragment(toTab);
            transaction.add(R.id.home_body, toFragment, toTab);
        }
        // Unlike commit, this does not throw once the state is saved, though the change may then
        // be lost on recreation. The commit runs asynchronously, so a newly created fragment is
        // returned before it is attached.
        transaction.commitAllowingStateLoss();
        return toFragment;
    }

    HomeBottomTabView.OnHomeTabCheckChangeListener tabCheckListener = new MainTabCheckListener(this);

    private HomeBottomTabView.Tab recommendTab;
    private HomeBottomTabView.Tab columnTab;
    HomeBottomTabView.Tab interactionTab;
    private HomeBottomTabView.Tab liveTab;
    private HomeBottomTabView.Tab mineTab;
    private HomeBottomTabView.Tab offlineTab;

    /**
     * Adds the tabs in display order and keeps each Tab object so initData can select one by name.
     * A label changed here must also change in initData, createTabFragment and showTab.
     */
    private void initBottomTabs() {
        recommendTab = bottomTabView.newTab().setText("推荐").
                setImageFocusResId(R.drawable.ic_label_recommend_s).setImageUnFocusResId(R.drawable.ic_label_recommend);
        bottomTabView.addTab(recommendTab);
        liveTab = bottomTabView.newTab().setText("直播").
                setImageFocusResId(R.drawable.ic_label_live_s).setImageUnFocusResId(R.drawable.ic_label_live);
        bottomTabView.addTab(liveTab);
        columnTab = bottomTabView.newTab().setText("栏目").
                setImageFocusResId(R.drawable.ic_label_column_s).setImageUnFocusResId(R.drawable.ic_label_column);
        bottomTabView.addTab(columnTab);
        interactionTab = bottomTabView.newTab().setText("互动").
                setImageFocusResId(R.drawable.ic_label_interaction_s).setImageUnFocusResId(R.drawable.ic_label_interaction);
        bottomTabView.addTab(interactionTab);
        mineTab = bottomTabView.newTab().setText("我的").
                setImageFocusResId(R.drawable.ic_label_mine_s).setImageUnFocusResId(R.drawable.ic_label_mine);
        bottomTabView.addTab(mineTab);
        offlineTab = bottomTabView.newTab().setText("离线").
                setImageFocusResId(R.drawable.ic_label_offline_s).setImageUnFocusResId(R.drawable.ic_label_offline);
        bottomTabView.addTab(offlineTab);
    }


    HomeTopBarView.OnHomeTopBarViewListener topBarListener = new MainHomeTopBarListener(this);

    ViewStub statusBarStub;
    private View statusBg;

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return new MainActivityPresenter();
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_main_test;
    }

    /**
     * Uses bottomTabView and the Tab fields, so initView must already have run.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // After recreation, the fragment manager brings back its tagged fragments. Restoring the
        // old name lets the next switch hide the fragment that was visible before.
        if (savedInstanceState != null) {
            currentTabName = savedInstanceState.getString("currentTabName", "");
        }
        // A null extra skips straight to the default-tab check below.
        MainJumpInfo jumpHome = (MainJumpInfo) getIntent().getSerializableExtra("intent_page");
        if (jumpHome != null) {
            // Flag 1 selects a bottom tab by its label. A name that matches no label selects
            // nothing here.
            if (jumpHome.flag == 1) {
                secondTab = jumpHome.secondTab;
                if (jumpHome.tab.equals("推荐")) {
                    bottomTabView.selectTab(recommendTab);
                } else if (jumpHome.tab.equals("直播")) {
                    bottomTabView.selectTab(liveTab);
                } else if (jumpHome.tab.equals("栏目")) {
                    bottomTabView.selectTab(columnTab);
                } else if (jumpHome.tab.equals("互动")) {
                    bottomTabView.selectTab(interactionTab);
                } else if (jumpHome.tab.equals("我的")) {
                    bottomTabView.selectTab(mineTab);
                } else if (jumpHome.tab.equals("离线")) {
                    bottomTabView.selectTab(offlineTab);
                }
            } else if (jumpHome.flag == 2 && jumpHome.object != null) {
                if (jumpHome.object instanceof String) {
                    QuickOpenPageHelper.openHtml5Page(this, (String) jumpHome.object);
                } else if (jumpHome.object instanceof VideoSetDetailInfo) {
                    VideoSetDetailInfo videoSetDetailInfo = (VideoSetDetailInfo) jumpHome.object;
                    videoSetDetailInfo.setBreadcrumb("推送//");
                    QuickOpenPageHelper.playVideoSet(this, videoSetDetailInfo);
                } else if (jumpHome.object instanceof LiveDetailInfo) {
                    LiveDetailInfo liveDetailInfo = (LiveDetailInfo) jumpHome.object;
                    liveDetailInfo.setBreadcrumb("推送");
                    QuickOpenPageHelper.playLiveVideoEx(this, liveDetailInfo);
                } else if (jumpHome.object instanceof VideoVodDetailInfo) {
                    VideoVodDetailInfo videoVodDetailInfo = (VideoVodDetailInfo) jumpHome.object;
                    videoVodDetailInfo.setBreadcrumb("推送");
                    QuickOpenPageHelper.playVodVideo(this, videoVodDetailInfo);
                }

            } else if (jumpHome.flag == 3 && jumpHome.object != null && jumpHome.object instanceof VTypeInfo) {
                QuickOpenPageHelper.openVTypeDetails(this, (VTypeInfo) jumpHome.object, null,
                        "网页//");
            }
            // Checked whatever the flag is, so any jump can also carry an update prompt.
            if (jumpHome.version != null) {
                UpdateDialog.show(this, jumpHome.version, mFragmentHelper);
            }
        }
        // currentFragment is set only in showTab, so null here means no tab has been shown yet,
        // and the recommend tab becomes the default.
        if (currentFragment == null) {
            bottomTabView.selectTab(recommendTab);
        }
    }

    Context context;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Both dividers, the top bar (88) and the bottom bar (118) are given heights through
        // ScreenUtils.toPx. The layout params are edited in place before the first layout.
        topDivider = UIUtils.findView(view, R.id.view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topDivider.getLayoutParams();
        layoutParams.height = ScreenUtils.toPx(2);
        secondDivider = UIUtils.findView(view, R.id.view2);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) secondDivider.getLayoutParams();
        layoutParams2.height = ScreenUtils.toPx(2);
        topBarView = (HomeTopBarView) UIUtils.findView(view, R.id.top_bar);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topBarView.getLayoutParams();
        layoutParams1.height = ScreenUtils.toPx(88);
        topBarView.setOnHomeTopBarViewListener(topBarListener);

        bottomTabView = (HomeBottomTabView) UIUtils.findView(view, R.id.bottom_bar);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) bottomTabView.getLayoutParams();
        layoutParams3.height = ScreenUtils.toPx(118);
        bottomTabView.setOnCheckedChangeListener(tabCheckListener);
        dividerView = UIUtils.findView(view, R.id.view);
        topBarContainer = topBarView.getHomeTopBarContainer();
        // On KitKat and above, a status-bar strip is inflated from the stub. Below that,
        // mainStatusBar, myStatusBar and statusBg stay null, which is why the top-bar styling
        // methods check them for null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarStub = (ViewStub) UIUtils.findView(view, R.id.status_bar_stub);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) statusBarStub.getLayoutParams();
            // The height goes on the stub before inflate because the inflated view takes over the
            // stub's layout params.
            layoutParams4.height = ScreenUtils.getStatusBarHeight();
            View stubView = statusBarStub.inflate();
            mainStatusBar = UIUtils.findView(stubView, R.id.main_status_bar);
            myStatusBar = UIUtils.findView(stubView, R.id.my_status_bar);
            statusBg = UIUtils.findView(stubView, R.id.bg_status);
            // On Marshmallow and above, the background layer is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBg.setVisibility(View.GONE);
            }
        }
        //底部tab
        initBottomTabs();
    }


    /**
     * Runs before the content view exists. Here it stores context for onScanQrClick and sets
     * fragmentManager, which every switchFragment call needs, and registers the activity with the
     * tracking agent.
     */
    @Override
    public void onBeforeContentView(Bundle savedInstanceState) {
        super.onBeforeContentView(savedInstanceState);
        context = this;
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        fragmentManager = getSupportFragmentManager();

        CBoxAppAgent.setLicenseAgentTingYun(MainActivity.this);

    }


    /**
     * Builds the fragment for a tab name. The recommend and live fragments get their listeners
     * wired here, and the mine fragment receives topBarContainer, so initView must have run first.
     */
    private Fragment createTabFragment(String channelName) {
        Fragment fragment;
        if (channelName.equals("推荐")) {
            HomeTuiJianFragment fragmentTmp = new HomeTuiJianFragment();
            fragment = fragmentTmp;
            if (fragmentTmp != null) fragmentTmp
                    .setmLeftTitleAndRightTitleCardViewListern(new MainHuDongCardListener(this));
        } else if (channelName.equals("直播")) {
            HomeZhiBoFragment fragmentTmp = new HomeZhiBoFragment();
            fragment = fragmentTmp;
            fragmentTmp.setOnHomeZhiBoFragmentListener(zhiboListener);
        } else if (channelName.equals("栏目")) {
            HomeLanMuFragment fragmentTmp = new HomeLanMuFragment();
            fragment = fragmentTmp;
        } else if (channelName.equals("互动")) {
            HomeHuDongFragment fragmentTmp = new HomeHuDongFragment();
            fragment = fragmentTmp;
        } else if (channelName.equals("我的")) {
            fragment = new HomeMyFragment(this, mFragmentHelper, topBarContainer);
        } else if (channelName.equals("离线")) {
            fragment = new HomeOfflineFragment();
        } else {
            // A name that matches no tab gets a plain, empty Fragment.
            Fragment fragmentTmp = new Fragment();
            fragment = fragmentTmp;
        }
        return fragment;
    }


    /**
     * Field initializers run at construction, so this listener exists before any live fragment is
     * created.
     */
    private ZhiboYangShiFragment.OnZhiboYangShiFragmentListener zhiboListener = new MainZhiboScreenListener(this);


    /**
     * Only the tab name is saved. currentFragment is not saved, and after recreation it is null
     * until the next showTab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentTabName", currentTabName);
    }

    /**
     * Each lifecycle hook reports to the tracing engine before it calls super.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and result entries are checked. A granted camera permission
        // starts the scan flow; anything else shows a toast asking the user to enable the camera.
        if (requestCode == 369 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//success
                onScanQrClick();
            } else {
                Toast.makeText(this, "相机权限未开启，请到设置中开启", Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * Found with the same id as topDivider in initView, so both fields refer to one view.
     */
    View dividerView;

    /**
     * 根据点击的button的tab name切换
     */
    final void showTab(String tabName) {
        // The title is set first, even for a name that matches no branch; in that case no fragment
        // changes, but currentTabName is still overwritten.
        topBarView.setTitle(tabName);

        // Every tab except mine uses the light bar and shows the divider. The tag passed to
        // switchFragment equals the branch's own name.
        if (tabName.equals("推荐")) {
            applyLightTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "推荐");
        } else if (tabName.equals("直播")) {
            applyLightTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "直播");
        } else if (tabName.equals("栏目")) {
            applyLightTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "栏目");
        } else if (tabName.equals("互动")) {
            applyLightTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "互动");
        } else if (tabName.equals("我的")) {
            // The mine tab alone uses the dark bar and hides the top divider.
            applyDarkTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.GONE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "我的");
        } else if (tabName.equals("离线")) {
            applyLightTopBar();
            topBarView.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
            currentFragment = (HomeFragment) switchFragment(currentTabName, "离线");
        }
        // The pending sub-tab goes only to the fragment just shown, then is cleared so later
        // switches do not repeat it.
        currentFragment.setDefaultJumpTab(this.secondTab);
        this.secondTab = "";
        // Updated last because switchFragment needs the previous name as its fromTab.
        currentTabName = tabName;
    }

    private View topDivider;
    View secondDivider;

    /**
     * Posts a MessageEvent on the default EventBus, opens the QR scanner with the stored context,
     * then logs the click.
     */
    final void onScanQrClick() {
        EventBus.getDefault().post(new MessageEvent("2"));
        QuickOpenPageHelper.openScanQRCode(context);
        CBoxAppAgent.onEvent(this, "", PairAttr.create().setPosition("扫一扫").setType("点击"));
    }

    /**
     * Shows the main status strip, hides the mine strip and passes true to the top bar.
     * applyDarkTopBar does the reverse.
     */
    private void applyLightTopBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mainStatusBar != null) {
                mainStatusBar.setVisibility(View.VISIBLE);
            }
            if (myStatusBar != null) {
                myStatusBar.setVisibility(View.GONE);
            }
        }
        topBarView.setTopBarViewListener(true);
    }

    private void applyDarkTopBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mainStatusBar != null) {
                mainStatusBar.setVisibility(View.GONE);
            }
            if (myStatusBar != null) {
                myStatusBar.setVisibility(View.VISIBLE);
            }
        }
        topBarView.setTopBarViewListener(false);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the recommend fragment takes a result, and only for result code 100 with data; it
        // receives the new channel list and the selected channel.
        if (currentFragment != null && currentFragment instanceof HomeTuiJianFragment) {
            if (resultCode == 100 && intent != null) {
                @SuppressWarnings("unchecked")
                List<TuiJianTabInfo> myTabChannels = (List<TuiJianTabInfo>) intent
                        .getSerializableExtra("tabChannels");
                TuiJianTabInfo tabChannel = (TuiJianTabInfo) intent
                        .getSerializableExtra("tabChannel");
                ((HomeTuiJianFragment) currentFragment).freshTabChannelsData(myTabChannels, tabChannel);
            }
        }
        // super is always called, whether or not the fragment consumed the result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * onBackPressed returns true when it has handled the press, which stops the exit logic.
     */
    public static interface OnBackPressedListener {
        boolean onBackPressed();
    }

    private OnBackPressedListener backPressedListener;

    /**
     * Holds a single listener; a new one replaces the old, and null removes it.
     */
    public void setOnBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    @Override
    public void onBackPressed() {
        // If no listener handles the press, two presses within 2000 ms are needed to exit.
        // Example: a press at 10000 shows the toast; a press at 11500 (1500 ≤ 2000) finishes; a
        // press at 12500 instead (2500 > 2000) shows the toast again and restarts the window.
        if (backPressedListener == null || !backPressedListener.onBackPressed()) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                UIUtils.showToast(this, R.string.logout_info);
            } else {
                finish();
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
