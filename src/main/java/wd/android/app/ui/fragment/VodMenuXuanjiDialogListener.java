/*
 * Keeps the episode list of a VodMenuXuanjiFragment in step with selections made in the episode
 * dialog, then passes the click on to the fragment's dialogClickListener; the cancel and AiXiYou
 * callbacks make no changes.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import wd.android.app.bean.AxiyouVideoDataBean;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.ui.inteface.OnVodDialogClickListener;

class VodMenuXuanjiDialogListener implements OnVodDialogClickListener{

   final VodMenuXuanjiFragment vodMenuXuanjiFragment;

    VodMenuXuanjiDialogListener(VodMenuXuanjiFragment vodMenuXuanjiFragment){
        this.vodMenuXuanjiFragment=vodMenuXuanjiFragment;
    }
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onAiXiYouClick(View view, int position, AxiyouVideoDataBean item) {

    }

    @Override
    public void onVodMenuClick(View view, int position, VodXuanJiVideoListInfo item) {
        // position is treated as 1-based: position 3 checks index 2 and unchecks every other
        // checked item, while a position of 0 or past the end of the list leaves nothing checked.
        // Unchecked rows are refreshed only when their state actually changes.
        for (int i = 0; i < vodMenuXuanjiFragment.videoList.size(); i++) {
            if (i == position - 1) {
                vodMenuXuanjiFragment.videoList.get(i).setCheck(true);
                vodMenuXuanjiFragment.notifyItemChanged(i);
            } else {
                if (vodMenuXuanjiFragment.videoList.get(i).isCheck()) {
                    vodMenuXuanjiFragment.videoList.get(i).setCheck(false);
                    vodMenuXuanjiFragment.notifyItemChanged(i);
                }
            }
        }
        if (vodMenuXuanjiFragment.dialogClickListener != null) {
            vodMenuXuanjiFragment.dialogClickListener.onVodMenuClick(view, position, item);
        }
    }
}
