/*
 * Builds a tabbed menu for a video set: setupView hands the tab list, vodId, a scroll listener and
 * an item listener wrapping this dialog to a VideoMenuDialogAdapter, then ties the TabLayout to
 * the ViewPager. Size and top offset come from setters that must be called before the view is
 * built, since setupView and setupData read them only once. setVodId is the one setter that also
 * reaches an adapter that already exists.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetMenuTabInfo;
import wd.android.app.ui.adapter.VideoMenuDialogAdapter;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Full-screen menu of a video set: one tab per VideoSetMenuTabInfo (episodes as a number grid,
 * other lists as cards), sized to the space between the player's bars.
 */
public class VideoSetMenuDialog2 extends MyBaseDialog {

    public interface OnVideoSetMenuDialogListener {
        void onItemClick(VideoSetCardComInfo cardInfo);
    }

    OnVideoSetMenuDialogListener listener;
    VideoMenuDialogAdapter adapter;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Width and height of the root view in pixels. Both must be above 0 for either to be applied,
     * so setWidth(900) alone leaves the layout's own size.
     */
    private int height;
    private int width;
    private int topMargin;
    private String vodId = "";
    /** Kept here: the dialog is shown with null arguments (FragmentHelper.showDialog). */
    private List<VideoSetMenuTabInfo> list;

    public static VideoSetMenuDialog2 newInstance(List<VideoSetMenuTabInfo> list) {
        VideoSetMenuDialog2 dialog = new VideoSetMenuDialog2();
        dialog.list = list;
        return dialog;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnVideoSetMenuDialogListener(OnVideoSetMenuDialogListener listener) {
        this.listener = listener;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Before setupView the id is only stored, and it is passed on when the adapter is made.
     * Afterwards it goes straight to the live adapter, and notifyDataSetChanged asks the pager to
     * refresh its pages.
     */
    public void setVodId(String vodId) {
        this.vodId = vodId;
        if (adapter != null) {
            adapter.setVodId(vodId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getTheme() {
        return R.style.LiveMenuDialog_style;
    }

    @Override
    public int getConvertViewId() {
        return R.layout.dialog_vod_menu;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public int displayWindowLocation() {
        return Gravity.RIGHT | Gravity.TOP;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        ViewPager viewPager = (ViewPager) UIUtils.findView(view, R.id.viewPager);
        TabLayout tabLayout = (TabLayout) UIUtils.findView(view, R.id.id_tab);
        adapter = new VideoMenuDialogAdapter(getChildFragmentManager());
        adapter.setVodId(vodId);
        adapter.setOnScrollListener(scrollListener);
        adapter.setOnVodMenuChildFragmentListener(new VideoSetMenuDialog2ItemListener(this));
        // The adapter gets vodId and both listeners before setAdapter, so the pages it builds
        // already carry them. setupWithViewPager comes after setAdapter because the tabs are taken
        // from the adapter's page titles.
        adapter.setData(list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        View root = UIUtils.findView(view, R.id.rl_vod_root);
        if (width > 0 && height > 0) {
            root.getLayoutParams().width = width;
            root.getLayoutParams().height = height;
        }
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        // Moves the window down by topMargin pixels. With TOP in the window's gravity, lp.y counts
        // from the top edge, so 120 places the menu 120 pixels below it.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.y = topMargin;
        getDialog().getWindow().setAttributes(lp);
    }
}
