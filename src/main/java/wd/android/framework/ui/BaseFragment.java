/*
 * Fragment base that works with BaseFragmentActivity. While attached, it registers a key listener
 * on that activity, which passes key-downs to onKeyDown only while the fragment is visible.
 * onCreateView gets and initialises the presenter, then createRootView inflates the layout, with a
 * loading stub over it if one is given; onViewCreated runs initView and then initData. onResume,
 * onPause, setUserVisibleHint and onHiddenChanged all call updateShown, which fires onShowToUser
 * or onUnShowToUser only when the combined shown state changes.
 */
package wd.android.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import wd.android.app.ui.base.BaseFragmentActivity;
import wd.android.framework.BasePresenter;

/**
 * Fragment base, in the order of BaseFragmentActivity: the presenter is made and initialised
 * (it loads its data) first, then initView, then initData. It gets the activity's key events
 * while it is visible, and onShowToUser/onUnShowToUser when it comes into or out of sight.
 */
public abstract class BaseFragment extends Fragment {
    public FragmentActivity mActivity;
    /**
     * Works on this fragment's child fragments, so containers in its own layout can be used.
     */
    public FragmentHelper mFragmentHelper;

    private BasePresenter mBasePresenter;
    private ViewStub mLoadingViewStub;
    private boolean mLoadingViewInflated;
    /**
     * The shown state last passed to the callbacks. It starts false, so the first time the
     * fragment becomes resumed and visible it gets onShowToUser.
     */
    private boolean mShown;

    /**
     * A single instance is kept for the fragment's life, so onDetach removes the same object that
     * onAttach registered.
     */
    private final BaseFragmentActivity.KeyEventListener mKeyListener = new BaseFragmentActivity.KeyEventListener() {
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // isVisible is false while the fragment is hidden, not added or without a view, and in
            // those cases the key passes on unhandled.
            return isVisible() && BaseFragment.this.onKeyDown(keyCode, event);
        }
    };

    public BaseFragment() {
    }

    public abstract int getRootViewId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * @param presenter the one this fragment had before its view was made again, or null
     */
    public abstract BasePresenter getPresenter(BasePresenter presenter);

    /**
     * A layout shown centered over the content by dispLoadingView; 0 for none.
     */
    public int getLoadingViewId() {
        return 0;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected void onShowToUser() {
    }

    protected void onUnShowToUser() {
    }

    protected void dispLoadingView() {
        if (mLoadingViewStub != null) {
            mLoadingViewInflated = true;
            mLoadingViewStub.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (mLoadingViewStub != null && mLoadingViewInflated) {
            mLoadingViewStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mFragmentHelper = new FragmentHelper(getChildFragmentManager());
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).registerKeyEventListener(mKeyListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The earlier presenter is handed back so a subclass can keep it when the view is
        // recreated; whichever is returned is initialised again.
        mBasePresenter = getPresenter(mBasePresenter);
        if (mBasePresenter != null) {
            mBasePresenter.initPresenter(mActivity, true);
        }
        // A new view gets a new stub, so the old stub and its shown flag are forgotten.
        mLoadingViewStub = null;
        mLoadingViewInflated = false;
        return createRootView(inflater, container, getRootViewId(), getLoadingViewId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * The layout, wrapped in a frame with a loading stub over it when there is a loading layout.
     */
    View createRootView(LayoutInflater inflater, ViewGroup container, int rootViewId, int loadingViewId) {
        // A rootViewId of 0 or less gives no content; with a loading layout, the frame then holds
        // only the stub.
        View content = rootViewId > 0 ? inflater.inflate(rootViewId, container, false) : null;
        if (loadingViewId <= 0) {
            return content;
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        if (content != null) {
            // The frame takes the content's layout params so it sizes inside the container as the
            // content would have, and the content then fills the frame.
            if (content.getLayoutParams() != null) {
                frame.setLayoutParams(content.getLayoutParams());
            }
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The stub sits centred over the content and stays empty until dispLoadingView shows it.
        mLoadingViewStub = new ViewStub(inflater.getContext(), loadingViewId);
        frame.addView(mLoadingViewStub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the fragment is attached; isResumed is false then, so the
        // state stays not shown.
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    private void updateShown() {
        // Shown needs all three: resumed, not hidden by a transaction, and a visible hint; for
        // example, a resumed page that a pager marks as not visible counts as not shown.
        boolean shown = isResumed() && !isHidden() && getUserVisibleHint();
        // Only a change calls back, so repeated events with the same state do not repeat
        // onShowToUser.
        if (shown != mShown) {
            mShown = shown;
            if (shown) {
                onShowToUser();
            } else {
                onUnShowToUser();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mBasePresenter != null) {
            // Exited with the view; the field keeps the presenter for getPresenter when the view
            // is made again.
            mBasePresenter.exitPresenter();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Matches the registration in onAttach, so the activity stops forwarding keys to this
        // fragment.
        if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).unRegisterKeyEventListener(mKeyListener);
        }
        super.onDetach();
    }
}
