/*
 * Shows a dialog with a single tab page that lists a supplied video list, using one
 * VodMenuAiXiYouFragment inside a ViewPager with a TabLayout. setupView must run before setupData,
 * because setupData uses the adapter, pager and tab layout that setupView creates and finds.
 * setPlayVideoInfo checks the entry whose play id matches the current vod id, unchecks any other
 * checked entry and refreshes each changed row. A null or empty list leaves the pager with no
 * pages.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SimpleFragmentStatePagerAdapter;
import wd.android.app.ui.fragment.VodMenuAiXiYouFragment;
import wd.android.app.ui.inteface.OnVodDialogClickListener;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * 爱西柚弹窗
 */

@SuppressLint("ValidFragment")
public class AiXiYouMenuDialog extends MyBaseDialog implements DialogInterface.OnKeyListener {
    private final String codeCn22 = "CN22";
    private final String codeCn05 = "CN05";
    private final String codeCn06 = "CN06";
    private final String codeCn07 = "CN07";
    private final String codeCn08 = "CN08";
    private final String codeCn09 = "CN09";
    private final String codeCn27 = "CN27";
    private final String codeCn26 = "CN26";
    private final String codeAixiyou = "aixiyou";
    private final String codeCnx1000 = "CNX1000";
    private final String codeCn61 = "CN61";
    private final String codeCn00 = "CN00";
    private final String emptyCode = "";
    private final String lanmuParam = "LANMU=1";
    /**
     * Backing list for the pager adapter; setupData adds the single page to it and then notifies
     * the adapter.
     */
    private List<SimpleFragmentStatePagerAdapter.Data> pageData = ObjectUtil.newArrayList();
    /**
     * The same list object is handed to the menu fragment, and setPlayVideoInfo changes its
     * entries in place through setCheck.
     */
    private List<AxiyouVideoDataBean> videoList;
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private VodMenuAiXiYouFragment vodMenuFragment;
    private TextView toastTextView;
    /**
     * Set this before setupData runs: the listener is copied to the menu fragment only when the
     * fragment is created, so setting it later does not reach the fragment.
     */
    private OnVodDialogClickListener dialogClickListener;

    public AiXiYouMenuDialog(List<AxiyouVideoDataBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Converts design sizes to pixels with ScreenUtils.toPx. The casts require the tab layout to
     * sit in a RelativeLayout and the root view in a FrameLayout, or a ClassCastException is
     * thrown.
     */
    private void adjustLayout() {
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabLayoutParams.height = ScreenUtils.toPx(104);
        tabLayoutParams.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(45));
        FrameLayout.LayoutParams rootViewParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        rootViewParams.width = ScreenUtils.toPx(720);
        rootViewParams.bottomMargin = ScreenUtils.toPx(150);
        rootViewParams.topMargin = ScreenUtils.toPx(100);
    }

    /**
     * Does nothing until setupData has created the menu fragment.
     */
    private void refreshItem(int pos) {
        if (vodMenuFragment != null) {
            vodMenuFragment.notifyItemChanged(pos);
        }
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return 5;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_vod_menu;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        return null;
    }

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Back dismisses the dialog and returns true to consume the event; all other keys return
        // false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    public void setOnVodDialogClickListener(OnVodDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Example: with play ids A, B and C and a vod id of B, index 1 is checked and refreshed, and
     * any other entry that was checked is unchecked and refreshed; unchanged rows are not
     * refreshed.
     */
    public void setPlayVideoInfo(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo != null) {
            String vodId = playVideoInfo.getVodId();  // 从播放信息获取vodId
            if (videoList != null && videoList.size() > 0) {
                for (int i = 0; i < videoList.size(); i++) {
                    AxiyouVideoDataBean data = videoList.get(i);
                    String playid = data.getPlayid();  // 从节目单数据获取vodId
                    // An empty play id never matches, so entries without one can only be
                    // unchecked.
                    if (!TextUtils.isEmpty(playid) && playid.equals(vodId)) {
                        data.setCheck(true);
                        refreshItem(i);
                    } else if (data.isCheck()) {
                        data.setCheck(false);
                        refreshItem(i);
                    }
                }
            }
            // The adapter is null only if setupView has not run yet.
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setupData(Bundle bundle) {
        // The key listener is installed before the empty-list check, so back still dismisses an
        // empty dialog.
        getDialog().setOnKeyListener(this);
        if (videoList == null || videoList.size() < 1) {
            return;
        }
        SimpleFragmentStatePagerAdapter.Data data = new SimpleFragmentStatePagerAdapter.Data();
        data.title = "爱西柚";
        vodMenuFragment = new VodMenuAiXiYouFragment(videoList);
        vodMenuFragment.setOnVodDialogClickListener(dialogClickListener);
        data.fragment = vodMenuFragment;
        pageData.add(data);
        // The adapter is notified before setupWithViewPager so the tab layout reads the new page
        // and its title.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setupView(View view, Bundle bundle) {
        toastTextView = (TextView) UIUtils.findView(view, R.id.myToastTextView);
        viewPager = (ViewPager) UIUtils.findView(view, R.id.viewPager);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.id_tab);
        rootView = UIUtils.findView(view, R.id.rl_vod_root);
        adjustLayout();
        // The adapter wraps pageData itself, so pages added later appear after
        // notifyDataSetChanged.
        this.pagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), this.pageData);
        this.viewPager.setAdapter(this.pagerAdapter);
    }
}
