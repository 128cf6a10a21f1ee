/*
 * Handles the first page of the translation list for TranslationTabPresenter, passing the list,
 * page count and column ID to the view.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TranslateListBean;
import wd.android.app.model.interfaces.ITranslationTabModel;

class TranslationTabFirstPageCallback implements ITranslationTabModel.getDataCallback {
    final TranslationTabPresenter presenter;
    TranslationTabFirstPageCallback(TranslationTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TranslateListBean> list, int totalPageNum, String currentColumnID) {
        presenter.view.onSuccessBack(list, totalPageNum, currentColumnID, true);
        // pageIndex advances only on success; a failure shows no result and leaves it unchanged.
        presenter.pageIndex++;
    }

    @Override
    public void onFail() {
        presenter.view.dispNoResult();
    }
}
