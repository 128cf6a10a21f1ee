/*
 * Declares callbacks for loading, no-network, no-type and a FeedBackType list, plus a toast.
 * Unlike the JuBao view, it has only a success callback for feedback.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.FeedBackType;

public interface IMineSettingsUserHelpView {
    public void dispLoading();
    public void dispNoNetWork();
    public void dispNoFeedBackType();
    public void dispFeedBackTypes(List<FeedBackType> feedBackTypeList);
    public void hideLoading();
    public void dispFeedBackSuccess();
    public void showToast(String msg);
}
