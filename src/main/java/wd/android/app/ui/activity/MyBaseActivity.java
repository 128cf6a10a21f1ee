/*
 * Maps BaseFragmentActivity's getLayoutId and providePresenter hooks onto the abstract
 * getRootViewId and getPresenter that every screen here implements, passing arguments and results
 * straight through.
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.base.BaseFragmentActivity;
import wd.android.framework.BasePresenter;

/**
 * Base of this version's screens: they name their layout in getRootViewId and their presenter in
 * getPresenter.
 */
public abstract class MyBaseActivity extends BaseFragmentActivity {

    /**
     * Several subclasses return 0 here and build their views in code instead.
     */
    public abstract int getRootViewId();

    public abstract BasePresenter getPresenter(BasePresenter presenter);

    @Override
    public int getLayoutId() {
        return getRootViewId();
    }

    @Override
    public BasePresenter providePresenter(BasePresenter presenter) {
        return getPresenter(presenter);
    }

    /**
     * Re-declared here so classes of this package (image loading callbacks) can hide it.
     */
    @Override
    protected void hideLoadingView() {
        super.hideLoadingView();
    }
}
