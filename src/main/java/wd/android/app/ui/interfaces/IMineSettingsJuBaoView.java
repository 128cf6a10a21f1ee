/*
 * Declares callbacks for loading, no-network, no-types and a FeedBackType list, plus separate
 * success and failure calls for a report and a toast.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.FeedBackType;

public interface IMineSettingsJuBaoView {
    public void dispLoading();
    public void dispHideLoading();
    public void dispNoNetWork();
    public void dispNoTypes();
    public void dispJuBaoTypes(List<FeedBackType> feedBackTypeList);
    public void dispReportSuccess();
    public void dispReportFailure();
    public void showToast(String msg);
}
