/*
 * Two URL requests: one delivers WangPaiLanMuData with only success or fail, the other a list of
 * VodXuanJiVideoSetZeroInfo with a separate empty case.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;

public interface IVideoSetRightFragmentModel {
    public void requestTuiJianComData(String url, OnTuiJianComListener comListener);
    public void requestCaiNiXiHuanComData(String url, OnCaiNiXiHuanListener listener);

    public interface OnTuiJianComListener {
        public void onSuccess(WangPaiLanMuData wplmdata);
        public void onFail();
    }
    /**
     * A distinct type from the same-named listener in ITuiJianTogetherFragmentModel, though both
     * have the same three callbacks.
     */
    public interface OnCaiNiXiHuanListener {
        public void onSuccess(List<VodXuanJiVideoSetZeroInfo> infos);
        public void onFail();
        public void onEmpty();
    }
}
