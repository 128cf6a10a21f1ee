/*
 * Declares callbacks for a paged list of TranslateListBean items, plus two ad callbacks and
 * loading and empty states. The first page and later pages each carry the page number, a subject
 * URL string and an isLastPage flag.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TranslateListBean;
import wd.android.app.player.bean.AdCommonInfo;

public interface ITranslationTabFragmentView {
    void onSuccessBack(List<TranslateListBean> translationInfos, int page, String subjectUrl, boolean isLastPage);

    /**
     * These two separate methods each deliver their own AdCommonInfo.
     */
    void onSuccessGetHudongyetonglan1(AdCommonInfo adCommonInfo);
    void onSuccessGetHudongyetonglan2(AdCommonInfo adCommonInfo);

    void onLoadMoreSuccess(List<TranslateListBean> translationInfos, int page, String subjectUrl, boolean isLastPage);

    void onLoadMoreFail();

    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();
}
