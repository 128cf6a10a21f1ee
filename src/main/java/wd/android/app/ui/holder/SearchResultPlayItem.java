/*
 * Builds a fixed-size search result tile: a cover image with a time label over it and a title
 * below. The tile inflates its layout into itself, then scales the sizes. The image width is a
 * quarter of the screen width after a fixed total padding, and the height is three quarters of
 * that width. Margins and text sizes pass through ScreenUtils.toPx.
 */
package wd.android.app.ui.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;

public class SearchResultPlayItem extends LinearLayout {
    TextView timeView, titleView;
    ImageView imageView;

    public SearchResultPlayItem(Context context) {
        super(context);
        initView(context);
    }

    public SearchResultPlayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchResultPlayItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Views are bound before applyLayout, which dereferences them.
     */
    private void initView(Context context) {
        bindViews(LayoutInflater.from(context).inflate(R.layout.search_result_fragment_item, this));
        applyLayout();
    }

    private void applyLayout() {

        int sWidth = ScreenUtils.getSWidth();

        //四个平分

        int sumHorizontalPadding = 224;


        // Integer division floors before rounding; for example, sWidth 1920 gives (1920-224)/4 =
        // 424.
        int itemWidth = Math.round((sWidth-sumHorizontalPadding)/4);

        FrameLayout.LayoutParams lp=(FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The height is three quarters of the width, so 424 gives 318.
        lp.height = (int) (itemWidth*0.75f);
        lp.width = itemWidth;

        lp.leftMargin=ScreenUtils.toPx(24);
        lp.rightMargin = ScreenUtils.toPx(24);
        lp.topMargin=ScreenUtils.toPx(20);


        // The time label needs a FrameLayout parent, and the title needs a RelativeLayout parent.
        FrameLayout.LayoutParams lp3 =  (FrameLayout.LayoutParams) timeView.getLayoutParams();
        lp3.rightMargin = ScreenUtils.toPx(40);
        lp3.bottomMargin = ScreenUtils.toPx(16);

        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24));


        RelativeLayout.LayoutParams lp4 =   (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        lp4.height = ScreenUtils.toPx(85);
        lp4.topMargin = ScreenUtils.toPx(16);
        lp4.leftMargin = ScreenUtils.toPx(24);
        lp4.rightMargin = ScreenUtils.toPx(24);

        // Adds 10 scaled units between lines and keeps the multiplier at 1.0.
        titleView.setLineSpacing(ScreenUtils.toPx(10),1.0f);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));


    }

    private void bindViews(View v) {
        titleView = (TextView) v.findViewById(R.id.title);
        timeView = (TextView) v.findViewById(R.id.time);
        imageView = (ImageView) v.findViewById(R.id.img);
    }


}
