/*
 * Declares callbacks to toggle loading and to show a ResultCard.ResultType no-result state.
 * Another displays a XuanJi view from a LiyueaoyunDataBean together with its
 * LiyueaoyunDataItemListBean list.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.LiyueaoyunDataBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.card.ResultCard;

public interface IVideoSetBottomTeJiFragmentView {

    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(ResultCard.ResultType resultType);

    void dispXuanJiView(LiyueaoyunDataBean liyueaoyunDataBean, List<LiyueaoyunDataItemListBean> liyueaoyunDataItemListBeen);

}
