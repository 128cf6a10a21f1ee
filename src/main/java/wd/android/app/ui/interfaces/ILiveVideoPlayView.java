/*
 * Declares four no-argument display calls, each for one named part, plus a toast message.
 */
package wd.android.app.ui.interfaces;

public interface ILiveVideoPlayView {

    public void dispChatAndOther();

    public void dispLiveProgram();

    public void dispCollectShare();
    public void dispLiveVideoView();

    public void showToast(String message);
}
