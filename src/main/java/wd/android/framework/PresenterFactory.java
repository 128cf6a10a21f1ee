/*
 * Supplies new presenters to PresenterLoader when it force-loads.
 */
package wd.android.framework;

public interface PresenterFactory<T extends BasePresenter> {

    T createPresenter();

}
