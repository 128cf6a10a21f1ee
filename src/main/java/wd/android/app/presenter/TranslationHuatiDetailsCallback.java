/*
 * Ends a details request for TranslationHuatiDetailsPresenter: the loading hint is hidden on both
 * outcomes, and only success hands the data to the view.
 */
package wd.android.app.presenter;

import wd.android.app.bean.TranslationHuatiDetailsData;
import wd.android.app.model.interfaces.ITranslationHuatiDetailsModel;

class TranslationHuatiDetailsCallback implements ITranslationHuatiDetailsModel.onSuccessDetailsInfoCallback {
    final TranslationHuatiDetailsPresenter presenter;
    TranslationHuatiDetailsCallback(TranslationHuatiDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failure makes no view call beyond hiding the hint.
     */
    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();

    }

    @Override
    public void onSuccess(TranslationHuatiDetailsData data) {
        presenter.view.hideLoadingHint();
        presenter.view.onSuccessBack(data);

    }
}
