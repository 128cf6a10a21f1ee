/*
 * Declares the callbacks a start screen receives to move on to a guide, a start ad, the home page
 * or an update dialog.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.StartAdInfo;
import wd.android.app.bean.Version;

public interface IStartActivityView {
    void onShowGuideActivity();

    void onShowStartAdFragment(StartAdInfo startAdInfo);

    void onToHomePage();

    void onShowUpdateDialog(Version version);
}
