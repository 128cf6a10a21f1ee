/*
 * Callbacks to set or clear a selected position, optionally with focus, query selection and
 * advance playback.
 */
package wd.android.app.ui.listener;

/**
 * 选集关联测接口
 */

public interface OnSelectorCardListener {

    void setSelector(int position);

    void clearSelector(int position);

    void clearAllSelector();

    boolean isItemCheck();

    void setSelector(int position, boolean isFouce);

    void nextPlayVideo();
}
