/*
 * Tests the feedback form in settings. Setup opens settings, waits for the feedback row to have a
 * height, taps it, and waits for the submit button. One test sends a valid suggestion with a phone
 * number and expects the success toast. The other expects input checks to refuse a short
 * suggestion, and one with no contact, before anything is sent.
 */
package cn.solnemex.more.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class MoreFeedbackFragmentTest {

    private MainActivity main;

    @Before
    public void openFeedback() throws Exception {
        OldProgram.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting_radio_button).performClick();
        View[] row = new View[1];
        assertTrue(Program.runUntil(() -> (row[0] = main.findViewById(R.id.user_feedback_linear_layout)) != null
                && row[0].getHeight() > 0, 2000));
        // The row is tapped only after layout; the form replaces it, so the commit button is then
        // waited for.
        row[0].performClick();
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.commit_button) != null, 2000));
    }

    /** The server's feedback types are offered; a suggestion with a phone number is sent and acknowledged. */
    @Test
    public void feedbackIsSent() throws Exception {
        GridView types = (GridView) main.findViewById(R.id.question_my_grid_view);
        assertTrue(Program.runUntil(() -> types.getAdapter() != null, 10000));
        // The grid's types come from the server, and four are expected.
        assertEquals(4, types.getAdapter().getCount());
        ((EditText) main.findViewById(R.id.suggest_edit_text)).setText("播放时画面偶尔会卡住几秒钟");
        ((EditText) main.findViewById(R.id.phone_edit_text)).setText("13800000000");
        main.findViewById(R.id.commit_button).performClick();
        String ok = main.getString(R.string.feedback_success);
        assertTrue(Program.runUntil(() -> ok.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Ten characters or fewer, or no phone and no e-mail, are refused before anything is sent. */
    @Test
    public void incompleteFeedbackIsRefused() throws Exception {
        EditText suggest = (EditText) main.findViewById(R.id.suggest_edit_text);
        // This text is exactly ten characters: "太卡了" three times plus "!". It hits the
        // ten-or-fewer refusal even though an e-mail is given.
        suggest.setText("太卡了太卡了太卡了!");
        ((EditText) main.findViewById(R.id.email_edit_text)).setText("a@example.com");
        main.findViewById(R.id.commit_button).performClick();
        // Asserted without polling: the refusal must be immediate, from local checks.
        assertEquals(main.getString(R.string.advice_requist), ShadowToast.getTextOfLatestToast());
        suggest.setText("播放时画面偶尔会卡住几秒钟");
        ((EditText) main.findViewById(R.id.email_edit_text)).setText("");
        // The suggestion is now long enough, but both contact fields are empty, so the contact
        // check is what refuses it.
        main.findViewById(R.id.commit_button).performClick();
        assertEquals(main.getString(R.string.phone_email_empty), ShadowToast.getTextOfLatestToast());
    }
}
