/*
 * Declares two asynchronous lookups keyed by channel id. One loads a list of channel items, and
 * the other loads one grid entry. Each reports success, empty or failure.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemBean;
import wd.android.app.bean.LiveGridListInfo;

public interface IZhiboYangShiFragmentModel {
    public interface OnIZhiboYangShiFragmentModelListener{
        void onSuccess(List<ChannelListItemBean> listItems);
        void onFail();
        void onEmpty();
    }
    public void requestItemList(String channelId, OnIZhiboYangShiFragmentModelListener onIZhiboYangShiFragmentModelListener);

    public interface OnIZhiboYangShiFragmentModelChannelIdListener {
        void onSuccess(LiveGridListInfo gridListInfo, int position);
        void onFail();
        void onEmpty();

    }
    /**
     * The caller's lastIndex goes in, and success returns the loaded grid info together with an
     * int position.
     */
    public void requestChannelIdData(String channelId, int lastIndex, OnIZhiboYangShiFragmentModelChannelIdListener onIZhiboYangShiFragmentModelListener);

}
