/*
 * Test support for the "我的" screens. reset clears the helper singletons by reflection. config runs
 * the launcher until it starts its next activity, and open builds MainActivity on a named tab
 * through a MainJumpInfo extra. The view helpers collect the decor view and every added fragment's
 * view, then search from the last collected backward. So a view inside a fragment is found before
 * a view with the same id in the decor view. After each click the main looper is idled, so the
 * click's effects run before the next step.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.ui.activity.MainActivity;

/** The main screen on a tab, reached as the program does (the launcher loads the config, then MainActivity), and its views. */
public final class Mine {

    private Mine() {
    }

    /** Drops the helper singletons a previous test made: they hold that test's application (its preferences, its database). */
    public static void reset() throws Exception {
        // Each listed class must declare a static field named exactly "instance", or
        // getDeclaredField throws and the test fails. Because the field is static, the receiver
        // passed to set is null.
        for (Class<?> c : new Class<?>[] {LoginHelper.class, RecordHelper.class, CollectHelper.class, YuYueHelper.class, SettingHelper.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Loads the config through the launcher (the content server's URLs then fill UrlData). */
    public static void config() throws Exception {
        // reset runs first so that helpers created during the launch belong to this test's
        // application.
        reset();
        Program.startServer();
        // INTERNET is a normal permission, granted at install on a device; Robolectric grants only what a test names
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // setup() takes the activity through create, start and resume, so its config load begins
        // here.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Success is judged only by the launcher starting some activity; which activity it starts
        // is not checked.
        if (!Program.runUntil(() -> shadowOf(start).getNextStartedActivity() != null, 10000)) {
            throw new AssertionError("the launcher did not load the config");
        }
    }

    /** Loads the config and opens MainActivity on the given bottom tab. */
    public static MainActivity open(String tab) throws Exception {
        config();
        MainJumpInfo jump = new MainJumpInfo();
        // Flag 1 with a tab name is the same pair QuickOpenPageHelperTest expects for a jump to
        // the live tab.
        jump.flag = 1;
        jump.tab = tab;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_page", jump)).setup().get();
        // The condition never holds, so runUntil runs the looper for the full wait, 300 ms tripled
        // to about 900 ms, letting the tab's first loads settle. Its false result is ignored.
        Program.runUntil(() -> false, 300);
        return main;
    }

    /** Logs in on the account tab of "我的", as a user types and taps. */
    public static void login(FragmentActivity main, String user, String password) {
        // Order matters: the account tab must be opened first so the login fields are shown,
        // because view() only returns shown views.
        click(main, R.id.account);
        type(main, R.id.login_user_name, user);
        type(main, R.id.login_pwd, password);
        click(main, R.id.login_login);
    }

    /** Logs in as the content server's demo user and waits for the login. */
    public static void loginDemo(FragmentActivity main) throws Exception {
        login(main, "demo@example.com", "demo1234");
        // Waits on the helper's state rather than the screen, so the check does not depend on what
        // the UI shows after login.
        if (!Program.runUntil(() -> LoginHelper.getInstance().isLoginSuccess(), 10000)) throw new AssertionError("no login");
    }

    /** The views of the activity and of every fragment and dialog it shows, topmost last. */
    private static List<View> roots(FragmentActivity a) {
        List<View> roots = new ArrayList<>();
        // The decor view goes in first, so the backward loops search the fragment views, added
        // after it, before it.
        roots.add(a.getWindow().getDecorView());
        addRoots(a.getSupportFragmentManager(), roots);
        return roots;
    }

    private static void addRoots(FragmentManager fm, List<View> roots) {
        // Child fragment managers are walked depth first, so a nested fragment's view comes after
        // its parent's view.
        for (Fragment f : fm.getFragments()) {
            // Null entries and fragments that are not added are skipped along with their children.
            if (f != null && f.isAdded()) {
                if (f.getView() != null) roots.add(f.getView());
                addRoots(f.getChildFragmentManager(), roots);
            }
        }
    }

    /** The topmost view with this id that is shown. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(FragmentActivity a, int id) {
        List<View> roots = roots(a);
        // Searches from the last root backward and returns the first shown match. A match that
        // exists but is hidden does not stop the search.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        // The resource entry name makes the failure message name the missing id.
        throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
    }

    /**
     * Sets the text directly, leaving it as typing would. The view found must be a TextView, or
     * the cast throws.
     */
    public static void type(FragmentActivity a, int id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    public static void click(FragmentActivity a, int id) {
        view(a, id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text (or the nearest clickable view holding it), as a finger on it would. */
    public static void clickText(FragmentActivity a, String words) {
        List<View> roots = roots(a);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), words);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no text " + words);
    }

    private static View find(View v, String words) {
        // isShown also requires every ancestor to be visible, so hidden subtrees are skipped as a
        // whole.
        if (!v.isShown()) return null;
        // Matches by substring, so "新闻" also finds a view showing "新闻联播".
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(words)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a shown text of the screen or its dialogs contains the words. */
    public static boolean shows(FragmentActivity a, String words) {
        // Unlike view(), this searches the roots in any order, since only whether the text is
        // present matters.
        for (View root : roots(a)) if (find(root, words) != null) return true;
        return false;
    }

    /** Waits until the screen or a dialog shows the words. */
    public static boolean waitFor(FragmentActivity a, String words) throws Exception {
        return Program.runUntil(() -> shows(a, words), 10000);
    }
}
