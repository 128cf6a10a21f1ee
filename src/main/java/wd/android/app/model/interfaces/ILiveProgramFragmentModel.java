/*
 * Requests program data by page title; the outcome reaches a listener as success with the data,
 * empty, or failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.WangPaiLanMuData;

public interface ILiveProgramFragmentModel {
    void requestProgramData(String pageTitle, OnILiveProgramFragmentModelListener onILiveProgramFragmentModelListener);

    public interface OnILiveProgramFragmentModelListener {
        void onSuccess(WangPaiLanMuData wangPaiLanMuInfo);

        void onEmpty();

        void onFail();
    }
}
