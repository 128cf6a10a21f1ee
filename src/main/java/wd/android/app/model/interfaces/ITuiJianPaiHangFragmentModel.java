/*
 * Fetches a ranking list with no argument besides the listener, which gets the list on success or
 * separate empty and fail signals.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.TuiJianPaiHangListInfo;

public interface ITuiJianPaiHangFragmentModel {
    void getTuiJianListInfo(ITuiJianPaiHangFragmentModelListener listener);
    public interface ITuiJianPaiHangFragmentModelListener {
        public void onSuccessData(List<TuiJianPaiHangListInfo> tuiJianPaiHangListInfoList);
        public void onEmpty();
        public void onFail();
    }
}
