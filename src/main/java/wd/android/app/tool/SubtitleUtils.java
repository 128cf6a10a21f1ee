/*
 * Styles a label in a RelativeLayout strip and makes the strip visible. Both methods set a 28-unit
 * text size, the text, a 14-unit margin and a 50-unit strip height, all scaled by
 * ScreenUtils.toPx. setBrief aligns the text left with a left margin, and setVsetType aligns it
 * right with a right margin.
 */
package wd.android.app.tool;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SubtitleUtils {
    
    public static void setBrief(RelativeLayout layout,TextView tv,String brief){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            tv.setText(brief);
            // The cast requires tv's params to be RelativeLayout.LayoutParams, or it throws
            // ClassCastException; the margin and height are changed in place on the params
            // objects.
            RelativeLayout.LayoutParams rl = (android.widget.RelativeLayout.LayoutParams) tv.getLayoutParams();
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            rl.leftMargin = ScreenUtils.toPx(14);
            layout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            lp.height = ScreenUtils.toPx(50);
    }
    

    public static void setVsetType(RelativeLayout layout,TextView tv,String vsetType){
            layout.setVisibility(View.VISIBLE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28));
            tv.setText(vsetType);
            RelativeLayout.LayoutParams rl = (android.widget.RelativeLayout.LayoutParams) tv.getLayoutParams();
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            rl.rightMargin = ScreenUtils.toPx(14);
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            lp.height = ScreenUtils.toPx(50);
        
    }
}
