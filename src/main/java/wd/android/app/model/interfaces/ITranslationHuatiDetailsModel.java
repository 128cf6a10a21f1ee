/*
 * One request for topic details from a URL, answered through a callback with the details bean or a
 * bare failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.TranslationHuatiDetailsData;

public interface ITranslationHuatiDetailsModel {

    void getDetailsInfo(String url, onSuccessDetailsInfoCallback callback);

    interface onSuccessDetailsInfoCallback {
        void onSuccess(TranslationHuatiDetailsData detailsBean);

        void onFail();
    }
}
