/*
 * Declares callbacks to toggle loading and to show a no-result state typed by
 * ResultCard.ResultType. Others display a brief from an AxiyouJingxuanDataBean and a XuanJi view
 * from a list of AxiyouVideoDataBean.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AxiyouJingxuanDataBean;
import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.ui.card.ResultCard;

public interface IVideoSetBottomAiXiYouFragmentView {

    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(ResultCard.ResultType resultType);

    void dispBriefView(AxiyouJingxuanDataBean axiyouJingxuanDataBean);

    void dispXuanJiView(List<AxiyouVideoDataBean> axiyouVideoDataBeanList);

}
