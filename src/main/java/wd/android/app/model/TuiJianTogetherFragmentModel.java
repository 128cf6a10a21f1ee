/*
 * Builds the recommendation page's column list by chaining asynchronous HTTP requests, filtering
 * each response and tagging every column with a numeric fragType for the UI.
 * getTuiJianJingXuanData fetches the pad right list first, prepends a header column and an
 * optional interactive-live column to the shared columnList, then hands off to loadColumnList.
 * loadColumnList walks the remaining columns one request at a time. Each callback either advances
 * the index, removes the column and retries the same index, or reports the finished
 * TuiJianJingXuanInfo, so requests run one after another in column order. The same visibility
 * filter (isShow not "0", vtype neither "15" nor "18") is applied to every kind of item list.
 */
package wd.android.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CaiNinXihuanData;
import wd.android.app.bean.CaiNinXihuanHotResInfo;
import wd.android.app.bean.CaiNinXihuanNewResInfo;
import wd.android.app.bean.GridListItemInfo;
import wd.android.app.bean.JingXuanBigImg;
import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanRightList;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;
import wd.android.app.tool.DeviceUtil;
import wd.android.app.ui.utils.StringUtils;
import wd.android.custom.MainApp;
import wd.android.util.util.ObjectUtil;

public class TuiJianTogetherFragmentModel implements ITuiJianTogetherFragmentModel {

    /**
     * Has an empty body, so calling it changes no state.
     */
    @Override
    public void resetFreshFlag() {

    }

    /**
     * Failure is reported only when the input is null or the right-list request fails; once that
     * request succeeds the call always ends in onSuccess, even if every later column request
     * fails.
     */
    @Override
    public void getTuiJianJingXuanData(final TuiJianJingXuanInfo tuiJianJingXuanInfo, final OnGetTuiJianJingXuanDataListener l) {
        // A null listener aborts silently, before any request is made, because every outcome is
        // reported through it.
        if (l == null) return;
        if (tuiJianJingXuanInfo == null) {
            l.onFail();
            return;
        }
        // The right-list request must finish first: its data fills the header column, and the
        // column walk starts only from its success callback.
        requestPadRightList(tuiJianJingXuanInfo.getPadRightList(), new OnITuiJianTogetherFragmentModelPadRightListener() {
            @Override
            public void onSuccess(JingXuanRightListData jingXuanRightListData) {
                // Filters the right-list data in place before it is attached, possibly promoting
                // the first visible item into bigImg.
                checkIsShowBigimg(jingXuanRightListData);
                // padShowType "2" or any unrecognised value gives frag type 12 with the right-list
                // data, and "3" gives 38 with the same data. "1" gives 37 and carries live lists
                // instead of right-list data.
                JingXuanColumnListInfo columnListInfo0 = new JingXuanColumnListInfo();
                //顶部大图
                columnListInfo0.setBigImg(checkIsShowJingXuanBigImg(tuiJianJingXuanInfo.getBigImg()));
                //padShowType :1直播，是直播模板，2点播 是2*8模板, 3点播 是6*6模板
                if (TextUtils.equals("2", tuiJianJingXuanInfo.getPadShowType())) {
                    columnListInfo0.setJingXuanRightListData(jingXuanRightListData);
                    columnListInfo0.setFragType(12);
                } else if (TextUtils.equals("3", tuiJianJingXuanInfo.getPadShowType())) {
                    columnListInfo0.setJingXuanRightListData(jingXuanRightListData);
                    columnListInfo0.setFragType(38);
                } else if (TextUtils.equals("1", tuiJianJingXuanInfo.getPadShowType())) {
                    columnListInfo0.setFragType(37);
                    // Live categories and the normal live list are attached only when their
                    // control flag is exactly "1"; otherwise they stay unset on the header column.
                    if (TextUtils.equals("1", tuiJianJingXuanInfo.getLiveCategoryControl())) {
                        //电视台直播分类
                        columnListInfo0.setLiveCategoryList(tuiJianJingXuanInfo.getLiveCategoryList());
                    }
                    if (TextUtils.equals("1", tuiJianJingXuanInfo.getNormalLiveListControl())) {
                        // 直播列表界面
                        columnListInfo0.setNormalLiveList(tuiJianJingXuanInfo.getNormalLiveList());
                    }

                } else {
                    //默认是2*8模板
                    columnListInfo0.setJingXuanRightListData(jingXuanRightListData);
                    columnListInfo0.setFragType(12);
                }

                // Inserting at index 0 shifts every server-provided column down by one, which is
                // why the walk below starts at 1 or 2 rather than 0.
                tuiJianJingXuanInfo.getColumnList().add(0, columnListInfo0);

                //在第二项加入互动直播推荐
                if (!TextUtils.equals("0", tuiJianJingXuanInfo.getInteractliveControl())) {
                    // Any interactliveControl value other than "0", including null, adds the
                    // interactive-live column with frag type 30 at index 1.
                    JingXuanColumnListInfo columnListInfo1 = new JingXuanColumnListInfo();
                    columnListInfo1.setInteractlive1(checkIsShowJingXuanInteractlive1(tuiJianJingXuanInfo.getInteractlive1()));
                    columnListInfo1.setFragType(30);
                    tuiJianJingXuanInfo.getColumnList().add(1, columnListInfo1);
                    // Indexes 0 and 1 are locally built columns, so the walk starts at 2 to skip
                    // them; without the interactive column it starts at 1.
                    loadColumnList(tuiJianJingXuanInfo, 2, tuiJianJingXuanInfo.getColumnList(), l);
                } else {
                    loadColumnList(tuiJianJingXuanInfo, 1, tuiJianJingXuanInfo.getColumnList(), l);
                }
            }

            @Override
            public void onFail() {
                // The column list is left untouched on this path and no column requests are made.
                l.onFail();
            }
        });

    }

    /**
     * 校验是否要显示的数据
     *
     * @param jingXuanRightListData 精选右侧解析数据对象
     */
    @Override
    public void checkIsShowBigimg(JingXuanRightListData jingXuanRightListData) {
        // Builds fresh filtered lists and writes them back onto the same object, so callers see
        // the result through their own reference. Nothing happens unless the data and both of its
        // lists are non-null. A null isShow or vtype passes the filter, since
        // TextUtils.equals("0", null) is false.
        if (jingXuanRightListData != null && jingXuanRightListData.getBigImg() != null && jingXuanRightListData.getItemList() != null) {
            List<JingXuanRightListInfo> bigRightImgDate = jingXuanRightListData.getBigImg();
            List<JingXuanRightListInfo> normalRightListItemDate = jingXuanRightListData.getItemList();
            List<JingXuanRightListInfo> bigRightImgDateNew = ObjectUtil.newArrayList();
            List<JingXuanRightListInfo> normalRightListItemNew = ObjectUtil.newArrayList();
            for (int i = 0; i < bigRightImgDate.size(); i++) {
                JingXuanRightListInfo jingXuanRightListInfo = bigRightImgDate.get(i);
                if (!TextUtils.equals("0", jingXuanRightListInfo.getIsShow()) && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "15") && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "18")) {
                    bigRightImgDateNew.add(jingXuanRightListInfo);
                    jingXuanRightListData.setBigImg(bigRightImgDateNew);
                }
            }
            for (int k = 0; k < normalRightListItemDate.size(); k++) {
                JingXuanRightListInfo jingXuanRightListInfo = normalRightListItemDate.get(k);
                if (!TextUtils.equals("0", jingXuanRightListInfo.getIsShow()) && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "15") && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "18")) {
                    // When no big image survived, the first visible item goes into bigImg instead
                    // of itemList. Example: bigImg [A with isShow "0"], items [B, C] gives bigImg
                    // [B] and itemList [C].
                    if (bigRightImgDateNew.size() < 1) {
                        bigRightImgDateNew.add(jingXuanRightListInfo);
                        jingXuanRightListData.setBigImg(bigRightImgDateNew);
                    } else {
                        normalRightListItemNew.add(jingXuanRightListInfo);
                    }
                }
            }
            // itemList is replaced by the filtered list whenever this block runs, even when that
            // list ends up empty.
            jingXuanRightListData.setItemList(normalRightListItemNew);
        }
    }

    /**
     * 校验是否显示此条数据
     *
     * @param jingXuanRightListData 精选右侧解析数据对象
     */
    @Override
    public void checkIsShowItemList(JingXuanRightListData jingXuanRightListData) {
        // Same visibility filter as checkIsShowBigimg but on itemList alone, with no promotion
        // into bigImg; a null data object or null itemList is left as it is.
        if (jingXuanRightListData != null && jingXuanRightListData.getItemList() != null) {
            List<JingXuanRightListInfo> normalRightListItemDate = jingXuanRightListData.getItemList();
            List<JingXuanRightListInfo> normalRightListItemDateNew = ObjectUtil.newArrayList();
            for (int i = 0; i < normalRightListItemDate.size(); i++) {
                JingXuanRightListInfo jingXuanRightListInfo = normalRightListItemDate.get(i);
                if (!TextUtils.equals("0", jingXuanRightListInfo.getIsShow()) && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "15") && !TextUtils.equals(jingXuanRightListInfo.getVtype(), "18")) {
                    normalRightListItemDateNew.add(jingXuanRightListInfo);
                }
            }
            jingXuanRightListData.setItemList(normalRightListItemDateNew);
        }
    }

    /**
     * 校验是否显示互动直播推荐的数据
     *
     * @param interactlive1 互动直播推荐的数据
     */
    final List<GridListItemInfo> checkIsShowJingXuanInteractlive1(List<GridListItemInfo> interactlive1) {
        // Returns a new list in every case, empty for null or empty input, so the caller can store
        // it without a null check; the input list is not modified.
        List<GridListItemInfo> interactlive1New = ObjectUtil.newArrayList();
        if (interactlive1 == null || interactlive1.size() < 1) {
            return interactlive1New;
        }
        for (int i = 0; i < interactlive1.size(); i++) {
            GridListItemInfo gridListItemInfo = interactlive1.get(i);
            if (!TextUtils.equals("0", gridListItemInfo.getIsShow()) && !TextUtils.equals(gridListItemInfo.getVtype(), "15") && !TextUtils.equals(gridListItemInfo.getVtype(), "18")) {
                interactlive1New.add(gridListItemInfo);
            }
        }
        return interactlive1New;
    }

    /**
     * 校验是否显示此条数据
     *
     * @param bigImg 顶部大图
     */
    @Override
    public List<JingXuanBigImg> checkIsShowJingXuanBigImg(List<JingXuanBigImg> bigImg) {
        // Same filter for the header's big images; the result is a new list that may be empty but
        // is never null.
        List<JingXuanBigImg> bigImgNew = ObjectUtil.newArrayList();
        if (bigImg == null || bigImg.size() < 1) {
            return bigImgNew;
        }
        for (int i = 0; i < bigImg.size(); i++) {
            JingXuanBigImg jingXuanBigImg = bigImg.get(i);
            if (!TextUtils.equals("0", jingXuanBigImg.getIsShow()) && !TextUtils.equals(jingXuanBigImg.getVtype(), "15") && !TextUtils.equals(jingXuanBigImg.getVtype(), "18")) {
                bigImgNew.add(jingXuanBigImg);
            }
        }
        return bigImgNew;
    }

    //判断columnList下的模板类型
    private int getTemplateType(String templateType) {
        // Maps the server templateType string to the fragType code the UI reads. Null, empty, "0"
        // and any value outside "1" to "8" all give 0; for example "7" gives 33 and "3" gives 34.
        int template = 0;
        if (!TextUtils.isEmpty(templateType)) {
            switch (templateType) {
                case "0":
                    break;
                //专题
                case "1":
                    template = 2;
                    break;
                // 4*4(正方形数据)
                case "2":
                    template = 3;
                    break;
                //长形
                case "3":
                    template = 34;
                    break;
                //精彩看点
                case "4":
                    template = 31;
                    break;
                //文字入口
                case "5":
                    template = 4;
                    break;
                //长图展示
                case "6":
                    template = 32;
                    break;
                //长图+短视频
                case "7":
                    template = 33;
                    break;
                //互动视频
                case "8":
                    template = 5;
                    break;
            }
        }
        return template;
    }

    /**
     * 推荐界面动态标签处理
     *
     * @param tuiJianJingXuanInfo 推荐界面全部数据
     * @param i                   循环数
     * @param columnList          推荐动态标签数据模块
     */
    final void loadColumnList(final TuiJianJingXuanInfo tuiJianJingXuanInfo, final int i, final List<JingXuanColumnListInfo> columnList, final OnGetTuiJianJingXuanDataListener l) {
        // Walks columnList from index i, one asynchronous request per column, recursing from
        // inside each callback. Reaching past the last index, or a null or empty list, ends the
        // walk with onSuccess. l is dereferenced without a check, so it must be non-null;
        // getTuiJianJingXuanData ensures that before the walk starts.
        if (columnList == null || columnList.size() < 1 || i > columnList.size() - 1) {
            l.onSuccess(tuiJianJingXuanInfo);
            return;
        }
        final JingXuanColumnListInfo columnListInfo = columnList.get(i);
        final String templateType = columnListInfo.getTemplateType();
        // Tagged before any request, so every column that stays in the list carries its UI code
        // whether or not its data loads.
        columnListInfo.setFragType(getTemplateType(templateType));
        // Any showControl other than exactly "1", including null, drops the column before a
        // request is made.
        if (!TextUtils.equals("1", columnListInfo.getShowControl())) {
            //showControl:0 不显示此模块内容，1 显示此模块内容
            columnList.remove(columnListInfo);
            if (i > columnList.size() - 1) {
                l.onSuccess(tuiJianJingXuanInfo);
            } else {
                // Removing shifts the next column into index i, so the walk retries the same index
                // instead of i + 1.
                loadColumnList(tuiJianJingXuanInfo, i, columnList, l);
            }
            return;
        }
        if (TextUtils.equals(templateType, "7")) {
            // Template "7" columns ignore templateUrl and use the personalised recommendation URL,
            // with "-1" appended after the trailing slash that getZNTJUrl adds.
            String url = getZNTJUrl(UrlData.pad_zntj_index_url) + "-1";
            Log.e("dev", "url = " + url);
            requestCaiNiXiHuanComData(url, new OnCaiNiXiHuanListener() {
                @Override
                public void onSuccess(List<VodXuanJiVideoSetZeroInfo> vodXuanJi) {
                    columnListInfo.setCaiNinXihuanNewResInfos(vodXuanJi);
                    // On the last column the walk ends here; otherwise it moves on to i + 1
                    // because this column was kept.
                    if (i == columnList.size() - 1) {
                        l.onSuccess(tuiJianJingXuanInfo);
                    } else {
                        loadColumnList(tuiJianJingXuanInfo, i + 1, columnList, l);
                    }
                }

                @Override
                public void onFail() {
                    // A failed or empty last column stays in the list without recommendation data
                    // and the walk still ends in onSuccess; an earlier one is removed and index i
                    // is retried.
                    if (i == columnList.size() - 1) {
                        l.onSuccess(tuiJianJingXuanInfo);
                    } else {
                        columnList.remove(columnListInfo);
                        loadColumnList(tuiJianJingXuanInfo, i, columnList, l);
                    }

                }

                @Override
                public void onEmpty() {
                    if (i == columnList.size() - 1) {
                        l.onSuccess(tuiJianJingXuanInfo);
                    } else {
                        columnList.remove(columnListInfo);
                        loadColumnList(tuiJianJingXuanInfo, i, columnList, l);
                    }

                }
            });

        } else {
            // All other templates load right-list data from the column's own templateUrl.
            requestColumnList(columnListInfo.getTemplateUrl(), new OnITuiJianTogetherFragmentModelColumnListener() {
                @Override
                public void onFail() {
                    if (i == columnList.size() - 1) {
                        l.onSuccess(tuiJianJingXuanInfo);
                    } else {
                        columnList.remove(columnListInfo);
                        loadColumnList(tuiJianJingXuanInfo, i, columnList, l);
                    }
                }

                @Override
                public void onSuccess(JingXuanRightListData jingXuanRightListData) {
                    //判断是专题的话用这个方法
                    if (TextUtils.equals("1", templateType) || TextUtils.equals("5", templateType)) {
                        // Templates "1" and "5" use the promoting filter, so their first visible
                        // item can become the big image; other templates only filter itemList.
                        checkIsShowBigimg(jingXuanRightListData);
                    } else {
                        checkIsShowItemList(jingXuanRightListData);
                    }
                    columnListInfo.setJingXuanRightListData(jingXuanRightListData);
                    if (i == columnList.size() - 1) {
                        l.onSuccess(tuiJianJingXuanInfo);
                    } else {
                        loadColumnList(tuiJianJingXuanInfo, i + 1, columnList, l);
                    }
                }
            });
        }
    }


    /**
     * Appends a per-user segment and a trailing slash to the given base URL. Without login, the
     * segment is the MD5 of the first non-empty of device id, MAC address and Android id, tried in
     * that order. If none is available the segment becomes "-1", so an unknown device yields base
     * + "-1/".
     */
    public String getZNTJUrl(String zntjOneUrlSub) {
        String uuid;
        // A logged-in user's id is used as is, without hashing or the "-1" fallback, so an empty
        // id yields just base + "/".
        if (LoginHelper.getInstance().isLoginSuccess()) {
            uuid = LoginHelper.getInstance().getUserId();
        } else {
            String deviceId = DeviceUtil.getDeviceId(MainApp.context);
            String macAddress = DeviceUtil.getMacAddress(MainApp.context);
            String androidId = DeviceUtil.getAndroidId(MainApp.context);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = StringUtils.getMD5(deviceId);
                uuid = deviceId;
            } else if (!TextUtils.isEmpty(macAddress)) {
                macAddress = StringUtils.getMD5(macAddress);
                uuid = macAddress;
            } else if (!TextUtils.isEmpty(androidId)) {
                androidId = StringUtils.getMD5(androidId);
                uuid = androidId;
            } else {
                uuid = deviceId;
            }
            // Runs only if the chosen value is still empty; the last resort is the literal "-1".
            if (TextUtils.isEmpty(uuid)) {
                if (!TextUtils.isEmpty(macAddress)) {
                    uuid = macAddress;
                } else if (!TextUtils.isEmpty(androidId)) {
                    uuid = androidId;
                } else {
                    uuid = "-1";
                }
            }
        }
        return zntjOneUrlSub + uuid + "/";
    }


    /**
     * 获取猜你喜欢数据
     */
    @Override
    public void requestCaiNiXiHuanComData(String url, final OnCaiNiXiHuanListener listener) {
        // With no listener the request is never sent.
        if (listener == null) {
            return;
        }
        // Uses the exec overload that takes a RequestMap, here empty, unlike the other requests in
        // this class, which pass two boolean flags.
        HttpUtil.exec(url, new RequestMap(), new JsonHttpListener<CaiNinXihuanData>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, CaiNinXihuanData result, JSONObject jsonObject, boolean isCache) {

                // newRes entries come first, then hotRes, each copied by id, title and picUrl into
                // a VodXuanJiVideoSetZeroInfo; null entries are skipped. A non-null result can
                // still yield an empty list, which is reported as success, not onEmpty.
                if (result != null) {
                    List<VodXuanJiVideoSetZeroInfo> videoSetInfo = ObjectUtil.newArrayList();
                    for (int i = 0; i < result.getNewRes().size(); i++) {
                        CaiNinXihuanNewResInfo caiNinXihuanNewResInfo = result.getNewRes().get(i);
                        if (caiNinXihuanNewResInfo != null) {
                            VodXuanJiVideoSetZeroInfo videoSetZeroInfo = new VodXuanJiVideoSetZeroInfo();
                            videoSetZeroInfo.setVid(caiNinXihuanNewResInfo.getId());
                            videoSetZeroInfo.setName(caiNinXihuanNewResInfo.getTitle());
                            videoSetZeroInfo.setImg(caiNinXihuanNewResInfo.getPicUrl());
                            videoSetInfo.add(videoSetZeroInfo);
                        }
                    }
                    for (int j = 0; j < result.getHotRes().size(); j++) {
                        CaiNinXihuanHotResInfo caiNinXihuanHotResInfo = result.getHotRes().get(j);
                        if (caiNinXihuanHotResInfo != null) {
                            VodXuanJiVideoSetZeroInfo videoSetZeroInfo = new VodXuanJiVideoSetZeroInfo();
                            videoSetZeroInfo.setVid(caiNinXihuanHotResInfo.getId());
                            videoSetZeroInfo.setName(caiNinXihuanHotResInfo.getTitle());
                            videoSetZeroInfo.setImg(caiNinXihuanHotResInfo.getPicUrl());
                            videoSetInfo.add(videoSetZeroInfo);
                        }
                    }
                    listener.onSuccess(videoSetInfo);
                } else {
                    // Only a null parsed result is reported as empty; loadColumnList treats this
                    // the same as a failure.
                    listener.onEmpty();
                }
            }

            @Override
            protected void onFailure(Throwable error, CaiNinXihuanData result) {
                listener.onFail();
            }
        });
    }

    /**
     * 获取不同列，不同模板的数据
     */
    @Override
    public void requestColumnList(String url, final OnITuiJianTogetherFragmentModelColumnListener listener) {
        if (listener == null) {
            return;
        }
        HttpUtil.exec(url, new JsonHttpListener<JingXuanRightList>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, JingXuanRightList result, JSONObject jsonObject, boolean isCache) {
                // Success requires a non-empty itemList; a response with data but no items is
                // reported as onFail, so loadColumnList drops that column unless it is the last.
                if (result != null && result.getData() != null && result.getData().getItemList() != null && result.getData().getItemList().size() >= 1) {
                    listener.onSuccess(result.getData());
                } else {
                    listener.onFail();
                }
            }

            @Override
            protected void onFailure(Throwable error, JingXuanRightList result) {
                listener.onFail();
            }
        }, true, false);
    }

    /**
     * 获取精选右侧的数据
     */
    @Override
    public void requestPadRightList(String url, final OnITuiJianTogetherFragmentModelPadRightListener listener) {
        if (listener == null) {
            return;
        }
        HttpUtil.exec(url, new JsonHttpListener<JingXuanRightList>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, JingXuanRightList result, JSONObject jsonObject, boolean isCache) {
                // Unlike requestColumnList, any non-null data counts as success even with empty
                // lists, so the header column can still be built.
                if (result != null && result.getData() != null) {
                    listener.onSuccess(result.getData());
                } else {
                    listener.onFail();
                }
            }

            @Override
            protected void onFailure(Throwable error, JingXuanRightList result) {
                listener.onFail();
            }
        }, true, false);

    }

    //获取直播进度
    @Override
    public void requestProgressDate(final int itemPosition, String vurl, final OnITuiJianElevenFragmentModelProgressListListener iJingXuanFragmentModelProgressListener) {
        if (iJingXuanFragmentModelProgressListener == null) return;
        // vurl is sent as the c query parameter appended to living_url with "&c=".
        HttpUtil.exec(UrlData.living_url + "&c=" + vurl, new JsonHttpListener<LiveGridListInfo>() {
            @Override
            protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo result, JSONObject jsonObject, boolean isCache) {
                if (result == null) {
                    iJingXuanFragmentModelProgressListener.onFail();
                } else {
                    // itemPosition is passed back unchanged so the caller can match this
                    // asynchronous result to the grid item that asked for it; failure carries no
                    // position.
                    iJingXuanFragmentModelProgressListener.onSuccess(itemPosition, result);
                }
            }

            @Override
            protected void onFailure(Throwable error, LiveGridListInfo result) {
                iJingXuanFragmentModelProgressListener.onFail();
            }
        }, true, false);
    }
}
