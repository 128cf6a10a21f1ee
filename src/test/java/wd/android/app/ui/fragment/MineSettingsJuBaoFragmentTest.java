/*
 * Drives the report page reached from settings. It waits for the report types served by the
 * content server to fill the grid, checks their order, ticks one more type, checks that a phone
 * number is refused as contact, and posts with an e-mail address. It then reads the last request
 * the server recorded through ContentServer's private static feedback method, using reflection,
 * and checks the category and the ids sent.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import cn.solnemex.R;
import contentserver.ContentServer;
import testsupport.Mine;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsJuBaoFragmentTest {

    /** The report page lists the server's report types, refuses a phone number as contact, and sends a report
     *  with the ticked types. */
    @Test
    public void sendsReport() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        Mine.click(main, R.id.juBaoRootV);
        assertTrue(Mine.waitFor(main, "低俗内容"));
        GridLayout types = Mine.view(main, R.id.jubao_type_gl);
        String[] served = {"低俗内容", "侵权内容", "虚假信息", "其他"};
        // The grid must hold exactly one cell per served type, in the served order.
        assertEquals(served.length, types.getChildCount());
        for (int i = 0; i < served.length; i++) {
            assertEquals(served[i], ((TextView) types.getChildAt(i).findViewById(R.id.type)).getText().toString());
        }
        types.getChildAt(2).findViewById(R.id.feedback_cb).performClick(); // 虚假信息, beside the first, ticked at start
        Mine.type(main, R.id.jubao_content, "这个节目的评论里有虚假的广告信息。");
        Mine.type(main, R.id.jubao_mailphone, "13900001111");
        Mine.click(main, R.id.jubao_post);
        // With the phone number still in the contact field, the post is refused and the form stays
        // open for the next try.
        assertTrue(Mine.waitFor(main, "请输入正确的联系方式"));
        Mine.type(main, R.id.jubao_mailphone, "demo@example.com");
        Mine.click(main, R.id.jubao_post);
        assertTrue(Mine.waitFor(main, "举报成功"));
        // setAccessible is needed because feedback is private; invoke(null) works because the
        // method is static.
        Method feedback = ContentServer.class.getDeclaredMethod("feedback");
        feedback.setAccessible(true);
        List<?> received = (List<?>) feedback.invoke(null);
        // The last element is the most recent request, that is, the report just posted.
        Map<?, ?> report = (Map<?, ?>) received.get(received.size() - 1);
        assertEquals("2", report.get("category"));
        // The ids are joined by a comma with no space, in grid order.
        assertEquals("21,23", report.get("feedbackId")); // the served ids of the two ticked types
    }
}
