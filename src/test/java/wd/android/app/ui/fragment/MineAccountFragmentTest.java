package wd.android.app.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import cn.solnemex.R;
import com.android.wonderokhttp.http.HttpUtil;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineAccountFragmentTest {

    /** Registers by phone (which logs in; the password in the form body, not the address), changes the nickname (a taken one is refused, an accepted one shows its card), logs out, and logs in again with the phone. */
    @Test
    public void registersRenamesLogsOutAndLogsIn() throws Exception {
        List<String> sent = Program.requestLines();
        MainActivity main = Mine.open("我的");
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        Mine.click(main, R.id.login_regist);
        Mine.type(main, R.id.phone_regist_phonenum, phone);
        Mine.type(main, R.id.phone_regist_imgcode, "abcd");
        Mine.click(main, R.id.phone_regist_getmessage);
        assertTrue(Program.runUntil(() -> !Mine.view(main, R.id.phone_regist_getmessage).isClickable(), 10000)); // sent: countdown
        Mine.type(main, R.id.phone_regist_messgecode, phone.substring(5)); // the code the server sent
        Mine.type(main, R.id.phone_regist_pwd, "secret123");
        Mine.click(main, R.id.regist_phone_regist);
        assertTrue(Mine.waitFor(main, "用户" + phone.substring(7)));
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.contains("/phonereg?")));
        assertFalse(sent.toString(), sent.stream().anyMatch(l -> l.contains("secret123")));

        Mine.click(main, R.id.altername_rl);
        Mine.type(main, R.id.altername_et, "演示用户"); // the demo user's
        Mine.click(main, R.id.altername_post);
        assertTrue(Mine.waitFor(main, "昵称已存在"));
        String nick = "昵称" + phone.substring(7);
        Mine.type(main, R.id.altername_et, nick);
        Mine.click(main, R.id.altername_post);
        assertTrue(Mine.waitFor(main, "你的新昵称已提交审核，请稍后再来确认吧"));
        Mine.click(main, R.id.login_logout);
        assertTrue(Program.runUntil(() -> !LoginHelper.getInstance().isLoginSuccess(), 10000));
        Mine.login(main, phone, "secret123");
        assertTrue(Mine.waitFor(main, nick));
    }

    /** A wrong password fails; the e-mail login then works; a rename to the same nickname is refused. */
    @Test
    public void wrongPasswordFailsAndSameNicknameIsRefused() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.login(main, "demo@example.com", "wrong");
        assertTrue(Mine.waitFor(main, "用户名或密码错误"));
        assertFalse(LoginHelper.getInstance().isLoginSuccess());
        Mine.login(main, "demo@example.com", "demo1234");
        assertTrue(Mine.waitFor(main, "演示用户"));
        assertFalse(main.findViewById(R.id.login_pwd).isShown()); // the login form gives way to the account
        Mine.click(main, R.id.altername_rl);
        Mine.type(main, R.id.altername_et, "演示用户");
        Mine.click(main, R.id.altername_post);
        assertTrue(Mine.waitFor(main, "与旧昵称相同"));
    }

    /** Registers by e-mail (another form and endpoint), is asked to verify, and logs in with the new address; the addresses the requests go to don't carry the password. */
    @Test
    public void registersByEmail() throws Exception {
        MainActivity main = Mine.open("我的");
        HttpUtil.setDebug(true); // each request then logs its address
        String mail = "u" + System.nanoTime() % 100000000L + "@example.com";
        Mine.click(main, R.id.login_regist);
        Mine.click(main, R.id.rb_email);
        Mine.type(main, R.id.maill_regist_num, mail);
        Mine.type(main, R.id.maill_regist_imgcode, "abcd");
        Mine.type(main, R.id.maill_regist_pwd, "secret123");
        Mine.click(main, R.id.maill_phone_regist);
        assertTrue(Mine.waitFor(main, "邮箱注册成功"));
        Mine.login(main, mail, "secret123");
        assertTrue(Mine.waitFor(main, mail.substring(0, mail.indexOf('@'))));
        assertTrue(Program.runUntil(() -> LoginHelper.getInstance().isLoginSuccess(), 10000)); // the user info has come too
        HttpUtil.setDebug(false);
        List<String> urls = ShadowLog.getLogsForTag("HttpUtil").stream().map(i -> i.msg)
                .filter(m -> m.contains("url:")).collect(Collectors.toList());
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/emailreg?")));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/login?")));
        assertFalse(urls.toString(), urls.stream().anyMatch(u -> u.contains("secret123")));
    }

    /** Offline, an e-mail registration tells of its failure. */
    @Test
    public void emailRegistrationOfflineFails() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.login_regist);
        Mine.click(main, R.id.rb_email);
        Mine.type(main, R.id.maill_regist_num, "offline@example.com");
        Mine.type(main, R.id.maill_regist_imgcode, "abcd");
        Mine.type(main, R.id.maill_regist_pwd, "secret123");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Mine.click(main, R.id.maill_phone_regist);
        assertTrue(Mine.waitFor(main, "注册失败"));
    }
}
