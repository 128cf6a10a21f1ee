package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MainActivityTest {

    @Before
    public void startServer() throws Exception {
        Program.startServer();
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String extra = "";
        if (v instanceof TextView) extra = " '" + ((TextView) v).getText() + "'";
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) extra = " items=" + ((RecyclerView) v).getAdapter().getItemCount();
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) extra = " pages=" + ((ViewPager) v).getAdapter().getCount();
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView) v).getAdapter() != null) extra = " items=" + ((android.widget.AdapterView) v).getAdapter().getCount();
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("X " + ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() throws Exception {
        wd.android.app.helper.SettingHelper.getInstance().setShowGuide(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        Program.runUntil(() -> false, 3000);
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        for (int t = 1; t < 4; t++) {
            bar.getChildAt(2 * t + 1).performClick();
            Program.runUntil(() -> false, 3000);
            System.out.println("X ========== TAB " + t);
            dump(activity.findViewById(R.id.home_body), "");
        }
    }
}
