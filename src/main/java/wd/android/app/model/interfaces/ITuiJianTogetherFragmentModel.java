/*
 * Gathers the requests behind a combined recommendation page: a column list and a pad right list
 * from URLs, conversion of a TuiJianJingXuanInfo, progress data for one index, and a
 * guess-you-like list. The checkIsShow methods work on JingXuanRightListData or big-image lists,
 * and resetFreshFlag takes no arguments. Every listener reports success or failure, and only the
 * guess-you-like listener also reports empty.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface ITuiJianTogetherFragmentModel {
    public void requestColumnList(String url, OnITuiJianTogetherFragmentModelColumnListener listener);
    public void requestPadRightList(String url, OnITuiJianTogetherFragmentModelPadRightListener listener);
    public void getTuiJianJingXuanData(TuiJianJingXuanInfo jingXuanData, OnGetTuiJianJingXuanDataListener onGetTuiJianJingXuanDataListener);
    /**
     * The listener type here is the nested one declared below in this interface, not the
     * same-named one in ITuiJianElevenFragmentModel, and its onSuccess gets a single index.
     */
    void requestProgressDate(int index, String url, OnITuiJianElevenFragmentModelProgressListListener listener);

    void checkIsShowItemList(JingXuanRightListData data);
    void checkIsShowBigimg(JingXuanRightListData data);
    /**
     * Unlike its two siblings it returns a list, of the same element type it takes.
     */
    List<JingXuanBigImg> checkIsShowJingXuanBigImg(List<JingXuanBigImg> data);

    void resetFreshFlag();
    public void requestCaiNiXiHuanComData(String url, OnCaiNiXiHuanListener listener);

    interface OnITuiJianTogetherFragmentModelColumnListener{
        public void onSuccess(JingXuanRightListData data);
        public void onFail();
    }
    interface OnITuiJianTogetherFragmentModelPadRightListener{
        public void onSuccess(JingXuanRightListData data);
        public void onFail();
    }
    interface OnGetTuiJianJingXuanDataListener{
        public void onSuccess(TuiJianJingXuanInfo jingXuanData);
        public void onFail();
    }
    interface OnITuiJianElevenFragmentModelProgressListListener{
        public void onSuccess(int itemindex, LiveGridListInfo gridList);
        public void onFail();
    }
    public interface OnCaiNiXiHuanListener {
        public void onSuccess(List<VodXuanJiVideoSetZeroInfo> infos);
        public void onFail();
        public void onEmpty();
    }
}
