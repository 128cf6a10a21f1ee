package wd.android.app.ui.fragment;

import cn.solnemex.R;

import wd.android.app.helper.SettingHelper;
import wd.android.app.model.SinaModel;

/**
 * Reacts to the result of the share-account login started from MineSettingsFragment. On completion
 * it switches the binding icon to the open image and records the account as bound in
 * SettingHelper. The session, exception and cancel callbacks leave both the icon and the setting
 * unchanged.
 */
class MineSettingsSinaLoginListener implements SinaModel.onLoginListener {


    final MineSettingsFragment fragment;

    MineSettingsSinaLoginListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String data) {
        fragment.sinaBindingSwitch
                .setImageResource(R.drawable.setting_message_open);
        SettingHelper.getInstance().setBandShareAccount(true);
    }

    @Override
    public void onSessionNotValid(String data) {
    }

    @Override
    public void onWeiboException(String data) {
    }

    @Override
    public void onCancel(String data) {
    }
}
