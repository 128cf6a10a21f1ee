package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startServer() throws Exception {
        Program.startServer();
    }

    @Test
    public void guideEntersTheMainScreen() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next[0]).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        guide.findViewById(R.id.enter_now).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        wd.android.app.ui.fragment.HomeTuiJianFragment tj = (wd.android.app.ui.fragment.HomeTuiJianFragment) activity.getSupportFragmentManager().findFragmentByTag("推荐");
        Program.runUntil(() -> ((ViewPager) tj.getView().findViewById(R.id.view_pager)).getAdapter().getCount() > 0, 5000);
        System.out.println("TABS " + ((ViewPager) tj.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        for (int i = 0; i < ((ViewPager) tj.getView().findViewById(R.id.view_pager)).getAdapter().getCount(); i++) System.out.println("TAB " + ((ViewPager) tj.getView().findViewById(R.id.view_pager)).getAdapter().getPageTitle(i));
        Program.runUntil(() -> false, 3000);
        android.support.v7.widget.RecyclerView rv = ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) tj.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.sevenFragmentRecyclerViewPullToRefresh)).getRefreshableView();
        System.out.println("ROWS " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("ROW " + rv.getChildAt(i));
    }
}
