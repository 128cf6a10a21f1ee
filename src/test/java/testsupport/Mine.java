package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;

import cn.solnemex.StartActivity;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.ui.activity.MainActivity;

/** The main screen on its "我的" tab, reached as the program does: the launcher loads the config, then MainActivity. */
public final class Mine {

    private Mine() {
    }

    public static MainActivity open() throws Exception {
        Program.startServer();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        if (!Program.runUntil(() -> shadowOf(start).getNextStartedActivity() != null, 10000)) {
            throw new AssertionError("the launcher did not load the config");
        }
        MainJumpInfo jump = new MainJumpInfo();
        jump.flag = 1;
        jump.tab = "我的";
        Intent intent = new Intent().putExtra("intent_page", jump);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Program.runUntil(() -> false, 300);
        return main;
    }

    /** Types into an EditText of the screen. */
    public static void type(android.app.Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }
}
