/*
 * getPresenter creates the TranslationHuatiDetailsPresenter and registers this activity as its
 * view, and initData passes the "chat_id" extra to presenter.getData. The presenter answers
 * through the ITranslationHuatiDetailsActivityView callbacks. The loading hints map to the base
 * loading view, and onSuccessBack puts a comment fragment built from the data into the container.
 */
package wd.android.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.solnemex.R;

import wd.android.app.bean.TranslationHuatiDetailsData;
import wd.android.app.presenter.TranslationHuatiDetailsPresenter;
import wd.android.app.ui.fragment.TranslationHuatiCommentFragment;
import wd.android.app.ui.interfaces.ITranslationHuatiDetailsActivityView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * Topic chat page of the interaction tab: loads the topic of the "chat_id" extra and shows its
 * comments (TranslationHuatiCommentFragment) in R.id.fragments.
 */
public class TranslationHuatiDetailsActivity extends MyBaseActivity implements
        ITranslationHuatiDetailsActivityView, View.OnClickListener {
    /**
     * Set in getPresenter; initData relies on the base class having called getPresenter first.
     */
    private TranslationHuatiDetailsPresenter presenter;

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        presenter = new TranslationHuatiDetailsPresenter(this);
        presenter.setITranslationHuatiDetailsActivityView(this);
        return presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_huati_details;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        UIUtils.findView(rootView, R.id.backImage).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "chat_id" passes null to the presenter.
        presenter.getData(getIntent().getStringExtra("chat_id"));
    }

    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener, so every click closes the page.
        finish();
    }

    @Override
    public void onSuccessBack(TranslationHuatiDetailsData translationHuatiData) {
        // replace, not add, so a second success swaps out the earlier comment fragment instead of
        // stacking a new one on it.
        mFragmentHelper.replace(null, R.id.fragments, TranslationHuatiCommentFragment.newInstance(translationHuatiData));
    }

    @Override
    public void dispLoadingHint() {
        dispLoadingView();
    }

    @Override
    public void hideLoadingHint() {
        hideLoadingView();
    }
}
