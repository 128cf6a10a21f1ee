/*
 * Declares one callback that hands a PlayVodVideoCainixihuanDataBean result to the implementing
 * view.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.PlayVodVideoCainixihuanDataBean;

public interface IPlayVodVideoBottomCommonFragView {
    void onSuccess(PlayVodVideoCainixihuanDataBean dataBeans);
}
