/*
 * Fragment that only inflates demo1_fragment. It supplies no presenter, its data and view setup do
 * nothing, and it keeps the FragmentHelper given to its constructor.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.solnemex.R;

import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;

@SuppressLint("ValidFragment")
public class Demo1Fragment extends MyBaseFragment {
    private FragmentHelper fragmentHelper;

    public Demo1Fragment(Context context, FragmentHelper fragmentHelper) {
        this.fragmentHelper = fragmentHelper;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        // Returning null leaves this fragment without a presenter.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.demo1_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }
}
