package wd.android.app.ui.inteface;

import android.content.DialogInterface;
import android.view.View;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;

/**
 * Callbacks from the VOD dialog: one for each kind of list item, plus cancel.
 */
public interface OnVodDialogClickListener {
    /**
     * 列表菜单，点击，
     * @param view
     * @param position
     * @param vodXuanJiVideoListInfo
     */
    void onVodMenuClick(View view, int position, VodXuanJiVideoListInfo vodXuanJiVideoListInfo);

    /**
     * 爱西柚上点击了精选
     * @param view
     * @param position
     * @param axiyouVideoDataBean
     */
    void onAiXiYouClick(View view, int position, AxiyouVideoDataBean axiyouVideoDataBean);

    /**
     * Takes the cancelled dialog, matching the DialogInterface.OnCancelListener argument.
     */
    void onCancel(DialogInterface dialog);
}
