/*
 * Card view with a gallery on the left and four images on the right. The constructor stores the
 * context and inflates the layout, keeping references to the container and the gallery view. A
 * private helper sets the container height from screen width.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.solnemex.R;

import wd.android.app.tool.Utility;
import wd.android.custom.view.MyCommonTopBigGalleryView;
import wd.android.util.util.UIUtils;

/**
 * 左轮播图，右4图
 *
 */
public class LeftGalleryRight4ImageCardView extends FrameLayout {
    private LinearLayout layout;
    private MyCommonTopBigGalleryView topGallery;
    /**
     * Kept for the height helper, which casts it to Activity to read the screen width.
     */
    private Context context;


    public LeftGalleryRight4ImageCardView(Context context) {
        this(context, null);
    }

    public LeftGalleryRight4ImageCardView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LeftGalleryRight4ImageCardView(Context context, AttributeSet attr, int stl) {
        super(context, attr, stl);
        this.context=context;
        // Inflates during construction, so the container and gallery references are set by the
        // time the constructor returns.
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.card_view_left_gallery_right_4image, this);
        layout = (LinearLayout) UIUtils.findView(this, R.id.LeftGalleryRight4Image);
        topGallery = (MyCommonTopBigGalleryView) UIUtils.findView(this, R.id.MyCommonTopBigGalleryView3);
    }

    //动态调整控件的宽高
    private void setLeftGallery_Right4imageWidthAndHeight(LinearLayout layout){

        // Sets only the height: width minus one gap, halved, then scaled by 422/750, in truncating
        // integer math. Example: sumWidth 1920 and blackLen 15 give 1905, then 952, then
        // 952*422/750 = 535.
        if(layout!=null)
        {
            int sumWidth=Utility.getsW((Activity)context);
            int blackLen=context.getResources().getDimensionPixelSize(R.dimen.px15);
            int height=(sumWidth-blackLen)*1/2*422/750;
            // The container must already carry LayoutParams; they are changed in place and set
            // back so that a new layout is requested.
            ViewGroup.LayoutParams para=layout.getLayoutParams();
            para.height=height;
            layout.setLayoutParams(para);
        }
    }
}
