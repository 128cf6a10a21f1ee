package wd.android.app.ui.fragment;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineSettingsJuBaoFragmentTest {

    /** The report page lists the server's report types, refuses a phone number as contact, and sends a report. */
    @Test
    public void sendsReport() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.click(main, R.id.settings);
        Mine.click(main, R.id.juBaoRootV);
        assertTrue(Mine.waitFor(main, "低俗内容"));
        Mine.type(main, R.id.jubao_content, "这个节目的评论里有虚假的广告信息。");
        Mine.type(main, R.id.jubao_mailphone, "13900001111");
        Mine.click(main, R.id.jubao_post);
        assertTrue(Mine.waitFor(main, "请输入正确的联系方式"));
        Mine.type(main, R.id.jubao_mailphone, "demo@example.com");
        Mine.click(main, R.id.jubao_post);
        assertTrue(Mine.waitFor(main, "举报成功"));
    }
}
