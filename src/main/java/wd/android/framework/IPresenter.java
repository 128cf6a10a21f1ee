/*
 * Presenter lifecycle: initialise with a context, then exit once done.
 */
package wd.android.framework;

import android.content.Context;

public interface IPresenter {

    public void initPresenter(Context context, boolean isInitData);

    public void exitPresenter();
}
