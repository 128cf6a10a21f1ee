/*
 * Robolectric tests of the email registration screen after OldProgram.start(). Each test opens the
 * activity and waits for the captcha image. It then fills the form and checks the toast, whether
 * the screen closes and, for a new address, the request lines that Program recorded.
 * Program.runUntil waits up to the given milliseconds for a condition and reports whether it held.
 */
package cn.solnemex.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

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
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class EmailRegActivityTest {

    private EmailRegActivity reg;

    @Before
    public void open() throws Exception {
        OldProgram.start();
        reg = Robolectric.buildActivity(EmailRegActivity.class).setup().get();
        ImageView captcha = (ImageView) reg.findViewById(R.id.captcha_image_view);
        // Each test starts only after the captcha drawable is set, waiting up to 10 seconds for
        // it.
        assertTrue(Program.runUntil(() -> captcha.getDrawable() != null, 10000));
    }

    /**
     * Password and confirmation match and the captcha is filled, so only the address differs
     * between tests.
     */
    private void register(String mail) {
        ((EditText) reg.findViewById(R.id.email_edit_text)).setText(mail);
        ((EditText) reg.findViewById(R.id.email_password_edit_text)).setText("secret88");
        ((EditText) reg.findViewById(R.id.email_password_confirm_edit_text)).setText("secret88");
        ((EditText) reg.findViewById(R.id.captcha_edit_text)).setText("a1b2");
        reg.findViewById(R.id.commit_button).performClick();
    }

    /** With the captcha fetched, a new address registers (the password in the form body, not the address) and the screen closes. */
    @Test
    public void newAddressRegisters() throws Exception {
        // Read before the submit and checked after it, so the checks assume the list shows lines
        // recorded later.
        List<String> sent = Program.requestLines();
        register("new.user@example.com");
        String ok = reg.getString(R.string.success);
        assertTrue(Program.runUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()) && reg.isFinishing(), 10000));
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.contains("/emailreg?")));
        assertFalse(sent.toString(), sent.stream().anyMatch(l -> l.contains("secret88")));
    }

    /** An address the server already has is refused with its message, and the screen stays. */
    @Test
    public void takenAddressIsRefused() throws Exception {
        register("demo@example.com");
        assertTrue(Program.runUntil(() -> "该邮箱已注册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(reg.isFinishing());
    }

    /** A captcha the server fails to give is told; what the user typed stays. */
    @Test
    public void aFailedCaptchaKeepsTheInput() throws Exception {
        ((MainApplication) reg.getApplication()).getPaths().put("verifycode_url", "http://passport.cbox.example/gone");
        EditText mail = (EditText) reg.findViewById(R.id.email_edit_text);
        mail.setText("new.user@example.com");
        // Tapping the image asks for a new captcha from the replaced verifycode_url path.
        reg.findViewById(R.id.captcha_image_view).performClick();
        String error = reg.getString(R.string.system_error);
        assertTrue(Program.runUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Waits a full second on a condition that never holds, so any late change to the field
        // shows up before the check; the false result is ignored.
        Program.runUntil(() -> false, 1000);
        assertEquals("new.user@example.com", mail.getText().toString());
    }
}
