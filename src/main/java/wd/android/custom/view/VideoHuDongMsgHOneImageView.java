/*
 * Keeps the width ImageView measures and forces the height to a rounded 16:9 ratio of it, whatever
 * the height spec says.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 高度按宽度的16:9显示的图片
 */
public class VideoHuDongMsgHOneImageView extends ImageView
{
    public VideoHuDongMsgHOneImageView (Context context)
    {
        super ( context );
    }

    public VideoHuDongMsgHOneImageView (Context context , AttributeSet attrs)
    {
        super ( context , attrs );
    }

    public VideoHuDongMsgHOneImageView (Context context , AttributeSet attrs , int defStyle)
    {
        super ( context , attrs , defStyle );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec , int heightMeasureSpec) {
        super.onMeasure ( widthMeasureSpec , heightMeasureSpec );
        int width = getMeasuredWidth ();
        // For example, a width of 1080 gives 607.5, which rounds to 608.
        int height = Math.round ( width * 9f / 16f );
        setMeasuredDimension ( getMeasuredWidth () , height );
    }
}
