/*
 * Shows a vertical list of unit-test entries. getPresenter supplies the presenter, initData tells
 * it to load with handleDispModuleTest, and the presenter hands the result back through
 * dispChannelDataByRecyleView, which wraps it in a NewCommonRootFragRecycleViewAdapter. initView
 * must have set up recyclerView before results arrive, because the callback sets the adapter on it
 * directly. The lifecycle overrides and onClick only report events to the NBS tracing library
 * around the superclass calls.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.NewUnitTestInfo;
import wd.android.app.presenter.NewUnitTestActivityPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.NewCommonRootFragRecycleViewAdapter;
import wd.android.app.ui.card.TopDividerItemDecoration;
import wd.android.app.ui.interfaces.INewUnitTestActvityView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class NewUnitTestActivity extends MyBaseActivity implements View.OnClickListener, INewUnitTestActvityView,
        TraceFieldInterface {

    /**
     * Height of the top divider in layout units; initView converts it with ScreenUtils.toPx before
     * passing it to TopDividerItemDecoration.
     */
    public static final int recyviewTopSpace = 35;
    /**
     * Passed to each new adapter through setIsEnableAddFoot; this class never changes it from
     * true.
     */
    private boolean enableFooter = true;
    private Context context;
    private NewUnitTestActivityPresenter presenter;

    private RecyclerView recyclerView;
    private NewCommonRootFragRecycleViewAdapter adapter;

    // 获取presenter,要判断presenter是否为null
    @Override
    public BasePresenter getPresenter(BasePresenter newsdatePresenter) {
        // A null argument means no presenter exists yet, so a new one is built; otherwise the
        // existing instance is kept and rebound to this activity with setParam. Either way the
        // presenter field is set before initData uses it.
        if (newsdatePresenter == null) {
            presenter = new NewUnitTestActivityPresenter(this, this);
        } else {
            presenter = (NewUnitTestActivityPresenter) newsdatePresenter;
            presenter.setParam(this, this);
        }
        return presenter;
    }

    // 获取root view
    @Override
    public int getRootViewId() {
        return R.layout.new_unit_test_activity;
    }

    // 初始化数据
    @Override
    public void initData(Bundle bundle) {
        // Starts the presenter's load; the results come back through dispChannelDataByRecyleView.
        presenter.handleDispModuleTest();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        context = this;
        // 设置窗口像素格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        recyclerView = (RecyclerView) UIUtils.findView(view, R.id.unitTestItemRecyclerViewList);
        LinearLayout.LayoutParams rslp = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Horizontal margins of 40 layout units on each side, scaled to pixels.
        rslp.leftMargin = ScreenUtils.toPx(40);
        rslp.rightMargin = ScreenUtils.toPx(40);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutMgrManager = new LinearLayoutManager(this);
        mLayoutMgrManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutMgrManager);
        //加头部分割线
        recyclerView.addItemDecoration(new TopDividerItemDecoration(ScreenUtils.toPx(recyviewTopSpace)));

    }

    @Override
    public void onBeforeContentView(Bundle savedInstanceState) {
        super.onBeforeContentView(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void dispChannelDataByRecyleView(List<NewUnitTestInfo> infoList) {
        // A null or empty list leaves the current adapter in place. Each non-empty list builds a
        // fresh adapter rather than updating the old one.
        if (infoList != null && infoList.size() > 0) {
            adapter = new NewCommonRootFragRecycleViewAdapter(this);
            adapter.setData(infoList);
            adapter.setIsEnableAddFoot(enableFooter);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showToast(String e) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning true, so the superclass never sees it; every other
        // key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utility.finish(context);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // In each lifecycle override the tracing hook fires before the superclass call.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
