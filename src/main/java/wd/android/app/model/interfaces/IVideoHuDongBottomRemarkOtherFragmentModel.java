/*
 * Requests ranking data with no URL argument and reports a TuiJianPaiHangInfo on success or a bare
 * failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.TuiJianPaiHangInfo;

public interface IVideoHuDongBottomRemarkOtherFragmentModel {
    public void requestPaiHangData(OnPaiHangListener listener);
    interface OnPaiHangListener{
        public void onSuccess(TuiJianPaiHangInfo data);
        public void onFail();
    }
}
