/*
 * Lets ImageView measure normally, then keeps the measured width and replaces the height with
 * width × 9 / 16, rounded, ignoring the height spec.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度按宽度的16:9显示的图片
 */
public class VideoHuDongMsgHMoreImageView extends ImageView {
    public VideoHuDongMsgHMoreImageView (Context context)
    {
        super ( context );
    }

    public VideoHuDongMsgHMoreImageView (Context context , AttributeSet attrs)
    {
        super ( context , attrs );
    }

    public VideoHuDongMsgHMoreImageView (Context context , AttributeSet attrs , int defStyle)
    {
        super ( context , attrs , defStyle );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
        super.onMeasure ( widthMeasureSpec , heightMeasureSpec );
        /*
        按照16:9显示
         */
        int width = getMeasuredWidth ();
        // For example, a width of 320 gives 180, and a width of 100 gives 56.25, which rounds to
        // 56.
        int height = Math.round ( width * 9f / 16f );
        setMeasuredDimension ( getMeasuredWidth () , height );
    }


}
