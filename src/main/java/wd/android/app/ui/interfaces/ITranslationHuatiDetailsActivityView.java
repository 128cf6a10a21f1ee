/*
 * Declares callbacks that hand a TranslationHuatiDetailsData result to a view and show or hide a
 * loading hint.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.TranslationHuatiDetailsData;

public interface ITranslationHuatiDetailsActivityView {
    void onSuccessBack(TranslationHuatiDetailsData translationHuatiData);

    void dispLoadingHint();

    void hideLoadingHint();
}
