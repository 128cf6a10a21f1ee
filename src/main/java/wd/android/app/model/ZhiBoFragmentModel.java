/*
 * Loads live-channel data over HTTP and returns it through listener callbacks.
 * getZhiBoSubTabChannelInfo fetches one tab's channel list from the tab's own request URL, wraps
 * it in a one-element list of ZhiBoChannlsInfo and records the first item's channelImg.
 * requestData walks a ZhiBoChannelListItemInfo list one request per index, copying each channel's
 * detail onto its item and inserting it into a shared result list. The fetched flag is shared by
 * the first method's callback and resetFreshFlag.
 */
package wd.android.app.model;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.ZhiBoChannelListItemData;
import wd.android.app.bean.ZhiBoChannelListItemInfo;
import wd.android.app.bean.ZhiBoChannlsInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IZhiBoFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.util.util.ObjectUtil;

public class ZhiBoFragmentModel implements IZhiBoFragmentModel {
    private Context mContext;

    String channelImg;
    /**
     * Latch for getZhiBoSubTabChannelInfo: it is cleared when a request starts or when
     * resetFreshFlag runs, and set by the first onSuccess. Further onSuccess calls are ignored
     * until it is cleared again.
     */
    boolean isGetZhiBosSubTabChannelInfo = false;

    public ZhiBoFragmentModel(FragmentActivity activity) {
        mContext = activity;
    }


    /**
     * Builds the URL from autoimg_url, the channel id and the _01.png name, plus a livingrnd
     * value. That value is Utility.getCurrentTime with a seconds-precision pattern, followed by
     * _0000.
     */
    final String getImageUrl(ZhiBoChannelListItemInfo info) {

        return UrlData.autoimg_url+info.getChannelId()+"_01.png?livingrnd="+
                Utility.getCurrentTime("yyyy-MM-dd_HH:mm:ss")+"_0000";
    }

    private String getLiveDetailUrl(ZhiBoChannelListItemInfo info) {
        String url = "";
        if (info == null) {
            return url;
        }
        url = UrlData.living_url + "&c=" + info.getChannelId();
        return url;
    }


    /**
     * Does nothing without a listener. A null tab or an empty request URL is answered at once with
     * onSuccessData(null), and no request is made.
     */
    @Override
    public void getZhiBoSubTabChannelInfo(TabChannels channels,
                                          final IZhiBoFragmentModelListener listener) {
        // Cleared on each call so that a latch left set by an earlier request does not swallow
        // this request's response.
        isGetZhiBosSubTabChannelInfo = false;
        if (listener != null) {
            if (channels == null || TextUtils.isEmpty(channels.getRequestURL())) {
                listener.onSuccessData(null);
            } else {
                final ArrayList<ZhiBoChannlsInfo> list = ObjectUtil.newArrayList();
                isGetZhiBosSubTabChannelInfo = false;
                HttpUtil.exec(channels.getRequestURL(), new JsonHttpListener<ZhiBoChannelListItemData>() {
                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> headers, ZhiBoChannelListItemData liveChannelInfo, JSONObject response, boolean isCache) {
                        if (!isGetZhiBosSubTabChannelInfo) {
                            isGetZhiBosSubTabChannelInfo = true;
                            // Only a response with data and at least one item counts. Anything
                            // else reaches the listener as onSuccessData(null), the same as an
                            // empty tab.
                            if (liveChannelInfo != null && liveChannelInfo.getData() != null &&
                                    liveChannelInfo.getData().getItems() != null && liveChannelInfo.getData().getItems().size() > 0) {
                                // The whole items list goes into one ZhiBoChannlsInfo named after
                                // the tab, so the listener always gets a single-entry list here.
                                channelImg= liveChannelInfo.getData().getItems().get(0).getChannelImg();
                                ZhiBoChannlsInfo zhiBoChannlsInfo = new ZhiBoChannlsInfo();
                                zhiBoChannlsInfo.setName(channels.getName());
                                zhiBoChannlsInfo.setLiveTVList(liveChannelInfo.getData().getItems());
                                list.add(zhiBoChannlsInfo);
                                listener.onSuccessData(list);
                            } else {
                                listener.onSuccessData(null);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, ZhiBoChannelListItemData errorResPonse) {
                        listener.onFail();
                    }
                });
            }
        }
    }

    /**
     * Fetches detail for the item at itemIndex, then recurses from the callback to itemIndex + 1,
     * so requests run one after another; itemIndex must be a valid index. Example with three
     * items: item 0 succeeds and gives onSuccessData(0); item 1 fails and is skipped silently;
     * item 2 succeeds and gives onSuccessData(2). onFail comes only when the last item fails or
     * returns null.
     */
    @Override
    public void requestData(final List<LiveGridListInfo> requestList,
                            final List<ZhiBoChannelListItemInfo> liveTVList,
                            final int itemIndex,
                            final IZhiBoFragmentModel2Listener listener) {
        if (liveTVList == null || liveTVList.size() < 1) {
            return;
        }
        HttpUtil.exec(getLiveDetailUrl(liveTVList.get(itemIndex)), new JsonHttpListener<LiveGridListInfo>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo liveGridListInfo, JSONObject response, boolean isCache) {

                if (liveGridListInfo != null) {
                    // Skipped items leave requestList shorter, so the index is capped at its size.
                    requestList.add(Math.min(itemIndex, requestList.size()), liveGridListInfo);
                    if (liveGridListInfo != null) {
                        // Copies the detail's fields onto the caller's own list item in place,
                        // then builds the item's image URL from its channel id.
                        ZhiBoChannelListItemInfo temp = liveTVList.get(itemIndex);
                        temp.setC(liveGridListInfo.getC());
                        temp.setD(liveGridListInfo.getD());
                        temp.setE(liveGridListInfo.getE());
                        temp.setT(liveGridListInfo.getT());
                        temp.setN(liveGridListInfo.getN());
                        temp.setS(liveGridListInfo.getS());
                        temp.setInte(liveGridListInfo.getInte());
                        temp.setInts(liveGridListInfo.getInts());
                        temp.setLiveImgUrl(getImageUrl(temp));
                    }

                    // Every item that returned data is reported with its index before the next
                    // request begins.
                    if (itemIndex + 1 < liveTVList.size()) {
                        listener.onSuccessData(itemIndex);
                        requestData(requestList, liveTVList, itemIndex + 1, listener);
                    } else {
                        listener.onSuccessData(itemIndex);
                    }
                } else if (itemIndex + 1 < liveTVList.size()) {
                    requestData(requestList, liveTVList, itemIndex + 1, listener);
                } else {
                    listener.onFail();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, LiveGridListInfo errorResPonse) {
                if (itemIndex + 1 < liveTVList.size()) {
                    requestData(requestList, liveTVList, itemIndex + 1, listener);
                } else {
                    listener.onFail();
                }
            }
        });
    }

    @Override
    public void resetFreshFlag() {
        // Lets the next onSuccess of a channel-list request through again, even for a request
        // already in flight.
        isGetZhiBosSubTabChannelInfo = false;
    }
}
