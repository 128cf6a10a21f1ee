/*
 * Creates a new dialog on each call: ERROR gives a VideoErrorDialog and NO_COPYRIGHT a
 * NoCopyrightDialog. A null type throws NullPointerException at the switch.
 */
package wd.android.app.ui.fragment.dialog;

public class VideoDialogFactory {
    public static enum VideoDialogType{
        ERROR,
        NO_COPYRIGHT
    }

    public static MyBaseDialog createDialog(VideoDialogType type) {
        MyBaseDialog dialog = null;
        switch (type) {
            case ERROR:
                dialog = new VideoErrorDialog();
                break;
            case NO_COPYRIGHT:
                dialog = new NoCopyrightDialog();
                break;
        }
        return dialog;
    }
}
