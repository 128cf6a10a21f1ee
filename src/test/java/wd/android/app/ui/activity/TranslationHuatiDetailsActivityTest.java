package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.fragment.TranslationHuatiCommentFragment;

@RunWith(RobolectricTestRunner.class)
public class TranslationHuatiDetailsActivityTest {

    /** A chat card opens its topic, whose comments page is shown once the server's topic is loaded. */
    @Test
    public void opensTopicWithComments() throws Exception {
        Mine.config();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HudongListDataInfo card = new HudongListDataInfo();
        card.setType("chat");
        card.setChat_id("301");
        QuickOpenPageHelper.openNextPage(host, card);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("301", open.getStringExtra("chat_id"));
        TranslationHuatiDetailsActivity topic = Robolectric.buildActivity(TranslationHuatiDetailsActivity.class, open).setup().get();
        assertTrue(Program.runUntil(() -> topic.getSupportFragmentManager().findFragmentById(R.id.fragments)
                instanceof TranslationHuatiCommentFragment, 10000));
    }
}
