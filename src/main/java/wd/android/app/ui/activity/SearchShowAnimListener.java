/*
 * When the suggestion pop-in animation ends, makes SearchActivity's suggestion list visible and
 * sets suggestAnimationShown, the flag the hide listener later clears.
 */
package wd.android.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class SearchShowAnimListener implements Animation.AnimationListener {

    private final SearchActivity activity;

    SearchShowAnimListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The list becomes visible when the animation ends, not when it starts.
        activity.suggestRecyclerView.setVisibility(View.VISIBLE);
        activity.suggestAnimationShown = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
