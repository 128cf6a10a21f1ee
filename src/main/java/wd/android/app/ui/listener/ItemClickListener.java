package wd.android.app.ui.listener;

/**
 * item点击回调接口
 */

public interface ItemClickListener {

    //--item点击回调--
    void onClick(int keyCode);

}
