/*
 * Handles a load-more page of the translation list, telling the view whether items arrived.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TranslateListBean;
import wd.android.app.model.interfaces.ITranslationTabModel;

class TranslationTabLoadMoreCallback implements ITranslationTabModel.getDataCallback {
    final TranslationTabPresenter presenter;
    TranslationTabLoadMoreCallback(TranslationTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TranslateListBean> list, int totalPageNum, String currentColumnID) {
        // pageIndex advances on every success, including an empty page; a null or empty list is
        // passed as null with false, while page count and column ID still go through.
        presenter.pageIndex++;
        if (list == null || list.size() < 1) {
            presenter.view.onLoadMoreSuccess(null, totalPageNum, currentColumnID, false);
        } else {
            presenter.view.onLoadMoreSuccess(list, totalPageNum, currentColumnID, true);
        }
    }

    @Override
    public void onFail() {
        presenter.view.onLoadMoreFail();
    }
}
