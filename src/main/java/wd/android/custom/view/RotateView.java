/*
 * A FrameLayout that inflates a layout holding a ProgressBar and can spin that bar around its own
 * center without end. Every constructor runs initView, so the bar reference exists before
 * rotateView is called. stopAnimation cancels only the animation built by the latest rotateView
 * call, and does nothing if none was built.
 */
package wd.android.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.solnemex.R;

public class RotateView extends FrameLayout {
    private RotateAnimation animation;
    private ProgressBar rotateview_bg;
    private View rotateview_forground;
    public RotateView(Context context) {
        super(context);
        initView(context);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void initView(Context context){
        // Inflated without a parent, so the root is attached by the addView call below.
        View view = View.inflate(context, R.layout.view_rotate_view, null);
        rotateview_bg =(ProgressBar)view.findViewById(R.id.rotateview_bg);
        addView(view);
    }

    public void rotateView(){
        // Pivots of 0.5 relative to self put the center of rotation in the middle of the bar.
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//创建旋转动画对象
        // With linear interpolation, one full turn per 3000 ms is a steady 120 degrees per second.
        animation.setDuration(3000);//设置动画执行时间
        animation.setRepeatCount(Animation.INFINITE);//设置动画重复执行的次数
        animation.setInterpolator(new LinearInterpolator());//匀速运转
        rotateview_bg.setAnimation(animation);//给指定View添加动画效果
        animation.startNow();//执行动画
    }
    public void stopAnimation(){
        if(animation != null){
            animation.cancel();
        }
    }
}
