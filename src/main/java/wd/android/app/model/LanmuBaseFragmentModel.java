/*
 * Loads column lists, a home-page item list and single video-set items over HTTP, and converts
 * them into the bean types that listeners expect. Each public request method does nothing when its
 * listener is null. Otherwise it starts one asynchronous request with HttpUtil.exec and a
 * JsonHttpListener, and answers through the listener's success, empty or failure callbacks.
 * getJingXuanColumns and resetFreshFlag share the isGetLanmuJingXuan flag, which gates how many
 * successful responses reach the listener.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LanmuColumnResponseData;
import wd.android.app.bean.LanmuColumnResponseDocsInfo;
import wd.android.app.bean.LanmuHomePageResponseInfoData;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.LastVIDEInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ILanmuBaseFragmentModel;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

/**
 * 类说明：栏目基类Fragment的model层
 */

public class LanmuBaseFragmentModel implements ILanmuBaseFragmentModel {

    private String TAG = LanmuBaseFragmentModel.class.getSimpleName();
    private Context mContext;
    /**
     * Becomes true after the first successful home-page response. It is cleared again by
     * getJingXuanColumns and resetFreshFlag.
     */
    boolean isGetLanmuJingXuan = false;

    public LanmuBaseFragmentModel(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * A null tabChannels fails at once with an empty message and sends no request. Otherwise the
     * channel's stype becomes the cid query value, and page and pageSize fill p and n.
     */
    @Override
    public void getLanmuColumns(TabChannels tabChannels, final onGetLanmuColumnsListener listener, int page, int pageSize) {
        if (listener != null) {
            if(tabChannels == null){
                listener.onFailure("");
            }else {
                String requestUrl = "http://api.media.example/lanmu/columnSearch?&fc=&cid=" + tabChannels.getStype() + "&p=" + page + "&n=" + pageSize + "&serviceId=cbox&t=json";

                Log.d("lsz", "requestUrl = " + requestUrl);
                MyLog.e("requestUrl = " + requestUrl);

                HttpUtil.exec(requestUrl, new JsonHttpListener<LanmuColumnResponseData>() {
                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> headers, LanmuColumnResponseData result, JSONObject response, boolean isCache) {
                        // A missing response, or a response with no docs, is reported as success
                        // with null rather than as failure.
                        if (result != null && result.getResponse() != null && result.getResponse().getDocs() != null && result.getResponse().getDocs().size() > 0) {
                            List<ChannelListItemInfo> channelItemLists = ObjectUtil.newArrayList();
                            for (int i = 0; i < result.getResponse().getDocs().size(); i++) {
                                LanmuColumnResponseDocsInfo docs = result.getResponse().getDocs().get(i);
                                if (docs != null) {
                                    LastVIDEInfo lastVIDE = docs.getLastVIDE();
                                    // Docs without a latest-video entry are skipped. So a response
                                    // whose docs all lack one yields onSucess with an empty list,
                                    // not null.
                                    if (lastVIDE != null) {
                                        ChannelListItemInfo chli = new ChannelListItemInfo();
                                        // The item title falls back to the column name when the
                                        // latest video has an empty title. videoTitle itself is
                                        // copied unchanged below.
                                        if (!TextUtils.isEmpty(lastVIDE.getVideoTitle())) {
                                            chli.setTitle(lastVIDE.getVideoTitle());
                                        } else {
                                            chli.setTitle(docs.getColumn_name());
                                        }
                                        chli.setColumnName(docs.getColumn_name());
                                        chli.setBigImgUrl(docs.getColumn_photo());
                                        chli.setImgUrl(docs.getColumn_photo());
                                        chli.setVideoBrief(lastVIDE.getVideoBrief());
                                        chli.setVideoUrl(lastVIDE.getVideoUrl());
                                        chli.setVideoId(lastVIDE.getVideoId());
                                        chli.setVsetId(docs.getVms_video_album_id());
                                        chli.setVideoTitle(lastVIDE.getVideoTitle());
                                        chli.setVideoFocusDate(lastVIDE.getVideoFocusDate());
                                        chli.setVideoSharedCode(lastVIDE.getVideoSharedCode());
                                        channelItemLists.add(chli);
                                    }
                                }
                            }
                            Log.e("xsr", "onSucess111");
                            listener.onSucess(channelItemLists);
                        } else {
                            Log.e("xsr", "onSucess2222");
                            listener.onSucess(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable error, LanmuColumnResponseData errorResponse) {
                        // Every transport or parse failure is reported with an empty message, and
                        // the Throwable is dropped.
                        listener.onFailure("");
                    }

                }, true, false);

            }


        }

    }

    /**
     * Clears the delivery flag before each request, so a new call can always deliver one success.
     */
    @Override
    public void getJingXuanColumns(final OnGetJingXuanColumnsListener listener) {
        if (listener != null) {
            isGetLanmuJingXuan = false;

            HttpUtil.exec(UrlData.lanmuindex_url, new JsonHttpListener<LanmuHomePageResponseInfoData>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, LanmuHomePageResponseInfoData result, JSONObject rawData, boolean isCache) {

                    // onSuccess carries an isCache argument and may run more than once per
                    // request. Only the first call after a reset reaches the listener, even when
                    // it reports failure because the item list is empty.
                    if (!isGetLanmuJingXuan) {
                        isGetLanmuJingXuan = true;
                        if (result != null && result.getData() != null && result.getData().getItemList() != null && result.getData().getItemList().size() > 0) {
                            listener.onSucess(result.getData().getItemList());
                        } else {
                            listener.onFailure("");
                        }
                    }
                }

                @Override
                protected void onFailure(Throwable error, LanmuHomePageResponseInfoData errorResponse) {
                    // Failures are not gated by the flag, so onFailure can still arrive after a
                    // success has been delivered.
                    listener.onFailure("");
                }
            }, true, false);
        }
    }

    /**
     * Lets the next successful home-page response reach the listener without starting a new
     * request.
     */
    public void resetFreshFlag(){
        isGetLanmuJingXuan = false;

    }

    /**
     * Fetches the first item of the video set vsid. The caller's position is passed back
     * unchanged, so the listener knows which row the data belongs to.
     */
    public void requestLanmuItemDate(String vsid, final int position,final ILanmuBaseFragmentListener listener) {
        if (listener != null) {
            // Uses the same p and n parameter names that getLanmuColumns fills with page and page
            // size, here both set to 1.
            String url = UrlData.vlist_url + "&p=1&n=1&g=1&vsid=" + vsid;
            HttpUtil.exec(url, new JsonHttpListener<String>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, String result, JSONObject rawData, boolean isCache) {
                    if (TextUtils.isEmpty(result)) {
                        listener.onEmpty();
                        return;
                    }

                    // The raw body is parsed with fastjson as a JSON array of LanmuItemInfo. An
                    // empty body or an empty array is reported through onEmpty instead.
                    List<LanmuItemInfo> listInfo = JSON.parseObject(result, new TypeReference<List<LanmuItemInfo>>() {
                    });
                    if (listInfo == null || listInfo.size() < 1) {
                        listener.onEmpty();
                    } else {
                        // Only the first parsed item is used; any further items are ignored.
                        LanmuItemInfo info = listInfo.get(0);

                        listener.onSuccessData(info,position);
                    }
                }

                @Override
                protected void onFailure(Throwable error, String errorResponse) {
                    listener.onFail();

                }
            }, true, false);
        }
    }
}
