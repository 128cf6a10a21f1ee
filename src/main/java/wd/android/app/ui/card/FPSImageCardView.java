/*
 * FrameLayout that inflates a layout containing one image view, fixes that view to 212 by 162
 * through ScreenUtils.toPx, and loads a URL into it through GlideTool.
 */
package wd.android.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.solnemex.R;

import wd.android.app.tool.GlideTool;
import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

public class FPSImageCardView extends FrameLayout{
    private ImageView imageView;

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once
     * whichever one is used.
     */
    public FPSImageCardView(Context context) {
        this(context,null);
    }

    public FPSImageCardView(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FPSImageCardView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the inflated layout as a child of this FrameLayout, so the image view can be
        // found within it.
        View.inflate(getContext(), R.layout.fps_popwindow_layout,this);
        imageView = (ImageView) UIUtils.findView(this,R.id.imageView_fps);
        // Writes the size into the params object the image view already holds, before the view is
        // first laid out.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width= ScreenUtils.toPx(212);
        params.height=ScreenUtils.toPx(162);
    }

    /**
     * Needs initView to have run, which every constructor ensures.
     */
    public void loadDate(String imgUrl) {
        GlideTool.loadImage(getContext(),imgUrl,imageView);
    }
}
