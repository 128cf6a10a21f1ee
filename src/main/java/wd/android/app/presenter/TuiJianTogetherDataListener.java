/*
 * Last step of the recommendation preload started by TuiJianRootModelListener. On success it
 * stores the processed TuiJianJingXuanInfo in MyManager under key "2", and on failure it stores
 * null under that key, next to the raw data kept under key "1".
 */
package wd.android.app.presenter;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;
import wd.android.custom.MyManager;

/** Stores the TuiJianJingXuanInfo built by TuiJianRootModelListener. */
class TuiJianTogetherDataListener implements ITuiJianTogetherFragmentModel.OnGetTuiJianJingXuanDataListener {
    final TuiJianRootModelListener parent;

    TuiJianTogetherDataListener(TuiJianRootModelListener parent) { this.parent = parent; }

    @Override
    public void onFail() { MyManager.putData("2", null); }

    @Override
    public void onSuccess( TuiJianJingXuanInfo tuiJianJingXuanInfo ) {
        MyManager.putData("2", tuiJianJingXuanInfo);
    }
}
