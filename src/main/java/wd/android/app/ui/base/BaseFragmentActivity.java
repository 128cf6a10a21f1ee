/*
 * Base fragment activity that builds its window as one FrameLayout holding the subclass layout
 * plus optional empty, error and loading layouts, each inflated only on first use. onCreate runs a
 * fixed order: onBeforeContentView, view setup, getting a presenter, then initView and initData
 * through onCreateActivity. Without a loader the presenter comes straight from providePresenter;
 * with isNeedLoader set, it comes through a loader, and an existing loader's presenter is reused
 * when the activity is recreated. Key presses go to registered listeners before default handling,
 * and each instance is added to the shared activity stack on creation and removed on destroy.
 */
package wd.android.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import java.util.Set;

import wd.android.framework.BasePresenter;
import wd.android.framework.PresenterFactory;
import wd.android.framework.PresenterLoader;
import wd.android.framework.ui.BaseDialogFragment;
import wd.android.framework.ui.FragmentHelper;
import wd.android.framework.util.FrameworkUtils;
import wd.android.app.tool.ActivityStackN;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;
import wd.android.util.util.UIUtils;

/**
 * fragmentActivity 基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements
        LoaderManager.LoaderCallbacks<BasePresenter>, BaseActivityDelegate, PresenterFactory<BasePresenter> {

    /**
     * Set in onCreate from the runtime class name through FrameworkUtils before any loader call
     * reads it, so the initial 1 is never passed to the loader manager.
     */
    private int mLoaderId = 1;//每个Activity id 唯一
    /**
     * Taken from getClass() at construction, so it names the concrete subclass; it feeds the
     * loader id and log lines.
     */
    private String mActivityName = getClass().getName();

    /**
     * Created in onCreate and set to null in onDestroy, so it can only be used between those two
     * calls.
     */
    public FragmentHelper mFragmentHelper; //fragment 管理工具
    /**
     * Root of getLayoutId's layout, or null when that id is not positive, in which case the show
     * and hide methods skip it.
     */
    private View mContentView;//fragmentActivity 展示layout
    private ViewStub mLoadingViewStub; //load 中
    private ViewStub mErrorViewStub; //错误的view
    private ViewStub mEmptyViewStub; //空数据时展示的layout

    /**
     * Each flag records that its stub was inflated, since ViewStub.inflate works only once; after
     * that, setVisibility on the stub is forwarded to the inflated view.
     */
    private boolean mLoadingViewInflated;
    private boolean mErrorViewInflated;
    private boolean mEmptyViewInflated;

    private Set<KeyEventListener> mKeyEventListeners = ObjectUtil.newHashSet(); //事件显示 fragmentActivity 事件回调到 fragment

    /**
     * Set whenever the loader path starts onCreateActivity, so createPresenter, onLoadFinished and
     * onCreate's reuse branch together start it at most once per onCreate; reset at the top of
     * onCreate.
     */
    private boolean mCreateCalled;

    /**
     * Kept so that createPresenter and onLoadFinished, which receive no bundle, can pass
     * onCreate's saved state to onCreateActivity.
     */
    private Bundle mSavedInstanceState;

    // presenter 处理数据请求的对象
    protected BasePresenter mBasePresenter = null;

    /**
     * 是否需要加载loader, 是否通过loader加载数据
     */
    protected boolean isNeedLoader = false;


    /**
     * Key events listener interface. 用于回调 fragmentActivity的内容到 fragment
     */
    public interface KeyEventListener {
        /**
         * The returned value is ignored by notifyKeyListeners, so a listener cannot consume the
         * event; the activity's own handling always follows.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Calls each registered listener with the same key code and event while holding the set's
     * lock, so registration from another thread waits for the pass to end.
     */
    private void notifyKeyListeners(int keyCode, android.view.KeyEvent event) {
        synchronized (mKeyEventListeners) {
            for (KeyEventListener listener : mKeyEventListeners) {
                listener.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Factory hook given to PresenterLoader. When providePresenter returns a presenter, it is
     * returned and onCreateActivity is left to onLoadFinished; when it returns null,
     * onCreateActivity starts here unless it already ran, and null is returned.
     */
    @Override
    public BasePresenter createPresenter() {
        BasePresenter presenter = null;
        BasePresenter provided = providePresenter(null);
        if (provided != null) {
            presenter = provided;
        } else if (!mCreateCalled) {
            MyLog.d("== call onCreateActivity at createPresenter,mActivityName=" + mActivityName);
            mCreateCalled = true;
            onCreateActivity(mSavedInstanceState);
        }
        return presenter;
    }

    /**
     * 展示空布局信息
     */
    protected void dispEmptyView() {

        // Does nothing once finishing or when getEmptyViewId gave no layout, so subclasses may
        // call it unconditionally.
        if (isFinishing() || mEmptyViewStub == null) {
            return;
        }

        // A second ViewStub.inflate call would fail because an inflated stub has left its parent,
        // hence the flag.
        if (!mEmptyViewInflated) {
            mEmptyViewInflated = true;
            mEmptyViewStub.inflate();
        }

        // Content, error and loading views are hidden so only the empty view stays visible; stubs
        // never inflated are skipped as there is nothing to hide.
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }

        if (mErrorViewStub != null && mErrorViewInflated) {
            mErrorViewStub.setVisibility(View.GONE);
        }

        if (mLoadingViewStub != null && mLoadingViewInflated) {
            mLoadingViewStub.setVisibility(View.GONE);
        }

        mEmptyViewStub.setVisibility(View.VISIBLE);
    }

    /**
     * 展示错误 页面内容
     */
    protected void dispErrorView() {

        // Same steps as dispEmptyView with the roles of the error and empty views swapped.
        if (isFinishing() || mErrorViewStub == null) {
            return;
        }

        if (!mErrorViewInflated) {
            mErrorViewInflated = true;
            mErrorViewStub.inflate();
        }

        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }

        if (mEmptyViewStub != null && mEmptyViewInflated) {
            mEmptyViewStub.setVisibility(View.GONE);
        }

        if (mLoadingViewStub != null && mLoadingViewInflated) {
            mLoadingViewStub.setVisibility(View.GONE);
        }

        mErrorViewStub.setVisibility(View.VISIBLE);
    }

    /**
     * load 中展示
     */
    protected void dispLoadingView() {

        // Unlike the other two states, loading leaves content, empty and error views as they are;
        // the loading stub was added last to the FrameLayout, so it draws centred on top of them.
        if (isFinishing() || mLoadingViewStub == null) {
            return;
        }

        if (!mLoadingViewInflated) {
            mLoadingViewInflated = true;
            mLoadingViewStub.inflate();
        }

        mLoadingViewStub.setVisibility(View.VISIBLE);

    }

    /**
     * 获取loading layout 资源id
     *
     * @return
     */
    public int getLoadingViewId() {
        // Returning 0 means no loading stub is created; a subclass returns a positive layout id to
        // enable it, and the same rule holds for the error and empty ids below.
        return 0;
    }

    /**
     * 获取错误 layout 资源id
     *
     * @return
     */
    public int getErrorViewId() {
        return 0;
    }

    /**
     * 获取"无数据"layout 资源id
     *
     * @return
     */
    public int getEmptyViewId() {
        return 0;
    }

    /**
     * 隐藏空数据 view
     */
    protected void hideEmptyView() {
        // Besides hiding the empty view, it also hides the error view and shows the content, so it
        // leads back from either failure state; the stub is inflated first if needed to keep the
        // flag in step.
        if (isFinishing() || mEmptyViewStub == null) {
            return;
        }
        if (!mEmptyViewInflated) {
            mEmptyViewInflated = true;
            mEmptyViewStub.inflate();
        }

        mEmptyViewStub.setVisibility(View.GONE);

        if (mErrorViewStub != null && mErrorViewInflated) {
            mErrorViewStub.setVisibility(View.GONE);
        }

        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏错误 view
     */
    protected void hideErrorView() {

        // Ends in the same state as hideEmptyView: error and empty hidden, content visible.
        if (isFinishing() || mErrorViewStub == null) {
            return;
        }

        if (!mErrorViewInflated) {
            mErrorViewInflated = true;
            mErrorViewStub.inflate();
        }

        mErrorViewStub.setVisibility(View.GONE);

        if (mEmptyViewStub != null && mEmptyViewInflated) {
            mEmptyViewStub.setVisibility(View.GONE);
        }

        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 隐藏load view
     */
    protected void hideLoadingView() {
        // Hides only the loading view; content visibility is untouched, matching dispLoadingView,
        // which never hid it.
        if (isFinishing() || mLoadingViewStub == null) {
            return;
        }
        if (!mLoadingViewInflated) {
            mLoadingViewInflated = true;
            mLoadingViewStub.inflate();
        }

        mLoadingViewStub.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Hook called in onCreate after the fragment helper exists and before setContentView, so
     * window settings that must precede setContentView belong here.
     */
    public void onBeforeContentView(Bundle savedInstanceState) {
    }


    /**
     * 公共初始化 loader、fragment
     *
     * @param savedInstanceState
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {

        mCreateCalled = false;
        mLoaderId = FrameworkUtils.string2ASCII(mActivityName, "");
        mSavedInstanceState = savedInstanceState;

        super.onCreate(savedInstanceState);

        //加入到stack中
        ActivityStackN.getInstance().addActivity(this);

        //初始化fragment
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager());
        mKeyEventListeners.clear();

        onBeforeContentView(savedInstanceState);


        // Children are added content first, then empty, error and loading stubs, so later ones
        // draw over earlier ones; empty and error fill the container, loading is centred and wraps
        // its content.
        FrameLayout vg = new FrameLayout(this);
        vg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        vg.removeAllViews();


        int layoutId = getLayoutId();

        if (layoutId > 0) {
            mContentView = LayoutInflater.from(this).inflate(layoutId, null);
            vg.addView(mContentView);
        }

        int emptyViewId = getEmptyViewId();

        if (emptyViewId > 0) {
            mEmptyViewStub = new ViewStub(this);
            mEmptyViewStub.setLayoutResource(emptyViewId);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyViewStub.setLayoutParams(params);
            vg.addView(mEmptyViewStub);
        }

        int errorViewId = getErrorViewId();

        if (errorViewId > 0) {
            mErrorViewStub = new ViewStub(this);

            mErrorViewStub.setLayoutResource(errorViewId);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mErrorViewStub.setLayoutParams(params);
            vg.addView(mErrorViewStub);

        }

        int loadingViewId = getLoadingViewId();
        if (loadingViewId > 0) {
            mLoadingViewStub = new ViewStub(this);
            mLoadingViewStub.setLayoutResource(loadingViewId);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mLoadingViewStub.setLayoutParams(params);

            vg.addView(mLoadingViewStub);

        }

        setContentView(vg);

        //做loader的必要判断 activity 需要使用loader
        if (isNeedLoader) {

            // An existing loader with this id was kept by the loader manager across recreation, so
            // its presenter is reused instead of building a new one.
            Loader<BasePresenter> loader = getSupportLoaderManager().getLoader(mLoaderId);
            if (loader == null) {
                // First creation: onCreateLoader builds the PresenterLoader, and onCreateActivity
                // is left to createPresenter or onLoadFinished, whichever reaches it first.
                getSupportLoaderManager().initLoader(mLoaderId, savedInstanceState, this);
            } else {

                PresenterLoader<BasePresenter> presenterLoader = (PresenterLoader<BasePresenter>) loader;
                if (presenterLoader != null) {
                    mBasePresenter = presenterLoader.mBasePresenter;
                    if (mBasePresenter != null) {
                        // The reused presenter is bound to the new activity instance with false as
                        // second argument, against true for a freshly provided presenter below.
                        mBasePresenter.initPresenter(this, false);
                    }
                    // Hands the reused presenter to the subclass; the return value is ignored
                    // here.
                    providePresenter(mBasePresenter);
                }

                if (!mCreateCalled) {
                    MyLog.d("== call onCreateActivity at onCreate,mActivityName=" + mActivityName);
                    mCreateCalled = true;
                    onCreateActivity(savedInstanceState);
                }
            }

        } else {
            // Without a loader the presenter may be null; onCreateActivity then runs
            // unconditionally and mCreateCalled plays no part.
            mBasePresenter = providePresenter(null);
            if (mBasePresenter != null) {
                mBasePresenter.initPresenter(this, true);
            }

            onCreateActivity(savedInstanceState);
        }

    }

    /**
     * 初始化 view 和 数据
     *
     * @param savedInstanceState
     */
    public void onCreateActivity(Bundle savedInstanceState) {

        // initView runs before initData, so data loading can rely on bound views; the root view
        // comes from UIUtils.getContentView.
        initView(UIUtils.getContentView(this), savedInstanceState);
        initData(savedInstanceState);

    }


    /**
     * Loader 创建完成之后，创建BasePresenter对象
     *
     * @param id
     * @param args
     * @return
     */
    @Override
    public Loader<BasePresenter> onCreateLoader(int id, Bundle args) {
        // The activity is passed twice, as it is both a Context and the PresenterFactory.
        return new PresenterLoader<>(this, this);
    }

    @Override
    protected void onDestroy() {

        mKeyEventListeners.clear();

        //移除stack缓存..
        ActivityStackN.getInstance().removeActivity(this);

        onDestroyActivity();

        mFragmentHelper = null;


        // With a loader, the loader is reset rather than calling exitPresenter; without one, the
        // presenter is told to exit directly.
        if (isNeedLoader) {

            Loader<BasePresenter> loader = getSupportLoaderManager().getLoader(mLoaderId);
            if (loader != null)
                loader.reset();

        } else {
            if (mBasePresenter != null) {
                mBasePresenter.exitPresenter();
            }
        }

        super.onDestroy();
    }

    /**
     * activity destroy 回调的方法（子类根据需要自由覆写）
     */
    public void onDestroyActivity() {
    }

    /**
     * 事件监听
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        notifyKeyListeners(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onLoadFinished(Loader<BasePresenter> loader, BasePresenter data) {
        // Stores whatever the loader delivers, then starts onCreateActivity unless an earlier path
        // already did.
        mBasePresenter = data;
        if (!mCreateCalled) {

            MyLog.d("== call onCreateActivity at onLoadFinished,mActivityName=" + mActivityName);
            mCreateCalled = true;
            onCreateActivity(mSavedInstanceState);
        }

    }

    @Override
    public void onLoaderReset(Loader<BasePresenter> loader) {
        mBasePresenter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent during the following initData call;
        // initView is not rerun and null stands in for the saved state.
        setIntent(intent);

        // Handle new Intent like runtime.
        initData(null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        MyLog.i("bundle = " + savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        MyLog.i("outState = " + outState);

        super.onSaveInstanceState(outState);
    }

    // Register/Unregister key events listener.
    public void registerKeyEventListener(KeyEventListener listener) {
        synchronized (mKeyEventListeners) {
            mKeyEventListeners.add(listener);
        }
    }

    public void unRegisterKeyEventListener(KeyEventListener listener) {
        synchronized (mKeyEventListeners) {
            mKeyEventListeners.remove(listener);
        }
    }

    /**
     * 展示dialogfragment
     * @param bundle
     * @param dialogFragment
     */
    public void showDialog(Bundle bundle, BaseDialogFragment dialogFragment){
        if (!isFinishing()) {
            mFragmentHelper.showDialog(bundle, dialogFragment);
        }
    }

}
