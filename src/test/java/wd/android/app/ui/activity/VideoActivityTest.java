/*
 * Robolectric tests of VideoActivity, the play page, on a 1024x768 landscape mdpi screen. Each
 * test opens an item from a bare home Activity through QuickOpenPageHelper, takes the started page
 * with Play.open, and checks the source handed to the player and the views the page shows. The
 * items are a vod, a video set, a live channel, an interactive live item, a downloaded video and a
 * column. Content arrives asynchronously, so the waits go through Program.runUntil with a budget
 * in milliseconds. Shared steps read the player's source, search the view tree, build the
 * VTypeInfo to open, and post and read comments on the interactive live page.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Play;
import testsupport.Program;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.adapter.VideoHuDongLiveRightTopicTagFragmentAdapter;
import wd.android.app.ui.adapter.VideoSetRightTuiJianChildComFragmentAdapter;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;
import wd.android.custom.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class VideoActivityTest {

    /**
     * Built fresh before each test; every openVTypeDetails and playVideoSet call in this class
     * starts its page from it.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // Play.start() runs before the home Activity is built, so whatever it prepares is in place
        // for every page the test opens.
        Play.start();
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The source the player stand-in of the play screen was given once it matches the pattern, else the last one. */
    static String played(Activity video, String pattern, long ms) throws Exception {
        // A one-slot array lets the lambda keep what it read, since a lambda cannot assign a
        // local. Each poll overwrites the slot, so on a timeout the last read is returned, even
        // null. The runUntil result is ignored, so a mismatch only fails in the caller's
        // assertion.
        String[] source = new String[1];
        Program.runUntil(() -> (source[0] = Play.source(video.getWindow().getDecorView())) != null && source[0].matches(pattern), ms);
        return source[0];
    }

    static String played(Activity from, long ms) throws Exception {
        // The pattern ".*" accepts any source, so this returns the first non-null one read from
        // the VideoActivity that Play.open takes from the given activity.
        return played(Play.open(from), ".*", ms);
    }

    static View find(View view, Predicate<View> match) {
        // Pre-order depth-first search: a view is tested before its children, and children are
        // tested in index order, so the first match in that order is returned, or null. A
        // predicate that always returns false makes the search visit every view, as
        // liveChannelPlays uses it to count rows.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    static VTypeInfo item(String vtype, String vodId, String vsetId) {
        // The title is fixed to "t", and tests pass "" for the ids their case leaves unset.
        VTypeInfo info = new VTypeInfo();
        info.setVtype(vtype);
        info.setTitle("t");
        info.setVodId(vodId);
        info.setvSetId(vsetId);
        return info;
    }

    @Test
    public void vodItemPlaysTheChosenVariant() throws Exception {
        // The expected source embeds the same vod id that was opened, so playing the wrong item
        // would show up as a different URL.
        QuickOpenPageHelper.openVTypeDetails(home, item("1", "a1b2c3d4e5f60021", ""));
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60021/1200.m3u8", played(home, 8000));
    }

    /** A video set plays its first episode; its episode list and recommendations show beside the player, the brief
     *  opens on a tap, and a tapped episode plays. */
    @Test
    public void videoSetPlaysItsFirstEpisodeThenTheOneTapped() throws Exception {
        // Only the set id is given, so the episode in the expected source is one the page picks
        // from the set's own data.
        QuickOpenPageHelper.openVTypeDetails(home, item("2", "", "VSET100001"));
        VideoActivity video = Play.open(home);
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60001/1200.m3u8", played(video, ".*", 8000));
        View root = video.getWindow().getDecorView();
        // Two slots let the lambda hand back both the first shown root1 and the first shown
        // title1; the wait ends only when both are found in the same poll.
        View[] shown = new View[2];
        assertTrue(Program.runUntil(() -> (shown[0] = find(root, v -> v.getId() == R.id.root1 && v.isShown())) != null
                && (shown[1] = find(root, v -> v.getId() == R.id.title1 && v.isShown())) != null, 8000));
        // isShown only checks visibility up the parent chain, while getGlobalVisibleRect also
        // needs a non-empty visible area, so views clipped out of view fail here.
        assertTrue(shown[0].getGlobalVisibleRect(new Rect()) && shown[1].getGlobalVisibleRect(new Rect()));
        // A tap on the controller area opens the brief, and textView1 is expected to be shown
        // right after, with no wait.
        video.findViewById(R.id.controllerRelativeLayout).performClick();
        assertTrue(video.findViewById(R.id.textView1).isShown());
        // The first shown root1 in tree order must be the row of the episode ending 60002, as the
        // next assertion requires. The ".*60002.*" pattern makes played wait out the first episode
        // that is still playing.
        shown[0].performClick();
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60002/1200.m3u8", played(video, ".*60002.*", 8000));
        // the card's 更多 opens the whole list beside it
        find(root, v -> v.getId() == R.id.moreImageView && v.isShown()).performClick();
        // The whole list opens in a Dialog, so the search runs over the latest dialog's window
        // rather than the activity's, waiting for the text "山河岁月 第3集".
        assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), v -> v instanceof TextView && "山河岁月 第3集".contentEquals(((TextView) v).getText())) != null, 5000));
    }

    /** The play page's brief shows its short text first, and its full text and title on a tap. */
    @Test
    public void vodBriefOpensOnATap() throws Exception {
        QuickOpenPageHelper.openVTypeDetails(home, item("1", "a1b2c3d4e5f60021", ""));
        VideoActivity video = Play.open(home);
        // Only a shown menuImageView counts, so a hidden view with the same id earlier in the tree
        // is skipped.
        View[] menu = new View[1];
        assertTrue(Program.runUntil(() -> (menu[0] = find(video.getWindow().getDecorView(),
                v -> v.getId() == R.id.menuImageView && v.isShown())) != null, 8000));
        // Before the tap, the full text is hidden; after it, the full text and the title are shown
        // and the short text videoDescrition is gone.
        assertFalse(video.findViewById(R.id.videoDescritionAll).isShown());
        menu[0].performClick();
        assertTrue(video.findViewById(R.id.videoDescritionAll).isShown() && video.findViewById(R.id.titleDescrition).isShown());
        assertFalse(video.findViewById(R.id.videoDescrition).isShown());
    }

    /** Full screen, the set's menu lists its episodes, and a tap on one plays it. */
    @Test
    public void fullScreenSetMenuListsTheEpisodesAndPlaysTheTappedOne() throws Exception {
        QuickOpenPageHelper.openVTypeDetails(home, item("2", "", "VSET100001"));
        VideoActivity video = Play.open(home);
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60001/1200.m3u8", played(video, ".*", 8000));
        // A tap on screen switches to full screen; menu then opens the set's menu, which the test
        // looks for in the child fragment manager of the activity's first fragment.
        video.findViewById(R.id.screen).performClick();
        video.findViewById(R.id.menu).performClick();
        FragmentManager page = video.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        DialogFragment[] menu = new DialogFragment[1];
        // Both the fragment and its Dialog must exist, since a DialogFragment can be found by tag
        // before its dialog is created.
        assertTrue(Program.runUntil(() -> (menu[0] = (DialogFragment) page.findFragmentByTag("VideoSetMenuDialog2")) != null
                && menu[0].getDialog() != null, 3000));
        RecyclerView episodes = Home.find(menu[0].getDialog().getWindow().getDecorView(), RecyclerView.class);
        // The menu must list three episodes; the row tapped is at adapter position 1, the second
        // episode.
        assertEquals(3, episodes.getAdapter().getItemCount());
        // A RecyclerView only binds rows that are laid out, so the test scrolls to position 1 and
        // waits for its view holder; without this the holder could be null and the click would
        // throw.
        episodes.scrollToPosition(1);
        assertTrue(Program.runUntil(() -> episodes.findViewHolderForAdapterPosition(1) != null, 2000));
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60002/1200.m3u8", played(video, ".*60002.*", 8000));
    }

    @Test
    public void videoSetPageShowsItsChannelHostAndAirDate() throws Exception {
        QuickOpenPageHelper.openVTypeDetails(home, item("2", "", "VSET100004"));
        VideoActivity video = Play.open(home);
        // This waits only for the view to exist, not for it to be shown; the tap that follows
        // opens the brief with its detail lines.
        assertTrue(Program.runUntil(() -> video.findViewById(R.id.controllerRelativeLayout) != null, 8000));
        video.findViewById(R.id.controllerRelativeLayout).performClick(); // the brief opens on a tap
        // Only the first detail line is waited for; once it shows, the other three are expected to
        // be in place already and are checked without a wait.
        assertTrue(Program.runUntil(() -> Mine.shows(video, "频道：CCTV-1 综合"), 8000));
        assertTrue(Mine.shows(video, "主讲人：撒贝宁"));
        assertTrue(Mine.shows(video, "播出时间：每日 12:38"));
        assertTrue(Mine.shows(video, "类型：栏目"));
        // its 推荐 panel lists each of the server's five sets once, then its footer
        View[] list = new View[1];
        // The 推荐 list is recognised by its adapter type rather than by an id.
        assertTrue(Program.runUntil(() -> (list[0] = find(video.getWindow().getDecorView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof VideoSetRightTuiJianChildComFragmentAdapter)) != null, 8000));
        // A condition that never holds makes the wait run its full 1000 ms, so late pages or
        // repeated rows have time to arrive before the count.
        Program.runUntil(() -> false, 1000);
        // Five sets plus one footer row gives 6; a set listed twice would push the count to 7 or
        // more.
        assertEquals(6, ((RecyclerView) list[0]).getAdapter().getItemCount());
    }

    @Test
    public void liveChannelPlays() throws Exception {
        // Only a channel id is set, and the expected live source is built from that same id.
        VTypeInfo info = item("8", "", "");
        info.setChannelId("cctv1");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        assertEquals("http://vdn.cbox.example/live/cctv1/main.m3u8?b=450", played(video, ".*", 8000));
        // its 王牌栏目 panel lists the channel's column once
        assertTrue(Mine.waitFor(video, "今日说法"));
        // The full 1000 ms wait lets any second load of the panel add its rows before they are
        // counted.
        Program.runUntil(() -> false, 1000);
        int[] rows = new int[1];
        // find is used here only to walk the tree: the predicate counts each shown TextView
        // reading 今日说法 under ll_right_root and always returns false, so every view is visited.
        find(video.findViewById(R.id.ll_right_root), v -> {
            if (v.isShown() && v instanceof TextView && "今日说法".contentEquals(((TextView) v).getText())) rows[0]++;
            return false;
        });
        // Exactly one shown row is expected; 0 means the column is missing and 2 or more means it
        // is duplicated.
        assertEquals(1, rows[0]);
    }

    /** On a live page, a guest's chat message sent with 发送 asks for a login. */
    @Test
    public void liveChatSendAsksAGuestToLogIn() throws Exception {
        VTypeInfo info = item("8", "", "");
        info.setChannelId("cctv1");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        // The 边看边聊 tab must have loaded before it can be clicked; et_message then has to be both
        // present and shown before the test types into it.
        assertTrue(Mine.waitFor(video, "边看边聊"));
        Mine.clickText(video, "边看边聊");
        assertTrue(Program.runUntil(() -> video.findViewById(R.id.et_message) != null && video.findViewById(R.id.et_message).isShown(), 5000));
        Mine.type(video, R.id.et_message, "节目真好看");
        Mine.click(video, R.id.send);
        // There is no wait: the login dialog must already be the latest dialog right after the
        // click, since this test never signs in.
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
    }

    /** CCTV-2's live page, once yesterday's first programme (every one is past) is replayed from its guide. */
    private VideoActivity replayFromTheGuide() throws Exception {
        VTypeInfo info = item("8", "", "");
        info.setChannelId("cctv2");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        View root = video.getWindow().getDecorView();
        // Waits until playback has begun and tab_item2 exists; a click on that tab brings up the
        // guide the next step searches.
        assertTrue(Program.runUntil(() -> Play.source(root) != null && video.findViewById(R.id.tab_item2) != null, 8000));
        video.findViewById(R.id.tab_item2).performClick();
        View[] back = new View[1];
        // The first shown TextView reading 回看, in tree order, is the one tapped.
        assertTrue(Program.runUntil(() -> (back[0] = find(root, v -> v.isShown() && v instanceof TextView
                && "回看".contentEquals(((TextView) v).getText()))) != null, 8000));
        back[0].performClick();
        // Returns only once the source has switched to a /back URL, so callers start from a replay
        // already under way. The match itself is not asserted here; callers assert on the URL.
        played(video, ".*/back.*", 8000);
        return video;
    }

    @Test
    public void pastProgrammeOfTheLiveEpgPlaysTimeShifted() throws Exception {
        VideoActivity video = replayFromTheGuide();
        // Calling played again with the same pattern hands back the current /back source for the
        // checks below.
        String url = played(video, ".*/back.*", 8000);
        // url is also the assertion message, so a failure prints the actual source.
        assertTrue(url, url.matches("http://vdn\\.cbox\\.example/live/cctv2/back\\.m3u8\\?&start=\\d+&end=\\d+"));
        // replaceAll keeps just the two numbers joined by a space, and split separates them: a URL
        // ending start=100&end=200 gives ["100", "200"].
        String[] span = url.replaceAll(".*start=(\\d+)&end=(\\d+)", "$1 $2").split(" "); // epoch seconds of a past programme
        // The span must be non-empty and must end no later than now in epoch seconds
        // (currentTimeMillis / 1000), that is, a programme already over.
        assertTrue(url, Long.parseLong(span[0]) < Long.parseLong(span[1]) && Long.parseLong(span[1]) <= System.currentTimeMillis() / 1000);
        ViewGroup titles = video.findViewById(R.id.time_shift_title);
        assertTrue(Program.runUntil(() -> titles.getChildCount() > 0, 8000)); // the bar holds the guide
        SeekBar bar = video.findViewById(R.id.time_shift_seek_bar);
        video.findViewById(R.id.screen).performClick(); // full screen, a tap on the player shows the bar over it
        View player = video.findViewById(R.id.gesture);
        // The tap is sent as raw touch events to the gesture view rather than by performClick: a
        // DOWN then an UP at (10, 10) with the same event time.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(Program.runUntil(() -> bar.isShown() && bar.getGlobalVisibleRect(new Rect()), 3000));
        bar.setProgress(bar.getSecondaryProgress()); // the bar dragged to the live edge
        // setProgress from code does not report the end of a drag, so the test calls the
        // listener's onStopTrackingTouch itself; the live source is expected only after this call.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("http://vdn.cbox.example/live/cctv2/main.m3u8?b=450", played(video, ".*/main.*", 8000));
    }

    /** Full screen, a replay shows 回到直播 over the player; a tap on it plays the channel live again. */
    @Test
    public void fullScreenReplayReturnsToLiveOnATapOfBackToLive() throws Exception {
        VideoActivity video = replayFromTheGuide();
        assertTrue(played(video, ".*/back.*", 8000).contains("/back"));
        video.findViewById(R.id.screen).performClick();
        // live_back_toast must be in view with a visible area once the page is full screen; the
        // tap then goes to center_bar, not to the toast itself.
        View toLive = video.findViewById(R.id.live_back_toast);
        assertTrue(Program.runUntil(() -> toLive.isShown() && toLive.getGlobalVisibleRect(new Rect()), 2000));
        video.findViewById(R.id.center_bar).performClick();
        assertEquals("http://vdn.cbox.example/live/cctv2/main.m3u8?b=450", played(video, ".*/main.*", 8000));
    }

    @Test
    public void interactiveLiveItemPlaysItsChannel() throws Exception {
        // The item carries only an interact URL, so the live channel in the expected source can
        // only come from what the page loads for that URL.
        VTypeInfo info = item("16", "", "");
        info.setInteractid("http://api.cbox.example/itv/live?id=301");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        assertEquals("http://vdn.cbox.example/live/cctv1/main.m3u8?b=450", played(video, ".*", 8000));
        // the server's count of the item's viewers (1523), which counts each opening of the page
        TextView count = video.findViewById(R.id.text_watch_people_count);
        // The count must go above 1523 because this opening is counted, but the regex accepts only
        // 1524 to 1529, so a few extra counts still pass.
        assertTrue(Program.runUntil(() -> count.getText().toString().matches("152[4-9]人已看"), 8000));
    }

    /** The interactive live page's 话题 tab lists its comments, each once: one posted through its input's dialog, then a reply
     *  posted from that comment's row, which quotes it. */
    @Test
    public void interactiveLiveTopicTabListsWhatItsDialogsPost() throws Exception {
        // The test signs in through the 我的 page before opening the item, so the posts and the like
        // are made by a signed-in user.
        Mine.loginDemo(Mine.open("我的"));
        VTypeInfo info = item("16", "", "");
        info.setInteractid("http://api.cbox.example/itv/live?id=301");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        assertTrue(Mine.waitFor(video, "欢迎来到春节联欢")); // the 聊天 tab's pinned message
        Mine.clickText(video, "话题");
        // The 话题 list is told apart from the page's other pull-to-refresh lists by its adapter
        // type.
        PullToRefreshXRecyclerView topic = (PullToRefreshXRecyclerView) find(video.getWindow().getDecorView(),
                v -> v instanceof PullToRefreshXRecyclerView && ((PullToRefreshXRecyclerView) v).getRefreshableView().getAdapter()
                        instanceof VideoHuDongLiveRightTopicTagFragmentAdapter);
        // A tap on the tab's input opens the comment dialog that send then fills in.
        Mine.click(video, R.id.editText_message);
        send("节目真好看");
        // pulledRows waits until the adapter holds more than n items, then reads each laid-out row
        // that has a content view; exactly one such row must exist after the first post.
        assertEquals("[节目真好看]", pulledRows(topic, 1));
        RecyclerView list = topic.getRefreshableView();
        // Child 0 is the first laid-out row, which the last assertion showed to be the posted
        // comment; its img_addmsg opens a reply dialog for it.
        list.getChildAt(0).findViewById(R.id.img_addmsg).performClick();
        send("同感");
        // The reply comes first, with the quoted comment in parentheses, and the original keeps
        // its own row, each listed once.
        assertEquals("[同感 (节目真好看), 节目真好看]", pulledRows(topic, 2));
        list.getChildAt(0).findViewById(R.id.img_agree).performClick(); // a like the server counts
        // The like count is read from the same first row and must become "1" within 5000 ms.
        assertTrue(Program.runUntil(() -> "1".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.img_agree_count)).getText()), 5000));
    }

    /** A like of a message in the interactive live page's 聊天 tab carries the signed-in user's id and the time, Base64 and URL encoded. */
    @Test
    public void interactiveLiveMessageLikeCarriesTheUsersId() throws Exception {
        Mine.loginDemo(Mine.open("我的"));
        VTypeInfo info = item("16", "", "");
        info.setInteractid("http://api.cbox.example/itv/live?id=301");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        assertTrue(Mine.waitFor(video, "欢迎来到春节联欢"));
        // The first shown img_agree in tree order is tapped; the page writes the request URL to
        // the log under the MyLog tag, which is where the test reads it.
        find(video.getWindow().getDecorView(), v -> v.getId() == R.id.img_agree && v.isShown()).performClick();
        // The first log message starting with "点赞Url = " is taken; get() throws if the tap logged
        // none.
        String url = ShadowLog.getLogsForTag("MyLog").stream().map(l -> l.msg).filter(m -> m.startsWith("点赞Url = ")).findFirst().get();
        // Everything after "&data=" (6 characters, hence + 6) is URL-decoded, then Base64-decoded
        // into text.
        String data = new String(Base64.getDecoder().decode(URLDecoder.decode(url.substring(url.indexOf("&data=") + 6), "UTF-8")));
        // The decoded text must be exactly uid=, the signed-in user's user_seq_id, then &time= and
        // digits; data doubles as the failure message.
        assertTrue(data, data.matches("uid=" + LoginHelper.getInstance().getLoginRes().user_seq_id + "&time=\\d+"));
    }

    /** Types the words in the comment dialog shown last and taps 发送; waits for the post's answer. */
    private static void send(String words) throws Exception {
        // Waits until the latest dialog is one that holds btn_send_message, which is the comment
        // dialog.
        assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_message) != null, 3000));
        // The decor view is kept so that the end of the post can be detected by comparing it with
        // the decor view of whichever dialog is latest later on.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.editText_message)).setText(words);
        dialog.findViewById(R.id.btn_send_message).performClick();
        // The wait ends when another dialog's decor view has become the latest; while it is still
        // this one, nothing has followed the send.
        assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != dialog, 5000));
    }

    /** The list's rows once a pull has loaded n of them: each row's text, with the post it quotes. */
    private static String pulledRows(PullToRefreshXRecyclerView pull, int n) throws Exception {
        // setRefreshing starts a refresh of the list, as a pull by the user would.
        pull.setRefreshing();
        List<String> rows = new ArrayList<>();
        RecyclerView list = pull.getRefreshableView();
        // The result of this wait is not checked, so a short list shows up in the caller's
        // assertEquals instead; the 500 ms wait after it gives the rows time to be laid out before
        // they are read.
        Program.runUntil(() -> list.getAdapter().getItemCount() > n, 8000);
        Program.runUntil(() -> false, 500);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, in child order. Rows without a content view are
            // left out, and a quote is appended in parentheses: the text "同感" with the quote
            // "节目真好看" gives "同感 (节目真好看)".
            TextView text = list.getChildAt(i).findViewById(R.id.content), quote = list.getChildAt(i).findViewById(R.id.content_replay);
            if (text != null) rows.add(text.getText() + (quote == null ? "" : " (" + quote.getText() + ")"));
        }
        return rows.toString();
    }

    @Test
    public void downloadedVideoPlaysItsLocalFile() throws Exception {
        // A local playlist is built under the app's files dir: a 188-byte segment file named "0"
        // and an index.m3u8 that lists it once and ends the list.
        File fold = new File(home.getFilesDir(), "offline/");
        fold.mkdirs();
        Files.write(new File(fold, "0").toPath(), new byte[188]);
        Files.write(new File(fold, "index.m3u8").toPath(), "#EXTM3U\n#EXTINF:10,\n0\n#EXT-X-ENDLIST\n".getBytes());
        HlsOffline row = new HlsOffline();
        row.setVodId("a1b2c3d4e5f60022");
        row.setTitle("美丽中国 第2集 山川");
        // fold is given a trailing slash, so fold plus file makes the path the last assertion
        // expects.
        row.setFold(fold.getPath() + "/");
        row.setFile("index.m3u8");
        row.setStatus(3);
        // The row is saved before the item is opened, so the page meets a stored offline row,
        // status 3, for the same vod id and must play the folder's index.m3u8 rather than a
        // network source.
        HlsOfflineHelper.getInstance().getHlsOfflineModel().saveHlsOfflineDB(row);
        QuickOpenPageHelper.openVTypeDetails(home, item("1", "a1b2c3d4e5f60022", ""));
        assertEquals(fold.getPath() + "/index.m3u8", played(home, 8000));
    }

    /** A column's date picker offers the days of the month its wheels are turned to: 31 in January, 29 in February 2016. */
    @Test
    public void columnDatePickerOffersTheDaysOfTheChosenMonth() throws Exception {
        VideoSetDetailInfo column = new VideoSetDetailInfo();
        column.setvSetId("VSET100004");
        column.setVsetPageid("VSET100004");
        column.setColumnSo("1");
        QuickOpenPageHelper.playVideoSet(home, column);
        VideoActivity video = Play.open(home);
        View[] selector = new View[1];
        assertTrue(Program.runUntil(() -> (selector[0] = find(video.getWindow().getDecorView(), v -> v.getId() == R.id.selector && v.isShown())) != null, 8000));
        // Each round opens the picker again. Year item 2016 - 1980 = 36 selects 2016 on a wheel
        // whose item 0 is 1980, and month item month - 1 turns months 1 and 2 into items 0 and 1.
        for (int month = 1; month <= 2; month++) {
            selector[0].performClick();
            assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
            Dialog picker = ShadowDialog.getLatestDialog();
            ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2016 - 1980);
            ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(month - 1);
            ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(-1); // one row above the 1st: the last day
            // set confirms the choice, and the time label beside the selector shows it as
            // year-month-day with no zero padding: January's last day reads 2016-1-31, and
            // leap-year February gives 2016-2-29.
            picker.findViewById(R.id.set).performClick();
            assertEquals(month == 1 ? "2016-1-31" : "2016-2-29", ((TextView) ((View) selector[0].getParent()).findViewById(R.id.time)).getText().toString());
        }
    }

    /** The interactive live page's bottom list: a tap on an item opens it. */
    @Test
    public void interactiveLiveBottomItemOpensOnTap() throws Exception {
        VTypeInfo info = item("16", "", "");
        info.setInteractid("http://api.cbox.example/itv/live?id=301");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = Play.open(home);
        // Waits for the 远方的家 item; its tap must start another VideoActivity, which is read from
        // the page's shadow.
        assertTrue(Mine.waitFor(video, "远方的家"));
        Mine.clickText(video, "远方的家");
        assertEquals(VideoActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        // its 更多 opens the whole list in a panel
        find(video.getWindow().getDecorView(), v -> v.getId() == R.id.moreImageView && v.isShown()).performClick();
        // The panel opens as a Dialog, so the wait searches the latest dialog's window for the
        // same 远方的家 text.
        assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), v -> v instanceof TextView && "远方的家".contentEquals(((TextView) v).getText())) != null, 5000));
    }
}
