/*
 * Single-method contract for fetching a numbered page of a column's data into the given
 * TuiJianJingXuanFragmentAdapter.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.ColumnListInfo;
import wd.android.app.ui.adapter.TuiJianJingXuanFragmentAdapter;

public interface IDataInfomation {
    void requestData(final int pageNum, final TuiJianJingXuanFragmentAdapter adapter, final ColumnListInfo columnInfo);
}
