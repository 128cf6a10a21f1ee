/*
 * Keeps one presenter inside a support Loader, building it on first start and handing the same
 * instance back on later starts.
 */
package wd.android.framework;

import android.content.Context;
import android.support.v4.content.Loader;

public class PresenterLoader<T extends BasePresenter> extends Loader<T> {

    public T mBasePresenter = null;
    private Context context;
    private PresenterFactory<T> factory = null;

    public PresenterLoader(Context context, PresenterFactory<T> factory) {
        super(context);
        this.context = context;
        this.factory = factory;
    }

    @Override
    protected void onForceLoad() {
        if (this.factory != null) {
            this.mBasePresenter = this.factory.createPresenter();
            if (this.mBasePresenter != null) {
                mBasePresenter.initPresenter(context, true);
                this.deliverResult(mBasePresenter);
            }
        }
    }

    @Override
    protected void onReset() {
        // Reset ends the presenter's lifecycle through exitPresenter.
        if (this.mBasePresenter != null)
            this.mBasePresenter.exitPresenter();
    }

    @Override
    protected void onStartLoading() {
        if (this.mBasePresenter != null)
            this.deliverResult(mBasePresenter);
        else
            forceLoad();
    }



}
