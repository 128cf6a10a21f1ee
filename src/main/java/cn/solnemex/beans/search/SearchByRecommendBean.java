/*
 * Turns a search-recommendation HTTP response body into up to three lists: live channels, video
 * sets and single videos. The static convertFromJsonObject reads the 'data' object and then its
 * 'channelList', 'videosetList' and 'videoList' arrays in that order. It builds one bean per array
 * element and copies each string field only when the key is present and its value is not an empty
 * string. The two nested classes hold the per-item fields for video sets and videos, while
 * channels reuse LiveChannelBean. A list field is set only when its array has at least one
 * element, so callers must treat a null list as no results of that kind.
 */
package cn.solnemex.beans.search;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果推荐（频道、视频集、单视频）JavaBean
 */
public class SearchByRecommendBean extends BaseBean {

    /**
     * Set only by convertFromJsonObject, and only when channelList has elements; otherwise it
     * stays null rather than holding an empty list.
     */
    private List<LiveChannelBean> mLiveChannelBeansList; // 视频频道

    /**
     * Null unless videosetList had at least one element; when set, item order matches the JSON
     * array.
     */
    private List<RecommendVideoSetBean> mRecommendVideoSetBeansList; // 视频集
    /**
     * Null unless videoList had at least one element; when set, item order matches the JSON array.
     */
    private List<RecommendVideoBean> mRecommendVideoBeansList; // 单视频
    /**
     * The getters return the stored list reference itself, so a caller that changes a returned
     * list also changes what this bean holds.
     */
    public List<LiveChannelBean> getmLiveChannelBeansList() {
        return mLiveChannelBeansList;
    }

    public void setmLiveChannelBeansList(List<LiveChannelBean> mLiveChannelBeansList) {
        this.mLiveChannelBeansList = mLiveChannelBeansList;
    }

    public List<RecommendVideoSetBean> getmRecommendVideoSetBeansList() {
        return mRecommendVideoSetBeansList;
    }

    public void setmRecommendVideoSetBeansList(List<RecommendVideoSetBean> mRecommendVideoSetBeansList) {
        this.mRecommendVideoSetBeansList = mRecommendVideoSetBeansList;
    }

    public List<RecommendVideoBean> getmRecommendVideoBeansList() {
        return mRecommendVideoBeansList;
    }

    public void setmRecommendVideoBeansList(List<RecommendVideoBean> mRecommendVideoBeansList) {
        this.mRecommendVideoBeansList = mRecommendVideoBeansList;
    }

    /**
     * 描述：将JSON字符串解析为JavaBean
     * 
     * @param httpResult HTTP请求获得的响应结果
     * @return 解析下来的JavaBean，没有data时为null
     * @throws CntvException JSON解析失败时抛出
     */
    public static SearchByRecommendBean convertFromJsonObject(String httpResult) throws CntvException {
        // Created before parsing so each of the three sections can fill it on its own. If 'data'
        // is present but none of the arrays are, this bean comes back with all three lists null.
        SearchByRecommendBean jsonResult = new SearchByRecommendBean();
        try {
            // Malformed JSON throws JSONException here, and the catch below rethrows it as
            // CntvException.
            JSONObject jsonObject = new JSONObject(httpResult);
            if (jsonObject != null && !"".equals(jsonObject)) {
                // A response without a 'data' key returns null instead of an empty bean. Callers
                // must therefore tell null (no data) apart from a bean whose lists are null (data
                // present but no recommendations).
                if (jsonObject.has("data") && jsonObject.get("data") != null
                        && !"".equals(jsonObject.getString("data"))) {
                    // If 'data' exists but is not a JSON object, getJSONObject throws and the
                    // whole call fails with CntvException.
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");

                    // 频道
                    if (dataJsonObject.has("channelList") && dataJsonObject.get("channelList") != null
                            && !"".equals(dataJsonObject.getString("channelList"))) {
                        // If channelList is not an array, getJSONArray throws, and the whole parse
                        // is abandoned, including any lists already built.
                        JSONArray channelListJsonArray = dataJsonObject.getJSONArray("channelList"); // 频道列表
                        // An empty array skips this block, so mLiveChannelBeansList stays null.
                        if (channelListJsonArray != null && channelListJsonArray.length() > 0) {
                            List<LiveChannelBean> liveChannelBeansList = new ArrayList<LiveChannelBean>();

                            // The length is read once into count. Walking forward keeps array
                            // order, so position i in the list matches channelList[i].
                            for (int index = 0, count = channelListJsonArray.length(); index < count; index++) {
                                LiveChannelBean liveChannelBean = new LiveChannelBean();
                                // Each element must be a JSON object; otherwise getJSONObject
                                // throws and the whole result is discarded.
                                JSONObject liveChannelJsonObject = channelListJsonArray.getJSONObject(index);

                                // Every field below uses the same rule: the setter is called only
                                // when the key exists and its value is not an empty string. For
                                // example, {"title":"","channelId":"5"} yields a bean with
                                // channelId "5" and no title set.
                                if (liveChannelJsonObject.has("channelImg")
                                        && liveChannelJsonObject.get("channelImg") != null
                                        && !"".equals(liveChannelJsonObject.getString("channelImg"))) {
                                    liveChannelBean.setChannelImg(liveChannelJsonObject.getString("channelImg")); // 频道icon
                                }

                                if (liveChannelJsonObject.has("bigImgUrl")
                                        && liveChannelJsonObject.get("bigImgUrl") != null
                                        && !"".equals(liveChannelJsonObject.getString("bigImgUrl"))) {
                                    liveChannelBean.setBigImgUrl(liveChannelJsonObject.getString("bigImgUrl")); // 频道大图
                                }

                                if (liveChannelJsonObject.has("imgUrl") && liveChannelJsonObject.get("imgUrl") != null
                                        && !"".equals(liveChannelJsonObject.getString("imgUrl"))) {
                                    liveChannelBean.setImgUrl(liveChannelJsonObject.getString("imgUrl")); // 频道图片
                                }

                                if (liveChannelJsonObject.has("title") && liveChannelJsonObject.get("title") != null
                                        && !"".equals(liveChannelJsonObject.getString("title"))) {
                                    liveChannelBean.setTitle(liveChannelJsonObject.getString("title")); // 频道标题
                                }

                                if (liveChannelJsonObject.has("initial") && liveChannelJsonObject.get("initial") != null
                                        && !"".equals(liveChannelJsonObject.getString("initial"))) {
                                    liveChannelBean.setInitial(liveChannelJsonObject.getString("initial")); // 频道标题首字母
                                }


                                if (liveChannelJsonObject.has("channelId")
                                        && liveChannelJsonObject.get("channelId") != null
                                        && !"".equals(liveChannelJsonObject.getString("channelId"))) {
                                    liveChannelBean.setChannelId(liveChannelJsonObject.getString("channelId")); // 频道ID


                                }
                                if (liveChannelJsonObject.has("p2pUrl") && liveChannelJsonObject.get("p2pUrl") != null
                                        && !"".equals(liveChannelJsonObject.getString("p2pUrl"))) {
                                    liveChannelBean.setP2pUrl(liveChannelJsonObject.getString("p2pUrl")); // 频道P2P地址
                                }

                                if (liveChannelJsonObject.has("shareUrl")
                                        && liveChannelJsonObject.get("shareUrl") != null
                                        && !"".equals(liveChannelJsonObject.getString("shareUrl"))) {
                                    liveChannelBean.setShareUrl(liveChannelJsonObject.getString("shareUrl")); // 频道分享地址
                                }

                                if (liveChannelJsonObject.has("liveUrl") && liveChannelJsonObject.get("liveUrl") != null
                                        && !"".equals(liveChannelJsonObject.getString("liveUrl"))) {
                                    liveChannelBean.setLiveUrl(liveChannelJsonObject.getString("liveUrl")); // 视频直播地址
                                }

                                if (liveChannelJsonObject.has("autoImg") && liveChannelJsonObject.get("autoImg") != null
                                        && !"".equals(liveChannelJsonObject.getString("autoImg"))) {
                                    liveChannelBean.setAutoImg(liveChannelJsonObject.getString("autoImg")); // 频道占位图
                                }

                                // A bean is added for every element, even one where no field
                                // matched, so the list length always equals the array length.
                                liveChannelBeansList.add(liveChannelBean);

                            }
                            // The list is attached only after the loop finishes, so a failure
                            // partway through never leaves a half-filled list on the result.
                            jsonResult.setmLiveChannelBeansList(liveChannelBeansList);
                        }
                    }
                    // 视频集
                    if (dataJsonObject.has("videosetList") && dataJsonObject.get("videosetList") != null
                            && !"".equals(dataJsonObject.getString("videosetList"))) {
                        // This follows the same flow as the channel section. It runs whether or
                        // not channelList was present or empty, because each section checks only
                        // its own key.
                        JSONArray videosetListJsonArray = dataJsonObject.getJSONArray("videosetList"); // 视频集列表
                        if (videosetListJsonArray != null && videosetListJsonArray.length() > 0) {
                            List<RecommendVideoSetBean> recommendVideoSetBeansList = new ArrayList<RecommendVideoSetBean>();
                            for (int index = 0, count = videosetListJsonArray.length(); index < count; index++) {
                                RecommendVideoSetBean recommendVideoSetBean = new RecommendVideoSetBean();
                                // A non-object element throws here and discards the channels
                                // already parsed above, because the exception leaves the method
                                // before jsonResult is returned.
                                JSONObject recommendVideoSetJsonObject = videosetListJsonArray.getJSONObject(index);

                                // Same rule as for channels: a missing or empty value leaves that
                                // field of the video-set bean null.
                                if (recommendVideoSetJsonObject.has("imgUrl")
                                        && recommendVideoSetJsonObject.get("imgUrl") != null
                                        && !"".equals(recommendVideoSetJsonObject.getString("imgUrl"))) {
                                    recommendVideoSetBean.setImgUrl(recommendVideoSetJsonObject.getString("imgUrl")); // 视频集图片
                                }

                                if (recommendVideoSetJsonObject.has("title")
                                        && recommendVideoSetJsonObject.get("title") != null
                                        && !"".equals(recommendVideoSetJsonObject.getString("title"))) {
                                    recommendVideoSetBean.setTitle(recommendVideoSetJsonObject.getString("title")); // 视频集标题
                                }

                                if (recommendVideoSetJsonObject.has("vsetId")
                                        && recommendVideoSetJsonObject.get("vsetId") != null
                                        && !"".equals(recommendVideoSetJsonObject.getString("vsetId"))) {
                                    recommendVideoSetBean.setVsetId(recommendVideoSetJsonObject.getString("vsetId")); // 视频集ID
                                }

                                if (recommendVideoSetJsonObject.has("shareUrl")
                                        && recommendVideoSetJsonObject.get("shareUrl") != null
                                        && !"".equals(recommendVideoSetJsonObject.getString("shareUrl"))) {
                                    recommendVideoSetBean.setShareUrl(recommendVideoSetJsonObject.getString("shareUrl")); // 视频集分享地址
                                }

                                // order is kept as the raw string. Nothing here parses or sorts by
                                // it, so list order is array order, not this value.
                                if (recommendVideoSetJsonObject.has("order")
                                        && recommendVideoSetJsonObject.get("order") != null
                                        && !"".equals(recommendVideoSetJsonObject.getString("order"))) {
                                    recommendVideoSetBean.setOrder(recommendVideoSetJsonObject.getString("order")); // 视频集顺序
                                }
                                // Added even when every field was skipped, so the list length
                                // equals the videosetList length.
                                recommendVideoSetBeansList.add(recommendVideoSetBean);
                            }
                            jsonResult.setmRecommendVideoSetBeansList(recommendVideoSetBeansList);
                        }
                    }


                    // 视频
                    if (dataJsonObject.has("videoList") && dataJsonObject.get("videoList") != null
                            && !"".equals(dataJsonObject.getString("videoList"))) {
                        // Last of the three sections. It reads 'videoList' on the same pattern,
                        // with pid in place of vsetId as the per-item identifier field.
                        JSONArray videoListJsonArray = dataJsonObject.getJSONArray("videoList"); // 单视频列表
                        if (videoListJsonArray != null && videoListJsonArray.length() > 0) {
                            List<RecommendVideoBean> recommendVideoBeansList = new ArrayList<RecommendVideoBean>();

                            for (int index = 0, count = videoListJsonArray.length(); index < count; index++) {
                                RecommendVideoBean recommendVideoBean = new RecommendVideoBean();
                                // A non-object element throws, and the channels and video sets
                                // already built are lost along with it.
                                JSONObject recommendVideoJsonObject = videoListJsonArray.getJSONObject(index);

                                // A missing or empty value leaves that field of the video bean
                                // null, just as in the other two sections.
                                if (recommendVideoJsonObject.has("imgUrl")
                                        && recommendVideoJsonObject.get("imgUrl") != null
                                        && !"".equals(recommendVideoJsonObject.getString("imgUrl"))) {
                                    recommendVideoBean.setImgUrl(recommendVideoJsonObject.getString("imgUrl")); // 视频图片
                                }

                                if (recommendVideoJsonObject.has("title")
                                        && recommendVideoJsonObject.get("title") != null
                                        && !"".equals(recommendVideoJsonObject.getString("title"))) {
                                    recommendVideoBean.setTitle(recommendVideoJsonObject.getString("title")); // 视频标题
                                }

                                if (recommendVideoJsonObject.has("pid") && recommendVideoJsonObject.get("pid") != null
                                        && !"".equals(recommendVideoJsonObject.getString("pid"))) {
                                    recommendVideoBean.setPid(recommendVideoJsonObject.getString("pid")); // 视频ID
                                }

                                if (recommendVideoJsonObject.has("shareUrl")
                                        && recommendVideoJsonObject.get("shareUrl") != null
                                        && !"".equals(recommendVideoJsonObject.getString("shareUrl"))) {
                                    recommendVideoBean.setShareUrl(recommendVideoJsonObject.getString("shareUrl")); // 视频分享地址
                                }

                                // As with video sets, order stays a string and does not affect
                                // where the item lands in the list.
                                if (recommendVideoJsonObject.has("order")
                                        && recommendVideoJsonObject.get("order") != null
                                        && !"".equals(recommendVideoJsonObject.getString("order"))) {
                                    recommendVideoBean.setOrder(recommendVideoJsonObject.getString("order")); // 视频顺序
                                }
                                // One bean per array element, so the list length equals the
                                // videoList length.
                                recommendVideoBeansList.add(recommendVideoBean);
                            }
                            jsonResult.setmRecommendVideoBeansList(recommendVideoBeansList);
                        }
                    }
                } else {
                    // Reached when the 'data' check fails. This gives the same null that callers
                    // see for a response without data.
                    return null;
                }
            } else {
                return null;
            }
        } catch (JSONException e) {
            // Any JSONException from any step is wrapped here, so callers get either a fully
            // parsed bean, null, or this exception, never a partial result.
            throw new CntvException("接口数据转换失败", e);
        }

        // Reaching here means 'data' was a JSON object; any of the three lists may still be null.
        return jsonResult;
    }

    /**
     * 描述：推荐视频集对应的JavaBean
     */
    public static class RecommendVideoSetBean extends BaseBean {
        /**
         * Holds one video-set entry. Every field is the raw JSON string and stays null when the
         * key was missing or its value was empty.
         */
        private String imgUrl; // 视频集图片
        private String title; // 视频集标题
        private String vsetId; // 视频集ID
        private String shareUrl; // 视频集分享地址
        /**
         * Copied as a string with no numeric check, so values such as "3" or "" are not compared
         * or validated here.
         */
        private String order; // 视频集顺序

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVsetId() {
            return vsetId;
        }

        public void setVsetId(String vsetId) {
            this.vsetId = vsetId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * 描述：推荐视频对应的JavaBean
     */
    public static class RecommendVideoBean extends BaseBean {
        /**
         * Holds one single-video entry under the same rules as RecommendVideoSetBean, with pid
         * taking the place of vsetId.
         */
        private String imgUrl; // 视频图片
        private String title; // 视频标题
        private String pid; // 视频ID
        private String shareUrl; // 视频分享地址
        /**
         * Kept as a string; list position comes from the JSON array, not from this value.
         */
        private String order; // 视频顺序

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

}
