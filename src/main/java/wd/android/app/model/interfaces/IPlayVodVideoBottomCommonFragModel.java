/*
 * One request for recommended content on the on-demand screen; a listener receives the data bean
 * on success, or a bare failure.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.PlayVodVideoCainixihuanDataBean;

/**
 * @Description : 点播界面 model的接口
 */
public interface IPlayVodVideoBottomCommonFragModel {

    //精彩推荐
    public void getJingcaituijian(onGetJingcaituijianListener onGetJingcaituijianListener);

    public interface onGetJingcaituijianListener {
        void onSuccess(PlayVodVideoCainixihuanDataBean playVodVideoCainixihuanDataBean);

        void onFail();

    }

}
