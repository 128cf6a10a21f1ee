/*
 * Callback for a position query made before seeking back. It moves the reported elapsed time back
 * five seconds, sends a seek to that time through the presenter, and posts the edited reply to the
 * dialog so the labels update at once.
 */
package wd.android.app.ui.fragment.dialog;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.ModelUtil;

class DlnaSeekBackListener
    implements MyClingTool.MyClingToolListern
{

    final DlnaPlayerControlDialog outerDialog;

    DlnaSeekBackListener(DlnaPlayerControlDialog dialog)
    {
        outerDialog = dialog;
    }

    /**
     * Failures are ignored, so no seek is sent.
     */
    @Override
    public void onFailure(DlnaRemoteExecuteResponse response)
    {
    }

    @Override
    public void onSuccess(DlnaRemoteExecuteResponse response)
    {
        if(response == null || response.getPositionInfo() == null)
            return;
        long element = response.getPositionInfo().getTrackElapsedSeconds();
        long duration = response.getPositionInfo().getTrackDurationSeconds();
        // The target is clamped at zero, e.g. 3 s elapsed gives -2, which becomes 0.
        element -= 5L;
        if(element <= 0L)
            element = 0L;
        String t = ModelUtil.toTimeString(element);
        response.getPositionInfo().setRelTime(t);
        outerDialog.presenter.seek(outerDialog.upnpService, outerDialog.device, t);
        outerDialog.postResponse(response);
    }
}
