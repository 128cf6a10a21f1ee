/*
 * Declares callbacks for a paged comment list with a submit action. The first page and later pages
 * each arrive with an isLastPage flag, alongside signals for no result, loading and a failed load.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.TranslationHuatiApplyBean;

public interface ITranslationHuatiCommentFragmentView {
    void onSuccessCommentListBack(TranslationHuatiApplyBean applyBean, boolean isLastPage);

    void disNoResult();

    void dispLoadingHint();

    void hideLoadingHint();

    void onLoadMoreSuccess(TranslationHuatiApplyBean applyBean, boolean isLastPage);

    void onLoadMoreFail();

    /**
     * Submit success and submit failure each carry a message string.
     */
    void submitApplySuccess(String msg);

    void submitApplyFail(String msg);

}
