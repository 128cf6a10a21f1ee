/*
 * Finishes a submit request from TranslationHuatiCommentPresenter: the loading hint is hidden
 * first on either outcome, then the server message goes to the matching success or failure view
 * method.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.ITranslationHuatiCommentFragmentModel;

class TranslationHuatiSubmitCallback implements ITranslationHuatiCommentFragmentModel.LoadSubmitApplyMessage {
    final TranslationHuatiCommentPresenter presenter;
    TranslationHuatiSubmitCallback(TranslationHuatiCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.hideLoadingHint();
        presenter.view.submitApplyFail(msg);

    }

    @Override
    public void onSuccess(String msg) {
        presenter.view.hideLoadingHint();
        presenter.view.submitApplySuccess(msg);
    }
}
