/*
 * Drives help and feedback from settings. It waits for the feedback types from the server, checks
 * that a three-character text is refused with 不足十字, then retypes only the content and checks that
 * the feedback posts.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsUserHelpFragmentTest {

    /** Help and feedback lists the server's types, refuses a too short text, and sends a feedback. */
    @Test
    public void sendsFeedback() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        Mine.click(main, R.id.userHelpRootV);
        assertTrue(Mine.waitFor(main, "播放问题"));
        // "太短了" has three characters, which is enough to bring up the length message.
        Mine.type(main, R.id.feedback_content, "太短了");
        Mine.type(main, R.id.feedback_mailphone, "demo@example.com");
        Mine.click(main, R.id.feedback_post);
        assertTrue(Mine.waitFor(main, "不足十字"));
        // Only the content is retyped; the contact typed on the first try stays in its field.
        Mine.type(main, R.id.feedback_content, "播放到一半时画面会卡住不动，请看看。");
        Mine.click(main, R.id.feedback_post);
        assertTrue(Mine.waitFor(main, "反馈成功"));
    }
}
