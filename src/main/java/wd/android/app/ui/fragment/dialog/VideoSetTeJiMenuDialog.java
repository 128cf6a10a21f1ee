package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.adapter.SimpleFragmentStatePagerAdapter;
import wd.android.app.ui.fragment.VodMenuTeJiXuanJIFragment;
import wd.android.framework.BasePresenter;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * Full-screen menu of a special (TEJI) set: one "选集" page listing its items.
 */
@SuppressLint("ValidFragment")
public class VideoSetTeJiMenuDialog extends MyBaseDialog {

    public interface OnVideoSetTeJiMenuDialogListener {
        void onItemClick(View item, int position, LiyueaoyunDataItemListBean bean);
    }

    OnVideoSetTeJiMenuDialogListener listener;
    private final List<LiyueaoyunDataItemListBean> dataList;
    private final List<SimpleFragmentStatePagerAdapter.Data> pageData = ObjectUtil.newArrayList();
    private SimpleFragmentStatePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public VideoSetTeJiMenuDialog(List<LiyueaoyunDataItemListBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnVideoSetTeJiMenuDialogListener(OnVideoSetTeJiMenuDialogListener listener) {
        this.listener = listener;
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
        viewPager = (ViewPager) UIUtils.findView(view, R.id.viewPager);
        tabLayout = (TabLayout) UIUtils.findView(view, R.id.id_tab);
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), pageData);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void setupData(Bundle savedInstanceState) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        VodMenuTeJiXuanJIFragment fragment = new VodMenuTeJiXuanJIFragment(dataList);
        fragment.setOnVodMenuTeJiXuanJIFragmentListener(new VideoSetTeJiMenuItemListener(this));
        SimpleFragmentStatePagerAdapter.Data data = new SimpleFragmentStatePagerAdapter.Data();
        data.title = "选集";
        data.fragment = fragment;
        pageData.add(data);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }
}
