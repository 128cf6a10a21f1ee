/*
 * Scales a FrameLayout up when it gains focus and back to normal size when it loses focus, and
 * offers two ways to drive an external size animation. setAnimateInfoWH reports a 0 to 1 progress
 * to an AutoAnimatorUpdateListener. On API 19 and up it uses a view animator's timing; below that,
 * a background MThread posts steps through mHandler to the view's thread. setObjectAnimateInfoWH
 * instead animates width, height and margins on a ScaleView wrapper.
 */
package wd.android.custom.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    /**
     * Scale applied on focus; 1.08 enlarges the view by 8 percent. Changed through setAutoScale.
     */
    private float mScale = 1.08f;
    AutoAnimatorUpdateListener mUpdateListener;
    private MThread thread;
    /**
     * Shared by every MThread and kept between runs, so a new run continues from where the last
     * one stopped instead of from 0 or 1.
     */
    float progress = 0;

    public AutoFrameLayout(Context context) {
        this(context, null);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private void animateInfoHeight(boolean shown) {
        float scale = 1.0f;
        // Cancelling first lets a quick focus change start from the current scale instead of
        // waiting for the running animation to finish.
        ViewCompat.animate(this).cancel();
        if (shown) {
            scale = mScale;
        } else {
            scale = 1.0f;
        }
        ViewCompat.animate(this).scaleX(scale).scaleY(scale)
                .setDuration(300).start();
    }

    /**
     * API 19 is where ViewPropertyAnimator gained setUpdateListener, which setAnimateInfoWH relies
     * on.
     */
    public static boolean supportsAnimatorUpdate() {
        return Build.VERSION.SDK_INT >= 19;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        animateInfoHeight(gainFocus);
    }

    @Deprecated
    public void setAnimateInfoWH(final boolean shown) {
        if (supportsAnimatorUpdate()) {
            animate().cancel();
            // No property is animated here; the animator only supplies a 0 to 1 fraction over 300
            // ms, which is inverted when hiding.
            animate().setDuration(300)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float progress = (Float) animation.getAnimatedValue();
                            if (!shown) {
                                progress = 1 - progress;
                            }
                            if (mUpdateListener != null) {
                                mUpdateListener.onAnimationUpdate(progress);
                            }

                        }
                    }).start();
        } else {
            if (thread != null) {
                // The old thread stops only at its next check of run, after at most one more step.
                thread.stopThread();
            }
            thread = new MThread();
            thread.setShown(shown);
            thread.startThread();
        }
    }

    public void setAutoAnimatorUpdateListener(AutoAnimatorUpdateListener listener) {
        mUpdateListener = listener;
    }

    public void setAutoScale(float scale) {
        mScale = scale;
    }

    public interface AutoAnimatorUpdateListener {
        void onAnimationUpdate(float percent);
    }

    class MThread extends Thread {
        boolean run;
        boolean shown;

        @Override
        public void run() {
            super.run();


            try {
                while (run) {
                    Message msg = new Message();
                    // The value is sent before the end checks, so the final 0 or 1 still reaches
                    // the listener.
                    msg.obj = progress;
                    mHandler.sendMessage(msg);
                    if (shown && progress == 1) {
                        run = false;
                        return;
                    }
                    if (!shown && progress == 0) {
                        run = false;
                        return;
                    }
                    sleep(30);

                    // Steps of 0.1 every 30 ms, clamped to 0..1 so the equality checks above can
                    // end the loop. A full show from 0 takes about ten steps, roughly 300 ms.
                    if (shown) {
                        progress += 0.1f;
                        progress = progress > 1 ? 1 : progress;
                    } else {
                        progress -= 0.1f;
                        progress = progress < 0 ? 0 : progress;
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }

        public void startThread() {
            run = true;
            start();
        }

        public void stopThread() {
            run = false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            float percent = (Float) msg.obj;
            if (mUpdateListener != null) {
                mUpdateListener.onAnimationUpdate(percent);
            }
        }
    };

    /**
     * 通过改变宽高与边距实现缩放动画
     */
    public void setObjectAnimateInfoWH(int w, int h, int marginLeft, int marginTop, int offsetX, int offsetY, boolean shown, ScaleView.AnimatorUpdateListener listener) {

        ScaleView scaleView = new ScaleView(this);
        scaleView.setUpdateListener(listener);
        // The box grows by offsetX on each side and by offsetY at top and bottom, and the margins
        // shift by the same offsets so the centre stays put. For example, w 200 with offsetX 10
        // gives 220 wide, and the left margin moves from marginLeft to marginLeft - 10. With shown
        // false, each animation runs the other way.
        final int big_width = w + 2 * offsetX;
        final int big_height = h + 2 * offsetY;
        // ObjectAnimator calls the setter matching each property name (setWidth, setHeight,
        // setLeftMargin, setTopMargin) on scaleView for every frame.
        ObjectAnimator w_Anim = ObjectAnimator.ofInt(scaleView, "width", shown ? w : big_width, shown ? big_width : w);
        ObjectAnimator h_Anim = ObjectAnimator.ofInt(scaleView, "height", shown ? h : big_height, shown ? big_height : h);
        int x = shown ? marginLeft : marginLeft - offsetX;
        int to_x = shown ? marginLeft - offsetX : marginLeft;
        ObjectAnimator x_Anim = ObjectAnimator.ofInt(scaleView, "leftMargin", x, to_x);
        int y = shown ? marginTop : marginTop - offsetY;
        int to_y = shown ? marginTop - offsetY : marginTop;
        ObjectAnimator y_Anim = ObjectAnimator.ofInt(scaleView, "topMargin", y, to_y);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(w_Anim, h_Anim, x_Anim, y_Anim);
        set.setDuration(300);
        set.start();
    }


}
