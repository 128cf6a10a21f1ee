/*
 * View helpers: a typed view lookup, the activity's content root, dp-to-pixel conversion, the
 * screen width, and short toasts that are skipped silently when no context is given.
 */
package wd.android.util.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class UIUtils {

    /**
     * The cast is unchecked: a wrong view type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        return parent == null ? null : (T) parent.findViewById(id);
    }

    /**
     * The root view the activity set with setContentView, or the content frame when it has none.
     */
    public static View getContentView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // android.R.id.content is the frame every activity's layout is placed in, and its first
        // child is the layout passed to setContentView.
        return content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px, not 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // The width is in physical pixels, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(Context context, String text) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
