/*
 * Handles the first page of the comment list for TranslationHuatiCommentPresenter; a null bean or
 * a failure shows the no-result view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TranslationHuatiApplyBean;
import wd.android.app.model.interfaces.ITranslationHuatiCommentFragmentModel;

class TranslationHuatiFirstPageCallback implements ITranslationHuatiCommentFragmentModel.LoadCommentListBack {
    final TranslationHuatiCommentPresenter presenter;
    TranslationHuatiFirstPageCallback(TranslationHuatiCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail() {
        presenter.view.disNoResult();
    }

    @Override
    public void onSuccess(TranslationHuatiApplyBean translationHuatiApplyBean) {
        if(translationHuatiApplyBean != null){
            // pageIndex advances only when a page was delivered, so a failed or null first load
            // leaves it unchanged.
            presenter.view.onSuccessCommentListBack(translationHuatiApplyBean, true);
            presenter.pageIndex++;
        }else{
            presenter.view.disNoResult();
        }
    }
}
