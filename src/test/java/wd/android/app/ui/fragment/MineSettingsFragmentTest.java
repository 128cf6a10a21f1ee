package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsFragmentTest {

    /** The switches of the settings tab are kept in the settings preferences. */
    @Test
    public void switchesPersist() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        boolean playNext = SettingHelper.getInstance().isPlayNext();
        boolean push = SettingHelper.getInstance().isAcceptMessagePush();
        boolean nonWifi = SettingHelper.getInstance().isAllowNonWifiDownLoad();
        Mine.click(main, R.id.autoPlayNextRootV);
        Mine.click(main, R.id.pushMessageRootV);
        Mine.click(main, R.id.wifiCacheRootV);
        Mine.reset(); // read back from the preferences
        assertEquals(!playNext, SettingHelper.getInstance().isPlayNext());
        assertEquals(!push, SettingHelper.getInstance().isAcceptMessagePush());
        assertEquals(!nonWifi, SettingHelper.getInstance().isAllowNonWifiDownLoad());
    }
}
