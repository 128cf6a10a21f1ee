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
        if(this.controller.controlListener != null) {
            this.controller.controlListener.onSelectPlayMode(mode);
        }

        // The mode label updates even when no controlListener is set.
        if(this.controller.playModeText != null) {
            this.controller.playModeText.setText(mode.getTitle());
        }

    }
}
