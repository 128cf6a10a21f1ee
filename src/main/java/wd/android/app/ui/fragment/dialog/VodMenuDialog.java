/*
 * Side menu dialog for on-demand video that shows up to two tabbed pages, an episode page and a
 * featured page, each backed by a child fragment over a list of video entries. setupView builds
 * the pager, adapter and tabs. setupData then calls setData, which chooses the episode fragment
 * type from the cid and fills the pager. Later, setPlayVideoInfo marks the entry whose vid matches
 * the playing video and refreshes the rows whose check state changed.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.adapter.SimpleFragmentStatePagerAdapter;
import wd.android.app.ui.fragment.VodMenuChildFragment;
import wd.android.app.ui.fragment.VodMenuJingXuanFragment;
import wd.android.app.ui.fragment.VodMenuXuanjiFragment;
import wd.android.app.ui.inteface.OnVodDialogClickListener;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VodMenuDialog extends MyBaseDialog implements
        DialogInterface.OnKeyListener {


    private View rootView;

    private TextView toastTextView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Page list shared with pagerAdapter; setData appends to it and the adapter reads from it.
     */
    private List<SimpleFragmentStatePagerAdapter.Data> pageDataList = ObjectUtil.newArrayList();
    private SimpleFragmentStatePagerAdapter pagerAdapter;

    private List<VodXuanJiVideoListInfo> xuanjiVideoList;
    private List<VodXuanJiVideoListInfo> jingXuanVideoList;
    /**
     * setData creates only one of the two episode fragments, chosen by cid.
     */
    private VodMenuXuanjiFragment xuanjiGridFragment;
    private VodMenuJingXuanFragment xuanjiListFragment;
    private VodMenuJingXuanFragment jingXuanFragment;

    private VodXuanJiVideoSetInfo videoSetInfo;
    /**
     * Set to whichever episode fragment setData created; stays null when there are no episodes.
     */
    private VodMenuChildFragment currentFragment;

    /**
     * Walks both lists, setting check on each entry whose vid equals the playing video's vid and
     * clearing it on the others; only rows whose state changed are refreshed. Entries with an
     * empty vid always end unchecked.
     */
    public void setPlayVideoInfo(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo == null) return;
        String vid = playVideoInfo.getVodId();
        if (xuanjiVideoList != null && xuanjiVideoList.size() > 0) {
            for (int i = 0; i < xuanjiVideoList.size(); i++) {
                VodXuanJiVideoListInfo bean = xuanjiVideoList.get(i);
                String vodId = bean.getVid();
                if (!TextUtils.isEmpty(vodId) && vodId.equals(vid)) {
                    bean.setCheck(true);
                    refreshItem(i);
                } else if (bean.isCheck()) {
                    bean.setCheck(false);
                    refreshItem(i);
                }
            }
        }

        if (jingXuanVideoList != null && jingXuanVideoList.size() > 0) {
            for (int i = 0; i < jingXuanVideoList.size(); i++) {
                VodXuanJiVideoListInfo bean = jingXuanVideoList.get(i);
                String vodId = bean.getVid();
                if (!TextUtils.isEmpty(vodId) && vodId.equals(vid)) {
                    bean.setCheck(true);
                    if (jingXuanFragment != null) {
                        jingXuanFragment.notifyItemChanged(i);
                    }
                } else if (bean.isCheck()) {
                    bean.setCheck(false);
                    if (jingXuanFragment != null) {
                        jingXuanFragment.notifyItemChanged(i);
                    }
                }
            }
        }
        // Also asks the pager adapter to refresh its pages.
        if(pagerAdapter!=null){
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the row refresh to whichever episode fragment setData built, using the same cid test.
     */
    private void refreshItem(int position) {
        // A null or empty cid falls back to CN00, which takes the list branch.
        if (TextUtils.isEmpty(cid)) {
            cid = "CN00";
        }
        // Removes the "cid=" text, e.g. "cid=CN08" becomes "CN08", which selects the grid
        // fragment.
        String myCid = cid.replace("cid=", "");
        if (myCid.equals(cnCode06) || myCid.equals(cnCode08) || myCid.equals(cnCode09)) {
            if (xuanjiGridFragment != null) {
                xuanjiGridFragment.notifyItemChanged(position);
            }
        } else {
            if (xuanjiListFragment != null) {
                xuanjiListFragment.notifyItemChanged(position);
            }
        }
    }

    private VodMenuChildFragment.OnVodMenuChildFragmentListener childFragmentListener;
    private final String cnCode22 = "CN22";
    private final String cnCode05 = "CN05";
    private final String cnCode06 = "CN06";
    private final String cnCode07 = "CN07";
    private final String cnCode08 = "CN08";
    private final String cnCode09 = "CN09";
    private final String cnCode27 = "CN27";
    private final String cnCode26 = "CN26";
    private final String aiXiYouCode = "aixiyou";
    private final String cnxCode1000 = "CNX1000";
    private final String cnCode61 = "CN61";
    private final String cnCode00 = "CN00";
    private final String emptyCode = "";
    private final String lanmuParam = "LANMU=1";

    /**
     * Only stores the data; the pages are built later in setData, once the views exist.
     */
    public VodMenuDialog(VodXuanJiVideoSetInfo videoSetInfo, List<VodXuanJiVideoListInfo> xuanjiVideoList, List<VodXuanJiVideoListInfo> jingXuanVideoList, String cid) {
        super();
        this.videoSetInfo = videoSetInfo;
        this.xuanjiVideoList = xuanjiVideoList;
        this.jingXuanVideoList = jingXuanVideoList;
        this.cid = cid;
    }

    public void setOnVodMenuChildFragmentListener(VodMenuChildFragment.OnVodMenuChildFragmentListener listener) {
        this.childFragmentListener = listener;
    }

    private String cid;

    OnVodDialogClickListener dialogClickListener;

    /**
     * Needs pagerAdapter, viewPager and tabLayout from setupView, because it ends by notifying the
     * adapter and linking the tabs. The list parameters shadow the fields of the same name. A null
     * or empty list adds no page, so the pager can hold zero, one or two pages.
     */
    public void setData(VodXuanJiVideoSetInfo videoSetInfo, List<VodXuanJiVideoListInfo> xuanjiVideoList, List<VodXuanJiVideoListInfo> jingXuanVideoList) {
        if (TextUtils.isEmpty(cid)) {
            cid = "CN00";
        }
        String myCid = cid.replace("cid=", "");

        // CN06, CN08 and CN09 get the grid-style episode fragment; every other cid gets the
        // list-style one.
        if (myCid.equals(cnCode06) || myCid.equals(cnCode08) || myCid.equals(cnCode09)) {
            if (xuanjiVideoList != null && xuanjiVideoList.size() > 0) {
                SimpleFragmentStatePagerAdapter.Data d = new SimpleFragmentStatePagerAdapter.Data();
                d.title = "选集";
                xuanjiGridFragment = new VodMenuXuanjiFragment(null, xuanjiVideoList);
                xuanjiGridFragment.setType("xuanji");
                xuanjiGridFragment.setOnVodMenuChildFragmentListener(xuanjiGridListener);
                currentFragment = xuanjiGridFragment;
                d.fragment = xuanjiGridFragment;
                pageDataList.add(d);
            }
        } else {
            if (xuanjiVideoList != null && xuanjiVideoList.size() > 0) {
                SimpleFragmentStatePagerAdapter.Data d = new SimpleFragmentStatePagerAdapter.Data();
                d.title = "选集";
                xuanjiListFragment = new VodMenuJingXuanFragment(xuanjiVideoList);
                xuanjiListFragment.setType("xuanji");
                xuanjiListFragment.setOnVodMenuChildFragmentListener(xuanjiListListener);
                currentFragment = xuanjiListFragment;
                d.fragment = xuanjiListFragment;
                pageDataList.add(d);
            }
        }

        // When present, the featured page is always added after the episode page.
        if (jingXuanVideoList != null && jingXuanVideoList.size() > 0) {
            SimpleFragmentStatePagerAdapter.Data d = new SimpleFragmentStatePagerAdapter.Data();
            d.title = "精选";
            jingXuanFragment = new VodMenuJingXuanFragment(jingXuanVideoList);
            jingXuanFragment.setType("jingxuan");
            jingXuanFragment.setOnVodMenuChildFragmentListener(jingXuanListener);
            d.fragment = jingXuanFragment;
            pageDataList.add(d);
        }

        // Pages were appended to the shared list above, so the adapter is told before the tabs are
        // linked to the pager.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * setData hands them to the fragments.
     */
    private VodMenuChildFragment.OnVodMenuChildFragmentListener xuanjiGridListener = new VodMenuChildItemChangeListener(this);

    private VodMenuChildFragment.OnVodMenuChildFragmentListener xuanjiListListener = new VodMenuChildItemIgnoreListener(this);

    private VodMenuChildFragment.OnVodMenuChildFragmentListener jingXuanListener = new VodMenuChildItemNoOpListener(this);

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    /**
     * Returns true, so the dialog may be cancelled; the cancel listener set in setupData handles
     * that path.
     */
    @Override
    public boolean cancelable() {
        return true;
    }

    public void setOnVodDialogClickListener(OnVodDialogClickListener l) {
        this.dialogClickListener = l;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        toastTextView = (TextView) UIUtils.findView(view, R.id.myToastTextView);
        viewPager = (ViewPager) UIUtils.findView(view, R.id.viewPager);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.id_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager is used because the pages are fragments nested inside this
        // dialog fragment.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), pageDataList);
        viewPager.setAdapter(pagerAdapter);
        //两边同时预加载2个页面
        viewPager.setOffscreenPageLimit(2);
        rootView = UIUtils.findView(view, R.id.rl_vod_root);
        adjustLayout();
    }

    /**
     * Scales fixed design sizes with ScreenUtils.toPx: tab strip height 104, left margin 40,
     * indicator 4 and text 45; root width 720, bottom margin 150 and top margin 100. The casts
     * assume the tab strip sits in a RelativeLayout and the root sits in a FrameLayout.
     */
    private void adjustLayout(){
        RelativeLayout.LayoutParams tabLayoutLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabLayoutLayoutParams.height = ScreenUtils.toPx(104);
        tabLayoutLayoutParams.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(45));


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.width = ScreenUtils.toPx(720);
        layoutParams.bottomMargin = ScreenUtils.toPx(150);
        layoutParams.topMargin = ScreenUtils.toPx(100);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        // The back key goes through onKey; cancelling goes through a separate listener that is
        // given this dialog.
        getDialog().setOnKeyListener(this);
        getDialog().setOnCancelListener(new VodMenuCancelListener(this));
        // Builds the pages from the data given to the constructor.
        setData(videoSetInfo, xuanjiVideoList, jingXuanVideoList);
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // No presenter: the dialog works directly on its child fragments.
        return null;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_vod_menu;
    }

    @Override
    public int displayWindowLocation() {
        // Anchors the window to the right edge of the screen.
        return Gravity.RIGHT;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back dismisses the dialog and consumes the key; all other keys go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
