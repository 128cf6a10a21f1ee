/*
 * Passes a chosen play mode to mediaListener and shows the mode's title on the mode button.
 */
package wd.android.app.player;

import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.view.SelectPlayModeView;

class PlayModeSelectListener implements SelectPlayModeView.OnSelectPlayModeListener {
    final CBoxMediaController controller;

    PlayModeSelectListener(CBoxMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onSelectPlayMode(PlayMode mode) {
        if(this.controller.mediaListener != null) {
            this.controller.mediaListener.onSelectPlayMode(mode);
        }

        // The mode label updates even when no mediaListener is set.
        if(this.controller.modeBtn != null) {
            // A null modeBtn leaves the label untouched without failing.
            this.controller.modeBtn.setText(mode.getTitle());
        }

    }
}
