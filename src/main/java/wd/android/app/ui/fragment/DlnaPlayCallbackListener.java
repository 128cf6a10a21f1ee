/*
 * Receives play results from the DLNA device selection dialog on behalf of a VideoLiveFragment;
 * both callbacks have empty bodies, so a result changes nothing.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.DlnaDevicesSelectDialog;

class DlnaPlayCallbackListener implements DlnaDevicesSelectDialog.DlnaDevicesSelectDialogListern {
        final VideoLiveFragment fragment;

        DlnaPlayCallbackListener(VideoLiveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void notifyPlaySuccess() {
        }

        @Override
        public void notifyPlayFailure() {
        }
    }
