/*
 * Finishes hiding the suggestions in SearchActivity. When the animation ends it hides the canvas
 * layout and the suggestion list. It also clears suggestAnimationShown, which
 * SearchEditorActionListener checks before starting another pop-out.
 */
package wd.android.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class SearchHideAnimListener implements Animation.AnimationListener {

    private final SearchActivity activity;

    SearchHideAnimListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both views are hidden only after the animation ends, so it plays on the visible list.
        activity.canvasLayout.setVisibility(View.GONE);
        activity.suggestRecyclerView.setVisibility(View.GONE);
        activity.suggestAnimationShown = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
