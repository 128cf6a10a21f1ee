/*
 * Describes loading a list from a URL and then loading progress data for single entries, each
 * reported through its own success-or-fail listener.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianLiYueAoYunDataInfo;

public interface ITuiJianElevenFragmentModel {
    public void requestList(String url, OnITuiJianElevenFragmentModelListListener listener);
    public void requestProgressDate(int itemindex, int index, String url, OnITuiJianElevenFragmentModelProgressListListener listener);
     interface OnITuiJianElevenFragmentModelListListener{
        public void onSuccess(TuiJianLiYueAoYunDataInfo tuiJianComData);
        public void onFail();
    }
     interface OnITuiJianElevenFragmentModelProgressListListener{
        /**
         * Gets two positions alongside the grid list, so a reply can be matched to the request
         * that asked for it.
         */
        public void onSuccess(int parentindex, int index, LiveGridListInfo gridList);
        public void onFail();
    }
}
