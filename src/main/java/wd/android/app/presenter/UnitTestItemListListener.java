/*
 * Forwards the unit-test item list and its hasMore flag from the model to the presenter's view
 * without changing either.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.UnitTestInfo;
import wd.android.app.model.interfaces.IUnitTestActivityModel;

class UnitTestItemListListener implements IUnitTestActivityModel.GetUnitTestItemListListern {

    final UnitTestActivityPresenter presenter;

     UnitTestItemListListener(UnitTestActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getResponseData(List<UnitTestInfo> list, boolean hasMore) {
        this.presenter.view.dispUnitTestItemList(list, hasMore);
    }
}
