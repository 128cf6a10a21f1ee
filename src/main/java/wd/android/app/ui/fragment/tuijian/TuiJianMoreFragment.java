/*
 * Shows a category's items in a pull-to-refresh vertical list and keeps the loaded data and scroll
 * position when the fragment is re-created. newInstance puts the category into the arguments and
 * onCreate reads it back. initView builds the list, its layout manager, the divider and the
 * refresh listener, and initData restores a saved bundle. onSaveInstanceState writes the data
 * under "data" and the layout manager state under "state", the same keys initData reads. initData
 * uses layoutManager, so initView must have run before it.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.bean.TuiJianSevenInfo;
import wd.android.app.presenter.TuiJianMoreFragmentPresenter;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.TuiJianSevenFragmentAdapter;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.ITuiJianMoreFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
public class TuiJianMoreFragment extends TuiJianChildFragment implements ITuiJianMoreFragmentView {
    /**
     * Divider top space in dp; initView converts it with Utility.dp2px before handing it to
     * TopDividerItemDecoration, so 20 becomes 20 times the screen density in pixels.
     */
    public static final int recyviewTopSpace = 20;

    /**
     * The category goes into the arguments bundle under "info", so it survives the system
     * re-creating the fragment; onCreate reads the same key.
     */
    public static TuiJianMoreFragment newInstance(CategoryListInfo categoryInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", categoryInfo);
        TuiJianMoreFragment f = new TuiJianMoreFragment();
        f.setArguments(bundle);
        return f;
    }
    PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    private TuiJianSevenFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TuiJianSevenInfo sevenInfo;
    private CategoryListInfo categoryInfo;
    private TuiJianMoreFragmentPresenter presenter;
    boolean hasDisplayed;
    PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment was made without arguments, for example by a constructor
        // call that skipped newInstance.
        categoryInfo = getArguments() != null ? (CategoryListInfo) getArguments().getSerializable("info") : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The data is written only once something has set sevenInfo, but the scroll state below is
        // written whenever the view exists, so a bundle may hold "state" without "data".
        if (sevenInfo != null) {
            Log.e("lkr", categoryInfo.getTitle() + "-->" + " 保存数据成功");
            outState.putSerializable("data", sevenInfo);
        }
        if (recyclerView != null && layoutManager != null) {
            Log.e("lkr", categoryInfo.getTitle() + "-->" + " 保存状态成功");
            outState.putParcelable("state", layoutManager.onSaveInstanceState());
        }
    }

    @Override
    public void dispItemAdapter() {
    }

    @Override
    public void dispLoadingHint() {
        super.dispLoadingView();
    }


    @Override
    public BasePresenter getPresenter(BasePresenter baseP) {
        // Makes a new presenter on every call and ignores baseP.
        presenter =new TuiJianMoreFragmentPresenter(getActivity(), this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.tuijian_seven_fragment;
    }

    @Override
    public void hideLoadingHint() {
        super.hideLoadingView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            sevenInfo = (TuiJianSevenInfo) savedInstanceState.getSerializable("data");
            Parcelable state = savedInstanceState.getParcelable("state");
            // The scroll state is applied only when saved data came back too, because without data
            // there are no rows to scroll to.
            if (sevenInfo != null) {
                layoutManager.onRestoreInstanceState(state);
            }
        }
    }

    @Override
    public void initView(View containerView, Bundle savedInstanceState) {

        refreshView = UIUtils.findView(containerView, R.id.sevenFragmentRecyclerViewPullToRefresh);
        recyclerView = refreshView.getRefreshableView();

        // Vertical linear layout so the list scrolls like a ListView; onSaveInstanceState and
        // initData save and restore the state of this same manager instance.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //加分割线，等同listView的分割线
        recyclerView.addItemDecoration(new TopDividerItemDecoration(Utility.dp2px(mActivity,recyviewTopSpace)));
        recyclerView.setAdapter(adapter);
        //刷新监听
        refreshView.setOnRefreshListener(new TuiJianMoreRefreshListener(this));
    }
}
