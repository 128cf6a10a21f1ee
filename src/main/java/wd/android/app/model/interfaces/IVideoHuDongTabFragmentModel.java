/*
 * Adds a person and reads a people count through URLs; both count methods share one listener type,
 * and both listener types deliver a VideoHuDongPeopleInfoData or a bare failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.VideoHuDongPeopleInfoData;

public interface IVideoHuDongTabFragmentModel {
    void addPeople(String url, OnAddPeopleListener listener);
    void getPeopleCount(String url, OnRequestPeopleCountListener listener);
    public void requestPeopleCount(String url, OnRequestPeopleCountListener listener);

    interface OnAddPeopleListener{
        public void onSuccess(VideoHuDongPeopleInfoData info);
        public void onFail();
    }
    interface OnRequestPeopleCountListener{
        public void onSuccess(VideoHuDongPeopleInfoData info);
        public void onFail();
    }
}
