/*
 * Fetches the description shown beside an on-demand video from a URL, answered with the
 * description bean or a bare failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;

public interface IPlayVodVideoRightCommonFragModel {

    //点播的 右侧的 描述内容
    void getVodDescribation(String url, onGetVodDescribationListener onGetVodDescribationListener);


    public interface onGetVodDescribationListener {
        void onSuccess(PlayVodVideoRightDescribeBean playVodVideoRightDescribeBean);

        void onFail();

    }
}
