/*
 * Base for the recommendation tab pages. It supplies a zero layout id, empty init hooks and a null
 * presenter, so each subclass overrides these hooks to show anything.
 */
package wd.android.app.ui.fragment.tuijian;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.ui.fragment.MyBaseFragment;
import wd.android.framework.BasePresenter;

/**推荐子Fragment*/
@SuppressLint("ValidFragment")
public class TuiJianChildFragment extends MyBaseFragment {

    public TuiJianChildFragment(){}

    /**
     * The context and tab info are not stored here, so a subclass that needs them keeps its own
     * copies.
     */
    public TuiJianChildFragment(Context context, TuiJianTabInfo tuiJianTabInfo){

    }

    @Override
    public int getRootViewId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }
}
