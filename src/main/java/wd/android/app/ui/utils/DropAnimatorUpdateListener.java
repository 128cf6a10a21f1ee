/*
 * Applies each integer frame of a ValueAnimator to layout. It sets the height of one view and,
 * when a second view is given, that view's top margin, so both move in step;
 * ViewAnimationUtils.createDropAnimator creates it.
 */
package wd.android.app.ui.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class DropAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View heightView;
    final View marginView;

    DropAnimatorUpdateListener(View v, View pv) {
        this.heightView = v;
        this.marginView = pv;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast to Integer needs an animator built with ValueAnimator.ofInt.
        Integer value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = heightView.getLayoutParams();
        layoutParams.height = value;

        heightView.setLayoutParams(layoutParams);
        if (marginView != null) {
            // marginView must carry LinearLayout.LayoutParams, or this cast throws
            // ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) marginView.getLayoutParams();
            lp.topMargin = value;
            marginView.setLayoutParams(lp);
        }

    }

}
