/*
 * Fetches data for the video-on-demand playback screen over HTTP and hands each result to a
 * callback the caller supplies. Every public method with a body first checks that the callback is
 * non-null, then makes one HttpUtil.exec call with a JsonHttpListener typed to the bean it
 * expects, and reports a null or fail result when the request fails or the bean is empty. The
 * first group passes the parsed beans unchanged to IVideoVodPlayActivityModel callbacks. The
 * VodXuanJi methods unpack video lists for CommonRootFragmentModel.LoadVideoList. The two methods
 * that take TabChannels build a two-entry list: a title row followed by an AllChannelsInfo block.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.AxiyouJingxuanBean;
import wd.android.app.bean.AxiyouVideoBean;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.VodXuanJiListData;
import wd.android.app.bean.VodXuanJiVideoListInfo;
import wd.android.app.bean.VodXuanJiVideoSetData;
import wd.android.app.model.interfaces.IVideoVodPlayActivityModel;
import wd.android.util.util.ObjectUtil;

/**
 * @ClassName: VideoVodPlayActivityModel.java
 * @Description: 点播播放界面相关model
 */
public class VideoVodPlayActivityModel implements IVideoVodPlayActivityModel{

    private Context mContext;

    public VideoVodPlayActivityModel(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void getTejiXuanjiVideos(String requestUrl, final IVideoVodPlayActivityModel.LoadGetTejiXuanjiVideos videos) {
        // A null callback means no request is issued at all.
        if(videos!=null){
            HttpUtil.exec(requestUrl, new JsonHttpListener<LiyueaoyunBean>() {
                @Override
                protected void onFailure(Throwable throwable, LiyueaoyunBean errorResponse) {
                    // Failure passes null rather than the throwable or the error body, so the
                    // callback cannot tell a network error from an empty response.
                    videos.onFail(null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, LiyueaoyunBean liyueaoyunBean, JSONObject jsonObject, boolean b) {
                    // A successful response with no parsed bean goes through the same onFail(null)
                    // path as a failed request.
                    if(liyueaoyunBean != null){
                        videos.onSuccess(liyueaoyunBean);
                    }else {
                        videos.onFail(null);
                    }
                }
            });
        }
    }

    @Override
    public void getTejiJingxuanVideos(String requestUrl, IVideoVodPlayActivityModel.LoadGetTejiXuanjiVideos videos) {

    }

    /**
     * Works the same way as getTejiXuanjiVideos, but is typed to AxiyouVideoBean and reports
     * through the LoadGetAixiyouVideos callback.
     */
    @Override
    public void getAixiyouVideos(String requestUrl,final IVideoVodPlayActivityModel.LoadGetAixiyouVideos videos) {
        if(videos!=null){
            HttpUtil.exec(requestUrl,new JsonHttpListener<AxiyouVideoBean>() {
                @Override
                protected void onFailure(Throwable throwable, AxiyouVideoBean axiyouVideoBean) {
                    videos.onFail(null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, AxiyouVideoBean axiyouVideoBean, JSONObject jsonObject, boolean b) {
                    if(axiyouVideoBean != null){
                        videos.onSuccess(axiyouVideoBean);
                    }else {
                        videos.onFail(null);
                    }
                }
            });
        }
    }


    /**
     * Works the same way again, typed to AxiyouJingxuanBean and reported through
     * LoadGetAixiyouJingxuanVideos.
     */
    @Override
    public void getAixiyouJingxuanVideos(String requestUrl,final IVideoVodPlayActivityModel.LoadGetAixiyouJingxuanVideos videos) {
        if(videos!=null){
            HttpUtil.exec(requestUrl,new JsonHttpListener<AxiyouJingxuanBean>() {
                @Override
                protected void onFailure(Throwable throwable, AxiyouJingxuanBean axiyouVideoBean) {
                    videos.onFail(null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, AxiyouJingxuanBean axiyouVideoBean, JSONObject jsonObject, boolean b) {
                    if(axiyouVideoBean != null){
                        videos.onSuccess(axiyouVideoBean);
                    }else {
                        videos.onFail(null);
                    }
                }
            });
        }
    }

    /**
     * 获取vod精选新接口 Vlist url
     *
     * @param requestUrl
     * @param videoList
     */
    public void getNewVodJxuaninByVListUrl(String requestUrl, final CommonRootFragmentModel.LoadVideoList videoList) {

        // Results go to CommonRootFragmentModel.LoadVideoList, and failure is reported by calling
        // getNewVSetDataResponse with null rather than through a separate fail method.
        if (videoList != null) {
            HttpUtil.exec(requestUrl, new JsonHttpListener<VodXuanJiVideoSetData>() {
                @Override
                protected void onFailure(Throwable throwable, VodXuanJiVideoSetData vodXuanJiVideoSetData) {
                    videoList.getNewVSetDataResponse(null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, VodXuanJiVideoSetData vodXuanJiVideoSetData, JSONObject jsonObject, boolean b) {
                    if (vodXuanJiVideoSetData != null) {
                        // Only the video list is passed on and the videoset is dropped, whereas
                        // getNewVodXuanjiByVlistUrl passes both.
                        videoList.getNewVSetDataResponse(vodXuanJiVideoSetData.getVideo());
                    } else {
                        videoList.getNewVSetDataResponse(null);
                    }
                }
            });
        }
    }

    /**
     * 获取vodxuanji新接口 Vlsit url
     *
     * @param requestUrl
     * @param videoList
     */
    public void getNewVodXuanjiByVlistUrl(String requestUrl, final CommonRootFragmentModel.LoadVideoList videoList) {

        // Uses the same request as getNewVodJxuaninByVListUrl, but reports through the
        // two-argument getNewVlistDataResponse.
        if (videoList != null) {
            HttpUtil.exec(requestUrl, new JsonHttpListener<VodXuanJiVideoSetData>() {
                @Override
                protected void onFailure(Throwable throwable, VodXuanJiVideoSetData vodXuanJiVideoSetData) {
                    // Both arguments are null on failure, matching the two values sent on success.
                    videoList.getNewVlistDataResponse(null, null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, VodXuanJiVideoSetData vodXuanJiVideoSetData, JSONObject jsonObject, boolean b) {
                    if (vodXuanJiVideoSetData != null) {
                        // Only the bean itself is null-checked, so either the video list or the
                        // videoset passed here may still be null.
                        videoList.getNewVlistDataResponse(vodXuanJiVideoSetData.getVideo(), vodXuanJiVideoSetData.getVideoset());
                    } else {
                        videoList.getNewVlistDataResponse(null, null);
                    }
                }
            });
        }
    }

    /**
     * 获取vodxuanjixuanji新接口 获取 xuanji Vset url
     *
     * @param requestUrl
     * @param videoList
     */
    public void getNewVodXuanjiByVsetUrl(String requestUrl, final CommonRootFragmentModel.LoadVideoList videoList) {

        // Vset responses are parsed as VodXuanJiListData, not as the VodXuanJiVideoSetData used by
        // the two Vlist methods.
        if (videoList != null) {
            List<AllChannelsInfo> channelsInfoList = ObjectUtil.newArrayList();

            HttpUtil.exec(requestUrl, new JsonHttpListener<VodXuanJiListData>() {
                @Override
                protected void onFailure(Throwable throwable, VodXuanJiListData vodXuanJiListData) {
                    videoList.getNewVSetDataResponse(null);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, VodXuanJiListData vodXuanJiListData, JSONObject jsonObject, boolean b) {
                    // Success needs data, an item list and at least one item. For example, a
                    // parsed bean whose item list is empty goes to the else branch and reports
                    // null. What is passed on is getVideo(), not the item list that was checked.
                    if (vodXuanJiListData != null && vodXuanJiListData.getData() != null && vodXuanJiListData.getData().getItemList() != null && vodXuanJiListData.getData().getItemList().size() > 0) {
                    videoList.getNewVSetDataResponse(vodXuanJiListData.getVideo());
                    } else {
                        videoList.getNewVSetDataResponse(null);
                    }

                }
            });

        }
    }

    /**
     * @description: 获取点播vod li
     */
    public void getVodXuanjiByVlistUrl(TabChannels tabChannels, final CommonRootFragmentModel.LoadHomeTabChannelDataListern listen) {
        // Builds display rows for a tab. On success the listener gets a list holding the title row
        // and then the episode block, with true as the flag. On failure or an empty video list it
        // gets (null, null, false).
        if (listen != null) {
            // Raw ArrayList created for each call and captured by the listener; it is filled only
            // in the success branch, with entries of two different types.
            final ArrayList list = ObjectUtil.newArrayList();

            HttpUtil.exec(tabChannels.getRequestURL(), new JsonHttpListener<VodXuanJiVideoSetData>() {
                @Override
                protected void onFailure(Throwable throwable, VodXuanJiVideoSetData vodXuanJiResponseBean) {
                    listen.getDataResponse(null, null, false);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, VodXuanJiVideoSetData vodXuanJiResponseBean, JSONObject jsonObject, boolean b) {
                    // The check here is for a non-empty getVideo() list, not the item list that
                    // getVodXuanjiByVsetUrl checks.
                    if (vodXuanJiResponseBean != null && vodXuanJiResponseBean.getVideo() != null && vodXuanJiResponseBean.getVideo().size() > 0) {
                    AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
                    // Same frag type 15 that getVodXuanjiByVsetUrl sets on its block.
                    allChannelsInfo.setFragType(15);
                    List<ItemListInfo> itemlist = ObjectUtil.newArrayList();
                    // Each video entry is copied into an ItemListInfo that keeps only the vid, the
                    // title from getT and the image. The inner counter is named i1 because i is
                    // already the onSuccess status parameter.
                    for (int i1 = 0; i1 < vodXuanJiResponseBean.getVideo().size(); i1++) {
                        VodXuanJiVideoListInfo bean = vodXuanJiResponseBean.getVideo().get(i1);
                        // Null entries are skipped, so three videos with a null middle entry give
                        // two items.
                        if (bean != null) {
                            ItemListInfo info = new ItemListInfo();
                            info.setVid(bean.getVid());
                            info.setTitle(bean.getT());
                            info.setImgUrl(bean.getImg());
                            itemlist.add(info);
                        }
                    }
                    allChannelsInfo.setVodPlayXuanjiList(itemlist);
                        // The title row, labelled 选集 with every other field null or false, goes in
                        // before the block, so the listener receives the title first and the
                        // content second.
                        list.add(CommonRootFragmentModel.getDispRightAndLeftTitleData("选集", null, null,null,false));
                    list.add(allChannelsInfo);
                    // The second argument is null on both the success and the failure path.
                    listen.getDataResponse(list,null,true);
                    } else {
                        listen.getDataResponse(null, null, false);
                    }
                }
            });
        }
    }

    /**
     * @description: 获取点播vodxuanjixuanji model层
     */
    public void getVodXuanjiByVsetUrl(TabChannels tabChannels, final CommonRootFragmentModel.LoadHomeTabChannelDataListern listen) {
        // Same row layout as getVodXuanjiByVlistUrl, but the source is VodXuanJiListData, and its
        // item list is used directly instead of being rebuilt from video entries.
        if (listen != null) {
            final ArrayList list = ObjectUtil.newArrayList();

            HttpUtil.exec(tabChannels.getRequestURL(), new JsonHttpListener<VodXuanJiListData>() {
                @Override
                protected void onFailure(Throwable throwable, VodXuanJiListData vodXuanJiListData) {
                    listen.getDataResponse(null, null, false);
                }

                @Override
                protected void onSuccess(int i, Map<String, String> stringStringMap, VodXuanJiListData vodXuanJiListData, JSONObject jsonObject, boolean b) {
                    // Same check as getNewVodXuanjiByVsetUrl: a parsed bean with an empty item
                    // list reports (null, null, false).
                    if (vodXuanJiListData != null && vodXuanJiListData.getData() != null && vodXuanJiListData.getData().getItemList() != null && vodXuanJiListData.getData().getItemList().size() > 0) {
                        AllChannelsInfo allChannelsInfo = new AllChannelsInfo();
                        allChannelsInfo.setFragType(15);
                        // The response's list object is stored directly, so, unlike the Vlist
                        // variant, null items are not filtered out here.
                        allChannelsInfo.setVodPlayXuanjiList(vodXuanJiListData.getData().getItemList());
                        list.add(CommonRootFragmentModel.getDispRightAndLeftTitleData("选集", null, null,null,false));
                        list.add(allChannelsInfo);
                        listen.getDataResponse(list, null, true);
                    } else {
                        listen.getDataResponse(null, null, false);
                    }
                }
            });
        }
    }
}
