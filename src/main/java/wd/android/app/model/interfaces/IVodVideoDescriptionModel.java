/*
 * Fetches a video description from a URL; the listener gets a VodXuanJiVideoSetZeroInfo and an
 * isCache flag, with no separate failure callback.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IVodVideoDescriptionModel {
    interface IVodVideoDescriptionModelListern{
        public void getReponse(VodXuanJiVideoSetZeroInfo vodDescription,boolean isCache);
    }
    public void getVodDescription(String url, IVodVideoDescriptionModelListern iVodVideoDescriptionModelListern);
}
