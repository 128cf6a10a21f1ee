/*
 * Posts two comments to chat topic 301 through the comment model, then opens that topic from a
 * chat card and reads back the comment page's rows. Both posts must finish before the topic
 * activity is built, so the first page it loads already holds them. Rows are collected only after
 * the list has settled. The expected order puts the later post first, with the higher floor.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.TranslationHuatiCommentFragmentModel;
import wd.android.app.model.interfaces.ITranslationHuatiCommentFragmentModel;
import wd.android.app.ui.fragment.TranslationHuatiCommentFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class TranslationHuatiDetailsActivityTest {

    /** A chat card opens its topic, whose comments page lists each of the topic's comments once, floors counting down. */
    @Test
    public void opensTopicWithComments() throws Exception {
        Mine.config();
        TranslationHuatiCommentFragmentModel model = new TranslationHuatiCommentFragmentModel();
        for (String words : new String[] {"第一条", "第二条"}) {
            // A fresh one-element flag for each post lets the callback report success out of the
            // anonymous class. onFail leaves it false, so a failed post shows up as a timeout at
            // the assertion.
            boolean[] sent = new boolean[1];
            model.submitApplyMessage("chat", "301", words, "1", "观众", new ITranslationHuatiCommentFragmentModel.LoadSubmitApplyMessage() {
                @Override public void onSuccess(String msg) { sent[0] = true; }
                @Override public void onFail(String code) { }
            });
            // Waiting here keeps the posts in order, so "第二条" is stored after "第一条" and gets the
            // higher floor.
            assertTrue(Program.runUntil(() -> sent[0], 5000));
        }
        // A bare Activity serves only as the context that starts the page, so its next started
        // intent is the one QuickOpenPageHelper sent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HudongListDataInfo card = new HudongListDataInfo();
        card.setType("chat");
        card.setChat_id("301");
        QuickOpenPageHelper.openNextPage(host, card);
        Intent open = shadowOf(host).getNextStartedActivity();
        // The card's chat id must reach the intent, since the topic page is built from this intent
        // alone.
        assertEquals("301", open.getStringExtra("chat_id"));
        TranslationHuatiDetailsActivity topic = Robolectric.buildActivity(TranslationHuatiDetailsActivity.class, open).setup().get();
        assertTrue(Program.runUntil(() -> topic.getSupportFragmentManager().findFragmentById(R.id.fragments)
                instanceof TranslationHuatiCommentFragment, 10000));
        RecyclerView list = ((PullToRefreshXRecyclerView) topic.findViewById(R.id.subFragmentRecyclerViewPullToRefresh)).getRefreshableView();
        // The first poll only waits for rows to appear; it does not prove that every comment has
        // arrived.
        assertTrue(Program.runUntil(() -> list.getChildCount() > 1, 10000));
        Program.runUntil(() -> false, 500); // a second answer of page 1 would land here
        List<String> rows = new ArrayList<>();
        // Only children with a floor view are counted, so any row without one drops out of the
        // list compared below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView floor = list.getChildAt(i).findViewById(R.id.floor);
            if (floor != null) rows.add(floor.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.applyContent)).getText());
        }
        // Each comment appears once, with the newest first: floor 2 holds the second post and
        // floor 1 the first.
        assertEquals(Arrays.asList("2楼 第二条", "1楼 第一条"), rows);
    }
}
