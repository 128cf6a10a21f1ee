/*
 * Declares calls that show a NewUnitTestInfo list and pass message strings to showToast.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.NewUnitTestInfo;

public interface INewUnitTestActvityView {
    public void showToast(String msg);

    public void dispChannelDataByRecyleView( List<NewUnitTestInfo> result);
}
