/*
 * Builds MainActivity from an intent carrying a MainJumpInfo under "intent_page" and checks what
 * the screen does with it. Flag -1 with a Version leads to the update dialog rules, and flag 1
 * with a tab name selects that tab. Other tests cover the two-press Back exit, recreation with its
 * restored fragments, and the history panel opened through Home.open with its records and login
 * form. SettingHelper is a singleton, so a choice made in one activity, such as "never show the
 * update", carries into the next activity opened in the same test.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtazo.greendao.dbean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Mine;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.Version;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.fragment.HomeHuDongFragment;
import wd.android.app.ui.fragment.dialog.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Idles the main looper after setup so posted work, such as committing the update dialog, is
     * done before the caller inspects fragments.
     */
    private static MainActivity open(MainJumpInfo jump) {
        Intent intent = new Intent().putExtra("intent_page", jump);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Builds a version jump (flag -1). forced is "1" or "0". The download address ends with the
     * number, so a test can tell which version a started intent belongs to.
     */
    private static MainJumpInfo withVersion(String num, String forced) {
        Version v = new Version();
        v.setVersionsNum(num);
        v.setVersionsName("9.9.9");
        v.setVersionsUpdate(forced);
        v.setVersionsinfo("新版本");
        v.setVersionsUrl("http://api.cbox.example/download/" + num + ".apk");
        MainJumpInfo jump = new MainJumpInfo();
        jump.flag = -1;
        jump.version = v;
        return jump;
    }

    /**
     * Returns null when no UpdateDialog is among the attached fragments, which is how the tests
     * assert that no dialog was shown.
     */
    private static UpdateDialog dialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof UpdateDialog) return (UpdateDialog) f;
        return null;
    }

    /** A newer version carried from the start page offers the update; "update" opens its download address. */
    @Test
    public void newerVersionOffersTheUpdate() {
        // Reset first, so a "never" chosen in an earlier test cannot hide the dialog.
        SettingHelper.getInstance().setShowUpdateDialog(true);
        MainActivity main = open(withVersion("6151", "0"));
        UpdateDialog dialog = dialog(main);
        // left_button is the update choice. It starts ACTION_VIEW on the version's download
        // address.
        dialog.getView().findViewById(R.id.left_button).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://api.cbox.example/download/6151.apk", view.getDataString());
        // A non-forced update leaves the main screen running.
        assertFalse(main.isFinishing());
    }

    /** The dialog's rules: not for the same version, not when the user said "never" unless forced; forced update exits. */
    @Test
    public void updateDialogRules() {
        SettingHelper.getInstance().setShowUpdateDialog(true);
        // 6150 counts as the current version, so even a forced jump shows no dialog.
        assertNull(dialog(open(withVersion("6150", "1"))));
        MainActivity main = open(withVersion("6151", "0"));
        // right_button is "never". Idling lets the dismissal commit before the fragment list is
        // checked.
        dialog(main).getView().findViewById(R.id.right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(main));
        assertFalse(SettingHelper.getInstance().isShowUpdateDialog());
        // After "never", a non-forced newer version is no longer offered.
        assertNull(dialog(open(withVersion("6151", "0"))));
        // Forced, the dialog shows despite the "never" setting, with the separate forced button
        // row, and its right button finishes the activity.
        MainActivity forced = open(withVersion("6151", "1"));
        View buttons = dialog(forced).getView().findViewById(R.id.ll_operate_forced);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        dialog(forced).getView().findViewById(R.id.right_button_forced).performClick();
        assertTrue(forced.isFinishing());
    }

    /** Back once warns, back again within two seconds exits; a screen that takes Back keeps the app open. */
    @Test
    public void backTwiceExits() {
        MainActivity main = open(null);
        // A listener returning true consumes Back, so neither press warns or exits.
        main.setOnBackPressedListener(() -> true);
        main.onBackPressed();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Clearing the listener returns Back to the warn-then-exit behaviour.
        main.setOnBackPressedListener(null);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first press only shows logout_info. The second follows at once, well inside the
        // two-second window, and finishes the activity.
        assertEquals(main.getString(R.string.logout_info), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The top bar's history button lists the play records in a panel with room; a record opens its player. */
    @Test
    public void historyButtonListsRecordsThatPlay() throws Exception {
        Mine.reset();
        MainActivity main = Home.open(0, RecyclerView.class);
        Record record = new Record();
        record.setVid("a1b2c3d4e5f60002");
        record.setVsetid("VSET100001");
        record.setTitle("刚看过的节目");
        record.setVideoimg("http://img.cbox.example/a.png");
        // Saved after the home screen loads and before the panel opens, so the panel's list must
        // include it.
        RecordHelper.getInstance().saveRecordDBAndSync(record);
        Mine.click(main, R.id.historyL);
        assertTrue(Mine.waitFor(main, "刚看过的节目"));
        // A height of zero would mean the panel was laid out with no room for its list.
        assertTrue(Mine.view(main, R.id.historyRecyclerViewPullToRefresh).getHeight() > 0);
        Mine.clickText(main, "刚看过的节目");
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged out, the history panel's 登录 opens the login form, where the demo account logs in. */
    @Test
    public void historyLoginLinkLogsInThroughTheLoginForm() throws Exception {
        Mine.reset();
        MainActivity main = Home.open(0, RecyclerView.class);
        Mine.click(main, R.id.historyL);
        Mine.click(main, R.id.history_pop_logintv);
        // The login button's text confirms the login form, not the history panel, is now showing.
        assertEquals("登录", ((TextView) Mine.view(main, R.id.dialog_login)).getText().toString());
        Mine.type(main, R.id.dialog_login_user, "demo@example.com");
        Mine.type(main, R.id.dialog_login_pwd, "demo1234");
        Mine.click(main, R.id.dialog_login);
        assertTrue(Mine.waitFor(main, "登陆成功"));
        // The helper's state confirms the login, in addition to the toast.
        assertTrue(LoginHelper.getInstance().isLoginSuccess());
    }

    /** The login form's QQ button opens the web login page over https. */
    @Test
    public void qqWebLoginPageOpensOverHttps() throws Exception {
        Mine.reset();
        MainActivity main = Home.open(0, RecyclerView.class);
        Mine.click(main, R.id.historyL);
        Mine.click(main, R.id.history_pop_logintv);
        Mine.click(main, R.id.dialog_login_qq);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(QQLoginWebActivity.class.getName(), page.getComponent().getClassName());
        // The address is the assertion message, so a failure shows what was opened.
        assertTrue(page.getStringExtra("htmlUrlParam"), page.getStringExtra("htmlUrlParam").startsWith("https://"));
    }

    /** A push jump (flag 1) opens the main screen on the asked tab. */
    @Test
    public void pushJumpSelectsTheTab() {
        MainJumpInfo jump = new MainJumpInfo();
        jump.flag = 1;
        // The tab is picked by its name, which is also the fragment's tag checked below.
        jump.tab = "互动";
        MainActivity main = open(jump);
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("互动");
        assertTrue(shown instanceof HomeHuDongFragment && shown.isVisible());
        // Only the requested tab's fragment is created; the fragment tagged "推荐" is never added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("推荐"));
    }

    /** Recreated (the device turned), the main screen shows the recommend tab alone, not over the tab left open. */
    @Test
    public void recreatedScreenShowsOneTab() {
        // Child 7 of the bottom bar is tab 3, following Home's 2*tab+1 rule, where spacers sit
        // between tabs (2*3+1 = 7).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottom_bar)).getChildAt(7).performClick(); // 互动
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity with its saved state, so the fragment
        // manager restores the fragments that were added before.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("推荐").isVisible());
        // The "互动" fragment must still exist after restoring, or this call throws, but it has to
        // be hidden behind the recommend tab.
        assertFalse(controller.get().getSupportFragmentManager().findFragmentByTag("互动").isVisible());
    }

    /** Recreated (the device turned) on the mine tab, the main screen comes back with the mine tab's account page. */
    @Test
    public void recreatedScreenKeepsTheMineTab() {
        MainJumpInfo jump = new MainJumpInfo();
        jump.flag = 1;
        jump.tab = "我的";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("intent_page", jump)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild, the mine tab's account page must be showing again.
        assertTrue(Mine.view(controller.get(), R.id.account_root).isShown());
    }
}
