/*
 * When the selector popup closes, it resets the selector label to its search caption and gives the
 * time view the card_view_huati_bg background with white text.
 */
package wd.android.app.ui.card;

import android.widget.PopupWindow;

import cn.solnemex.R;

class VideoSetBaseSelectorDismissListener implements PopupWindow.OnDismissListener {
    final VideoSetBaseSelectorCard owner;
    VideoSetBaseSelectorDismissListener(VideoSetBaseSelectorCard card){
        this.owner = card;
    }
    @Override
    public void onDismiss() {
        owner.selectorView.setText("查找");
        owner.timeView.setBackgroundResource(R.color.card_view_huati_bg);
        owner.timeView.setTextColor(owner.getContext().getResources().getColor(R.color.white));
    }
}
