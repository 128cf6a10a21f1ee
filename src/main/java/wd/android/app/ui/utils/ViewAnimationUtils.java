/*
 * Builds unstarted animators: a circular reveal and a vertical slide for a RevealRelativeLayout,
 * and an integer "drop" animator that resizes views frame by frame. Callers set any missing
 * duration and call start. Each call returns a new animator.
 */
package wd.android.app.ui.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import wd.android.app.ui.card.RevealRelativeLayout;

/**
 * 长按动画
 */

public class ViewAnimationUtils {

    public static Animator createCircularReveal(RevealRelativeLayout v,
                                                int cx,
                                                int cy,
                                                float startRadius,
                                                float endRadius) {

        v.setCenter(cx, cy);
        v.setNormal(false);
        // ObjectAnimator finds the property through a setRevealRadius(float) setter on the view,
        // and animates it over 470 ms with ease-in and ease-out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "revealRadius", startRadius, endRadius);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(470);
        return animator;
    }

    public static Animator createTranslationY(RevealRelativeLayout v, int startY, int endY) {
        // Animates the view's translationY from startY to endY in pixels over 270 ms.
        ObjectAnimator y = ObjectAnimator.ofFloat(v, "translationY", startY, endY);
        y.setInterpolator(new AccelerateDecelerateInterpolator());
        y.setDuration(270);
        return y;
    }

    public static ValueAnimator createDropAnimator(final View v, int start, int end, View pv) {
        // No duration is set here, so ValueAnimator's default applies unless the caller sets one.
        // Each frame's int value goes to DropAnimatorUpdateListener as v's height and as pv's top
        // margin when pv is not null.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new DropAnimatorUpdateListener(v, pv));
        return animator;
    }
}
