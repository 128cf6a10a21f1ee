/*
 * Starts a Robolectric run at StartActivity with the test server running, then follows the
 * activities one by one. Each step polls up to 15 s for the next started activity, fails with the
 * name of the activity it is stuck at, builds the started activity from its intent, and clicks
 * guid_jump if that screen has one. After reaching MainActivity it lets 5 s of work run. It then
 * prints the visible texts in tree order without repeats and renders the decor view to a PNG.
 */
package cn.solnemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import testsupport.Program;
import wd.android.app.ui.activity.MainActivity;

/**
 * The start command (README): the program from its launcher against the content server, as a person would see it.
 * Follows the activities the program starts (the guide's skip button on a first run) until the main screen shows,
 * then prints the screen's texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class Launch {

    @Test
    public void start() throws Exception {
        Program.startServer();
        // setup() runs create, start, postCreate and resume and makes the activity visible, so its
        // first requests and timers begin here.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        while (!(activity instanceof MainActivity)) {
            Activity current = activity;
            // A one-element array lets the lambda store the intent it found, because a lambda can
            // capture only effectively final locals.
            Intent[] next = new Intent[1];
            // A false return means the condition did not hold within the time, and that is turned
            // into a failure naming the current activity.
            if (!Program.runUntil(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null, 15000)) {
                throw new AssertionError("stuck at " + current.getClass().getName());
            }
            // The started intent only names the class; the activity is built with that intent so
            // that its extras reach the new screen.
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next[0]).setup().get();
            View skip = activity.findViewById(R.id.guid_jump);
            if (skip != null) {
                // The wait's result is ignored, so after 2 s the button is clicked even if it is
                // not shown yet.
                Program.runUntil(skip::isShown, 2000);
                skip.performClick();
            }
        }
        // A condition that never holds makes runUntil simply let 5 s of work run.
        Program.runUntil(() -> false, 5000); // let the tabs load their content
        View root = activity.getWindow().getDecorView();
        // A LinkedHashSet keeps the order in which texts are first seen and drops repeats.
        Set<String> texts = new LinkedHashSet<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println(text);
        }
        // The decor view's size follows the qualifiers in @Config: 1024 x 768 dp at mdpi, which is
        // 1024 x 768 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/start-screen.png");
        // Creates target when it does not exist yet.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png);
    }

    private static void collectTexts(View view, Set<String> texts) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; buttons and other TextView subclasses count as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
