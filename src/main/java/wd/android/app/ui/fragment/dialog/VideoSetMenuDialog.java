/*
 * Builds a non-focusable, immersive menu dialog anchored at the top right, whose tabs are
 * ViewPager pages, one for each non-empty card group in the list given to the constructor. The
 * constructor stores the list and the detail info and takes the category id and vod id from that
 * info. setupView creates the tab layout, the pager and an adapter over the tabData list, then
 * positions the window and sizes the root layout. setupData then installs the key and cancel
 * listeners and calls setData, which rebuilds tabData and links the tabs to the pager. All child
 * fragments share one childListener built with this dialog, and each is registered as an observer
 * of the detail info.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.supports.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.SimpleFragmentPagerAdapter;
import wd.android.app.ui.fragment.VideoSetMenuDialogFragment;
import wd.android.app.ui.fragment.VideoSetMenuDialogXuanjiFragment;
import wd.android.app.ui.fragment.VodMenuChildFragment;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class VideoSetMenuDialog extends MyBaseDialog implements DialogInterface.OnKeyListener{
    /**
     * 继承这个Dialog对return按钮进行监听
     */

    private List<SimpleFragmentPagerAdapter.Data> tabData = ObjectUtil.newArrayList();
    /**
     * This adapter wraps tabData, and setData edits that same list and then notifies the adapter,
     * so both must keep using the same list instance.
     */
    private SimpleFragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private TextView toastView;
    private ViewPager viewPager;
    private View rootLayout;
    /**
     * Stays empty when the constructor gets null detail info. In that case cid stays null and
     * setData replaces it with "CN00".
     */
    private String vodId = "";
    private String cid;
    /**
     * Applied only in setupData, so setOnCancelListener must be called before the dialog's data
     * setup runs for the listener to be used.
     */
    private DialogInterface.OnCancelListener cancelListener;

    OnVideoSetMenuDialogListener listener;

    /**
     * One listener instance, built with this dialog, is shared by every child fragment that
     * setData creates.
     */
    private VodMenuChildFragment.OnVodMenuChildFragmentListener childListener = new VideoSetMenuItemListener(this);

    private List<RecycleViewItemData> dataList;
    private VideoSetDetailInfo detailInfo;

    public interface OnVideoSetMenuDialogListener {
        void onItemClick(View view, String title, String avId, String vodId, String type);
    }

    /**
     * dataList must not be null, because setData iterates over it without a check.
     */
    public VideoSetMenuDialog(List<RecycleViewItemData> dataList, VideoSetDetailInfo detailInfo) {
        this.dataList = dataList;
        this.detailInfo = detailInfo;
        if (detailInfo != null) {
            cid = detailInfo.getvSetCid();
            vodId = detailInfo.getVodId();
        }
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        toastView = UIUtils.findView(view, R.id.myToastTextView);
        viewPager = (ViewPager) UIUtils.findView(view, R.id.viewPager);
        tabLayout = UIUtils.findView(view, R.id.id_tab);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), tabData);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current page attached, so with three tabs no
        // page is destroyed while switching.
        viewPager.setOffscreenPageLimit(2);
        rootLayout = UIUtils.findView(view, R.id.rl_vod_root);
        Window window = getDialog().getWindow();
        // The window takes no input focus, so focus stays with the window underneath it.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Moves the window down from the top-right corner (set by the gravity below) by 96 through
        // toPx plus the status bar height.
        layoutParams.y = ScreenUtils.toPx(96)+ScreenUtils.getStatusBarHeight();
        layoutParams.gravity  = Gravity.RIGHT|Gravity.TOP;
        window.setAttributes(layoutParams);
        // On KitKat and later, hides the status and navigation bars in sticky immersive mode and
        // lays content out as if those bars were absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = window.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
        adjustSize();
    }

    private void adjustSize() {
        Point pointInt = null;
        // getRealSize counts the area under the system bars. Before KitKat the size comes from
        // ScreenUtils.getScreenPoint instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            pointInt = new Point();
            display.getRealSize(pointInt);
        } else {
            pointInt = ScreenUtils.getScreenPoint(mActivity);
        }

        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams)rootLayout.getLayoutParams();
        // The height is the full screen height minus the 96 top offset, a further 150, 2 dp and
        // the status bar. For example, with a 1920 pixel screen, toPx returning its input, 2 dp
        // equal to 6 pixels and a 72 pixel status bar: 1920 - 96 - 150 - 6 - 72 = 1596.
        rootParams.height = pointInt.y - ScreenUtils.toPx(96) - ScreenUtils.toPx(150) - Utility.dp2px(mActivity, 2.0F)-ScreenUtils.getStatusBarHeight();
        rootParams.width = ScreenUtils.toPx(720);


        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams)tabLayout.getLayoutParams();
        tabParams.height = ScreenUtils.toPx(108);
        tabParams.leftMargin = ScreenUtils.toPx(40);
        tabLayout.setSelectedTabIndicatorHeight(ScreenUtils.toPx(4));
        tabLayout.setTabTextSize(ScreenUtils.toPx(48));
    }

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT|Gravity.TOP;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_vod_menu;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter mPresenter) {
        return null;
    }

    /**
     * Needs the dialog to exist already. It installs the cancel listener stored earlier, then
     * builds the tabs.
     */
    @Override
    public void setupData(Bundle savedInstanceState) {
        getDialog().setOnKeyListener(this);
        getDialog().setOnCancelListener(cancelListener);
        setData();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Closes the dialog on the back key and consumes the event. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    public void setData() {
        // A missing category id falls back to "CN00", which always takes the generic fragment
        // branch below.
        if (TextUtils.isEmpty(cid)) {
            cid = "CN00";
        }
        // Clearing first makes a repeated call rebuild the tabs instead of appending to them.
        tabData.clear();
        // Removes a "cid=" prefix, so "cid=CN06" and "CN06" compare as equal.
        String cidStr = cid.replace("cid=", "");
        for (int i = 0; i < dataList.size(); i++) {
            // Entries with data type 19 never get a tab. Every other entry must hold a List as its
            // bean, and entries whose list is null or empty are also skipped.
            if (dataList.get(i).getDataType() != 19) {
                List cards = (List) dataList.get(i).getBean();
                if (cards != null && cards.size() >= 1) {
                    // Only for categories CN06, CN08 and CN09 does a card titled "选集" get the
                    // dedicated fragment typed "xuanji". The continue skips the generic fragment,
                    // so that card produces a single tab.
                    if (cidStr.equals("CN06") || cidStr.equals("CN08") || cidStr.equals("CN09")) {
                        if ("选集".equals(dataList.get(i).getCardTitle())) {
                            VideoSetMenuDialogXuanjiFragment xuanjiFragment = new VideoSetMenuDialogXuanjiFragment(dataList.get(i));
                            xuanjiFragment.setVodId(vodId);
                            SimpleFragmentPagerAdapter.Data data = new SimpleFragmentPagerAdapter.Data();
                            data.title = dataList.get(i).getCardTitle();
                            xuanjiFragment.setType("xuanji");
                            xuanjiFragment.setOnVodMenuChildFragmentListener(childListener);
                            data.fragment = xuanjiFragment;
                            tabData.add(data);
                            if (detailInfo != null) {
                                detailInfo.addObserver(xuanjiFragment);
                            }
                            continue;
                        }
                    }
                    // Each other qualifying card becomes a generic menu fragment typed "jingxuan",
                    // built from its card list and the vod id. Its tab title is the card title.
                    VideoSetMenuDialogFragment menuDialogFragment = VideoSetMenuDialogFragment.newInstance(cards, vodId);
                    SimpleFragmentPagerAdapter.Data data = new SimpleFragmentPagerAdapter.Data();
                    data.title = dataList.get(i).getCardTitle();
                    menuDialogFragment.setType("jingxuan");
                    menuDialogFragment.setOnVodMenuChildFragmentListener(childListener);
                    data.fragment = menuDialogFragment;
                    tabData.add(data);
                    // Registered as an observer so the fragment can be notified of changes to the
                    // detail info. With null detail info, nothing is registered.
                    if (detailInfo != null) {
                        detailInfo.addObserver(menuDialogFragment);
                    }
                }
            }
        }

        // Tells the adapter that tabData was rebuilt, then links the tab layout to the pager so
        // the tabs follow the current pages and titles.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setOnVideoSetMenuDialogListener(OnVideoSetMenuDialogListener listener) {
        this.listener = listener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

}
