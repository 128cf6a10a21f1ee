/*
 * Declares one success callback per data source. LiyueaoyunBean, AxiyouJingxuanBean and
 * AxiyouVideoBean each have their own method. Results by date, vlist and vset all arrive as
 * VodXuanJiVideoListInfo lists, and only onSuccessVlist also carries a VodXuanJiVideoSetInfo. A
 * loading hint pair completes the contract.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetInfo;

public interface IPlayVideoBottomCommonFragView {
    public void dispLoadingHint();
    public void hideLoadingHint();
    public void onSuccessTejiXuanji(LiyueaoyunBean videoDataBeen);
    public void onSuccessAixiyouJingxuan(AxiyouJingxuanBean videoDataBeen);
    public void onSuccessAixiyouXuanji(AxiyouVideoBean videoDataBeen);
    public void onSuccessByDate(List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos);
    public void onSuccessVlist(List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos, VodXuanJiVideoSetInfo vodXuanJiVideoSetInfo);
    /**
     * Despite the parameter name, the list elements are VodXuanJiVideoListInfo, not
     * VodXuanJiVideoSetInfo.
     */
    public void onSuccessVset(List<VodXuanJiVideoListInfo> vodXuanJiVideoSetInfos);
}
