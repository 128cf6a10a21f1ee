/*
 * Saves two reservations through YuYueHelper, one 30 seconds ahead and one an hour ahead, then
 * sends a time-tick broadcast and reads the posted notifications. Only the near reservation may
 * raise a reminder. Its content intent must open VideoActivity with that programme's
 * LiveDetailInfo.
 */
package wd.android.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Mine;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.fragment.MineYuYueFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class TimeReceiverTest {

    /** The minute tick before a reserved programme posts a reminder that opens the live player. */
    @Test
    public void reservationRaisesItsReminder() throws Exception {
        Mine.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Times are in seconds since the epoch, so now + 30 is half a minute ahead and now + 3600
        // is an hour ahead.
        long now = System.currentTimeMillis() / 1000;
        YuYueHelper.getInstance().saveYuYueDBAndSync(MineYuYueFragmentTest.reservation("晚间新闻", now + 3600));
        YuYueHelper.getInstance().saveYuYueDBAndSync(MineYuYueFragmentTest.reservation("新闻联播", now + 30));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling the main looper delivers the broadcast to the receiver before the notifications
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only the programme 30 seconds away falls within the reminder; the one an hour off posts
        // nothing.
        assertEquals(1, shown.size());
        // getSavedIntent returns the intent that the notification's PendingIntent wraps.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("新闻联播", ((LiveDetailInfo) open.getSerializableExtra("intent_page")).getProgramName());
    }
}
