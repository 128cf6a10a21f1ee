/*
 * Requests sub-tab data and delivers it as a JingXuanInfo on success; failure carries no detail
 * and there is no empty case.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.JingXuanInfo;

public interface ITuiJianRootFragmentModel {

    void requestSubTabData(ITuiJianRootFragmentModelListener listener);

    public interface ITuiJianRootFragmentModelListener{
        public void onFail();

        public void onSuccess(JingXuanInfo jingXuanInfo);
    }
}
