/*
 * Counterpart of the seek-back callback. From a position reply it computes elapsed plus five
 * seconds, seeks the renderer there through the presenter and posts the edited reply to the
 * dialog; failures do nothing.
 */
package wd.android.app.ui.fragment.dialog;

import org.fourthline.cling.demo.android.browser.DlnaRemoteExecuteResponse;
import org.fourthline.cling.demo.android.browser.MyClingTool;
import org.fourthline.cling.model.ModelUtil;

class DlnaSeekForwardListener
    implements MyClingTool.MyClingToolListern
{

    final DlnaPlayerControlDialog outerDialog;

    DlnaSeekForwardListener(DlnaPlayerControlDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public void onFailure(DlnaRemoteExecuteResponse response)
    {
    }

    @Override
    public void onSuccess(DlnaRemoteExecuteResponse response)
    {
        if(response != null && response.getPositionInfo() != null)
        {
            long element = response.getPositionInfo().getTrackElapsedSeconds();
            long duration = response.getPositionInfo().getTrackDurationSeconds();
            element += 5L;
            // The target is clamped to the track duration, e.g. 118 s of 120 s gives 123, which
            // becomes 120; with a duration of 0 the target becomes 0.
            if(element >= duration) 
                element = duration;
            String t = ModelUtil.toTimeString(element);
            response.getPositionInfo().setRelTime(t);
            outerDialog.presenter.seek(outerDialog.upnpService, outerDialog.device, t);
            outerDialog.postResponse(response);
        }
    }
}
