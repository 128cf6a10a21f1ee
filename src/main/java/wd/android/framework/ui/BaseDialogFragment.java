/*
 * Dialog fragment base. onCreateView gets and initialises the presenter, inflates the subclass's
 * layout and, when a loading layout id is given, wraps the layout in a FrameLayout with a centred
 * ViewStub for it. onViewCreated connects the dialog's key listener to onKeyDown before initView,
 * and onResume and onPause map to onShowToUser and onUnShowToUser. The presenter is exited when
 * the view is destroyed and handed back through getPresenter when the view is made again.
 */
package wd.android.framework.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import wd.android.framework.BasePresenter;

/**
 * Dialog base in the order of BaseFragment: presenter, then initView, then initData, both run once
 * the dialog holds the view. Keys pressed in the dialog go to onKeyDown unless a subclass sets its
 * own key listener on the dialog.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach; null before that.
     */
    public FragmentActivity mActivity;
    /**
     * Works on this dialog's child fragments, so containers inside its own layout can be used.
     */
    public FragmentHelper mFragmentHelper;

    private BasePresenter mBasePresenter;
    private ViewStub mLoadingViewStub;
    /**
     * Set once dispLoadingView has made the stub visible, which inflates its layout;
     * hideLoadingView acts only after that.
     */
    private boolean mLoadingViewInflated;

    public BaseDialogFragment() {
    }

    public abstract int getRootViewId();

    public abstract void initView(View rootView, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Receives the presenter kept from the previous view, or null the first time; returning null
     * means the dialog has no presenter.
     */
    public abstract BasePresenter getPresenter(BasePresenter presenter);

    /**
     * 0 or less means no loading overlay, and the layout is returned without a frame.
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

    public void dispLoadingView() {
        if (mLoadingViewStub != null) {
            mLoadingViewInflated = true;
            mLoadingViewStub.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (mLoadingViewStub != null && mLoadingViewInflated) {
            mLoadingViewStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mFragmentHelper = new FragmentHelper(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is ready before the layout is inflated, so initView can already use it.
        mBasePresenter = getPresenter(mBasePresenter);
        if (mBasePresenter != null) {
            mBasePresenter.initPresenter(mActivity, true);
        }
        int rootViewId = getRootViewId();
        View content = rootViewId > 0 ? inflater.inflate(rootViewId, container, false) : null;
        int loadingViewId = getLoadingViewId();
        // Reset on every new view, because a new view means a new stub.
        mLoadingViewStub = null;
        mLoadingViewInflated = false;
        if (loadingViewId <= 0) {
            return content;
        }
        FrameLayout frame = new FrameLayout(inflater.getContext());
        if (content != null) {
            frame.addView(content);
        }
        // On its first show the stub puts the loading layout in its place, centred over the
        // content.
        mLoadingViewStub = new ViewStub(inflater.getContext(), loadingViewId);
        frame.addView(mLoadingViewStub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /** Views are set up before the dialog takes the view as its content, as fragments set theirs up in onViewCreated. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog; then no key listener is
        // set, and onKeyDown gets nothing.
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only key-down events reach onKeyDown; key-up and other actions return false,
                    // so the dialog handles them as usual.
                    return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
                }
            });
        }
        initView(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView, once the activity has finished its own creation.
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        onShowToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        onUnShowToUser();
    }

    @Override
    public void onDestroyView() {
        // The presenter is exited together with the view that onCreateView initialised it for; the
        // field keeps it for getPresenter when the view is made again.
        if (mBasePresenter != null) {
            mBasePresenter.exitPresenter();
        }
        super.onDestroyView();
    }
}
