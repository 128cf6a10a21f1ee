/*
 * Receives sub-tab data loaded by the column filter model and hands it, with its hasMore flag, to
 * the presenter's view, clearing the loading hint first so it does not stay over the shown tabs.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.model.interfaces.IColumnFilterActivityModel;

class ColumnFilterSubTabListener implements IColumnFilterActivityModel.LoadSubTabDataListern {

    final ColumnFilterActivityPresenter presenter;

     ColumnFilterSubTabListener(ColumnFilterActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getSubTabData(List<FilterTabListData> list, boolean hasMore) {
        this.presenter.view.hideLoadingHint();
        this.presenter.view.dispSubTab(list, hasMore);
    }
}
