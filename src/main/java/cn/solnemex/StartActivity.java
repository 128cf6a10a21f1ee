/*
 * Launch screen that hands startup work to StartActivityPresenter, then routes to the guide, a
 * start ad or the home screen. initData reads an optional StartInfo from the "intent_page" extra.
 * initView asks the presenter to record the begin time and load the main config, and the presenter
 * answers through the IStartActivityView callbacks. Both exits copy the incoming flag and object,
 * plus any stored Version, into a MainJumpInfo, pass it on under the same "intent_page" key, and
 * finish this activity. The ad path shows StartAdFragment, whose listener leads to the home screen
 * when its countdown ends.
 */
package cn.solnemex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.StartAdInfo;
import wd.android.app.bean.StartInfo;
import wd.android.app.bean.Version;
import wd.android.app.presenter.StartActivityPresenter;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.CBoxVideoAgent;
import wd.android.app.ui.activity.GuideActivity;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.MyBaseActivity;
import wd.android.app.ui.fragment.StartAdFragment;
import wd.android.app.ui.interfaces.IStartActivityView;
import wd.android.framework.BasePresenter;

/**
 * 启动页Activity, 包含启动页广告
 * @see StartActivityPresenter
 */
@NBSInstrumented
public class StartActivity extends MyBaseActivity implements IStartActivityView,TraceFieldInterface {
    /**
     * Assigned only in getPresenter, so initView relies on getPresenter having been called first.
     */
    private StartActivityPresenter presenter;
    private StartInfo startInfo;
    /**
     * Set only by onShowUpdateDialog; it stays null when no update is reported before navigation,
     * and is forwarded as-is in MainJumpInfo.
     */
    private Version version;

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new StartActivityPresenter(this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_start;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null when the launching intent carries no extra; the jump methods then pass flag
        // -1 and a null object.
        startInfo = (StartInfo) getIntent().getSerializableExtra("intent_page");
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        presenter.initBeginTime();
        presenter.initMainConfig();
    }

    @Override
    public void onBeforeContentView(Bundle bundle){
        super.onBeforeContentView(bundle);
        CBoxAppAgent.setLicenseAgent(this);
        CBoxVideoAgent.setGlobalInfo(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onShowGuideActivity() {
        MainJumpInfo mainJumpInfo = new MainJumpInfo();
        mainJumpInfo.flag = startInfo == null ? -1 : startInfo.flag;
        mainJumpInfo.object = startInfo == null ? null : startInfo.object;
        mainJumpInfo.version = version;
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("intent_page", mainJumpInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onShowStartAdFragment(StartAdInfo startAdInfo) {
        // Skipped when the fragment helper is null. The listener holds this activity, so the ad's
        // countdown end and detail click come back here.
        if (null != mFragmentHelper) {
            StartAdListener listener = new StartAdListener(this);
            StartAdFragment fragment = new StartAdFragment(startAdInfo, listener);
            mFragmentHelper.replace(null, R.id.body, fragment);
        }
    }

    @Override
    public void onShowUpdateDialog(Version version) {
        // No dialog is shown here; the version is only kept so the next screen receives it in
        // MainJumpInfo.
        this.version = version;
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

    @Override
    public void onToHomePage() {
        MainJumpInfo mainJumpInfo = new MainJumpInfo();
        mainJumpInfo.flag = startInfo == null ? -1 : startInfo.flag;
        mainJumpInfo.object = startInfo == null ? null : startInfo.object;
        mainJumpInfo.version = version;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("intent_page", mainJumpInfo);
        startActivity(intent);
        finish();
    }
}
