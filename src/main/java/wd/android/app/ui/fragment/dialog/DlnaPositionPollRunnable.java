/*
 * Runs one poll step: it first drops any queued copy of the dialog's poll runnable so only one
 * waits at a time, then asks the presenter for the device position with a callback that schedules
 * the next step.
 */
package wd.android.app.ui.fragment.dialog;

class DlnaPositionPollRunnable
    implements Runnable
{

    final DlnaPlayerControlDialog outerDialog;

    DlnaPositionPollRunnable(DlnaPlayerControlDialog dialog)
    {
        outerDialog = dialog;
    }

    @Override
    public void run()
    {
        outerDialog.handler.getHandler().removeCallbacks(outerDialog.pollRunnable);
        outerDialog.presenter.getPositionInfo(outerDialog.upnpService, outerDialog.device, new DlnaPositionCallback(this));
    }
}
