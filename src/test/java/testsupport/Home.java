package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.XRecyclerView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import contentserver.ContentServer;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;

/** The main screen in tests: opened as the start page opens it, a bottom tab picked, views found by type. */
public final class Home {

    private Home() {
    }

    /** The main screen as the start page opens it after the guide (config loaded), with bottom tab n
     *  (0 推荐, 1 直播, 2 栏目, 3 互动) selected, once a view of the given type shows in its body. */
    public static MainActivity open(int tab, Class<? extends View> shown) throws Exception {
        Program.startServer();
        SettingHelper.getInstance().setShowGuide(false);
        Intent home = next(Robolectric.buildActivity(StartActivity.class).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        bar.getChildAt(2 * tab + 1).performClick(); // spacers stand between the tab views
        View body = main.findViewById(R.id.home_body);
        if (!Program.runUntil(() -> find(body, shown) != null, 10000)) throw new AssertionError("no " + shown.getSimpleName());
        return main;
    }

    /** The first shown descendant of root (root included) of the given type, scrolling lists to reach it. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            T t = find(g.getChildAt(i), type);
            if (t != null) return t;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int i = 0; i < list.getChildCount(); i++) {
                    T t = find(list.getChildAt(i), type);
                    if (t != null) return t;
                }
            }
        }
        return null;
    }

    /** The activity a started last (waiting for it), or fails. */
    public static Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        if (!Program.runUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000))
            throw new AssertionError("nothing started");
        return next[0];
    }

    /** Asks the grid for its next page once while the content server is down, then once more with it back up. */
    public static void loadMoreFailingOnce(RecyclerView grid) throws Exception {
        Field listener = XRecyclerView.class.getDeclaredField("onLoadMoreListener");
        listener.setAccessible(true);
        XRecyclerView.OnLoadMoreListener more = (XRecyclerView.OnLoadMoreListener) listener.get(grid);
        ContentServer.stop(); // the network is down
        try {
            more.onLoadMore();
            Program.runUntil(() -> false, 1000);
        } finally {
            Program.startServer();
        }
        more.onLoadMore();
    }
}
