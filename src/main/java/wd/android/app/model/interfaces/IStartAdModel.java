/*
 * One request for the startup ad, answered through a listener with the ad info or a bare failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.StartAdInfo;

/**
 * The interface Start ad model.
 */
public interface IStartAdModel {
    void getStartAd(OnStartAdListener listener);

    public interface OnStartAdListener {
        void onSuccess(StartAdInfo startAdInfo);

        void onFailure();
    }
}
