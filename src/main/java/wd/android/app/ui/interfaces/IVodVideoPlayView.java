/*
 * Declares a toast callback and five display callbacks for parts of a video play screen, none of
 * which take parameters.
 */
package wd.android.app.ui.interfaces;

public interface IVodVideoPlayView {
    void showToast(String msg);

    void dispVodVideoView();

    void dispVideoDescription();

    void dispCommentAndOther();

    void dispChatAndOther();

    void dispCollectShare();

}
