package wd.android.app.ui.fragment;

import wd.android.app.helper.SettingHelper;
import wd.android.custom.view.DownLoadRateSelectedPopWindow;

/**
 * Saves the download-rate popup choice through SettingHelper and updates the label. The high
 * option stores 1 and shows the high text; the normal option stores 2 and shows the low text.
 */
class MineSettingsDownloadRateListener implements DownLoadRateSelectedPopWindow.OnButtonClickListener {

    final MineSettingsFragment fragment;

    MineSettingsDownloadRateListener(MineSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHigh() {
        SettingHelper.getInstance().setDownloadRelating(1);
        fragment.downloadRateText.setText("高");

    }

    @Override
    public void onNomal() {
        SettingHelper.getInstance().setDownloadRelating(2);
        fragment.downloadRateText.setText("低");
    }
}
