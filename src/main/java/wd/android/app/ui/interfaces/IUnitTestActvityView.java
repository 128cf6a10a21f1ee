/*
 * Declares callbacks to show a toast and to display lists of UnitTestInfo and AllChannelsInfo,
 * each list passed with its own isSuccess flag.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.UnitTestInfo;

public interface IUnitTestActvityView {
    void showToast(String msg);

    void dispUnitTestItemList(List<UnitTestInfo> unitTestInfoList, boolean isSuccess);

    void dispChannelDataByRecyleView(List<AllChannelsInfo> channels, boolean isSuccess);
}
