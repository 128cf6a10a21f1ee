/*
 * Handles a load-more page of comments for TranslationHuatiCommentPresenter, telling the view
 * whether more content arrived.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TranslationHuatiApplyBean;
import wd.android.app.model.interfaces.ITranslationHuatiCommentFragmentModel;

class TranslationHuatiLoadMoreCallback implements ITranslationHuatiCommentFragmentModel.LoadCommentListBack {
    final TranslationHuatiCommentPresenter presenter;
    TranslationHuatiLoadMoreCallback(TranslationHuatiCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail() {
        presenter.view.onLoadMoreFail();
    }

    @Override
    public void onSuccess(TranslationHuatiApplyBean translationHuatiApplyBean) {
        // pageIndex advances on every success, even for a null or empty page, unlike the
        // first-page callback which advances only for a non-null bean; a failure leaves it
        // unchanged.
        presenter.pageIndex++;
        if (translationHuatiApplyBean == null) {
            presenter.view.onLoadMoreSuccess(null, false);
        } else {
            // A bean whose content list is null or has no items is passed as null with false, so
            // the view sees it the same way as a null bean.
            if (translationHuatiApplyBean.getData().getContent() == null
                    || translationHuatiApplyBean.getData().getContent().size() < 1) {
                presenter.view.onLoadMoreSuccess(null, false);
            } else {
                presenter.view.onLoadMoreSuccess(translationHuatiApplyBean, true);
            }
        }
    }
}
