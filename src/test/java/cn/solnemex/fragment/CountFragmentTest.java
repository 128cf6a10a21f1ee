/*
 * Drives MainActivity's account panel through Robolectric by view ids. Each test opens the
 * activity, switches to the panel behind the count radio button, fills a login or registration
 * form, and polls with Program.runUntil until the network result shows as a toast, a view, a
 * preference or a fragment. Tests that check where the password travels attach
 * Program.requestLines before acting. They then assert that the endpoint path appears in Apache
 * HttpClient's logged request and header lines while the password never does. The captcha test
 * changes the application's path map before the form opens, so the form's first fetch already uses
 * the replaced address.
 */
package cn.solnemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.solnemex.MainApplication;
import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class CountFragmentTest {

    /**
     * Built anew for each test in openAccount and read by login and every test, so no view state
     * carries over between tests.
     */
    private MainActivity main;

    @Before
    public void openAccount() throws Exception {
        OldProgram.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login form only exists after this switch, so the wait below polls for its button
        // rather than reading it straight away.
        main.findViewById(R.id.count_radio_button).performClick();
        // runUntil triples its limit, so this waits up to 6 seconds, idling the main looper in 100
        // ms steps.
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.login_button) != null, 2000));
    }

    /**
     * Only fills and clicks; it does not wait, so each caller polls for the outcome it expects.
     */
    private void login(String name, String password) {
        ((EditText) main.findViewById(R.id.user_name_edit_text)).setText(name);
        ((EditText) main.findViewById(R.id.password_edit_text)).setText(password);
        // The request runs off the main thread, and its result reaches the views only while
        // runUntil idles the looper.
        main.findViewById(R.id.login_button).performClick();
    }

    /** The server's user logs in (over Apache HttpClient, the password in the form body, not the address) and the panel shows the nickname it fetched. */
    @Test
    public void loginShowsTheNickname() throws Exception {
        // Must come before the click: the handler sees only records logged after it is attached.
        // It also raises the header logger to FINE so those lines are produced.
        List<String> sent = Program.requestLines();
        login("demo@example.com", "demo1234");
        TextView nick = (TextView) main.findViewById(R.id.user_login_in_name);
        // contentEquals compares with the CharSequence that getText returns. The nickname comes
        // from a second request after login, hence the 10000 ms (30 s) limit.
        assertTrue(Program.runUntil(() -> "演示用户".contentEquals(nick.getText()), 10000));
        assertTrue(nick.isShown());
        // The name field is hidden once the logged-in panel replaces the form.
        assertFalse(main.findViewById(R.id.user_name_edit_text).isShown());
        // Checks that the nickname is also saved in the "user_info" preferences under "nicknm".
        // The "" default makes a missing entry fail the assertion.
        assertEquals("演示用户", main.getSharedPreferences("user_info", 0).getString("nicknm", ""));
        // The captured lines are the assertion message, so a failure shows every logged line.
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.contains("/login?")));
        // The header logger writes the request line and headers, so the password's absence from
        // all of them shows it was not part of the address.
        assertFalse(sent.toString(), sent.stream().anyMatch(l -> l.contains("demo1234")));
    }

    /** A wrong password shows the server's message and stays on the login form. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("demo@example.com", "wrong999");
        // showedToast matches any toast shown so far, not just the latest one, so a later toast
        // cannot hide it.
        assertTrue(Program.runUntil(() -> ShadowToast.showedToast("用户名或密码错误"), 10000));
        assertTrue(main.findViewById(R.id.login_button).isShown());
        // The logout button stays hidden because no login took effect.
        assertFalse(main.findViewById(R.id.login_out_button).isShown());
    }

    /** The e-mail registration row, tapped, opens the registration form in the panel. */
    @Test
    public void emailRowOpensTheRegistrationForm() throws Exception {
        View row = main.findViewById(R.id.email_register_linear_layout);
        // Waits for layout to give the row a height before clicking it.
        assertTrue(Program.runUntil(() -> row.getHeight() > 0, 2000));
        row.performClick();
        // The null check comes first because the form's views exist only after the click inflates
        // them.
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.email_edit_text) != null
                && main.findViewById(R.id.email_edit_text).isShown(), 2000));
    }

    /** The e-mail registration in the panel sends the password in its form body, not in the address, and goes on to activation. */
    @Test
    public void emailRegistrationKeepsThePasswordOutOfTheAddress() throws Exception {
        // Attached before the row is opened, so the captcha request and the registration request
        // are both captured.
        List<String> sent = Program.requestLines();
        View row = main.findViewById(R.id.email_register_linear_layout);
        assertTrue(Program.runUntil(() -> row.getHeight() > 0, 2000));
        row.performClick();
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.email_edit_text) != null, 2000));
        ((EditText) main.findViewById(R.id.email_edit_text)).setText("panel.user@example.com");
        ((EditText) main.findViewById(R.id.email_password_edit_text)).setText("secret88");
        ((EditText) main.findViewById(R.id.email_password_confirm_edit_text)).setText("secret88");
        ((EditText) main.findViewById(R.id.captcha_edit_text)).setText("a1b2");
        ((CheckBox) main.findViewById(R.id.agree_check_box)).setChecked(true);
        // Every field, including the agreement box, is filled before commit, so only the server's
        // answer decides what follows.
        main.findViewById(R.id.commit_button).performClick();
        // The fragment tagged "activeEmail" appearing is the sign that registration moved on to
        // activation.
        assertTrue(Program.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("activeEmail") != null, 10000));
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.contains("/emailreg?")));
        assertFalse(sent.toString(), sent.stream().anyMatch(l -> l.contains("secret88")));
    }

    /** The phone registration in the panel sends the password in its form body, not in the address, and registers. */
    @Test
    public void phoneRegistrationKeepsThePasswordOutOfTheAddress() throws Exception {
        List<String> sent = Program.requestLines();
        // An 11-digit number made of "139" and eight zero-padded digits of nanoTime. For example,
        // a remainder of 12345 gives "13900012345", so the number differs from run to run.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        View row = main.findViewById(R.id.phone_register_linear_layout);
        assertTrue(Program.runUntil(() -> row.getHeight() > 0, 2000));
        row.performClick();
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.phone_edit_text) != null, 2000));
        ((EditText) main.findViewById(R.id.phone_edit_text)).setText(phone);
        ((EditText) main.findViewById(R.id.captcha_edit_text)).setText("a1b2");
        // Asks for the SMS code and waits for the success toast before typing it. The code entered
        // next is phone.substring(5), the last six digits ("13900012345" gives "012345").
        main.findViewById(R.id.get_captcha_message_text_view).performClick();
        assertTrue(Program.runUntil(() -> ShadowToast.showedToast("发送成功"), 10000));
        ((EditText) main.findViewById(R.id.captcha_message_edit_text)).setText(phone.substring(5)); // the code the server sent
        ((EditText) main.findViewById(R.id.input_password_edit_text)).setText("secret88");
        ((EditText) main.findViewById(R.id.reinput_password_edit_text)).setText("secret88");
        main.findViewById(R.id.commit_button).performClick();
        // Success is judged only by the toast text. The path and password checks follow once it
        // appears.
        assertTrue(Program.runUntil(() -> ShadowToast.showedToast("注册成功"), 10000));
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.contains("/phonereg?")));
        assertFalse(sent.toString(), sent.stream().anyMatch(l -> l.contains("secret88")));
    }

    /** A captcha the registration form fails to get is told once, not fetched again and again. */
    @Test
    public void aFailedCaptchaIsNotFetchedAgain() throws Exception {
        ((MainApplication) main.getApplication()).getPaths().put("verifycode_url", "http://passport.cbox.example/gone");
        // The address was replaced just before this, so the very first captcha fetch made when the
        // form opens already fails.
        View row = main.findViewById(R.id.email_register_linear_layout);
        assertTrue(Program.runUntil(() -> row.getHeight() > 0, 2000));
        row.performClick();
        // The expected toast is the app's own system_error string, resolved here so the comparison
        // follows the current locale's resources.
        String error = main.getString(R.string.system_error);
        assertTrue(Program.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Counts the toasts once the error has shown. A fetch that retried itself would raise this
        // count during the wait below.
        int told = ShadowToast.shownToastCount();
        // A condition that is never true makes runUntil idle for its full tripled span, 3 seconds,
        // and return false.
        Program.runUntil(() -> false, 1000);
        assertEquals(told, ShadowToast.shownToastCount());
    }
}
