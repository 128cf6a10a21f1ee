/*
 * Runs the start screen: it starts the main config, version, start ad, ad strategy and sub-tab
 * requests, and times how long the splash has been shown. Each request method gives its model a
 * listener that holds this presenter. The model fields stay null until initData creates them, so
 * every request method must run after it. The handler and beginTime are the only shared state:
 * releaseData clears the handler's queue, and remainingSplashTime measures from the moment
 * initBeginTime records.
 */
package wd.android.app.presenter;

import android.os.Handler;

import wd.android.app.model.AdStrategyModel;
import wd.android.app.model.EncryptionModel;
import wd.android.app.model.StartAdModel;
import wd.android.app.model.StartInitModel;
import wd.android.app.model.TuiJianRootFragmentModel;
import wd.android.app.model.TuiJianTogetherFragmentModel;
import wd.android.app.model.VersionModel;
import wd.android.app.model.interfaces.IAdStrategyModel;
import wd.android.app.model.interfaces.IStartAdModel;
import wd.android.app.model.interfaces.IStartInitModel;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;
import wd.android.app.model.interfaces.IVersionModel;
import wd.android.app.ui.interfaces.IStartActivityView;
import wd.android.framework.BasePresenter;

public class StartActivityPresenter extends BasePresenter {
    /**
     * Bound to this presenter in the constructor, so it exists before initData; releaseData
     * empties its queue.
     */
    Handler handler;
    IStartInitModel startInitModel;
    IAdStrategyModel adStrategyModel;
    EncryptionModel encryptionModel;
    private ITuiJianRootFragmentModel tuiJianRootFragmentModel;
    ITuiJianTogetherFragmentModel tuiJianTogetherFragmentModel;
    private IStartAdModel startAdModel;
    private IVersionModel versionModel;
    IStartActivityView view;
    private long beginTime;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    /**
     * The minimum time the splash stays up; remainingSplashTime counts down from it.
     */
    private final long splashDelayMillis = 2000;//欢迎页2秒钟

    public StartActivityPresenter(IStartActivityView iStartActivityView) {
        this.handler = new StartActivityHandler(StartActivityPresenter.this);
        this.view = iStartActivityView;
    }


    @Override
    protected void releaseData() {
        if(this.handler != null){
            // A null token removes every pending callback and message, so nothing queued earlier
            // runs after release.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public void initMainConfig() {
        // startInitModel is null until initData runs, so calling this earlier throws a
        // NullPointerException.
        startInitModel.getMainConfig(new StartInitConfigListener(StartActivityPresenter.this));
    }

    public void checkVersion() {
        versionModel.getVersionInfo(new StartVersionListener(this));
    }

    public void loadStartAdInfo() {
        startAdModel.getStartAd(new StartAdListener(StartActivityPresenter.this));
    }

    public void initAdStrategy() {
        adStrategyModel.getAdStrategy(new StartAdStrategyListener(this));
    }

    final void loadSubTabData() {
        // The listener holds this presenter, and the sub-tab result comes back through it.
        tuiJianRootFragmentModel.requestSubTabData(new TuiJianRootModelListener(StartActivityPresenter.this));
    }

    /**
     * Must run before remainingSplashTime; otherwise beginTime is still 0, the elapsed time is the
     * whole clock value, and the result clamps to 0.
     */
    public void initBeginTime() {
        beginTime = System.currentTimeMillis();
    }

    /**
     * Returns the part of the 2000 ms still left, never negative: begin 10000, now 10500 gives
     * 2000 - 500 = 1500; now 12600 gives -600, which returns 0.
     */
    final long remainingSplashTime() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - beginTime;
        long remainingSplashTime = splashDelayMillis - intervalTime;
        return remainingSplashTime>=0 ? remainingSplashTime : 0;
    }

    @Override
    protected void initData() {
        // Creates every model the request methods use; tuiJianTogetherFragmentModel and
        // encryptionModel are package-visible and can be reached from the same package.
        startInitModel = new StartInitModel();
        adStrategyModel = new AdStrategyModel();
        startAdModel = new StartAdModel();
        versionModel = new VersionModel();
        encryptionModel = new EncryptionModel();

        tuiJianRootFragmentModel = new TuiJianRootFragmentModel();
        tuiJianTogetherFragmentModel = new TuiJianTogetherFragmentModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }
}
