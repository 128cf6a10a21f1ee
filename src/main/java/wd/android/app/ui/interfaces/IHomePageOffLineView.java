/*
 * Declares calls that show and close a deleting dialog titled by a string, and that toggle a
 * waiting indicator.
 */
package wd.android.app.ui.interfaces;

public interface IHomePageOffLineView {

    public void showDeleteingDownloadFileDialog(String title);

    public void closeDeleteingDownloadFileDialog();

    public void showWaiting();

    public void hideWaiting();
}
