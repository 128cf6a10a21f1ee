/*
 * Checks the settings page of 我的. Tapping three labelled switches inverts their SettingHelper
 * values, and the new values still hold after Mine.reset. The survey entry starts SurveyActivity,
 * and its WebView loads the URL the server gives.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Mine;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.SurveyActivity;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsFragmentTest {

    /** The switches of the settings tab, tapped by their labels, are kept in the settings preferences. */
    @Test
    public void switchesPersist() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        // The starting values are recorded first, so the test holds whatever the preferences start
        // with; each tap must invert exactly one of them.
        boolean playNext = SettingHelper.getInstance().isPlayNext();
        boolean push = SettingHelper.getInstance().isAcceptMessagePush();
        boolean nonWifi = SettingHelper.getInstance().isAllowNonWifiDownLoad();
        Mine.clickText(main, "自动播放下一集");
        Mine.clickText(main, "消息推送");
        Mine.clickText(main, "非WiFi下载");
        Mine.reset(); // read back from the preferences
        // Each value is compared with the negation of what was read before the taps.
        assertEquals(!playNext, SettingHelper.getInstance().isPlayNext());
        assertEquals(!push, SettingHelper.getInstance().isAcceptMessagePush());
        assertEquals(!nonWifi, SettingHelper.getInstance().isAllowNonWifiDownLoad());
    }

    /** 调研 opens the survey page the server names. */
    @Test
    public void surveyOpensTheServersPage() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        Mine.click(main, R.id.userDiaoYanRootV);
        // Home.next yields the intent that the tap started, and the intent must name
        // SurveyActivity.
        Intent open = Home.next(main);
        assertEquals(SurveyActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from that same intent, so its extras decide the page. The WebView
        // shadow records the last URL loaded.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, open).setup().get();
        assertEquals("http://share.cbox.example/survey/2017", shadowOf((WebView) survey.findViewById(R.id.webViewRoot)).getLastLoadedUrl());
    }
}
