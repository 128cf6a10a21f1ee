/*
 * Sets up tests for playback and downloads. start clears the helper singletons, including the
 * downloader's, and starts the content server. It then runs the config load directly rather than
 * through the launcher, waiting for UrlData.isInit. open builds the VideoActivity from the intent
 * another activity started. source finds the first CBoxIjkPlayer in a view tree and reads the data
 * source from its private mediaPlayer field.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telbemex.downloader.HlsOfflineHelper;
import com.telbemex.downloader.VideoDownloadManager;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import wd.android.app.global.UrlData;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.StartInitModel;
import wd.android.app.player.ijk.CBoxIjkPlayer;
import wd.android.app.ui.activity.VideoActivity;

/** The play screen in tests: the config loaded as the start does, the screen a program's intent opens, the player stand-in's source. */
public final class Play {

    private Play() {
    }

    /** The content server and its config, with no helper singleton left holding a previous test's application. */
    public static void start() throws Exception {
        Mine.reset();
        // Each class listed here must declare a static field named instance. Nulling it drops the
        // object that holds a previous test's application.
        for (Class<?> c : new Class<?>[] {HlsOfflineHelper.class, VideoDownloadManager.class, SettingHelper.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Program.startServer();
        // Cleared before the load, so the wait below sees this load finish rather than a flag left
        // over from an earlier test.
        UrlData.isInit = false;
        new StartInitModel().initConfigUrl();
        assertTrue(Program.runUntil(() -> UrlData.isInit, 5000));
    }

    /** The play screen that the program last asked from to start. */
    public static VideoActivity open(Activity from) {
        // Only the next started intent is read. If nothing was started, intent is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /** The source the player stand-in under view was given, or null. */
    public static String source(View view) throws Exception {
        // A player whose mediaPlayer is null gives null, so the parent's loop moves on to later
        // siblings.
        if (view instanceof CBoxIjkPlayer) {
            Field f = CBoxIjkPlayer.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            IMediaPlayer player = (IMediaPlayer) f.get(view);
            return player == null ? null : player.getDataSource();
        }
        // The instanceof check in the loop condition makes views that are not groups fall straight
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String s = source(((ViewGroup) view).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }
}
